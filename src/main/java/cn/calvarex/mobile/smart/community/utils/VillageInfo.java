/*
 * Reads community and area objects from preferences through one PreferencesUtil, created from the
 * app context when the class loads. Each getter re-reads the stored object, stores the result in a
 * static field and returns it. When no area is stored, the area getters show a toast asking the
 * user to choose one.
 */
package cn.calvarex.mobile.smart.community.utils;

import android.content.Context;

import cn.calvarex.mobile.smart.community.AppContext;
import cn.calvarex.mobile.smart.community.model.AreaInfo;
import cn.calvarex.mobile.smart.community.model.GetVillageInfo;
import cn.calvarex.mobile.smart.community.utils.preference.PreferencesUtil;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;

/**
 * 社区信息类  方便调用以及获取社区信息
 *
 */

public class VillageInfo {
    static GetVillageInfo.ObjectsBean mVillageInfo;
    /**
     * This is built during class initialisation, so AppContext.getInstance() must already return a
     * context.
     */
    protected static final PreferencesUtil preferencesUtil = new PreferencesUtil(AppContext.getInstance().getContext());
    static int AreaId;
    static String AreaName;
    static AreaInfo.ObjectsBean areaInfo;

    public static GetVillageInfo.ObjectsBean getVillageId() {
        mVillageInfo = preferencesUtil.getObject("mVillageInfo", GetVillageInfo.ObjectsBean.class);
        return mVillageInfo;
    }
    public static int getAreaId(Context context){
        areaInfo = preferencesUtil.getObject("areaInfo",AreaInfo.ObjectsBean.class);
        if(areaInfo!=null){
            AreaId = areaInfo.getNId();
        }else{
            ToastUtils.showToast(context,"请先回到首页选择区域");
        }
        // If nothing is stored, this returns whatever id the last successful read left behind, or
        // 0 if no read has ever succeeded.
        return AreaId;
    }
    public static String getAreaName(Context context){
        areaInfo = preferencesUtil.getObject("areaInfo",AreaInfo.ObjectsBean.class);
        if(areaInfo!=null){
            AreaName = areaInfo.getVcArea();
        }else{
            ToastUtils.showToast(context,"请先回到首页选择区域");
        }
        // If nothing is stored, this returns the name from the last successful read, or null if
        // none has happened.
        return AreaName;
    }
}
