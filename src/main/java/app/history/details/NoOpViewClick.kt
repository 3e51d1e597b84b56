/*
 * Click action that ignores the tapped view, so taps do nothing.
 */
package app.history.details

import android.view.View

object NoOpViewClick : (View) -> Unit {
    override fun invoke(view: View) {}
}
