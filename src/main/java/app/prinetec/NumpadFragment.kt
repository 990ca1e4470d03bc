/*
 * Shows a numeric keypad and forwards key presses to a Listener. Each digit is sent as a
 * one-character string, erase reports a tap and a long press separately, and continue is reported
 * when its button is tapped. The button's visibility comes from the fragment arguments. The
 * listener is resolved in onViewCreated from the host context or the parent fragment.
 */
package app.prinetec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.main.fragment_numpad.*
import tk.misalia.`is`.teogkaffi.R

class NumpadFragment : Fragment(), View.OnClickListener, View.OnLongClickListener {

    /**
     * Stays null if neither the host nor the parent fragment implements Listener, and then presses
     * are silently dropped.
     */
    var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_numpad, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (context is Listener) {
            this.listener = context as Listener
        }

        // Checked after the context, so when both implement Listener the parent fragment wins.
        if (parentFragment is Listener) {
            this.listener = parentFragment as Listener
        }

        // Requires arguments to be set. The continue button shows unless key_approved_enabled is
        // passed as false.
        if (arguments!!.getBoolean("key_approved_enabled", true)) {
            continueBtn.visibility = View.VISIBLE
        } else {
            continueBtn.visibility = View.GONE
        }

        zero.setOnClickListener(this)
        one.setOnClickListener(this)
        two.setOnClickListener(this)
        three.setOnClickListener(this)
        four.setOnClickListener(this)
        five.setOnClickListener(this)
        six.setOnClickListener(this)
        seven.setOnClickListener(this)
        eight.setOnClickListener(this)
        nine.setOnClickListener(this)
        erase.setOnClickListener(this)
        erase.setOnLongClickListener(this)
        continueBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.zero -> listener?.onNumberEntered("0")
            R.id.one -> listener?.onNumberEntered("1")
            R.id.two -> listener?.onNumberEntered("2")
            R.id.three -> listener?.onNumberEntered("3")
            R.id.four -> listener?.onNumberEntered("4")
            R.id.five -> listener?.onNumberEntered("5")
            R.id.six -> listener?.onNumberEntered("6")
            R.id.seven -> listener?.onNumberEntered("7")
            R.id.eight -> listener?.onNumberEntered("8")
            R.id.nine -> listener?.onNumberEntered("9")
            R.id.erase -> listener?.onErase()
            R.id.continueBtn -> listener?.onContinue()
        }
    }

    override fun onLongClick(v: View?): Boolean {
        when (v?.id) {
            R.id.erase -> listener?.onEraseLongPressed()
        }

        // Returning true consumes the long press, so the erase button's click handler does not
        // also fire on release.
        return true
    }

    interface Listener {
        fun onNumberEntered(number: String)
        fun onErase()
        fun onEraseLongPressed()
        fun onContinue()
    }
}
