/*
 * Shows the home module grid. showView builds a TableAdapter over the local modules, lays it out
 * five per row and sends each item click to one of three screens. The context passed to the
 * constructor is kept for creating the adapter and for starting those screens.
 */
package cn.calvarex.mobile.smart.community.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.calvarex.mobile.smart.community.activity.CouponActivity;
import cn.calvarex.mobile.smart.community.activity.ModuleEditActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.TableActivity;
import cn.calvarex.mobile.smart.community.adapter.TableAdapter;
import cn.calvarex.mobile.smart.community.adapter.base.BaseAdapter;
import cn.calvarex.mobile.smart.community.model.MainInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:表格
 */

public class HomeTableViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.re_table)
    RecyclerView reTable;
    private Context context;

    public HomeTableViewHolder(View itemView, Context context) {
        super(itemView);
        this.context=context;
        ButterKnife.bind(this, itemView);
    }

    public void showView(final List<MainInfo.ObjectBean.ModuleBean> localModules,
                         final List<MainInfo.ObjectBean.ModuleBean> modules) {
        // A new adapter is created on every showView call and replaces the previous one on the
        // grid.
        final TableAdapter adapter = new TableAdapter(context, localModules);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The module id check runs first, so an item with nModuleId 17 opens the coupon
                // screen whatever its position. Otherwise, with 12 local modules the editor is at
                // position 9, and with 4 it is at position 4.
                if(((MainInfo.ObjectBean.ModuleBean) adapter.getDatas().get(position)).nModuleId == 17){
                    context.startActivity(new Intent(context, CouponActivity.class));
                }else if (position == Math.min(localModules.size(), 9)) {
                    // the item after the shown modules opens the module editor
                    Intent intent1 = new Intent(context, ModuleEditActivity.class);
                    // The full module list goes to the editor, not the local list. The cast needs
                    // the runtime list to be Serializable, or it throws ClassCastException.
                    intent1.putExtra("modules", (Serializable) modules);
                    context.startActivity(intent1);
                } else {
                    Intent intent = new Intent(context, TableActivity.class);
                    Bundle bundle = new Bundle();
                    // The clicked position indexes localModules directly, so it must fall inside
                    // that list.
                    bundle.putSerializable("moduleInfo", (Serializable) localModules.get(position));
                    intent.putExtra("bundle", bundle);
                    context.startActivity(intent);
                }

            }
        });
        reTable.setLayoutManager(new GridLayoutManager(reTable.getContext(), 5));
        reTable.setAdapter(adapter);
    }
}
