/*
 * Turns taps on coupon items and fast-bet stake models into stake-flow outcomes for screens that
 * extend this class. For a coupon tap, it checks the item's progress state, whether a user exists,
 * the user's stake problems and the match status, in that order. Each check either returns a
 * ProceedStakeResult for the caller or posts a navigation command through the inherited
 * postNavCommand. For a fast bet, it passes the stake to the lazily resolved stakeScreen. An
 * analytics bundle is built for both paths, and the stakeScreen is hidden when the flow is
 * dismissed or the coupon is cleared.
 */
package app.ui.balance

import com.welteza.app.bet.R
import app.error3.ErrorViewState
import com.welteza.app.model.CouponItemState
import com.welteza.app.model.FavouritesObserver
import com.welteza.app.model.MatchEventType
import model.MatchStatus
import com.welteza.app.model.OrdinarAnalyticsBundle
import com.welteza.app.model.OrdinarItem
import com.welteza.app.model.ProceedStakeResult
import com.welteza.app.model.Screen
import com.welteza.app.model.StakeModel
import com.welteza.app.model.navCmd.AuthorizeNavCmd
import com.welteza.app.model.navCmd.ErrorDialogNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.toLightMatch
import com.welteza.app.model.toUserProblemsBundle
import app.repository.CouponController
import app.repository.FavouriteMatchesStore
import app.repository.StakeScreen
import app.repository.UserRepository2
import app.repository.impl.LansaVoRepositoryImpl
import app.support.chat.FavouritesViewModel
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.get

/**
 * Helps to check stake case and follow stake flow.
 */
