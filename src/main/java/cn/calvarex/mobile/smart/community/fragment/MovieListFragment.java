/*
 * Shows one string in a TextView: setData stores it, and onCreateView inflates the layout, binds
 * the views and writes the stored string into the text field. setData has to be called before the
 * view is created, because later calls only change the field and do not update the screen. The
 * ButterKnife binding is released in onDestroyView.
 */
package cn.calvarex.mobile.smart.community.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.fragment.base.BaseFragment;

public class MovieListFragment extends BaseFragment {
    private View view;
    private String test;
    @BindView(R.id.test1)
    TextView test1;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        //获取Fragment布局
        view = inflater.inflate(R.layout.fragment_movielist, null);
        unbinder = ButterKnife.bind(this, view);
        test1.setText(test);
        return view;
    }

    public void setData(String test){
        this.test=test;
    }

    @Override
        public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
