/*
 * Fans one focus listener slot out to several listeners, which are called in list order.
 */
package app.uicore

import android.view.View

/**
 * Forwards every focus change to all [listeners]
 * */
class FocusChangeDispatcher(
    listeners: List<View.OnFocusChangeListener>
) : View.OnFocusChangeListener {

    /**
     * A copy of the constructor list; adding to it changes who is called.
     */
    val listeners: ArrayList<View.OnFocusChangeListener> = ArrayList(listeners)

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        this.listeners.forEach { listener ->
            listener.onFocusChange(view, hasFocus)
        }
    }
}
