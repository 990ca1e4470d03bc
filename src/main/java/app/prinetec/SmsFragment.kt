/*
 * Runs a two-step sign-up screen with a numpad child fragment. The user types a phone number and
 * an ssnInput value and accepts the terms, and the fragment requests an SMS; a later continue
 * verifies a four-digit code and creates the user. NumpadFragment callbacks edit whichever
 * EditText focusedInput points at. onContinue uses the view model's displayPhone flag to choose
 * between the SMS step and the verify step. Network results that arrive while paused only set
 * flags, and onResume applies them later. A restore path can run after creation or when the view
 * model is already active; it shows a dialog that switches to the loyalty card tab.
 */
package app.prinetec

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import io.realm.Realm
import tk.misalia.`is`.teogkaffi.R
import tk.misalia.`is`.teogkaffi.activity.MainApplication
import app.ui.binding.AcceptTermsBaseBinding
import app.input.ClickableLinkSpan
import app.input.LengthLimitFilter
import app.prinetec.offers.CreateUserAction
import app.prinetec.offers.ForwardingCallback
import app.prinetec.offers.LoadCallback
import app.prinetec.offers.RegistrationForm
import app.prinetec.offers.ResultCallback
import app.prinetec.offers.SmsVerifyCallback
import tk.misalia.`is`.teogkaffi.realmDb.LoyaltyCard
import tk.misalia.`is`.teogkaffi.webUtil.Callbacks.RequestTCallback
import tk.misalia.`is`.teogkaffi.webUtil.Requests.SendSMSRequest
import tk.misalia.`is`.teogkaffi.webUtil.Requests.VerifySmsRequest
import tk.misalia.`is`.teogkaffi.webUtil.Responses.CreateUserResponse
import tk.misalia.`is`.teogkaffi.webUtil.Responses.GeneralResponse
import tk.misalia.`is`.teogkaffi.webUtil.WebService

class SmsFragment : BaseFragment(), NumpadFragment.Listener, View.OnTouchListener {

    /**
     * Created in onCreateView and bound to the layout. Later code reads phoneNumber, smsCode,
     * ssnValid, displayPhone and active through it. Several uses force-unwrap it, so they must run
     * after onCreateView.
     */
    private var viewModel: RegistrationForm? = null

    // Results that arrive while paused are remembered here and applied in onResume
    private var requestCardPending = false;
    /**
     * Set when a resend completes while paused. onResume then only hides the overlay.
     */
    private var codeSent = false;
    /**
     * Set when the first SMS request completes while paused. onResume then hides the overlay and
     * clears phoneInput, as the resumed success path does.
     */
    private var phoneResetPending = false;
    /**
     * Paired with pendingError. A second deferred error overwrites the text of the first, so only
     * the last one is shown.
     */
    private var errorPending = false;
    /**
     * When set, onResume hides HomeFragment's tabs and shows the numpad container again.
     */
    private var keyboardPending = false;
    private var pendingError: String = ""
    /**
     * Set when restoreCard completes while paused. onResume then shows the same restore dialog
     * that checkRestoreAvailable shows.
     */
    private var restorePending = false;

    /**
     * Toggled by the checkbox. onContinue refuses to send anything while this is false. It lives
     * on the fragment instance, not in the view, so a recreated view reads it back at setup.
     */
    private var termsAccepted = false
    /**
     * Target of numpad digits and erases. It starts as phoneInput and changes on touch and in some
     * onContinue branches.
     */
    private var focusedInput: EditText? = null
    /**
     * The last RequestLoyaltyCardFragment shown in the parent. onBackPressed forwards back presses
     * to it when the parent's child back stack has more than one entry.
     */
    private var nextFragment: BaseFragment? = null

    override fun getFragmentTag(): String {
        return "SmsFragment";
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val binding = DataBindingUtil.inflate<AcceptTermsBaseBinding>(inflater, R.layout.fragment_sms, container, false);
        val view = binding.root;

        // getContext()!! throws if the fragment is not attached. The view model keeps this context
        // and reads error strings through it.
        viewModel = RegistrationForm(getContext()!!);
        binding.setViewModel(viewModel);

        return view;
    }

