/*
 * Holds several preference-backed values: two counters, three ints and a timestamp, each with its
 * own default. It also keeps per-direction payment records exposed through a StateFlow. The getter
 * and setter pairs share keys as their bodies show: getMaxAttempts with setAttempts,
 * getResendCount with setCodeLength, and getCodeLength with setRetryCount. Payment updates run as
 * coroutines on the IO dispatcher. A mutex makes each read, change and save finish before the next
 * starts, and the flow is set after each save.
 */
package app.storage

import android.content.SharedPreferences
import app.contract.AppLogger
import app.livechat2.VerificationAttemptStorage
import com.welteza.app.model.LocalFavouritePayment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import model.PaymentDirection
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

class StatisticStorage(
    private val logger: AppLogger,
    private val preferences: SharedPreferences
): VerificationAttemptStorage, CoroutineScope {

    /**
     * With a SupervisorJob, a failure in one launched update does not cancel the scope for later
     * updates.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    private val mutex: Mutex = Mutex()

    /**
     * The initial value is read from preferences at construction time.
     */
    private val mutablePayments = MutableStateFlow(loadPayment())
    override fun getAttemptsFlow(): MutableStateFlow<LocalFavouritePayment> = mutablePayments

    override fun getAttempts(): Int =
        preferences.getInt(KEY_STAKES_COUNT, 0)

    /**
     * Increments KEY_LIVE_MATCHES_COUNT, which getRetryCount reads; getAttempts reads
     * KEY_STAKES_COUNT, which resetRetryCount increments.
     */
    override fun resetAttempts() {
        val count = preferences.getInt(KEY_LIVE_MATCHES_COUNT, 0)
        // Read and store plus one, so with nothing stored the first call writes 1.
        preferences.edit().putInt(KEY_LIVE_MATCHES_COUNT, count + 1).apply()
    }

    override fun getRetryCount(): Int =
        preferences.getInt(KEY_LIVE_MATCHES_COUNT, 0)

    override fun resetRetryCount() {
        val count = preferences.getInt(KEY_STAKES_COUNT, 0)
        preferences.edit().putInt(KEY_STAKES_COUNT, count + 1).apply()
    }

    /**
     * Returns -1 when nothing is stored.
     */
    override fun getMaxAttempts(): Int =
        preferences.getInt(KEY_LAST_SELECTED_RESULTS_SPORT_ID, -1)
    override fun setAttempts(value: Int) {preferences.edit().putInt(KEY_LAST_SELECTED_RESULTS_SPORT_ID, value).apply() }

    override fun getResendCount(): Int =
        preferences.getInt(KEY_LAST_SELECTED_LIVE_SPORT_ID, -1)
    override fun setCodeLength(value: Int) {preferences.edit().putInt(KEY_LAST_SELECTED_LIVE_SPORT_ID, value).apply() }

    /**
     * The default when nothing is stored differs from the -1 of getMaxAttempts and getResendCount.
     */
    override fun getCodeLength(): Int =
        preferences.getInt(KEY_LAST_SELECTED_FAVOURITE_MATCHES_SPORT_ID, -20199)
    override fun setRetryCount(value: Int) {preferences.edit().putInt(KEY_LAST_SELECTED_FAVOURITE_MATCHES_SPORT_ID, value).apply() }

    /**
     * Returns Long.MAX_VALUE until a timestamp has been set.
     */
    override fun getTimestamp(): Long =
        preferences.getLong(KEY_REVIEW_DATE_KEY, Long.MAX_VALUE)
    override fun setTimestamp(value: Long) {preferences.edit().putLong(KEY_REVIEW_DATE_KEY, value).apply() }

    override fun saveState(paymentId: String, paymentDirection: PaymentDirection) {
        // Returns at once, and the update runs later on the IO dispatcher.
        launch {
            mutex.withLock {
                try {
                    // The delay runs while the lock is held, so queued calls complete about 500 ms
                    // apart.
                    delay(500)
                    // Reads from preferences, not from the flow. apply updates the in-memory
                    // preferences at once, so the next queued update sees this save.
                    val localFavouritePayment = loadPayment()
                    val updatedPayment = when (paymentDirection) {
                        PaymentDirection.DEPOSIT -> {
                            val payment = localFavouritePayment.depositPayment
                            // A different id restarts the count at 1, and the same id adds one.
                            // With deposit stored as ("a", 2), saveState("a", DEPOSIT) stores
                            // ("a", 3), while saveState("b", DEPOSIT) stores ("b", 1). The
                            // withdrawal record is untouched.
                            if (payment == null || payment.id != paymentId) {
                                LocalFavouritePayment.Payment(paymentId, 1)
                            } else {
                                LocalFavouritePayment.Payment(paymentId, payment.count + 1)
                            }
                        }

                        PaymentDirection.WITHDRAWAL -> {
                            val payment = localFavouritePayment.withdrawalPayment
                            if (payment == null || payment.id != paymentId) {
                                LocalFavouritePayment.Payment(paymentId, 1)
                            } else {
                                LocalFavouritePayment.Payment(paymentId, payment.count + 1)
                            }
                        }
                    }
                    val updatedLocalFavouritePayment = when (paymentDirection) {
                        PaymentDirection.DEPOSIT -> localFavouritePayment.copy(depositPayment = updatedPayment)
                        PaymentDirection.WITHDRAWAL -> localFavouritePayment.copy(withdrawalPayment = updatedPayment)
                    }
                    savePayment(updatedLocalFavouritePayment)
                    mutablePayments.value = updatedLocalFavouritePayment
                } catch (t: Throwable) {
                    // A failure before savePayment leaves both the stored records and the flow
                    // unchanged, and only logs.
                    logger.log(t)
                }
            }
        }
    }

    private fun loadPayment() = LocalFavouritePayment(
        depositPayment = parsePayment(
            preferences.getString(KEY_LOCAL_FAVOURITE_DEPOSIT_PAYMENT_ID, null)
        ),
        withdrawalPayment = parsePayment(
            preferences.getString(KEY_LOCAL_FAVOURITE_WITHDRAWAL_PAYMENT_ID, null)
        ),
    )

    /**
     * An absent payment writes null, which removes that key, so loadPayment reads it back as null.
     */
    private fun StatisticStorage.savePayment(value: LocalFavouritePayment) {
        preferences
            .edit()
            .putString(
                KEY_LOCAL_FAVOURITE_DEPOSIT_PAYMENT_ID,
                value.depositPayment?.let { "${it.id};${it.count}" }
            )
            .putString(
                KEY_LOCAL_FAVOURITE_WITHDRAWAL_PAYMENT_ID,
                value.withdrawalPayment?.let { "${it.id};${it.count}" }
            )
            .apply()
    }

    // Stored as "id;count"
    private fun parsePayment(value: String?): LocalFavouritePayment.Payment? {
        // "p1;4" parses to Payment("p1", 4). "p1;x" gives null, and so does an id containing ';'
        // because it splits into more than two parts.
        if (value.isNullOrBlank()) return null
        val split = value.split(";")
        if (split.size != 2) return null
        val id = split[0]
        val count = split[1].toIntOrNull() ?: return null
        return LocalFavouritePayment.Payment(id, count)
    }

    private companion object {
        const val KEY_LAST_SELECTED_FAVOURITE_MATCHES_SPORT_ID = "stat_last_selected_favourite_matches_sport_id_key"
        const val KEY_REVIEW_DATE_KEY = "review_date_key"
        const val KEY_LIVE_MATCHES_COUNT = "live_Matches_count_key"
        const val KEY_STAKES_COUNT = "stakes_count_key"
        const val KEY_LAST_SELECTED_RESULTS_SPORT_ID = "stat_last_selected_results_sport_id_key"
        const val KEY_LAST_SELECTED_LIVE_SPORT_ID = "stat_last_selected_live_sport_id_key"
        const val KEY_LOCAL_FAVOURITE_DEPOSIT_PAYMENT_ID = "local_favourite_deposit_payment_id"
        const val KEY_LOCAL_FAVOURITE_WITHDRAWAL_PAYMENT_ID = "local_favourite_withdrawal_payment_id"
    }
}
