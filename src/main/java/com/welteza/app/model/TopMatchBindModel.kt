/*
 * Builds the display model for a top-match card with left, right and center outcome slots. It
 * takes the first market group present on the current match model, checking in order: main, double
 * chances, handicaps, then totals. For each outcome it pairs a label, a stake model and a change
 * direction worked out from the same outcome in the previous model. Missing outcomes and unused
 * slots get the shared locked stake model. The companion's create is the only builder shown.
 */
package com.welteza.app.model

import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import java.io.Serializable

/**
 * Always holds three slots, even when the center one is hidden, so the view can bind one fixed
 * layout.
 */
data class TopMatchBindModel(
    val leftData: Data,
    val rightData: Data,
    val centerData: Data,
    val isCenterVisible: Boolean
): Serializable {

    /**
     * One outcome slot: its label, the stake model to show, and the direction the stake moved
     * since the previous model.
     */
    data class Data(
        val nameTW: TextWrapper,
        val stakeModel: StakeModel,
        val changeDirection: ChangeDirection
    ): Serializable

    companion object {

        /**
         * With minify set, every space is removed from the stake name before wrapping it, so "A B"
         * becomes "AB"; otherwise the text is kept unchanged.
         */
        private fun prepareTW(text: String, minify: Boolean): TextWrapper {
            return if (minify) text.replace(" ", "").toTextWrapper() else text.toTextWrapper()
        }

        /**
         * oldTopMatchUIModel may be null, for example on first bind. Then every previous stake
         * passed to calculateChangeDirection2 is null.
         */
        fun create(minify: Boolean, topMatchUIModel: TopMatchUIModel, oldTopMatchUIModel: TopMatchUIModel?): TopMatchBindModel {

            // Used for outcomes the market group lacks and for center slots that have no real
            // outcome.
            val lockedStakeModel = Defaults.lockedStakeModel

            val primaryFmg = topMatchUIModel.mainMG
            val impFmg = topMatchUIModel.doubleChancesMG
            val hmg = topMatchUIModel.handicapsMG
            val totalsMg = topMatchUIModel.totalsMG

            // Each old group is compared only against the new group of the same kind. If the old
            // model lacked that group, the previous stake is null even when another group was
            // shown before.
            val oldPrimaryFmg = oldTopMatchUIModel?.mainMG
            val oldImpFmg = oldTopMatchUIModel?.doubleChancesMG
            val oldHmg = oldTopMatchUIModel?.handicapsMG
            val oldTotalsMg = oldTopMatchUIModel?.totalsMG

            // Each branch of the when below assigns this exactly once, which Kotlin needs before
            // it is used in the constructor.
            val isCenterVisible: Boolean
            val (leftData, rightData, centerData) = when {
                // Main outcomes are nullable here, so each falls back to the locked stake. Labels
                // come from fixed string resources, not from the stake names. The center slot is
                // shown only when the group has a draw.
                primaryFmg != null -> {
                    val leftData = Triple(
                        R.string.outcome_name_first.toTextWrapper(),
                        primaryFmg.outcome1 ?: lockedStakeModel,
                        calculateChangeDirection2(oldPrimaryFmg?.outcome1?.stake, primaryFmg.outcome1?.stake)
                    )
                    val rightData = Triple(
                        R.string.outcome_name_second.toTextWrapper(),
                        primaryFmg.outcome2 ?: lockedStakeModel,
                        calculateChangeDirection2(oldPrimaryFmg?.outcome2?.stake, primaryFmg.outcome2?.stake)
                    )
                    val centerData = Triple(
                        R.string.outcome_name_draw.toTextWrapper(),
                        primaryFmg.outcomeX ?: lockedStakeModel,
                        calculateChangeDirection2(oldPrimaryFmg?.outcomeX?.stake, primaryFmg.outcomeX?.stake)
                    )

                    isCenterVisible = primaryFmg.hasDraw

                    Triple(leftData, rightData, centerData)
                }
                // Double-chance outcomes are non-null, and their labels are taken from the stake
                // names. The center slot is always shown.
                impFmg != null -> {

                    val leftData = Triple(
                        prepareTW(impFmg.outcome1X.stake.name.value, minify),
                        impFmg.outcome1X,
                        calculateChangeDirection2(oldImpFmg?.outcome1X?.stake, impFmg.outcome1X.stake)
                    )
                    val rightData = Triple(
                        prepareTW(impFmg.outcomeX2.stake.name.value, minify),
                        impFmg.outcomeX2,
                        calculateChangeDirection2(oldImpFmg?.outcomeX2?.stake, impFmg.outcomeX2.stake)
                    )
                    val centerData = Triple(
                        prepareTW(impFmg.outcome12.stake.name.value, minify),
                        impFmg.outcome12,
                        calculateChangeDirection2(oldImpFmg?.outcome12?.stake, impFmg.outcome12.stake)
                    )

                    isCenterVisible = true

                    Triple(leftData, rightData, centerData)
                }
                // A handicap group is two-way, so the center slot gets an empty label and a locked
                // stake with no change, and it is hidden.
                hmg != null -> {
                    val leftData = Triple(
                        prepareTW(hmg.outcome1.stake.name.value, minify),
                        hmg.outcome1,
                        calculateChangeDirection2(oldHmg?.outcome1?.stake, hmg.outcome1.stake)
                    )
                    val rightData = Triple(
                        prepareTW(hmg.outcome2.stake.name.value, minify),
                        hmg.outcome2,
                        calculateChangeDirection2(oldHmg?.outcome2?.stake, hmg.outcome2.stake)
                    )
                    val centerData = Triple(
                        EmptyTextWrapper,
                        lockedStakeModel,
                        ChangeDirection.NOTHING
                    )

                    isCenterVisible = false

                    Triple(leftData, rightData, centerData)
                }
                // Reached only when main, double-chance and handicap groups are all null. Totals
                // fill the slots the same way as handicaps, with the center hidden.
                totalsMg != null -> {
                    val leftData = Triple(
                        prepareTW(totalsMg.outcome1.stake.name.value, minify),
                        totalsMg.outcome1,
                        calculateChangeDirection2(oldTotalsMg?.outcome1?.stake, totalsMg.outcome1.stake)
                    )
                    val rightData = Triple(
                        prepareTW(totalsMg.outcome2.stake.name.value, minify),
                        totalsMg.outcome2,
                        calculateChangeDirection2(oldTotalsMg?.outcome2?.stake, totalsMg.outcome2.stake)
                    )
                    val centerData = Triple(
                        EmptyTextWrapper,
                        lockedStakeModel,
                        ChangeDirection.NOTHING
                    )

                    isCenterVisible = false

                    Triple(leftData, rightData, centerData)
                }
                else -> {
                    // No market group at all: every slot uses its fixed label, a locked stake and
                    // no change direction.
                    val leftData = Triple(
                        R.string.outcome_name_first.toTextWrapper(),
                        lockedStakeModel,
                        ChangeDirection.NOTHING
                    )
                    val rightData = Triple(
                        R.string.outcome_name_second.toTextWrapper(),
                        lockedStakeModel,
                        ChangeDirection.NOTHING
                    )
                    val centerData = Triple(
                        R.string.outcome_name_draw.toTextWrapper(),
                        lockedStakeModel,
                        ChangeDirection.NOTHING
                    )

                    // Center visibility falls back to whether the sport itself has a draw, so the
                    // layout keeps its usual shape while locked.
                    isCenterVisible = topMatchUIModel.match.sport.hasDraw

                    Triple(leftData, rightData, centerData)
                }
            }

            // Each Triple is unpacked in order (label, stake, direction) into the matching Data
            // constructor parameters.
            return TopMatchBindModel(
                Data(leftData.first, leftData.second, leftData.third),
                Data(rightData.first, rightData.second, rightData.third),
                Data(centerData.first, centerData.second, centerData.third),
                isCenterVisible
            )
        }
    }
}
