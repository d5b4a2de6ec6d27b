/*
 * Shows each film's name and the first of its image files, loaded by Picasso with a waiting
 * placeholder.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.widget.ImageView;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.FilmListInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FilmListAdapter extends BaseQuickAdapter<FilmListInfo.DataBean.BodyBean.ContentsBean.ContentBean> {


    public FilmListAdapter(List data) {
        super(R.layout.item_filmlist, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FilmListInfo.DataBean.BodyBean.ContentsBean.ContentBean contentBean) {
        baseViewHolder.setText(R.id.tv_film_name, contentBean.name);
        // get(0) needs at least one entry in imagefile, and fit() sizes the decoded image to the
        // view.
        Picasso.with(mContext).load(contentBean.imagefiles.imagefile.get(0).url).fit().placeholder(R.mipmap.ic_wait).into((ImageView) baseViewHolder.getView(R.id.iv_film));
    }
}
