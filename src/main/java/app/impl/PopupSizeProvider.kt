/*
 * Derives four sizes from the screen width in applySize and serves them through getters. Until
 * applySize runs, the getters return fixed defaults.
 */
package app.impl

import android.app.Activity
import app.contract.ScreenSizer
import app.contract.ScreenSizer.Size as Size2
import app.util.AndroidUtils
import com.welteza.app.bet.R
import kotlin.math.roundToInt

class PopupSizeProvider : ScreenSizer {

    private var popupSize = Size2(420, 150)
    private var bannerSize = Size2(420, 150)
    private var smallSize = Size2(150, 150)
    private var iconSize = Size2(90, 90)

    override val preferredSize: Size2 get() = iconSize

    override fun applySize(activity: Activity) {
        val screenSize = AndroidUtils.getScreenSize(activity)
        val screenWidth = screenSize.x
        // Example: a 1080 px screen width and 16 px normalSpace give maxSide 1048, and a popup
        // height of 374.
        val maxSide: Int = screenWidth - activity.resources.getDimensionPixelSize(R.dimen.normalSpace) * 2
        val maxWidth: Int = maxSide
        val maxHeight: Int = (maxWidth * HEIGHT_TO_WIDTH_RATIO).roundToInt()
        popupSize = Size2(maxWidth, maxHeight)
        // At 1080 px this gives a banner of 821x293, a small side of 293 and an icon of 176.
        val bannerWidth = screenWidth * 0.76
        val bannerHeight = HEIGHT_TO_WIDTH_RATIO * bannerWidth
        bannerSize = Size2(bannerWidth.roundToInt(), bannerHeight.roundToInt())
        // The small size is square and uses the banner height as its side.
        smallSize = Size2(bannerHeight.roundToInt(), bannerHeight.roundToInt())
        val iconSizePx = bannerHeight * 0.6
        iconSize = Size2(iconSizePx.roundToInt(), iconSizePx.roundToInt())
    }

    override val minimumSize: Size2 get() = smallSize

    override val maximumSize: Size2 get() = popupSize

    override val currentSize: Size2 get() = bannerSize

    companion object {
        internal const val HEIGHT_TO_WIDTH_RATIO = 0.35714287f // 150 / 420
    }
}
