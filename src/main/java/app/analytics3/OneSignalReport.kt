/*
 * Turns user updates and analytics events into calls on f5_2, gated by the OneSignal settings in
 * ApiSettings. onUserUpdated forwards a new non-empty login once and remembers it in
 * lastSentUserId. onReportReady first checks sendingEventsAvailableConditions. It then turns
 * screen views, bets and deposit attempts into keys paired with a seconds timestamp, taking key
 * suffixes from the settings maps. Registration completion is handed to
 * OneSignalReportRegistrationCoroutine on this object's own scope.
 */
package app.analytics3

import app.analytics.AnalyticsListener
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.User
import com.onesignal.f5_2
import app.config.ApiSettings
import app.analytics2.AnalyticsEvent
import app.analytics2.ExpressCouponEvent
import app.analytics2.InitiatePaymentSuccessEvent
import app.analytics2.PaymentMethodClickEvent
import app.analytics2.PlaceBetEvent
import app.analytics2.RegistrationCompletedEvent
import app.analytics2.ScreenViewEvent
import app.analytics2.SingleCouponEvent
import app.analytics2.SystemCouponEvent
import kotlin.coroutines.CoroutineContext
import model.PaymentDirection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

class OneSignalReport(
    private val remoteSettingsGetter: ApiSettings
) : AnalyticsListener, CoroutineScope {
    /**
     * IO dispatcher with a SupervisorJob, so one failed registration coroutine does not cancel the
     * scope or later launches.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    private var lastSentUserId: String? = null

    /**
     * Integer division drops the milliseconds, so 12_345_678 ms gives "12345".
     */
    internal fun currentTimestampSeconds(): String {
        return (System.currentTimeMillis() / 1_000).toString()
    }

    override fun onUserUpdated(user: User) {
        val currentUserIdFromUser = user.info.login
        // Empty logins are ignored, and a repeated login is forwarded only once; a different login
        // in between makes it send again.
        if (currentUserIdFromUser.isNotEmpty() && currentUserIdFromUser != lastSentUserId) {
            lastSentUserId = currentUserIdFromUser
            f5_2.Q(currentUserIdFromUser, null)
        }
    }

    override fun onReportReady(event: AnalyticsEvent) {
        val remoteConfig = remoteSettingsGetter

        // When the remote conditions fail, no event of any type is sent.
        if (!remoteConfig.localeConfig.oneSignalSettings.sendingEventsAvailableConditions.check()) {
            return
        }

        when (event) {
            is ScreenViewEvent -> {
                // Only screens whose analyticsValue has an entry in availableScreensMap are sent,
                // and the mapped value becomes the key suffix.
                remoteConfig.localeConfig.oneSignalSettings.availableScreensMap[event.screen.analyticsValue]?.let {
                    f5_2.N("last_open_$it", currentTimestampSeconds())
                }
            }

            is PlaceBetEvent -> {
                // One timestamp is taken, so last_bet and every per-sport key get the same value.
                val ts = currentTimestampSeconds()
                f5_2.N("last_bet", ts)

                when (event) {
                    is SingleCouponEvent -> listOf(event.entry)
                    is ExpressCouponEvent -> event.entries
                    is SystemCouponEvent -> event.entries
                    else -> emptyList()
                }.forEach {
                    // Unmapped indices are skipped; two entries of the same sport just send the
                    // same key twice.
                    remoteConfig.localeConfig.oneSignalSettings.availableSportIdsMap[it.index]?.let {
                        f5_2.N("last_bet_$it", ts)
                    }
                }
            }

            is PaymentMethodClickEvent -> {
            }

            is InitiatePaymentSuccessEvent -> {
                if (event.payment.paymentDirection == PaymentDirection.DEPOSIT) {
                    f5_2.N("last_deposit_attempt", currentTimestampSeconds())
                }
            }

            is RegistrationCompletedEvent -> {
                val logger = KoinHelper.logger
                logger.logWithTag(
                    "sendRegistrationCompletedEvent start",
                    "ONE_SIGNAL_DEBUG_TAG"
                )
                // The registration work gets the logger and this report, and runs off the caller's
                // thread.
                launch { OneSignalReportRegistrationCoroutine(logger, this@OneSignalReport).run() }
            }
        }
    }

    override fun onFlush() {
    }
}
