/*
 * Lists pinned articles by title only: the base adapter inflates the layout passed to the
 * constructor and calls convert per item, which sets the article title into the top_post_title
 * view; no other field of the item is shown.
 */
package cn.calvarex.mobile.smart.community.adapter.forumadapter;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.meCircleListInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TopPostAdapter extends BaseQuickAdapter<meCircleListInfo.TopArticleBean> {
    public TopPostAdapter(int layoutResId, List<meCircleListInfo.TopArticleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, meCircleListInfo.TopArticleBean topArticleBean) {
        baseViewHolder.setText(R.id.top_post_title,topArticleBean.articleTitle);

    }
}
