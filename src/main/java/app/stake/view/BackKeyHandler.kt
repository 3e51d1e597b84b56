/*
 * Contract for components that take back presses and forwarded key events.
 */
package app.stake.view

import android.view.KeyEvent

interface BackKeyHandler {
    fun handleBack(): Boolean
    fun dispatchKeyEvent(event: KeyEvent): Boolean
}