    /**
     * The restore dialog and keyboard steps run on their own, but the four flags after them form
     * an else-if chain. Only one is applied per resume, in the order phone reset, code sent,
     * request card, error. Any lower flag stays set until a later resume.
     */
    override fun onResume() {
        super.onResume()
        // Restore dialog. Accepting shows HomeFragment's tabs again, refreshes products and
        // selects LoyaltyCardTabFragment at index 1. Rejecting does nothing.
        if (restorePending) {
            restorePending = false;
            callback?.hideOverlay()

            val title = getString(R.string.restore_dialog_title)
            val text = getString(R.string.restore_dialog_text)

            val dialog = MessageDialogFragment.newInstance(title, text, object : MessageDialogFragment.DialogListener {
                override fun onAccepted() {
                    (activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment).setTabsVisible(true)
                    (activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment).refreshProducts()
                    (activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment).selectPage(
                        LoyaltyCardTabFragment(),
                        1
                    )
                }

                override fun onRejected() {

                }
            })

            // The dialog is shown through the activity's framework fragmentManager, not
            // supportFragmentManager.
            dialog.show(activity?.fragmentManager, "message_dialog_tag")
        }

        if (keyboardPending) {
            keyboardPending = false;
            (activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment).setTabsVisible(false)

            // view!! holds here because onResume follows onViewCreated.
            val container = view!!.findViewById<FrameLayout>(R.id.keyboardContainer)
            container.visibility = View.VISIBLE;
        }

        if (phoneResetPending) {
            phoneResetPending = false;
            callback?.hideOverlay()
            view!!.findViewById<EditText>(R.id.phoneInput).setText("")
        } else if (codeSent) {
            codeSent = false;
            callback?.hideOverlay()
        } else if (requestCardPending) {
            requestCardPending = false;
            callback?.hideOverlay()
            // Same reset and navigation as the resumed branches of CreateUserCallback.ok and rc.
            view!!.findViewById<EditText>(R.id.ssnInput).setText("")
            view!!.findViewById<EditText>(R.id.phoneInput).setText("")
            (activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment).setTabsVisible(true)
            nextFragment = RequestLoyaltyCardFragment()
            // parentFragment is cast to RegisterLoyaltyCardFragment, so this fragment must be
            // hosted as that fragment's child.
            nextFragment?.let { it1 -> (parentFragment as RegisterLoyaltyCardFragment).showChildFragment(it1) }
        } else if (errorPending) {
            errorPending = false;
            callback?.hideOverlay()
            // errorPending was cleared above, so the same message is not shown again on the next
            // resume.
            callback?.showError(pendingError, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the stored LoyaltyCard is already registered, onViewCreated returns here. That return
        // skips the links, numpad, filters and every listener below. findFirst()!! requires at
        // least one LoyaltyCard in the default Realm. use closes the Realm on both the return and
        // the normal exit.
        Realm.getDefaultInstance().use { realm ->
            val loyaltyCard = realm.where(LoyaltyCard::class.java).findFirst()!!

            if( loyaltyCard.registered )
                return
        }

        // The text gets a space, the terms link, a joining string and then the privacy link. Each
        // link opens TermsFragment; only the privacy link passes true.
        val acceptButton = linkifyText(getString(R.string.request_loyalty_card_accept_terms_append), View.OnClickListener { showTermsFragment(false) })

        view.findViewById<TextView>(R.id.acceptTermsText).append(" ")
        view.findViewById<TextView>(R.id.acceptTermsText).append(acceptButton)
        view.findViewById<TextView>(R.id.acceptTermsText).append(getString(R.string.request_loyalty_card_accept_terms_and))

        val privacyButton = linkifyText(getString(R.string.request_loyalty_card_accept_privacy_policy_append), View.OnClickListener { showTermsFragment(true) })

        view.findViewById<TextView>(R.id.acceptTermsText).append(privacyButton)

        // Without LinkMovementMethod, the clickable spans on this TextView would not receive taps.
        view.findViewById<TextView>(R.id.acceptTermsText).movementMethod = LinkMovementMethod.getInstance()

        // Tells NumpadFragment to enable its key_approved_enabled option; this fragment only
        // passes the flag.
        val args = Bundle()
        args.putBoolean("key_approved_enabled", true)

        val fragment = NumpadFragment()
        fragment.arguments = args

        childFragmentManager.beginTransaction()
            .add(R.id.keyboardContainer, fragment, fragment.tag)
            .commit()
        // Runs the add at once, so the numpad is attached before the container is made visible
        // below.
        childFragmentManager.executePendingTransactions()

        (activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment).setTabsVisible(false)

        val container = view.findViewById<FrameLayout>(R.id.keyboardContainer)
        container.visibility = View.VISIBLE;

        focusedInput = view.findViewById(R.id.phoneInput)
        view.findViewById<EditText>(R.id.ssnInput).filters = arrayOf(LengthLimitFilter(13))

        // phoneInput starts focused, matching the initial focusedInput.
        view.findViewById<EditText>(R.id.phoneInput).requestFocus()

        // Both inputs route touches to onTouch, which moves focusedInput and consumes the event.
        view.findViewById<EditText>(R.id.phoneInput).setOnTouchListener(this)
        view.findViewById<EditText>(R.id.ssnInput).setOnTouchListener(this)

        // Back shows HomeFragment's tabs again before popping, because setup hid them.
        view.findViewById<ImageButton>(R.id.backButton).setOnClickListener {
            (activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment).setTabsVisible(true)
            fragmentManager?.popBackStack()
        }

        // Restores the checkbox's selected state from termsAccepted, so a recreated view matches
        // the field.
        view.findViewById<ImageButton>(R.id.termsCheckbox).isSelected = termsAccepted

        view.findViewById<ImageButton>(R.id.termsCheckbox).setOnClickListener {
            termsAccepted = !termsAccepted
            view.findViewById<ImageButton>(R.id.termsCheckbox).isSelected = termsAccepted
        }

        // Resend sends SendSMSRequest for the current phoneNumber without the length or ssn checks
        // used in onContinue. Completion while paused sets codeSent; an error while paused is
        // stored for onResume.
        view.findViewById<Button>(R.id.resendSms).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                callback?.showProgress()
                viewModel?.let {
                    val app = activity?.application as MainApplication
                    val httpClient = app.requireHttpClient()

                    val forwardingCallback = ForwardingCallback(object : LoadCallback {
                        override fun onComplete() {
                            if (!isPaused) {
                                callback?.hideOverlay()
                            } else
                                codeSent = true
                        }

                        override fun error(error: String?) {
                            if (!isPaused) {
                                callback?.hideOverlay()
                                callback?.showError(error!!, null)
                            } else {
                                errorPending = true
                                pendingError = error!!
                            }
                        }
                    })

                    WebService.asyncRequest(
                        SendSMSRequest.Builder()
                            .phoneNumber(it.phoneNumber.get())
                            .build(), httpClient, GeneralResponse::class.java,
                        forwardingCallback
                    )
                }
            }
        })
    }

    /**
     * In the phone step every digit is appended. In the code step a digit is appended only while
     * smsCode has fewer than 4 characters. For example, with smsCode "123" the digit goes in; with
     * "1234" it is ignored. This matches the length-4 check in onContinue.
     */
    override fun onNumberEntered(number: String) {
        if (viewModel?.displayPhone?.get()!!) {
            focusedInput?.append(number)
        } else {
            if (!viewModel?.displayPhone?.get()!!)
                if (viewModel?.smsCode?.get()!!.length < 4)
                    focusedInput?.append(number)
        }
    }

    override fun onEraseLongPressed() {
        focusedInput?.setText("")
    }

    /**
     * Removes the last character, then keeps removing while the new last character is not a digit.
     * Formatting characters therefore go with the digit before them. Example: "555-1" becomes
     * "555-"; the trailing "-" is not a digit, so the loop runs again and leaves "555".
     */
    override fun onErase() {

        if (focusedInput?.getText() != null && focusedInput?.getText()?.length!! > 0) {
            var input = focusedInput?.getText().toString()
            do {
                input = input.subSequence(0, input.length - 1).toString()
            } while (input.length > 0 && !input.substring(input.length - 1).matches(Regex("\\d")))

            focusedInput?.setText(input)
        }

        // Puts the cursor at the end after setText. On empty input nothing is removed and the
        // selection goes to 0.
        focusedInput?.setSelection(focusedInput?.text!!.length)
    }

    override fun onContinue() {
        // The checks run in order, and only the first that matches acts. Order: phone empty, ssn
        // empty and unfocused, terms not accepted, view model active, then the SMS or verify step.
        if (view!!.findViewById<EditText>(R.id.phoneInput).text.length == 0) {
            callback?.showError(getString(R.string.sms_invalid_phone), null)
        } else if (view!!.findViewById<EditText>(R.id.phoneInput).text.length == 0 && !view!!.findViewById<EditText>(R.id.phoneInput).hasFocus()) {
            view!!.findViewById<EditText>(R.id.phoneInput).requestFocus()
            focusedInput = view!!.findViewById(R.id.phoneInput)
        } else if (view!!.findViewById<EditText>(R.id.ssnInput).text.length == 0 && !view!!.findViewById<EditText>(R.id.ssnInput).hasFocus()) {
            view!!.findViewById<EditText>(R.id.ssnInput).requestFocus()
            focusedInput = view!!.findViewById(R.id.ssnInput)
        } else if (!termsAccepted) {
            // Scrolls to the bottom so the unchecked checkbox is visible next to the error.
            view!!.findViewById<ScrollView>(R.id.inputScroller).fullScroll(View.FOCUS_DOWN)
            callback?.showError(getString(R.string.request_loyalty_card_checkbox_unchecked), null)
        } else if (viewModel!!.active) {
            callback?.showProgress()
            checkRestoreAvailable()
        } else {
            callback?.showProgress()
            if (viewModel?.displayPhone?.get()!!) {
                viewModel?.let {
                    val app = activity?.application as MainApplication
                    val httpClient = app.requireHttpClient()

                    val smsCallback = object : LoadCallback {
                        override fun onComplete() {
                            if (!isPaused) {
                                // On success the focus target goes back to phoneInput and that
                                // field is cleared.
                                focusedInput = view!!.findViewById(R.id.phoneInput)
                                callback?.hideOverlay()
                                view!!.findViewById<EditText>(R.id.phoneInput).setText("")
                            } else
                                phoneResetPending = true
                        }

                        override fun error(error: String?) {
                            if (!isPaused) {
                                callback?.hideOverlay()
                                callback?.showError(error!!, null)
                            } else {
                                errorPending = true
                                pendingError = error!!
                            }
                        }
                    }

                    // The phone step needs at least 7 characters and a valid ssn. Failures go
                    // through smsCallback.error, so they hide the overlay or are deferred like
                    // server errors. For example, "12345" has length 5, gives sms_invalid_phone
                    // and disables input. resendEnabled becomes true whenever the ssn is invalid.
                    if (it.phoneNumber.get()!!.length >= 7) {
                        if (it.ssnValid.get()!!) {
                            // SmsVerifyCallback wraps smsCallback together with the view model,
                            // and the response is parsed as GeneralResponse.
                            WebService.asyncRequest(
                                SendSMSRequest.Builder()
                                    .phoneNumber(it.phoneNumber.get())
                                    .build(), httpClient, GeneralResponse::class.java,
                                SmsVerifyCallback(it, smsCallback)
                            )
                        } else {
                            smsCallback.error(it.context.getString(R.string.connect_loyalty_invalid_ssn))
                            it.resendEnabled.set(true)
                        }
                    } else {
                        smsCallback.error(it.context.getString(R.string.sms_invalid_phone))
                        it.inputEnabled.set(false)
                        if (!it.ssnValid.get()!!)
                            it.resendEnabled.set(true)
                    }
                }

            } else {
                callback?.showProgress()

                viewModel?.let {
                    val app = activity?.application as MainApplication
                    val httpClient = app.requireHttpClient()

                    val createUserCallback = object : RequestTCallback<CreateUserResponse> {
                        override fun error(error: String?) {
                            if (!isPaused) {
                                callback?.hideOverlay()
                                // Only the resumed path clears phoneInput; the deferred path just
                                // stores the message.
                                view!!.findViewById<EditText>(R.id.phoneInput).setText("")
                                callback?.showError(error!!, null)
                            } else {
                                errorPending = true
                                pendingError = error!!
                            }
                        }

                        override fun ok(response: CreateUserResponse?) {
                            // A restored user marks the view model active and starts the restore
                            // request, whether or not the fragment is paused. The overlay stays up
                            // until the restore callbacks hide it or defer.
                            if (response!!.isRestored) {
                                viewModel!!.active = true
                                checkRestoreAvailable()
                            } else if (!isPaused) {
                                callback?.hideOverlay()
                                view!!.findViewById<EditText>(R.id.ssnInput).setText("")
                                view!!.findViewById<EditText>(R.id.phoneInput).setText("")
                                (activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment).setTabsVisible(true)
                                nextFragment = RequestLoyaltyCardFragment()
                                nextFragment?.let { it1 -> (parentFragment as RegisterLoyaltyCardFragment).showChildFragment(it1) }
                            } else {
                                // requestCardPending makes onResume perform the same reset and
                                // navigation as the branch above.
                                requestCardPending = true
                            }
                        }
                    }

                    // The code must be exactly 4 characters. CreateUserAction receives the
                    // VerifySmsRequest result with the http client and createUserCallback, and ok
                    // later receives a CreateUserResponse.
                    if (it.smsCode.get()!!.length == 4) {
                        WebService.asyncRequest(
                            VerifySmsRequest.Builder()
                                .phoneNumber(it.phoneNumber.get())
                                .activationCode(it.smsCode.get())
                                .build(), httpClient, GeneralResponse::class.java,
                            CreateUserAction(it, httpClient, createUserCallback)
                        )
                    } else {
                        // A short code is reported through the same callback, so it also clears
                        // phoneInput while resumed.
                        createUserCallback.error(it.context.getString(R.string.sms_invalid_sms))
                        it.inputEnabled.set(false)
                    }
                }
            }
        }
    }

    /**
     * Returning true consumes the touch, so the EditText's own touch handling does not run. Focus
     * and focusedInput are set here instead.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (v?.id) {
            R.id.ssnInput -> {
                focusedInput = view!!.findViewById(R.id.ssnInput)
                view!!.findViewById<EditText>(R.id.ssnInput).requestFocus()
            }
            R.id.phoneInput -> {
                focusedInput = view!!.findViewById(R.id.phoneInput)
                view!!.findViewById<EditText>(R.id.phoneInput).requestFocus()
            }
        }
        return true
    }

    override fun onBackPressed(): Boolean {

        // TermsFragment is added with back stack name "TermsFragment" in showTermsFragment. If it
        // is on top, only that entry is popped and true is returned.
        if (childFragmentManager!!.backStackEntryCount > 0) {
            val currentFragment =
                childFragmentManager!!.getBackStackEntryAt(childFragmentManager!!.backStackEntryCount - 1).name
            if (currentFragment == "TermsFragment") {
                childFragmentManager!!.popBackStack()
                return true
            }
        }

        // With more than one entry in the parent's child back stack, the press goes to
        // nextFragment. Otherwise the tabs are shown and this fragment's manager pops. Both paths
        // return false.
        if (parentFragment?.childFragmentManager?.backStackEntryCount!! > 1) {
            nextFragment?.onBackPressed()
        } else {
            (activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment).setTabsVisible(true)
            fragmentManager?.popBackStack()
        }
        return false
    }

    /**
     * SIGNUP_TERMS is always false; KEY_PRIVACY_POLICY is added only for the privacy link. The tag
     * and back stack name "TermsFragment" are what onBackPressed checks.
     */
    fun showTermsFragment(privacyPolicy: Boolean) {
        val extras = Bundle()
        extras.putBoolean("SIGNUP_TERMS", false)

        if (privacyPolicy)
            extras.putBoolean("KEY_PRIVACY_POLICY", true)

        val fragment = TermsFragment()
        fragment.arguments = extras

        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_top,
                R.anim.slide_out_bottom, R.anim.slide_in_bottom, R.anim.slide_out_top
            )
            .add(R.id.termsContainer, fragment, "TermsFragment")
            .addToBackStack("TermsFragment")
            .commit()

        // Runs the add at once, before the tabs are hidden below.
        childFragmentManager.executePendingTransactions()

        (activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment).setTabsVisible(false)
    }

    /**
     * Wraps the whole text in one ClickableLinkSpan that uses darkBrown for all three colors, plus
     * an underline. res?.length!! throws when res is null.
     */
    fun linkifyText(res: CharSequence?, onClick: View.OnClickListener): SpannableString {

        val spannable = SpannableString(res)
        spannable.setSpan(
            ClickableLinkSpan(onClick, ContextCompat.getColor(context!!, R.color.darkBrown),
                ContextCompat.getColor(context!!, R.color.darkBrown),
                ContextCompat.getColor(context!!, R.color.darkBrown),
                context!!
            ),
            0, res?.length!!,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Flags 0 give the underline default span behavior across the full length.
        spannable.setSpan(UnderlineSpan(), 0, spannable.length, 0)
        return spannable
    }

    /**
     * Asks the view model to restore the card. On completion a dialog is shown, or restorePending
     * is set while paused. An error is shown or deferred. An rc result of any code clears the form
     * and moves on to RequestLoyaltyCardFragment, or sets requestCardPending while paused.
     */
    fun checkRestoreAvailable(){
        // Requires a non-null view model and an application that is a MainApplication, because of
        // the cast below.
        viewModel!!.let {
            val app = activity?.application as MainApplication
            val httpClient = app.requireHttpClient()

            it.restoreCard(httpClient, object : ResultCallback{
                override fun onComplete() {

                    if (!isPaused) {
                        callback?.hideOverlay()

                        val title = getString(R.string.restore_dialog_title)
                        val text = getString(R.string.restore_dialog_text)

                        // Same dialog and accept action as the restorePending branch of onResume.
                        val dialog = MessageDialogFragment.newInstance(title, text, object : MessageDialogFragment.DialogListener {
                            override fun onAccepted() {
                                (activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment).setTabsVisible(true)
                                (activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment).refreshProducts()
                                (activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment).selectPage(
                                    LoyaltyCardTabFragment(),
                                    1
                                )
                            }

                            override fun onRejected() {

                            }
                        })

                        dialog.show(activity?.fragmentManager, "message_dialog_tag")
                    } else {
                        restorePending = true
                    }
                }

                override fun error(error: String?) {
                    if (!isPaused) {
                        callback?.hideOverlay()
                        callback?.showError(error!!, null)
                    } else {
                        errorPending = true
                        pendingError = error!!
                    }
                }

                // The code value is not read; every rc result takes the same path.
                override fun rc(code: Int) {
                    if (!isPaused) {
                        callback?.hideOverlay()
                        view!!.findViewById<EditText>(R.id.ssnInput).setText("")
                        view!!.findViewById<EditText>(R.id.phoneInput).setText("")
                        (activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment).setTabsVisible(
                            true
                        )
                        nextFragment = RequestLoyaltyCardFragment()
                        nextFragment?.let { it1 ->
                            (parentFragment as RegisterLoyaltyCardFragment).showChildFragment(
                                it1
                            )
                        }
                    } else {
                        requestCardPending = true
                    }
                }
            })
        }
    }
}
