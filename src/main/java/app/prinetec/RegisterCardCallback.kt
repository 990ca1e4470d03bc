package app.prinetec

import app.prinetec.offers.LoadCallback
import tk.misalia.`is`.teogkaffi.R
import tk.misalia.`is`.teogkaffi.activity.MainActivity

/**
 * When isPaused is false the result is shown now. Otherwise pending flags are set for the fragment
 * to act on.
 */
class RegisterCardCallback(
    private val fragment: RequestLoyaltyCardFragment
) : LoadCallback {

    override fun onComplete() {
        if (!fragment.isPaused) {
            fragment.callback?.hideOverlay()
            fragment.callback?.showMessage(
                fragment.getString(R.string.connect_loyalty_invalid_register_card_success),
                object : MainActivity.Callback {
                    override fun onComplete() {
                        // isPaused is checked again because it may change before the image load
                        // finishes.
                        if (!fragment.isPaused) {
                            (fragment.activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment).setTabsVisible(true)
                            (fragment.activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment).refreshProducts()
                            (fragment.activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment).selectPage(LoyaltyCardTabFragment(), 1)
                        } else fragment.homeRefreshPending = true
                    }
                }
            )
        } else fragment.registrationPending = true
    }

    override fun error(error: String?) {
        if (!fragment.isPaused) {
            fragment.callback?.hideOverlay()
            fragment.callback?.showError(error, null)
        } else {
            // The message is kept with the flag so the error can be shown later.
            fragment.errorPending = true
            fragment.errorMessage = error
        }
    }
}
