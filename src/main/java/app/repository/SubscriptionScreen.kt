package app.repository

import com.welteza.app.model.LocalSubscription
import r10.a0_2

/**
 * Both the active flag and the subscription type go in one call, so neither can be changed alone.
 */
interface SubscriptionScreen {
    val state: a0_2<*>
    fun updateSubscription(isActive: Boolean, type: LocalSubscription)
    fun retry()
    fun dismiss()
}
