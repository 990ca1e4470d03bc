/*
 * Seeds a member whose card has one purchase, launches the app and unregisters the card from
 * settings. It then checks Realm, the pages shown and later network use. Points on the info page
 * are read before and after. The request log is counted across a pause and resume to show that no
 * fetch is made for a card that is gone.
 */
package tk.misalia.is.teogkaffi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.prinetec.InfoFragment;
import app.prinetec.LoyaltyCardTabFragment;
import app.prinetec.RegisterLoyaltyCardFragment;
import tk.misalia.is.teogkaffi.backend.BackendServer;
import tk.misalia.is.teogkaffi.realmDb.LoyaltyCard;
import tk.misalia.is.teogkaffi.realmDb.Transactions;

/** J12: settings unregisters the card, and the app goes on as one without a card. */
@RunWith(RobolectricTestRunner.class)
public class UnregisterCardTest extends AppTest {

    @Test
    public void unregisterCardPutsTheRegisterPageBack() {
        BackendServer.Account account = registerMember(40);
        // A purchase of 4 on the balance of 40 makes the server report 44, which is the figure the
        // info page shows below.
        server.addTransaction(account.accountId, 21, 4, "2024-04-17T16:40:00");
        launch();
        // The purchase reached Realm at launch, so the zero count after unregistering shows that
        // it was removed.
        assertEquals(1, Realm.getDefaultInstance().where(Transactions.class).findAll().size());
        selectTab(3);
        InfoFragment info = homePage(InfoFragment.class);
        assertEquals("44", text(info.requireView(), R.id.infoLoyaltyPoints));

        click(R.id.settings);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.unregisterLoyalty).getVisibility());
        click(R.id.unregisterLoyalty);
        assertEquals("Korti eytt", text(activity.findViewById(android.R.id.content), R.id.messageText));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.messageText).getVisibility());
        // Moves the clock 1250 ms on, past the message, before the page checks run.
        advance(1250);

        assertEquals(1, currentTab());
        assertNotNull(homePage(RegisterLoyaltyCardFragment.class));
        assertNull(homePage(LoyaltyCardTabFragment.class));
        assertEquals(View.GONE, activity.findViewById(R.id.messageOverlay).getVisibility());
        // One card row stays, as at start: not registered.
        assertEquals(1, Realm.getDefaultInstance().where(LoyaltyCard.class).findAll().size());
        assertFalse(Realm.getDefaultInstance().where(LoyaltyCard.class).findFirst().getRegistered());
        assertEquals(0, Realm.getDefaultInstance().where(Transactions.class).findAll().size());
        // The more menu is back, and shows the points of no card.
        assertEquals(0, info.getChildFragmentManager().getBackStackEntryCount());
        assertEquals("0", text(info.requireView(), R.id.infoLoyaltyPoints));

        // The app goes on without a card: a pause and resume asks for no points.
        long fetches = server.requests().stream().filter(r -> r.contains("/points/account/")).count();
        controller.pause().resume();
        settle();
        assertEquals(fetches, server.requests().stream().filter(r -> r.contains("/points/account/")).count());
        assertNotNull(homePage(RegisterLoyaltyCardFragment.class).getView());
    }

    /**
     * Reads from the given root, so both the activity's content view and the info page's own view
     * can be searched.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
