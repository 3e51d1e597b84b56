/*
 * On popup dismissal, cancels any dismiss task still pending on the anchor view, clears the
 * reference, then runs the owner's dismiss action.
 */
package app.popup

import android.widget.PopupWindow

class PopupDismissListener(
    private val owner: AnchoredPopup
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        owner.dismissTask?.let { owner.anchorView.removeCallbacks(it) }
        owner.dismissTask = null
        owner.onDismissAction.invoke()
    }
}
