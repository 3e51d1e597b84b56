/*
 * Bundles a list of tickets with paging state; toString uses the label
 * DriveMyTicketsWithPagination.
 */
package model

import java.io.Serializable

data class MyTicketsWithPagination(
        val myTickets: List<MyTicket>,
        val pagination: Pagination
) : Serializable
{
	override fun toString() : String =
			"DriveMyTicketsWithPagination(myTickets=$myTickets, pagination=$pagination)"
}
