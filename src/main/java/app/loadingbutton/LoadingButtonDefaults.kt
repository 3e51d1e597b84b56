/*
 * Holds mutable default settings for a loading button: visibility, animation and checked flags,
 * plus six fixed LoadingButtonModelStaticData presets built from colour and theme attribute ids,
 * with the default index pointing at the first preset.
 */
package app.loadingbutton

import com.welteza.app.bet.R
import com.welteza.app.model.LoadingButtonModelStaticData

class LoadingButtonDefaults {

    var isVisible=true
    var isAnimated=true

    val staticData = listOf(
        LoadingButtonModelStaticData(false),
        LoadingButtonModelStaticData(true, R.color.grayC1Light, R.color.baseBlue),
        LoadingButtonModelStaticData(true, R.color.accent_green, R.attr.grayC2, R.color.baseWhite),
        LoadingButtonModelStaticData(false, R.attr.grayC4, R.attr.grayC5, R.color.baseYellow),
        LoadingButtonModelStaticData(false, R.attr.grayC4, R.attr.grayC10, R.color.baseBlue),
        LoadingButtonModelStaticData(false, null, null, R.color.baseBlue)
    )
    /**
     * Set once at construction; with the six entries above it is 0, and null would mean there is
     * no preset to pick.
     */
    var defaultIndex: Int? = if (staticData.isNotEmpty()) 0 else null
    var isChecked=false
}
