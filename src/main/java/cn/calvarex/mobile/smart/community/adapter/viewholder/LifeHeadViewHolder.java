/*
 * Shows a header grid of text items, four per row in a vertical grid, and shows a toast with an
 * item's text when that item is tapped. The context from the constructor is used for the layout
 * manager, the adapter and the toast.
 */
package cn.calvarex.mobile.smart.community.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.adapter.LifeRecycleViewHeadAdapter;
import cn.calvarex.mobile.smart.community.adapter.base.BaseAdapter;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;

import java.util.List;

public class LifeHeadViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.mLifeRecyclerViewHead)
    RecyclerView recyclerView;
    private Context context;

    public LifeHeadViewHolder(View itemView, Context context) {
        super(itemView);
        this.context=context;
        ButterKnife.bind(this,itemView);
    }

    /**
     * Each call builds a new layout manager and a new adapter, so the grid shows the given list
     * and does not add to earlier data.
     */
    public void showView(final List<String> listData) {
        //绑定数据
        //设置网格类型的RecycleView管理器
        GridLayoutManager mHeadMg = new GridLayoutManager(context, 4);
        mHeadMg.setOrientation(RecyclerView.VERTICAL);//设置垂直还是水平
        //将GridLayoutManager设置给RecycleView
        recyclerView.setLayoutManager(mHeadMg);
        //重新创建RecyclerViewd的适配器对象
        final LifeRecycleViewHeadAdapter mHeadAdapter = new LifeRecycleViewHeadAdapter(context, listData);
        //将适配器对象设置给RecycleView
        recyclerView.setAdapter(mHeadAdapter);
        mHeadAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The toast text is read from listData at click time, so the list passed in must
                // still hold that entry at that position.
                ToastUtils.showToast(context, listData.get(position));
            }
        });
    }
}
