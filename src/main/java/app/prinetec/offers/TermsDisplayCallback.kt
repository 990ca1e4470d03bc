/*
 * Fills a TermsViewState from a terms page request. On success it sets the title and a body parsed
 * from the page HTML; on error it sets a body from a string resource. Both paths set loading to
 * true, which marks the request as finished.
 */
package app.prinetec.offers

import android.content.Context
import android.os.Build
import android.text.Html
import tk.misalia.`is`.teogkaffi.R
import tk.misalia.`is`.teogkaffi.webUtil.Callbacks.RequestTCallback
import tk.misalia.`is`.teogkaffi.webUtil.Responses.GetTermsResponse

class TermsDisplayCallback constructor(private val viewModel: TermsViewState, private val context: Context?) : RequestTCallback<GetTermsResponse> {


    override fun error(message: String?) {
        viewModel.loading.set(true)
        // From API 24 the overload with flags is used in compact mode; older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewModel.body.set(Html.fromHtml(context!!.getString(R.string.terms_error), Html.FROM_HTML_MODE_COMPACT))
        } else {
            viewModel.body.set(Html.fromHtml(context!!.getString(R.string.terms_error)))
        }
    }

    override fun ok(response: GetTermsResponse?) {
        // A null response sets the title to null.
        viewModel.loading.set(true)
        viewModel.title.set(response?.page?.title)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewModel.body.set(Html.fromHtml(response?.page?.bodyHtml, Html.FROM_HTML_MODE_COMPACT))
        } else {
            viewModel.body.set(Html.fromHtml(response?.page?.bodyHtml))
        }
    }


}
