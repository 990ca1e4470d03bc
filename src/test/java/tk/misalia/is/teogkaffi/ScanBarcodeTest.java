/*
 * Grants the camera permission, signs up and opens the barcode scanner from the request-card
 * screen, which hides the home tabs. It fires surfaceCreated on each callback of the preview's
 * fake holder, then has the detector deliver a 13-digit number. It expects that number in the card
 * field, the camera view and the scanner fragment gone, and the home tabs visible again.
 */
package tk.misalia.is.teogkaffi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import app.prinetec.RequestLoyaltyCardFragment;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J7: scan the card's barcode on the request-card screen to fill in its number. */
@RunWith(RobolectricTestRunner.class)
public class ScanBarcodeTest extends AppTest {

    @Test
    public void scannedNumberFillsTheCardField() {
        // Granted before launch, so the scanner is opened with the camera permission already held.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        launch();
        signUp(R.id.register, "5551234", "1203894599");
        click(R.id.barcodeScanner);
        assertEquals(View.GONE, homeTabs().getVisibility());

        // The system creates the preview surface once the screen is shown.
        SurfaceView camera = activity.findViewById(R.id.cameraView);
        SurfaceHolder holder = camera.getHolder();
        // Each callback registered on the preview's fake holder is told the surface exists.
        for (SurfaceHolder.Callback callback : shadowOf(camera).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        BarcodeDetector.deliver("5901234123457");
        settle();

        assertEquals("5901234123457", ((TextView) activity.findViewById(R.id.loyaltyCardInput)).getText().toString());
        // A null result means the camera view is no longer in the activity's views.
        assertNull(activity.findViewById(R.id.cameraView));
        assertNull(requestCard().getChildFragmentManager().findFragmentByTag("ScanBarcodeFragment"));
        assertEquals(View.VISIBLE, homeTabs().getVisibility());
    }

    private RequestLoyaltyCardFragment requestCard() {
        View field = activity.findViewById(R.id.loyaltyCardInput);
        // Returns the fragment whose view holds the card field, which the child-manager lookup
        // above needs; throws IllegalStateException if the field is in no fragment.
        return androidx.fragment.app.FragmentManager.findFragment(field);
    }
}
