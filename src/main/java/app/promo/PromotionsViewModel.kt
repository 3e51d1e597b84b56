/*
 * Holds the promotions screen state: the promo code form, a loading flag and the banner list.
 * banners maps each Resource from the banners repository to list items through the content mapper,
 * filters successful banner lists for promo display, and clears the loading flag on every
 * emission. The form state object is shared with applyPromoCode, which changes its isProcessing
 * flag and posts it.
 */
package app.promo

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import adapter.FlexibleItem
import app.analytics.AnalyticsListener
import app.banners.BannerItemsProvider
import app.contract.BannerFilter
import app.ui.dialogs.ErrorMessageHandler
import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import app.repository.CodeSender
import app.repository.LoadableRepository
import app.uicore.BaseInputViewModel
import com.welteza.app.model.BannerDisplay
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PromotionsViewModel(
    internal val application: Application,
    inputModels: List<ValidatedInput2>,
    bannersSorting: BannerFilter,
    internal val appReport: AnalyticsListener,
    internal val bannersRepository: LoadableRepository,
    internal val errorMessageHandler: ErrorMessageHandler,
    internal val promotionsContentMapper: BannerItemsProvider,
    internal val promoCodeApplierRepository: CodeSender,
) : BaseInputViewModel<PromotionsItemsBase>(application) {

    /**
     * Written by the refresh listener and by the banner collector; observers read it as loading4.
     */
    internal val loadingState = MutableLiveData<Boolean>()
    val promoCodeInputState = PromotionsApplyItems(
        inputModels
    )
    /**
     * Returns the same PromotionsApplyItems instance each time, so flag changes show on the next
     * postState.
     */
    override fun getState(): PromotionsItemsBase = promoCodeInputState

    val loading4: LiveData<Boolean> = loadingState

    /**
     * The repository flow is cast to Resource<*> unchecked. A timeout of 0 stops collection as
     * soon as the LiveData has no active observers.
     */
    val banners: LiveData<List<FlexibleItem>> = PromotionsBannersFlow(
        flow = bannersRepository.getLoadingFlow() as Flow<Resource<*>>,
        viewModel = this,
        bannerFilter = bannersSorting
    ).asLiveData(coroutineContext, 0L)

    /**
     * Posts the initial button state so observers see it before any apply.
     */
    init {
        postState()
    }

    private class PromotionsBannersFlow(
        private val flow: Flow<Resource<*>>,
        private val viewModel: PromotionsViewModel,
        private val bannerFilter: BannerFilter
    ) : Flow<List<FlexibleItem>> {
        override suspend fun collect(collector: FlowCollector<List<FlexibleItem>>) {
            flow.collect(
                PromotionsMappingCollector(
                    collector = collector,
                    viewModel = viewModel,
                    bannerFilter = bannerFilter
                )
            )
        }

        private class PromotionsMappingCollector(
            private val collector: FlowCollector<List<FlexibleItem>>,
            private val viewModel: PromotionsViewModel,
            private val bannerFilter: BannerFilter
        ) : FlowCollector<Resource<*>> {
            override suspend fun emit(value: Resource<*>) {
                // Clears the loading flag before mapping, whatever the status, so a refresh
                // indicator stops on the next emission of any kind.
                viewModel.loadingState.postValue(false)

                val bannerItems = when (value.status) {
                    Status.LOADING -> viewModel.promotionsContentMapper.getSpaceItems()
                    Status.ERROR -> viewModel.promotionsContentMapper.getErrorItems(value.error)
                    // Only here is the data cast to a list of banners; the filter picks them for
                    // PROMO display before the mapper builds the items.
                    Status.SUCCESS ->
                        viewModel.promotionsContentMapper.getBannerItems(
                            bannerFilter.filterBanners(
                                resource = value as Resource<List<com.welteza.app.model.Banner>>,
                                display = BannerDisplay.PROMO,
                            )
                        )
                }
                collector.emit(bannerItems)
            }
        }
    }
}
