/*
 * Models a bonus that is either created locally, with creation and expiry times in milliseconds,
 * or received from the server with its eligibility conditions. Both kinds share id, title and a
 * BigDecimal value. Both can be encoded with kotlinx.serialization and with Java serialization.
 * Each kind can build navigation commands that lead to information about the bonus. Equality,
 * hashing and text output are written out by hand over every constructor field.
 */
package com.welteza.app.model

import com.welteza.app.model.navCmd.BonusInfoDialogNavCmd
import com.welteza.app.model.navCmd.BonusInfoNavCmd
import com.welteza.app.model.navCmd.NavCmd
import app.network.parsing.BigDecimalSerializer
import kotlinx.serialization.Serializable
import model.BonusAllowed
import model.Coefficient
import java.math.BigDecimal

@Serializable
sealed class Bonus : java.io.Serializable {

    abstract val id: Int
    abstract val title: String
    abstract val value: BigDecimal

    /**
     * Both kinds use this, and it passes only id and title, so the rules screen gets no value or
     * dates.
     */
    fun createBonusRulesNavCmd(): NavCmd {
        return BonusInfoNavCmd(id, title)
    }

    /**
     * kotlinx.serialization has no built-in BigDecimal serializer, so value names
     * BigDecimalSerializer explicitly in both subclasses.
     */
    @Serializable
    class LocalBonus(
        override val id: Int,
        override val title: String,
        @Serializable(with = BigDecimalSerializer::class) override val value: BigDecimal,
        val createdAtMs: Long,
        val expiredAtMs: Long,
    ) : Bonus() {

        /**
         * value is compared with BigDecimal.equals, which counts scale, so a bonus worth 1.0 and
         * one worth 1.00 are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LocalBonus) return false

            if (id != other.id) return false
            if (title != other.title) return false
            if (value != other.value) return false
            if (createdAtMs != other.createdAtMs) return false
            if (expiredAtMs != other.expiredAtMs) return false

            return true
        }

        /**
         * Uses the same fields as equals with the usual multiplier of 31, so equal bonuses hash
         * alike; BigDecimal.hashCode is also scale-sensitive, which keeps this consistent for 1.0
         * versus 1.00.
         */
        override fun hashCode(): Int {
            var result = id
            result = 31 * result + title.hashCode()
            result = 31 * result + value.hashCode()
            result = 31 * result + createdAtMs.hashCode()
            result = 31 * result + expiredAtMs.hashCode()
            return result
        }

        override fun toString(): String {
            return "LocalBonus(" +
                "id=$id, " +
                "title=$title, " +
                "value=$value, " +
                "createdAtMs=$createdAtMs, " +
                "expiredAtMs=$expiredAtMs" +
                ")"
        }
    }

    @Serializable
    class ServerBonus(
        override val id: Int,
        override val title: String,
        @Serializable(with = BigDecimalSerializer::class) override val value: BigDecimal,
        val allowed: BonusAllowed,
        val accrualDateMs: Long?,
        val minCoefficient: Coefficient,
        val minAmountOutcomes: Int,
        val availabilityPeriod: BonusAvailabilityPeriod,
    ) : Bonus() {

        /**
         * Unlike createBonusRulesNavCmd, this hands the whole bonus object to the dialog command
         * rather than only its id and title.
         */
        fun createBonusInfoNavCmd(): NavCmd {
            return BonusInfoDialogNavCmd(this)
        }

        /**
         * allowed, minCoefficient and availabilityPeriod are compared through their own equals, so
         * this result depends on how those types define equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ServerBonus) return false

            if (id != other.id) return false
            if (title != other.title) return false
            if (value != other.value) return false
            if (allowed != other.allowed) return false
            if (accrualDateMs != other.accrualDateMs) return false
            if (minCoefficient != other.minCoefficient) return false
            if (minAmountOutcomes != other.minAmountOutcomes) return false
            if (availabilityPeriod != other.availabilityPeriod) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id
            result = 31 * result + title.hashCode()
            result = 31 * result + value.hashCode()
            result = 31 * result + allowed.hashCode()
            // A null accrualDateMs contributes 0, so a missing accrual date and a date whose Long
            // hash is 0 mix in the same way.
            result = 31 * result + (accrualDateMs?.hashCode() ?: 0)
            result = 31 * result + minCoefficient.hashCode()
            result = 31 * result + minAmountOutcomes
            result = 31 * result + availabilityPeriod.hashCode()
            return result
        }

        override fun toString(): String {
            return "ServerBonus(" +
                "id=$id, " +
                "title=$title, " +
                "value=$value, " +
                "allowed=$allowed, " +
                "accrualDateMs=$accrualDateMs, " +
                "minCoefficient=$minCoefficient, " +
                "minAmountOutcomes=$minAmountOutcomes, " +
                "availabilityPeriod=$availabilityPeriod" +
                ")"
        }
    }
}
