/*
 * Backs the drag-sortable list of locally chosen modules. Outside edit mode rows only show an icon
 * and name; setEditMode reveals a delete button on each row and allows drags, which onMoveItem
 * applies by moving the bean inside the shared datas list. Deleting removes the bean from datas
 * and then tells the registered OndelModuleListener, so the caller can sync its own copy.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.adapter.base.BaseAdapter;
import cn.calvarex.mobile.smart.community.model.MainInfo;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ModuleEditLocalAdapter extends BaseAdapter<MainInfo.ObjectBean.ModuleBean, ModuleEditLocalAdapter.ViewHolder>
        implements DraggableItemAdapter<ModuleEditLocalAdapter.ViewHolder> {

    /**
     * Read during binding and in onCheckCanStartDrag; a change only reaches the rows through
     * setEditMode, which rebinds every row.
     */
    private boolean editMode;

    private OndelModuleListener mOnDelModuleListener;

    public void setOnDelModuleListener(OndelModuleListener onDelModuleListener) {
        this.mOnDelModuleListener = onDelModuleListener;
    }

    public void setEditMode(boolean editMode)
    {
        this.editMode = editMode;

        notifyDataSetChanged();

    }

    public ModuleEditLocalAdapter(Context context, List<MainInfo.ObjectBean.ModuleBean> moduleBeen) {
        super(context, moduleBeen);
        // Stable ids let the drag library follow rows while they move, so getItemId must return a
        // distinct nModuleId for each bean.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return datas.get(position).nModuleId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_module_edit, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, final MainInfo.ObjectBean.ModuleBean moduleBean) {

        // 图片
        Picasso.with(context).load(moduleBean.vcIconUrl).into(holder.iconImage);

        // 文字
        holder.nameText.setText(moduleBean.vcModuleName);

        // editor
        holder.editImage.setVisibility(editMode ? View.VISIBLE : View.GONE);

        holder.editImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by object, not by the bound position, so the right bean goes even when
                // earlier deletes have shifted the positions this row was bound with.
                datas.remove(moduleBean);
                if(mOnDelModuleListener!=null){
                    mOnDelModuleListener.delLocalModule(moduleBean);
                }
                // A full refresh makes every remaining row rebind with its new position.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onCheckCanStartDrag(ViewHolder holder, int position, int x, int y) {
        if(editMode)
            return true;
        else
            return false;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(ViewHolder holder, int position) {
        // Returning null sets no range limit, so a row can be dragged to any position.
        return null;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // Dropping an item back on its own slot changes nothing. Otherwise the bean is taken out
        // and reinserted; for example moving from 0 to 2 in [A, B, C] gives [B, C, A].
        if (fromPosition != toPosition) {

            MainInfo.ObjectBean.ModuleBean mivePageInfo= datas.remove(fromPosition);
            datas.add(toPosition, mivePageInfo);

            notifyItemMoved(fromPosition, toPosition);
        }

    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        return true;
    }

    static class ViewHolder extends AbstractDraggableItemViewHolder {

        @BindView(R.id.module_edit_item_icon)
        ImageView iconImage;
        @BindView(R.id.module_edit_item_text)
        TextView nameText;
        @BindView(R.id.module_edit_item_edit)
        ImageView editImage;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public interface OndelModuleListener {
        void delLocalModule(MainInfo.ObjectBean.ModuleBean moduleBean);
    }
}
