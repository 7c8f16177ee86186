/*
 * Tests the course screen's video list and player, the gate on paid lessons by login and VIP
 * state, and the standalone play screen. Before each test the network is connected Wi-Fi and
 * ShadowMediaPlayer knows the stub's video urls, so a VideoView can prepare and reach
 * STATE_PLAYING. Leaving either screen goes through a confirmation dialog tagged "aa", which
 * backThen opens with a back press and answers. Paid-lesson checks log in through
 * TestSupport.loginAs and change the user's VIP state on the stub between taps.
 */
package com.rallalio.hulusi;

import static com.rallalio.hulusi.TestSupport.backend;
import static com.rallalio.hulusi.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.liys.dialoglib.LDialog;
import com.rallalio.hulusi.adapter.CourseAdapter;
import com.rallalio.hulusi.ui.home.HomeBean;
import com.rallalio.mylibrary.bean.LoginResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class CourseAndPlayTest {

    @Before
    public void wifiAndPlayableMedia() {
        // On a mobile network the player asks before it plays; on Wi-Fi it starts.
        TestSupport.setNetwork(ConnectivityManager.TYPE_WIFI, true);
        // Lesson 13 runs longer, so the player's duration tells which video it holds.
        for (String id : new String[]{"11", "12", "13", "1"}) {
            // The data source must match the url the app plays exactly. Durations are in
            // milliseconds: 90 000 for id 13 and 60 000 for the others. The second argument, a
            // preparation delay of 0, lets the player prepare at once.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend().getBase() + "/media/" + id + ".mp4"),
                    new ShadowMediaPlayer.MediaInfo(id.equals("13") ? 90_000 : 60_000, 0));
        }
    }

    /** Presses back, then the given button of the CustomerDialog that back opened. */
    private static void backThen(AppCompatActivity activity, int button) {
        activity.onBackPressed();
        // Idles so the dialog fragment's commit runs before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("aa");
        assertTrue(dialog.getDialog().isShowing());
        dialog.getDialog().findViewById(button).performClick();
        // Idles again so the button's effect, a dismiss or a finish, is applied before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Course 101 with the extras that the courses tab gives it. */
    private static CourseActivity openCourse(int position) {
        // With the same id, position 0 gives the free list in the first test and position 1 a
        // lesson marked VIP in the second.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class)
                .putExtra("id", 101).putExtra("position", position);
        return Robolectric.buildActivity(CourseActivity.class, intent).setup().get();
    }

    @Test
    public void courseOpenedAtPositionZeroListsItsVideosAndPlaysTheTappedOne() {
        CourseActivity activity = openCourse(0);
        RecyclerView list = activity.findViewById(R.id.recycleView);
        CourseAdapter adapter = (CourseAdapter) list.getAdapter();
        // findViewHolderForAdapterPosition stays null until row 1 has been laid out, so the wait
        // covers both the data and the layout.
        waitFor(() -> adapter.getData().size() == 3 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("入门 第二课", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvTitle)).getText());

        // After the tap only item 1 is flagged as playing, as the three asserts check.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        List<HomeBean.InfoBean.DataBean> data = adapter.getData();
        assertFalse(data.get(0).isPlaying());
        assertTrue(data.get(1).isPlaying());
        assertFalse(data.get(2).isPlaying());
        VideoView player = activity.findViewById(R.id.videoPlayer);
        waitFor(() -> player.getCurrentPlayState() == VideoView.STATE_PLAYING);
        // Pausing first means the next wait can succeed only after the newly tapped video starts,
        // and a duration of 90 000 ms matches only the lesson 13 media.
        player.pause();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> player.getCurrentPlayState() == VideoView.STATE_PLAYING && player.getDuration() == 90_000);

        // Cancel keeps the screen open; sure finishes it.
        backThen(activity, R.id.cancelButton);
        assertFalse(activity.isFinishing());
        backThen(activity, R.id.sureButton);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPaidCourseAsksLoggedOutUsersToLogInSendsNonVipToTheVipCenterAndPlaysForVip() {
        CourseActivity activity = openCourse(1);
        RecyclerView list = activity.findViewById(R.id.recycleView);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View vipMark = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.vipIcon);
        assertEquals(View.VISIBLE, vipMark.getVisibility());

        // While logged out, tapping the VIP lesson shows an LDialog prompt. It is dismissed so the
        // next taps start from a clear screen.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // A logged-in user without VIP is sent to VipCenterActivity instead of playing.
        LoginResponse user = TestSupport.loginAs("13800000004");
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(VipCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // After the stub grants VIP, logging in again stores the refreshed user, so the same tap
        // now marks the item as playing and the player starts.
        backend().setVip(user.getUid(), 30);
        TestSupport.loginAs("13800000004");
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(((CourseAdapter) list.getAdapter()).getData().get(0).isPlaying());
        VideoView player = activity.findViewById(R.id.videoPlayer);
        waitFor(() -> player.getCurrentPlayState() == VideoView.STATE_PLAYING);
    }

    @Test
    public void playScreenPlaysItsUrlWithItsTitleAndAsksBeforeLeaving() {
        // The play screen reads the "path" and "title" extras; the media info for this url was set
        // in the setup method.
        String url = backend().getBase() + "/media/1.mp4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class)
                .putExtra("path", url).putExtra("title", "认识葫芦丝");
        PlayVideoActivity activity = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
        assertEquals("认识葫芦丝", ((TextView) activity.findViewById(R.id.title)).getText());
        VideoView player = activity.findViewById(R.id.videoPlayer);
        waitFor(() -> player.getCurrentPlayState() == VideoView.STATE_PLAYING);

        // The back image opens the same "aa" dialog as a back press. The dialog is 300dp wide,
        // within one pixel; cancel keeps the screen, and back plus sure finishes it.
        activity.findViewById(R.id.imgBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("aa");
        assertTrue(dialog.getDialog().isShowing());
        assertEquals("the layout's 300dp", 300 * activity.getResources().getDisplayMetrics().density,
                dialog.getDialog().getWindow().getAttributes().width, 1);
        dialog.getDialog().findViewById(R.id.cancelButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        backThen(activity, R.id.sureButton);
        assertTrue(activity.isFinishing());
    }
}
