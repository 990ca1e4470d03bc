package tk.misalia.is.teogkaffi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's host (README): starts the app against the stand-in backend, lets the main
 * looper run until the first screen shows its data and prints the texts on screen, then taps the
 * offers tab, prints its feed and saves a screenshot to target/start.png. Not a test; run it with
 * -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        launch();
        View root = activity.getWindow().getDecorView();
        System.out.println("---- on screen ----");
        printShown(root);
        // a new user lands on the card tab; the offers feed shows once its tab is tapped
        selectTab(0);
        // the display: frames drawn while the clock runs carry the pager's scroll to its page
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int frame = 0; frame < 60; frame++) {
            root.draw(new Canvas(bitmap));
            advance(16);
        }
        System.out.println("---- offers tab ----");
        printShown(root);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("---- screenshot: " + file.getAbsolutePath());
    }

    private static void printShown(View view) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printShown(((ViewGroup) view).getChildAt(i));
        }
    }
}
