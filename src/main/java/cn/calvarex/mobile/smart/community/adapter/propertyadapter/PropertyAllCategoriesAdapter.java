/*
 * Shows the property service categories as labelled icons: convert, called by the base adapter for
 * each item on the constructor's layout, sets the category name as text and uses the model's image
 * id as a drawable resource for the icon view.
 */
package cn.calvarex.mobile.smart.community.adapter.propertyadapter;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.PropertyAllCategoriesModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PropertyAllCategoriesAdapter extends BaseQuickAdapter<PropertyAllCategoriesModel> {

    public PropertyAllCategoriesAdapter(int layoutResId, List<PropertyAllCategoriesModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PropertyAllCategoriesModel propertyAllCategoriesModel) {
        baseViewHolder.setText(R.id.item_property_all_categories_txt,propertyAllCategoriesModel.getName());
        baseViewHolder.setImageResource(R.id.item_property_all_categories_img,propertyAllCategoriesModel.getImgId());
    }
}
