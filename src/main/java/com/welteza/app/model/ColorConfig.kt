/*
 * Holds a pair of theme colors, primary and primary dark, that can be passed as a Serializable.
 * The pair is built either from the activity's theme attributes or as the fixed all-black preset.
 */
package com.welteza.app.model

import android.app.Activity
import android.graphics.Color
import com.appsflyer.R
import java.io.Serializable
import app.util.AndroidUtils
import app.util.ColorUtils

data class ColorConfig(val primaryColor: Int, val primaryDarkColor: Int) : Serializable {

    companion object {
        /**
         * Reads the colorPrimary and colorPrimaryDark attributes through
         * AndroidUtils.resolveThemeAttribute against the given activity's theme.
         */
        fun createDefault(activity: Activity): ColorConfig {
            return ColorConfig(
                AndroidUtils.resolveThemeAttribute(R.attr.colorPrimary, activity),
                AndroidUtils.resolveThemeAttribute(R.attr.colorPrimaryDark, activity)
            )
        }

        val black = ColorConfig(primaryColor = Color.BLACK, primaryDarkColor = Color.BLACK)
    }

    /**
     * Overrides the data-class text so both colors print through ColorUtils.toHexString.
     */
    override fun toString(): String {
        return "ColorConfig: " +
                "primaryColor = ${ColorUtils.toHexString(primaryColor)}, " +
                "primaryDarkColor = ${ColorUtils.toHexString(primaryDarkColor)}"
    }
}
