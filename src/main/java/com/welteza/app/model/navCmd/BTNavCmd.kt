/*
 * Root beta-test command that checks availability first, then picks a beta-test screen from the
 * current value of the session state flow and hands execution to it. Error, loading and
 * unauthorized states all lead to the actualize screen. A success state branches on the ordinal of
 * its status to the on-review, subscribed or not-subscribed screen. Every chosen command receives
 * the same needUpdate flag.
 */
package com.welteza.app.model.navCmd

import android.app.Activity

import androidx.fragment.app.Fragment

import com.welteza.app.model.PelsaRioState
import com.welteza.app.model.KoinHelper

class BTNavCmd(
    private val needUpdate: Boolean,
    private val checkAvailability: Boolean
) : AbstractNavCmd() {

    override val zone: Zone = Zone.NOT_AUTH

    override val uniqueLabel: String = "Beta test. Base root"

    private fun createNavCmd(): NavCmd {
        return when (val status = KoinHelper.betaTestRepository.getSessionStateFlow().value) {
            is PelsaRioState.Error,
            is PelsaRioState.Loading,
            is PelsaRioState.Unauthorized -> BTActualizeNavCmd(needUpdate)
            is PelsaRioState.Success -> {
                // Branches on ordinal position rather than named values, so the mapping depends on
                // the order of the constants, and any value beyond 2 throws.
                when (status.status.ordinal) {
                    0 -> {
                        BTOnReviewNavCmd(needUpdate)
                    }
                    1 -> {
                        val storage = KoinHelper.betaTestStorage
                        val showAnnouncement = storage.isFlagSet()

                        // The storage flag marks the first subscribed screen as seen: once it is
                        // set the later subscribed screen opens, before that the first one.
                        if (showAnnouncement) {
                            BTSubscribed2NavCmd(needUpdate)
                        } else {
                            BTSubscribed1NavCmd(needUpdate)
                        }
                    }
                    2 -> {
                        BTNotSubscribedNavCmd(needUpdate)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    /**
     * With checkAvailability off the command always runs; otherwise the billing config must be
     * enabled and its conditions must pass.
     */
    private fun isAvailable(): Boolean {
        return if (checkAvailability) {
            val cheats = KoinHelper.remoteSettingsGetter.getBillingConfig()

            cheats.enabled && cheats.conditions.check()
        } else {
            true
        }
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        // When unavailable, the command returns false without navigating.
        if (!isAvailable()) return false

        val navCmd = createNavCmd()

        return navCmd.execute(activity, args)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any {
        if (!isAvailable()) return false

        val navCmd = createNavCmd()

        return navCmd.execute(fragment, args)
    }
}
