/*
 * Signals the end of a load: completion, or an error message.
 */
package app.prinetec.offers

interface LoadCallback {
    fun onComplete()
    fun error(message: String?)

}
