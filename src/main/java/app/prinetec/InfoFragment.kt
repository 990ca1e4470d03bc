/*
 * Shows the loyalty card's points and a menu whose entries open web pages or info screens in a
 * child container over the menu. The points stay current through a Realm change listener added in
 * onViewCreated and removed, with the Realm closed, in onDestroyView. Changes that arrive while
 * paused are deferred to onResume through needsRefresh. Back first unwinds the child back stack,
 * then hands control to the parent HomeFragment.
 */
package app.prinetec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.realm.Realm
import io.realm.RealmChangeListener
import kotlinx.android.synthetic.main.fragment_info.*
import tk.misalia.`is`.teogkaffi.R
import tk.misalia.`is`.teogkaffi.realmDb.LoyaltyCard

class InfoFragment : BaseFragment(), View.OnClickListener {


	var loyaltyCard: LoyaltyCard? = null
	/**
	 * The instance the card came from and the card's change listener, both released when the view
	 * goes.
	 */
	private var realm: Realm? = null
	private var cardListener: RealmChangeListener<LoyaltyCard>? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_info, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		onlineShop.setOnClickListener(this@InfoFragment)
		course.setOnClickListener(this@InfoFragment)
		information.setOnClickListener(this@InfoFragment)
		terms.setOnClickListener(this@InfoFragment)
		settings.setOnClickListener(this@InfoFragment)
		facebook.setOnClickListener(this@InfoFragment)
		twitter.setOnClickListener(this@InfoFragment)
		instagram.setOnClickListener(this@InfoFragment)
		privacyPolicy.setOnClickListener(this@InfoFragment)
		// The Realm stays open until onDestroyView because the card read from it is a live managed
		// object that the listener and onResume read again.
		val realm = Realm.getDefaultInstance()
		this.realm = realm
		loyaltyCard = realm.where(LoyaltyCard::class.java).findFirst()
		// Shows nothing if no card is stored, since loyaltyCard is then null.
		infoLoyaltyPoints.text = loyaltyCard?.points?.toString()

		// The listener ignores the object it receives and reads points from loyaltyCard.
		cardListener = RealmChangeListener { _: LoyaltyCard -> if (!isPaused) infoLoyaltyPoints.text = loyaltyCard?.points?.toString() else needsRefresh = true }
		loyaltyCard?.addChangeListener(cardListener!!)
		infoLoyaltyPointsContainer.setOnClickListener(this@InfoFragment)
	}

	override fun onResume() {
		super.onResume()
		if(needsRefresh){
			needsRefresh = false
			infoLoyaltyPoints.text = loyaltyCard?.points?.toString()
		}
	}

	// Set when the card changes while paused; the points are shown again in onResume.
	var needsRefresh = false

	/**
	 * Pops one child screen if any is open, otherwise sends the parent, which must be a
	 * HomeFragment, to page 0; false is always returned.
	 */
	override fun onBackPressed(): Boolean {
		if (childFragmentManager.backStackEntryCount > 0)
			childFragmentManager.popBackStack()
		else
			(parentFragment as HomeFragment).setPage(0)
		return false
	}

	override fun onDestroyView() {
		super.onDestroyView()
		cardListener?.let { loyaltyCard?.removeChangeListener(it) }
		realm?.close()
	}

	override fun onClick(view: View?) {
		when (view?.id) {
			R.id.onlineShop -> {
				showWebPage(getString(R.string.info_urls_online_shop))
			}
			R.id.course -> {
				showWebPage(getString(R.string.info_urls_course))
			}
			R.id.terms -> {
				showInfoPage(TermsFragment().apply {
					arguments = Bundle()
				})
			}
			// Same TermsFragment as terms, with KEY_PRIVACY_POLICY set to true; terms passes an
			// empty Bundle.
			R.id.privacyPolicy -> {
				showInfoPage(TermsFragment().apply {
					arguments = Bundle().apply {
						putBoolean("KEY_PRIVACY_POLICY", true)
					}
				})
			}
			R.id.information -> {
				showInfoPage(ArticlesFragment())
			}

			R.id.settings -> {
				showInfoPage(SettingsFragment())
			}

			R.id.facebook -> {
				showWebPage(getString(R.string.info_urls_facebook))
			}

			R.id.twitter -> {
				showWebPage(getString(R.string.info_urls_twitter))
			}

			R.id.instagram -> {
				showWebPage(getString(R.string.info_urls_instagram))
			}
			// Moves the parent pager to the loyalty page.
			R.id.infoLoyaltyPointsContainer -> {
				(parentFragment as HomeFragment).setPage(1)
			}
		}
	}

	/**
	 * Each screen goes on the back stack under its own tag, so onBackPressed pops it; the
	 * container is made visible before the commit.
	 */
	fun showInfoPage(frag: BaseFragment) {
		infoFragmentContainer.visibility = View.VISIBLE
		childFragmentManager.beginTransaction().apply {
			setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
			replace(infoFragmentContainer.id, frag, frag.getFragmentTag())
			addToBackStack(frag.getFragmentTag())
			commit()
		}
	}

	/**
	 * WebPageFragment receives the url under "key_url"; every web page shares the
	 * "WebPageFragment" tag.
	 */
	fun showWebPage(url: String) {
		infoFragmentContainer.visibility = View.VISIBLE
		val args = Bundle().apply {
			putString("key_url", url)
		}
		val frag = WebPageFragment().apply {
			arguments = args
		}
		childFragmentManager.beginTransaction().apply {
			setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
			replace(infoFragmentContainer.id, frag, "WebPageFragment")
			addToBackStack("WebPageFragment")
			commit()
		}
	}

	override fun getFragmentTag()="InfoFragment"

}
