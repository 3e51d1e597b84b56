/*
 * Drives the balance header. Its buttons log an analytics event and hand a navigation command to
 * the listener, renderBalance fills in the amounts and the bonus info icon, and setRefreshing
 * spins the refresh indicator. The refresh button only calls onBalanceRefresh, so starting and
 * stopping the spinner is left to whoever handles that call. Views are looked up once, at
 * construction.
 */
package app.profile.header

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.AnalyticsListener
import app.analytics2.ClickDepositEvent
import app.analytics2.ClickMenuItemEvent
import app.analytics2.WithdrawClickEvent
import app.util.animateRotation
import app.util.setClickableIfChanged
import app.util.setOnClickAction
import app.util.setRotationIfChanged
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import com.welteza.app.model.User
import com.welteza.app.model.betCurrency
import com.welteza.app.model.getUiBalance
import com.welteza.app.model.getUiBonusBalance
import com.welteza.app.model.navCmd.Bonus1500InfoNavCmd
import com.welteza.app.model.navCmd.DepositPaymentsNavCmd
import com.welteza.app.model.navCmd.NotificationsNavCmd
import com.welteza.app.model.navCmd.ProfileNavCmd
import com.welteza.app.model.navCmd.WithdrawalPaymentsNavCmd
import koin.KoinComponent
import org.koin.core.component.get
import java.math.BigDecimal

