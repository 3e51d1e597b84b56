package menu2

import com.welteza.app.model.User

interface HistoryProvider {
    /**
     * Needs a non-null user; each call returns one untyped page of pageSize items.
     */
    fun fetchPage(
        user: User,
        pageSize: Int,
        page: Int
    ): ArrayList<*>
}
