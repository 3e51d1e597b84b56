/*
 * Supplies the list items for a GIF picker: nine loading placeholders while loading, one error
 * item built from a throwable, and for loaded data either a fixed empty-state item or a built
 * list. The placeholder and empty-state lists are created once per factory, so every call returns
 * the same list instances. Only buildItems reads the selection and pagination state, so callers
 * pass the current selection on each rebuild.
 */
package alnemex

import adapter.FlexibleItem
import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import app.ui.dialogs.ErrorMessageHandler
import app.error3.ErrorViewState
import app.model2.GifModel
import app.model2.GifPaginationWithModels
import app.settings.items.ErrorItem
import app.settings.items.LoadMiniItem
import app.list.ListProvider
import app.cynorix.FenriNorGifItem
import app.cynorix.FenriNorGifLoadingItem
import app.cynorix.FenriNorNoGifItem
import app.util.toErrorState

class EmptyStateItemsFactory(
    private val errorMessageHandler: ErrorMessageHandler,
) : ListProvider {

    /**
     * Nine separate placeholder instances, so the loading state always shows nine rows.
     */
    private val placeholders = arrayOf(
        FenriNorGifLoadingItem(),
        FenriNorGifLoadingItem(),
        FenriNorGifLoadingItem(),
        FenriNorGifLoadingItem(),
        FenriNorGifLoadingItem(),
        FenriNorGifLoadingItem(),
        FenriNorGifLoadingItem(),
        FenriNorGifLoadingItem(),
        FenriNorGifLoadingItem()
    ).asList()

    /**
     * A single error item with the default empty title, message and not-found animation; it is
     * returned whenever a page has no models.
     */
    private val emptyStateItems = listOf(
        ErrorItem(
            ErrorViewState(
                R.string.empty_default_title.toTextWrapper(),
                "",
                R.string.empty_default_message.toTextWrapper(),
                EmptyTextWrapper,
                EmptyTextWrapper,
                EmptyTextWrapper,
                null,
                null,
                null,
                R.attr.lottieNotFound,
                false,
                false,
                false,
            ),
            true,
        )
    )

    /**
     * The same two instances are reused on every build; the true flag marks this first row when no
     * GIF is selected.
     */
    private val spacerWithDivider = FenriNorNoGifItem(selected = true)
    private val spacerWithoutDivider = FenriNorNoGifItem(selected = false)

    override fun loadItems(): List<FlexibleItem> {
        return placeholders
    }

    /**
     * Wraps the throwable with toErrorState, using errorMessageHandler to produce its text.
     */
    override fun errorItems(throwable: Throwable): List<FlexibleItem> {
        return listOf(toErrorState(null, throwable, true, errorMessageHandler))
    }

    /**
     * Example: three models, the second selected, more pages left gives five items: a leading row
     * with selected false, three GIF items flagged false, true, false, then LoadMiniItem.
     */
    override fun buildItems(
        data: GifPaginationWithModels,
        selected: GifModel?
    ): List<FlexibleItem> {

        val list = mutableListOf<FlexibleItem>()

        // An empty page returns the empty-state item alone, with no leading row and no load-more
        // item, whatever the pagination says.
        if (data.models.isEmpty()) {
            return emptyStateItems
        }

        if (selected == null) {
            list.add(spacerWithDivider)
        } else {
            list.add(spacerWithoutDivider)
        }

        // Each model is compared to the selection with ==, so more than one item can be flagged if
        // several models are equal to it.
        data.models.mapTo(list) { model ->
            FenriNorGifItem(model == selected, model)
        }

        // The load-more row is appended only while the pagination reports more pages.
        if (!data.pagination.isLastPage) {
            list.add(LoadMiniItem)
        }

        return list
    }
}
