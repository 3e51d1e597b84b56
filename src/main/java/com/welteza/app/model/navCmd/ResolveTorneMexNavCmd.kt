/*
 * Picks the next identification screen from identificationStorage. If the step is not completed,
 * the storage is reset and TorneMexDialogNavCmd runs. Otherwise ChooseIdentNavCmd runs.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.BetKoinHelper

object ResolveTorneMexNavCmd : AbstractNavCmd() {

    override val uniqueLabel: String = "Identification. Resolve expired passport"

    override val zone: Zone = Zone.AUTH

    override val emergencyKey: String = "identification"

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any {
        // The fragment entry delegates to the activity entry, so both follow the same decision.
        return executeWithActivity(fragment?.activity, args)
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        return if (!BetKoinHelper.identificationStorage.isStepCompleted()) {
            // The reset happens before the dialog runs, so the dialog starts from cleared storage.
            BetKoinHelper.identificationStorage.reset()
            TorneMexDialogNavCmd.execute(activity, args)
        } else {
            ChooseIdentNavCmd.execute(activity, args)
        }
    }
}
