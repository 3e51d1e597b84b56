/*
 * Backs the coupon tab by turning the repository's coupon state, combined with the balance
 * storage's upperLimitFlow, into list items through ViewItemsLambda. It also answers the
 * fragment's actions. Opening a match yields a MatchNavCmd carrying the current coupon as its
 * match chain. Constraint warnings and the clear-coupon confirmation are posted as
 * DialogUIMessage, and the info dialog as a nav command. couponState in the repository is the
 * shared source for both the list and the chain.
 */
package app.cyvoza.tab

import androidx.lifecycle.asLiveData
import app.analytics.AnalyticsListener
import com.welteza.app.bet.R
import com.welteza.app.model.CouponItem
import com.welteza.app.model.CouponItemConstraints
import com.welteza.app.model.CouponTabBundle
import com.welteza.app.model.CouponType
import com.welteza.app.model.EXTRA_EXPRESS_BONUS_ALLOWED
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.TallaRoDetails1DialogNavCmd
import com.welteza.app.model.navCmd.TallaRoDetails2DialogNavCmd
import com.welteza.app.model.navCmd.MatchNavCmd
import com.welteza.app.model.toMatch
import com.welteza.app.model.toMatchChain
import com.welteza.app.model.uiMessage.DialogUIMessage
import coupon.CouponItemMapper
import coupon.DefaultCouponItemMapper
import app.ui.dialogs.ErrorMessageHandler
import app.error.CouponErrorMapper
import app.analytics2.ClickMatchEvent
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.analytics3.CompositeReport
import app.repository.CouponController
import app.repository.impl.CouponRepositoryImpl
import app.livechat2.BalanceStorage
import app.uicore.BaseViewModel

