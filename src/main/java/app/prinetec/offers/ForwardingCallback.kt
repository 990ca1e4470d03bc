/*
 * Adapts a GeneralResponse callback to a LoadCallback: success calls onComplete and ignores the
 * response body, while an error message is passed on unchanged.
 */
package app.prinetec.offers

import tk.misalia.`is`.teogkaffi.webUtil.Callbacks.RequestTCallback
import tk.misalia.`is`.teogkaffi.webUtil.Responses.GeneralResponse

class ForwardingCallback(val callback: LoadCallback): RequestTCallback<GeneralResponse>
{
    override fun error(errorMessage: String)
    {
        this.callback.error(errorMessage)
    }

    override fun ok(response: GeneralResponse?)
    {
        this.callback.onComplete()
    }
}
