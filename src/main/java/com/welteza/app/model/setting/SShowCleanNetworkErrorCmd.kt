/*
 * Command that, when executed, writes toValue to the flags storage as the show-clean-network-error
 * flag; it reports nothing.
 */
package com.welteza.app.model.setting

import android.app.Activity

import com.welteza.app.model.KoinHelper

data class SShowCleanNetworkErrorCmd(
    private val toValue: Boolean,
) : SNavCmd() {

    override val uniqueLabel: String = "Setting. Toggle \"Show clean network error\""

    override fun execute(activity: Activity?) {
        KoinHelper.flagsStorage.setShowCleanNetworkError(display = toValue)
    }
}
