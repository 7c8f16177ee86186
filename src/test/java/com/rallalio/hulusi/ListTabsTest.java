/*
 * Tests the paging of the home and courses tabs. Each test makes the tab's second request fail
 * through TestSupport.intercept, then scrolls to trigger load-more, taps the failed footer to
 * retry, and keeps scrolling until load-more ends. It then checks the order of all loaded items
 * and the screen that the first item opens. list() finds the RecyclerView in whichever tab the nav
 * host currently shows.
 */
package com.rallalio.hulusi;

import static com.rallalio.hulusi.TestSupport.intercept;
import static com.rallalio.hulusi.TestSupport.startMain;
import static com.rallalio.hulusi.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rallalio.hulusi.ui.dashboard.DashboardFragment;
import com.rallalio.hulusi.ui.dashboard.LookBean;
import com.rallalio.hulusi.ui.home.HomeBean;
import com.rallalio.hulusi.ui.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListTabsTest {

    /**
     * The primary navigation fragment of the nav host's child manager is the tab on screen.
     */
    private static RecyclerView list(MainActivity activity) {
        Fragment tab = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        return tab.getView().findViewById(R.id.recycleView);
    }

    /**
     * Scrolls to the end until the failed page 2 shows as failed and taps it, then until load-more
     * has ended, then taps the row of item 0 (below the banner).
     */
    private static Intent loadAllThenTapFirst(MainActivity activity, BaseQuickAdapter<?, ?> adapter) {
        RecyclerView list = list(activity);
        // Each round scrolls to the last position to trigger load-more; the loop stops once the
        // failure of page 2 has turned the status to Fail.
        waitFor(() -> {
            list.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail;
        });
        // The last adapter position holds the load-more footer, and tapping it while the status is
        // Fail asks for the page again.
        waitFor(() -> list.findViewHolderForAdapterPosition(adapter.getItemCount() - 1) != null);
        list.findViewHolderForAdapterPosition(adapter.getItemCount() - 1).itemView.performClick();
        // Keeps scrolling until the status is End, which means no pages are left.
        waitFor(() -> {
            list.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End;
        });
        list.scrollToPosition(0);
        // Item 0 sits after the header rows; with one banner header its adapter position is 1.
        waitFor(() -> list.findViewHolderForAdapterPosition(adapter.getHeaderLayoutCount()) != null);
        list.findViewHolderForAdapterPosition(adapter.getHeaderLayoutCount()).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homePagesFillTheListInOrderAndAnItemOpensThePlayScreen() {
        // The second request, page 2, fails as a dropped connection would.
        intercept(HomeFragment.class, 2, (observer, response) -> observer.onError(new IOException("Connection reset")));
        MainActivity activity = startMain();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list(activity).getAdapter();
        Intent play = loadAllThenTapFirst(activity, adapter);
        List<String> titles = new ArrayList<>();
        for (Object item : adapter.getData()) {
            titles.add(((HomeBean.InfoBean.DataBean) item).getTitle());
        }
        // Six videos of class 94 over two pages of four: page 1 set, page 2 appended, then the end.
        assertEquals(Arrays.asList("认识葫芦丝", "持笛姿势", "第一个音", "吐音练习", "月光下的凤尾竹", "竹林深处"), titles);
        // The first home item opens the play screen with its media url and title.
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(TestSupport.backend().getBase() + "/media/1.mp4", play.getStringExtra("path"));
        assertEquals("认识葫芦丝", play.getStringExtra("title"));
    }

    @Test
    public void coursesPagesFillTheListAndAnItemOpensItsCourse() {
        // The second request, page 2, fails as a dropped connection would.
        intercept(DashboardFragment.class, 2, (observer, response) -> observer.onError(new IOException("Connection reset")));
        MainActivity activity = startMain();
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_dashboard);
        // Idles so the navigation transaction runs and the courses tab becomes primary before
        // list() looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list(activity).getAdapter();
        Intent course = loadAllThenTapFirst(activity, adapter);
        List<Integer> ids = new ArrayList<>();
        for (Object item : adapter.getData()) {
            ids.add(((LookBean.DataBean) item).getId());
        }
        // Five courses in id order across the two pages.
        assertEquals(Arrays.asList(101, 102, 103, 104, 105), ids);
        assertEquals(CourseActivity.class.getName(), course.getComponent().getClassName());
        // The first course passes its id and position 0.
        assertEquals(101, course.getIntExtra("id", -1));
        assertEquals(0, course.getIntExtra("position", -1));
    }
}
