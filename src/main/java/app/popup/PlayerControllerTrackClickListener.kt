/*
 * Click handler that does nothing without a player; otherwise it shows the controls, and if any
 * entry reports track type 1 it applies a rebuilt value for type 1 and hides the track menu, else
 * it clears the track icon.
 */
package app.popup

import android.view.View
import app.util.setDrawableIfChanged
import com.welteza.app.uiCore.widget.PlayerControllerView

class PlayerControllerTrackClickListener(
    private val playerControllerView: PlayerControllerView
) : View.OnClickListener {

    override fun onClick(view: View) {
        playerControllerView.player?.let { player ->
            playerControllerView.show()
            // track type 1 is audio
            if (player.o().a.any { it.b.c == 1 }) {
                // The value passed for type 1 below is the negation of this flag, so each click
                // inverts whether 1 is present.
                val disabled = 1 in player.x().z
                player.K(player.x().b().i(1, !disabled).b())
                playerControllerView.setTrackMenuVisible(visible = false)
            } else {
                playerControllerView.trackIconView.setDrawableIfChanged(null)
            }
        }
    }
}
