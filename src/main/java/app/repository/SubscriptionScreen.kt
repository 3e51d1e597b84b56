/*
 * Returns a Flow of SubscriptionData and takes subscription changes as an active flag with a
 * LocalSubscription, plus retry and dismiss.
 */
package app.repository

import com.welteza.app.model.LocalSubscription
import com.welteza.app.model.SubscriptionData
import kotlinx.coroutines.flow.Flow

interface SubscriptionScreen {
    fun getState(): Flow<SubscriptionData>
    fun updateSubscription(isActive: Boolean, type: LocalSubscription)
    fun retry()
    fun dismiss()
}
