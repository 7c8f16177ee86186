package com.rallalio.hulusi;

import com.rallalio.hulusi.databinding.ActivityVipCenterBinding;
import com.rallalio.mylibrary.base.BaseActivity;

/**
 * The VIP plans and their payment.
 */
public class VipCenterActivity extends BaseActivity<ActivityVipCenterBinding> {
    @Override
    protected void initData() {
    }
}
