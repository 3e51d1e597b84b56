/*
 * Routes a pending identification to its processing screen. Every method except IXBERIX_SIMPLE
 * goes to the common processing screen. For IXBERIX_SIMPLE, the step held in identificationStorage
 * picks the screen. fromBackStack is passed unchanged to whichever command is chosen, and args are
 * forwarded in full.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.BetKoinHelper
import com.welteza.app.model.IxberixIdentStep
import app.verification3.IdentMethod

class ResolveIdentProcessingNavCmd(
    private val identMethod: IdentMethod,
    private val fromBackStack: Boolean = false
) : AbstractNavCmd() {

    override val zone: Zone = Zone.AUTH

    override fun description() = "ident method is $identMethod"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        val cmd = when (identMethod) {
            IdentMethod.IXBERIX_SIMPLE -> {
                // Ixberix has two stages: step 1 opens its own processing screen, step 2 shares
                // the common screen used by every other method.
                when (BetKoinHelper.identificationStorage.getStep()) {
                    IxberixIdentStep.STEP_1 -> {
                        IdentProcessingGossuslugiNavCmd(fromBackStack)
                    }
                    IxberixIdentStep.STEP_2 -> {
                        IdentProcessingCommonNavCmd(identMethod, fromBackStack)
                    }
                }
            }
            else -> {
                IdentProcessingCommonNavCmd(identMethod, fromBackStack)
            }
        }

        // Returns whatever the chosen command's execute returns. The fragment entry point
        // delegates here with the fragment's activity, which may be null.
        return cmd.execute(activity, args)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any {
        return executeWithActivity(fragment?.activity, args)
    }

    override val uniqueLabel: String = "Identification. Resolve processing screen"

    override val emergencyKey: String
        get() = "identification"
}
