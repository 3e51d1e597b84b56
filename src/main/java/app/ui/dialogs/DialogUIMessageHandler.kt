/*
 * Renders a DialogUIMessage as a custom AlertDialog inflated from the dialog_ui_message layout.
 * The title, message and two action labels come from the message, and any blank label is hidden,
 * so a message with only a positive action shows one button. Each button's listener holds the
 * dialog, this handler and the message. On tap it dismisses the dialog and reports to the host.
 */
package app.ui.dialogs

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import android.widget.TextView
import com.welteza.app.bet.R
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.model.uiMessage.UIMessage
import app.util.DialogWindowHelper
import app.util.setTextIfChanged
import app.util.setVisibleOrGone

class DialogUIMessageHandler(val handler: UiHost) : UIMessageHandler {

    /**
     * Returns false, leaving the message unhandled, when it is not a dialog message or the host
     * has no activity, and true once the dialog is shown.
     */
    override fun handle(uiMessage: UIMessage): Boolean {
        if (uiMessage !is DialogUIMessage) return false
        val ctx = handler.activity2 ?: return false

        val contentView = LayoutInflater.from(ctx).inflate(R.layout.dialog_ui_message, null)

        var dialog = AlertDialog.Builder(ctx)
            .setView(contentView)
            .setCancelable(uiMessage.cancelable)
            .create()

        val titleTextView = contentView.findViewById<TextView>(R.id.title_text_view)
        val messageTextView = contentView.findViewById<TextView>(R.id.message_text_view)
        val positiveTextView = contentView.findViewById<TextView>(R.id.positive_text_view)
        val negativeTextView = contentView.findViewById<TextView>(R.id.negative_text_view)

        val titleText = uiMessage.titleTW.unwrap()
        val messageText = uiMessage.messageTW.unwrap()
        val positiveText = uiMessage.positiveActionTW.unwrap()
        val negativeText = uiMessage.negativeActionTW.unwrap()

        titleTextView.setTextIfChanged(titleText)
        messageTextView.setTextIfChanged(messageText)
        positiveTextView.setTextIfChanged(positiveText)
        negativeTextView.setTextIfChanged(negativeText)

        titleTextView.setVisibleOrGone(titleText.isNotBlank())
        messageTextView.setVisibleOrGone(messageText.isNotBlank())
        positiveTextView.setVisibleOrGone(positiveText.isNotBlank())
        negativeTextView.setVisibleOrGone(negativeText.isNotBlank())

        val positiveClickListener = PositiveClickListener(dialog, this, uiMessage)
        val negativeClickListener = NegativeClickListener(dialog, this, uiMessage)

        positiveTextView.setOnClickListener(positiveClickListener)
        negativeTextView.setOnClickListener(negativeClickListener)

        // The feature request comes before show because Android rejects window feature requests
        // once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.show()
        // Clears the default window background so only the inflated layout is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        DialogWindowHelper.applyDialogWidth(dialog)

        return true
    }
}
