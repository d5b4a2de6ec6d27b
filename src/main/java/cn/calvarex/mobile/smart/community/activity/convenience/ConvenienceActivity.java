/*
 * Shows the convenience-service menu. One request fetches the service classes for the current
 * area, each with its modules, and the response is flattened into a sectioned list drawn in a
 * four-column grid. A tap on a module checks whether it needs a logged-in user, then opens either
 * the screen chosen by its nHtml code or the login screen. mySection is shared between the
 * response callback that builds it and the click listener that reads it, so clicks can only happen
 * after the list exists.
 */
package cn.calvarex.mobile.smart.community.activity.convenience;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.activity.BusLocationActivity;
import cn.calvarex.mobile.smart.community.activity.FilmListActivity;
import cn.calvarex.mobile.smart.community.activity.LoginActivity;
import cn.calvarex.mobile.smart.community.activity.PropertyActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.convenienceadapter.ConvenienceAdapter;
import cn.calvarex.mobile.smart.community.model.GetClassAndModuleInfo;
import cn.calvarex.mobile.smart.community.model.MySection;
import cn.calvarex.mobile.smart.community.model.Video;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.VillageInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ConvenienceActivity extends BaseActivity {

    @BindView(R.id.in_back)
    RelativeLayout inBack;
    @BindView(R.id.in_center_title)
    TextView inCenterTitle;
    @BindView(R.id.convenience_rv)
    RecyclerView convenienceRv;

    private ConvenienceAdapter mAdapter;
    /**
     * A flat list in display order: a header entry for each class, followed by one entry per
     * module in that class. The adapter is built from this same list, so a clicked position
     * indexes straight into it.
     */
    private List<MySection> mySection;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convenience);
        ButterKnife.bind(this);
        InitTitle();
        // The request is sent after the title is set; the list and adapter appear only once the
        // response arrives.
        GetClassModule();

    }

    @OnClick(R.id.in_back)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.in_back:
                finish();
                break;
        }
    }

    private void InitTitle() {
        inCenterTitle.setText("便民服务");
        inCenterTitle.setVisibility(View.VISIBLE);
    }

    private void GetClassModule() {
        Call<GetClassAndModuleInfo> mCall = HttpUtils.getInstance()
                .GetClassModule(VillageInfo.getAreaId(getApplicationContext()));
        mCall.enqueue(new Callback<GetClassAndModuleInfo>() {
            @Override
            public void onResponse(Call<GetClassAndModuleInfo> call, Response<GetClassAndModuleInfo> response) {
                super.onResponse(call, response);
                // A fresh list is built on every response. Example: class A with two modules and
                // class B with one module give five entries, in the order A, A1, A2, B, B1.
                mySection = new ArrayList<>();
                for (int i = 0; i < response.body().objects.size(); i++) {
                    // The true flag marks a header entry; the class name is passed twice, along
                    // with the class nid and its image address.
                    mySection.add(new MySection(true, response.body().objects.get(i).vcClass, response.body().objects.get(i).nid,
                            response.body().objects.get(i).vcClass,response.body().objects.get(i).vcImgUrl ));
                    for (int j = 0; j < response.body().objects.get(i).serviceModule.size(); j++) {
                        // Each module's fields are copied into a Video, which becomes that entry's
                        // t.
                        mySection.add(new MySection(new Video(response.body().objects.get(i).serviceModule.get(j).nid,
                                response.body().objects.get(i).serviceModule.get(j).nAreaId,
                                response.body().objects.get(i).serviceModule.get(j).nclassId,
                                response.body().objects.get(i).serviceModule.get(j).vcModule,
                                response.body().objects.get(i).serviceModule.get(j).vcIconUrl,
                                response.body().objects.get(i).serviceModule.get(j).vcJumpLink,
                                response.body().objects.get(i).serviceModule.get(j).bUse,
                                response.body().objects.get(i).serviceModule.get(j).norder,
                                response.body().objects.get(i).serviceModule.get(j).nHtml,
                                response.body().objects.get(i).serviceModule.get(j).nNeedLogin)));
                    }
                }

                // Four columns, scrolling vertically. The layout manager and adapter are attached
                // only here, so the grid stays empty until a response arrives.
                convenienceRv.setLayoutManager(new StaggeredGridLayoutManager(4,StaggeredGridLayoutManager.VERTICAL));
                // The content layout is used for module entries and the head layout for class
                // headers.
                mAdapter = new ConvenienceAdapter(R.layout.item_convenience_content, R.layout.item_convenience_head,mySection);
                RecycleViewOnItemClick();
                convenienceRv.setAdapter(mAdapter);
            }
        });
    }


    private void RecycleViewOnItemClick() {
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                if (mySection.get(i)!=null){
                    // An nNeedLogin value of 1 sends a user who is not logged in to the login
                    // screen instead; any other value opens the target directly.
                    if (mySection.get(i).t.getnNeedLogin()==1){
                        if (App.LoginState){
                            InitIntent(Integer.valueOf(mySection.get(i).t.getnHtml()),i);
                        }else {
                            startActivity(new Intent(ConvenienceActivity.this,LoginActivity.class));
                        }
                    }else {
                        InitIntent(Integer.valueOf(mySection.get(i).t.getnHtml()),i);
                    }
                }
            }
        });
    }

    /**
     * Dispatches on nHtml. 0 opens a news list with the module title and nid, 1 opens a web page
     * with the module's jump link, and 2 to 7 open fixed screens. Any other value does nothing.
     */
    private void InitIntent(int nHtml, int i) {
        switch (nHtml) {
            case 0:
                Intent mIntentNews = new Intent(ConvenienceActivity.this, ConvenienceNewsActivity.class);
                mIntentNews.putExtra("title", mySection.get(i).t.getVcModule());
                // Appending an empty string sends the nid as a String extra, so the receiving
                // screen must read it as a string.
                mIntentNews.putExtra("nid", mySection.get(i).t.getNid() + "");
                startActivity(mIntentNews);
                break;
            case 1:
                Intent mIntent = new Intent(ConvenienceActivity.this, ConvenienceWebActivity.class);
                mIntent.putExtra("title", mySection.get(i).t.getVcModule());
                // The extra key is "VcJumpLink" with a capital V, and the receiving screen must
                // read that exact key.
                mIntent.putExtra("VcJumpLink", mySection.get(i).t.getVcJumpLink());
                startActivity(mIntent);
                break;
            case 2://民情民意
                startActivity(new Intent(ConvenienceActivity.this, MyPublicFeelingActivity.class));
                break;
            case 3://办事流程
                startActivity(new Intent(ConvenienceActivity.this,WorkProcessActivity.class));
                break;
            case 4://村情概况
                startActivity(new Intent(ConvenienceActivity.this,FarmProfilesActivity.class));
                break;
            case 5://放电影
                // Cases 5 and 6 check the login state again, whatever the module's nNeedLogin flag
                // says, so these two screens always require a logged-in user.
                if (App.LoginState) {
                    startActivity(new Intent(ConvenienceActivity.this, FilmListActivity.class));
                } else {
                    Intent intent = new Intent(ConvenienceActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case 6://公交查询
                if (App.LoginState) {
                    startActivity(new Intent(this, BusLocationActivity.class));
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case 7://物业电话
                Intent intent = new Intent(ConvenienceActivity.this, PropertyActivity.class);
                startActivity(intent);
                break;
        }
    }


}
