package app.prinetec

import app.prinetec.offers.LoadCallback
import tk.misalia.`is`.teogkaffi.R
import tk.misalia.`is`.teogkaffi.activity.MainActivity

/**
 * Routes registration results to the fragment. When isPaused is false it acts at once; otherwise it
 * only sets pending flags and the error message on the fragment.
 */
class RequestCardCallback(val fragment: RequestLoyaltyCardFragment) : LoadCallback {
    override fun onComplete() {
        if (!fragment.isPaused) {
            fragment.callback?.hideOverlay()
            fragment.callback?.showMessage(fragment.getString(R.string.request_loyalty_card_register_card_success), object : MainActivity.Callback {
                override fun onComplete() {
                    // isPaused is checked again because onComplete runs later, and the state may
                    // have changed since the first onComplete().
                    if (!fragment.isPaused) {
                        // Assumes a fragment tagged "HomeFragment" exists, and the cast throws if
                        // it is absent.
                        var home = fragment.activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment
                        home.setTabsVisible(true)
                        home = fragment.activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment
                        home.refreshProducts()
                        home = fragment.activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment
                        home.selectPage(LoyaltyCardTabFragment(), 1)
                    }
                    else {
                        fragment.homeRefreshPending = true
                    }
                }
            })
        }
        else {
            fragment.registrationPending = true
        }
    }

    override fun error(message: String?) {
        if (!fragment.isPaused) {
            fragment.callback?.hideOverlay()
            fragment.callback?.showError(message, null)
        }
        else {
            fragment.errorPending = true
            fragment.errorMessage = message
        }
    }
}
