/*
 * Decides which command opens FAST identification and returns that command's execute result. If
 * remote settings give FAST a URL, the web flow wins. Otherwise the user's identInfo is checked:
 * the bind method and order state choose between FastIdenNavCmd and the processing screen. The
 * result is false when the user has no identInfo.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import app.repository.getUser
import com.welteza.app.model.KoinHelper
import app.verification3.IdentMethod

object ResolveFastIdenNavCmd : AbstractNavCmd() {

    override val zone: Zone = Zone.AUTH

    override val uniqueLabel: String = "Identification. Fast ident. Choosing between native and webView"

    override val emergencyKey: String = "identification"

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any {
        // A null fragment gives a null activity. args is not passed on to concreteExecute.
        return concreteExecute(fragment?.activity)
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        return concreteExecute(activity)
    }

    private fun concreteExecute(activity: Activity?): Any {
        val identMethodSettings =
            KoinHelper.remoteSettingsGetter.localeConfig.additionalInfoSettings.cpsSettings.identSettings
        val fastMethodSettings = identMethodSettings.identMethodSettingsList[IdentMethod.FAST]
        // Only the presence of a URL matters here. A missing FAST entry in the settings map also
        // leads to the native branch.
        return if (fastMethodSettings?.url != null) {
            IdentWebNavCmd(IdentMethod.FAST).execute(activity)
        } else {
            val user = userRepository.getUser()
            // A null user, or any null link in the chain, makes concreteExecute return false
            // without navigating.
            val identInfo = user?.additionalInfo?.cpsInfo?.identInfo ?: return false

            val bindMethod = identInfo.bindResult?.identMethod
            val concreteIdentNavCmd = when {
                // Order state is checked only when the user is already bound to FAST. Any other
                // bind method, including none, opens FastIdenNavCmd.
                bindMethod == IdentMethod.FAST -> {
                    // Order state: the first two states open the native flow, the third one the processing screen
                    when (identInfo.orderState.ordinal) {
                        0,
                        1 -> FastIdenNavCmd

                        2 -> ResolveIdentProcessingNavCmd(IdentMethod.FAST)

                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                else -> FastIdenNavCmd
            }
            // The chosen command runs with the activity only, so no args reach it.
            concreteIdentNavCmd.execute(activity)
        }
    }
}
