package app.coupon

import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import app.ui.binding.MainScreenBinding2
import app.util.AndroidUtils
import app.util.animateRotationQuick

class ShowDropdownAction(
    private val popupWindow: PopupWindow,
    private val viewHolder: MainScreenBinding2,
) : (View) -> Unit {
    /**
     * Drops the popup below titleButton, aligned to its start edge, and rotates the chevron in
     * titleChevronImageView to point up.
     */
    override fun invoke(it: View) {
        popupWindow.showAsDropDown(viewHolder.titleButton, 0, 0, Gravity.BOTTOM or Gravity.START)
        val rotation = AndroidUtils.rotationFor(isChevronPointingUp = true)
        viewHolder.titleChevronImageView.animateRotationQuick(rotation)
    }
}
