/*
 * Lists the VIP plans with their name and price and marks one row as chosen by its position.
 */
package com.rallalio.hulusi.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallalio.hulusi.R;
import com.rallalio.mylibrary.bean.PayConfigResponse;

/**
 * The VIP plans, the chosen one marked.
 */
public class VipAdapter extends BaseQuickAdapter<PayConfigResponse.ListBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is marked before any choice is made.
     */
    private int chosen;

    public VipAdapter() {
        super(R.layout.vip_plan_item);
    }

    public void setChosen(int chosen) {
        this.chosen = chosen;
        // A full refresh, because both the old chosen row and the new one must redraw.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, PayConfigResponse.ListBean item) {
        holder.setText(R.id.planName, item.getName());
        holder.setText(R.id.planAmount, "￥" + item.getAmount());
        holder.itemView.setSelected(getItemPosition(item) == chosen);
    }
}
