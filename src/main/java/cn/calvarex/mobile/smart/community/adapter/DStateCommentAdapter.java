/*
 * Lists the comments of a post in a swipe-menu RecyclerView. getItemCount reads the list passed to
 * the constructor. onCreateContentView inflates the comment row, and onCompatCreateViewHolder
 * wraps the view it is given in a holder. onBindViewHolder fills in the name, formatted time, text
 * and avatar. A tap passes the row's current adapter position to the listener set through
 * setOnItemClickListener. The list is held as given, so the caller edits it and then notifies the
 * adapter.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.listener.OnItemClickListener;
import cn.calvarex.mobile.smart.community.model.DynamicComment;
import cn.calvarex.mobile.smart.community.utils.TimeUtils;

import com.squareup.picasso.Picasso;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

/**
 * Comments of a shop post. Rows carry the list's swipe menus; a tap reports the row position, which
 * the screen uses to reply to that comment.
 */
public class DStateCommentAdapter extends SwipeMenuAdapter<DStateCommentAdapter.DefaultViewHolder> {

    private final Context mContext;
    /**
     * This may be null, in which case the list shows no rows.
     */
    private final List<DynamicComment.DynamicCommentInfos> mCommentInfo;
    private OnItemClickListener mOnItemClickListener;

    public DStateCommentAdapter(List<DynamicComment.DynamicCommentInfos> commentInfo, Context context) {
        mCommentInfo = commentInfo;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding is never reached.
        return mCommentInfo == null ? 0 : mCommentInfo.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. Passing parent still
        // keeps the layout parameters from the row XML.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_used_comment, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        DynamicComment.DynamicCommentInfos comment = mCommentInfo.get(position);
        holder.name.setText(comment.nickname);
        holder.time.setText(TimeUtils.getTimeFormatText(comment.dtComment));
        holder.content.setText(comment.vcContent);
        // An avatar is loaded only for a non-empty URL, and the placeholder shows until it
        // arrives.
        if (comment.headUrl != null && !comment.headUrl.isEmpty()) {
            Picasso.with(mContext).load(comment.headUrl).placeholder(R.mipmap.face_q).into(holder.head);
        } else {
            // Holders are recycled. Cancelling first stops an avatar still loading for an earlier
            // comment from landing over this row's placeholder.
            Picasso.with(mContext).cancelRequest(holder.head);
            holder.head.setImageResource(R.mipmap.face_q);
        }
    }

    class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView head;
        TextView name;
        TextView time;
        TextView content;

        DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            head = (ImageView) itemView.findViewById(R.id.iv_head);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            content = (TextView) itemView.findViewById(R.id.tv_comment);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed. It is passed on to the listener unchanged.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(getAdapterPosition());
        }
    }
}
