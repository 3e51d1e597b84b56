/*
 * Contract for building balance screen item lists: one fixed list without user data, plus one list
 * each for loaded transaction pages, a load error and the loading state.
 */
package app.bonus.list

import adapter.FlexibleItem
import model.TransactionsPage
import com.welteza.app.model.User

interface BonusItemsSource {
    fun getItems(): List<FlexibleItem>
    /**
     * The three build methods take the same user and visibility flags and differ only in their
     * state-specific input.
     */
    fun buildDataItems(
        user: User,
        data: List<TransactionsPage>,
        isBadgeVisible: Boolean,
        isBalanceHidden: Boolean
    ): ArrayList<FlexibleItem>
    fun buildErrorItems(
        user: User,
        throwable: Throwable,
        isBadgeVisible: Boolean,
        isBalanceHidden: Boolean
    ): ArrayList<FlexibleItem>
    fun buildStaticItems(
        user: User,
        isBadgeVisible: Boolean,
        isBalanceHidden: Boolean
    ): ArrayList<FlexibleItem>
}
