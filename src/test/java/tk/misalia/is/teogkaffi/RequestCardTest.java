/*
 * After signing up, each test either requests a new loyalty card or enters a card number to
 * connect. A request shows a success message; after the clock moves on 1300 ms, the stored card is
 * registered with the number the server holds for the signed-up account, and its barcode and the
 * home tabs are visible. A number one digit shorter than a 13-digit EAN-13 is refused with an
 * error and no points-account request. A number the server knows connects, with that account's 75
 * points.
 */
package tk.misalia.is.teogkaffi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tk.misalia.is.teogkaffi.backend.BackendServer;
import tk.misalia.is.teogkaffi.realmDb.LoyaltyCard;

/** J6 after sign-up: get a new loyalty card, or connect an existing one by its number. */
@RunWith(RobolectricTestRunner.class)
public class RequestCardTest extends AppTest {

    @Test
    public void requestedCardIsRegisteredAndShown() {
        launch();
        signUp(R.id.register, "5551234", "1203894599");
        click(R.id.requestCard);

        assertEquals(activity.getString(R.string.request_loyalty_card_register_card_success), text(R.id.messageText));
        // The success message is checked first; the card screen is checked only after the clock
        // moves on.
        advance(1300);

        // The server's account is looked up by the same second argument given to signUp.
        String cardNumber = server.accountOf("1203894599").cardNumber;
        LoyaltyCard card = Realm.getDefaultInstance().where(LoyaltyCard.class).findFirst();
        assertTrue(card.getRegistered());
        assertEquals(cardNumber, card.getCardNumber());
        assertEquals(cardNumber, text(R.id.barcodeText));
        assertNotNull("the card's barcode", ((ImageView) activity.findViewById(R.id.barcode)).getDrawable());
        assertEquals(View.VISIBLE, homeTabs().getVisibility());
    }

    @Test
    public void aShortNumberShowsItsMessageAndSendsNothing() {
        launch();
        signUp(R.id.register, "5551234", "1203894599");
        touch(R.id.loyaltyCardInput);
        press("123456789012");
        click(R.id.registerCard);

        assertEquals(activity.getString(R.string.connect_loyalty_invalid_card_number), text(R.id.errorText));
        // noneMatch is also true when no requests were made at all.
        assertTrue(server.requests().stream().noneMatch(r -> r.contains("/points/account/")));
    }

    @Test
    public void aKnownNumberConnectsWithItsPoints() {
        BackendServer.Account account = server.addAccount(null, 75);
        launch();
        signUp(R.id.register, "5551234", "1203894599");
        touch(R.id.loyaltyCardInput);
        press(account.cardNumber);
        click(R.id.registerCard);

        assertEquals(activity.getString(R.string.connect_loyalty_invalid_register_card_success), text(R.id.messageText));
        advance(1300);

        LoyaltyCard card = Realm.getDefaultInstance().where(LoyaltyCard.class).findFirst();
        assertTrue(card.getRegistered());
        assertEquals(account.cardNumber, card.getCardNumber());
        // The cast unboxes the points so that the long overload of assertEquals is used; null
        // points would throw here.
        assertEquals(75, (int) card.getPoints());
        assertEquals(account.cardNumber, text(R.id.barcodeText));
        assertEquals(activity.getString(R.string.vildarkort_tab_points_on_card, "75"), text(R.id.points));
    }

    /**
     * Asserts the view is shown before reading it, so text in a hidden view cannot satisfy a
     * check.
     */
    private String text(int id) {
        TextView view = activity.findViewById(id);
        assertTrue(view.isShown());
        return view.getText().toString();
    }
}
