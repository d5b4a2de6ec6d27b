/*
 * Backs a grid of picked photo paths for a new post, with one extra add tile after the last photo.
 * Tapping the add tile opens the PhotoPicker for the remaining quota of ten. Tapping a photo opens
 * PhotoPreview at that index. Both are started from PublicshPostActivity, so the adapter's context
 * must be that activity. New paths reach the adapter only through setData or through the shared
 * list.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.calvarex.mobile.smart.community.activity.PublicshPostActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;
import me.iwf.photopicker.utils.AndroidLifecycleUtils;

/**
 * 发帖添加图片
 */

public class PostAddPicAdapter extends RecyclerView.Adapter<PostAddPicAdapter.AddpicHolder> {
    // 数据集合
    private ArrayList<String> mData;
    // 上下文
    private Context mContext;


    /**
     * Stores the caller's list reference, not a copy, so the caller and this adapter see the same
     * paths.
     */
    public PostAddPicAdapter(Context context, ArrayList<String> photoPath) {
        mData = photoPath;
        mContext = context;
    }

    @Override
    public AddpicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_add_image, parent, false);
        AddpicHolder holder = new AddpicHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(AddpicHolder holder, final int position) {
        // Position mData.size() is the extra slot that getItemCount adds, so it draws the add tile
        // and not a photo.
        if (position == mData.size()) {
            holder.imgPhoto.setImageResource(R.mipmap.picadd);
            //添加事件
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cap is ten photos in total: with 3 already chosen, the picker allows up
                    // to 10 - 3 = 7 more. The picker result goes back to the activity under
                    // PhotoPicker.REQUEST_CODE.
                    if (mData.size() >= 10) {
                        ToastUtils.showToast(mContext, "不能在添加图片了");
                    } else {
                        // 跳转到第三方图片选择页面
                        // 参数：上下文，请求码
                        PhotoPicker.builder()
                                //最多选择几张
                                .setPhotoCount(10 - mData.size())
                                //是否需要照相
                                .setShowCamera(true)
                                //是否需要动图
                                .setShowGif(true)
                                //是否需要预览
                                .setPreviewEnabled(false)
                                .start((PublicshPostActivity) mContext,
                                        PhotoPicker.REQUEST_CODE);

                    }
                }
            });
        } else {
            // Each entry is treated as a local file path and turned into a file Uri for Glide.
            Uri uri = Uri.fromFile(new File(mData.get(position)));
            boolean canLoadImage = AndroidLifecycleUtils.canLoadImage(mContext);
            // 条件成立说明Glide可以加载图片
            if (canLoadImage) {
                Glide.with(mContext)                             //配置上下文
                        .load(uri) //设置图片路径
                        .apply(new RequestOptions().centerCrop().placeholder(R.drawable.__picker_ic_photo_black_48dp))
                        .thumbnail(0.1f)
                        .into(holder.imgPhoto);
            }

            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Preview receives the whole list and opens at the tapped index; position is
                    // final so the listener can capture it.
                    PhotoPreview.builder()
                            .setPhotos(mData)
                            .setCurrentItem(position)
                            .start((PublicshPostActivity) mContext);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Always one more than the photo count, so an empty list still shows the add tile.
        return mData.size() + 1;
    }


    public class AddpicHolder extends RecyclerView.ViewHolder {
        public ImageView imgPhoto;

        public AddpicHolder(View itemView) {
            super(itemView);
            imgPhoto = (ImageView) itemView.findViewById(R.id.photo);
        }

    }

    /**
     * Only swaps the reference; the caller must notify the adapter before the grid redraws.
     */
    public void setData(ArrayList<String> data) {
        mData = data;
    }
}
