/*
 * Supplies the winners table's adapter items: five placeholder rows while loading, one error item
 * built by toErrorState on failure, and one WinnerItem per winner of the selected drawing once
 * data arrives. When there are no drawings or the selected drawing has no winners, a prepared
 * full-screen empty-state item is returned instead.
 */
package app.drive.winners

import adapter.FlexibleItem
import app.ui.dialogs.ErrorMessageHandler
import app.error3.ErrorViewState
import app.settings.items.ErrorItem
import app.util.toErrorState
import app.winners.WinnerItem
import app.winners.WinnerLoadingItem
import com.welteza.app.bet.R
import com.welteza.app.model.SytaLio
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper

class WinnersItemsSourceImpl(private val errorMessageHandler: ErrorMessageHandler) : WinnersItemsSource {

    /**
     * Built once per instance and reused; it has a title, message and Lottie attribute, but all
     * three buttons are hidden and have no action.
     */
    private val emptyItems = listOf<FlexibleItem>(
        ErrorItem(
            errorViewState = ErrorViewState(
                title = R.string.drive_empty_winners_table_title.toTextWrapper(),
                qrText = "",
                message = R.string.drive_empty_winners_table_message.toTextWrapper(),
                primaryButtonText = EmptyTextWrapper,
                secondaryButtonText = EmptyTextWrapper,
                tertiaryButtonText = EmptyTextWrapper,
                primaryButtonAction = null,
                secondaryButtonAction = null,
                tertiaryButtonAction = null,
                lottieAttrRes = R.attr.lottieNotFound,
                primaryButtonIsVisible = false,
                secondaryButtonIsVisible = false,
                tertiaryButtonIsVisible = false
            ),
            fullScreen = true
        )
    )

    /**
     * The same five placeholder instances are returned on every call.
     */
    private val loadingItems = arrayOf(
        WinnerLoadingItem(),
        WinnerLoadingItem(),
        WinnerLoadingItem(),
        WinnerLoadingItem(),
        WinnerLoadingItem()
    ).asList()

    override fun getLoadingItems(): List<FlexibleItem> = loadingItems

    override fun getErrorItems(throwable: Throwable): List<FlexibleItem> {
        // The error list always holds exactly one item, built from the throwable and the handler.
        return listOf(toErrorState(4100, throwable, true, errorMessageHandler))
    }

    override fun getItems(winnersTable: SytaLio): List<FlexibleItem> {
        // The drawings list is checked first, so selectedDrawingWithWinners is read only when at
        // least one drawing exists.
        if (winnersTable.drawingWithWinners.isEmpty()) {
            return emptyItems
        }
        if (winnersTable.selectedDrawingWithWinners.winners.isEmpty()) {
            return emptyItems
        }
        return winnersTable.selectedDrawingWithWinners.winners.map { winner ->
            WinnerItem(winner)
        }
    }
}
