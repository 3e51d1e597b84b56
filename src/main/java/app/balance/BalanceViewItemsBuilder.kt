package app.balance

import com.welteza.app.model.MessagesCountState
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import com.welteza.app.model.User
import com.welteza.app.model.notReadCount

internal class BalanceViewItemsBuilder(
    private val viewModel: BalanceViewModel
) {

    suspend operator fun invoke(
        resource: Resource,
        user: User?,
        messagesCountState: MessagesCountState,
        isNotGuide: Boolean,
    ): List<*> {
        val factory = viewModel.viewItemsFactory
        // No user always yields guest items, whatever the resource status or message count.
        if (user == null) {
            return factory.createGuest()
        }

        // Any count above zero flags unread messages.
        val hasUnreadMessages = messagesCountState.notReadCount > 0
        // Used as an expression without else, so every Status value must be handled here.
        return when (resource.status) {
            Status.SUCCESS -> factory.createSuccess(
                user,
                resource.requireData() as List<*>,
                hasUnreadMessages,
                isNotGuide,
            )

            Status.LOADING -> factory.createLoading(user, hasUnreadMessages, isNotGuide)

            Status.ERROR -> factory.createError(user, resource.error, hasUnreadMessages, isNotGuide)
        }
    }
}
