/*
 * A left-hand category menu. Each row shows a classification icon and name, and the row at
 * selectPosition is highlighted. Tapping a row stores it as the selection, posts an EventBus
 * Message with what 100002 and the position as obj, and then redraws all rows so the highlight
 * moves. The starting selection comes from the constructor. Row views are bound through
 * ButterKnife.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.TableActivity;
import cn.calvarex.mobile.smart.community.model.MoudleClassifyInfo;

import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.List;

public class Menu1LeftAdapter extends RecyclerView.Adapter<Menu1LeftAdapter.ThisHolder> {
    private final List<MoudleClassifyInfo.ObjectBean.ClassifyBean> classify;
    /**
     * The index of the highlighted row. It changes only through clicks in this adapter.
     */
    private int selectPosition;
    /**
     * The context is the TableActivity passed in. It is used for the highlight color and for
     * Picasso.
     */
    private Context context;

    public Menu1LeftAdapter(TableActivity tableActivity, List<MoudleClassifyInfo.ObjectBean.ClassifyBean> classify, int selectPosition) {
        this.selectPosition = selectPosition;
        this.classify = classify;
        this.context = tableActivity;
    }

    @Override
    public Menu1LeftAdapter.ThisHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu1_left, parent, false);
        return new ThisHolder(view);
    }

    @Override
    public void onBindViewHolder(Menu1LeftAdapter.ThisHolder holder, final int position) {
        // The default gray text and white background are set first, because a recycled holder may
        // still carry the highlight from another row.
        holder.menu1Text.setTextColor(Color.parseColor("#737373"));
        holder.menu1View.setBackgroundColor(Color.WHITE);
        if (selectPosition == position) {
            holder.menu1Text.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
            holder.menu1View.setBackgroundColor(Color.parseColor("#f2f2f2"));
        }
        Picasso.with(context).load(classify.get(position).vcIconUrl).into(holder.menu1Img);
        holder.menu1Text.setText(classify.get(position).vcModuleName);

        // The listener captures the position from bind time. notifyDataSetChanged rebinds every
        // row, which keeps each listener's position current.
        holder.menu1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition = position;
                Message msg = Message.obtain();
                // Subscribers tell this event apart by what == 100002. obj holds the selected
                // position as a boxed Integer.
                msg.what = 100002;
                msg.obj = selectPosition;
                EventBus.getDefault().post(msg);
                // A full redraw is needed because both the old and the new row change color.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // classify must not be null here, since its size is read directly.
        return classify.size();
    }

    class ThisHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.menu1_img)
        ImageView menu1Img;
        @BindView(R.id.menu1_text)
        TextView menu1Text;
        @BindView(R.id.menu1_view)
        LinearLayout menu1View;

        public ThisHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated ThisHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
