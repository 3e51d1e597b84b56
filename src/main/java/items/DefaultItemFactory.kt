/*
 * Builds adapter item lists for two ticket screens: search results for a query and the user's own
 * paged tickets. Each method checks error first, then missing data, then empty data, then fills
 * rows, so an error always hides the tickets. The not-found item, the two empty-ticket items and
 * the five loading placeholders are built once per factory and the same instances are added on
 * every call.
 */
package items

import adapter.FlexibleItem
import app.error3.ErrorViewState
import app.settings.items.CrutchVerticalItem
import app.settings.items.ErrorItem
import app.settings.items.LoadMiniItem
import app.settings.items.NeedAuthItem
import app.ui.myTickets.EmptyTicketsDelegate
import app.ui.myTickets.HeaderTicketsDelegate
import app.ui.myTickets.LoadingTicketsDelegate
import app.ui.myTickets.MyTicketListItem
import app.util.toErrorState
import com.welteza.app.bet.R
import com.welteza.app.model.User
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.work.networkext.exceptions.BaseNetworkException
import app.ui.dialogs.ErrorMessageHandler
import model.MyTicket
import model.MyTicketsWithPagination

class DefaultItemFactory(
    private val errorMessageHandler: ErrorMessageHandler,
) : ItemFactory {
    /**
     * The only fixed item is NeedAuthItem.
     */
    override val staticItems: List<FlexibleItem> = listOf(NeedAuthItem)

    /**
     * Five placeholder rows shown while the user's tickets are still null.
     */
    private val loadingItems = listOf(
        LoadingTicketsDelegate(),
        LoadingTicketsDelegate(),
        LoadingTicketsDelegate(),
        LoadingTicketsDelegate(),
        LoadingTicketsDelegate(),
    )

    override fun createItems(
        query: String,
        error: Throwable?,
        tickets: List<MyTicket>?,
        activated: Boolean
    ): ArrayList<FlexibleItem> {
        val list = ArrayList<FlexibleItem>()
        // CrutchVerticalItem always comes first in the search list, even on error or a blank
        // query.
        list.add(CrutchVerticalItem)
        // For example, activated true with query "abc" adds LoadMiniItem, but a query of spaces or
        // activated false does not.
        val hasMore = activated && !query.isBlank()
        if (hasMore) {
            list.add(LoadMiniItem)
        }

        val notFoundItem = notFoundItem
        when {
            error != null -> {
                var isNotFound = false

                // Only a BaseNetworkException with code 400 counts as not found. Any other code or
                // throwable goes through toErrorState as a full-screen error.
                if (error is BaseNetworkException) {
                    if (error.code == 400) {
                        isNotFound = true
                    }
                }

                if (isNotFound) {
                    list.add(notFoundItem)
                } else {
                    val state = toErrorState(
                        3345,
                        error,
                        isFullscreenItem = true,
                        errorMessageHandler = errorMessageHandler
                    )
                    list.add(state)
                }
                // Returns early so an error overrides both the query and the tickets.
                return list
            }

            // With a blank query only the leading items are returned, even when tickets are
            // present.
            query.isBlank() -> {
                return list
            }

            // A null list adds no rows, while an empty list adds the not-found item below.
            tickets == null -> {
                return list
            }

            tickets.isEmpty() -> {
                list.add(notFoundItem)
            }

            else -> {
                // Each ticket carries the query, and the input order is kept.
                tickets.forEach {
                    val item = MyTicketListItem(
                        query = query,
                        myTicket = it
                    )

                    list.add(item)
                }
            }
        }

        return list
    }

    override fun createUserItems(
        user: User,
        error: Throwable?,
        ticketsWithPaging: MyTicketsWithPagination?
    ): ArrayList<FlexibleItem> {
        val items = ArrayList<FlexibleItem>()

        when {
            error != null -> {
                // An error replaces the whole list with one full-screen error item.
                val state = toErrorState(
                    4100,
                    error,
                    isFullscreenItem = true,
                    errorMessageHandler = errorMessageHandler
                )
                items += state
            }

            ticketsWithPaging == null -> {
                // A null paging result shows the loading placeholders.
                items.addAll(loadingItems)
            }

            else -> {
                val tickets = ticketsWithPaging.myTickets

                when {
                    tickets.isEmpty() -> {
                        // With no tickets, activated users get the header and the activated
                        // message, and others get only the not-activated message.
                        if (user.info.isDriveActivated) {
                            items.add(HeaderTicketsDelegate)
                            items.add(emptyTicketsActivatedItem)
                        } else {
                            items.add(emptyTicketsNotActivatedItem)
                        }
                    }

                    else -> {
                        items += HeaderTicketsDelegate

                        tickets.forEach {
                            val item = MyTicketListItem(
                                query = "",
                                myTicket = it
                            )

                            items.add(item)
                        }

                        // LoadMiniItem is appended after the tickets unless the pagination reports
                        // the last page.
                        if (!ticketsWithPaging.pagination.isLast) {
                            items.add(LoadMiniItem)
                        }
                    }
                }
            }
        }

        return items
    }

    /**
     * Built when the factory is created: a full-screen error item with the not-found title,
     * message and animation attribute, and every other text left empty.
     */
    private val notFoundItem: ErrorItem = run {
        val title = toTextWrapper(R.string.error_not_found_title)
        val errorViewState = ErrorViewState(
            title,
            "",
            toTextWrapper(R.string.error_not_found_message),
            EmptyTextWrapper,
            EmptyTextWrapper,
            EmptyTextWrapper,
            null,
            null,
            null,
            R.attr.lottieNotFound,
            false,
            false,
            false
        )

        ErrorItem(errorViewState, fullScreen = true)
    }

    private val emptyTicketsActivatedItem =
        EmptyTicketsDelegate(R.string.empty_tickets_message_when_activated)

    private val emptyTicketsNotActivatedItem =
        EmptyTicketsDelegate(R.string.empty_tickets_message_when_not_activated)
}