class BalanceHeader(
    val screen: Screen,
    rootView: ConstraintLayout,
    val eventListener: BalanceHeaderListener
) : KoinComponent {

    /**
     * Adds a refresh request, sent by the refresh button, to navigation.
     */
    interface BalanceHeaderListener : NavCmdEvents {
        fun onBalanceRefresh()
    }

    val rootView: View = rootView

    /**
     * Non-null exactly while spinning; setRefreshing treats it as the running flag.
     */
    private var spinnerAnimator: ValueAnimator? = null

    /**
     * Resolved from Koin on the first logged click.
     */
    private val appReportLazy: Lazy<AnalyticsListener> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AnalyticsListener>() }

    private val refreshIndicator = rootView.findViewById<View>(R.id.refresh_balance_indicator)
    private val balanceValue = rootView.findViewById<TextView>(R.id.balance_value)
    private val bonusValue = rootView.findViewById<TextView>(R.id.bonus_value)
    val notificationBadge = rootView.findViewById<View>(R.id.notification_badge)

    /**
     * Each command is built on its first click and reused after that.
     */
    private val profileCmdLazy = lazy { ProfileNavCmd() }
    private val notificationsCmdLazy = lazy { NotificationsNavCmd() }
    private val depositCmdLazy = lazy { DepositPaymentsNavCmd() }
    private val withdrawCmdLazy = lazy { WithdrawalPaymentsNavCmd() }

    /**
     * Stays null when the layout has no bonus container, and renderBalance then skips all icon
     * logic.
     */
    private var bonusView: BonusView? = null

    init {
        val depositButton = rootView.findViewById<View>(R.id.deposit_button)
        val withdrawButton = rootView.findViewById<View>(R.id.withdraw_button)
        val refreshButton = rootView.findViewById<View>(R.id.balance_refresh_button)
        val notificationsButton = rootView.findViewById<View>(R.id.notifications_button)
        val bonusButton = rootView.findViewById<View>(R.id.bonus_container)
        bonusButton?.let { bonusView = BonusView(eventListener, it) }

        rootView.findViewById<View>(R.id.balance_button).setOnClickAction {
            appReportLazy.value.onReportReady(
                ClickMenuItemEvent(
                    "profile",
                    screen
                )
            )
            eventListener.navigate(null, profileCmdLazy.value)
        }

        depositButton.setOnClickAction {
            appReportLazy.value.onReportReady(ClickDepositEvent(screen))
            eventListener.navigate(null, depositCmdLazy.value)
        }

        withdrawButton.setOnClickAction {
            appReportLazy.value.onReportReady(WithdrawClickEvent(screen))
            eventListener.navigate(null, withdrawCmdLazy.value)
        }

        refreshButton.setOnClickAction {
            eventListener.onBalanceRefresh()
        }

        notificationsButton.setOnClickAction {
            appReportLazy.value.onReportReady(
                ClickMenuItemEvent(
                    "notifications",
                    screen
                )
            )
            eventListener.navigate(null, notificationsCmdLazy.value)
        }
    }

    /**
     * With no user, hides the header and clears both texts; otherwise shows it with the formatted
     * amounts, passing realBalance straight to the formatters. The bonus container is then updated
     * on every call.
     */
    fun renderBalance(data: User?, realBalance: Boolean) {
        val balanceValue: TextView = balanceValue
        val bonusValue: TextView = bonusValue
        val headerView: View = rootView

        if (data == null) {
            headerView.setVisibleOrGone(false)
            bonusValue.setTextIfChanged(null)
            balanceValue.setTextIfChanged(null)
        } else {
            headerView.setVisibleOrGone(true)
            bonusValue.setTextIfChanged(data.getUiBonusBalance(realBalance))
            balanceValue.setTextIfChanged(data.getUiBalance(realBalance))
        }

        bonusView?.also { b ->
            val bonusClickable: View = b.bonusContainer
            if (data != null) {
                // The info icon is shown only for user levels 2 and 3 that hold bonus 79
                val enabled: Boolean = b.serviceLazy.value.localeConfig.additionalInfoSettings.isPhoneSupportEnabled
                // Missing level info counts as 0, which never matches, so the icon stays hidden.
                val bonusUserLevel: Int = data.additionalInfo.sbaInfo?.levelNumber ?: 0
                val supportedUserLevelsToShowIcon: List<Int> =
                    listOf(2, 3)
                val isUserLevelSupportedToShowIcon: Boolean =
                    bonusUserLevel in supportedUserLevelsToShowIcon
                val offerCashbackValue: BigDecimal? =
                    data.bonuses.find { it.id == 79 }?.value
                // The locale config flag is also required: a level 2 user holding bonus 79 worth
                // 25 still gets no icon when the flag is off.
                val shouldShowIcon: Boolean =
                    enabled && isUserLevelSupportedToShowIcon && offerCashbackValue != null
                b.infoImageView.setVisibleOrGone(shouldShowIcon)
                if (shouldShowIcon) {
                    val betCurrency: String = data.betCurrency.symbol
                    // For example, value 25 with symbol € gives "25 €".
                    val formattedValue: String = "$offerCashbackValue $betCurrency"
                    val cmd: Bonus1500InfoNavCmd =
                        Bonus1500InfoNavCmd(bonusUserLevel, formattedValue)
                    // Replaced on each render, so the command carries the latest level and amount.
                    bonusClickable.setOnClickAction {
                        b.eventListener.navigate(null, cmd)
                    }
                } else {
                    // Clearing the listener stops taps from reaching a command left by an earlier
                    // render.
                    bonusClickable.setOnClickListener(null)
                    bonusClickable.setClickableIfChanged(false)
                }
            } else {
                // With no user, the same reset applies, so the container never navigates.
                bonusClickable.setOnClickListener(null)
                bonusClickable.setClickableIfChanged(false)
            }
        }
    }

    /**
     * Repeated starts do nothing, and a stop with nothing running returns at once. A stop finishes
     * the current turn over the time left.
     */
    fun setRefreshing(refreshing: Boolean) {
        if (refreshing) {
            if (spinnerAnimator == null) {
                // Each 1000 ms cycle maps 0..1 to a rotation of 0..-360 degrees and repeats until
                // cancelled.
                spinnerAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 1000
                    repeatCount = ValueAnimator.INFINITE

                    addUpdateListener {
                        val value = it.animatedValue as Float
                        refreshIndicator.setRotationIfChanged(-360f * value)
                    }

                    start()
                }
            }
        } else {
            val animator = spinnerAnimator ?: return
            // Read before cancel to learn how far into the turn the spinner is.
            val playTime = animator.currentPlayTime
            animator.cancel()
            spinnerAnimator = null

            // For example, a play time of 2300 ms is 300 ms into a turn, leaving 700 ms; exactly
            // 2000 ms leaves a full 1000 ms.
            val remainingDuration = 1000 - playTime % 1000

            // Ends at -360 degrees, the angle every spinner cycle finishes on.
            refreshIndicator.animateRotation(-360f, remainingDuration)
        }
    }
}
