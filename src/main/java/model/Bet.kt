/*
 * Models a placed bet as one of three serializable shapes: a single event, an express over several
 * events with a combined coefficient and an optional bonus coefficient, or a system bet with
 * winning and total counts. Every shape exposes stake, result status, optional bonus id and
 * optional payout through the abstract members. Events are Event2 values, each with its own result
 * status, and Bet.eventsOf() gathers them into one list.
 */
package model

import java.io.Serializable
import java.math.BigDecimal

/**
 * Sealed, so every subtype is known here and the when in Bet.eventsOf() needs no else branch. A new
 * subtype must be handled there.
 */
sealed class Bet : Serializable
{
	abstract val amount : BigDecimal
	abstract val betResult : CalculationStatus
	abstract val bonusId : Int?
	abstract val toPay : BigDecimal?

	data class Event2(
			val id : String,
			val name: String,
			val match: LightMatch,
			val marketId : String,
			val coeffNum : String?,
			val betResult : CalculationStatus,
			val coefficient: Coefficient
	) : Serializable
	{
		// Prints the label Event rather than the class name Event2.
		override fun toString() : String =
				"Event(id=$id, name=$name, match=$match, marketId=$marketId, coeffNum=$coeffNum, betResult=$betResult, coefficient=$coefficient)"
	}

	data class SystemBet(
			val winningCount : Int,
			val totalCount : Int,
			val events: List<Event2>,
			val maxWin : BigDecimal,
			override val toPay : BigDecimal?,
			override val amount : BigDecimal,
			override val bonusId : Int?,
			override val betResult : CalculationStatus
	) : Bet()
	{
		/**
		 * Prints winningCount as k and totalCount as n under the label System.
		 */
		override fun toString() : String =
				"System(k=$winningCount, n=$totalCount, events=$events, maxWin=$maxWin, toPay=$toPay, amount=$amount, bonusId=$bonusId, betResult=$betResult)"
	}

	data class Express2(
			val events: List<Event2>,
			val coefficient: Coefficient,
			val bonusCoefficient : Coefficient?,
			override val toPay : BigDecimal?,
			override val amount : BigDecimal,
			override val bonusId : Int?,
			override val betResult : CalculationStatus
	) : Bet()
	{
		override fun toString() : String =
				"Express(events=$events, coefficient=$coefficient, bonusCoefficient=$bonusCoefficient, toPay=$toPay, amount=$amount, bonusId=$bonusId, betResult=$betResult)"
	}

	data class OrdinaryBet(
			val event: Event2,
			override val toPay : BigDecimal?,
			override val amount : BigDecimal,
			override val bonusId : Int?,
			override val betResult : CalculationStatus
	) : Bet()
	{
		/**
		 * Prints the label Ordinar, not the class name.
		 */
		override fun toString() : String =
				"Ordinar(event=$event, toPay=$toPay, amount=$amount, bonusId=$bonusId, betResult=$betResult)"
	}
}
