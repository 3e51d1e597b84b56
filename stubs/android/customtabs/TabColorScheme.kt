// Stand-in: androidx.browser's custom tab color scheme params (not in the build) under the
// obfuscated name the code calls. Only packs the colors into a Bundle; a plain browser ignores it.
package customtabs

import android.os.Bundle

class TabColorScheme(
    private val toolbarColor: Int,
    private val secondaryToolbarColor: Int,
    private val navigationBarColor: Int,
    private val navigationBarDividerColor: Int
) {
    fun toBundle(): Bundle = Bundle().apply {
        putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
        putInt("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", secondaryToolbarColor)
        putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", navigationBarColor)
        putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_DIVIDER_COLOR", navigationBarDividerColor)
    }
}
