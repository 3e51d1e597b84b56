/*
 * Holds one match together with its optional betting market groups (main 1/X/2, totals, handicaps,
 * double chances), video and timeline flags and favourite state, as a Serializable value object.
 * Each nested group defines field-by-field equals and hashCode, so the outer equals compares group
 * contents rather than object identity. How far that goes still depends on how Match, StakeModel
 * and FavouriteMatchUIModel define their own equality.
 */
package com.welteza.app.model

import java.io.Serializable
import model.Match

/**
 * The four group fields are nullable. A null group equals only another null group and adds 0 to
 * the hash.
 */
class TopMatchUIModel(
    val match: Match,
    val mainMG: MainMG?,
    val hasVideo: Boolean,
    val totalsMG: TotalsMG?,
    val hasTimeline: Boolean,
    val handicapsMG: HandicapsMG?,
    val doubleChancesMG: DoubleChancesMG?,
    val favouriteMatchUIModel: FavouriteMatchUIModel,
) : Serializable {
    /**
     * All three outcomes may be null. hasDraw takes part in equality, so two groups with the same
     * stakes but different draw flags are not equal.
     */
    class MainMG(
        val hasDraw: Boolean,
        val outcome1: StakeModel?,
        val outcomeX: StakeModel?,
        val outcome2: StakeModel?
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MainMG) return false

            if (hasDraw != other.hasDraw) return false
            if (outcome1 != other.outcome1) return false
            if (outcomeX != other.outcomeX) return false
            if (outcome2 != other.outcome2) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash starts from the draw flag as 1 or 0, then folds in each outcome with
            // multiplier 31, and a null outcome adds 0. For example, hasDraw true with all
            // outcomes null gives 1, 31, 961, 29791.
            var result = if (hasDraw) 1 else 0
            result = 31 * result + (outcome1?.hashCode() ?: 0)
            result = 31 * result + (outcomeX?.hashCode() ?: 0)
            result = 31 * result + (outcome2?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "MainMG(hasDraw=$hasDraw, outcome1=$outcome1, outcomeX=$outcomeX, outcome2=$outcome2)"
        }
    }

    /**
     * All three outcomes are non-null here, so hashCode calls them directly without null checks.
     */
    class DoubleChancesMG(
        val outcome1X: StakeModel,
        val outcome12: StakeModel,
        val outcomeX2: StakeModel
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DoubleChancesMG) return false

            if (outcome1X != other.outcome1X) return false
            if (outcome12 != other.outcome12) return false
            if (outcomeX2 != other.outcomeX2) return false

            return true
        }

        override fun hashCode(): Int {
            var result = outcome1X.hashCode()
            result = 31 * result + outcome12.hashCode()
            result = 31 * result + outcomeX2.hashCode()
            return result
        }

        override fun toString(): String {
            return "DoubleChancesMG(outcome1X=$outcome1X, outcome12=$outcome12, outcomeX2=$outcomeX2)"
        }
    }

    /**
     * The type check in equals means a HandicapsMG never equals a TotalsMG, even one holding the
     * same two stakes.
     */
    class HandicapsMG(
        val outcome1: StakeModel,
        val outcome2: StakeModel,
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HandicapsMG) return false

            if (outcome1 != other.outcome1) return false
            if (outcome2 != other.outcome2) return false

            return true
        }

        override fun hashCode(): Int {
            var result = outcome1.hashCode()
            result = 31 * result + outcome2.hashCode()
            return result
        }

        override fun toString(): String {
            return "HandicapsMG(outcome1=$outcome1, outcome2=$outcome2)"
        }
    }

    /**
     * This has the same shape as HandicapsMG, but equality is limited to other TotalsMG instances.
     */
    class TotalsMG(
        val outcome1: StakeModel,
        val outcome2: StakeModel,
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TotalsMG) return false

            if (outcome1 != other.outcome1) return false
            if (outcome2 != other.outcome2) return false

            return true
        }

        override fun hashCode(): Int {
            var result = outcome1.hashCode()
            result = 31 * result + outcome2.hashCode()
            return result
        }

        override fun toString(): String {
            return "TotalsMG(outcome1=$outcome1, outcome2=$outcome2)"
        }
    }

    /**
     * It checks identity first, then type, then each field in declaration order, and stops at the
     * first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopMatchUIModel) return false

        if (match != other.match) return false
        if (mainMG != other.mainMG) return false
        if (hasVideo != other.hasVideo) return false
        if (totalsMG != other.totalsMG) return false
        if (hasTimeline != other.hasTimeline) return false
        if (handicapsMG != other.handicapsMG) return false
        if (doubleChancesMG != other.doubleChancesMG) return false
        if (favouriteMatchUIModel != other.favouriteMatchUIModel) return false

        return true
    }

    /**
     * It folds the same fields in the same order as equals, so equal models always hash alike.
     * Booleans contribute 1 or 0, and absent groups contribute 0.
     */
    override fun hashCode(): Int {
        var result = match.hashCode()
        result = 31 * result + (mainMG?.hashCode() ?: 0)
        result = 31 * result + (if (hasVideo) 1 else 0)
        result = 31 * result + (totalsMG?.hashCode() ?: 0)
        result = 31 * result + (if (hasTimeline) 1 else 0)
        result = 31 * result + (handicapsMG?.hashCode() ?: 0)
        result = 31 * result + (doubleChancesMG?.hashCode() ?: 0)
        result = 31 * result + favouriteMatchUIModel.hashCode()
        return result
    }

    /**
     * Nested groups appear in this string through their own toString overrides.
     */
    override fun toString(): String {
        return "TopMatchUIModel(match=$match, mainMG=$mainMG, hasVideo=$hasVideo, totalsMG=$totalsMG, hasTimeline=$hasTimeline, handicapsMG=$handicapsMG, doubleChancesMG=$doubleChancesMG, favouriteMatchUIModel=$favouriteMatchUIModel)"
    }


}
