/*
 * Backs the photo grid of the comment composer: one cell for each local image path plus a trailing
 * add cell. The add cell opens the photo picker for whatever remains of a ten-photo limit, and a
 * photo cell opens a preview of all paths at its index. Both flows start from the context cast to
 * PublicshCommentActivity, so the adapter must be built with that activity, which gets the picker
 * result under request code 233.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.calvarex.mobile.smart.community.activity.PublicshCommentActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;
import me.iwf.photopicker.utils.AndroidLifecycleUtils;

public class CommentAddPicAdapter extends RecyclerView.Adapter<CommentAddPicAdapter.AddpicHolder> {

    /**
     * Kept by reference rather than copied, so paths added through the caller's list appear on the
     * next refresh.
     */
    private ArrayList<String> mData;
    private Context mContext;

    public CommentAddPicAdapter(Context context, ArrayList<String> photoPath) {
        super();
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

        // Because getItemCount reports one more than the list size, the last position is the add
        // cell; an empty list yields only that cell, at position 0.
        if (position == mData.size()){
            holder.imgPhoto.setImageResource(R.mipmap.picadd);
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // At ten paths a toast refuses further images; below that the picker count is
                    // the remainder, e.g. 7 paths leave 3.
                    if (mData.size() >= 10){
                        ToastUtils.showToast(mContext, "不能在添加图片了");
                    }else {
                        //进入相册
                        PhotoPicker.builder()
                                .setPhotoCount(10-mData.size())
                                .setShowCamera(true)
                                .setShowGif(true)
                                .setPreviewEnabled(false)
                                .start((PublicshCommentActivity) mContext, 233);
                    }
                }
            });
        }else {
            Uri uri = Uri.fromFile(new File(mData.get(position)));
            // Glide runs only when the picker library reports that the context can still load
            // images.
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
            // The listener captures the position from this bind, and the preview opens at that
            // image.
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //浏览大图
                    PhotoPreview.builder()
                            .setPhotos(mData)
                            .setCurrentItem(position)
                            .start((PublicshCommentActivity) mContext);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size() + 1;
    }

    /**
     * Replaces the reference only; a notify method must be called afterwards for the grid to
     * redraw.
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
