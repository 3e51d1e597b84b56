/*
 * On swipe refresh, posts the banners repository's isLoaded() result as the view model's loading
 * flag; the banner collector sets it back to false on its next emission.
 */
package app.promo

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welteza.app.ui.promotionsFlow.PromotionsFragment

class PromotionsRefreshListener(private val fragment: PromotionsFragment) :
    SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        with(fragment) {
            viewModel.loadingState.postValue(viewModel.bannersRepository.isLoaded())
        }
    }

}
