/*
 * Shows the photos picked for a complaint as thumbnails followed by one add tile: getItemCount
 * reserves the extra slot and onBindViewHolder recognises it by position == mData.size(). The tile
 * opens the photo picker for up to three photos in all, each photo opens a preview, and both cast
 * the context to SuggestionsActivity, so the adapter works only inside that activity.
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
import cn.calvarex.mobile.smart.community.activity.property.SuggestionsActivity;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;
import me.iwf.photopicker.utils.AndroidLifecycleUtils;

/**
 * @Description 投诉界面选取图片的Adapter
 */
public class ComplaintsAddPicAdapter extends RecyclerView.Adapter<ComplaintsAddPicAdapter.AddpicHolder> {

    /**
     * Local file paths of the picked photos; the constructor and setData store the caller's list
     * itself, so later changes to it show on the next bind.
     */
    private ArrayList<String> mData;
    private Context mContext;


    public ComplaintsAddPicAdapter(Context context, ArrayList<String> photoPath) {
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
        // With two photos the item count is 3, so positions 0 and 1 are photos and position 2 is
        // the add tile.
        if (position == mData.size()) {
            holder.imgPhoto.setImageResource(R.mipmap.picadd);
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The limit is read at tap time, so photos added since the bind are counted;
                    // with three photos only a toast appears.
                    if (mData.size() >= 3) {
                        ToastUtils.showToast(mContext, "不能在添加图片了");
                    } else {
                        // Asks only for the free slots, e.g. one photo already picked lets the
                        // picker return up to two.
                        PhotoPicker.builder()
                                .setPhotoCount(3 - mData.size())
                                .setShowCamera(true)
                                .setShowGif(true)
                                .setPreviewEnabled(false)
                                .start((SuggestionsActivity) mContext, 233);
                    }
                }
            });
        } else {
            Uri uri = Uri.fromFile(new File(mData.get(position)));
            boolean canLoadImage = AndroidLifecycleUtils.canLoadImage(mContext);
            if (canLoadImage) {
                // Loads a tenth-size thumbnail first, then the centre-cropped image, with the
                // picker's photo icon as the placeholder.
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
                    // Opens a preview of all picked photos starting at this row's position,
                    // captured when the row was bound.
                    PhotoPreview.builder()
                            .setPhotos(mData)
                            .setCurrentItem(position)
                            .start((SuggestionsActivity) mContext);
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
     * Replaces the list reference only; the caller has to notify the adapter so the grid redraws.
     */
    public void setData(ArrayList<String> data) {
        mData = data;

    }
}
