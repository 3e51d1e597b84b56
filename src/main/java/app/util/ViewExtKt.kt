/*
 * View helpers for chaining focus listeners, turning off overscroll before API 31, finding the
 * host Activity, debounced clicks and haptic feedback. Most helpers accept a null receiver and do
 * nothing with it.
 */
package app.util

import android.app.Activity
import android.content.ContextWrapper
import android.os.Build
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.uicore.DebouncedClickListener
import app.uicore.FocusChangeDispatcher

fun EditText?.addFocusChangeListener(listener: View.OnFocusChangeListener) {
    this ?: return

    // Focus listeners stack instead of replacing each other. A foreign listener is wrapped with
    // the new one in a FocusChangeDispatcher, and later calls append to that dispatcher's list.
    when (val registeredListener = onFocusChangeListener) {
        null -> onFocusChangeListener = FocusChangeDispatcher(listOf(listener))
        is FocusChangeDispatcher -> registeredListener.listeners.add(listener)
        else -> onFocusChangeListener = FocusChangeDispatcher(listOf(registeredListener, listener))
    }
}

fun View?.disableOverScrollBelowApi31() {
    this ?: return
    if (Build.VERSION.SDK_INT >= 31) return

    // A ViewPager2 scrolls through its first child RecyclerView, so the mode is set on that child.
    if (this is ViewPager2) {
        val recyclerView = getChildAt(0) as? RecyclerView
        recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
    } else {
        overScrollMode = View.OVER_SCROLL_NEVER
    }
}

fun View.findActivity(): Activity? {
    // Looks at the context and then only one level of baseContext, so an Activity wrapped more
    // deeply gives null.
    return context as? Activity ?: (context as? ContextWrapper)?.baseContext as? Activity
}

fun View?.setOnClickAction(action: (View) -> Unit) {
    this ?: return

    setOnClickListener(DebouncedClickListener(action))
}

/** The call form with the view as first argument. */
@JvmName("setOnClickActionOnView")
fun setOnClickAction(view: View?, action: (View) -> Unit) = view.setOnClickAction(action)

fun View.setOnClickActionWithDelay(action: (View) -> Unit) {
    // The same as setOnClickAction, but it passes 200 as DebouncedClickListener's second argument.
    setOnClickListener(DebouncedClickListener(action, 200))
}

/** A short haptic tick on the view, as for a key press. */
fun View?.performHapticEffect() {
    this?.performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY)
}