class CouponTabViewModel(
    gameSettings: BalanceStorage,
    couponTabBundle: CouponTabBundle,
    appReport: CompositeReport,
    couponRepository: CouponRepositoryImpl,
    errorMessageHandler: CouponErrorMapper,
    couponContentMapper: DefaultCouponItemMapper,
) : BaseViewModel() {

    companion object {
        /**
         * Used as the source screen for every analytics event, removal and MatchNavCmd in this
         * class.
         */
        val screen: Screen = Screen.COUPON
    }

    /**
     * Only singleItemModeAction sets this, always to true; nothing here resets it.
     */
    var singleItemMode = false
    val couponRepository: CouponController = couponRepository
    private val navigator: AnalyticsListener = appReport
    val errorHandler: ErrorMessageHandler = errorMessageHandler
    val contentMapper: CouponItemMapper = couponContentMapper
    /**
     * The mapping is recomputed whenever either flow emits, and ViewItemsLambda gets this view
     * model and the tab bundle. With timeoutInMs 0 the collection is cancelled as soon as the
     * LiveData has no active observer. It starts again when one returns.
     */
    val couponLiveData =
        couponRepository.couponState
            .combine(gameSettings.upperLimitFlow()) { couponWrapper, fractionalCoeff ->
                ViewItemsLambda(this, couponTabBundle)(
                    wrapper = couponWrapper,
                    needsRefresh = fractionalCoeff,
                )
            }.asLiveData(timeoutInMs = 0L)

    /**
     * Example: a coupon with 1 item sets the flag, while one with 2 leaves it unchanged. Because
     * the fragment calls this before removeItem, true means the removal empties the coupon.
     */
    fun singleItemModeAction() {
        if (couponRepository.coupon.size == 1) {
            singleItemMode = true
        }
    }

    fun removeItem(item: CouponItem) {
        couponRepository.removeItem(item, screen)
    }

    /**
     * Nothing is added to the repository here. An ORDINAR item already in the coupon returns
     * NoAction with no analytics event. Otherwise a ClickMatchEvent is reported and a command to
     * open the match is returned; EXPRESS and SYSTEM always take that path.
     */
    fun addItem(type: CouponType, item: CouponItem): CouponCommand =
        when (type) {
            CouponType.ORDINAR -> {
                if (!couponRepository.containsItem(item)) {
                    navigator.onReportReady(ClickMatchEvent(screen, item.match, null, null))

                    val navCmd = createMatchCmd(item)
                    CouponCommand.ExecuteNavCmd(navCmd)
                } else {
                    CouponCommand.NoAction
                }
            }

            CouponType.EXPRESS,
            CouponType.SYSTEM -> {
                navigator.onReportReady(ClickMatchEvent(screen, item.match, null, null))

                val navCmd = createMatchCmd(item)
                CouponCommand.ExecuteNavCmd(navCmd)
            }
        }

    /**
     * ORDINAR reads forOrdinar and EXPRESS or SYSTEM read forMulti. NOTHING returns without
     * posting a dialog. Example: SYSTEM with LIVE_LINE_CASE gives the unavailable message with the
     * unavailable title, and ORDINAR_ONLY gets its own title.
     */
    fun postMessageCouponItemRecalculated(couponType: CouponType, item: CouponItem) {
        val itemConstraint = item.constraints

        val (messageId, titleId) = when (couponType) {
            CouponType.ORDINAR -> with(itemConstraint.forOrdinar) {
                when (this) {
                    CouponItemConstraints.ForOrdinar.NOTHING -> return
                    CouponItemConstraints.ForOrdinar.CLOSED -> {
                        R.string.coupon_constraint_unavailable_message to
                                R.string.unavailable
                    }
                    CouponItemConstraints.ForOrdinar.LOCAL -> {
                        R.string.coupon_constraint_local_message to
                                R.string.unavailable
                    }
                }
            }
            CouponType.EXPRESS,
            CouponType.SYSTEM -> with(itemConstraint.forMulti) {
                when (this) {
                    CouponItemConstraints.ForMulti.NOTHING -> return
                    CouponItemConstraints.ForMulti.CLOSED,
                    CouponItemConstraints.ForMulti.LIVE_LINE_CASE -> {
                        R.string.coupon_constraint_unavailable_message to
                                R.string.unavailable
                    }
                    CouponItemConstraints.ForMulti.ORDINAR_ONLY -> {
                        R.string.coupon_constraint_ordinar_only_message to
                                R.string.coupon_constraint_ordinar_only_title
                    }
                    CouponItemConstraints.ForMulti.LOCAL -> {
                        R.string.coupon_constraint_local_message to
                                R.string.unavailable
                    }
                    CouponItemConstraints.ForMulti.LINKED -> {
                        R.string.coupon_constraint_linked_express_and_system_message to
                                R.string.coupon_constraint_linked_title
                    }
                }
            }
        }

        val uiMessage = DialogUIMessage.Builder()
            .withTitle(titleId)
            .withMessage(messageId)
            .withPositiveActionText(R.string.ok)
            .create()

        postMessage(uiMessage)
    }

    fun postMessageCleaningCoupon() {
        val uiMessage = DialogUIMessage.Builder()
            .withTitle(R.string.coupon_clear_dialog_title)
            .withMessage(R.string.coupon_clear_dialog_message)
            .withPositiveActionText(R.string.yes)
            .withNegativeActionText(R.string.no)
            .withId(2088)
            .withCancelable(true)
            .create()

        postMessage(uiMessage)
    }

    /**
     * Clearing runs in a coroutine launched from this view model; the returned Job is what the
     * function yields.
     */
    fun sendCommandToDoIfWannaClearCoupon() = launch {
        couponRepository.clearCoupon()
    }

    fun promptTallaRoInfo() {
        // The constant alone decides which of the two details dialogs is opened.
        val navCmd = when (EXTRA_EXPRESS_BONUS_ALLOWED) {
            true -> TallaRoDetails1DialogNavCmd
            false -> TallaRoDetails2DialogNavCmd

        }
        postNavCommand(navCmd)
    }

    /**
     * The chain is taken from couponState's value at call time, so it reflects the coupon as it is
     * when the user taps.
     */
    internal fun createMatchCmd(couponItem: CouponItem): MatchNavCmd {
        return MatchNavCmd(
            match = couponItem.match.toMatch(),
            matchId = couponItem.match.id,
            fromScreen = screen,
            matchChain = couponRepository.couponState.value
                .coupon
                .toMatchChain(),
            skipIfOpened = true,
        )
    }
}
