/*
 * Binds community news items into three row layouts, chosen by how many image URLs an item has:
 * none, one or three. getDefItemViewType maps the URL count to a type code. onCreateDefViewHolder
 * inflates the matching layout from the ids given to the constructor and wraps it in an empty
 * marker holder class. The binding code later tells the rows apart with instanceof. One-picture
 * and three-picture rows are filled in onBindDefViewHolder, and no-picture rows are filled in
 * convert, which runs after the base-class binding is handed the holder. Every row shows the
 * title, the comment and reading counts (a count of zero hides its row), and a four-character
 * slice of dtReg.
 */
package cn.calvarex.mobile.smart.community.adapter.propertyadapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.VillageNewsInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 社区新闻数据适配器
 */

public class VillageNewsAdapter extends BaseQuickAdapter<VillageNewsInfo.ObjectsBean> {
    /**
     * The type codes equal the image counts they stand for: 0, 1 and 3.
     */
    private int NO_PIC = 0;
    private int ONE_PIC = 1;
    private int THREE_PIC = 3;
    /**
     * Layout ids in order: no picture, one picture, three pictures. The first id is also the
     * base-class default layout.
     */
    private int[] layoutResId;
    private List<VillageNewsInfo.ObjectsBean> data;

    /**
     * At least three ids are needed, because three-picture rows read layoutResIds[2].
     */
    public VillageNewsAdapter(List<VillageNewsInfo.ObjectsBean> data, int... layoutResIds) {
        super(layoutResIds[0], data);
        this.data = data;
        //保存各类型的布局文件
        this.layoutResId = layoutResIds;
    }

    /**
     * Reads data by adapter position. A count of 2, or of 4 or more, falls through to the
     * base-class default type.
     */
    @Override
    protected int getDefItemViewType(int position) {
        System.out.println(data.get(position).vcIconUrl.size());
        switch (data.get(position).vcIconUrl.size()) {


            case 0:
                return NO_PIC;
            case 1:
                return ONE_PIC;
            case 3:
                return THREE_PIC;
        }
        return super.getDefItemViewType(position);
    }

    /**
     * Unknown type codes fall back to the base-class holder, and that holder matches none of the
     * instanceof checks used in binding.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        //这里实例化不同的itemView
        return viewType == NO_PIC ? new NoPicViewHolder(getItemView(layoutResId[0], parent)) :
                viewType == ONE_PIC ? new OnePicViewHolder(getItemView(layoutResId[1], parent)) :
                        viewType == THREE_PIC ? new ThreePicViewHolder(getItemView(layoutResId[2], parent)) :
                                super.onCreateDefViewHolder(parent, viewType);
    }

    //这里做处理，根据类型的不同加载数据
    @Override
    protected void onBindDefViewHolder(BaseViewHolder holder, VillageNewsInfo.ObjectsBean item) {
        // Needs vcIconUrl.get(0), which the type mapping guarantees for this holder.
        if (holder instanceof OnePicViewHolder) {


            Glide.with(mContext)
                    .load(item.vcIconUrl.get(0))
                     .apply(new RequestOptions()
                             .centerCrop()
                             .placeholder(R.mipmap.ic_wait))
                     .transition(new DrawableTransitionOptions().crossFade())
                    .into(((ImageView) holder.getView(R.id.main_item_image)));
            holder.setText(R.id.main_item_title, item.vcTitle);
            // The comment count is written into main_item_read with a suffix. For example, 5 gives
            // "5评论  ". A count of 0 hides the whole container instead.
            if (item.nComment == 0) {
                holder.setVisible(R.id.main_item_one_look_ll, false);

            } else {
                holder.setText(R.id.main_item_read, item.nComment + "评论  ");
                holder.setVisible(R.id.main_item_one_look_ll, true);
            }
            if (item.nReading == 0) {
                holder.setVisible(R.id.main_item_one_love_ll, false);

            } else {
                holder.setText(R.id.main_item_comment, item.nReading + "阅读  ");
                holder.setVisible(R.id.main_item_one_love_ll, true);
            }
            // substring(6,10) takes the characters at indexes 6 to 9, so dtReg must be at least 10
            // characters long or a StringIndexOutOfBoundsException is thrown.
            holder.setText(R.id.main_item_time, item.dtReg.substring(6,10));

        }
        // Loads indexes 0 to 2, which exist because this type is only chosen when exactly three
        // URLs are present.
        if (holder instanceof ThreePicViewHolder) {
            Glide.with(mContext)
                    .load(item.vcIconUrl.get(0))
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.ic_wait))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(((ImageView) holder.getView(R.id.iv_left)));
            Glide.with(mContext)
                    .load(item.vcIconUrl.get(1))
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.ic_wait))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(((ImageView) holder.getView(R.id.iv_center)));
            Glide.with(mContext)
                    .load(item.vcIconUrl.get(2))
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.ic_wait))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(((ImageView) holder.getView(R.id.iv_right)));
            holder.setText(R.id.main_item_title, item.vcTitle);
            if (item.nComment == 0) {
                holder.setVisible(R.id.main_item_three_look_ll, false);

            } else {
                holder.setText(R.id.main_item_read, item.nComment + "评论  ");
                holder.setVisible(R.id.main_item_three_look_ll, true);
            }
            if (item.nReading == 0) {
                holder.setVisible(R.id.main_item_three_love_ll, false);

            } else {
                holder.setText(R.id.main_item_comment, item.nReading + "阅读  ");
                holder.setVisible(R.id.main_item_three_love_ll, true);
            }
            holder.setText(R.id.main_item_time, item.dtReg.substring(6, 10));

        }
        // Still hands the holder to the base class, which leads to convert below, where only
        // no-picture holders are filled.
        super.onBindDefViewHolder(holder, item);
    }

    /**
     * Fills only no-picture rows. Here the comment count toggles main_item_no_love_ll and the
     * reading count toggles main_item_no_look_ll.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, VillageNewsInfo.ObjectsBean objectsBean) {
        if (baseViewHolder instanceof NoPicViewHolder) {
            baseViewHolder.setText(R.id.main_item_title, objectsBean.vcTitle);
            if (objectsBean.nComment == 0) {
                baseViewHolder.setVisible(R.id.main_item_no_love_ll, false);

            } else {
                baseViewHolder.setText(R.id.main_item_read, objectsBean.nComment + "评论  ");
                baseViewHolder.setVisible(R.id.main_item_no_love_ll, true);
            }
            if (objectsBean.nReading == 0) {
                baseViewHolder.setVisible(R.id.main_item_no_look_ll, false);

            } else {
                baseViewHolder.setText(R.id.main_item_comment, objectsBean.nReading + "阅读  ");
                baseViewHolder.setVisible(R.id.main_item_no_look_ll, true);
            }
            baseViewHolder.setText(R.id.main_item_time, objectsBean.dtReg.substring(6, 10));
        }

    }

    /**
     * Empty subclasses that exist only so the binding code can recognise the layout type with
     * instanceof.
     */
    public class NoPicViewHolder extends BaseViewHolder {
        public NoPicViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class OnePicViewHolder extends BaseViewHolder {
        public OnePicViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ThreePicViewHolder extends BaseViewHolder {
        public ThreePicViewHolder(View itemView) {
            super(itemView);
        }
    }
}
