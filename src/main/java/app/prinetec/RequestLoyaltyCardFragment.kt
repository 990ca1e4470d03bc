/*
 * Runs the screen where a user either requests a new loyalty card or enters an existing card
 * number, typed on an embedded numpad child fragment or read by a barcode scanner child fragment.
 * The pending flags are read and cleared in onResume, which hides the overlay and shows a success
 * or error message, then moves the HomeFragment to its loyalty card tab. Views are fetched through
 * findCachedView, which remembers each lookup until the view is destroyed. HomeFragment tabs are
 * hidden while the numpad or scanner is in use, and back presses close the scanner, then the
 * numpad, then this screen.
 */
package app.prinetec

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ViewIds
import app.ui.binding.RequestLoyaltyCardBaseBinding
import app.prinetec.offers.RequestLoyaltyCardViewModel
import tk.misalia.`is`.teogkaffi.R
import tk.misalia.`is`.teogkaffi.activity.MainActivity
import tk.misalia.`is`.teogkaffi.activity.MainApplication
import java.util.HashMap
import java.util.regex.Pattern

class RequestLoyaltyCardFragment :
    BaseFragment(),
    View.OnTouchListener,
    NumpadFragment.Listener,
    ScanBarcodeFragment.Listener,
    View.OnClickListener {
    /**
     * When true at resume, the overlay is hidden and the success message is shown; the flag is
     * cleared first, so the message appears only once.
     */
    var registrationPending = false
    var errorPending = false
    var errorMessage: String? = ""
    /**
     * Set when the success message finishes while paused, so that switching to the loyalty card
     * tab waits for the next onResume.
     */
    var homeRefreshPending = false

    /**
     * Maps view ids to views found in the current hierarchy; it is created on first lookup.
     */
    private var viewCache: HashMap<Int, View?>? = null

    val viewModel = RequestLoyaltyCardViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view model is attached to the binding, and onClick later reads the entered card
        // number from viewModel.accountReference.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_request_loyalty_card, container, false) as RequestLoyaltyCardBaseBinding
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, findCachedView would keep returning views from the destroyed hierarchy
        // after the view is recreated.
        viewCache?.clear()
    }

    override fun onResume() {
        super.onResume()

        // Only one branch runs per resume, checked in this order: registration success, then
        // deferred navigation, then error.
        if (registrationPending) {
            registrationPending = false

            callback?.hideOverlay()

            callback?.showMessage(getString(R.string.request_loyalty_card_register_card_success), object : MainActivity.Callback {
                override fun onComplete() {
                    // Navigate right away unless paused; otherwise on the next resume
                    if (!isPaused) {
                        (activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment).setTabsVisible(true)
                        (activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment).refreshProducts()
                        (activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment).selectPage(LoyaltyCardTabFragment(), 1)
                    } else {
                        // The homeRefreshPending branch of onResume handles this.
                        homeRefreshPending = true
                    }
                }
            })
        } else if (homeRefreshPending) {
            homeRefreshPending = false
            (activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment).setTabsVisible(true)
            (activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment).refreshProducts()
            (activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment).selectPage(LoyaltyCardTabFragment(), 1)
        } else if (errorPending) {
            errorPending = false

            callback?.hideOverlay()

            callback?.showError(errorMessage, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (findCachedView(ViewIds.requestCard) as Button).setOnClickListener(this)
        (findCachedView(ViewIds.loyaltyCardInput) as EditText).setOnTouchListener(this)
        (findCachedView(ViewIds.registerCard) as Button).setOnClickListener(this)
        (findCachedView(ViewIds.barcodeScanner) as ImageView).setOnClickListener(this)

        // Numpad Fragment
        val fm = childFragmentManager
        // The numpad is created with key_approved_enabled set to true in its arguments.
        val numpadFragment = NumpadFragment()
        val args = Bundle()
        args.putBoolean("key_approved_enabled", true)
        numpadFragment.arguments = args

        val ft = fm.beginTransaction()
        ft.replace(R.id.numpadContainer, numpadFragment, numpadFragment.tag)
        ft.commit()
        // Runs the commit right away, so the numpad is attached before onViewCreated returns.
        fm.executePendingTransactions()
    }

    override fun onNumberEntered(number: String) {
        (findCachedView(ViewIds.loyaltyCardInput) as EditText).append(number)
    }

    override fun onEraseLongPressed() {
        (findCachedView(ViewIds.loyaltyCardInput) as EditText).setText("")
    }

    override fun onErase() {
        // Erasing on an empty field changes no text but still moves the cursor to the end.
        if ((findCachedView(ViewIds.loyaltyCardInput) as EditText).text.isNotEmpty()) {
            var number = (findCachedView(ViewIds.loyaltyCardInput) as EditText).text.toString()
            // Drop the last character and any non-digits left before it
            while (true) {
                // Example: "12-3" loses "3" to become "12-". Its last character "-" is not a
                // digit, so the loop drops it too, stops at "12", and sets that text.
                number = number.subSequence(0, number.length - 1).toString()
                if (number.isNotEmpty()) {
                    val lastCharacter = number.substring(number.length - 1)
                    // Matches exactly one digit, because matches() checks the whole
                    // single-character string.
                    val pattern = Pattern.compile("\\d")
                    val matcher = pattern.matcher(lastCharacter)
                    if (matcher.matches()) {
                        (findCachedView(ViewIds.loyaltyCardInput) as EditText).setText(number)
                        break
                    }
                } else {
                    (findCachedView(ViewIds.loyaltyCardInput) as EditText).setText(number)
                    // When every character has been removed, the field is set to the empty string.
                    break
                }
            }
        }
        (findCachedView(ViewIds.loyaltyCardInput) as EditText).setSelection((findCachedView(ViewIds.loyaltyCardInput) as EditText).text.length)
    }

    // =============================================================================================
    // Scan Barcode
    // =============================================================================================
    override fun onBarcodeScanned(code: String) {
        val activity = activity
        if (activity != null) {
            // View changes have to run on the main thread, so the tab and text updates are posted
            // there.
            activity.runOnUiThread {
                (this@RequestLoyaltyCardFragment.activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment).setTabsVisible(true)
                (findCachedView(ViewIds.loyaltyCardInput) as EditText).setText(code)
            }
        }
    }

    /**
     * Closes the numpad input mode: tabs are shown again and the view model is disabled, the same
     * steps onBackPressed takes while the numpad is visible.
     */
    override fun onContinue() {
        (activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment).setTabsVisible(true)
        viewModel.setEnabled(false)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.requestCard -> {
                callback?.showProgress()
                // The !! throws if the fragment is not attached to a context.
                val context = context!!
                val app = activity?.application as MainApplication
                viewModel.enroll(context, app.requireHttpClient(), RequestCardCallback(this))
            }
            R.id.registerCard -> {
                val enteredCardNumber = viewModel.accountReference.get()!!
                // Example: a 12-character number shows the invalid-number error and starts no
                // network call. Numbers of 13 or more characters show progress and fetch points.
                if (enteredCardNumber.length < 13) {
                    callback?.showError(getString(R.string.connect_loyalty_invalid_card_number), null)
                } else {
                    callback?.showProgress()
                    val context = context!!
                    val app = activity?.application as MainApplication
                    viewModel.fetchPoints(context, app.requireHttpClient(), RegisterCardCallback(this))
                }
            }
            // Integrated Barcode Scanner
            R.id.barcodeScanner -> {
                // Input is disabled and the home tabs are hidden while the scanner covers the
                // screen.
                viewModel.setEnabled(false)
                (activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment).setTabsVisible(false)
                val scanBarcodeFragment = ScanBarcodeFragment()
                val ft = childFragmentManager.beginTransaction()
                ft.replace(R.id.scanBarcodeContainer, scanBarcodeFragment, "ScanBarcodeFragment")
                ft.addToBackStack(scanBarcodeFragment.tag)
                ft.commit()
                // Committing synchronously makes sure the scanner is in the container before the
                // container takes focus.
                childFragmentManager.executePendingTransactions()

                (findCachedView(ViewIds.scanBarcodeContainer) as LinearLayout).let {
                    // In touch mode, a view must be focusable in touch mode before requestFocus
                    // can give it focus.
                    it.isFocusableInTouchMode = true
                    (findCachedView(ViewIds.scanBarcodeContainer) as LinearLayout).requestFocus()
                }
            }
        }
    }

    /**
     * For the card input, the system keyboard is hidden and numpad entry is enabled instead.
     * Returning true consumes the touch, so the EditText does not handle it itself.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return when (view?.id) {
            R.id.loyaltyCardInput -> {
                (activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment).setTabsVisible(false)
                viewModel.setEnabled(true)
                val view = this.view
                view?.let {
                    val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                }
                (findCachedView(ViewIds.loyaltyCardInput) as EditText).requestFocus()
                true
            }
            else -> false
        }
    }

    /**
     * Always returns true, so this fragment handles every back press itself.
     */
    override fun onBackPressed(): Boolean {
        // Only return to previous page was scan barcode not displayed
        if (childFragmentManager.backStackEntryCount > 0) {
            // Only the top entry of the child back stack decides whether the scanner is closed.
            val fragment = childFragmentManager.getBackStackEntryAt(childFragmentManager.backStackEntryCount - 1)
            return if (fragment.name == "ScanBarcodeFragment") {
                childFragmentManager.popBackStack()
                true
            } else {
                // Close numpad if visible
                if ((findCachedView(ViewIds.numpadContainer) as LinearLayout).visibility == View.VISIBLE) {
                    (activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment).setTabsVisible(true)
                    viewModel.setEnabled(false)
                } else {
                    // Numpad not visible: pops this screen from the parent fragment manager.
                    fragmentManager?.popBackStack()
                }
                true
            }
        } else {
            // With an empty child back stack, a visible numpad is closed first; otherwise the tabs
            // are hidden and this screen is popped.
            if ((findCachedView(ViewIds.numpadContainer) as LinearLayout).visibility == View.VISIBLE) {
                (activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment).setTabsVisible(true)
                viewModel.setEnabled(false)
            } else {
                (activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment).setTabsVisible(false)
                fragmentManager?.popBackStack()
            }
            return true
        }
    }

    /**
     * Returns null before the view exists or after it is destroyed, without caching anything.
     * Callers cast the result with as, so a null result throws there.
     */
    fun findCachedView(id: Int): View? {
        var viewCache = viewCache

        if (viewCache == null) {
            viewCache = HashMap()
            this.viewCache = viewCache
        }

        var view = viewCache[id]

        // A cached null is treated as a miss, so findViewById runs again on the next call.
        if (view == null) {
            val rootView = this.view ?: return null
            view = rootView.findViewById(id)
            viewCache[id] = view
        }

        return view
    }

    /**
     * Empties the id-to-view cache so the next lookups search the current hierarchy again.
     */
    override fun clearCachedViews() {
        viewCache?.clear()
    }

    /**
     * Fixed name that identifies this fragment.
     */
    override fun getFragmentTag(): String {
        return "RequestLoyaltyCardFragment"
    }
}
