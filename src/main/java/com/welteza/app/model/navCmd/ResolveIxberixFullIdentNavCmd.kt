package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import app.repository.getUser
import com.welteza.app.model.KoinHelper
import app.verification3.IdentMethod

object ResolveIxberixFullIdentNavCmd : AbstractNavCmd() {

    override val zone: Zone = Zone.AUTH

    override val uniqueLabel: String = "Identification. Ixberix full. Choose between native and web"

    override val emergencyKey: String = "identification"

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any {
        return concreteExecute(fragment?.activity, args)
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        return concreteExecute(activity, args)
    }

    /**
     * Args are forwarded to the native branch but not to the web command.
     */
    private fun concreteExecute(activity: Activity?, args: Map<String, Any?>): Any {
        val identMethodSettings =
            KoinHelper.remoteSettingsGetter.localeConfig.additionalInfoSettings.cpsSettings.identSettings
        val ixberixMethodSettings = identMethodSettings.identMethodSettingsList[IdentMethod.IXBERIX_FULL]
        // A configured web URL for IXBERIX_FULL always takes precedence over the native flow.
        return if (ixberixMethodSettings?.url != null) {
            IdentWebNavCmd(IdentMethod.IXBERIX_FULL).execute(activity)
        } else {
            val user = userRepository.getUser()
            // With no user or no ident info, nothing is opened and false is returned.
            val identInfo = user?.additionalInfo?.cpsInfo?.identInfo ?: return false

            val bindMethod = identInfo.bindResult?.identMethod
            val concreteIdentNavCmd = when {
                // Order state is only checked when the user is already bound to IXBERIX_FULL.
                // Other bindings open the native flow directly.
                bindMethod == IdentMethod.IXBERIX_FULL -> {
                    // Order state: the first two states open the native flow, the third one the processing screen
                    when (identInfo.orderState.ordinal) {
                        // This branches on ordinal, so reordering the order-state enum changes
                        // which screen opens. Any ordinal above 2 throws.
                        0,
                        1 -> IxberixFullIdentNavCmd

                        2 -> ResolveIdentProcessingNavCmd(
                            IdentMethod.IXBERIX_FULL
                        )

                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                else -> IxberixFullIdentNavCmd
            }
            concreteIdentNavCmd.execute(activity, args)
        }
    }
}
