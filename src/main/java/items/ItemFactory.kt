/*
 * Contract for building adapter item lists for the tickets screens: the user's paged tickets,
 * query search results and a fixed list of static items.
 */
package items

import adapter.FlexibleItem
import com.welteza.app.model.User
import model.MyTicket
import model.MyTicketsWithPagination

interface ItemFactory {
    fun createUserItems(
        user: User,
        error: Throwable?,
        ticketsWithPaging: MyTicketsWithPagination?
    ): ArrayList<FlexibleItem>

    fun createItems(
        query: String,
        error: Throwable?,
        tickets: List<MyTicket>?,
        activated: Boolean
    ): ArrayList<FlexibleItem>

    val staticItems: List<FlexibleItem>
}
