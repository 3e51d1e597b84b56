/*
 * Turns the user's level and cashback data into one screen state for the view. `viewState`
 * combines five flows: the repository's user state, the reload, checking and initial-loading
 * flags, and the bridge's router. Each time any of them emits, it rebuilds `SbaState`. The state
 * is Loading while initial loading or a reload is in progress, while the user is null, or while
 * the user has no sbaInfo. Otherwise it becomes a `Success` model of formatted texts, flags and
 * one page item per real level. The `init` block preloads a GIF and clears the initial-loading
 * flag after one second. `reload()` sets `isReloading` during a refresh.
 */
package app.sba

import android.app.Application
import android.webkit.URLUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.config.ApiSettings
import app.contract.SbaBonusChestView
import app.livechat2.LanguageStorage
import app.sba.SbaProgressFormatter.formatProgress
import app.repository.UserRepository2
import app.uicore.BaseViewModel
import app.util.DateUtils
import app.util.createDateFormat
import app.util.formatAmount
import app.util.formatTimestamp
import app.util.formatWithRounding
import app.util.getStringOrEmpty
import com.bumptech.glide.Glide
import com.welteza.app.bet.R
import com.welteza.app.model.SbaBonusChest
import com.welteza.app.model.SbaBonusState
import com.welteza.app.model.SbaLevelInfo
import com.welteza.app.model.SbaLevelTabModel
import com.welteza.app.model.TimeUnit
import com.welteza.app.model.TimeUnitCase
import com.welteza.app.model.getBetCurrency
import com.welteza.app.model.getLanguageValue
import com.welteza.app.model.getUserRounder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import java.math.RoundingMode

/**
 * `sbaBridge` is only read for its `router` flow, whose `levelNumber` affects how the bonus state
 * is shown on each page item.
 */
