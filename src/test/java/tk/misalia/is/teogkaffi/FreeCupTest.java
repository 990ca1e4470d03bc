/*
 * Follows a member's free-cup coupon from the feed through activation, the countdown and its end,
 * and checks that an image arriving late is still saved. A coupon is added on the server for a
 * registered member, the app is launched, and taps, the dialog's accept and advance() drive the
 * screens while Realm's Coupon state and the server's request log are checked. The 3000dp-tall
 * window lets the feed's RecyclerView lay out every row, so visibleTexts() can see rows that would
 * otherwise sit below the screen.
 */
package tk.misalia.is.teogkaffi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import io.realm.Realm;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import androidx.fragment.app.FragmentManager;

import app.prinetec.ProductsTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import tk.misalia.is.teogkaffi.backend.BackendServer;
import tk.misalia.is.teogkaffi.realmDb.Coupon;

/**
 * J5: a member opens a free-cup coupon from the feed, activates it, accepts the dialog and watches
 * the three-minute countdown; reopened meanwhile, it offers no second activation; at the end it is
 * finished, and back on the feed it is gone while the other rows stay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class FreeCupTest extends AppTest {

    @Test
    public void activatedCouponCountsDownAndFinishes() {
        BackendServer.Account account = registerMember(50);
        String key = server.addCoupon(account.ownerUserId, "Frír kaffibolli", "Einn bolli á okkur");
        // The startup message is dismissed first, so the coupon row can be tapped.
        launch();
        View feed = feed();
        feed.findViewById(R.id.dismissStartupMessage).performClick();
        tapText(feed, "Frír kaffibolli");

        View page = feed.findViewById(R.id.fragmentContainer);
        // The coupon page opens in the feed's fragment container.
        assertTrue(visibleTexts(page).containsAll(List.of("FreeCup", "Frír kaffibolli", "Einn bolli á okkur")));
        page.findViewById(R.id.activateFreeCup).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogAccept).performClick();
        settle();

        // Accepting the dialog sends the redeem request for this coupon's key.
        assertTrue(server.requests().contains("gateway.example POST /api/v1/coupon/user/" + key + "/redeem"));
        assertEquals(Coupon.Companion.getACTIVATED(), coupon(key).getState());
        // Once the coupon is active, its activate button is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.activateFreeCup).getVisibility());
        advance(1000);
        // One second into a three-minute countdown leaves 2 min 59 s; the pattern checks minutes
        // and the format, not the exact seconds.
        assertTrue(timer(page), timer(page).matches("2 MÍN : \\d\\d SEK"));

        activity.onBackPressed();
        settle();
        // Reopening the coupon must show the running countdown, not a fresh activation.
        tapText(feed, "Frír kaffibolli");
        assertEquals("no second activation", View.GONE, page.findViewById(R.id.activateFreeCup).getVisibility());
        assertTrue(timer(page), timer(page).matches("2 MÍN : \\d\\d SEK"));

        // 180 s more takes the clock past the countdown's end: 1 s + 180 s is more than 180 s.
        advance(180000);
        assertEquals(Coupon.Companion.getFINISHED(), coupon(key).getState());
        assertEquals("00:00", timer(page));
        assertEquals(activity.getString(R.string.free_cup_screen_is_finished),
                ((TextView) page.findViewById(R.id.countDownHeader)).getText().toString());

        activity.onBackPressed();
        settle();
        // After the coupon finishes, only its feed row disappears; the other rows remain, and
        // "Latte" appears exactly once, so no rows are duplicated.
        List<String> rows = visibleTexts(feed.findViewById(R.id.recycler));
        assertFalse(rows.toString(), rows.contains("Frír kaffibolli"));
        assertTrue(rows.toString(), rows.containsAll(List.of("Tvöfaldir punktar í október", "Kaffibaunir 250 g"))
                && Collections.frequency(rows, "Latte") == 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageArrivingAfterLeavingIsStored() throws Exception {
        BackendServer.Account account = registerMember(50);
        String key = server.addCoupon(account.ownerUserId, "Frír kaffibolli", "Einn bolli á okkur");
        launch();
        View feed = feed();
        feed.findViewById(R.id.dismissStartupMessage).performClick();
        // With no stored image the screen fetches it; the user goes back before it comes.
        Realm.getDefaultInstance().executeTransaction(realm -> coupon(key).setImageBitmap(new byte[0]));
        // The server holds image replies until the latch is released.
        CountDownLatch reply = server.holdCouponImages();
        feed.findViewById(R.id.freeCupContainer).performClick();
        FragmentManager pages = homePage(ProductsTabFragment.class).getChildFragmentManager();
        // waitFor() is used instead of settle() because the held image call stays in flight, and
        // settle() would run until its 20 s limit and fail.
        waitFor(() -> pages.findFragmentByTag("FreeCupFragment") != null
                && pages.findFragmentByTag("FreeCupFragment").getView() != null);
        activity.onBackPressed();
        // The page is gone from the fragment manager before the reply is released.
        waitFor(() -> pages.findFragmentByTag("FreeCupFragment") == null);
        // Releasing the latch lets the held reply arrive after the page has closed.
        reply.countDown();
        settle();
        // A non-empty image shows the late reply was saved even though no page is open.
        assertTrue(coupon(key).getImageBitmap().length > 0);
    }

    private static Coupon coupon(String key) {
        // Looks up the coupon by its user coupon key; it is null if no coupon has that key.
        return Realm.getDefaultInstance().where(Coupon.class).equalTo("userCouponKey", key).findFirst();
    }

    private static String timer(View page) {
        return ((TextView) page.findViewById(R.id.countDownTimer)).getText().toString();
    }
}
