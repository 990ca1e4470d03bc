package app.prinetec

import app.prinetec.offers.LoadCallback
import tk.misalia.`is`.teogkaffi.R
import tk.misalia.`is`.teogkaffi.activity.MainActivity

/**
 * Routes registration results to the fragment. When resumed is false it acts at once; otherwise it
 * only sets pending flags and the error message on the fragment.
 */
class ShopFragmentCallback(val fragment: RequestLoyaltyCardFragment) : LoadCallback {
    override fun success() {
        if (!fragment.resumed) {
            fragment.callback?.clearCache()
            fragment.callback?.fetchImage(fragment.getString(R.string.request_loyalty_card_register_card_success), object : MainActivity.Callback {
                override fun onDone() {
                    // resumed is checked again because onDone runs later, and the state may have
                    // changed since success().
                    if (!fragment.resumed) {
                        // Assumes a fragment tagged "HomeFragment" exists, and the cast throws if
                        // it is absent.
                        var home = fragment.activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment
                        home.setNavigationVisible(true)
                        home = fragment.activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment
                        home.resetTabs()
                        home = fragment.activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment
                        home.showFragment(LoyaltyCardTabFragment(), 1)
                    }
                    else {
                        fragment.pendingSuccess = true
                    }
                }
            })
        }
        else {
            fragment.registrationPending = true
        }
    }

    override fun error(message: String?) {
        if (!fragment.resumed) {
            fragment.callback?.clearCache()
            fragment.callback?.fetchThumbnail(message, null)
        }
        else {
            fragment.errorPending = true
            fragment.errorMessage = message
        }
    }
}
