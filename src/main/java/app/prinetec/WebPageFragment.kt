/*
 * Shows a web page in a WebView with JavaScript enabled. The page address comes from the arguments
 * under key_url, and the back button pops this fragment off the back stack.
 */
package app.prinetec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import kotlinx.android.synthetic.main.fragment_web_page.*
import tk.misalia.`is`.teogkaffi.R

class WebPageFragment: BaseFragment(), View.OnClickListener {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_web_page, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        backButton.setOnClickListener(this)
        // A plain WebViewClient makes links open inside this WebView instead of being handed to
        // another app.
        val webViewClient = WebViewClient()

        webView.webViewClient = webViewClient
        webView.settings.javaScriptEnabled = true

        // If the arguments or key_url are missing, a default is used instead of throwing.
        webView.loadUrl(arguments?.getString("key_url") ?: "")
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.backButton -> {
                fragmentManager?.popBackStack()
            }
        }
    }

    override fun getFragmentTag(): String = "WebPageFragment"

}
