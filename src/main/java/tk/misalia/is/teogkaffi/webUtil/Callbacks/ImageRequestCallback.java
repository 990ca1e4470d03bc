/*
 * Receives an image fetch result: a bitmap, or a bare failure signal.
 */
package tk.misalia.is.teogkaffi.webUtil.Callbacks;

import android.graphics.Bitmap;

public interface ImageRequestCallback
{
    void ok(Bitmap image);

    void error();
}
