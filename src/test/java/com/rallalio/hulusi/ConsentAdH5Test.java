/*
 * Robolectric tests against the shared stub backend for the first-launch consent dialog, the
 * launch ad and the web page screen. The consent tests turn the ad flag off, then find the dialog
 * by its "dialog" tag and drive its links, its agree and decline buttons and the stored first-open
 * flag. The ad test reads the stub's ad reports relative to a count taken at its start, because
 * the server is shared and keeps reports from earlier tests. The page test builds H5Activity
 * straight from an intent carrying a title and a url.
 */
package com.rallalio.hulusi;

import static com.rallalio.hulusi.TestSupport.backend;
import static com.rallalio.hulusi.TestSupport.startMain;
import static com.rallalio.hulusi.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ConsentAdH5Test {

    /**
     * Idles the main looper so a dialog shown through a posted fragment transaction is attached
     * before the lookup; a null result means no fragment has the "dialog" tag, which later asserts
     * use to show the dialog is gone.
     */
    private static DialogFragment consent(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    @Test
    public void firstLaunchAsksConsentWhoseLinksOpenTheAgreementsAndAgreeingEndsIt() {
        backend();
        // With the ad flag off no advertising request is sent (the third test checks this), so
        // only the consent dialog is on screen.
        SPUtils.setAdShow(RuntimeEnvironment.getApplication(), false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DialogFragment dialog = consent(activity);
        assertFalse(dialog.isCancelable());
        // Compared with a tolerance of one pixel; at density 2.0 the expected width is 600 px.
        assertEquals("the layout's 300dp", 300 * activity.getResources().getDisplayMetrics().density,
                dialog.getDialog().getWindow().getAttributes().width, 1);
        TextView text = dialog.getDialog().findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        Intent[] page = new Intent[1];
        // Clicks the privacy link again on each round until the intent it started carries a url,
        // so the check passes only once the link has a target to open.
        waitFor(() -> {
            links[1].onClick(text);
            page[0] = shadowOf(activity).getNextStartedActivity();
            return page[0].getStringExtra("url") != null;
        });
        assertEquals(H5Activity.class.getName(), page[0].getComponent().getClassName());
        assertEquals("隐私协议", page[0].getStringExtra("title"));
        assertEquals(backend().getBase() + "/h5/privacy-policy.html", page[0].getStringExtra("url"));

        // The type argument is ignored when disconnected, because no active network is set at all;
        // the link then shows a toast and starts nothing.
        TestSupport.setNetwork(ConnectivityManager.TYPE_WIFI, false);
        links[0].onClick(text);
        assertEquals("请确认网络连接", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Agreeing clears the stored first-open flag, removes the dialog and keeps the activity
        // alive; a second MainActivity built afterwards reads the flag again and shows no dialog.
        dialog.getDialog().findViewById(R.id.tv_sure).performClick();
        assertFalse(SPUtils.getIsFirstOpen(activity));
        assertNull(consent(activity));
        assertFalse(activity.isFinishing());
        assertNull(consent(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    @Test
    public void decliningConsentFinishesAndAsksAgainNextTime() {
        backend();
        SPUtils.setAdShow(RuntimeEnvironment.getApplication(), false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Declining finishes the activity and leaves the first-open flag set, so the next launch
        // asks again.
        consent(activity).getDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(SPUtils.getIsFirstOpen(activity));
    }

    @Test
    public void theAdShowsItsImageReportsShowAndTapOpensItsLinkAndCloses() {
        StubServer server = backend();
        // For example, with 3 reports already stored, the show report lands at index 3 and the
        // click report at index 4.
        int reports = server.adReports.size();
        MainActivity activity = startMain();
        View root = activity.getWindow().getDecorView();
        // Waits for the ad view, a loaded drawable in it and exactly one new report.
        waitFor(() -> root.findViewById(R.id.adImage) != null
                && ((ImageView) root.findViewById(R.id.adImage)).getDrawable() != null && server.adReports.size() == reports + 1);
        Map<String, String> shown = server.adReports.get(reports);
        // Type "1" marks the show report and "2" the click report, and each one carries the device
        // fields from Build.
        assertEquals("1", shown.get("type"));
        assertEquals(Build.MODEL, shown.get("model"));
        assertEquals(Build.BRAND, shown.get("brand"));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), shown.get("sdkInt"));
        assertEquals(Build.VERSION.RELEASE, shown.get("release"));

        root.findViewById(R.id.adImage).performClick();
        waitFor(() -> server.adReports.size() == reports + 2);
        assertEquals("2", server.adReports.get(reports + 1).get("type"));
        assertEquals(server.getBase() + "/h5/ad.html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        // Tapping through also removes the ad view from the tree.
        assertNull(root.findViewById(R.id.adImage));

        // A second start shows the ad again, and its close button removes it without opening the
        // link.
        View secondRoot = startMain().getWindow().getDecorView();
        waitFor(() -> secondRoot.findViewById(R.id.adClose) != null);
        secondRoot.findViewById(R.id.adClose).performClick();
        assertNull(secondRoot.findViewById(R.id.adImage));

        SPUtils.setAdShow(activity, false);
        // Only paths recorded after this count are checked, so requests left over from the earlier
        // starts cannot affect the result.
        int asked = server.paths.size();
        View thirdRoot = startMain().getWindow().getDecorView();
        // The start's own requests, get-agreement and the home list, have been answered.
        BaseQuickAdapter<?, ?> home = (BaseQuickAdapter<?, ?>) ((RecyclerView) thirdRoot.findViewById(R.id.recycleView)).getAdapter();
        // Waiting for the list data and the get-agreement request means the absence of an
        // advertising request is checked after the start's own requests have gone out.
        waitFor(() -> !home.getData().isEmpty() && server.paths.subList(asked, server.paths.size()).contains("/api/v1/get-agreement"));
        assertNull(thirdRoot.findViewById(R.id.adImage));
        assertFalse(server.paths.subList(asked, server.paths.size()).contains("/api/v1/advertising"));
    }

    @Test
    public void h5PageShowsItsTitleAndLoadsItsUrl() {
        String url = backend().getBase() + "/h5/user-agreement.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra("title", "用户协议").putExtra("url", url);
        // setup() runs create, start and resume, so the title is set and the WebView has loaded
        // its url before the asserts.
        H5Activity page = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tvTitle)).getText());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        // The back image finishes the page.
        page.findViewById(R.id.imgBack).performClick();
        assertTrue(page.isFinishing());
    }
}
