/*
 * Grid over a list of modules, built on the project's BaseAdapter and reusing
 * ModuleEditLocalAdapter's holder and row layout. Each cell shows the module's icon and name.
 * After setEditMode(true), modules not yet marked local also show an add icon. Tapping that icon
 * marks the module local, reports it through OnAddModuleListener and redraws, which hides the icon
 * for that module. The local flag is stored on the module object itself.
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
 * Grid of all modules of the area. In edit mode each module not yet on the home grid shows an add
 * icon; tapping it marks the module as local and hands it to OnAddModuleListener.
 */
public class ModuleEditGridAdapter extends BaseAdapter<MainInfo.ObjectBean.ModuleBean, ModuleEditLocalAdapter.ViewHolder> {

    /**
     * This is false until setEditMode is called, so by default no add icons show.
     */
    private boolean editMode;

    private OnAddModuleListener mOnAddModuleListener;

    public ModuleEditGridAdapter(Context context, List<MainInfo.ObjectBean.ModuleBean> modules) {
        super(context, modules);
    }

    public void setOnAddModuleListener(OnAddModuleListener onAddModuleListener) {
        this.mOnAddModuleListener = onAddModuleListener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Every cell has to re-check its add icon's visibility, so the whole grid is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public ModuleEditLocalAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModuleEditLocalAdapter.ViewHolder(inflater.inflate(R.layout.item_module_edit, parent, false));
    }

    @Override
    public void onBindViewHolder(ModuleEditLocalAdapter.ViewHolder holder, int position, final MainInfo.ObjectBean.ModuleBean moduleBean) {
        Picasso.with(context).load(moduleBean.vcIconUrl).into(holder.iconImage);
        holder.nameText.setText(moduleBean.vcModuleName);

        holder.editImage.setImageResource(R.mipmap.picadd);
        // Example: with editMode true, a module whose isLocaled() is false shows the icon, and one
        // already local hides it.
        holder.editImage.setVisibility(editMode && !moduleBean.isLocaled() ? View.VISIBLE : View.GONE);
        // The listener is rebuilt on each bind, so it acts on the module now bound to this
        // recycled holder rather than an earlier one.
        holder.editImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before the listener is called, so the listener already receives
                // a local module. The redraw that follows then hides this cell's add icon.
                moduleBean.setLocaled(true);
                if (mOnAddModuleListener != null) {
                    mOnAddModuleListener.addLocalModule(moduleBean);
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * The listener receives a module the user has just added, after its local flag is set.
     */
    public interface OnAddModuleListener {
        void addLocalModule(MainInfo.ObjectBean.ModuleBean moduleBean);
    }
}
