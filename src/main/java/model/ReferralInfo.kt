/*
 * Holds bonus text, an activation flag and deposit bonuses, each with a numeric date.
 */
package model

import java.io.Serializable

data class ReferralInfo(
        val bonusText: String,
        val activated: Boolean,
        val depositBonuses: List<DepositBonus>
) : Serializable
{
	data class DepositBonus(
			val bonusDate: Long,
			val bonusText: String
	) : Serializable
}
