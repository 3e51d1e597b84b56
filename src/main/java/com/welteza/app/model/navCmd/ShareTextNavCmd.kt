/*
 * Shares plain text through a system chooser built around an ACTION_SEND intent of type
 * text/plain. The title is unwrapped once from the TextWrapper and serves as the chooser title,
 * and also as EXTRA_TITLE when it is not blank. If no app can take the chooser, a no-app message
 * is shown instead. Only a null activity gives false; true is returned even when no chooser
 * appeared.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.welteza.app.model.textWrapper.TextWrapper
import app.util.showNoAppFoundMessage

class ShareTextNavCmd(
    private val text: String,
    private val titleTW: TextWrapper,
) : AbstractNavCmd() {

    override val uniqueLabel: String = "Share text"

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override fun description(): String = "With text = \"$text\""

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        activity ?: return false

        val title = titleTW.unwrap()

        val sharingIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            // A blank title is left out of the extras but is still passed to createChooser.
            if (!title.isNullOrBlank())
                putExtra(Intent.EXTRA_TITLE, title)
            type = "text/plain"
        }

        val intentForChooser = Intent.createChooser(sharingIntent, title)

        if (intentForChooser.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intentForChooser)
        } else {
            activity.showNoAppFoundMessage()
        }

        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }
}
