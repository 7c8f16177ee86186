/*
 * Tests the VIP center for a user logged in with loginAs. It shows the plans and both pay ways,
 * and choosing a plan updates the level and the price. Each pay way creates an unpaid order on the
 * stub for the chosen plan and leaves the user without VIP, both locally and on the stub. With
 * both pay types switched off on the stub, paying explains why and creates no order. The view
 * helpers read the activity field, which each test sets before calling them.
 */
package com.rallalio.hulusi;

import static com.rallalio.hulusi.TestSupport.backend;
import static com.rallalio.hulusi.TestSupport.loginAs;
import static com.rallalio.hulusi.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VipCenterTest {
    private VipCenterActivity activity;

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * String.valueOf turns a missing toast into "null", so startsWith can run before any toast
     * appears.
     */
    private void payAndWaitFor(String toast) {
        activity.findViewById(R.id.tvPay).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(toast));
    }

    @Test
    public void vipCenterShowsPlansAndPayWaysAndEachWayOrdersTheChosenPlanUnpaid() {
        StubServer server = backend();
        LoginResponse user = loginAs("13800000005");
        activity = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        RecyclerView plans = activity.findViewById(R.id.recycleView);
        // Waits until the user's level is shown, plan row 1 is laid out and WeChat is selected by
        // default.
        waitFor(() -> text(R.id.tvVipLevel).equals("普通用户") && plans.findViewHolderForAdapterPosition(1) != null
                && activity.findViewById(R.id.wechatSelected).isSelected());
        assertEquals("月度会员", text(R.id.tvRechargeLevel));
        assertTrue(shown(R.id.wechatLayout) && shown(R.id.aliLayout));

        // Row 1 is the yearly plan at ￥98.00.
        plans.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("年度会员", text(R.id.tvRechargeLevel));
        assertEquals("￥98.00", text(R.id.tvWechatAmount));
        int before = server.orders.size();
        // Without a WeChat client installed, the WeChat attempt ends in a toast and Alipay ends in
        // a failure toast; each attempt still records an order.
        payAndWaitFor("您还未安装微信客户端！");
        activity.findViewById(R.id.aliLayout).performClick();
        assertTrue(activity.findViewById(R.id.aliSelected).isSelected());
        assertFalse(activity.findViewById(R.id.wechatSelected).isSelected());
        payAndWaitFor("支付失败");

        // Two new orders in the same sequence, WeChat then Alipay, each for the yearly plan (vip
        // "2"), for this user and unpaid.
        assertEquals(before + 2, server.orders.size());
        String[] ways = {"wechat", "alipay"};
        for (int i = 0; i < 2; i++) {
            Map<String, String> order = server.orders.get(before + i);
            assertEquals("98.00", order.get("amount"));
            assertEquals(ways[i], order.get("pay_type"));
            assertEquals("2", order.get("vip"));
            assertEquals(String.valueOf(user.getUid()), order.get("uid"));
            assertEquals("0", order.get("paid"));
        }
        // Nothing was paid, so the stored user is not VIP and the stub's vipDue stays 0.
        assertFalse(SPUtils.isVip(activity));
        assertEquals(0, server.findUser(user.getUid()).vipDue);
    }

    @Test
    public void payingWhileNoPayWayIsSwitchedOnSaysWhyAndOrdersNothing() {
        StubServer server = backend();
        loginAs("13800000006");
        // Switches both pay types off on the shared stub; the finally block switches them back on
        // so later tests on the same server see them enabled.
        server.setPayTypeStatus("wechat", 0);
        server.setPayTypeStatus("alipay", 0);
        try {
            activity = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
            // Both layouts hidden and a plan level shown means the pay-type answer and the plan
            // answer have both arrived.
            waitFor(() -> !shown(R.id.wechatLayout) && !shown(R.id.aliLayout) && text(R.id.tvRechargeLevel).length() > 0);
            int before = server.orders.size();
            payAndWaitFor("暂无可用的支付方式");
            assertEquals(before, server.orders.size());
        } finally {
            server.setPayTypeStatus("wechat", 1);
            server.setPayTypeStatus("alipay", 1);
        }
    }
}
