/*
 * Signs up through the card tab's screens on a launched activity and checks the result in three
 * places: rows in Realm, which views are shown, and what the server recorded. Two tests seed the
 * server beforehand. The other two read its request log or its newest SMS code, which exists only
 * on the server.
 */
package tk.misalia.is.teogkaffi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tk.misalia.is.teogkaffi.backend.BackendServer;
import tk.misalia.is.teogkaffi.realmDb.LoyaltyCard;
import tk.misalia.is.teogkaffi.realmDb.User;

/** J6: sign up with phone and SMS code on the card tab; a kennitala the server has a card for gets it back. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest extends AppTest {

    @Test
    public void signUpStoresTheUserAndOpensRequestCard() {
        launch();
        // Nothing is seeded, so the kennitala is new and the server creates the member that userOf
        // returns next.
        signUp(R.id.register, "5551234", "1203894599");

        BackendServer.UserRecord member = server.userOf("1203894599");
        User user = Realm.getDefaultInstance().where(User.class).findFirst();
        assertEquals(member.apiKey, user.getApiKey());
        assertEquals(member.userId, user.getUserId());
        assertEquals("1203894599", user.getSsn());
        assertEquals("5551234", user.getPhoneNumber());
        assertTrue(activity.findViewById(R.id.requestCard).isShown());
        assertEquals(View.VISIBLE, homeTabs().getVisibility());
    }

    @Test
    public void aKnownKennitalaGetsItsCardBack() {
        // The member is seeded with another phone, so signing up with 5557777 finds this
        // kennitala. The server then keeps the member's keys, updates the phone and replies
        // IsRestored true.
        BackendServer.UserRecord member = server.addUser("5559876", "0101302989");
        // The balance of 120 is what the restored card must show as points.
        BackendServer.Account account = server.addAccount(member.kennitala, 120);
        launch();
        signUp(R.id.alreadyRegistered, "5557777", "0101302989");

        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("message_dialog_tag");
        assertNotNull("the restore dialog", dialog);
        dialog.getDialog().findViewById(R.id.dialogAccept).performClick();
        // Accepting the dialog is what stores the card, and the Realm read comes only after
        // settle.
        settle();

        LoyaltyCard card = Realm.getDefaultInstance().where(LoyaltyCard.class).findFirst();
        assertTrue(card.getRegistered());
        assertEquals(account.cardNumber, card.getCardNumber());
        assertEquals(120, (int) card.getPoints());
        assertEquals(account.cardNumber, ((TextView) activity.findViewById(R.id.barcodeText)).getText().toString());
        assertEquals(View.VISIBLE, homeTabs().getVisibility());
    }

    @Test
    public void anEmptyPhoneShowsItsMessageAndSendsNothing() {
        launch();
        click(R.id.register);
        touch(R.id.ssnInput);
        press("1203894599");
        click(R.id.termsCheckbox);
        click(R.id.continueBtn);

        assertTrue(activity.findViewById(R.id.errorText).isShown());
        assertEquals(activity.getString(R.string.sms_invalid_phone),
                ((TextView) activity.findViewById(R.id.errorText)).getText().toString());
        // The server got no /sms/ request at all, so the empty phone was refused in the app rather
        // than by the server.
        assertTrue(server.requests().stream().noneMatch(r -> r.contains("/sms/")));
    }

    @Test
    public void theCodeStepOffersResendAndTheNewCodeWorks() {
        launch();
        click(R.id.register);
        press("5551234");
        touch(R.id.ssnInput);
        press("1203894599");
        click(R.id.termsCheckbox);
        click(R.id.continueBtn);

        assertTrue(activity.findViewById(R.id.resendSms).isShown());
        click(R.id.resendSms);
        assertEquals(2, server.requests().stream().filter(r -> r.endsWith("/sms/send")).count());
        // The server keeps only the newest code for each phone, so the code has to be read after
        // the resend.
        press(server.lastSmsCode("5551234"));
        click(R.id.continueBtn);
        assertTrue(activity.findViewById(R.id.requestCard).isShown());
    }
}
