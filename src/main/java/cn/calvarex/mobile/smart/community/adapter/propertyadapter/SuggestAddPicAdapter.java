/*
 * Shows the photos picked for a suggestion in a RecyclerView, followed by one trailing tile that
 * adds more. The adapter keeps the caller's list of local file paths and reports one more item
 * than the list holds. onBindViewHolder treats the index equal to the list size as the add tile.
 * That tile opens a photo picker limited to three photos in total, and each photo tile opens a
 * preview of the whole list. The context must be a SuggestionsActivity, because both the picker
 * and the preview are started on it through a cast.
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
 * 建议界面图片添加适配器，最后一项为添加按钮
 */

public class SuggestAddPicAdapter extends RecyclerView.Adapter<SuggestAddPicAdapter.AddpicHolder>{

    /**
     * Local file paths of the chosen photos. This is the caller's list itself, not a copy, so
     * changes the caller makes show up on the next bind.
     */
    private ArrayList<String> mData;
    private Context mContext;

    public SuggestAddPicAdapter(Context context, ArrayList<String> photoPath) {
        this.mData = photoPath;
        mContext=context;

    }

    @Override
    public AddpicHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_image, parent, false);
        AddpicHolder holder = new AddpicHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(AddpicHolder holder, final int position) {
        // Position mData.size() is the extra slot added by getItemCount. For example, with 2
        // photos there are 3 items: positions 0 and 1 are photos and position 2 is the add tile.
        if (position == mData.size()) {
            holder.imgPhoto.setImageResource(R.mipmap.picadd);
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The total is capped at three. With 1 photo already chosen, the picker allows
                    // 2 more. Its result goes back to SuggestionsActivity with request code 31.
                    if (mData.size() >= 3) {
                        ToastUtils.showToast(mContext,"不能在添加图片了");
                    } else {
                        PhotoPicker.builder()
                                .setPhotoCount(3 - mData.size())
                                .setShowCamera(true)
                                .setShowGif(true)
                                .setPreviewEnabled(false)
                                .start((SuggestionsActivity) mContext, 31);
                    }
                }
            });
        } else {

            Uri uri = Uri.fromFile(new File(mData.get(position)));

            // Loads only when the lifecycle check passes. Otherwise the recycled ImageView keeps
            // whatever image it had before.
            if (AndroidLifecycleUtils.canLoadImage(mContext)) {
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
                    // The preview gets the full path list and opens on the tapped photo's index.
                    PhotoPreview.builder()
                            .setPhotos(mData)
                            .setCurrentItem(position)
                            .start((SuggestionsActivity) mContext);

                }
            });

        }


    }




    @Override
    public int getItemCount() {
        // The +1 is the add tile, so an empty list still shows one item.
        return mData.size() + 1;
    }

    /**
     * Only swaps the list reference and does not notify the RecyclerView, so the screen changes
     * only after a separate notify call.
     */
    public void setData(ArrayList<String> data){
        mData=data;
    }
 public    class AddpicHolder extends RecyclerView.ViewHolder {

         public ImageView imgPhoto;

        public AddpicHolder(View itemView) {
            super(itemView);
            imgPhoto = (ImageView) itemView.findViewById(R.id.photo);
        }
    }
}
