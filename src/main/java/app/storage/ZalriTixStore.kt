/*
 * Keeps five per-user betting values and one global boolean in SharedPreferences, each mirrored in
 * a MutableStateFlow. The current user's login is appended to most preference keys, so setUser
 * switches which stored values are live, and clearBalance reloads every flow from the new keys.
 * Decimal values fall back to remote security config or currency defaults when nothing parseable
 * is saved. Several interface methods share one flow; for example, historyFlow and getUpperLimit
 * both reflect alneNexPlus.
 */
package app.storage

import android.content.SharedPreferences
import app.config.ApiSettings
import app.contract.BetCurrencyFormatter
import app.livechat2.BalanceStorage
import app.livechat2.BalanceStorage.Model as KeyValue
import app.util.DecimalStrings
import app.util.putBoolean2
import app.util.putString2
import com.welteza.app.model.BetCurrency
import com.welteza.app.model.User
import com.welteza.app.model.betCurrency
import kotlinx.coroutines.flow.MutableStateFlow
import java.math.BigDecimal

class ZalriTixStore(
    private val preferences: SharedPreferences,
    private val currenciesHelper: BetCurrencyFormatter,
    private val remoteSettingsGetter: ApiSettings,
) : BalanceStorage {

    /**
     * Null until setUser receives a user. While it is null, keyForCurrentUser returns bare keys
     * and values carry a null login.
     */
    private var currentKey: KeyData? = null

    /**
     * These initializers run after currentKey is set to null, so the first values come from the
     * unsuffixed keys, and setUser later reloads them.
     */
    private val alneNexPlus = MutableStateFlow(loadAlneNexPlus())
    private val alneNexMinus = MutableStateFlow(loadAlneNexMinus())
    private val defaultStake = MutableStateFlow(loadStake())
    private val lansaVo = MutableStateFlow(loadLansaVo())
    /**
     * Stored per user like the decimals, but with no config fallback: a missing key reads as
     * false.
     */
    private val isRefreshing = MutableStateFlow(
        KeyValue(
            preferences.getBoolean(keyForCurrentUser(IS_REFRESHING_FAST_BET), false),
            currentKey?.login,
        )
    )
    /**
     * The only value kept under a key that ignores the current user.
     */
    private val fractionalCoeffProvision = MutableStateFlow(preferences.getBoolean(FRACTIONAL_COEFF, false))

    override fun setUser(user: User?) {
        // A blank login is replaced by EMPTY_LOGIN, so an account without a login still gets its
        // own suffix, e.g. default_stake_key_empty_login.
        val keyData = user?.let { u ->
            val login = u.info.login.ifBlank { EMPTY_LOGIN }
            KeyData(login, u.betCurrency)
        }
        // KeyData compares login and currency, so a currency change for the same login also
        // reloads every value, while an identical user is a no-op.
        if (currentKey == keyData) return
        currentKey = keyData
        clearBalance()
    }

    private fun keyForCurrentUser(key: String): String {
        val kd = currentKey ?: return key
        return "${key}_${kd.login}"
    }

    private fun loadAlneNexPlus(): KeyValue<BigDecimal> {
        val savedValue = preferences.getString(keyForCurrentUser(DEFAULT_BET_STEP_PLUS), null)
        // Blank or unparseable text (such as abc) becomes null and falls through to the remote
        // defaults.
        val savedBigDecimal = savedValue?.ifBlank { null }?.toBigDecimalOrNull()
        if (savedBigDecimal != null) return savedBigDecimal.toKeyValue()

        val securityConfig = remoteSettingsGetter.getSecurityConfig()
        // With no user, the formatter's current currency picks the config entry, looked up by its
        // id as a string. If the map has no entry, rubCurrency.minBet is used.
        val currency = currentKey?.betCurrency ?: currenciesHelper.currency
        val defaultDecimal = securityConfig.betStepsPlus[currency.id.toString()]
            ?: currency.id.let { currenciesHelper.rubCurrency.minBet }

        return defaultDecimal.toKeyValue()
    }

    private fun loadAlneNexMinus(): KeyValue<BigDecimal> {
        val savedValue = preferences.getString(keyForCurrentUser(DEFAULT_BET_STEP_MINUS), null)
        val savedBigDecimal = savedValue?.ifBlank { null }?.toBigDecimalOrNull()
        if (savedBigDecimal != null) return savedBigDecimal.toKeyValue()

        val securityConfig = remoteSettingsGetter.getSecurityConfig()
        val currency = currentKey?.betCurrency ?: currenciesHelper.currency
        val defaultDecimal = securityConfig.betStepsMinus[currency.id.toString()]
            ?: currency.id.let { currenciesHelper.rubCurrency.minBet }

        return defaultDecimal.toKeyValue()
    }

    private fun loadStake(): KeyValue<BigDecimal> {
        val savedValue = preferences.getString(keyForCurrentUser(DEFAULT_STAKE), null)
        val savedBigDecimal = savedValue?.ifBlank { null }?.toBigDecimalOrNull()
        if (savedBigDecimal != null) return savedBigDecimal.toKeyValue()

        val securityConfig = remoteSettingsGetter.getSecurityConfig()
        // Unlike the step loaders, a null currency is passed on to defaultStakeFor when no user is
        // set.
        val currency = currentKey?.betCurrency
        val defaultDecimal = securityConfig.defaultStakeFor(currency, currenciesHelper)

        return defaultDecimal.toKeyValue()
    }

    private fun loadLansaVo(): KeyValue<BigDecimal> {
        val savedValue = preferences.getString(keyForCurrentUser(DEFAULT_FAST_BET), null)
        val savedBigDecimal = savedValue?.ifBlank { null }?.toBigDecimalOrNull()
        if (savedBigDecimal != null) return savedBigDecimal.toKeyValue()

        val securityConfig = remoteSettingsGetter.getSecurityConfig()
        val currency = currentKey?.betCurrency
        val defaultDecimal = securityConfig.defaultStakeFor(currency, currenciesHelper)

        return defaultDecimal.toKeyValue()
    }

    override fun getLowerLimit(): BigDecimal = lansaVo.value.value
    override fun lowerLimitFlow(): MutableStateFlow<KeyValue<BigDecimal>> = lansaVo
    override fun setLowerLimit(value: BigDecimal) {
        // The new value is wrapped with the current login before the no-change check against the
        // flow.
        val newValue = value.toKeyValue()
        if (lansaVo.value == newValue) return
        val keyValue = newValue
        // Saved via DecimalStrings.formatPlain and parsed back with toBigDecimalOrNull in
        // loadLansaVo. Preferences are written before the flow changes.
        preferences.putString2(keyForCurrentUser(DEFAULT_FAST_BET), DecimalStrings.formatPlain(value))
        lansaVo.value = keyValue
    }

    override fun currencyFlow(): MutableStateFlow<KeyValue<BigDecimal>> = alneNexMinus

    /**
     * upperLimitFlow emits the global boolean from setBonusEnabled, not the decimal read by
     * getUpperLimit.
     */
    override fun upperLimitFlow(): MutableStateFlow<Boolean> = fractionalCoeffProvision

    override fun getUpperLimit(): BigDecimal = alneNexPlus.value.value
    override fun setUpperLimit(value: BigDecimal) {
        val newValue = value.toKeyValue()
        if (alneNexPlus.value == newValue) return
        // Writes under the current user's key first, then updates the flow that historyFlow also
        // returns.
        preferences.putString2(keyForCurrentUser(DEFAULT_BET_STEP_PLUS), DecimalStrings.formatPlain(value))
        alneNexPlus.value = newValue
    }

    override fun getBalance(): BigDecimal = defaultStake.value.value

    override fun bonusFlow(): MutableStateFlow<KeyValue<BigDecimal>> = defaultStake
    override fun setBonus(value: BigDecimal) {
        val newValue = value.toKeyValue()
        if (defaultStake.value == newValue) return
        preferences.putString2(keyForCurrentUser(DEFAULT_STAKE), DecimalStrings.formatPlain(value))
        defaultStake.value = newValue
    }

    override fun historyFlow(): MutableStateFlow<KeyValue<BigDecimal>> = alneNexPlus

    override fun isRefreshing(): Boolean = isRefreshing.value.value

    override fun setRefreshing(value: Boolean) {
        val newValue = value.toKeyValue()
        if (isRefreshing.value == newValue) return
        // Stored per user, unlike setBonusEnabled's flag; balanceFlow exposes this flow.
        preferences.putBoolean2(keyForCurrentUser(IS_REFRESHING_FAST_BET), value)
        isRefreshing.value = newValue
    }

    override fun isBonusEnabled(): Boolean = fractionalCoeffProvision.value
    override fun setBonusEnabled(value: Boolean) {
        if (fractionalCoeffProvision.value == value) return
        // Saved under the bare FRACTIONAL_COEFF key, so the flag is shared across users.
        preferences.putBoolean2(FRACTIONAL_COEFF, value)
        fractionalCoeffProvision.value = value
    }

    override fun getLastWithdrawal(): BigDecimal = alneNexMinus.value.value

    override fun setLastWithdrawal(value: BigDecimal) {
        val newValue = value.toKeyValue()
        if (alneNexMinus.value == newValue) return
        preferences.putString2(keyForCurrentUser(DEFAULT_BET_STEP_MINUS), DecimalStrings.formatPlain(value))
        alneNexMinus.value = newValue
    }

    override fun balanceFlow(): MutableStateFlow<KeyValue<Boolean>> = isRefreshing

    override fun clearBalance() {
        // Reloads from preferences for the current key rather than deleting anything, so after
        // setUser each flow shows that user's saved values or the defaults.
        alneNexPlus.value = loadAlneNexPlus()
        alneNexMinus.value = loadAlneNexMinus()
        defaultStake.value = loadStake()
        lansaVo.value = loadLansaVo()
        val refreshingKey = keyForCurrentUser(IS_REFRESHING_FAST_BET)
        isRefreshing.value = preferences.getBoolean(refreshingKey, false).toKeyValue()
        fractionalCoeffProvision.value = preferences.getBoolean(FRACTIONAL_COEFF, false)
    }

    /**
     * Both helpers stamp values with currentKey's login at call time, so values built before
     * setUser carry the old login.
     */
    private fun Boolean.toKeyValue(): KeyValue<Boolean> = KeyValue(this, currentKey?.login)
    private fun BigDecimal.toKeyValue(): KeyValue<BigDecimal> = KeyValue(value = this, login = currentKey?.login)

    /**
     * Identity of the active user for setUser's change check; only login feeds the key suffix.
     */
    private data class KeyData(val login: String, val betCurrency: BetCurrency)

    companion object {
        private const val EMPTY_LOGIN = "empty_login"
        private const val IS_REFRESHING_FAST_BET = "fast_bet_enabled"
        private const val FRACTIONAL_COEFF = "fractional_coeff_key"
        private const val DEFAULT_BET_STEP_PLUS = "default_bet_step_plus"
        private const val DEFAULT_BET_STEP_MINUS = "default_bet_step_minus"
        private const val DEFAULT_STAKE = "default_stake_key"
        private const val DEFAULT_FAST_BET = "default_fast_bet_key"
    }
}
