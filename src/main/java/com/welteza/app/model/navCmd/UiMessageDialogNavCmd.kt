/*
 * Shows an AlertDialog built from a custom layout for a DialogUIMessage. It fills the title,
 * message and two action texts, hiding any that are blank. Each action button runs the message's
 * optional follow-up command for that button, then notifies every AnalyticsSink found on the
 * activity and its fragments, then dismisses the dialog. The positive button calls trackEvent and
 * the negative button calls trackTimedEvent. The fragment path delegates to the activity path.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welteza.app.bet.R
import com.welteza.app.model.uiMessage.DialogUIMessage
import app.ui.dialogs.AnalyticsSink
import app.util.DialogWindowHelper
import app.util.getFragmentManagerOrNull
import app.util.fragmentsSequence
import app.util.setTextIfChanged
import app.util.setVisibleOrGone

class UiMessageDialogNavCmd(private val uiMessage: DialogUIMessage) : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Dialog. AlertDialog"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // Without an activity there is no context for the dialog, so the command returns false.
        val context = activity ?: return false
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_ui_message, null)
        val dialog = AlertDialog.Builder(context)
            .setView(view)
            .setCancelable(uiMessage.cancelable)
            .create()

        val titleTextView = view.findViewById<TextView>(R.id.title_text_view)
        val messageTextView = view.findViewById<TextView>(R.id.message_text_view)
        val positiveTextView = view.findViewById<TextView>(R.id.positive_text_view)
        val negativeTextView = view.findViewById<TextView>(R.id.negative_text_view)

        val titleText = uiMessage.titleTW.unwrap()
        val messageText = uiMessage.messageTW.unwrap()
        val actionPositiveText = uiMessage.positiveActionTW.unwrap()
        val actionNegativeText = uiMessage.negativeActionTW.unwrap()

        titleTextView.setTextIfChanged(titleText)
        messageTextView.setTextIfChanged(messageText)
        positiveTextView.setTextIfChanged(actionPositiveText)
        negativeTextView.setTextIfChanged(actionNegativeText)

        // Blank texts are set to GONE; a blank negative action text, for example, leaves only the
        // positive button.
        titleTextView.setVisibleOrGone(titleText.isNotBlank())
        messageTextView.setVisibleOrGone(messageText.isNotBlank())
        positiveTextView.setVisibleOrGone(actionPositiveText.isNotBlank())
        negativeTextView.setVisibleOrGone(actionNegativeText.isNotBlank())

        positiveTextView.setOnClickListener {
            val positiveActionNavCmd = uiMessage.positiveActionNavCmd
            if (positiveActionNavCmd != null) {
                // The follow-up command runs before analytics and before dismissal, with the same
                // activity as its context.
                positiveActionNavCmd.execute(context)
            }

            val listeners = ArrayList<AnalyticsSink>()
            // Sinks are gathered on each click, not once: the activity first if it is a sink, then
            // each fragment from its fragment manager that is one.
            context?.let { activity ->
                if (activity is AnalyticsSink) {
                    listeners += activity
                }

                activity.getFragmentManagerOrNull().fragmentsSequence().forEach { fragment ->
                    if (fragment is AnalyticsSink) {
                        listeners += fragment
                    }
                }
            }
            // Each sink receives the message id and data once per click.
            listeners.forEach { listener ->
                listener.trackEvent(uiMessage.id, uiMessage.data)
            }

            dialog.dismiss()
        }

        negativeTextView.setOnClickListener {
            val negativeActionNavCmd = uiMessage.negativeActionNavCmd
            if (negativeActionNavCmd != null) {
                negativeActionNavCmd.execute(context)
            }

            val listeners = ArrayList<AnalyticsSink>()
            context?.let { activity ->
                if (activity is AnalyticsSink) {
                    listeners += activity
                }

                activity.getFragmentManagerOrNull().fragmentsSequence().forEach { fragment ->
                    if (fragment is AnalyticsSink) {
                        listeners += fragment
                    }
                }
            }
            // The negative action reports through trackTimedEvent, not the trackEvent used by the
            // positive button.
            listeners.forEach { listener ->
                listener.trackTimedEvent(uiMessage.id, uiMessage.data)
            }

            dialog.dismiss()
        }

        // Window features must be requested before the dialog is shown, so this call precedes
        // show().
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.show()

        // A transparent window background lets the inflated layout supply the dialog's visible
        // background.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Width is applied only after show().
        DialogWindowHelper.applyDialogWidth(dialog)

        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // A null fragment or a detached one yields a null activity and so returns false.
        return executeWithActivity(fragment?.activity)
    }
}
