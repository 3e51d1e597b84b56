/*
 * Builds the display list for a coupon screen from the coupon, its pending additions and
 * deletions, and earlier total or handicap values. For express coupons it first adds one
 * bonus-scale row chosen by the bonus strategy. Then it adds one row per current bet, laid out by
 * coupon type, then one row per bet still being added, and finally a clear-all row when the coupon
 * holds two or more bets. Each current bet row reads its coefficient history from the injected
 * store. A row flags a changed total or handicap when the bracketed number in its bet text differs
 * from the earlier list. The class keeps no state besides the store and a compiled pattern.
 */
package coupon

import adapter.FlexibleItem
import app.contract.CoefficientsChangesStore
import app.util.equalsIgnoreCase
import com.welteza.app.bet.R
import com.welteza.app.model.BackgroundType
import com.welteza.app.model.CoefficientsChanges
import com.welteza.app.model.CouponItem
import com.welteza.app.model.CouponItemState
import com.welteza.app.model.CouponType
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.EXTRA_EXPRESS_BONUS_ALLOWED
import com.welteza.app.model.Express
import com.welteza.app.model.TotalOrHandicapModel
import model.Limits
import ui.coupon.ClearCouponItem
import ui.coupon.CouponItem2
import ui.coupon.CouponItem3

/**
 * The coefficient changes store is the only collaborator and is queried once per current bet row,
 * never for rows still being added.
 */
