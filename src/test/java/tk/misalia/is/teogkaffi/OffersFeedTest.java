package tk.misalia.is.teogkaffi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import tk.misalia.is.teogkaffi.backend.BackendServer;
import tk.misalia.is.teogkaffi.realmDb.Coupon;

/**
 * J3: a signed-up member opens the app on the offers feed: the server's coupons, then the articles
 * tagged for the app, then the offer products, and the card's points from the server in the header,
 * which opens the card tab.
 * The screen is tall enough that every row of the feed is laid out; native graphics, so that bytes
 * that are no image don't decode (the coupon's image is then fetched, as on a device).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OffersFeedTest extends AppTest {

    @Test
    public void feedListsCouponsArticlesAndProducts() {
        BackendServer.Account account = registerMember(120);
        account.balance = 345;
        server.addCoupon(account.ownerUserId, "Frír kaffibolli", "Einn bolli á okkur");
        launch();

        View feed = feed();
        feed.findViewById(R.id.dismissStartupMessage).performClick();
        settle();
        assertEquals(View.GONE, feed.findViewById(R.id.startupMessage).getVisibility());

        assertEquals("345", visibleTexts(feed.findViewById(R.id.loyaltyPointsContainer)).get(0));
        List<String> rows = visibleTexts(feed.findViewById(R.id.recycler));
        int coupon = rows.indexOf("Frír kaffibolli");
        int article = rows.indexOf("Nýtt haustkaffi");
        int product = rows.indexOf("Latte");
        assertTrue(rows.toString(), coupon >= 0 && coupon < article && article < product);
        assertTrue(rows.containsAll(List.of("Tvöfaldir punktar í október", "Kanilsnúður", "Kaffibaunir 250 g")));
        assertFalse("an article not tagged for the app", rows.contains("Kaffinámskeið"));
        Coupon stored = Realm.getDefaultInstance().where(Coupon.class).findFirst();
        assertNotNull("the coupon's image, fetched and kept on it",
                BitmapFactory.decodeByteArray(stored.getImageBitmap(), 0, stored.getImageBitmap().length));

        feed.findViewById(R.id.loyaltyPointsContainer).performClick();
        settle();
        assertEquals("the points open the card tab", 1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void articlesWithoutANumberComeAfterTheNumberedOnes() {
        server.addArticle(6004, "Jólakaffið komið", "mobileapp_frettir");
        launch();
        selectTab(0);

        List<String> rows = visibleTexts(feed().findViewById(R.id.recycler));
        int first = rows.indexOf("Nýtt haustkaffi");
        int second = rows.indexOf("Tvöfaldir punktar í október");
        assertTrue(rows.toString(), first >= 0 && first < second && second < rows.indexOf("Jólakaffið komið"));
    }
}
