/*
 * Binds each video item to the home_item layout: it sets the title text and loads the thumbnail
 * URL into the image view with Glide, which shows a placeholder until the picture arrives, while
 * LoadMoreModule lets the owning fragment add paging.
 */
package com.rallalio.hulusi.ui.home;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallalio.hulusi.R;

public class HomeAdapter extends BaseQuickAdapter<HomeBean.InfoBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public HomeAdapter() {
        super(R.layout.home_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeBean.InfoBean.DataBean dataBean) {
        baseViewHolder.setText(R.id.title, dataBean.getTitle());
        ImageView image = baseViewHolder.getView(R.id.image);
        Glide.with(getContext()).load(dataBean.getThumb_url()).placeholder(R.mipmap.place_holder).into(image);
    }

}
