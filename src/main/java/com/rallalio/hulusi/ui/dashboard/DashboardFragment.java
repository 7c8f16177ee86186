/*
 * Shows a paged two-column grid from the home composition endpoint, always requested with id 2,
 * under a banner header that leads to the VIP centre or to login. init creates the adapter before
 * load-more is wired, then requests page 1. Each successful response either replaces or extends
 * the list and advances mPageIndex. Tapping an item opens CourseActivity with that item's id and
 * position.
 */
package com.rallalio.hulusi.ui.dashboard;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.rallalio.hulusi.CourseActivity;
import com.rallalio.hulusi.R;
import com.rallalio.hulusi.VipCenterActivity;
import com.rallalio.hulusi.base.MyBaseFragment;
import com.rallalio.hulusi.databinding.FragmentDashboardBinding;
import com.rallalio.hulusi.net.HttpEngine;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.util.SPUtils;

public class DashboardFragment extends MyBaseFragment<FragmentDashboardBinding> {

    /**
     * Next page to request on scroll; it advances only after a successful page that is not the
     * last, so a failed or final page leaves it unchanged.
     */
    private int mPageIndex=1;

    private DashboardAdapter dashboardAdapter;

    @Override
    protected void init() {
        regToWx();
        initRecycleView();
        // Page 1 is requested first, and a response with current_page 1 replaces the list instead
        // of appending to it.
        getData(1,2);
        // Must run after initRecycleView, because it dereferences dashboardAdapter, which is null
        // until then.
        initLoadMore();
    }

    private void initLoadMore(){
        dashboardAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        dashboardAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Lets the load-more footer trigger even when page 1 does not fill the screen, so short
        // first pages still page onward.
        dashboardAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    private void loadMore(){
        // After a failed request mPageIndex was not advanced, so the next load-more asks for the
        // same page again.
        getData(mPageIndex,2);
    }

    private void initRecycleView(){
        dashboardAdapter = new DashboardAdapter();
        binding.recycleView.setLayoutManager(new GridLayoutManager(requireActivity(),2));
        binding.recycleView.setAdapter(dashboardAdapter);
        // The banner is an adapter header, so it scrolls together with the grid.
        dashboardAdapter.addHeaderView(getBannerView());


        dashboardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CourseActivity.gotoCourseActivity(requireActivity(),dashboardAdapter.getItem(position).getId(),position);
            }
        });
    }

    private View getBannerView(){
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.learn_banner,binding.recycleView,false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to login instead of the VIP centre.
                if (!SPUtils.isLogin(requireActivity())){
                    login();
                }else {
                    startActivity(new Intent(requireActivity(), VipCenterActivity.class));
                }
            }
        });
        return view;
    }

    private void getData(int page,int id){
        HttpEngine.getHomeData(page, id, new BaseObserver<LookBean>() {
            @Override
            public void onSuccess(LookBean lookBean) {
                if (lookBean.getCurrent_page()==1){
                    dashboardAdapter.setList(lookBean.getData());
                }else {
                    dashboardAdapter.addData(lookBean.getData());
                }
                // Example: current_page 2 with last_page 3 completes the load and sets mPageIndex
                // to 3; current_page 3 with last_page 3 calls loadMoreEnd instead, which ends
                // paging.
                if (lookBean.getCurrent_page()==lookBean.getLast_page()){
                    //没有更多数据
                    dashboardAdapter.getLoadMoreModule().loadMoreEnd();
                }else {
                    dashboardAdapter.getLoadMoreModule().loadMoreComplete();
                    mPageIndex = lookBean.getCurrent_page() + 1;
                }
            }

            @Override
            public void onFail(String msg) {
                // Marks the footer as failed and leaves mPageIndex unchanged.
                dashboardAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }
}
