/*
 * Declares what each navigation command exposes: an access zone, a label, a description and
 * execute entry points from an activity or a fragment.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment

interface NavCmd {

    enum class Zone {
        AUTH,
        NOT_AUTH
    }

    val zone: Zone
    val uniqueLabel: String

    fun execute(
        activity: Activity?,
        args: Map<String, Any?> = emptyMap()
    ): Any

    fun execute(
        fragment: Fragment?,
        args: Map<String, Any?> = emptyMap()
    ): Any

    fun description(): String? = null

}

typealias Zone = NavCmd.Zone
