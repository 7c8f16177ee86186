/*
 * Checks that the application object is shared by the app and library accessors, and that the
 * bottom navigation's three tabs keep their fragment instances and views across switches. Tabs are
 * hidden rather than destroyed, which a marker view added to the home tab's view tree proves. Also
 * checks the exit flow: one back press shows a hint, and a second press within two seconds
 * finishes the activity.
 */
package com.rallalio.hulusi;

import static com.rallalio.hulusi.TestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rallalio.hulusi.ui.dashboard.DashboardFragment;
import com.rallalio.hulusi.ui.home.HomeFragment;
import com.rallalio.hulusi.ui.notifications.NotificationsFragment;
import com.rallalio.mylibrary.MyLibraryApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTabsAndEachTabKeepsItsFragmentAndState() {
        assertSame(RuntimeEnvironment.getApplication(), App.getInstance());
        assertSame(App.getInstance(), MyLibraryApp.getApplication());
        MainActivity activity = startMain();
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        assertEquals(3, nav.getMenu().size());
        // Tab fragments live in the nav host's child fragment manager, not the activity's.
        FragmentManager tabs = activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main).getChildFragmentManager();
        Fragment home = tabs.getPrimaryNavigationFragment();
        assertTrue(home instanceof HomeFragment);
        // State the user leaves in the tab: a view that only the same view tree still holds.
        EditText marker = new EditText(activity);
        marker.setText("kept");
        ((android.view.ViewGroup) home.getView()).addView(marker);

        // Switching away hides the home fragment instead of removing it.
        nav.setSelectedItemId(R.id.navigation_dashboard);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dashboard = tabs.getPrimaryNavigationFragment();
        assertTrue(dashboard instanceof DashboardFragment);
        assertTrue(home.isHidden());
        nav.setSelectedItemId(R.id.navigation_notifications);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tabs.getPrimaryNavigationFragment() instanceof NotificationsFragment);

        nav.setSelectedItemId(R.id.navigation_home);
        shadowOf(Looper.getMainLooper()).idle();
        // The same fragment returns with the marker still in its own view tree, which holds only
        // if that view was never rebuilt.
        assertSame(home, tabs.getPrimaryNavigationFragment());
        assertFalse(home.isHidden());
        assertEquals("kept", marker.getText().toString());
        assertSame(home.getView(), marker.getParent());
        nav.setSelectedItemId(R.id.navigation_dashboard);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(dashboard, tabs.getPrimaryNavigationFragment());
        // Exactly three fragments means each tab was created once and reused on every later
        // selection.
        assertEquals(3, tabs.getFragments().size());
    }

    @Test
    public void backShowsTheHintFirstAndFinishesOnASecondBackWithinTwoSeconds() throws InterruptedException {
        MainActivity activity = startMain();
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.exit_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Sleeps 2.1 s of real time so the next press falls outside the two-second window. That
        // press only shows the hint again, and the immediate press after it finishes the activity.
        Thread.sleep(2100);
        activity.onBackPressed();
        assertFalse("a back after 2 s only hints again", activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
