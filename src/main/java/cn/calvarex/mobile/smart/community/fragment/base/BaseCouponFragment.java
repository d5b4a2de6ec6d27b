package cn.calvarex.mobile.smart.community.fragment.base;

import android.support.v4.app.Fragment;

/**
 * 优惠券fragment基类
 */
public abstract class BaseCouponFragment extends Fragment {

    /**
     * 延迟加载的方法
     */
    protected abstract void delayLoad();
}