class SbaViewModel(
    sbaBridge: SbaBonusChestView,
    private val application: Application,
    internal val userRepository: UserRepository2,
    private val languageSettings: LanguageStorage,
    private val remoteSettingsGetter: ApiSettings,
) : BaseViewModel() {

    /**
     * Used only to print the inactive cashback's expiry date.
     */
    private val dateFormat = createDateFormat("dd.MM.yy")
    /**
     * Internal so that `reload()` can set it. While it is true, `viewState` shows Loading,
     * whatever the user data is.
     */
    internal val isReloading = MutableStateFlow(false)
    /**
     * Unlike the other flags, this one does not force Loading. It is passed through as
     * `Model.isRefreshing`.
     */
    val isChecking = MutableStateFlow(false)
    /**
     * Starts true, so the first emission is always Loading until `init` clears it.
     */
    private val isInitialLoading = MutableStateFlow(true)

    /**
     * `asLiveData` with a zero timeout cancels collection of the combined flows as soon as the
     * LiveData has no active observers. Collection starts again when an observer returns.
     */
    val viewState: LiveData<SbaState> =
        combine(
            userRepository.userState,
            isReloading,
            isChecking,
            sbaBridge.router,
            isInitialLoading
        ) { user, isReloading, isChecking, router, isInitialLoading ->
            if (isInitialLoading) return@combine SbaState.Loading
            // Checked after initial loading. Either flag alone produces Loading.
            if (isReloading) return@combine SbaState.Loading

            when {
                // A null user gives Loading. A user with null sbaInfo also ends in Loading,
                // through the trailing elvis.
                user == null -> SbaState.Loading
                else -> user.additionalInfo.sbaInfo?.let { sbaInfo ->
                    val curLevelInfo = sbaInfo.curLevelInfo
                    val endBetsAmount = curLevelInfo.endBetsAmount
                    // `formatProgress` returns a pair, which is split here into the percent text
                    // and the progress value.
                    val (progressText, progressValue) = formatProgress(sbaInfo)
                    // The synthetic zero level has no static info, so its name is empty.
                    val levelText = when (curLevelInfo) {
                        is SbaLevelInfo.NotSynthetic -> curLevelInfo.levelStaticInfo.levelName
                        is SbaLevelInfo.SyntheticZero -> ""
                    }
                    // Despite its name, this value is passed as `isVisibleLevelName`. The level
                    // name is shown for real levels and hidden for the synthetic zero level.
                    val showLeftMoney = when (curLevelInfo) {
                        is SbaLevelInfo.NotSynthetic -> true
                        is SbaLevelInfo.SyntheticZero -> false
                    }

                    // Remaining amount is `endBetsAmount` minus `scores`, clamped at zero. For
                    // example, 500 minus 620 gives -120, which becomes 0 before formatting with
                    // the user's currency and rounder.
                    val amountLeftMoneyValue =
                        endBetsAmount.subtract(sbaInfo.scores).let {
                            if (it < ZERO) ZERO else it
                        }.formatWithRounding(
                            user.getBetCurrency(),
                            user.getUserRounder(),
                            false
                        )

                    // First is the value text and second is its label. Only a real last level
                    // replaces the amount with the congratulation strings.
                    val (amountLeftMoneyValue1, amountLeftMoneyText) = when (curLevelInfo) {
                        is SbaLevelInfo.NotSynthetic -> {
                            if (curLevelInfo.levelStaticInfo.isLast) {
                                Pair(
                                    application.getStringOrEmpty(R.string.congratulations),
                                    application.getStringOrEmpty(R.string.reached_highest_level)
                                )
                            } else {
                                Pair(
                                    amountLeftMoneyValue,
                                    application.getStringOrEmpty(R.string.to_next_level)
                                )
                            }
                        }
                        is SbaLevelInfo.SyntheticZero -> {
                            Pair(
                                amountLeftMoneyValue,
                                application.getStringOrEmpty(R.string.to_next_level)
                            )
                        }
                    }

                    val cashBackActive = sbaInfo.cashBackActive
                    // The active cashback section is shown only when `cashBackActive` exists.
                    val isVisibleCashBackActive = cashBackActive != null

                    // Substitutes the formatted percent into the resource's
                    // `[CASHBACK_IN_PERCENT]` placeholder.
                    val cashBackActiveAmount = if (isVisibleCashBackActive) {
                        application
                            .getStringOrEmpty(R.string.cashback_in_percent_text)
                            .replace(
                                "[CASHBACK_IN_PERCENT]",
                                (cashBackActive?.valueInPercent ?: ZERO).formatAmount()
                            )
                    } else {
                        ""
                    }

                    val leftTimeCashbackActive = if (isVisibleCashBackActive) {
                        // Whole days until the active cashback expires, rounded up
                        val timeLeft = (cashBackActive?.expiringAt ?: 0L) - System.currentTimeMillis()
                        // Expired or past times give 0 days. A missing `expiringAt` falls back to
                        // 0L, so `timeLeft` is negative and also lands here.
                        val daysLeft = if (timeLeft <= 0L) {
                            0
                        } else {
                            // Milliseconds are truncated to whole seconds. Each division keeps
                            // scale 2, rounding HALF_EVEN. For example, 90,000,000 ms gives
                            // 90000.00 / 60 = 1500.00, then / 60 = 25.00, then / 24 = 1.04, which
                            // rounds up to 2 days. Because of the scale-2 steps, 86,500 s gives
                            // 1.00 and rounds up to only 1 day.
                            val sixty = BigDecimal(60)
                            val hoursInDay = BigDecimal(24)
                            (BigDecimal(timeLeft / 1000).setScale(2, RoundingMode.HALF_UP) / sixty / sixty / hoursInDay)
                                .setScale(0, RoundingMode.UP)
                                .toInt()
                        }
                        "$daysLeft ${DateUtils.getTimeUnitText(
                            TimeUnitCase.NOMINATIVE,
                            daysLeft,
                            application,
                            TimeUnit.DAY
                        )}"
                            .let { text ->
                                application.getStringOrEmpty(R.string.left_value_days)
                                    .replace(
                                        "[DAYS_LEFT]",
                                        text
                                    )
                            }
                    } else {
                        ""
                    }

                    // Built the same way as the active percent text, but only when
                    // `cashBackInactive` is present.
                    val isVisibleCashBackInactive = sbaInfo.cashBackInactive != null
                    val cashBackInactiveAmount = if (isVisibleCashBackInactive) {
                        application
                            .getStringOrEmpty(R.string.cashback_in_percent_text)
                            .replace(
                                "[CASHBACK_IN_PERCENT]",
                                (sbaInfo.cashBackInactive?.valueInPercent ?: ZERO).formatAmount()
                            )
                    } else {
                        ""
                    }
                    // Page items are produced only when the list contains a `SyntheticZero` entry.
                    // Without one, the list is empty. The zero entry itself is then dropped by
                    // `mapNotNull`.
                    val pageItems = sbaInfo.levelInfoList.find {
                        it is SbaLevelInfo.SyntheticZero
                    }?.let { zeroLevelInfo ->
                        sbaInfo.levelInfoList.mapNotNull {
                            // Only `NotSynthetic` levels become items. `isSbaBonusStateGot` is
                            // true for a GOT level unless it is the router's current level. When
                            // the router is null, every GOT level counts.
                            when (it) {
                                is SbaLevelInfo.NotSynthetic -> {
                                    // Flags compare the current level with this item. With current
                                    // level 2: item 2 has `levelIsActive` true and
                                    // `rightProgressIsActive` false, while its left-level progress
                                    // is active because 2 > 1. Item 3 has all three flags false.
                                    SbaLevelPageItem(
                                        levelNumber = it.levelNumber,
                                        sbaLevelTabModel = SbaLevelTabModel(
                                            isLast = it.levelStaticInfo.isLast,
                                            isFirst = it.levelStaticInfo.isFirst,
                                            levelText = it.levelStaticInfo.levelName,
                                            leftLevel = SbaLevelTabModel.LeftLevel(
                                                isVisible = it.levelStaticInfo.isFirst,
                                                levelText = if (it.levelStaticInfo.isFirst) {
                                                    // The left label is shown only on the first level
                                                    // and names the synthetic zero level's number.
                                                    application
                                                        .getStringOrEmpty(R.string.level_number)
                                                        .replace(
                                                            "[LEVEL_NUMBER]",
                                                            zeroLevelInfo.levelNumber.toString()
                                                        )
                                                } else {
                                                    ""
                                                },
                                                rightProgressIsActive = curLevelInfo.levelNumber > it.levelNumber - 1
                                            ),
                                            levelIsActive = curLevelInfo.levelNumber >= it.levelNumber,
                                            sbaBonusChest = SbaBonusChest.getByLevelNumber(it.levelNumber),
                                            isSbaBonusStateGot = it.bonusState == SbaBonusState.GOT && it.levelNumber != router?.levelNumber,
                                            rightProgressIsActive = curLevelInfo.levelNumber > it.levelNumber,
                                            rightProgressIsVisible = !it.levelStaticInfo.isLast
                                        )
                                    )
                                }
                                else ->
                                    null
                            }
                        }
                    } ?: emptyList()
                    // `canOpenRules` reads `sbaUrl` on every emission, so it follows the current
                    // language setting at the time each state is built.
                    SbaState.Success(
                        SbaState.Model(
                            pageItems = pageItems,
                            canOpenRules = sbaUrl != null,
                            isRefreshing = isChecking,
                            levelNameText = levelText,
                            leftMoneyForNextLevelPercentText = progressText,
                            leftMoneyForNextLevelUiProgress = progressValue,
                            isVisibleLevelName = showLeftMoney,
                            leftMoneyForNextLevelLabelText = amountLeftMoneyText,
                            leftMoneyForNextLevelText = amountLeftMoneyValue1,
                            isVisibleCashBackInactive = isVisibleCashBackInactive,
                            cashBackInactiveText = cashBackInactiveAmount,
                            isVisibleCashBackActive = isVisibleCashBackActive,
                            cashBackActiveLeftTimeText = leftTimeCashbackActive,
                            cashBackActiveText = cashBackActiveAmount,
                            cashBackInactiveLeftTimeText = if (isVisibleCashBackInactive) {
                                // Fills `[DATE]` with the inactive cashback's expiry, formatted as
                                // `dd.MM.yy` through `dateFormat`.
                                application.getStringOrEmpty(R.string.until_date as Int?)
                                    .replace(
                                        "[DATE]",
                                        sbaInfo.cashBackInactive?.expiringAt.formatTimestamp(
                                            dateFormat
                                        )
                                    )
                            } else {
                                ""
                            }
                        )
                    )
                } ?: SbaState.Loading
            }
        }
            .asLiveData(timeoutInMs = 0L)

    /**
     * Glide's `submit()` starts the load without a target, so the GIF named in the remote settings
     * is fetched and cached ahead of display.
     */
    init {
        // Preload the GIF so it is cached before it is shown
        Glide.with(application)
            .asGif()
            .load(remoteSettingsGetter.localeConfig.additionalInfoSettings.sbaSettings.name)
            .submit()
        launch {
            runCatching {
                // Keeps the screen in Loading for at least one second after creation.
                // `runCatching` absorbs any exception thrown in this block.
                delay(1000)
                isInitialLoading.value = false
            }
        }
    }

    val sbaUrl: String?
        get() {
            // Picks the value for the current language from `extraParams` and keeps it only if
            // `URLUtil` accepts it as a URL. Otherwise the result is null and the rules cannot be
            // opened.
            return remoteSettingsGetter.localeConfig.additionalInfoSettings.sbaSettings.extraParams
                .getLanguageValue(
                    languageSettings.getLanguage()
                )
                .takeIf { URLUtil.isValidUrl(it) }
        }
}
