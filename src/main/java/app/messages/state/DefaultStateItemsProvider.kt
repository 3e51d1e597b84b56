/*
 * Builds list items for the messages screen in its three states: loading, loaded and failed.
 * Callers pick the method matching the state. Loaded messages become notification items, an empty
 * list becomes one full-screen empty item, and any throwable is converted with the error message
 * handler.
 */
package app.messages.state

import adapter.FlexibleItem
import app.error3.ErrorViewState
import app.settings.items.ErrorItem
import app.util.toErrorState
import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.toTextWrapper
import app.ui.dialogs.ErrorMessageHandler
import model.Message
import notification.LoadingNotificationItem
import notification.NotificationItem

class DefaultStateItemsProvider(val errorMessageHandler: ErrorMessageHandler): StateItemsProvider {

    /**
     * Six placeholder rows built once and returned by every defaultItems call; only the first gets
     * true.
     */
    private val items: List<FlexibleItem> = listOf(
        LoadingNotificationItem(true),
        LoadingNotificationItem(false),
        LoadingNotificationItem(false),
        LoadingNotificationItem(false),
        LoadingNotificationItem(false),
        LoadingNotificationItem(false)
    )

    override fun defaultItems(): List<FlexibleItem> {
        return items
    }

    override fun messageItems(messages: List<Message>): List<FlexibleItem> {
        return if (messages.isEmpty()) {
            listOf(
                ErrorItem(
                    ErrorViewState(
                        title = R.string.empty_notifications_title.toTextWrapper(),
                        message = R.string.empty_notifications_message.toTextWrapper(),
                        lottieAttrRes = R.attr.lottieNotFound
                    ),
                    fullScreen = true
                )
            )
        } else {
            // Only the first message, index 0, is flagged; three messages give flags true, false,
            // false.
            messages.mapIndexed { index, message -> NotificationItem(message, index == 0) }
        }
    }

    override fun errorItems(throwable: Throwable): List<FlexibleItem> {
        return listOf(
            toErrorState(4100, throwable, true, errorMessageHandler)
        )
    }
}
