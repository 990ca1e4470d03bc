package app.prinetec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.realm.Realm
import kotlinx.android.synthetic.main.fragment_settings.*
import tk.misalia.`is`.teogkaffi.R
import tk.misalia.`is`.teogkaffi.activity.MainActivity
import tk.misalia.`is`.teogkaffi.realmDb.LoyaltyCard

class SettingsFragment: BaseFragment(), View.OnClickListener {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        reminderSwitch.setTrackResource(R.drawable.switch_track_states)
        gpsSwitch.setTrackResource(R.drawable.switch_track_states)
        facebookSwitch.setTrackResource(R.drawable.switch_track_states)
        backButton.setOnClickListener(this)
        unregisterLoyalty.setOnClickListener(this)
        Realm.getDefaultInstance().use { instance ->
            // The card row always exists; its registered flag tells whether there is a card to remove.
            var hasLoyaltyCard = instance.where(LoyaltyCard::class.java).findFirst()?.registered == true
            // The unregister button is only offered while a loyalty card is registered
            unregisterLoyalty.visibility = if (hasLoyaltyCard) View.VISIBLE else View.GONE
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.backButton -> {
                fragmentManager?.popBackStack()
            }
            R.id.unregisterLoyalty -> {
                // Hidden at once so the button cannot be tapped again while showMessage is pending.
                unregisterLoyalty.visibility = View.GONE
                // The card is deleted and the pages are switched only after showMessage calls
                // onComplete.
                callback?.showMessage("Korti eytt",object : MainActivity.Callback {
                    override fun onComplete() {
                        Realm.getDefaultInstance().use { instance ->
                            // Passes the same instance to the transaction, because
                            // LoyaltyDeleteTransaction works on its captured realm.
                            instance.executeTransaction(LoyaltyDeleteTransaction(instance))
                        }
                        (parentFragment?.parentFragment as HomeFragment).selectPage(RegisterLoyaltyCardFragment(), 1)
                        fragmentManager?.popBackStack()
                    }
                })

            }
        }
    }

    /**
     * Back returns to the InfoFragment menu and returns true, so the press counts as handled.
     */
    override fun onBackPressed(): Boolean {
        fragmentManager?.popBackStack()
        return true
    }

    override fun getFragmentTag(): String = "SettingsFragment"
}
