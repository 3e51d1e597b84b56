package app.events3

import com.welteza.app.model.CategoryInfoBundle
import com.welteza.app.model.CategoryTag
import model.CategoryIdInfo

/** A video page's host: told when the video failed, and when the error page asks to try again. */
interface ErrorListener {
    fun onError(throwable: Throwable)
    fun onComplete()
}

/** Told when the info button of a market category is tapped. */
interface CategoryInfoListener {
    fun onCategoryInfo(item: CategoryInfoBundle)
}

/** Told when a market category of the match tab is chosen. */
interface ItemSelectionListener {
    fun onItemSelected(item: CategoryIdInfo)
}

/** Told when a market category tag is tapped. */
interface CategoryTagListener {
    fun onCategoryTag(tag: CategoryTag)
}

/** An item of the match tab's grid that takes [columnCount] columns of a row. */
interface GridColumns {
    val columnCount: Int

    companion object {
        /** The spans of one row of the grid, e.g. 12 spans give 4 to an item of 3 columns. */
        const val itemSpanCount = 12
    }
}
