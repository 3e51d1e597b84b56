/*
 * Command that saves toValue as the global log flag in flags storage; the activity argument is not
 * used.
 */
package com.welteza.app.model.setting

import android.app.Activity
import com.welteza.app.model.KoinHelper

data class SIsLogEnabledCmd(private val toValue: Boolean) : SNavCmd() {
    override val uniqueLabel: String = "Setting. Toggle \"Global\" log"

    override fun execute(activity: Activity?) {
        KoinHelper.flagsStorage.setLogEnabled(toValue)
    }
}
