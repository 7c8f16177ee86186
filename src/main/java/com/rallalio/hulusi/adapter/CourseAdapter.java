/*
 * Binds each video row of a course: its two-digit number, its title colored and labelled by
 * whether it is playing, and the VIP mark, which depends only on the position given at
 * construction.
 */
package com.rallalio.hulusi.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallalio.hulusi.R;
import com.rallalio.hulusi.databinding.CourseItemBinding;
import com.rallalio.hulusi.ui.home.HomeBean;

import java.util.Locale;

/**
 * The videos of one course: number, title, the playing mark, and the VIP mark unless the course
 * was opened at position 0, which makes every item free.
 */
public class CourseAdapter extends BaseQuickAdapter<HomeBean.InfoBean.DataBean, BaseViewHolder> {
    /**
     * The course's position in the list it was opened from; 0 hides the VIP mark on every row.
     */
    private final int itemPosition;

    public CourseAdapter(int itemPosition) {
        super(R.layout.course_item);
        this.itemPosition = itemPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBean.InfoBean.DataBean item) {
        CourseItemBinding binding = CourseItemBinding.bind(holder.itemView);
        // The number is one-based and zero-padded: index 0 shows "01" and index 11 shows "12".
        // Locale.US keeps the digits ASCII.
        binding.tvNumber.setText(String.format(Locale.US, "%02d", getItemPosition(item) + 1));
        binding.tvTitle.setText(item.getTitle());
        int color = getContext().getResources().getColor(item.isPlaying() ? R.color.text_color_00c08c : R.color.text_dark);
        binding.tvTitle.setTextColor(color);
        binding.playImg.setVisibility(item.isPlaying() ? View.VISIBLE : View.GONE);
        binding.playButton.setText(item.isPlaying() ? "播放中" : "播放");
        binding.vipIcon.setVisibility(itemPosition == 0 ? View.GONE : View.VISIBLE);
    }
}
