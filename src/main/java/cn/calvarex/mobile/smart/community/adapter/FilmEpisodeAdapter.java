/*
 * Numbers episodes from 1 by adapter position, colouring the chosen one orange and the rest black.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.graphics.Color;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.FlimInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FilmEpisodeAdapter extends BaseQuickAdapter<FlimInfo.DataBean.BodyBean.ContentsBean.ContentBean.ContentitemsBean.ContentitemBean> {
    /**
     * Starts at 0, so the first episode is highlighted until chooseEpisode is called.
     */
    private int choosePosition;

    public FilmEpisodeAdapter(List<FlimInfo.DataBean.BodyBean.ContentsBean.ContentBean.ContentitemsBean.ContentitemBean> data) {
        super(R.layout.item_filmepisode, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FlimInfo.DataBean.BodyBean.ContentsBean.ContentBean.ContentitemsBean.ContentitemBean contentitemBean) {
        // Position 0 shows "1"; the number comes from the position, not from the item.
        holder.setText(R.id.tv_episode, holder.getAdapterPosition() + 1 + "");
        if (choosePosition == holder.getAdapterPosition()) {
            holder.setTextColor(R.id.tv_episode, Color.parseColor("#FF8C00"));
        } else {
            holder.setTextColor(R.id.tv_episode, Color.parseColor("#000000"));
        }
    }

    /**
     * Only records the position; the caller must refresh the list to recolour rows.
     */
    public void chooseEpisode(int position) {
        this.choosePosition = position;
    }
}
