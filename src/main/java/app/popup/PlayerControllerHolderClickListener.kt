/*
 * Click handler for a track row: when the holder has both a selection and a controller view,
 * reapplies that selection's track type and overrides with disabled set to true, otherwise does
 * nothing.
 */
package app.popup

import android.view.View
import com.welteza.app.uiCore.widget.PlayerControllerView

class PlayerControllerHolderClickListener(
    private val holder: PlayerControllerView.Holder
) : View.OnClickListener {

    override fun onClick(view: View) {
        holder.selection?.let { selection ->
            holder.playerControllerView?.applyTrackSelection(
                trackType = selection.trackType,
                disabled = true,
                overrides = selection.overrides
            )
        }
    }
}
