/*
 * Shows a property suggestion form and sends it to the server, with optional photos. On view
 * creation it binds the views, sets up a four-column photo grid, and loads the user's bound houses
 * to fill the address field and an address picker. A tap on submit checks the address, contact,
 * phone and detail fields, then submits straight away when there are no photos. With photos, it
 * runs a chain: compress each photo, fetch a Qiniu upload token, upload every file, join the
 * stored keys into vcPicUrl, and submit. photoPaths is shared by the grid adapter, the compression
 * step and the upload key names, and onActivityResult fills it.
 */
package cn.calvarex.mobile.smart.community.fragment.propertyfragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.adapter.propertyadapter.SuggestAddPicAdapter;
import cn.calvarex.mobile.smart.community.fragment.base.BaseFragment;
import cn.calvarex.mobile.smart.community.model.GetBindVillageInfo;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.model.TokenInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.VillageInfo;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.dialog.DialogShow;

import com.bigkoo.pickerview.OptionsPickerView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SuggestFragment extends BaseFragment {

  /**
   * Upload token stored by getTokenFromNet just before pushPicToQiniu runs; every put in that
   * batch reads it.
   */
  private String token;
  private View mView;
  // 添加图片请求需要的
  private SuggestAddPicAdapter addPicAdapter;
  /**
   * Local paths of the selected photos; this is the same list instance handed to the adapter, so
   * changes appear once notifyDataSetChanged is called.
   */
  private ArrayList<String> photoPaths;
  /**
   * Comma-joined upload keys sent with the suggestion; stays empty when no photos are attached.
   */
  private String vcPicUrl = "";
  private StringBuilder stringBuilder;
  /**
   * Village and house of the chosen address; they start from the first bound entry and change when
   * the picker selection changes.
   */
  private int nvillage;
  private int nHouseId;
  private List<GetBindVillageInfo.ObjectsBean> mBindVillageList;
  /**
   * Picker labels, kept index-aligned with mBindVillageList so a picked position maps back to its
   * entry.
   */
  private ArrayList<String> AddressDate;
  private OptionsPickerView pvNoLinkOptions;
  Unbinder unbinder;

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    mView = inflater.inflate(R.layout.fragment_complaints, null);
    unbinder = ButterKnife.bind(this, mView);

    // initView must follow bind because it uses suggestionsRv, and it creates photoPaths before
    // any click can read it.
    initView();
    InitBindVillageInfo();

    return mView;
  }

  @BindView(R.id.suggestions_address)
  EditText suggestionsAddress;
  @BindView(R.id.suggestions_address_rl)
  RelativeLayout suggestionsAddressRl;
  @BindView(R.id.suggestions_user)
  EditText suggestionsUser;
  @BindView(R.id.suggestions_tel)
  EditText suggestionsTel;
  @BindView(R.id.suggestions_detail)
  EditText suggestionsDetail;
  @BindView(R.id.suggestions_rv)
  RecyclerView suggestionsRv;
  @BindView(R.id.suggestions_btn)
  Button suggestionsBtn;

  @OnClick(R.id.suggestions_btn)
  public void OnClick(View view) {
    switch (view.getId()) {
      case R.id.suggestions_btn:
        // The checks run in order and stop at the first failure, so only one toast shows; the
        // detail needs at least 2 characters, so a single character is rejected.
        if (TextUtils.isEmpty(suggestionsAddress.getText().toString())) {
          ToastUtils.showToast(getActivity(), "请输入物业地址");
        } else if (TextUtils.isEmpty(suggestionsUser.getText().toString())) {
          ToastUtils.showToast(getActivity(), "请输入联系人");
        } else if (TextUtils.isEmpty(suggestionsTel.getText().toString())) {
          ToastUtils.showToast(getActivity(), "请填写联系电话");
        } else if (suggestionsDetail.getText().length() < 2) {
          ToastUtils.showToast(getActivity(), "亲,多打点字");
        } else if (photoPaths.size() == 0) {
          submitSuggestion();
        } else {
          compressPic(photoPaths);
        }
        break;
    }
  }

  private void InitBindVillageInfo() {
    DialogShow.showRoundProcessDialog(getActivity());
    Call<GetBindVillageInfo> mCall = HttpUtils.getInstance().getBindVillageInfo(VillageInfo.getAreaId(getActivity()), VillageInfo.getVillageId().nId);
    mCall.enqueue(new Callback<GetBindVillageInfo>() {
      @Override
      public void onResponse(Call<GetBindVillageInfo> call, Response<GetBindVillageInfo> response) {
        super.onResponse(call, response);
        // The non-null check on suggestionsAddress skips the update if the response arrives after
        // unbind() has cleared the views.
        if (response.body() != null && suggestionsAddress != null && !response.body().objects.isEmpty()) {
          mBindVillageList = response.body().objects;
          nvillage = mBindVillageList.get(0).nVillageId;
          nHouseId = mBindVillageList.get(0).houseId;
          AddressDate = new ArrayList<>();
          for (int i = 0; i < response.body().objects.size(); i++) {
            // Each label joins the village name and the three flag fields with no separator
            // between them.
            AddressDate.add(response.body().objects.get(i).vcVillageName + response.body().objects.get(i).vcflag1
                    + response.body().objects.get(i).vcflag2 + response.body().objects.get(i).vcflag3);

          }
          InitPicker();
          // The field shows the first entry, which matches the initial nvillage and nHouseId and
          // the picker's preset selection of 0.
          suggestionsAddress.setText(AddressDate.get(0).toString());
        }
        // The progress dialog is closed for every response that reaches onResponse, including an
        // empty body or list.
        DialogShow.closeDialog();
      }
    });

  }

  private void InitPicker() {
    pvNoLinkOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // options1 indexes both AddressDate and mBindVillageList, which were filled in the same
        // order.
        suggestionsAddress.setText(AddressDate.get(options1).toString());
        nvillage = mBindVillageList.get(options1).nVillageId;
        nHouseId = mBindVillageList.get(options1).houseId;

      }
    }).build();
    pvNoLinkOptions.setPicker(AddressDate);
    pvNoLinkOptions.setSelectOptions(0);
}

  private void initView() {
    photoPaths = new ArrayList<>();
    //设置网格布局
    suggestionsRv.setLayoutManager(new GridLayoutManager(
            getActivity(), 4));
    addPicAdapter = new SuggestAddPicAdapter(getContext(), photoPaths);
    suggestionsRv.setAdapter(addPicAdapter);
  }

  private void compressPic(ArrayList<String> photoPaths) {
    DialogShow.showRoundProcessDialog(getActivity());
    final List<File> uploadImages = new ArrayList<>();
    // The counter sits in a one-element array because the anonymous listener cannot assign to a
    // captured local.
    final int[] finished = {0};
    for (final String pathPic : photoPaths) {
      // Reserves slot index before compression starts, so results land in selection order even if
      // they finish out of order; with three photos the slots are 0, 1 and 2.
      final int index = uploadImages.size();
      uploadImages.add(null);
      Luban.get(getActivity()).load(new File(pathPic)).putGear(Luban.THIRD_GEAR).setCompressListener(new OnCompressListener() {
        @Override
        public void onStart() {
          //压缩开始前调用，可以在方法内启动 loading UI
        }

        @Override
        public void onSuccess(File file) {
          //压缩成功后调用，返回压缩后的图片文件
          long length = file.length() / 1024;
          System.out.println(length);
          uploadImages.set(index, file);
          finished[0]++;
          // Only the callback that brings the count up to the number of photos starts the token
          // fetch, for example the third success out of three.
          if (finished[0] == photoPaths.size()) {
            getTokenFromNet(uploadImages);
          }
        }

        @Override
        public void onError(Throwable e) {
          //当压缩过程出现问题时调用
          DialogShow.closeDialog();
          // This compression never increments finished, so the count cannot reach the total and
          // the token fetch is not started for this batch.
          ToastUtils.showToast(getActivity(), "图片压缩失败");
        }

      }).launch();//启动压缩
    }
  }

  /**
   * 从网络获取七牛云token
   */
  public void getTokenFromNet(final List<File> uploadImages) {
    Call<TokenInfo> uploadImagesTocken = HttpUtils.getInstance().getUploadImagesTocken();
    uploadImagesTocken.enqueue(new Callback<TokenInfo>() {
      @Override
      public void onResponse(Call<TokenInfo> call, Response<TokenInfo> response) {
        super.onResponse(call, response);
        // When there is no body the chain ends here, so no upload takes place.
        if (response.body() == null) {
          return;
        }
        token = response.body().token;
        pushPicToQiniu(uploadImages);
      }
    });
  }

  private void pushPicToQiniu(final List<File> uploadImages) {
    final UploadManager uploadManager = App.getInstance().getUploadManager();
    // Keys are grouped under the current date in yyyyMMdd form and keep the file name of the
    // original path, so /a/b/IMG_1.jpg becomes /ueditor/jsp/upload/image/<date>/IMG_1.jpg.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
    String date = sdf.format(new Date());
    // Reset for each batch, so keys from an earlier attempt are not joined again.
    stringBuilder = new StringBuilder();
    final List<String> photoKeys = new ArrayList<>();
    for (int i = 0; i < uploadImages.size(); i++) {
      File data = uploadImages.get(i);
      // Pairs the compressed file at index i with photoPaths at index i; compressPic keeps both in
      // selection order.
      String photoPath = photoPaths.get(i);
      String fileName = photoPath.substring(photoPath.lastIndexOf("/") + 1);
      String key = "/ueditor/jsp/upload/image/" + date + "/" + fileName;
      uploadManager.put(data, key, token, new UpCompletionHandler() {
        @Override
        public void complete(String key, ResponseInfo info, JSONObject res) {
          if (info.isOK()) {
            // Keys are collected in completion order, not selection order; once every upload has
            // succeeded they are joined with commas, for example k1,k2.
            photoKeys.add(key);
            if (photoKeys.size() == photoPaths.size()) {
              for (String photoKey : photoKeys) {
                if (stringBuilder.length() == 0) {
                  stringBuilder.append(photoKey);
                } else {
                  stringBuilder.append("," + photoKey);
                }
              }
              vcPicUrl = stringBuilder.toString();
              submitSuggestion();
              DialogShow.closeDialog();
            }
          } else {
            // A failed put leaves photoKeys short of the total, so the suggestion is not submitted
            // for this batch.
            Log.i("qiniu", "Upload Fail");//如果失败，这里可以把info信息上报自己的服务器，便于后面分析上传错误原因
            DialogShow.closeDialog();
            ToastUtils.showToast(getActivity(), "图片上传失败");
          }
          Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
        }
      }, null);
    }
  }

  private void submitSuggestion() {
    // Reads the form fields at send time, together with vcPicUrl, which is empty when there are no
    // photos or holds the joined keys after uploads.
    Call<ServerResponse> mCall = HttpUtils.getInstance().submitSuggestion(VillageInfo.getVillageId().nId, suggestionsAddress.getText().toString(), suggestionsUser.getText().toString(),
            suggestionsTel.getText().toString(), suggestionsDetail.getText().toString(), vcPicUrl, 1);
    mCall.enqueue(new Callback<ServerResponse>() {
      @Override
      public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
        super.onResponse(call, response);
        // The result text is shown only when a body is present.
        if (response.body() != null) {
          ToastUtils.showToast(getActivity(), response.body().getVcRes());
        }

        // The event is posted for any successful HTTP status, whether or not the body was present.
        if (response.isSuccessful()) {
          Message msg = Message.obtain();
          msg.what = 100022;
          EventBus.getDefault().post(msg);
        }
      }

    });

  }

  /**
   * 添加图片成功
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    getActivity();
    // Only request code 31 with RESULT_OK and an intent is handled; the paths under
    // SELECTED_PHOTOS are appended to photoPaths.
    if (resultCode == Activity.RESULT_OK
            && (requestCode == 31 || requestCode == 31)
            && data != null) {
      List<String> photos = null;
      photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
      if (requestCode == 666) {
        photoPaths.clear();
      }
      if (photos != null) {
        photoPaths.addAll(photos);
      }
      // Hands the same list back to the adapter and redraws the grid so the new photos appear.
      addPicAdapter.setData(photoPaths);
      addPicAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After this the bound view fields are null, which the callback in InitBindVillageInfo checks
    // before writing to the address field.
    unbinder.unbind();
  }

}
