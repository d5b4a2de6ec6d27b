/*
 * Holds the banner slider row and fills it with one image slide per advertisement. The slider is
 * found with findViewById in the constructor.
 */
package cn.calvarex.mobile.smart.community.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.MainInfo;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.TextSliderView;

import java.util.List;

/**
 * Describe:轮播图
 */

public class HomePicViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.slider_layout)
    SliderLayout slider;
    /**
     * Becomes true once a slide has been added, and after that later showViews calls add nothing.
     * With three ads, the first call adds three slides and a second call adds none. An empty list
     * leaves it false.
     */
    private boolean isLode;

    public HomePicViewHolder(View itemView) {
        super(itemView);
        slider=(SliderLayout)itemView.findViewById(R.id.slider_layout);
    }

    public void showViews(List<MainInfo.ObjectBean.AdvertiseBean> advertise ) {
        if (!isLode){
            for (MainInfo.ObjectBean.AdvertiseBean bean : advertise) {
                TextSliderView textSliderView = new TextSliderView(slider.getContext());
                System.out.println(advertise);
                textSliderView.image(bean.vcIconUrl);
                isLode=true;
                slider.addSlider(textSliderView);
            }
        }
    }

}
