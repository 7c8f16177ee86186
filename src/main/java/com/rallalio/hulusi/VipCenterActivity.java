/*
 * Runs the VIP purchase screen. initData wires the taps and starts three independent requests:
 * user info fills the VIP status, the pay config fills the plan grid and picks its first plan, and
 * the pay types show the enabled ways and pick the first of them. chosenPlan and payType are the
 * state that these callbacks and the taps set and that pay reads. pay has the server create an
 * order, then hands that order to the WeChat or Alipay SDK; a successful Alipay payment reloads
 * the user info.
 */
package com.rallalio.hulusi;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.rallalio.hulusi.adapter.VipAdapter;
import com.rallalio.hulusi.databinding.ActivityVipCenterBinding;
import com.rallalio.hulusi.net.HttpEngine;
import com.rallalio.hulusi.util.AppUtil;
import com.rallalio.mylibrary.base.BaseActivity;
import com.rallalio.mylibrary.bean.AliPayResponse;
import com.rallalio.mylibrary.bean.PayConfigResponse;
import com.rallalio.mylibrary.bean.PayType;
import com.rallalio.mylibrary.bean.UserInfoResponse;
import com.rallalio.mylibrary.bean.WeChartPayResponse;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.net.observer.MyObserver;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.mylibrary.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

/**
 * The user's VIP state, the plans on sale and the pay ways that are switched on; pay orders the
 * chosen plan through the chosen way.
 */
public class VipCenterActivity extends BaseActivity<ActivityVipCenterBinding> {
    private static final String WECHAT = "wechat";
    private static final String ALIPAY = "alipay";

    private final VipAdapter vipAdapter = new VipAdapter();
    /**
     * Null until a plan is chosen, by a tap or by the first config load; pay will not order while
     * it is null.
     */
    private PayConfigResponse.ListBean chosenPlan;
    /**
     * Holds WECHAT or ALIPAY; null until the pay-type response or a tap sets it.
     */
    private String payType;
    private IWXAPI api;

