/*
 * Returns a bet's events; a single-event bet yields a one-element list.
 */
package model

fun Bet.eventsOf() : List<Bet.Event2> =
		when (this)
		{
			is Bet.SystemBet -> events
			is Bet.Express2 -> events
			is Bet.OrdinaryBet -> listOf(event)
		}
