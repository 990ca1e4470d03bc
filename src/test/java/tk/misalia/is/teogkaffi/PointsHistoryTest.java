package tk.misalia.is.teogkaffi;

import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import app.prinetec.LoyaltyCardTabFragment;
import app.prinetec.LoyaltyCardTabPointsFragment;
import tk.misalia.is.teogkaffi.backend.BackendServer;
import tk.misalia.is.teogkaffi.realmDb.TKShopifyMetafield;

/** J9: tapping the points on the card tab lists the card's transactions by coffee house. */
@RunWith(RobolectricTestRunner.class)
public class PointsHistoryTest extends AppTest {

    @Test
    public void historyListsTransactionsByCoffeeHouse() {
        // The image store keeps the houses' images on external storage, as a phone has it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BackendServer.Account account = registerMember(0);
        // Store 12 is the second id in Laugavegur's store_id "11,12"; 21 is Smáralind's.
        server.addTransaction(account.accountId, 12, 5, "2024-03-05T10:15:00");
        server.addTransaction(account.accountId, 21, 3, "2024-04-17T16:40:00");
        // Store 99 is listed by a house's metafield whose product is not stored.
        server.addTransaction(account.accountId, 99, 2, "2024-05-02T09:00:00");
        launch();
        Realm.getDefaultInstance().executeTransaction(realm -> {
            TKShopifyMetafield field = new TKShopifyMetafield();
            field.key = "store_id";
            field.value = "99";
            field.ownerId = "404";
            realm.copyToRealm(field);
        });
        selectTab(1);
        LoyaltyCardTabFragment tab = homePage(LoyaltyCardTabFragment.class);
        tab.requireView().findViewById(R.id.loyaltyPointsContainer).performClick();
        settle();
        View page = tab.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LoyaltyCardTabPointsFragment).findFirst().get().requireView();
        assertEquals(View.GONE, page.findViewById(R.id.noTransfers).getVisibility());
        RecyclerView list = page.findViewById(R.id.gridView);
        assertEquals(3, list.getChildCount());
        assertRow(list.getChildAt(0), "Kaffihúsið Laugavegi", "05/03/2024", "+5");
        assertRow(list.getChildAt(1), "Kaffihúsið Smáralind", "17/04/2024", "+3");
        assertRow(list.getChildAt(2), activity.getString(R.string.app_name), "02/05/2024", "+2");
        // Each row shows its house's image from the image store.
        waitFor(() -> icon(list.getChildAt(0)) != null && icon(list.getChildAt(1)) != null);
    }

    private static Object icon(View row) {
        return ((ImageView) row.findViewById(R.id.locationIcon)).getDrawable();
    }

    private static void assertRow(View row, String title, String date, String points) {
        assertEquals(title, ((TextView) row.findViewById(R.id.itemTitle)).getText().toString());
        assertEquals(date, ((TextView) row.findViewById(R.id.itemDate)).getText().toString());
        assertEquals(points, ((TextView) row.findViewById(R.id.itemPoints)).getText().toString());
    }
}
