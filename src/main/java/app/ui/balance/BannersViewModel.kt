/*
 * Exposes the banners for one display as LiveData. Each emission of the repository's loading flow
 * is first filtered for that display by bannersSorting and then mapped into list content. The flow
 * is collected in this model's coroutine context while the LiveData has active observers.
 */
package app.ui.balance

import androidx.lifecycle.asLiveData
import app.analytics.AnalyticsListener
import app.contract.BannerFilter
import app.matches.cards.BannerListMapper
import app.repository.LoadableRepository
import app.uicore.BaseViewModel
import com.welteza.app.model.BannerDisplay
import com.welteza.app.model.Screen
import kotlinx.coroutines.flow.map

class BannersViewModel(
    bannerDisplay: BannerDisplay,
    bannersSorting: BannerFilter,
    bannersRepository: LoadableRepository,
    val screen: Screen,
    val appReport: AnalyticsListener,
    private val bannersContentMapper: BannerListMapper,
) : BaseViewModel() {

    val banners = bannersRepository.getLoadingFlow().map { resource ->
        val mappedBanners = bannersContentMapper.mapBanners(bannersSorting.filterBanners(resource, bannerDisplay))
        mappedBanners
    }.asLiveData(coroutineContext)

}
