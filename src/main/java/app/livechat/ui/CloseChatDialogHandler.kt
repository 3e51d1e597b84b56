/*
 * Asks for confirmation before closing the chat by posting a yes/no dialog through the view model.
 * The id 9044 is what identifies this dialog; this handler closes nothing itself.
 */
package app.livechat.ui

import android.view.View
import com.welteza.app.bet.R
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.ui.livechatFlow.LivechatFragment

class CloseChatDialogHandler(val fragment: LivechatFragment) : Function1<View, Unit> {

    override fun invoke(view: View) {
        fragment.viewModel.postMessage(
            DialogUIMessage.Builder()
                .withTitle(R.string.close_livechat_title)
                .withMessage(R.string.close_livechat_message)
                .withPositiveActionText(R.string.yes)
                .withNegativeActionText(R.string.no)
                .withId(9044)
                .create()
        )
    }

}
