/*
 * Shows either the terms of use or the privacy policy, loaded over the network into a data-bound
 * view state. onCreateView inflates the binding and builds TermsViewState from the "SIGNUP_TERMS"
 * flag. onViewCreated then reads "KEY_PRIVACY_POLICY", sets the matching title and starts an async
 * request whose callback fills the state. The back and close buttons both lead to onBackPressed.
 * It shows the home tabs again for signup terms and pops this fragment.
 */
package app.prinetec

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import app.prinetec.offers.TermsDisplayCallback
import app.prinetec.offers.TermsResponseCallback
import app.prinetec.offers.TermsViewState
import app.databinding.ViewIds
import app.ui.binding.TermsBaseBinding
import tk.misalia.`is`.teogkaffi.R
import tk.misalia.`is`.teogkaffi.activity.MainApplication
import tk.misalia.`is`.teogkaffi.webUtil.Requests.GetPrivacyPolicyRequest
import tk.misalia.`is`.teogkaffi.webUtil.Requests.GetTermsRequest
import tk.misalia.`is`.teogkaffi.webUtil.Responses.GetTermsResponse
import tk.misalia.`is`.teogkaffi.webUtil.WebService

/**
 * Fragment for displaying the terms of use and privacy policy.
 */
class TermsFragment : BaseFragment() {

    /**
     * Null until onCreateView runs. onViewCreated relies on it being set first, or the let blocks
     * skip the request.
     */
    private var viewModel: TermsViewState? = null

    override fun getFragmentTag(): String { return "TermsFragment" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<TermsBaseBinding>(inflater, R.layout.fragment_terms, container, false)
        val view = binding.root
        // When the flag is absent it defaults to true. arguments!! throws if the fragment was
        // created without arguments.
        val signupTerms = arguments!!.getBoolean("SIGNUP_TERMS", true)
        val signupTermsField = ObservableField<Boolean>(signupTerms)
        viewModel = TermsViewState(signupTermsField)
        binding.setViewModel(viewModel)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The two branches differ in title, request type and callback: privacy uses
        // TermsResponseCallback and terms uses TermsDisplayCallback. Both decode into
        // GetTermsResponse.
        if(arguments!!.getBoolean("KEY_PRIVACY_POLICY", false)) {
            // Set privacy policy
            viewModel?.let {
                // The cast throws if the activity is gone or its application is not a
                // MainApplication.
                val httpClient = (activity?.application as MainApplication).requireHttpClient()
                val context: Context = this.context!!
                it.title.set(context.getString(R.string.terms_title_privacy_policy))
                WebService.asyncRequest(GetPrivacyPolicyRequest.Builder().build(),
                    httpClient,
                    GetTermsResponse::class.java,
                    TermsResponseCallback(it, context))
            }
        } else {
            // Set terms
            viewModel?.let {
                val httpClient = (activity?.application as MainApplication).requireHttpClient()
                val context: Context = this.context!!
                it.title.set(context.getString(R.string.terms_title))
                WebService.asyncRequest(GetTermsRequest.Builder().build(),
                    httpClient,
                    GetTermsResponse::class.java,
                    TermsDisplayCallback(it, context))
            }
        }
        // Indices 0 and 1 both lead to onBackPressed, so back and close behave the same.
        requireView().findViewById<ImageButton>(ViewIds.backButton)
            .setOnClickListener(TermsButtonListener(0, this))
        requireView().findViewById<ImageButton>(ViewIds.closeButton)
            .setOnClickListener(TermsButtonListener(1, this))
    }

    override fun onBackPressed(): Boolean {
        // Uses the same default of true as onCreateView. The cast throws if no fragment is tagged
        // "HomeFragment" in the activity's manager.
        if(arguments!!.getBoolean("SIGNUP_TERMS", true)) {
            val fragment = activity?.supportFragmentManager?.findFragmentByTag("HomeFragment")
            (fragment as HomeFragment).setTabsVisible(true)
        }
        // popBackStack is asynchronous. Returning true reports the back press as handled.
        fragmentManager?.popBackStack()
        return true
    }

    /** Handles click for buttons */
    class TermsButtonListener(private val index: Int, private val fragment: TermsFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            when(index) {
                0, 1 -> fragment.onBackPressed()
                else -> throw NullPointerException()
            }
        }

    }
}
