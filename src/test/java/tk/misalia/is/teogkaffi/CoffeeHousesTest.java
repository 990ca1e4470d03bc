/*
 * Drives the coffee-houses tab from start to the map. The test selects home tab 2, answers the
 * location permission request, simulates a GPS position, then checks the list's first row, that
 * house's page and the Google map in PrineTecGpsFragment. Every step is followed by settle(), so
 * the app's requests and posted messages finish before anything is asserted.
 */
package tk.misalia.is.teogkaffi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.prinetec.HomeFragment;
import app.prinetec.PrineTecGpsFragment;
import app.prinetec.PrineTecTabFragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Job: find coffee houses: the list by distance, a coffee house's page, the map. */
@RunWith(RobolectricTestRunner.class)
public class CoffeeHousesTest extends AppTest {

    @Test
    public void nearestHouseFirstThenItsPageThenTheMap() {
        launch();
        // The home screen is found by its fragment tag; its own tab layout switches to coffee
        // houses.
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        ((TabLayout) home.requireView().findViewById(R.id.tabLayout)).getTabAt(2).select();
        settle();

        // Allow location when asked, then the device gets a fix a few hundred metres from Smáralind.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The permission request must already be pending once the tab is shown; it is answered as
        // the system would.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        // The position is 0.0027° of latitude north of the house's map centre asserted below, on
        // the same longitude, which is about 300 m and is shown as 301 m.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(64.1040);
        here.setLongitude(-21.8841);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        settle();

        PrineTecTabFragment tab = null;
        // The list's fragment is found by type among the home screen's children, so its position
        // in the list of fragments does not matter.
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof PrineTecTabFragment) tab = (PrineTecTabFragment) f;
        }
        assertNotNull(tab);
        RecyclerView list = tab.requireView().findViewById(R.id.recycler);
        // Three houses in the list, matching the three markers checked on the map.
        assertEquals(3, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        List<String> row = visibleTexts(first);
        // The row's first shown text is the house name, so the list is sorted with the nearest
        // house first.
        assertEquals("Kaffihúsið Smáralind", row.get(0));
        assertEquals("301 m", ((TextView) first.findViewById(R.id.prineTecDistance)).getText().toString());

        // Its page: address and phone.
        first.findViewById(R.id.prineTecItemContainer).performClick();
        settle();
        // The page's texts come only from the detail container, so list rows cannot satisfy these
        // checks.
        String page = String.join("\n", visibleTexts(tab.requireView().findViewById(R.id.coffeHouseFragmentContainer)));
        assertTrue(page, page.contains("Hagasmári 1"));
        assertTrue(page, page.contains("5551102"));
        assertTrue(page, page.contains("301 m"));

        // "Find" shows the map, centred on the house, with a marker for each house.
        tab.requireView().findViewById(R.id.findPrineTec).performClick();
        settle();
        // The pager's current fragment is the map once "Find" has been tapped.
        PrineTecGpsFragment map = (PrineTecGpsFragment) tab.getPagerAdapter().getCurrentFragment();
        assertNotNull(map.getGoogleMap());
        LatLng target = map.getGoogleMap().getCameraPosition().target;
        // The camera is centred on the chosen house, not on the device.
        assertEquals(64.1013, target.latitude, 1e-6);
        assertEquals(-21.8841, target.longitude, 1e-6);
        assertEquals(3, map.getGoogleMap().getMarkers().size());

        // Back to the list and to the map tab again: a new map, at the device, with the markers.
        TabLayout tabs = tab.requireView().findViewById(R.id.tabLayout);
        // Leaving for the list and coming back gives a new map fragment, so map is looked up
        // again.
        tabs.getTabAt(0).select();
        settle();
        tabs.getTabAt(1).select();
        settle();
        map = (PrineTecGpsFragment) tab.getPagerAdapter().getCurrentFragment();
        // The new map is centred on the device's latitude, 64.1040, not on the house.
        assertEquals(64.1040, map.getGoogleMap().getCameraPosition().target.latitude, 1e-6);
        assertEquals(3, map.getGoogleMap().getMarkers().size());
    }
}
