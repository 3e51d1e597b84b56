/*
 * Clipboard command whose three texts are TextWrapper values, unwrapped only when it runs. A
 * fragment call goes through the fragment's activity.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.util.copyToClipboard
import com.welteza.app.model.textWrapper.TextWrapper

/**
 * Copies [text] to the clipboard under [label] and shows [toastText] once it was copied.
 */
class CopyToClipboardCmd(
    private val text: TextWrapper,
    private val label: TextWrapper,
    private val toastText: TextWrapper,
) : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Copy to clipboard"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // copyToClipboard reports whether the copy took place, and that result decides both the
        // toast and the return value.
        val copied = copyToClipboard(activity, text.unwrap(), label.unwrap())
        // No toast when nothing was copied.
        if (copied) Toast.makeText(activity, toastText.unwrap(), Toast.LENGTH_SHORT).show()
        return copied
    }

    /**
     * A null fragment passes a null activity on.
     */
    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean =
        executeWithActivity(fragment?.activity, args)
}
