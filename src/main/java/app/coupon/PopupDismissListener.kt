/*
 * When the popup closes, quickly animates the title chevron back to the rotation that rotationFor
 * gives for false.
 */
package app.coupon

import android.widget.PopupWindow
import app.ui.binding.MainScreenBinding2
import app.util.animateRotationQuick
import app.util.rotationFor

internal class PopupDismissListener(
    private val binding: MainScreenBinding2,
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        binding.titleChevronImageView.animateRotationQuick(
            rotation = rotationFor(
                false,
            ),
        )
    }

}
