/*
 * Shows a popup built from a Builder's settings. The constructor copies those settings, registers
 * a PopupDismissListener, applies fade transitions on API 23 and above, and attaches a click
 * action and a TooltipTouchListener to the content view. show places the window at the builder's
 * gravity, relative to the given view's window. When autoDismiss is on, show also schedules
 * dismiss on the content view after delaySeconds, replacing any pending timer.
 */
package app.popup

import android.os.Build
import android.transition.Fade
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.util.setOnClickAction

class AnchoredPopup(builder: Builder) {

    /**
     * Holds builder.popupView, the content inside the window, not the view passed to show; the
     * click action, touch listener and dismiss timer all attach here.
     */
    val anchorView: View = builder.popupView
    private val dismissOnClick: Boolean = builder.dismissOnClick
    private val autoDismiss: Boolean = builder.autoDismiss
    private val delaySeconds: Int = builder.delaySeconds
    private val onClickAction: () -> Unit = builder.onClickAction
    val onDismissAction: () -> Unit = builder.onDismissAction
    private val gravity: Int = builder.gravity

    val popupWindow = PopupWindow(
        builder.popupView,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
    )

    /**
     * Kept so that a repeat show can remove the still-pending dismiss before posting a new one.
     */
    var dismissTask: Runnable? = null

    init {
        popupWindow.setOnDismissListener(PopupDismissListener(this))
        // PopupWindow transitions exist only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            popupWindow.enterTransition = builder.enterTransition
            popupWindow.exitTransition = builder.exitTransition
        }

        anchorView.setOnClickAction {
            onClickAction()
            if (dismissOnClick) dismiss()
        }

        anchorView.setOnTouchListener(
            TooltipTouchListener(
                view = anchorView,
                holder = TooltipHolder(owner = this),
            )
        )
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    fun show(anchor: View?) {
        if (anchor == null) {
            return
        }
        popupWindow.showAtLocation(anchor, gravity, 0, 0)
        if (!autoDismiss) {
            return
        }

        // Remove dismiss callback if it's in the tasks queue
        val dismissTask = dismissTask
        // Example: showing at 0 s and again at 3 s cancels the first timer, so the popup closes at
        // 8 s, not at 5 s.
        if (dismissTask != null) {
            anchorView.removeCallbacks(dismissTask)
            this.dismissTask = null
        }

        // Create a new dismiss task, which will run after delaySeconds of delay
        this.dismissTask = Runnable { dismiss() }
        anchorView.postDelayed(this.dismissTask, delaySeconds * 1000L)
    }

    class Builder(val popupView: View) {

        /**
         * These are val, so every popup gets 5 s and Gravity.TOP.
         */
        val delaySeconds = 5
        val gravity = Gravity.TOP
        var dismissOnClick = false
        var autoDismiss = true
        var enterTransition: Fade?
        var exitTransition: Fade?
        var onClickAction: () -> Unit = NoOpClickAction
        var onDismissAction: () -> Unit = NoOpDismissAction

        init {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                enterTransition = Fade(Fade.IN)
                exitTransition = Fade(Fade.OUT)
            } else {
                enterTransition = null
                exitTransition = null
            }
        }

        private object NoOpClickAction : () -> Unit {
            override fun invoke() = Unit
        }

        private object NoOpDismissAction : () -> Unit {
            override fun invoke() = Unit
        }
    }
}
