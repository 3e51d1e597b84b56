/*
 * Sizes grid cells by view type: items of the activity's three named types take one span, and
 * every other item takes three.
 */
package app.fenrinor

import androidx.recyclerview.widget.GridLayoutManager
import com.welteza.app.ui.fenriNorFlow.FenriNorActivity

class EmotionSpanSizeLookup(
    private val activity: FenriNorActivity
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val items = activity.adapter.differ.readonlyList
        val viewType = items.getOrNull(position)?.viewType

        // A position past the end of the list has a null view type and gets three spans.
        return if (viewType == activity.sportViewModelId ||
            viewType == activity.sportSettingsId ||
            viewType == activity.betDetailsId
        ) 1
        else 3
    }
}
