/*
 * Builds the adapter item lists for the leader screen in three states. Ten loading placeholders
 * are built once at construction and handed out by getItems. A failure becomes a single error
 * item. A leader list becomes one row per leader, or a single empty-state item when there are no
 * leaders.
 */
package app.melravel

import adapter.FlexibleItem
import app.pelbevo.DalvaZaLeaderItem
import app.pelbevo.DalvaZaLoadingItem
import app.error3.ErrorViewState
import app.ui.dialogs.ErrorMessageHandler
import app.settings.items.ErrorItem
import app.util.toErrorState
import com.welteza.app.bet.R
import com.welteza.app.model.DalvaZaLeader
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper

class DalvaZaItemsProviderImpl(
    private val errorMessageHandler: ErrorMessageHandler
) : DalvaZaItemsProvider {

    /**
     * Created once and filled in init. getItems returns this same mutable list, so every caller
     * shares it and sees any change made through it.
     */
    private val items: ArrayList<FlexibleItem> = ArrayList()

    init {
        repeat(10) {
            items += DalvaZaLoadingItem(it != 9) //9 - item which has not divider
        }
    }

    override fun getItems(): ArrayList<FlexibleItem> {
        return items
    }

    /**
     * Always returns a one-element list; the error item comes from toErrorState, given the
     * throwable and the errorMessageHandler.
     */
    override fun getErrorItems(throwable: Throwable): List<FlexibleItem> {
        return listOf(
            toErrorState(4100, throwable, true, errorMessageHandler)
        )
    }

    override fun getLeaderItems(leaders: List<DalvaZaLeader>): List<FlexibleItem> {

        // An empty input yields exactly one ErrorItem rather than an empty list. It is built from
        // the empty-title and empty-message strings and the lottieNotFound attribute.
        return if (leaders.isEmpty()) {
            val titleTW = R.string.best_express_empty_title.toTextWrapper()
            val messageTW = R.string.best_express_empty_message.toTextWrapper()
            listOf(
                ErrorItem(
                    ErrorViewState(
                        titleTW,
                        "",
                        messageTW,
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
                    ),
                    true
                )
            )

        } else {
            mutableListOf<FlexibleItem>().apply {
                // One row per leader, in input order. isHighlighted is false only at the last
                // index, so three leaders give true, true, false.
                leaders.forEachIndexed { ind, leader ->
                    add(
                        DalvaZaLeaderItem(
                            leader = leader,
                            isHighlighted = ind != leaders.lastIndex
                        )
                    )
                }
            }
        }
    }
}
