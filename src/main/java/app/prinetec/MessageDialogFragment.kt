/*
 * Shows a title and message in a plain Dialog built from a layout, with either one accept button
 * or accept and reject buttons. Which mode is used depends on the "message_dialog" argument. Each
 * button gets a DialogButtonListener that holds an index. On a tap it calls the matching method on
 * listener, if one is set, and then dismisses the dialog.
 */
package app.prinetec

import android.app.Dialog
import android.app.DialogFragment
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import app.databinding.ViewIds
import tk.misalia.`is`.teogkaffi.R

/**
 * Fragment that displays a message as a dialog
 */
class MessageDialogFragment : DialogFragment() {

    interface DialogListener {
        fun onAccepted()
        fun onRejected()
    }

    /**
     * Set directly on the instance and not stored in the arguments. Calls go through ?., so with
     * no listener set the buttons only dismiss the dialog.
     */
    var listener: DialogListener? = null

    companion object {
        /**
         * Always puts message_dialog = true, so dialogs made here take the single-button branch of
         * onCreateDialog.
         */
        fun newInstance(title: String?, message: String?, listener: DialogListener?): MessageDialogFragment {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("message", message)
            bundle.putBoolean("message_dialog", true)
            val fragment = MessageDialogFragment()
            fragment.listener = listener
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(activity!!)
        // The title feature has to be requested before setContentView, which is why this comes
        // first.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_fragment)
        val args = arguments
        val titleView = dialog.findViewById<TextView>(ViewIds.dialogTitle)
        titleView.text = args!!.getString("title")
        val messageView = dialog.findViewById<TextView>(ViewIds.dialogMessage)
        messageView.text = args.getString("message")
        // When true, the reject button is hidden and the accept button gets index 0. Otherwise
        // both labels come from the "positive_button" and "negative_button" arguments, with index
        // 1 for accept and 2 for reject. If those arguments are missing, the labels are null.
        if (args.getBoolean("message_dialog", false)) {
            val cancelButton = dialog.findViewById<Button>(ViewIds.dialogReject)
            cancelButton.visibility = View.GONE
            val acceptButton = dialog.findViewById<Button>(ViewIds.dialogAccept)
            acceptButton.text = "Loka"
            dialog.findViewById<Button>(ViewIds.dialogAccept).setOnClickListener(DialogButtonListener(0, this))
        } else {
            val cancelButton = dialog.findViewById<Button>(ViewIds.dialogReject)
            cancelButton.visibility = View.VISIBLE
            val acceptButton = dialog.findViewById<Button>(ViewIds.dialogAccept)
            acceptButton.text = args.getString("positive_button")
            val rejectButton = dialog.findViewById<Button>(ViewIds.dialogReject)
            rejectButton.text = args.getString("negative_button")
            dialog.findViewById<Button>(ViewIds.dialogAccept).setOnClickListener(DialogButtonListener(1, this))
            dialog.findViewById<Button>(ViewIds.dialogReject).setOnClickListener(DialogButtonListener(2, this))
        }
        // A transparent window background lets the layout's own background show through.
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** Listener class for handling click data for buttons in the {@link MessageDialogFragment}  */
    class DialogButtonListener(private val index: Int, private val fragment: MessageDialogFragment) : View.OnClickListener {

        override fun onClick(vw: View) {
            when (index) {
                // Indices 0 and 1 act the same way: first onAccepted, then dismiss.
                0, 1 -> {
                    fragment.listener?.onAccepted()
                    fragment.dismiss()
                }
                2 -> {
                    fragment.listener?.onRejected()
                    fragment.dismiss()
                }
                else -> throw NullPointerException()
            }
        }
    }
}
