/*
 * Remembers up to seven recent deposit amounts and seven recent withdrawal amounts per login,
 * stored in SharedPreferences as colon-joined strings, and publishes them through two StateFlows.
 * The flows are reloaded on every emission of userRepository.isRefreshing, collected on
 * Dispatchers.Default, and again after each setLimit. Without a logged-in user both keys are null
 * and both lists are empty.
 */
package app.storage

import android.content.SharedPreferences
import app.livechat2.BalanceLimitStorage
import app.repository.UserRepository2
import app.util.parseDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import model.PaymentDirection
import java.math.BigDecimal
import kotlin.coroutines.CoroutineContext

class PaymentsStorageImpl(
    private val preferences: SharedPreferences,
    private val userRepository: UserRepository2,
) : BalanceLimitStorage, CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()

    private val depositAmountsState = MutableStateFlow<List<BigDecimal>>(emptyList())
    override val depositAmounts: StateFlow<List<BigDecimal>> = depositAmountsState

    private val withdrawalAmountsState = MutableStateFlow<List<BigDecimal>>(emptyList())
    override val withdrawalAmounts: StateFlow<List<BigDecimal>> = withdrawalAmountsState

    init {
        userRepository.isRefreshing
            .onEach { refreshAmounts() }
            .launchIn(this)
    }

    override fun setLimit(
        newAmount: BigDecimal,
        paymentDirection: PaymentDirection,
    ) {
        // The key is null when there is no user or login. The list then starts empty and nothing
        // is saved, though refreshAmounts still runs.
        val key = when (paymentDirection) {
            PaymentDirection.DEPOSIT -> userRepository.user?.info?.login?.let { "payments_chips_2_deposit_$it" }
            PaymentDirection.WITHDRAWAL -> userRepository.user?.info?.login?.let { "payments_chips_2_withdrawal_$it" }
        }

        // The most recent amount is moved to the front of the list.
        val amounts = loadAmounts(key)
            .toMutableList()
            .apply {
                reverse()
            }

        // Equality on BigDecimal includes scale, so 50 and 50.00 count as different amounts.
        // Example: stored 100:50:20 with new 50 reverses to [20, 50, 100], loses 50, gains it at
        // the end, and reverses back to 50:100:20.
        if (amounts.contains(newAmount)) {
            amounts.remove(newAmount)
        }

        amounts.add(newAmount)

        amounts.reverse()

        if (key != null) {
            val string = amounts
                .take(7)
                .joinToString(separator = ":")

            preferences.edit()
                .putString(key, string)
                .apply()
        }

        refreshAmounts()
    }

    fun loadAmounts(key: String?): List<BigDecimal> {
        // Entries that parseDecimal turns into null are dropped before the seven-item cap is
        // applied.
        val value: String = key?.let { preferences.getString(it, null) } ?: return emptyList()

        return value
            .split(":")
            .mapNotNull {
                it.parseDecimal()
            }
            .take(7)
    }

    fun refreshAmounts() {
        val depositValue = loadAmounts(
            userRepository.user?.info?.login?.let { "payments_chips_2_deposit_$it" }
        )
        depositAmountsState.value = depositValue

        val withdrawalValue = loadAmounts(
            userRepository.user?.info?.login?.let { "payments_chips_2_withdrawal_$it" }
        )
        withdrawalAmountsState.value = withdrawalValue
    }
}
