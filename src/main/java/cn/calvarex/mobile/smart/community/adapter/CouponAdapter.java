/*
 * Binds each coupon row: a discount or cash label, the store name and icon, then one of three
 * states: already received, sold out, or claimable with an animated arc showing how much of the
 * batch is taken. The row's action label text doubles as its state. The click listener reads
 * tv_make back and branches on it, so the strings set during bind and the ones compared on click
 * must match exactly. Claiming calls getPersonalCard and, on success, redraws the row as received.
 * The arc animation runs on a pooled background thread that posts steps to a Handler, and the
 * bar's tag decides which animation may still draw on a reused view.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.activity.FoodDetailActivity;
import cn.calvarex.mobile.smart.community.activity.LoginActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.UseCouponActicity;
import cn.calvarex.mobile.smart.community.model.CardGroupInfo;
import cn.calvarex.mobile.smart.community.model.ServerResponse;
import cn.calvarex.mobile.smart.community.model.StoreModule;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.czp.library.ArcProgress;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Response;

public class CouponAdapter extends BaseQuickAdapter<CardGroupInfo.ObjectsBean> {


    /**
     * Every row uses the item_coupon layout, and the list is handed straight to the base adapter.
     */
    public CouponAdapter(List<CardGroupInfo.ObjectsBean> data) {
        super(R.layout.item_coupon, data);

    }

    @Override
    protected void convert(final BaseViewHolder holder, final CardGroupInfo.ObjectsBean objectsBean) {
        // Only the "discount" and "cash" card types get a label; any other type sets neither
        // tv_coupon nor tv_detail.
        if (TextUtils.equals("discount", objectsBean.vcCardType)) {
            String discount;
            // Drops the decimal part only when it is zero: 8.0 shows as "8折", while 8.5 keeps
            // "8.5折".
            if (objectsBean.nDiscount - (int) objectsBean.nDiscount == 0) {
                discount = String.valueOf((int) objectsBean.nDiscount);
            } else {
                discount = String.valueOf(objectsBean.nDiscount);
            }
            holder.setText(R.id.tv_coupon, discount + "折")
                    .setTextColor(R.id.tv_coupon, Color.BLUE)
                    .setText(R.id.tv_detail, objectsBean.vcDetail);
        } else if (TextUtils.equals("cash", objectsBean.vcCardType)) {
            // The fee is truncated to an int for display, so 20.9 shows as "20 代金券".
            holder.setText(R.id.tv_coupon, (int) objectsBean.mCardFee + " 代金券")
                    .setTextColor(R.id.tv_coupon, Color.RED)
                    .setText(R.id.tv_detail, objectsBean.vcDetail)
                    .setTextColor(R.id.tv_detail, Color.RED);
        }
        holder.setText(R.id.tv_storeName, objectsBean.vcStoreName);
        ArcProgress progressbar = holder.getView(R.id.arcrogress);
        TextView percent = holder.getView(R.id.tv_percent);
        Glide.with(mContext).load(objectsBean.vcIcon)
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_wait))
                .transition(new DrawableTransitionOptions().crossFade())
                .into((ImageView) holder.getView(R.id.iv_icon));
        // When logged in, nValid == 1 takes precedence and shows the received state. When logged
        // out, nValid is ignored and only the remaining count decides between sold out and
        // claimable.
        if (App.LoginState) {
            if (objectsBean.nValid == 1) {
                showReceived(holder, objectsBean);
            } else if (objectsBean.nRemainCard == 0) {
                holder.setVisible(R.id.fl_pro, false);
                holder.setVisible(R.id.iv_coupon_pro, true);
                holder.setBackgroundRes(R.id.iv_coupon_pro, R.mipmap.overcoupon);
                if (objectsBean.nModuleId == 1) {
                    holder.setText(R.id.tv_make, "抢光了");
                } else {
                    holder.setText(R.id.tv_make, "进店看看");
                }
            } else {
                showProgress(holder, objectsBean, progressbar);
            }
        } else {
            if (objectsBean.nRemainCard == 0) {
                holder.setVisible(R.id.fl_pro, false);
                holder.setVisible(R.id.iv_coupon_pro, true);
                holder.setBackgroundRes(R.id.iv_coupon_pro, R.mipmap.overcoupon);
                if (objectsBean.nModuleId == 1) {
                    holder.setText(R.id.tv_make, "抢光了");
                } else {
                    holder.setText(R.id.tv_make, "进店看看");
                }
            } else {
                showProgress(holder, objectsBean, progressbar);
            }
        }
        // The listener is set on every bind and picks its action at click time from the label, so
        // a label later changed by showReceived changes the action without a rebind.
        holder.setOnClickListener(R.id.ll_coupon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv_make = holder.getView(R.id.tv_make);
                String text = tv_make.getText().toString().trim();
                if (TextUtils.equals("进店看看", text)) {
                    // Loads the store by nStoreId. FoodDetailActivity opens with the store under
                    // "storeinfo" only when the flag inherited from the Callback base reports
                    // success and the body's nRes is 1.
                    Call<StoreModule> storeDetailcall = HttpUtils.getInstance().getStoreDetailInfoById(objectsBean.nStoreId);
                    storeDetailcall.enqueue(new Callback<StoreModule>() {
                        @Override
                        public void onResponse(Call<StoreModule> call, Response<StoreModule> response) {
                            super.onResponse(call, response);
                            if (issuccess && response.body().getnRes() == 1) {
                                Intent intent = new Intent(mContext, FoodDetailActivity.class);
                                intent.putExtra("storeinfo", response.body().getObject());
                                mContext.startActivity(intent);
                            }
                        }
                    });
                } else if (TextUtils.equals("抢光了", text)) {
                    ToastUtils.showToast(mContext, "抢光了");
                } else if (TextUtils.equals("立即领取", text)) {
                    // Login is checked again because it may have changed since the row was bound;
                    // without a login the user is sent to LoginActivity instead of claiming.
                    if (App.LoginState) {
                        GetCouponCard(holder, objectsBean);
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                } else if (TextUtils.equals("领取成功", text)) {
                    // 已领取，不做处理
                } else if (TextUtils.equals("立即使用", text)) {
                    // Passes the whole bean as the "objectsBean" extra, so the bean type must be
                    // Serializable or Parcelable for putExtra to accept it.
                    if (App.LoginState) {
                        Intent intent = new Intent(mContext, UseCouponActicity.class);
                        intent.putExtra("objectsBean", objectsBean);
                        mContext.startActivity(intent);
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            }
        });
    }


    /**
     * Claims the card identified by vcCardNo. The server message in vcRes is toasted whether the
     * claim succeeds or not, and a failed call or empty body ends without any message.
     */
    private void GetCouponCard(final BaseViewHolder holder, final CardGroupInfo.ObjectsBean objectsBean) {
        Call<ServerResponse> personalCardcall = HttpUtils.getInstance().getPersonalCard(objectsBean.vcCardNo);
        personalCardcall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                super.onResponse(call, response);
                if (!issuccess || response.body() == null) {
                    return;
                }
                if (response.body().getnRes() == 1) {
                    ToastUtils.showToast(mContext, response.body().getVcRes());
                    // Stores the issued card number on the shared list item, then redraws this row
                    // as received without waiting for a rebind.
                    objectsBean.cardNo = response.body().vcCardNo;
                    showReceived(holder, objectsBean);
                } else {
                    ToastUtils.showToast(mContext, response.body().getVcRes());
                }
            }
        });
    }

    /**
     * Shows the received badge. For modules other than 1, the label becomes "立即使用" and the row's
     * click listener is replaced by one that opens UseCouponActicity directly. Module 1 rows keep
     * the original listener, which does nothing for "领取成功".
     */
    private void showReceived(final BaseViewHolder holder, final CardGroupInfo.ObjectsBean objectsBean) {
        holder.setVisible(R.id.fl_pro, false);
        holder.setVisible(R.id.iv_coupon_pro, true);
        holder.setBackgroundRes(R.id.iv_coupon_pro, R.mipmap.getedcoupon);
        if (objectsBean.nModuleId != 1) {
            holder.setText(R.id.tv_make, "立即使用");
            holder.setOnClickListener(R.id.ll_coupon, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, UseCouponActicity.class);
                    intent.putExtra("objectsBean", objectsBean);
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.setText(R.id.tv_make, "领取成功");
        }
    }


    /**
     * Holds the runnable most recently started by addProrgress; each call overwrites it.
     */
    private ProgressThread progressThread;

    /**
     * The percentage claimed is (nSumCard - nRemainCard) / nSumCard * 100 in float, truncated when
     * passed on. For example, 50 cards with 20 left gives 30 / 50 * 100 = 60, and 1 of 3 taken
     * gives 33.33, shown as 33.
     */
    private void showProgress(final BaseViewHolder holder, final CardGroupInfo.ObjectsBean objectsBean, ArcProgress progressbar) {
        //显示百分百
        int value = objectsBean.nSumCard - objectsBean.nRemainCard;
        float p = (float) value / (float) objectsBean.nSumCard * (float) 100;
        TextView percent = holder.getView(R.id.tv_percent);
        holder.setVisible(R.id.fl_pro, true);
        holder.setVisible(R.id.iv_coupon_pro, false);
        addProrgress(percent, progressbar, (int) p);
        holder.setText(R.id.tv_make, "立即领取");
    }

    /**
     * Counts from 0 up to the target inclusive, one step every 20 ms, so a target of 60 sends 61
     * messages over about 1.2 seconds. The step value travels in msg.what and the bar in msg.obj.
     */
    class ProgressThread implements Runnable {
        int current = 0;
        private int progerss;

        public ProgressThread(TextView percent, ArcProgress progressbar, int i) {
            this.progressBar = progressbar;
            progerss = i;
            this.tvPercent = percent;
        }

        private ArcProgress progressBar;
        private final TextView tvPercent;

        @Override
        public void run() {
            while (current <= progerss) {
                Message msg = new Message();
                msg.what = current;
                Log.e("DEMO", "i == " + current);
                msg.obj = progressBar;
                //为了动画效果，每一步休眠20毫秒
                SystemClock.sleep(20);//休眠
                //发送消息更新进度
                handler.sendMessage(msg);

                current++;
            }
        }

        //子线程与主线程通信，定义消息处理器
        Handler handler = new Handler() {


            // The no-argument Handler binds to the looper of the thread that constructs the
            // ProgressThread, which is the bind path in convert. That is why this method updates
            // the views there rather than on the sleeping worker thread.
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                ArcProgress progressBar = (ArcProgress) msg.obj;
                // Rebinding the same view tags the bar with a newer ProgressThread. Messages from
                // the older one still arrive but fail this identity check, so two animations never
                // fight over one reused bar.
                if (progressBar.getTag() != ProgressThread.this) {
                    return;
                }
                //更新进度条
                progressBar.setProgress(msg.what);
                tvPercent.setText(msg.what + "%");
            }
        };

    }

    /**
     * Tags the bar with the new runnable before starting it, so the handler accepts its messages
     * and rejects any earlier run on the same bar. Each call builds its own cached pool to run the
     * one task.
     */
    public void addProrgress(TextView percent, ArcProgress progressbar, int p) {
        ExecutorService executorService = Executors.newCachedThreadPool();
        progressThread = new ProgressThread(percent, progressbar, p);
        progressbar.setTag(progressThread);
        executorService.execute(progressThread);
    }


}
