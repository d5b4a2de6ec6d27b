/*
 * Shows a fixed list of area news items handed in from outside, with both pull-to-refresh and
 * load-more turned off. setData must run before onActivityCreated, because initView builds the
 * adapter once from whatever list is stored at that moment; later setData calls never reach the
 * adapter. The value given to setType is only stored.
 */
package cn.calvarex.mobile.smart.community.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.adapter.HomeNewsAdapter;
import cn.calvarex.mobile.smart.community.fragment.base.BaseFragment;
import cn.calvarex.mobile.smart.community.model.NewsInfo;

import com.andview.refreshview.XRefreshView;

import java.util.List;

public class NewsFragment extends BaseFragment {
    @BindView(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView rvHomeNews;
    @BindView(R.id.custom_view)
    XRefreshView xrefreshView;

    private String type;

    private List<NewsInfo.ObjectsBean.AreaNewsBean> areaNews;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_news, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are set up here rather than in onCreateView, so the adapter uses the list stored
        // by the time the activity is created.
        initView();
        initRefulsh();
    }

    /**
     * Makes a new adapter and layout manager each time; it runs once per onActivityCreated.
     */
    private void initView() {
        //处理数据
        HomeNewsAdapter homeNewsAdapter = new HomeNewsAdapter(areaNews, getActivity());
        rvHomeNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHomeNews.setAdapter(homeNewsAdapter);
    }

    private void initRefulsh() {
        //关闭下拉刷新和上拉加载
        xrefreshView.setPullRefreshEnable(false);
        xrefreshView.setPullLoadEnable(false);
    }


    public void setType(String type) {
        this.type = type;
    }

    public void setData(List<NewsInfo.ObjectsBean.AreaNewsBean> areaNews) {
        this.areaNews = areaNews;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding so the view fields no longer point into the destroyed
        // view.
        unbinder.unbind();
    }
}
