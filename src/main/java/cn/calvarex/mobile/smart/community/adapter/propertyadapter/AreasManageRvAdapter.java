/*
 * Shows one row per string, putting it in item_areas_manage_text of the layout passed to the
 * constructor. BaseQuickAdapter calls convert once for each row with that row's string.
 */
package cn.calvarex.mobile.smart.community.adapter.propertyadapter;

import cn.calvarex.mobile.smart.community.activity.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One row per entry label of the community management page.
 */
public class AreasManageRvAdapter extends BaseQuickAdapter<String> {
    public AreasManageRvAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.item_areas_manage_text, s);
    }
}
