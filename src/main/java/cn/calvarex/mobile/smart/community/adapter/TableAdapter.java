/*
 * Home grid of module icons: one cell per module plus a last cell showing the add image and "更多".
 * getItemCount adds one to the list size, and getItem returns null for that extra position.
 * BaseAdapter then passes that null to onBindViewHolder, which draws the extra cell. Example: 7
 * modules give 8 cells, and position 7 is the extra cell.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.adapter.base.BaseAdapter;
import cn.calvarex.mobile.smart.community.model.MainInfo;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Home grid of module icons: the modules, then one "更多" cell, which the callers
 * treat as the entry to the module editor (position getItemCount() - 1).
 */
public class TableAdapter extends BaseAdapter<MainInfo.ObjectBean.ModuleBean, ModuleEditLocalAdapter.ViewHolder> {

    public TableAdapter(Context context, List<MainInfo.ObjectBean.ModuleBean> modules) {
        super(context, modules);
    }

    @Override
    public int getItemCount() {
        // This is one more than the module count, so even an empty list shows the "更多" cell.
        return datas.size() + 1;
    }

    /**
     * Null for the editor cell.
     */
    @Override
    public MainInfo.ObjectBean.ModuleBean getItem(int position) {
        // Example: with 3 modules, positions 0 to 2 return modules and position 3 returns null.
        return position < datas.size() ? datas.get(position) : null;
    }

    @Override
    public ModuleEditLocalAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModuleEditLocalAdapter.ViewHolder(inflater.inflate(R.layout.item_module_edit, parent, false));
    }

    @Override
    public void onBindViewHolder(ModuleEditLocalAdapter.ViewHolder holder, int position, MainInfo.ObjectBean.ModuleBean moduleBean) {
        // The add icon of the shared row layout is never shown on the home grid.
        holder.editImage.setVisibility(View.GONE);
        if (moduleBean == null) {
            holder.iconImage.setImageResource(R.mipmap.picadd);
            holder.nameText.setText("更多");
        } else {
            Picasso.with(context).load(moduleBean.vcIconUrl).into(holder.iconImage);
            holder.nameText.setText(moduleBean.vcModuleName);
        }
    }
}
