/*
 * Turns a click into a file request: a GET_CONTENT intent for any openable type, wrapped in a
 * chooser and started through the fragment's attachment picker launcher.
 */
package app.livechat.ui

import android.content.Intent
import android.view.View
import com.welteza.app.bet.R
import com.welteza.app.ui.livechatFlow.LivechatFragment
import app.util.AndroidUtils

class AttachFileClickHandler(val fragment: LivechatFragment) : Function1<View, Unit> {

    override fun invoke(view: View) {
        val activity = fragment.activity
        // Clicks while the fragment has no activity are ignored.
        if (activity != null) {
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "*/*"
                addCategory(Intent.CATEGORY_OPENABLE)
            }

            val chooserIntent = Intent.createChooser(intent, fragment.getResourceString(R.string.choose_app))
            // If no activity resolves the chooser, the user sees a no-app message instead.
            if (chooserIntent.resolveActivity(activity.packageManager) != null) {
                fragment.attachmentPickerLauncher.launch(chooserIntent)
            } else {
                AndroidUtils.showNoAppFoundMessage(activity)
            }
        }
    }

}
