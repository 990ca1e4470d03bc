// Stands in for the synthetic view properties that the Kotlin Android Extensions plugin
// generates for the layout fragment_web_page
// (the plugin can't load under Maven): one cached findViewById per property the code uses.
package kotlinx.android.synthetic.main.fragment_web_page

import kotlinx.android.extensions.findCachedViewById
import android.webkit.WebView
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import tk.misalia.`is`.teogkaffi.R

val Fragment.backButton: ImageButton get() = findCachedViewById(R.id.backButton)
val Fragment.webView: WebView get() = findCachedViewById(R.id.webView)
