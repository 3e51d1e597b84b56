/*
 * Builds the referral screen's state by combining five flows and exposes the result as LiveData.
 * The flows are the user repository's isRefreshing flag, the referral list, the promo code
 * session, the share hint flag and the selected page. The click handlers and the page listener
 * write shareHintVisible and selectedPage, so each of their changes recomputes the whole state.
 * The first flag chooses between a view driven by the promo code status and a view that shows only
 * the login button.
 */
package referral

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.repository.ChampRepository
import app.repository.SessionRepository
import app.repository.UserRepository2
import app.uicore.BaseViewModel
import app.popup.LoadingButtonModel
import com.welteza.app.bet.R
import com.welteza.app.model.Status
import com.welteza.app.model.textWrapper.toTextWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class ReferralViewModel(
    userRepository: UserRepository2,
    referralsRepository: ChampRepository,
    val promoCodeRepository: SessionRepository,
) : BaseViewModel() {

    /**
     * Brought into scope with with() while the states for a true first flag are built.
     */
    val stateMapper: ReferralStateMapper = ReferralStateMapper()

    /**
     * Set to true for two seconds by the share click handler. While true, it shows the share icon
     * and blocks the share button.
     */
    val shareHintVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Index of the current pager page, written by the page change listener. Page 0 is the referral
     * info page.
     */
    val selectedPage: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * combine emits nothing until each of the five flows has emitted at least once. After that, it
     * re-runs on any single change.
     */
    val viewState: LiveData<ReferralViewState> = combine(
        userRepository.isRefreshing,
        referralsRepository.getChampsFlow(),
        promoCodeRepository.getSessionFlow(),
        shareHintVisible,
        selectedPage,
    ) { isAuth, referralsResource, promoCodeResource, isShareHintVisible, selectedPage ->
        if (isAuth) {
            with(stateMapper) {
                when (promoCodeResource.status) {
                    // While the promo code is loading, only the spinner shows: the code and every
                    // button stay hidden, and the share model is empty.
                    Status.LOADING -> {
                        ReferralViewState(
                            count = referralsResource,
                            promoCode = "",
                            isVisibleError = false,
                            shareButtonModel = LoadingButtonModel.EMPTY,
                            isVisibleLoading = true,
                            isVisiblePromoCode = false,
                            isVisibleEditButton = false,
                            isVisibleLoginButton = false,
                            isVisibleShareButton = false,
                        )
                    }
                    // On a promo code error, only the error indicator shows.
                    Status.ERROR -> {
                        ReferralViewState(
                            count = referralsResource,
                            promoCode = "",
                            isVisibleError = true,
                            shareButtonModel = LoadingButtonModel.EMPTY,
                            isVisibleLoading = false,
                            isVisiblePromoCode = false,
                            isVisibleEditButton = false,
                            isVisibleLoginButton = false,
                            isVisibleShareButton = false,
                        )
                    }
                    Status.SUCCESS -> {
                        // A SUCCESS status is taken to carry data, and requireData reads it
                        // without a null check.
                        val promoCode = promoCodeResource.requireData()
                        // For example, with the hint hidden on page 0, the button is enabled and
                        // clickable. With the hint visible, the button shows its icon and is
                        // disabled. On page 1, the button is disabled and, further down, hidden.
                        val shareButtonModel = LoadingButtonModel(
                            leftIconIsVisible = isShareHintVisible,
                            textWrapper = R.string.referral_share_label.toTextWrapper(),
                            enabled = isShareHintVisible.not() && selectedPage == 0,
                            isLoading = false,
                            viewClickable = isShareHintVisible.not() && selectedPage == 0,
                        )
                        ReferralViewState(
                            count = referralsResource,
                            promoCode = promoCode.promoCode,
                            isVisibleError = false,
                            shareButtonModel = shareButtonModel,
                            isVisibleLoading = false,
                            isVisiblePromoCode = true,
                            isVisibleEditButton = promoCode.canEdit,
                            isVisibleLoginButton = false,
                            isVisibleShareButton = selectedPage == 0,
                        )
                    }
                }
            }
        } else {
            // With a false first flag, the state ignores the promo code and page values. The count
            // is 0 and only the login button shows.
            ReferralViewState(
                count = 0,
                promoCode = "",
                isVisibleError = false,
                shareButtonModel = LoadingButtonModel.EMPTY,
                isVisibleLoading = false,
                isVisiblePromoCode = false,
                isVisibleEditButton = false,
                isVisibleLoginButton = true,
                isVisibleShareButton = false,
            )
        }
    }
        .asLiveData(context = coroutineContext)
}
