package app.repository.impl

import app.repository.ExtendedDataSourceProvider
import app.storage.OldDesignStorage
import com.welteza.app.model.SettingModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * The base source that StateStoreImpl merges into the settings: the design switch and the
 * subscriptions, as SettingModelFlowCollector sends them, one setting model per change.
 */
class DesignsRepository(
    val designStorage: OldDesignStorage,
    val subscriptionsBridge: SubscriptionsBridge,
) : ExtendedDataSourceProvider {

    override val source: Flow<SettingModel>
        get() = channelFlow {
            with(SettingModelFlowCollector(this@DesignsRepository)) { collectSettingModels() }
        }
}
