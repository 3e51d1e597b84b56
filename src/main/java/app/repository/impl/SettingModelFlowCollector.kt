/*
 * Feeds one producer channel with SettingModel values from two sources: each shown design
 * converted by ZalriTixHelper, and setting models built from subscriptions whose resource has
 * SUCCESS status. Both collectors are launched in the producer scope, so they run concurrently and
 * stop with it.
 */
package app.repository.impl

import com.welteza.app.model.ZalriTixHelper
import com.welteza.app.model.SettingModel
import com.welteza.app.model.Status
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class SettingModelFlowCollector(
    private val repository: DesignsRepository,
) {
    suspend fun ProducerScope<SettingModel>.collectSettingModels() {
        repository.designStorage.shownFlow().onEach { design ->
            send(ZalriTixHelper.createDesign(design))
        }.launchIn(this)

        repository.subscriptionsBridge.subscriptions.onEach { subscriptionData ->
            val subscriptions = subscriptionData?.resource ?: return@onEach
            when (subscriptions.status) {
                Status.SUCCESS -> {
                    for (subscription in subscriptions.requireData()) {
                        val settingModel = ZalriTixHelper.getSettingModel(subscription) ?: continue
                        send(settingModel)
                    }
                }
                else -> Unit
            }
        }.launchIn(this)

        // Suspends until the channel closes, which keeps both launched collectors running.
        awaitClose()
    }
}
