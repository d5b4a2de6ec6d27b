/*
 * Shows a list of articles, one row per article, where the only value bound is the article's
 * vcTitle, written into the layout's title view.
 */
package cn.calvarex.mobile.smart.community.adapter.convenienceadapter;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.GetConArticleInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ConvenienceNewsAdapter extends BaseQuickAdapter<GetConArticleInfo.ObjectsBean> {
    public ConvenienceNewsAdapter(int layoutResId, List<GetConArticleInfo.ObjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GetConArticleInfo.ObjectsBean objectsBean) {
        baseViewHolder.setText(R.id.convenicence_news_title,objectsBean.vcTitle);
    }
}
