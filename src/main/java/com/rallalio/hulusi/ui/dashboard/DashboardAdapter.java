/*
 * Binds each LookBean.DataBean to a home_item grid cell, showing its name as the title and loading
 * its thumbnail URL with Glide. LoadMoreModule supplies the paging footer that DashboardFragment
 * drives.
 */
package com.rallalio.hulusi.ui.dashboard;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallalio.hulusi.R;

public class DashboardAdapter extends BaseQuickAdapter<LookBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public DashboardAdapter() {
        super(R.layout.home_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LookBean.DataBean dataBean) {
        ImageView imageView = baseViewHolder.getView(R.id.image);
        baseViewHolder.setText(R.id.title,dataBean.getName());
        // The place_holder image stays visible in the cell while Glide loads the thumbnail.
        Glide.with(getContext())
                .load(dataBean.getThumb_url())
                .placeholder(R.mipmap.place_holder)
                .into(imageView);
    }
}
