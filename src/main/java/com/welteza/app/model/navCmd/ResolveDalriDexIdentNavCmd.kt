/*
 * Picks which screen opens for simple-passport identification. A web URL configured for the method
 * wins and hands off to the web flow. Otherwise the stored user's identification state picks
 * either the native start screen or the processing resolver. Both entry points go through one
 * private routine; the fragment variant uses its host activity, and neither passes args on.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import app.repository.getUser
import com.welteza.app.model.KoinHelper
import app.verification3.IdentMethod
import app.verification3.IdentOrderState

object ResolveDalriDexIdentNavCmd : AbstractNavCmd() {

    override val zone: Zone = Zone.AUTH

    override val uniqueLabel: String = "Identification. Passport simple. Choose between native and web"

    override val emergencyKey: String
        get() = "identification"

    private fun concreteExecute(activity: Activity?): Any {
        // A URL configured for this method sends the user to the web flow
        val isWebMethod = KoinHelper.remoteSettingsGetter
            .localeConfig
            .additionalInfoSettings
            .cpsSettings
            .identSettings
            .identMethodSettingsList[IdentMethod.PASSPORT_SIMPLE]
            ?.url != null

        if (isWebMethod) {
            return IdentWebNavCmd(IdentMethod.PASSPORT_SIMPLE).execute(activity)
        }

        // A missing user, additional info or cps info stops navigation with false, and so does a
        // missing identInfo on the next step.
        val cpsInfo = userRepository
            .getUser()
            ?.additionalInfo
            ?.cpsInfo
            ?: return false

        val identInfo = cpsInfo.identInfo ?: return false
        // An order only counts when it is bound to this method. For example, a PROCESSING order
        // bound to another method still opens the native start screen.
        val isMyMethodBind = identInfo.bindResult?.identMethod == IdentMethod.PASSPORT_SIMPLE

        val cmd = if (isMyMethodBind) {
            // The when has no else, so each IdentOrderState value needs a branch here for the
            // expression to compile.
            when (identInfo.orderState) {
                IdentOrderState.NONE,
                IdentOrderState.ERROR -> {
                    DalriDexIdentNavCmd
                }
                IdentOrderState.PROCESSING -> {
                    ResolveIdentProcessingNavCmd(IdentMethod.PASSPORT_SIMPLE)
                }
            }
        } else {
            DalriDexIdentNavCmd
        }

        return cmd.execute(activity)
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        return concreteExecute(activity)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any {
        return concreteExecute(fragment?.activity)
    }
}
