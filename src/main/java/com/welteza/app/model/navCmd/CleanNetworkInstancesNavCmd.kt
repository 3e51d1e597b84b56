/*
 * Resets the API scope held by KoinHelper when executed from a fragment or an activity. Both
 * overloads ignore the host and the args, so a null host still performs the reset.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.KoinHelper
import java.io.Serializable

/**
 * field takes part only in the data class's equals, hashCode, toString and copy, and in
 * serialization.
 */
data class CleanNetworkInstancesNavCmd(private val field: Int = 0) : NavCmd, Serializable {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Clean network instances"

    private fun concreteExecute() {
        KoinHelper.apiScope.reset()
    }

    override fun execute(fragment: Fragment?, args: Map<String, Any?>) = concreteExecute()

    override fun execute(activity: Activity?, args: Map<String, Any?>) = concreteExecute()

    override fun description(): String {
        return "Try to clean all network instances"
    }
}
