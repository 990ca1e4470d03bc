/*
 * Walks the home screen's tab pager across its four tabs, checking that each tab shows the
 * expected fragment and one of its views, and then checks back and tab reselection inside the more
 * tab. The test first sets the three fields from the launched activity; the helpers read those
 * fields, so they must not be called before that. Each step calls settle() before checking what
 * changed.
 */
package tk.misalia.is.teogkaffi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.prinetec.HomeFragment;
import app.prinetec.InfoFragment;
import app.prinetec.PrineTecTabFragment;
import app.prinetec.ProductsTabFragment;
import app.prinetec.RegisterLoyaltyCardFragment;
import app.prinetec.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest extends AppTest {

    /**
     * Set at the start of the test and read by page() and select(), so neither helper can run
     * before the test has assigned them.
     */
    private HomeFragment home;
    private TabLayout tabs;
    private ViewPager pager;

    private Fragment page() {
        // Asks the pager's adapter for the item at the current position; the cast means every
        // position must give a Fragment, or this throws ClassCastException.
        return (Fragment) home.getPagerAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    private void select(int tab) {
        tabs.getTabAt(tab).select();
        settle();
        // Fails here if selecting the tab did not move the pager, before any check on the page's
        // contents.
        assertEquals(tab, pager.getCurrentItem());
    }

    private void shown(Fragment fragment, int id) {
        // isShown() is true only if the view and every ancestor are visible, so a page hidden
        // behind another fails; a missing id throws NullPointerException instead.
        assertTrue(fragment.requireView().findViewById(id).isShown());
    }

    @Test
    public void tabsShowTheirPagesAndBackWalksBack() {
        launch();
        // If no fragment has this tag, the cast passes null and the next line throws.
        home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        tabs = home.requireView().findViewById(R.id.tabLayout);
        pager = home.requireView().findViewById(R.id.viewPager);

        // a card that isn't registered opens on the card page
        assertEquals(1, pager.getCurrentItem());
        assertTrue(page() instanceof RegisterLoyaltyCardFragment);
        shown(page(), R.id.register);

        select(0);
        assertTrue(page() instanceof ProductsTabFragment);
        shown(page(), R.id.recycler);
        select(2);
        assertTrue(page() instanceof PrineTecTabFragment);
        shown(page(), R.id.viewPager);
        select(3);
        // The cast also checks that tab 3 holds an InfoFragment.
        InfoFragment info = (InfoFragment) page();
        shown(info, R.id.onlineShop);

        // back from a child page returns to the menu
        info.requireView().findViewById(R.id.settings).performClick();
        settle();
        // The settings page is added to the info fragment's child manager, so it is looked up
        // there and not in the activity's manager.
        assertTrue(info.getChildFragmentManager().findFragmentByTag("SettingsFragment").isVisible());
        activity.onBackPressed();
        settle();
        // No back-stack entries left means back removed the settings page instead of leaving the
        // tab.
        assertEquals(0, info.getChildFragmentManager().getBackStackEntryCount());
        shown(info, R.id.onlineShop);

        // reselecting the tab pops its own pages
        info.requireView().findViewById(R.id.settings).performClick();
        settle();
        assertTrue(info.getChildFragmentManager().findFragmentByTag("SettingsFragment") instanceof SettingsFragment);
        // Tab 3 is already selected, so this is a reselection; select() is not used because the
        // pager does not move.
        tabs.getTabAt(3).select();
        settle();
        assertEquals(0, info.getChildFragmentManager().getBackStackEntryCount());

        // back on the first page leaves the app for the launcher
        select(0);
        activity.onBackPressed();
        // Returns the next intent the activity started; if none was started, it is null and the
        // next line throws.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, next.getAction());
        assertTrue(next.hasCategory(Intent.CATEGORY_HOME));
    }
}
