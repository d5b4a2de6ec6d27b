/*
 * Shows the photo paths chosen for a new post followed by one extra add-photo cell, so the item
 * count is always the list size plus one. The add cell launches the photo picker for the remaining
 * slots, and a photo cell opens a full preview at its index. Both cast the context to
 * PublicationDynamics, which must be the hosting activity and receives the picker result.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.calvarex.mobile.smart.community.activity.PublicationDynamics;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;
import me.iwf.photopicker.utils.AndroidLifecycleUtils;

//发布动态的添加图片的recycleWiew适配器
public class DynamicsAddPicAdapter extends RecyclerView.Adapter<DynamicsAddPicAdapter.AddpicHolder> {

    /**
     * Local file paths of the selected photos; the adapter reads this list but never adds to it.
     */
    private ArrayList<String> mData;    //数据
    private Context mContext;

    public DynamicsAddPicAdapter(Context context, ArrayList<String> photoPath) {
        this.mData = photoPath;
        this.mContext = context;
    }

    @Override
    public AddpicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_image, parent, false);
        return new AddpicHolder(view);
    }

    /**
     * A position equal to the list size is the trailing add cell; smaller positions are photos.
     */
    @Override
    public void onBindViewHolder(AddpicHolder holder, final int position) {
        // 最后一项为添加图片按钮
        if (position == mData.size()) {
            holder.imgPhoto.setImageResource(R.mipmap.picadd);
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Caps the selection at 10. With 7 photos chosen the picker allows 3 more, and
                    // at 10 only a toast is shown.
                    if (mData.size() >= 10) {
                        ToastUtils.showToast(mContext, "不能在添加图片了");
                    } else {
                        PhotoPicker.builder().setPhotoCount(10 - mData.size())
                                .setShowCamera(true)
                                .setShowGif(true)
                                .setPreviewEnabled(false)
                                .start((PublicationDynamics) mContext, PhotoPicker.REQUEST_CODE);
                    }
                }
            });
        } else {
            Uri uri = Uri.fromFile(new File(mData.get(position)));
            // Glide is started only when the picker library's lifecycle check allows loading for
            // this context.
            final boolean canLoadImage = AndroidLifecycleUtils.canLoadImage(mContext);
            if (canLoadImage) {
                Glide.with(mContext).load(uri)
                        .apply(new RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.__picker_ic_photo_black_48dp))
                        .thumbnail(0.1f)
                        .into(holder.imgPhoto);
            }
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击查看大图
                    PhotoPreview.builder()
                            .setPhotos(mData)
                            .setCurrentItem(position)
                            .start((PublicationDynamics) mContext);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the add cell, so an empty list still shows one cell.
        return mData.size() + 1;
    }

    /**
     * Only swaps the list reference; the caller must notify the adapter for the change to show.
     */
    public void setData(ArrayList<String> data) {
        this.mData = data;
    }


    public class AddpicHolder extends RecyclerView.ViewHolder {
        public ImageView imgPhoto;

        public AddpicHolder(View itemView) {
            super(itemView);
            imgPhoto = (ImageView) itemView.findViewById(R.id.photo);
        }
    }
}
