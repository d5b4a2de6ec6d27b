/*
 * Builds each row of the second-hand goods list: seller name, a formatted time, the price, the
 * description, the address, the like count and a round avatar. When the item has image URLs, it
 * also fills a horizontal strip of pictures. The strip uses a fresh ImageAdapter and layout
 * manager for each bound row. Tapping any picture opens SecondHandGoodsActivity with that row's
 * nId.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.SecondHandGoodsActivity;
import cn.calvarex.mobile.smart.community.model.ForsaleGoods;
import cn.calvarex.mobile.smart.community.utils.CircleTransform;
import cn.calvarex.mobile.smart.community.utils.TimeUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mob.MobSDK;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SecondHandAdapter extends BaseQuickAdapter<ForsaleGoods.Goods> {
    /**
     * Replaced on every bind, so it only ever holds the manager of the row bound most recently.
     */
    private LinearLayoutManager linearLayoutManager;

    public SecondHandAdapter(List<ForsaleGoods.Goods> data) {
        super(R.layout.item_scecondhand, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ForsaleGoods.Goods item) {
        // A sell price of -1 shows "面议" and not a number; any other value gets a "￥" prefix, so
        // 25.0 shows as "￥25.0".
        helper.setText(R.id.tv_username,item.nickname)
              .setText(R.id.tv_time,TimeUtils.getTimeFormatText(item.dtReg))
              .setText(R.id.tv_price,-1d == item.vcSellPrice ? "面议":"￥"+item.vcSellPrice)
              .setText(R.id.text_content,item.vcDescribe)
              .setText(R.id.text_space,item.vcAddress)
              .setText(R.id.tv_vote,"已有"+item.nVote+"人点赞");
        // An empty headUrl becomes null because Picasso rejects an empty path but treats null as
        // no image, so the face_q placeholder shows. The avatar is resized to 50 by 50 and made
        // round by CircleTransform.
        Picasso.with(MobSDK.getContext())
                .load(TextUtils.isEmpty(item.headUrl) ? null : item.headUrl)
                .resize(50,50)
                .transform(new CircleTransform())
                .placeholder(R.mipmap.face_q)
                .into((ImageView) helper.getView(R.id.iv_head));
        RecyclerView rvImg = helper.getView(R.id.rv_img);
        // Only a null urlArray hides the strip; an empty list still leaves it visible, with no
        // pictures in it.
        if (null != item.urlArray){
            rvImg.setVisibility(View.VISIBLE);
            ImageAdapter imageAdapter = new ImageAdapter(R.layout.item_image,item.urlArray);
            linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvImg.setLayoutManager(linearLayoutManager);
            // The listener ignores which picture was tapped and always opens the goods page for
            // this row's nId; item is final so the listener can capture it.
            imageAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {
                    Intent intent = new Intent(mContext,SecondHandGoodsActivity.class);
                    intent.putExtra("nGoodsId",item.nId);
                    mContext.startActivity(intent);
                }
            });
            rvImg.setAdapter(imageAdapter);
        }else{
            rvImg.setVisibility(View.GONE);
        }

    }

    /**
     * Inner adapter for the strip, with one URL string per cell.
     */
    class ImageAdapter extends BaseQuickAdapter<String>{
        public ImageAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Sets centre-crop and the ic_wait placeholder as the defaults of the request manager
            // for this context, then loads the URL with a cross-fade.
            Glide.with((Context) mContext)             //配置上下文
                    .setDefaultRequestOptions(
                            new RequestOptions()
                                    .centerCrop()
                                    .placeholder(R.mipmap.ic_wait) //设置占位图片
                    )
                    .load(item) //设置图片路径
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into((ImageView) helper.getView(R.id.iv_image));
        }
    }
}
