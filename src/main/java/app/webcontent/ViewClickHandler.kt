/*
 * Click handler that resets the web game on the host fragment via resetWebGame.
 */
package app.webcontent

import android.view.View
import app.webcontent.WebGameFragment.Companion.resetWebGame

internal class ViewClickHandler(private val host: WebGameFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        host.resetWebGame()
    }
}
