/*
 * Backs a grid of photos of a shop's certificates, with one extra add tile after the last photo.
 * The constructor's Status decides whether the add tile works. When it is 0, tapping the tile only
 * shows a toast; otherwise it opens the PhotoPicker for the remaining quota of four. Tapping a
 * photo opens PhotoPreview at any status. Both screens are started from ApplyShop, so the context
 * must be that activity.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.calvarex.mobile.smart.community.activity.ApplyShop;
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
 * 商家证件添加照片
 *
 */

public class ShopCardAddPicAdapter extends RecyclerView.Adapter<ShopCardAddPicAdapter.AddpicHolder> {
    // 数据集合
    private ArrayList<String> mData;
    // 上下文
    private Context mContext;
    //为0时不支持修改
    private int Status;

    /**
     * Stores the caller's list reference, not a copy; Status cannot change after construction.
     */
    public ShopCardAddPicAdapter(Context context, ArrayList<String> photoPath,int Status) {
        mData = photoPath;
        mContext = context;
        this.Status =Status;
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
        // Position mData.size() is the extra slot that getItemCount adds, so it draws the add
        // tile.
        if (position == mData.size()) {
            holder.imgPhoto.setImageResource(R.mipmap.shopaddpic);
            //添加事件
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With Status 0 the add tile refuses with a toast, but existing photos can
                    // still be previewed.
                    if(Status!=0){
                        // The cap is four photos: with 1 already chosen, the picker allows up to 4
                        // - 1 = 3 more. The picker result goes back to ApplyShop under
                        // PhotoPicker.REQUEST_CODE.
                        if (mData.size() >= 4) {
                            ToastUtils.showToast(mContext, "不能在添加图片了");
                        } else {
                            // 跳转到第三方图片选择页面
                            // 参数：上下文，请求码
                            PhotoPicker.builder()
                                    //最多选择几张
                                    .setPhotoCount(4 - mData.size())
                                    //是否需要照相
                                    .setShowCamera(true)
                                    //是否需要动图
                                    .setShowGif(true)
                                    //是否需要预览
                                    .setPreviewEnabled(false)
                                    .start((ApplyShop) mContext,
                                            PhotoPicker.REQUEST_CODE);

                        }
                    }else {
                        ToastUtils.showToast(mContext,"不支持修改");
                    }

                }
            });
        } else {
            // Each entry is treated as a local file path and turned into a file Uri for Glide.
            Uri uri = Uri.fromFile(new File(mData.get(position)));
            boolean canLoadImage = AndroidLifecycleUtils.canLoadImage(mContext);
            // 条件成立说明Glide可以加载图片
            if (canLoadImage) {
                // Loads only when AndroidLifecycleUtils reports it can. The centre-crop and the
                // shopaddpic placeholder are set as defaults on the request manager for this
                // context, and the thumbnail is a tenth of full size.
                Glide.with(mContext)             //配置上下文
                        .setDefaultRequestOptions(
                                new RequestOptions()
                                        .centerCrop()
                                        .placeholder(R.mipmap.shopaddpic) //设置占位图片

                        )
                        .load(uri) //设置图片路径
                        .thumbnail(0.1f)
                        .into(holder.imgPhoto);
            }

            // Preview opens on the tapped index of the full list; position is final so the
            // listener can capture it.
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoPreview.builder()
                            .setPhotos(mData)
                            .setCurrentItem(position)
                            .start((ApplyShop) mContext);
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
