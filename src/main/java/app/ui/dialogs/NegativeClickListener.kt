/*
 * Handles a dialog message's negative button: it dismisses the dialog, then reports the message id
 * and data to the host as a timed event.
 */
package app.ui.dialogs

import android.app.AlertDialog
import android.view.View
import com.welteza.app.model.uiMessage.UIMessage

class NegativeClickListener(
    private val dialog: AlertDialog,
    private val handler: DialogUIMessageHandler,
    private val uiMessage: UIMessage
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        handler.handler.trackTimedEvent(uiMessage.id, uiMessage.data)
    }
}
