/*
 * Reports a request's outcome: completion, a numeric result code, or an error message.
 */
package app.prinetec.offers

interface ResultCallback {
    fun onComplete()
    fun rc(resultCode: Int)
    fun error(message: String?)

}
