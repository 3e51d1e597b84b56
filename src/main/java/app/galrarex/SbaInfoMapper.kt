/*
 * Combines a cashback info response and a levels response into one SbaInfo, and returns null when
 * either response is missing or no level survives parsing. Levels are first parsed into static
 * entries. Each entry is then paired with the freebet whose calculation window covers the current
 * time and is given a bonus state. A synthetic zero level is added and the current level is picked
 * by its number. The current and next cashback values are scaled from fractions to percent.
 */
package app.galrarex

import app.config.ApiSettings
import app.util.toBoolean
import app.util.toDecimal
import app.util.toInteger
import app.util.toLong
import cashback.CashBackInfo
import cashback.LevelsResponse
import com.welteza.app.model.SbaBonusState
import com.welteza.app.model.SbaCashBack
import com.welteza.app.model.SbaFreebet
import com.welteza.app.model.SbaInfo
import com.welteza.app.model.SbaLevelInfo
import com.welteza.app.model.SbaLevelStaticInfo
import java.math.BigDecimal

/**
 * remoteSettingsGetter is read only for the time offset added to levelStaticInfoListExpiredAtMs.
 */
class SbaInfoMapper(
    private val remoteSettingsGetter: ApiSettings,
) : app.mapper.SbaInfoMapper {

    override fun mapSbaInfo(
        cashBackInfo: CashBackInfo?,
        levelsResponse: LevelsResponse?
    ): SbaInfo? {
        // Both responses are required; if either is null the result is null rather than partial
        // data.
        val nonNullCashBackInfo = cashBackInfo ?: return null
        val nonNullLevelsResponse = levelsResponse ?: return null
        // make level static information (without information about freebets/cashback)
        val levelsStaticInfo = nonNullLevelsResponse.levels.orEmpty().mapNotNull { level ->
            val id = level.id.toInteger() ?: return@mapNotNull null
            val name = level.name.orEmpty()
            val start = level.startBetsAmount.toDecimal() ?: return@mapNotNull null
            // A missing end amount becomes zero and keeps the level, whereas a missing id or start
            // amount drops the level entirely.
            val end = level.endBetsAmount.toDecimal() ?: BigDecimal.ZERO

            val nominal = level.nominal.toDecimal() ?: BigDecimal.ZERO
            val count = level.freeBetAmount.toInteger() ?: 0
            // Cashback arrives as a fraction, so 0.05 becomes 5; a level without cashback gets
            // null here, which also makes isVip false below.
            val percent = level.cashBack.toDecimal()?.let { it * BigDecimal(100) }

            val maxRubles = level.cashBackMax.toDecimal()

            // isLast compares the id with the raw size of the levels list, including entries
            // dropped above, so with levels 1 to 3 only level 3 is last.
            SbaLevelStaticInfo(
                levelName = name,
                levelNumber = id,
                startBetsAmount = start,
                endBetsAmount = end,
                freebetValue = nominal,
                freebetCount = count,
                cashBackInPercent = percent,
                isVip = percent != null,
                isLast = id == nonNullLevelsResponse.levels.orEmpty().size,
                isFirst = id == 1,
                cashBackMaxInMoney = maxRubles
            )
        }
        val totalBetsAmount = nonNullCashBackInfo.scores?.toDecimal() ?: BigDecimal.ZERO
        // Missing dates fall back to 0 ms and a missing current level falls back to 0.
        val endDateInMillis = nonNullCashBackInfo.endDate?.toLong() ?: 0
        val startLevelDateInMillis = nonNullCashBackInfo.startDate?.toLong() ?: 0
        val currentLevelNumber = nonNullCashBackInfo.level.toInteger() ?: 0

        val levelsInfo = levelsStaticInfo.map { levelStaticInfo ->
            val levelNumber = levelStaticInfo.levelNumber
            // The clock is read separately for each level, so levels can be checked against
            // slightly different times.
            val currentTimeInMillis = System.currentTimeMillis()
            // only freebets whose calculation period contains the current time are taken
            val freebets = nonNullCashBackInfo.freebets.orEmpty().firstOrNull {
                it.levelId.toInteger() == levelNumber
            }?.freebets.orEmpty().filter {
                val start = it.calculationStart.toLong()
                val end = it.calculationEnd.toLong()
                if (start == null || end == null) {
                    return@filter false
                }

                // The window is half-open: a freebet from 1000 to 2000 covers time 1000 but not
                // 2000.
                return@filter start <= currentTimeInMillis && currentTimeInMillis < end
            }.sortedByDescending { it.calculationStart.toLong() }.firstOrNull()?.let {
                // If the id, nominal or active flag fails to parse, the let yields null and the
                // level is treated as having no freebet.
                SbaFreebet(
                    id = it.id.toInteger() ?: return@let null,
                    value = it.nominal.toDecimal() ?: return@let null,
                    isActive = it.active.toBoolean() ?: return@let null,
                    calculationStart = it.calculationStart.toLong() ?: 0,
                    calculationEnd = it.calculationEnd.toLong() ?: 0
                )
            }

            // Branch order matters: a cashback level ignores any freebet, otherwise a freebet
            // decides, and otherwise only the current level can be DEPOSITING or GET_IN.
            val state: SbaBonusState = when {
                levelStaticInfo.cashBackInPercent != null -> {
                    // For example, with current level 3, cashback levels 1 to 3 are GOT and level
                    // 4 is UNAVAILABLE.
                    if (levelStaticInfo.levelNumber <= currentLevelNumber ) {
                        SbaBonusState.GOT
                    } else {
                        SbaBonusState.UNAVAILABLE
                    }
                }
                freebets != null -> {
                    // An active freebet is still to be collected; an inactive one counts as
                    // already received.
                    if (freebets.isActive) {
                        SbaBonusState.GET
                    } else {
                        SbaBonusState.GOT
                    }
                }
                levelNumber == currentLevelNumber -> {
                    // A missing end date gives 0, so the current time is always past it and the
                    // state becomes DEPOSITING.
                    val endLevelDateInMillis = nonNullCashBackInfo.endDate.toLong() ?: 0

                    if (System.currentTimeMillis() >= endLevelDateInMillis) {
                        // end of level (for freebets)
                        SbaBonusState.DEPOSITING
                    } else {
                        SbaBonusState.GET_IN
                    }
                }
                else -> {
                    // There is no freebets for this level
                    SbaBonusState.UNAVAILABLE
                }
            }

            SbaLevelInfo.NotSynthetic(
                freebet = freebets,
                bonusState = state,
                levelStaticInfo = levelStaticInfo
            )
        }.let { nonSyntheticLevels ->
            if (nonSyntheticLevels.isEmpty()) {
                // This null propagates through the elvis below and makes the whole mapping return
                // null.
                return@let null
            }
            // add a synthetic zero level with the start amount of the lowest level
            nonSyntheticLevels.sortedWith(
                Comparator { l, r -> l.startBetsAmount.compareTo(r.startBetsAmount) }
            ).toMutableList<SbaLevelInfo>().also {
                // The list is non-empty at this point, so first() is the lowest start amount; the
                // final order is by levelNumber, not by start amount.
                it.add(SbaLevelInfo.SyntheticZero(it.first().startBetsAmount))
            }.sortedBy { it.levelNumber }
        } ?: return null
        // levelsInfo guaranteed is not empty
        val currentLevel = levelsInfo.find { it.levelNumber == currentLevelNumber }
            ?: levelsInfo.firstOrNull() ?: return null

        // A cashback is kept only when both its value and its expiry are present; an unparsable
        // value then becomes 0 percent and an unparsable expiry becomes 0.
        val currentCashBackInPercent = nonNullCashBackInfo.currentCashBack?.let {
            if (it.cashBack != null && it.expiringAt != null) {
                SbaCashBack(
                    valueInPercent = (it.cashBack.toDecimal() ?: BigDecimal.ZERO).let { it * BigDecimal(100) },
                    expiringAt = it.expiringAt.toLong() ?: 0
                )
            } else {
                null
            }
        }

        // Same rule as for the current cashback, applied to the next one.
        val nextCashBackInPercent = nonNullCashBackInfo.nextCashBack?.let {
            if (it.cashBack != null && it.expiringAt != null) {
                SbaCashBack(
                    valueInPercent = (it.cashBack.toDecimal() ?: BigDecimal.ZERO).let { it * BigDecimal(100) },
                    expiringAt = it.expiringAt.toLong() ?: 0
                )
            } else {
                null
            }
        }

        // levelStaticInfoList keeps only the parsed levels, without the synthetic zero entry that
        // levelInfoList contains.
        return SbaInfo(
            scores = totalBetsAmount,
            endDateMs = endDateInMillis,
            levelNumber = currentLevelNumber,
            startDateMs = startLevelDateInMillis,
            curLevelInfo = currentLevel,
            levelInfoList = levelsInfo,
            cashBackActive = currentCashBackInPercent,
            cashBackInactive = nextCashBackInPercent,
            levelStaticInfoList = levelsStaticInfo,
            // local time shifted by the offset from the remote settings
            levelStaticInfoListExpiredAtMs = System.currentTimeMillis() + remoteSettingsGetter.localeConfig.sbaConfig.timeConfig.timeOffsetInMillis
        )
    }
}
