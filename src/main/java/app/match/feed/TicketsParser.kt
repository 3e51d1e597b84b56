package app.match.feed

import api.dto.CouponsResponse
import app.network.parsing.isTruthy
import model.MyTicket
import model.MyTicketsWithPagination
import model.Pagination

/** Maps a page of the drive's coupons to the user's tickets; issuedAt is a Unix time in seconds. */
object TicketsParser {
    fun parse(response: CouponsResponse): MyTicketsWithPagination {
        val tickets = response.coupons.orEmpty().map {
            MyTicket((it.issuedAt?.trim()?.toLongOrNull() ?: 0L) * 1000L, it.number.orEmpty(), it.isWin.isTruthy())
        }
        val totalPages = response.totalPages ?: 0
        val currentPage = response.currentPage ?: 0
        return MyTicketsWithPagination(tickets, Pagination(totalPages, currentPage, currentPage >= totalPages))
    }
}
