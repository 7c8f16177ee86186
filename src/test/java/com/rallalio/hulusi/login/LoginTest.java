/*
 * Tests each login entry point. The account tab's LDialog offers WeChat, QQ and phone. The phone
 * form checks its fields in a fixed order and stores the user on success. A QQ result is handled
 * after the account tab's view has been rebuilt. A WeChat auth response stores the user and posts
 * the login on EventBus, where Posted collects it.
 */
package com.rallalio.hulusi.login;

import static com.rallalio.hulusi.TestSupport.backend;
import static com.rallalio.hulusi.TestSupport.startMain;
import static com.rallalio.hulusi.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.liys.dialoglib.LDialog;
import com.rallalio.hulusi.MainActivity;
import com.rallalio.hulusi.R;
import com.rallalio.hulusi.wxapi.WXEntryActivity;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.util.SPUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    public static class Posted {
        final List<LoginResponse> logins = new ArrayList<>();

        @Subscribe
        public void onLogin(LoginResponse login) {
            logins.add(login);
        }
    }

    /** The account tab, logged out, with its login dialog opened by tapping the header. */
    private static MainActivity openLoginDialog(MainActivity activity) {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_notifications);
        // Idles so the account tab is shown before its header is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.topView).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    /**
     * Taps one choice and checks that the dialog dismisses itself.
     */
    private static void tap(int choice) {
        LDialog dialog = (LDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(choice).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theLoginDialogOffersWeChatQqAndPhone() {
        MainActivity activity = openLoginDialog(startMain());
        // No WeChat client is installed, so a toast appears; phone opens LoginActivity; QQ starts
        // an activity for result with Tencent.REQUEST_LOGIN.
        tap(R.id.wxLogin);
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
        openLoginDialog(activity);
        tap(R.id.phoneLogin);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        openLoginDialog(activity);
        tap(R.id.qqLogin);
        assertEquals(Tencent.REQUEST_LOGIN, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void phoneLoginSaysWhyUntilCodeAndAgreementAreRightThenStoresTheUser() {
        backend();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.phoneEdit);
        EditText code = activity.findViewById(R.id.codeEdit);
        TextView login = activity.findViewById(R.id.loginTv);
        // The form checks the phone first, then the code, then the agreement box, and only then
        // asks the server.
        login.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000002");
        activity.findViewById(R.id.getCodeTv).performClick();
        waitFor(() -> backend().smsCode("13800000002") != null);
        login.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Picks a code that is sure to differ from the stub's: "111111" if the stub holds
        // "000000", otherwise "000000".
        code.setText("000000".equals(backend().smsCode("13800000002")) ? "111111" : "000000");
        login.performClick();
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        // With the box checked the request goes out; the server rejects the wrong code, and no
        // user is stored.
        activity.findViewById(R.id.agreeCheck).performClick();
        login.performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SPUtils.isLogin(activity));

        // The right code finishes the screen and stores the user; for 13800000002 the stub names
        // the user "用户0002".
        code.setText(backend().smsCode("13800000002"));
        login.performClick();
        waitFor(activity::isFinishing);
        assertTrue(SPUtils.isLogin(activity));
        assertEquals("用户0002", SPUtils.getUserName(activity));
    }

    @Test
    public void qqResultLogsInAndTheAccountTabShowsTheUser() {
        MainActivity activity = openLoginDialog(startMain());
        tap(R.id.qqLogin);
        // The account tab's view is destroyed and made again while QQ is open.
        Fragment tab = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // Detaching and attaching rebuilds the tab's view, so the QQ result must reach the new
        // view; tvUserName is looked up only after this.
        tab.getParentFragmentManager().beginTransaction().detach(tab).commitNow();
        tab.getParentFragmentManager().beginTransaction().attach(tab).commitNow();
        Intent answer = new Intent().putExtra(Tencent.KEY_RESPONSE,
                "{\"openid\":\"QQ-OPENID-1\",\"nickname\":\"小葫芦\",\"figureurl_qq_2\":\"\"}");
        // Delivers the QQ answer as the result of the intent the activity started.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, answer);
        TextView name = activity.findViewById(R.id.tvUserName);
        waitFor(() -> "小葫芦".equals(name.getText().toString()));
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SPUtils.isLogin(activity));
    }

    @Test
    public void weChatAuthResultStoresTheUserAndPostsTheLogin() {
        backend();
        // Registered before onResp so the post is caught, and unregistered once the activity
        // finishes so the subscriber does not stay on the default bus.
        Posted subscriber = new Posted();
        List<LoginResponse> posted = subscriber.logins;
        EventBus.getDefault().register(subscriber);
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "WX-CODE-1";
        activity.onResp(resp);
        waitFor(activity::isFinishing);
        EventBus.getDefault().unregister(subscriber);
        // Exactly one login is posted, and its uid and access token match what was saved.
        assertEquals(1, posted.size());
        assertEquals(posted.get(0).getUid(), SPUtils.getUid(activity));
        assertEquals(posted.get(0).getAccess_token(), SPUtils.getAccessToken(activity));
    }
}
