/*
 * Routes to phone confirmation according to what confirmPhoneStorage holds. A saved model leads
 * straight to the code-entry step 2, carrying that model's phone and last code request time.
 * Without one, step 1 runs. The chosen command is executed with the same host and args, and its
 * result is returned.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.BetKoinHelper
import com.welteza.app.model.ConfirmCodeStep
import com.welteza.app.model.ConfirmPhoneStep2Bundle

class ConfirmPhoneNavCmd : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    override val uniqueLabel: String = "Identification V2. Phone confirmation resolving"

    override val emergencyKey: String
        get() = "identification"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        val model = BetKoinHelper.confirmPhoneStorage.getModel()
        val cmd = if (model != null) {
            ConfirmPhoneStep2NavCmd(
                step2Bundle = ConfirmPhoneStep2Bundle(model.uiPhone, ConfirmCodeStep.ENTER_CODE, model.lastRequestCodeMs)
            )
        } else {
            ConfirmPhoneStep1NavCmd()
        }

        // The activity is passed on as given, possibly null, so the chosen step command decides
        // how a missing host is handled.
        return cmd.execute(activity, args)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any {
        return executeWithActivity(fragment?.activity, args)
    }
}
