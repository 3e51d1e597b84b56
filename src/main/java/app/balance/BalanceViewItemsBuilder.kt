/*
 * Turns the transactions resource, the user, the unread count and the hidden-balance flag into
 * list items through the view model's factory. The factory builder is picked by the resource
 * status.
 */
package app.balance

import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import adapter.FlexibleItem
import model.TransactionsPage
import com.welteza.app.model.User

internal class BalanceViewItemsBuilder(
    private val viewModel: BalanceViewModel
) {

    suspend operator fun invoke(
        resource: Resource<List<TransactionsPage>>,
        user: User?,
        notReadCount: Int,
        isBalanceHidden: Boolean,
    ): List<FlexibleItem> {
        val factory = viewModel.viewItemsFactory
        // Without a user, the factory's default items are returned whatever the status.
        if (user == null) {
            return factory.getItems()
        }

        // Any count above zero, e.g. 3, marks unread messages; 0 or a negative count does not.
        val hasUnreadMessages = notReadCount > 0
        return when (resource.status) {
            Status.SUCCESS -> factory.buildDataItems(
                user,
                resource.requireData(),
                hasUnreadMessages,
                isBalanceHidden,
            )

            Status.LOADING -> factory.buildStaticItems(user, hasUnreadMessages, isBalanceHidden)

            Status.ERROR -> factory.buildErrorItems(user, resource.error, hasUnreadMessages, isBalanceHidden)
        }
    }
}