class DefaultCouponItemMapper(
    private val coeffChangesStorage: CoefficientsChangesStore,
) : CouponItemMapper {

    /**
     * Matches a parenthesised number with an optional sign and optional decimal part, such as
     * (2.5), (-1) or (+0.75); only the first match in a bet name is used.
     */
    private val bracketedNumberRegex = "\\([-+]?\\d+(\\.\\d+)?\\)".toRegex()

    /**
     * Rows are appended in a fixed order: the express bonus scale, current bets, bets being added,
     * then the clear row. isStakeChanged is copied unchanged onto every bet row.
     */
    override fun mapCoupon(
        couponType: CouponType,
        couponWrapper: CouponWrapper,
        oldTotalOrHandicapList: List<TotalOrHandicapModel>,
        isStakeChanged: Boolean,
    ): List<FlexibleItem> {
        val coupon = couponWrapper.coupon
        // An empty list comes back only when there are neither current nor pending bets; the
        // deleting and progress sets are consulted only for ids found among current items, so they
        // alone never keep the list alive.
        if (coupon.items.isEmpty() && couponWrapper.addingItems.isEmpty()) return emptyList()
        val result = mutableListOf<FlexibleItem>()

        if (couponType == CouponType.EXPRESS) {
            // Every Classic and Extra scale shows the max-limit hint once the bonus-adjusted
            // coefficient reaches Limits.maxBetLimit, and a value equal to the limit already
            // counts.
            val maxExpressHintRes = if (coupon.express.coefficientWithBonus.valueBigDecimal >= Limits.maxBetLimit) {
                R.string.coupon_express_bonus_hint_max
            } else {
                null
            }

            // Each strategy case appends one five-slot scale row, where the slot text prefixed
            // with + is the current bonus. state2 is paired with the slot holding it: UNO with the
            // first, DOS the second, TRES the third, CUATRO the fourth, CINCO the fifth, and CERO
            // when no slot carries +.
            when (val bonusStrategy = coupon.express.bonusStrategy) {
                is Express.BonusStrategy.Classic -> {
                    // For TWO to FOUR the window stays at 2–6% and the mark moves right; from FIVE
                    // to EIGHT the window slides up one step per multiplier so the current value
                    // stays in the middle slot, e.g. SIX shows 4%, 5%, +6%, 7%, 8%.
                    when (bonusStrategy.multiplier) {
                        Express.BonusStrategy.Classic.Multiplier.TWO -> {
                            result += CouponItem3(
                                val2 = "+2%",
                                val3 = "3%",
                                val4 = "4%",
                                val5 = "5%",
                                val6 = "6%",
                                state2 = CouponItem3.CouponItemState2.UNO,
                                hintRes = maxExpressHintRes,
                            )
                        }

                        Express.BonusStrategy.Classic.Multiplier.THREE -> {
                            result += CouponItem3(
                                val2 = "2%",
                                val3 = "+3%",
                                val4 = "4%",
                                val5 = "5%",
                                val6 = "6%",
                                state2 = CouponItem3.CouponItemState2.DOS,
                                hintRes = maxExpressHintRes,
                            )
                        }

                        Express.BonusStrategy.Classic.Multiplier.FOUR -> {
                            result += CouponItem3(
                                val2 = "2%",
                                val3 = "3%",
                                val4 = "+4%",
                                val5 = "5%",
                                val6 = "6%",
                                state2 = CouponItem3.CouponItemState2.TRES,
                                hintRes = maxExpressHintRes,
                            )
                        }

                        Express.BonusStrategy.Classic.Multiplier.FIVE -> {
                            result += CouponItem3(
                                val2 = "3%",
                                val3 = "4%",
                                val4 = "+5%",
                                val5 = "6%",
                                val6 = "7%",
                                state2 = CouponItem3.CouponItemState2.TRES,
                                hintRes = maxExpressHintRes,
                            )
                        }

                        Express.BonusStrategy.Classic.Multiplier.SIX -> {
                            result += CouponItem3(
                                val2 = "4%",
                                val3 = "5%",
                                val4 = "+6%",
                                val5 = "7%",
                                val6 = "8%",
                                state2 = CouponItem3.CouponItemState2.TRES,
                                hintRes = maxExpressHintRes,
                            )
                        }

                        Express.BonusStrategy.Classic.Multiplier.SEVEN -> {
                            result += CouponItem3(
                                val2 = "5%",
                                val3 = "6%",
                                val4 = "+7%",
                                val5 = "8%",
                                val6 = "9%",
                                state2 = CouponItem3.CouponItemState2.TRES,
                                hintRes = maxExpressHintRes,
                            )
                        }

                        Express.BonusStrategy.Classic.Multiplier.EIGHT -> {
                            result += CouponItem3(
                                val2 = "6%",
                                val3 = "7%",
                                val4 = "+8%",
                                val5 = "9%",
                                val6 = "10%",
                                state2 = CouponItem3.CouponItemState2.TRES,
                                hintRes = maxExpressHintRes,
                            )
                        }

                        Express.BonusStrategy.Classic.Multiplier.NINE -> {
                            // With extra bonuses allowed the window keeps sliding into the 15%
                            // tier; without them the scale ends at 10%, so the window stops at
                            // 6–10% and the mark moves to the fourth slot with CUATRO.
                            if (EXTRA_EXPRESS_BONUS_ALLOWED) {
                                result += CouponItem3(
                                    val2 = "7%",
                                    val3 = "8%",
                                    val4 = "+9%",
                                    val5 = "10%",
                                    val6 = "15%",
                                    state2 = CouponItem3.CouponItemState2.TRES,
                                    hintRes = maxExpressHintRes,
                                )
                            } else {
                                result += CouponItem3(
                                    val2 = "6%",
                                    val3 = "7%",
                                    val4 = "8%",
                                    val5 = "+9%",
                                    val6 = "10%",
                                    state2 = CouponItem3.CouponItemState2.CUATRO,
                                    hintRes = maxExpressHintRes,
                                )
                            }
                        }

                        Express.BonusStrategy.Classic.Multiplier.TEN -> {
                            // Same split as NINE: with extras the window reaches 15% and 20%,
                            // without them +10% sits in the last slot with CINCO since the
                            // non-extra scale ends there.
                            if (EXTRA_EXPRESS_BONUS_ALLOWED) {
                                result += CouponItem3(
                                    val2 = "8%",
                                    val3 = "9%",
                                    val4 = "+10%",
                                    val5 = "15%",
                                    val6 = "20%",
                                    state2 = CouponItem3.CouponItemState2.TRES,
                                    hintRes = maxExpressHintRes,
                                )
                            } else {
                                result += CouponItem3(
                                    val2 = "6%",
                                    val3 = "7%",
                                    val4 = "8%",
                                    val5 = "9%",
                                    val6 = "+10%",
                                    state2 = CouponItem3.CouponItemState2.CINCO,
                                    hintRes = maxExpressHintRes,
                                )
                            }
                        }
                    }
                }

                is Express.BonusStrategy.Extra -> {
                    // Extra tiers keep the current value in the middle slot from FIFTEEN to
                    // EIGHTY; the scale tops out at 100%, so NINETY and ONE_HUNDRED freeze the
                    // window at 60–100% and move the mark to the fourth and fifth slots.
                    when (bonusStrategy.multiplier) {
                        Express.BonusStrategy.Extra.Multiplier.FIFTEEN -> {
                            result += CouponItem3(
                                val2 = "9%",
                                val3 = "10%",
                                val4 = "+15%",
                                val5 = "20%",
                                val6 = "30%",
                                state2 = CouponItem3.CouponItemState2.TRES,
                                hintRes = maxExpressHintRes,
                            )
                        }

                        Express.BonusStrategy.Extra.Multiplier.TWENTY -> {
                            result += CouponItem3(
                                val2 = "10%",
                                val3 = "15%",
                                val4 = "+20%",
                                val5 = "30%",
                                val6 = "40%",
                                state2 = CouponItem3.CouponItemState2.TRES,
                                hintRes = maxExpressHintRes,
                            )
                        }

                        Express.BonusStrategy.Extra.Multiplier.THIRTY -> {
                            result += CouponItem3(
                                val2 = "15%",
                                val3 = "20%",
                                val4 = "+30%",
                                val5 = "40%",
                                val6 = "50%",
                                state2 = CouponItem3.CouponItemState2.TRES,
                                hintRes = maxExpressHintRes,
                            )
                        }

                        Express.BonusStrategy.Extra.Multiplier.FORTY -> {
                            result += CouponItem3(
                                val2 = "20%",
                                val3 = "30%",
                                val4 = "+40%",
                                val5 = "50%",
                                val6 = "60%",
                                state2 = CouponItem3.CouponItemState2.TRES,
                                hintRes = maxExpressHintRes,
                            )
                        }

                        Express.BonusStrategy.Extra.Multiplier.FIFTY -> {
                            result += CouponItem3(
                                val2 = "30%",
                                val3 = "40%",
                                val4 = "+50%",
                                val5 = "60%",
                                val6 = "70%",
                                state2 = CouponItem3.CouponItemState2.TRES,
                                hintRes = maxExpressHintRes,
                            )
                        }

                        Express.BonusStrategy.Extra.Multiplier.SIXTY -> {
                            result += CouponItem3(
                                val2 = "40%",
                                val3 = "50%",
                                val4 = "+60%",
                                val5 = "70%",
                                val6 = "80%",
                                state2 = CouponItem3.CouponItemState2.TRES,
                                hintRes = maxExpressHintRes,
                            )
                        }

                        Express.BonusStrategy.Extra.Multiplier.SEVENTY -> {
                            result += CouponItem3(
                                val2 = "50%",
                                val3 = "60%",
                                val4 = "+70%",
                                val5 = "80%",
                                val6 = "90%",
                                state2 = CouponItem3.CouponItemState2.TRES,
                                hintRes = maxExpressHintRes,
                            )
                        }

                        Express.BonusStrategy.Extra.Multiplier.EIGHTY -> {
                            result += CouponItem3(
                                val2 = "60%",
                                val3 = "70%",
                                val4 = "+80%",
                                val5 = "90%",
                                val6 = "100%",
                                state2 = CouponItem3.CouponItemState2.TRES,
                                hintRes = maxExpressHintRes,
                            )
                        }

                        Express.BonusStrategy.Extra.Multiplier.NINETY -> {
                            result += CouponItem3(
                                val2 = "60%",
                                val3 = "70%",
                                val4 = "80%",
                                val5 = "+90%",
                                val6 = "100%",
                                state2 = CouponItem3.CouponItemState2.CUATRO,
                                hintRes = maxExpressHintRes,
                            )
                        }

                        Express.BonusStrategy.Extra.Multiplier.ONE_HUNDRED -> {
                            result += CouponItem3(
                                val2 = "60%",
                                val3 = "70%",
                                val4 = "80%",
                                val5 = "90%",
                                val6 = "+100%",
                                state2 = CouponItem3.CouponItemState2.CINCO,
                                hintRes = maxExpressHintRes,
                            )
                        }
                    }
                }

                is Express.BonusStrategy.NotEnoughItems -> {
                    // Too few bets: the base 2–6% scale with no marked tier and no hint, even when
                    // the coefficient limit was reached.
                    result += CouponItem3(
                        val2 = "2%",
                        val3 = "3%",
                        val4 = "4%",
                        val5 = "5%",
                        val6 = "6%",
                        state2 = CouponItem3.CouponItemState2.CERO,
                        hintRes = null,
                    )
                }
                is Express.BonusStrategy.InsufficientCoefficient -> {
                    // Too low a coefficient: the same unmarked scale, but the
                    // insufficient-coefficient hint replaces the max-limit hint.
                    result += CouponItem3(
                        val2 = "2%",
                        val3 = "3%",
                        val4 = "4%",
                        val5 = "5%",
                        val6 = "6%",
                        state2 = CouponItem3.CouponItemState2.CERO,
                        hintRes = R.string.coupon_express_bonus_hint_ins_coef,
                    )
                }
            }
        }

        // Only ORDINAR rows use the selection; a null selection highlights no row.
        val selectedItem = coupon.ordinar.selected

        when (couponType) {
            CouponType.SYSTEM -> {
                // System rows are read-only and collapsed, and they are highlighted only when the
                // coupon has three or more bets. Background follows position, e.g. three bets give
                // TOP, MIDDLE, BOTTOM and a single bet gives FULL.
                for ((position, item) in coupon.items.withIndex()) {
                    result += CouponItem2(
                        id = item.id,
                        isHighlighted = coupon.items.size >= 3,
                        couponType = CouponType.SYSTEM,
                        isEditable = false,
                        isExpanded = false,
                        backgroundType = when {
                            coupon.items.size == 1 -> BackgroundType.FULL
                            position == 0 -> BackgroundType.TOP
                            position == coupon.items.lastIndex -> BackgroundType.BOTTOM
                            else -> BackgroundType.MIDDLE
                        },
                        couponItemState = if (item.id in couponWrapper.deletingItems) {
                            // A pending deletion takes precedence over Added; inProgress comes
                            // from progressItems in either state, independently of the deletion
                            // mark.
                            CouponItemState.Deleting(
                                inProgress = item.id in couponWrapper.progressItems,
                                item = item,
                            )
                        } else {
                            CouponItemState.Added(
                                inProgress = item.id in couponWrapper.progressItems,
                                item = item,
                            )
                        },
                        coefficientsChanges = coeffChangesStorage.loadCopy(item.id, item.stake.coefficient),
                        isStakeChanged = isStakeChanged,
                        isCoefficientChanged = isTotalOrHandicapChanged(item, oldTotalOrHandicapList),
                    )
                }
            }

            CouponType.EXPRESS -> {
                // Bets are split so that extra-eligible ones (allowForExtra) are listed first. The
                // split happens for an Extra strategy, and for Classic only when extras are
                // allowed and there are more than ten bets; in every other case all bets stay in
                // the usual list in coupon order.
                val extraArrangement = mutableListOf<CouponItem>()
                val usualArrangement = mutableListOf<CouponItem>()
                for (item in coupon.items) {
                    when (coupon.express.bonusStrategy) {
                        is Express.BonusStrategy.Classic -> {
                            if (EXTRA_EXPRESS_BONUS_ALLOWED && coupon.items.size > 10) {
                                if (!item.allowForExtra) {
                                    usualArrangement += item
                                } else {
                                    extraArrangement += item
                                }
                            } else {
                                usualArrangement += item
                            }
                        }
                        is Express.BonusStrategy.Extra -> {
                            if (!item.allowForExtra) {
                                usualArrangement += item
                            } else {
                                extraArrangement += item
                            }
                        }
                        is Express.BonusStrategy.NotEnoughItems -> {
                            usualArrangement += item
                        }
                        is Express.BonusStrategy.InsufficientCoefficient -> {
                            usualArrangement += item
                        }
                    }
                }

                // Every bet lands in exactly one list, so the combined list has coupon.items.size
                // entries and the lastIndex check still marks the final row BOTTOM. Position is
                // the rendered position, not the index in the coupon.
                for ((position, item) in (extraArrangement + usualArrangement).withIndex()) {
                    // The pair is (isEditable, isExpanded) and follows the same split conditions
                    // as above: in a split, eligible bets are expanded and not editable while the
                    // rest are editable and collapsed; otherwise both are false.
                    val (isEditable, isExpanded) = when (coupon.express.bonusStrategy) {
                        is Express.BonusStrategy.Classic -> {
                            if (EXTRA_EXPRESS_BONUS_ALLOWED && coupon.items.size > 10) {
                                !item.allowForExtra to item.allowForExtra
                            } else {
                                false to false
                            }
                        }
                        is Express.BonusStrategy.Extra -> {
                            !item.allowForExtra to item.allowForExtra
                        }
                        is Express.BonusStrategy.NotEnoughItems -> {
                            false to false
                        }
                        is Express.BonusStrategy.InsufficientCoefficient -> {
                            false to false
                        }
                    }

                    // Express rows are highlighted from two bets up, one fewer than system rows
                    // need.
                    result += CouponItem2(
                        id = item.id,
                        isHighlighted = coupon.items.size >= 2,
                        couponType = CouponType.EXPRESS,
                        isEditable = isEditable,
                        isExpanded = isExpanded,
                        backgroundType = when {
                            coupon.items.size == 1 -> BackgroundType.FULL
                            position == 0 -> BackgroundType.TOP
                            position == coupon.items.lastIndex -> BackgroundType.BOTTOM
                            else -> BackgroundType.MIDDLE
                        },
                        couponItemState = if (item.id in couponWrapper.deletingItems) {
                            CouponItemState.Deleting(
                                inProgress = item.id in couponWrapper.progressItems,
                                item = item,
                            )
                        } else {
                            CouponItemState.Added(
                                inProgress = item.id in couponWrapper.progressItems,
                                item = item,
                            )
                        },
                        coefficientsChanges = coeffChangesStorage.loadCopy(item.id, item.stake.coefficient),
                        isStakeChanged = isStakeChanged,
                        isCoefficientChanged = isTotalOrHandicapChanged(item, oldTotalOrHandicapList),
                    )
                }
            }

            CouponType.ORDINAR -> {
                // Each single bet is its own card, so the background is always FULL, and only the
                // selected bet is highlighted.
                for (item in coupon.items) {
                    result += CouponItem2(
                        id = item.id,
                        isHighlighted = item.id == selectedItem?.id,
                        couponType = CouponType.ORDINAR,
                        isEditable = false,
                        isExpanded = false,
                        backgroundType = BackgroundType.FULL,
                        couponItemState = if (item.id in couponWrapper.deletingItems) {
                            CouponItemState.Deleting(
                                inProgress = item.id in couponWrapper.progressItems,
                                item = item,
                            )
                        } else {
                            CouponItemState.Added(
                                inProgress = item.id in couponWrapper.progressItems,
                                item = item,
                            )
                        },
                        coefficientsChanges = coeffChangesStorage.loadCopy(item.id, item.stake.coefficient),
                        isStakeChanged = isStakeChanged,
                        isCoefficientChanged = isTotalOrHandicapChanged(item, oldTotalOrHandicapList),
                    )
                }
            }
        }

        // Bets still being added follow all current bets, with FULL background, no highlight and
        // an Adding state keyed by the entry id. Their coefficient history starts as
        // nothingChanged instead of being loaded from the store.
        for ((id, couponItem) in couponWrapper.addingItems) {
            result += CouponItem2(
                id = id,
                isHighlighted = false,
                couponType = couponType,
                isEditable = false,
                isExpanded = false,
                backgroundType = BackgroundType.FULL,
                couponItemState = CouponItemState.Adding(item = couponItem, stakeApid = id),
                coefficientsChanges = CoefficientsChanges.nothingChanged(id, couponItem.stake.coefficient),
                isStakeChanged = isStakeChanged,
                isCoefficientChanged = isTotalOrHandicapChanged(couponItem, oldTotalOrHandicapList),
            )
        }

        // Counts only current bets, so pending additions never make the clear row appear.
        if (coupon.items.size >= 2) {
            result += ClearCouponItem()
        }

        return result
    }

    // Compares the bracketed value in the stake's bet text with the stored one for the same event.
    private fun isTotalOrHandicapChanged(
        item: CouponItem,
        oldTotalOrHandicapList: List<TotalOrHandicapModel>,
    ): Boolean {
        // Without earlier values nothing can differ, so no row is flagged.
        if (oldTotalOrHandicapList.isEmpty()) {
            return false
        }

        // Takes the first earlier entry for the same event, comparing ids ignoring case; a stake
        // without an event id never matches and yields false.
        val oldTotalOrHandicap = oldTotalOrHandicapList.firstOrNull {
            val itemEid = item.stake.eventId
            itemEid != null && itemEid.equalsIgnoreCase(it.eventId)
        } ?: return false

        // Uses the first bracketed number in the bet name, brackets included, so a name ending in
        // (2.5) gives (2.5); a name with none yields false.
        val newTotalOrHandicap = bracketedNumberRegex.find(item.stake.name.value, 0)?.value
            ?: return false

        // Compares text, not numbers: an earlier (2.5) against a name containing (3.5) gives true,
        // and (2.5) against (2.50) also counts as a change.
        return !oldTotalOrHandicap.value.equalsIgnoreCase(newTotalOrHandicap)
    }
}
