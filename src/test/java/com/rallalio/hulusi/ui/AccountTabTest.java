/*
 * Drives MainActivity's account tab under Robolectric against the stub backend, first logged out
 * and then as a signed-in user whose VIP state the test sets on the server. Every click goes
 * through click(), which idles the main looper so that posted work, such as started activities and
 * dialogs, is done before the next assertion. Sign-out and account deletion raise the same tagged
 * dialog fragment, which confirm() checks and accepts. The second test writes a fake APK whose
 * signing block names a channel and points the application at it before MainActivity starts.
 */
package com.rallalio.hulusi.ui;

import static com.rallalio.hulusi.TestSupport.backend;
import static com.rallalio.hulusi.TestSupport.intercept;
import static com.rallalio.hulusi.TestSupport.loginAs;
import static com.rallalio.hulusi.TestSupport.startMain;
import static com.rallalio.hulusi.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.liys.dialoglib.LDialog;
import com.rallalio.hulusi.MainActivity;
import com.rallalio.hulusi.R;
import com.rallalio.hulusi.VipCenterActivity;
import com.rallalio.hulusi.ui.notifications.NotificationsFragment;
import com.rallalio.hulusi.util.AppUtil;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountTabTest {
    private MainActivity activity;

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void confirm(String question) {
        // The dialog is a child of the nav host's fragment, and both sign-out and account deletion
        // tag it "loginOut".
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main).getChildFragmentManager().findFragmentByTag("loginOut");
        assertEquals(question, ((TextView) dialog.getDialog().findViewById(R.id.tvContent)).getText());
        dialog.getDialog().findViewById(R.id.sureButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void accountTabControlsWorkLoggedOutAndIn() {
        backend();
        // Set before setup() so that the activity is created with the first-open flag already
        // false.
        SPUtils.setIsFirstOpen(RuntimeEnvironment.getApplication(), false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_notifications);
        waitFor(() -> text(R.id.customerTv).equals("QQ:800012345"));
        assertEquals("V23.07.07", text(R.id.versionTv));
        assertEquals("未登录", text(R.id.tvUserName));
        assertEquals(View.GONE, activity.findViewById(R.id.tuiJianLayout).getVisibility());
        Intent[] page = new Intent[1];
        // A click made before the agreement links have arrived starts a page whose url extra is
        // null, so each poll clicks again until a page carries the url.
        waitFor(() -> {
            click(R.id.proviceLayout);
            page[0] = shadowOf(activity).getNextStartedActivity();
            return page[0].getStringExtra("url") != null;
        });
        assertEquals(backend().getBase() + "/h5/privacy-policy.html", page[0].getStringExtra("url"));
        click(R.id.customerLayout);
        assertEquals(backend().getBase() + "/h5/user-agreement.html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        click(R.id.vipRemoveAd);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LDialog && ShadowDialog.getLatestDialog().isShowing());
        // Dismissed so that it does not stay open over the signed-in steps.
        ShadowDialog.getLatestDialog().dismiss();

        LoginResponse user = loginAs("13800000003");
        click(R.id.imgSlide);
        assertEquals("non-VIP: the ad switch opens the VIP center", VipCenterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The tap only opened the VIP center and left the saved ad flag unchanged.
        assertTrue(SPUtils.isAdShow(activity));
        // Thirty days sets vipDue to the current time in seconds plus 2,592,000. The pause and
        // resume that follow give the tab its chance to refresh, and the next assertions wait for
        // that.
        backend().setVip(user.getUid(), 30);
        SPUtils.setAdShow(activity, false);
        controller.pause().resume();
        assertEquals("用户0003", text(R.id.tvUserName));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loginOutLayout).getVisibility());
        waitFor(() -> activity.findViewById(R.id.tvExpiresTime).getVisibility() == View.VISIBLE);
        assertEquals(AppUtil.formatTime(backend().findUser(user.getUid()).vipDue) + "到期", text(R.id.tvExpiresTime));
        assertTrue(SPUtils.isVip(activity));
        click(R.id.imgSlide);
        assertTrue("one tap from a saved off turns ads on", SPUtils.isAdShow(activity));

        click(R.id.contactService);
        // The number is copied without the "QQ:" that customerTv shows, and the same tap vibrates
        // for 200 ms.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("800012345", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(200, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        click(R.id.loginOutLayout);
        confirm("确认退出登陆?");
        assertFalse(SPUtils.isLogin(activity));
        assertEquals("未登录", text(R.id.tvUserName));

        loginAs("13800000003");
        click(R.id.zhuxiaozhanghao);
        confirm("确认注销账号?");
        assertFalse(SPUtils.isLogin(activity));
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());

        // The screen turns while the tab's user info is on its way: the answer reaches the old tab.
        loginAs("13800000003");
        List<Runnable> held = new ArrayList<>();
        // The callback stores a runnable that delivers the answer to the observer, without passing
        // the answer on, so the delivery can run after the fragment is gone.
        intercept(NotificationsFragment.class, 1, (observer, answer) -> held.add(() -> observer.onNext(answer)));
        controller.pause().resume();
        // recreate() replaces the activity and its tab while the answer is held, and running the
        // runnable afterwards hands the answer to the observer of the old tab. Nothing is
        // asserted, so the test fails only if that delivery throws.
        controller.recreate();
        waitFor(() -> !held.isEmpty());
        held.get(0).run();
    }

    /** An APK whose signing block carries the channel, as the Walle packer writes it. */
    private static String apkWithChannel(String channel) throws IOException {
        // For "oppo" the value {"channel":"oppo"} is 18 bytes, so blockSize is 54 and the file is
        // 84 bytes.
        byte[] value = ("{\"channel\":\"" + channel + "\"}").getBytes(StandardCharsets.UTF_8);
        // blockSize counts everything after the leading size field: the pair's 8-byte length, its
        // 4-byte ID, the value, the trailing 8-byte size and the 16-byte magic.
        int blockSize = 8 + 4 + value.length + 8 + 16;
        // Little-endian, as the ZIP and signing-block formats require. The extra 8 is the leading
        // size field, and the 22 is an end-of-central-directory record with no comment.
        ByteBuffer apk = ByteBuffer.allocate(8 + blockSize + 22).order(ByteOrder.LITTLE_ENDIAN);
        apk.putLong(blockSize).putLong(4 + value.length).putInt(0x71777777).put(value).putLong(blockSize)
                .put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        // The signing block must end where the central directory starts. The directory here is
        // empty, so its offset is where the end record begins, 62 for "oppo".
        int centralDirectory = apk.position();
        // The fields are the ZIP end-of-central-directory signature, two zero disk numbers packed
        // in one int, entry counts 0 and 0, directory size 0, the directory offset and a comment
        // length of 0.
        apk.putInt(0x06054b50).putInt(0).putShort((short) 0).putShort((short) 0).putInt(0).putInt(centralDirectory).putShort((short) 0);
        File file = File.createTempFile("channel", ".apk");
        Files.write(file.toPath(), apk.array());
        return file.getPath();
    }

    @Test
    public void theOppoChannelShowsTheRecommendationSwitch() throws IOException {
        // Set before startMain so that the activity started afterwards reads the channel from this
        // file.
        RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir = apkWithChannel("oppo");
        loginAs("13800000007");
        // Saved off first so that the tap below starts from a known state.
        SPUtils.setTuiJianShow(RuntimeEnvironment.getApplication(), false);
        activity = startMain();
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_notifications);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tuiJianLayout).getVisibility());
        click(R.id.tuiJianSlide);
        assertTrue("one tap from a saved off turns recommendations on", SPUtils.isTuiJianShow(activity));
    }
}
