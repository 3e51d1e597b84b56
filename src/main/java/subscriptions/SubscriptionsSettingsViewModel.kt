/*
 * Exposes subscription settings as a stream of list items. Repository state passes through a
 * hand-written Flow and FlowCollector pair, which maps each SubscriptionData with
 * SubscriptionItemsMapper. The repository's getState flow is taken once, when the view model is
 * built. Every collection of getContentFlow subscribes to it anew, with nothing cached between
 * collectors.
 */
package subscriptions

import adapter.FlexibleItem
import app.repository.SubscriptionScreen
import app.subscription.screen.SubscriptionItemsMapper
import app.uicore.BaseViewModel
import com.welteza.app.model.SubscriptionData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionsSettingsViewModel(
    val subscriptionsRepository: SubscriptionScreen,
    private val subscriptionsContentMapper: SubscriptionItemsMapper,
) : BaseViewModel() {


    private val contentFlow =
        SubscriptionsContentFlow(
            subscriptionFlow = subscriptionsRepository.getState(),
            viewModel = this,
        )

    init {
        // Called once at construction, before any caller can collect the content flow.
        subscriptionsRepository.dismiss()
    }

    fun getContentFlow(): Flow<List<FlexibleItem>> = contentFlow


    /*
     * Internal

     ***/

    private class SubscriptionsContentFlow(
        private val subscriptionFlow: Flow<SubscriptionData>,
        private val viewModel: SubscriptionsSettingsViewModel,
    ) : Flow<List<FlexibleItem>> {

        override suspend fun collect(collector: FlowCollector<List<FlexibleItem>>) {
            subscriptionFlow.collect(
                SubscriptionsContentCollector(
                    collector = collector,
                    viewModel = viewModel,
                )
            )
        }
    }


    private class SubscriptionsContentCollector(
        private val collector: FlowCollector<List<FlexibleItem>>,
        private val viewModel: SubscriptionsSettingsViewModel,
    ) : FlowCollector<SubscriptionData> {

        override suspend fun emit(value: SubscriptionData) {
            // Any element from buildItems that is not a FlexibleItem is left out of the emitted
            // list.
            collector.emit(viewModel.subscriptionsContentMapper.buildItems(value).filterIsInstance<FlexibleItem>())
        }
    }

}
