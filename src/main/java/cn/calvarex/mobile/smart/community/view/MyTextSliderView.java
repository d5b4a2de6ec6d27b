/*
 * One slide for the slider library. getView inflates render_type_text, puts this slide's
 * description into the description text view, and passes the root and the image view to the base
 * class's bindEventAndShow.
 */
package cn.calvarex.mobile.smart.community.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calvarex.mobile.smart.community.activity.R;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

/**
 * 首页广告轮播的一页：图片，底部一行标题
 */
public class MyTextSliderView extends BaseSliderView {

    public MyTextSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        // Inflated with no parent, so the returned view is not attached to anything when getView
        // hands it back.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.render_type_text, null);
        ImageView target = (ImageView) v.findViewById(R.id.daimajia_slider_image);
        TextView description = (TextView) v.findViewById(R.id.description);
        description.setText(getDescription());
        bindEventAndShow(v, target);
        return v;
    }
}
