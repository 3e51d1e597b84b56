package app.webcontent

import android.view.View

/**
 * Click listener: any click restarts the web game.
 */
internal class ViewClickHandler(private val host: WebGameFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        host.resetWebGame()
    }
}
