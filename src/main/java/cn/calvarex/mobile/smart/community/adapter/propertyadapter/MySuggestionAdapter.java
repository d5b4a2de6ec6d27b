/*
 * Shows the user's submitted suggestions: the base adapter inflates the layout passed to the
 * constructor and calls convert per item, which sets the village name, the time, the address, the
 * suggestion type and the suggestion text into their views as given, with no formatting or checks.
 */
package cn.calvarex.mobile.smart.community.adapter.propertyadapter;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.MineSuggestionInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MySuggestionAdapter extends BaseQuickAdapter<MineSuggestionInfo.ObjectsBean> {
    public MySuggestionAdapter(int layoutResId, List<MineSuggestionInfo.ObjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MineSuggestionInfo.ObjectsBean objectsBean) {
        baseViewHolder.setText(R.id.item_suggestion_name, objectsBean.vcVillageName);
        baseViewHolder.setText(R.id.item_suggestion_time, objectsBean.dtTime);
        baseViewHolder.setText(R.id.item_suggestion_address, objectsBean.vcAddress);
        baseViewHolder.setText(R.id.item_suggestion_type, objectsBean.type);
        baseViewHolder.setText(R.id.item_suggestion_details, objectsBean.suggestions);

    }
}