abstract class ProceedStakeViewModel(
    observer: FavouritesObserver?,
    favouriteMatchesRepository: FavouriteMatchesStore,
    val screen: Screen,
    val userRepository: UserRepository2,
    private val couponRepository: CouponController,
) : FavouritesViewModel(observer, favouriteMatchesRepository) {

    /**
     * Resolved from Koin on first access; the synchronized lazy makes concurrent first callers
     * share one instance, typed here only as StakeScreen.
     */
    val stakeScreen: StakeScreen by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<LansaVoRepositoryImpl>() }

    /**
     * Fast bets are tagged FAST_BET_POPUP and ordinary bets ORDINAR_BET. fromScreen always keeps
     * the hosting screen, and matchEventTypeId is always the main match.
     */
    open fun createAnalyticsBundle(matchId: Long, isLansaVo: Boolean): OrdinarAnalyticsBundle = OrdinarAnalyticsBundle(
        isLansaVo = isLansaVo,
        screen = if (isLansaVo) {
            Screen.FAST_BET_POPUP
        } else {
            Screen.ORDINAR_BET
        },
        fromScreen = screen,
        baseMatchId = matchId,
        matchEventTypeId = MatchEventType.MAIN_MATCH.id,
    )

    /**
     * Shows an error dialog about the match status to user.
     */
    fun showMatchStatusError() {
        // Shared by the empty-coupon branch of proceedCouponItem and by proceedStakeModel, so both
        // show the same match-case dialog with a close button and the stopwatch animation.
        postNavCommand(
            ErrorDialogNavCmd(
                ErrorViewState(
                    R.string.proceed_stake_match_case_title.toTextWrapper(),
                    "",
                    R.string.proceed_stake_match_case_message.toTextWrapper(),
                    EmptyTextWrapper,
                    R.string.close.toTextWrapper(),
                    EmptyTextWrapper,
                    null,
                    null,
                    null,
                    R.attr.lottieStopWatch,
                    false,
                    true,
                    false,
                )
            )
        )
    }

    /**
     * Only hides the stake screen; it does not touch the coupon contents.
     */
    fun dismissStakeFlow() {
        stakeScreen.hide()
    }

    // The coupon listener's clear on the match and favourites pages ends the stake flow too.
    fun clearCoupon() = dismissStakeFlow()

    /**
     * Returns Hide when the caller should close its stake UI, Show when it should open the
     * ordinary bet UI with the given item, and Nothing when it should keep its current state.
     */
    fun proceedCouponItem(couponItemState: CouponItemState): ProceedStakeResult {
        // Checked before the state type, so an in-progress item of any kind hides the UI without
        // removing it, authorizing or tracking.
        if (couponItemState.inProgress) {
            return ProceedStakeResult.Hide
        }

        when (couponItemState) {
            is CouponItemState.Added -> {
                // A tap on an item already in the coupon toggles it off.
                couponRepository.removeItem(couponItemState.item, screen)

                return ProceedStakeResult.Hide
            }

            is CouponItemState.NotAdded -> {
                val user = userRepository.user
                // Without a user there is no stake; the authorize screen opens and the coupon is
                // left unchanged.
                if (user == null) {
                    postNavCommand(AuthorizeNavCmd())
                    return ProceedStakeResult.Hide
                }

                val stake = couponItemState.stake
                val match = couponItemState.match

                val userProblemsBundle = user.toUserProblemsBundle()
                // A stake problem reported for the user wins over the match status, and nothing is
                // tracked.
                userProblemsBundle.problemStakeNavCmd?.let {
                    postNavCommand(it)
                    return ProceedStakeResult.Hide
                }

                // Read before trackScreen, so the choice below reflects the coupon as it was
                // before this tap.
                val isCouponEmpty = couponRepository.coupon.size == 0
                when (match.status) {
                    MatchStatus.NORMAL -> {
                        // Only NORMAL matches are tracked; matches in any other status reach no
                        // repository call at all.
                        couponRepository.trackScreen(match.toLightMatch(), stake, screen)

                        // With 0 items, the result is Show with an analytics bundle whose
                        // isLansaVo is false, so its screen is ORDINAR_BET; with 2 items, the
                        // result is Hide.
                        return if (isCouponEmpty) {
                            ProceedStakeResult.Show(
                                ordinarItem = OrdinarItem(stake, match),
                                ordinarAnalyticsBundle = createAnalyticsBundle(match.id, isLansaVo = false),
                            )
                        } else {
                            // to coupon
                            ProceedStakeResult.Hide
                        }
                    }

                    else -> {
                        // An empty coupon gets the match-case dialog, and a non-empty one gets the
                        // coupon-case dialog, which is identical apart from its title and message.
                        if (isCouponEmpty) {
                            showMatchStatusError()
                        } else {
                            postNavCommand(
                                ErrorDialogNavCmd(
                                    ErrorViewState(
                                        R.string.proceed_stake_coupon_case_title.toTextWrapper(),
                                        "",
                                        R.string.proceed_stake_coupon_case_message.toTextWrapper(),
                                        EmptyTextWrapper,
                                        R.string.close.toTextWrapper(),
                                        EmptyTextWrapper,
                                        null,
                                        null,
                                        null,
                                        R.attr.lottieStopWatch,
                                        false,
                                        true,
                                        false,
                                    )
                                )
                            )
                        }
                        // Both dialog branches close the stake UI.
                        return ProceedStakeResult.Hide
                    }
                }
            }

            is CouponItemState.Adding, is CouponItemState.Deleting -> {
                // Transitional states cause no side effects, unlike Hide, which closes the UI.
                return ProceedStakeResult.Nothing
            }
        }
    }

    /**
     * Fast-bet path: it does not check the user, user problems or coupon size; NORMAL matches go
     * to the stake screen with an isLansaVo bundle whose screen is FAST_BET_POPUP.
     */
    fun proceedStakeModel(stakeModel: StakeModel) {
        when (stakeModel.match.status) {
            MatchStatus.NORMAL -> {
                stakeScreen.addStake(stakeModel, createAnalyticsBundle(stakeModel.match.id, isLansaVo = true))
            }

            else -> {
                showMatchStatusError()
            }
        }
    }
}
