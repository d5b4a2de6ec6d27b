/*
 * Shows the photos picked for a repair request as thumbnails with one add tile at the end:
 * getItemCount counts that tile as an extra slot and onBindViewHolder treats position ==
 * mData.size() as the tile. Tapping the tile opens the photo picker for at most three photos in
 * total, tapping a photo opens a preview, and both cast the context to MaintenanceActivity, so the
 * adapter only works inside that activity.
 */
package cn.calvarex.mobile.smart.community.adapter.propertyadapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.property.MaintenanceActivity;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;
import me.iwf.photopicker.utils.AndroidLifecycleUtils;

/**
 * @Description 维修申报界面选取图片的Adapter
 */
public class MaintenanceAddPicAdapter extends RecyclerView.Adapter<MaintenanceAddPicAdapter.AddpicHolder> {

    /**
     * Local file paths of the picked photos; the caller's list is kept as is, not copied, so its
     * later changes appear on the next bind.
     */
    private ArrayList<String> mData;
    private Context mContext;


    public MaintenanceAddPicAdapter(Context context, ArrayList<String> photoPath) {
        mData = photoPath;
        mContext = context;
    }

    /**
     * 创建View的ViewHolder，通过LayoutInflater 获取
     */
    @Override
    public AddpicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_image, parent, false);
        AddpicHolder holder = new AddpicHolder(view);
        return holder;
    }

    /**
     * 设置View获取数据，类似于adapter 的getview
     */
    @Override
    public void onBindViewHolder(AddpicHolder holder, final int position) {
        // With one photo the item count is 2: position 0 is the photo and position 1 is the add
        // tile.
        if (position == mData.size()) {
            holder.imgPhoto.setImageResource(R.mipmap.picadd);
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The size is checked when tapped rather than when bound, so it reflects the
                    // current list; at three photos only a toast is shown.
                    if (mData.size() >= 3) {
                        ToastUtils.showToast(mContext, "不能在添加图片了");
                    } else {
                        // Requests just the remaining slots, e.g. two photos already picked let
                        // the picker return one more.
                        PhotoPicker.builder()
                                .setPhotoCount(3 - mData.size())
                                .setShowCamera(true)
                                .setShowGif(true)
                                .setPreviewEnabled(false)
                                .start((MaintenanceActivity) mContext, 233);
                    }
                }
            });
        } else {

            Uri uri = Uri.fromFile(new File(mData.get(position)));
            boolean canLoadImage = AndroidLifecycleUtils.canLoadImage(mContext);
            if (canLoadImage) {
                // A tenth-size thumbnail loads first, then the centre-cropped full image, with the
                // picker's photo icon shown until then.
                Glide.with(mContext)
                        .load(uri)
                        .apply(new RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.__picker_ic_photo_black_48dp))
                        .thumbnail(0.1f)
                        .into(holder.imgPhoto);
            }
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Previews the whole list starting at the position this row had when it was
                    // bound.
                    PhotoPreview.builder()
                            .setPhotos(mData)
                            .setCurrentItem(position)
                            .start((MaintenanceActivity) mContext);
                }
            });

        }

    }

    /**
     * 条目数为mData的长度加上末尾的添加按钮。
     */
    @Override
    public int getItemCount() {
        return mData.size() + 1;
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public class AddpicHolder extends RecyclerView.ViewHolder {
        public ImageView imgPhoto;

        public AddpicHolder(View itemView) {
            super(itemView);
            imgPhoto = itemView.findViewById(R.id.photo);
        }
    }

    /**
     * Swaps in the new list without refreshing; the caller must notify the adapter afterwards.
     */
    public void setData(ArrayList<String> data) {
        mData = data;

    }
}
