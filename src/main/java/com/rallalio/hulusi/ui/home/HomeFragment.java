/*
 * Shows a paged two-column grid of videos under a clickable banner header. init builds the list,
 * requests page 1 and then attaches the load-more listener. Every request goes through getData,
 * whose callback replaces the list for page 1 or appends later pages, and moves mPageIndex forward
 * until the server reports its last page. Tapping an item opens the player with its URL and title.
 * Tapping the banner sends logged-out users to login and everyone else to the VIP center.
 */
package com.rallalio.hulusi.ui.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.rallalio.hulusi.PlayVideoActivity;
import com.rallalio.hulusi.R;
import com.rallalio.hulusi.VipCenterActivity;
import com.rallalio.hulusi.base.MyBaseFragment;
import com.rallalio.hulusi.databinding.FragmentHomeBinding;
import com.rallalio.hulusi.net.HttpEngine;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.util.SPUtils;

public class HomeFragment extends MyBaseFragment<FragmentHomeBinding> {

    /**
     * Next page to request on load-more. Only a successful answer that is not the last page
     * advances it, so after a failure the same page is requested again.
     */
    private int mPageIndex = 1;
    private HomeAdapter homeAdapter;

    @Override
    protected void init() {
        regToWx();
        initRecycleView();
        // The adapter has to exist before this first request, because the callback writes into it;
        // the load-more listener is attached after the request is sent.
        getData(1, 94);
        initLoadMore();
    }

    private void initRecycleView() {
        homeAdapter = new HomeAdapter();
        binding.recycleView.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        binding.recycleView.setAdapter(homeAdapter);
        homeAdapter.addHeaderView(getBannerView());
        homeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeBean.InfoBean.DataBean item = homeAdapter.getItem(position);
                PlayVideoActivity.goToPlayActivity(requireActivity(), item.getUrl(), item.getTitle());
            }
        });
    }

    private void initLoadMore() {
        homeAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        homeAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Lets load-more trigger even when the first page is too short to fill the screen, so
        // paging does not stall after a short page.
        homeAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    private void loadMore() {
        // Every request passes the same packageId of 94; only the page number changes.
        getData(mPageIndex, 94);
    }

    private View getBannerView() {
        // Inflated with the list as parent but not attached, so its layout params suit the
        // RecyclerView; addHeaderView attaches it.
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.learn_banner, binding.recycleView, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SPUtils.isLogin(requireActivity())) {
                    login();
                } else {
                    startActivity(new Intent(requireActivity(), VipCenterActivity.class));
                }
            }
        });
        return view;
    }

    private void getData(int page, int packageId) {
        HttpEngine.getVideoList(page, packageId, new BaseObserver<HomeBean>() {
            @Override
            public void onFail(String message) {
                // Any failed request, the first one included, puts the load-more footer into its
                // failed state and leaves mPageIndex unchanged.
                homeAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onSuccess(HomeBean homeBean) {
                // The page number sent back by the server decides between replacing and appending,
                // so a repeated page-1 answer resets the list instead of duplicating items.
                if (homeBean.getInfo().getCurrent_page() == 1) {
                    homeAdapter.setList(homeBean.getInfo().getData());
                } else {
                    homeAdapter.addData(homeBean.getInfo().getData());
                }

                // Example with last_page 3: a page-2 answer completes loading and sets mPageIndex
                // to 3, and the page-3 answer ends load-more and leaves mPageIndex at 3.
                if (homeBean.getInfo().getCurrent_page() ==
                        homeBean.getInfo().getLast_page()) {
                    homeAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    homeAdapter.getLoadMoreModule().loadMoreComplete();
                    mPageIndex = homeBean.getInfo().getCurrent_page() + 1;
                }
            }
        });
    }

}
