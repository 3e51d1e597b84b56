package menu2

import adapter.FlexibleItem
import com.welteza.app.model.User

interface HistoryProvider {
    /**
     * Needs a non-null user; returns its menu rows, drawn in the given background and text colours.
     */
    fun fetchPage(
        user: User,
        backgroundViewColorResId: Int,
        textColorResId: Int
    ): List<FlexibleItem>
}
