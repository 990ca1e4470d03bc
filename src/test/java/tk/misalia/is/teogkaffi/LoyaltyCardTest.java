/*
 * Registers a member with 120 points, opens the card tab and checks the points texts and the card
 * number, decoding the barcode image back into that number with ZXing's EAN-13 reader. It then
 * checks that a tap enlarges the barcode to full height at full brightness, and that back or a
 * second tap returns it to 200dp with the brightness override removed. After that, it changes the
 * stored card's points in Realm and expects both texts to follow. A last back press, with the
 * barcode small, moves to tab 0.
 */
package tk.misalia.is.teogkaffi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.EAN13Reader;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.prinetec.LoyaltyCardTabFragment;
import tk.misalia.is.teogkaffi.backend.BackendServer;
import tk.misalia.is.teogkaffi.realmDb.LoyaltyCard;

/** J8: the card tab shows the points and the card number as an EAN-13 barcode that a tap enlarges. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoyaltyCardTest extends AppTest {

    @Test
    public void cardTabShowsPointsAndBarcode() throws Exception {
        // The returned account gives the card number that the text and the barcode must match.
        BackendServer.Account account = registerMember(120);
        launch();
        selectTab(1);
        View tab = homePage(LoyaltyCardTabFragment.class).requireView();

        assertEquals("120", text(tab, R.id.loyaltyPoints));
        assertEquals(activity.getString(R.string.vildarkort_tab_points_on_card, "120"), text(tab, R.id.points));
        assertEquals(account.cardNumber, text(tab, R.id.barcodeText));
        ImageView barcode = tab.findViewById(R.id.barcode);
        Bitmap bitmap = ((BitmapDrawable) barcode.getDrawable()).getBitmap();
        // One int per pixel; getPixels with a stride of the bitmap's width fills the array row by
        // row, the layout RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        // decode throws if no EAN-13 barcode is found or its checksum fails, which fails the test.
        assertEquals(account.cardNumber, new EAN13Reader().decode(image).getText());

        // A tap enlarges the barcode at full brightness; back, or another tap, shrinks it.
        View container = tab.findViewById(R.id.barcodeContainer);
        barcode.performClick();
        // Moves the clock on before the enlarged state is checked.
        advance(600);
        // A delta of 0 demands exactly 1f, the window's full brightness.
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0f);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getLayoutParams().height);
        activity.onBackPressed();
        settle();
        // 200dp turned into pixels for the test display's density and rounded, e.g. 200 at density
        // 1 or 400 at density 2.
        int collapsed = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200f,
                activity.getResources().getDisplayMetrics()));
        assertEquals(collapsed, container.getLayoutParams().height);
        // A negative screenBrightness means the window sets no brightness of its own and follows
        // the system setting.
        assertTrue(activity.getWindow().getAttributes().screenBrightness < 0);
        // Back with the barcode enlarged only shrinks it and stays on the card tab.
        assertEquals(1, currentTab());
        barcode.performClick();
        advance(600);
        barcode.performClick();
        settle();
        assertEquals(collapsed, container.getLayoutParams().height);
        assertTrue(activity.getWindow().getAttributes().screenBrightness < 0);

        // The points follow the stored card.
        Realm.getDefaultInstance().executeTransaction(realm ->
                realm.where(LoyaltyCard.class).findFirst().setPoints(135));
        // Settled before reading, so the Realm change can reach the views.
        settle();
        assertEquals("135", text(tab, R.id.loyaltyPoints));
        assertEquals(activity.getString(R.string.vildarkort_tab_points_on_card, "135"), text(tab, R.id.points));

        // Back with the barcode small leaves for the first tab.
        activity.onBackPressed();
        settle();
        assertEquals(0, currentTab());
    }

    /**
     * Throws ClassCastException if the view with this id is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
