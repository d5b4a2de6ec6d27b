/*
 * Backs the photo grid used when composing a post: one cell for each local file path in the list,
 * plus one trailing add cell. Tapping the add cell opens the photo picker for the slots left under
 * a limit of ten. Tapping a photo opens a preview of the whole list at that index. Both flows
 * start from the context cast to PublishActivity, so the adapter must be built with that activity,
 * which receives the picker result under request code 233.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.calvarex.mobile.smart.community.activity.PublishActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;
import me.iwf.photopicker.utils.AndroidLifecycleUtils;

public class AddPicAdapter extends RecyclerView.Adapter<AddPicAdapter.AddpicHolder> {
    
    /**
     * Paths of the chosen images; the list passed in is kept by reference, not copied, so the
     * caller and this adapter see the same entries.
     */
    private ArrayList<String> mData;
    private Context mContext;
    
    public AddPicAdapter(Context context, ArrayList<String> photoPath) {
        this.mData = photoPath;
        mContext = context;
    }

    @Override
    public AddpicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_image, parent, false);
        return new AddpicHolder(view);
    }

    @Override
    public void onBindViewHolder(final AddpicHolder holder, final int position) {

        // getItemCount adds one, so the index equal to the size is the add cell; with 3 photos,
        // positions 0 to 2 are photos and position 3 is the add button.
        if (position == mData.size()){
            holder.imgPhoto.setImageResource(R.mipmap.picadd);
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With ten or more paths only a toast is shown; otherwise the picker is capped
                    // at the free slots, e.g. 4 photos allow 6 more.
                    if (mData.size() >= 10){
                        ToastUtils.showToast(mContext, "不能在添加图片了");
                    }else {
                        //进入相册
                        PhotoPicker.builder()
                                .setPhotoCount(10-mData.size())
                                .setShowCamera(true)
                                .setShowGif(true)
                                .setPreviewEnabled(false)
                                .start((PublishActivity) mContext, 233);
                    }
                }
            });
        }else {
            Uri uri = Uri.fromFile(new File(mData.get(position)));
            // Glide is started only when the picker library reports that the context can still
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
            // The listener captures this bind's position, which becomes the preview's starting
            // image.
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //浏览大图
                    PhotoPreview.builder()
                            .setPhotos(mData)
                            .setCurrentItem(position)
                            .start((PublishActivity) mContext);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size() + 1;
    }

    /**
     * Swaps the list reference only; no notify call is made here, so the caller must refresh the
     * adapter for the grid to change.
     */
    public void setData(ArrayList<String> data){
        this.mData = data;
    }

    public class AddpicHolder extends RecyclerView.ViewHolder{
        
        public ImageView imgPhoto;
        
        public AddpicHolder(View itemView) {
            super(itemView);
            imgPhoto = (ImageView) itemView.findViewById(R.id.photo);
        }
    }
}
