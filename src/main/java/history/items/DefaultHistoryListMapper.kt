/*
 * Produces the adapter item lists for a bet history screen from fixed loading, error and
 * placeholder states and from loaded pages. toListItems turns each bet of a HistoryPage into one
 * row. buildHistoryItems either puts a title header in front of the rows collected so far, picked
 * by history type, or replaces them with a full-screen empty state. addFooterItem appends a
 * loading footer to a copy of the list. The mapper holds no mutable state: its only fields are the
 * error message handler and two fixed lists.
 */
package history.items

import adapter.FlexibleItem
import app.dravenor.HistoryLoadItem
import app.dravenor.HistoryMultiItem
import app.dravenor.OrdinaryMelreVio
import app.dravenor.TitleHeaderItem
import app.error3.ErrorViewState
import app.error3.NavAction
import app.settings.items.ErrorItem
import app.settings.items.LoadMiniItem
import app.settings.items.NeedAuthItem
import app.util.toErrorState
import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import app.ui.dialogs.ErrorMessageHandler
import model.Bet
import model.HistoryPage
import model.HistoryRequest

class DefaultHistoryListMapper(
    private val errorMessageHandler: ErrorMessageHandler
) : HistoryListMapper {

    /**
     * Two identical loading rows are built once, and every getLoadingItems call returns this same
     * list instance.
     */
    private val loadingItems: List<FlexibleItem> = listOf(HistoryLoadItem, HistoryLoadItem)
    private val placeholderItems: List<FlexibleItem> = listOf(NeedAuthItem)

    override fun getLoadingItems(): List<FlexibleItem> = loadingItems

    override fun createErrorItems(throwable: Throwable): List<FlexibleItem> {
        // toErrorState builds the single error row from the throwable with code 4100 and flag
        // true; the empty state below uses the same 4100 as its NavAction id.
        val errorItem = toErrorState(4100, throwable, true, errorMessageHandler)

        return listOf(errorItem)
    }

    override fun getPlaceholderItems(): List<FlexibleItem> = placeholderItems

    override fun buildHistoryItems(
        historyType: HistoryRequest,
        existingHistories: ArrayList<FlexibleItem>
    ): List<FlexibleItem> {
        // An empty list gives one full-screen ErrorItem instead of a header with no rows under it;
        // ALL has its own title and message, and every other type shares the others strings.
        return if (existingHistories.isEmpty()) {
            val titleTextRes = when (historyType) {
                HistoryRequest.ALL -> R.string.empty_history_title_type_all
                else -> R.string.empty_history_title_type_others
            }
            val descriptionRes = when (historyType) {
                HistoryRequest.ALL -> R.string.empty_history_message_type_all
                else -> R.string.empty_history_message_type_others
            }
            val errorViewState = ErrorViewState(
                titleTextRes.toTextWrapper(),
                "",
                descriptionRes.toTextWrapper(),
                EmptyTextWrapper,
                EmptyTextWrapper,
                EmptyTextWrapper,
                null,
                NavAction.ById(4100),
                null,
                R.attr.lottieNotFound,
                false,
                false,
                false,
            )

            listOf(ErrorItem(errorViewState = errorViewState, fullScreen = true))
        } else {
            // Capacity is one header plus the rows, so 3 histories give 4 items with the title
            // first; existingHistories itself is left unchanged.
            ArrayList<FlexibleItem>(existingHistories.size + 1).apply {
                // This when is used as an expression and has no else, so every HistoryRequest case
                // must be listed here.
                val historyTitleRes = when (historyType) {
                    HistoryRequest.ALL -> R.string.history_all_bets
                    HistoryRequest.WON -> R.string.history_won_title
                    HistoryRequest.LOST -> R.string.history_lost_title
                    HistoryRequest.UNPLAYED -> R.string.history_unplayed_title
                }

                add(TitleHeaderItem(historyTitleRes.toTextWrapper()))
                addAll(existingHistories)
            }
        }
    }

    override fun toListItems(page: HistoryPage): ArrayList<FlexibleItem> {
        // Each bet becomes exactly one row, in page order: an ordinary bet becomes
        // OrdinaryMelreVio with the smart-cast bet, and Express2 and SystemBet both become
        // HistoryMultiItem.
        return page.items.mapTo(ArrayList<FlexibleItem>(page.items.size)) { historyItem ->
            when (val placedBet = historyItem.placedBet) {
                is Bet.OrdinaryBet -> OrdinaryMelreVio(
                    item = historyItem,
                    placedBet = placedBet,
                )
                is Bet.Express2,
                is Bet.SystemBet -> HistoryMultiItem(item = historyItem)
            }
        }
    }

    override fun addFooterItem(items: ArrayList<FlexibleItem>): ArrayList<FlexibleItem> {
        // Copying first leaves the caller's list untouched; LoadMiniItem always ends up as the
        // last element of the copy.
        return ArrayList(items).apply {
            add(LoadMiniItem)
        }
    }

}