    @Override
    protected void initData() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        binding.imgBack.setOnClickListener(v -> finish());
        binding.recycleView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recycleView.setAdapter(vipAdapter);
        vipAdapter.setOnItemClickListener((adapter, view, position) -> choosePlan(position));
        binding.wechatLayout.setOnClickListener(v -> choosePayType(WECHAT));
        binding.aliLayout.setOnClickListener(v -> choosePayType(ALIPAY));
        binding.tvPay.setOnClickListener(v -> pay());
        // The three requests are not chained, so their answers can arrive in any order; each one
        // updates only its own views and fields.
        getUserInfo();
        getPayConfig();
        getPayType();
    }

    private void getUserInfo() {
        HttpEngine.getUserInfo(new MyObserver<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse info) {
                // The flag is stored before the views change. Any non-zero value counts as VIP: 1
                // shows the VIP label and the formatted due time followed by the expiry word.
                SPUtils.setVip(VipCenterActivity.this, info.getIs_vip());
                if (info.getIs_vip() != 0) {
                    binding.tvVipLevel.setText("VIP会员");
                    binding.mTvExpiredTime.setText(AppUtil.formatTime(info.getVip_due_time()) + "到期");
                } else {
                    binding.tvVipLevel.setText("普通用户");
                    binding.mTvExpiredTime.setText("开通VIP 畅学全部课程");
                }
            }
        });
    }

    private void getPayConfig() {
        HttpEngine.getPayConfig(new MyObserver<PayConfigResponse>() {
            @Override
            public void onSuccess(PayConfigResponse config) {
                vipAdapter.setList(config.getList());
                // An empty list leaves chosenPlan null, and pay then reports that no plan is
                // chosen.
                if (!vipAdapter.getData().isEmpty()) {
                    choosePlan(0);
                }
            }
        });
    }

    private void choosePlan(int position) {
        chosenPlan = vipAdapter.getItem(position);
        vipAdapter.setChosen(position);
        binding.tvRechargeLevel.setText(chosenPlan.getName());
        binding.tvWechatAmount.setText("￥" + chosenPlan.getAmount());
        binding.tvAliAmount.setText("￥" + chosenPlan.getAmount());
    }

    /** Shows the pay ways that are switched on and chooses the first of them. */
    private void getPayType() {
        HttpEngine.getPayType(new BaseObserver<List<PayType>>() {
            @Override
            public void onSuccess(List<PayType> payTypes) {
                // Both rows start hidden and only enabled ways reappear, so a way absent from the
                // list stays hidden.
                binding.wechatLayout.setVisibility(View.GONE);
                binding.aliLayout.setVisibility(View.GONE);
                for (PayType type : payTypes) {
                    // Only status 1 counts as enabled.
                    if (type.getStatus() != 1) {
                        continue;
                    }
                    if (WECHAT.equals(type.getPay_type())) {
                        binding.wechatLayout.setVisibility(View.VISIBLE);
                    } else if (ALIPAY.equals(type.getPay_type())) {
                        binding.aliLayout.setVisibility(View.VISIBLE);
                    } else {
                        // An unknown pay_type neither shows a row nor becomes the chosen way.
                        continue;
                    }
                    // The first enabled way wins unless a way is already set, for example by a tap
                    // made before this response. For [alipay off, wechat on, alipay on], the
                    // WeChat row shows and is chosen, then the Alipay row shows while WeChat stays
                    // chosen.
                    if (payType == null) {
                        choosePayType(type.getPay_type());
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    private void choosePayType(String type) {
        payType = type;
        // Each row's mark follows payType, so exactly one row is marked after a choice.
        binding.wechatSelected.setSelected(WECHAT.equals(type));
        binding.aliSelected.setSelected(ALIPAY.equals(type));
    }

    private void pay() {
        if (chosenPlan == null) {
            ToastUtils.show("请选择会员套餐");
            return;
        }
        // Null here means no enabled way has come back and none was tapped.
        if (payType == null) {
            ToastUtils.show("暂无可用的支付方式");
            return;
        }
        // Any other value goes the Alipay way, because payType only ever holds the two constants.
        if (WECHAT.equals(payType)) {
            HttpEngine.pay(chosenPlan.getAmount(), chosenPlan.getVip(), new MyObserver<WeChartPayResponse>() {
                @Override
                public void onSuccess(WeChartPayResponse order) {
                    // The client is checked only once the order is back; without the client no
                    // request is sent.
                    if (!api.isWXAppInstalled()) {
                        ToastUtils.show("您还未安装微信客户端！");
                        return;
                    }
                    PayReq req = new PayReq();
                    req.appId = order.getAppid();
                    req.partnerId = order.getPartnerid();
                    req.prepayId = order.getPrepayid();
                    req.packageValue = order.getPackage_value();
                    req.nonceStr = order.getNoncestr();
                    req.timeStamp = order.getTimestamp();
                    req.sign = order.getSign();
                    api.sendReq(req);
                }
            });
        } else {
            HttpEngine.aliPay(chosenPlan.getAmount(), chosenPlan.getVip(), new MyObserver<AliPayResponse>() {
                @Override
                public void onSuccess(AliPayResponse order) {
                    // The SDK blocks until the payment ends, so it runs off the main thread.
                    new Thread(() -> {
                        // The result map is produced on this worker thread and posted to the UI
                        // thread, because aliPayResult shows toasts and starts the user info
                        // reload.
                        Map<String, String> result = new PayTask(VipCenterActivity.this).payV2(order.getOrder_info(), true);
                        runOnUiThread(() -> aliPayResult(result));
                    }).start();
                }
            });
        }
    }

    private void aliPayResult(Map<String, String> result) {
        // Only a resultStatus of "9000" counts as success; any other status shows the SDK's memo.
        if ("9000".equals(result.get("resultStatus"))) {
            ToastUtils.show("支付成功");
            // Reloads the user info so that the VIP label and the due time refresh.
            getUserInfo();
        } else {
            ToastUtils.show("支付失败: " + result.get("memo"));
        }
    }
}
