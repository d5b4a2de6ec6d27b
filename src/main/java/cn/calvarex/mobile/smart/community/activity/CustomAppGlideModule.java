/*
 * An empty subclass of Glide's AppGlideModule; it overrides nothing, so Glide's defaults apply.
 */
package cn.calvarex.mobile.smart.community.activity;

import com.bumptech.glide.module.AppGlideModule;

public final class CustomAppGlideModule extends AppGlideModule {
}
