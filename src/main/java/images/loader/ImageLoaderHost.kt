/*
 * Lets fragments and adapters reach the hosting activity for its image store, progress and message
 * overlays, and image downloads that report back through an ImageRequestCallback.
 */
package images.loader

import app.imagecache.ImageStore
import tk.misalia.`is`.teogkaffi.activity.MainActivity
import tk.misalia.`is`.teogkaffi.webUtil.Callbacks.ImageRequestCallback

interface ImageLoaderHost{
    fun getImageStore(): ImageStore?
    fun showProgress()
    fun showMessage(message: String?, callback: MainActivity.Callback?)
    fun showError(message: String?, callback: MainActivity.Callback?)
    fun hideOverlay()
    fun downloadImage(src: String?, id: String?, productKey: String?, requestCallback: ImageRequestCallback?)
}
