/*
 * Shows up to six chosen photo paths as thumbnails, followed by one extra add tile. The add tile
 * opens a photo picker limited to the free slots. Tapping a thumbnail opens a preview of all
 * paths, starting at that index. Both launches cast the context to PublicFeelingActivity, so the
 * adapter only works inside that activity, which receives the picker result.
 */
package cn.calvarex.mobile.smart.community.adapter.convenienceadapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.convenience.PublicFeelingActivity;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;
import me.iwf.photopicker.utils.AndroidLifecycleUtils;

public class PublicFeelingAddPicAdapter extends RecyclerView.Adapter<PublicFeelingAddPicAdapter.AddpicHolder> {

    private Context mContext;
    /**
     * The list is held by reference, not copied: changes the caller makes to it show up once the
     * adapter is notified.
     */
    private ArrayList<String> mData;

    public PublicFeelingAddPicAdapter(Context context, ArrayList<String> photoPath) {
        mData = photoPath;
        mContext = context;
    }

    @Override
    public AddpicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_image, parent, false);
        return new AddpicHolder(view);
    }

    @Override
    public void onBindViewHolder(final AddpicHolder holder, final int position) {
        // The position equal to the list size is the trailing tile that getItemCount adds; with 3
        // paths, positions 0 to 2 are photos and 3 is the add tile.
        if (position == mData.size()) {
            holder.imgPhoto.setImageResource(R.mipmap.picadd);
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count is read at click time, so the limit follows the list as it is when
                    // the tile is tapped.
                    if (mData.size() >= 6) {
                        ToastUtils.showToast(mContext, "不能在添加图片了");
                    } else {
                        PhotoPicker.builder()
                                .setPhotoCount(6 - mData.size())
                                .setShowCamera(true)
                                .setShowGif(true)
                                .setPreviewEnabled(false)
                                .start((PublicFeelingActivity) mContext, PhotoPicker.REQUEST_CODE);
                    }
                }
            });
        } else {
            Uri uri = Uri.fromFile(new File(mData.get(position)));
            // Glide is skipped when the picker library reports that this context can no longer
            // load images.
            boolean canLoadImage = AndroidLifecycleUtils.canLoadImage(mContext);

            if(canLoadImage) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.__picker_ic_photo_black_48dp);
                Glide.with(mContext)
                        .load(uri)
                        .apply(options)
                        .thumbnail(0.1f)
                        .into(holder.imgPhoto);
            }
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoPreview.builder()
                            .setPhotos(mData)
                            .setCurrentItem(position)
                            .start((PublicFeelingActivity) mContext);
                }
            });
        }
    }


    public class AddpicHolder extends RecyclerView.ViewHolder {
        public ImageView imgPhoto;

        public AddpicHolder(View itemView) {
            super(itemView);
            imgPhoto = (ImageView) itemView.findViewById(R.id.photo);
        }
    }

    @Override
    public int getItemCount() {
        // Returns one more than the path count to make room for the add tile, so an empty list
        // still yields one row.
        return mData.size() + 1;
    }

    /**
     * Swaps the list without notifying; call notifyDataSetChanged afterwards so the rows are bound
     * again.
     */
    public void setData(ArrayList<String> data) {
        mData = data;
    }
}
