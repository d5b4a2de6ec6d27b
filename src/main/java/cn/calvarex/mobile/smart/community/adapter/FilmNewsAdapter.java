/*
 * Lists news items by name, highlighting the chosen one in the darkorange colour resource and the
 * others in black.
 */
package cn.calvarex.mobile.smart.community.adapter;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.FlimInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FilmNewsAdapter extends BaseQuickAdapter<FlimInfo.DataBean.BodyBean.ContentsBean.ContentBean.ContentitemsBean.ContentitemBean> {
    /**
     * Defaults to 0, so the first item is highlighted until chooseEpisode is called; it is
     * compared against each holder's adapter position.
     */
    private int choosePosition;

    public FilmNewsAdapter(List data) {
        super(R.layout.item_filmnews, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FlimInfo.DataBean.BodyBean.ContentsBean.ContentBean.ContentitemsBean.ContentitemBean contentitemBean) {
        holder.setText(R.id.tv_newsepisode, contentitemBean.itemname);

        if (choosePosition == holder.getAdapterPosition()) {
            holder.setTextColor(R.id.tv_newsepisode, mContext.getResources().getColor(R.color.darkorange));
        } else {
            holder.setTextColor(R.id.tv_newsepisode, mContext.getResources().getColor(R.color.black));
        }
    }


    /**
     * Only stores the position; rows recolour when the caller refreshes the adapter.
     */
    public void chooseEpisode(int position) {
        this.choosePosition = position;

    }
}
