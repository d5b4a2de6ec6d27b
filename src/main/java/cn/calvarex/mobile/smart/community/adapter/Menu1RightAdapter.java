/*
 * Lists the detail entries of one classify group as text rows in a RecyclerView. Tapping a row
 * posts an android.os.Message carrying that entry on the default EventBus, so the screen reacts in
 * an event subscriber instead of through a listener. The list is held by reference, and the caller
 * must issue its own notify call after replacing it with setData.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.MoudleClassifyInfo;

import de.greenrobot.event.EventBus;

import java.util.List;

public class Menu1RightAdapter extends RecyclerView.Adapter<Menu1RightAdapter.ThisHolder> {

    private int selectPosition = 0;//选中位置
    /**
     * Must be non-null before the list is laid out, because getItemCount and binding read it
     * without a check.
     */
    private List<MoudleClassifyInfo.ObjectBean.ClassifyBean.ClassifyDetailListBean> classifyDetailList = null;

    public Menu1RightAdapter(List<MoudleClassifyInfo.ObjectBean.ClassifyBean.ClassifyDetailListBean> data) {
        classifyDetailList = data;
    }

    @Override
    public ThisHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu1_right, parent, false);
        return new ThisHolder(view);
    }

    @Override
    public void onBindViewHolder(final ThisHolder holder, final int position) {
        holder.menu1RightText.setText(classifyDetailList.get(position).vcTypeName);
        holder.menu1RightView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Message msg = Message.obtain();
                // Subscribers tell this event apart by its what code, so any change here must
                // match the receiving side.
                msg.what = 100003;
                // Uses the position captured when this row was bound, and the entry is read only
                // at click time, so the list must not shrink between binding and the click.
                msg.obj = classifyDetailList.get(position);
                EventBus.getDefault().post(msg);
            }
        });

    }

    @Override
    public int getItemCount() {
        return classifyDetailList.size();
    }

    class ThisHolder extends RecyclerView.ViewHolder {
        public ThisHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.menu1_right_text)
        TextView menu1RightText;
        @BindView(R.id.menu1_right_view)
        LinearLayout menu1RightView;
    }

    /**
     * 传入新的数据
     *
     * @param data
     */
    public void setData(List<MoudleClassifyInfo.ObjectBean.ClassifyBean.ClassifyDetailListBean> data) {
        this.classifyDetailList = data;
    }
}
