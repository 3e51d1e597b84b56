package app.coupon

import android.widget.PopupWindow
import app.ui.binding.MainScreenBinding2
import com.welteza.app.util.animateRotationQuick
import com.welteza.app.util.rotationFor

internal class PopupDismissListener(
    private val binding: MainScreenBinding2,
) : PopupWindow.OnDismissListener {

    /**
     * Turns fourthIcon back to its collapsed rotation whenever the popup closes, however it was
     * dismissed.
     */
    override fun onDismiss() {
        binding.fourthIcon.animateRotationQuick(
            dstRotation = rotationFor(
                isExpanded = false,
            ),
        )
    }

}
