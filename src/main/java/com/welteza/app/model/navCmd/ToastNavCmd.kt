/*
 * Shows the wrapped text as a long toast. The fragment path reuses the activity path through the
 * fragment's activity, and the Boolean result tells whether a toast was shown.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper

class ToastNavCmd(
    private val textWrapper: TextWrapper,
) : AbstractNavCmd() {

    /**
     * Both secondary constructors convert their input with toTextWrapper, so the text is unwrapped
     * only when the command runs.
     */
    constructor(text: String) : this(text.toTextWrapper())
    constructor(resId: Int) : this(resId.toTextWrapper())

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Toast message"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        if (activity == null) return false
        val message = textWrapper.unwrap()

        // An empty or whitespace-only message shows nothing and returns false.
        return if (message.isNotBlank()) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            true
        } else {
            false
        }
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // A null fragment, or one with no activity, reaches the activity path as null and returns
        // false.
        return executeWithActivity(fragment?.activity, args)
    }
}
