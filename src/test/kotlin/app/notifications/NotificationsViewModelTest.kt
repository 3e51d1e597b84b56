/*
 * Runs NotificationsViewModel over Inbox, an ItemListController that returns a fixed list and
 * records what was read on the server. awaitState observes the view state and idles the main
 * looper until a state meets the condition. Reading message 1 marks it read on the server and in
 * the list. Reading all calls clearAll and turns every status read, after which the read-all
 * button is hidden.
 */
package app.notifications

import androidx.lifecycle.Observer
import app.contract.SilentLogger
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.messages.state.DefaultStateItemsProvider
import app.contract.AppLogger
import app.repository.ItemListController
import app.ui.dialogs.ErrorMessageHandler
import com.welteza.app.model.ErrorMessage
import kotlinx.coroutines.flow.MutableStateFlow
import model.Message
import model.MessageStatus
import notification.NotificationItem
import org.junit.After
import org.junit.Before
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper

/** The notifications screen: its list, reading one message and reading all, as the view model runs them. */
@RunWith(AndroidJUnit4::class)
class NotificationsViewModelTest {

    // The base view model takes its logger from Koin.
    @Before
    fun koin() {
        startKoin { modules(module { single<AppLogger> { SilentLogger } }) }
    }

    @After
    fun stop() = stopKoin()

    /** The user's inbox on the server; the app's messages repository is not written yet. */
    private class Inbox(val messages: List<Message>) : ItemListController {
        // Ids passed to addItem, which the view model calls when a single message is read.
        val readOnServer = mutableListOf<Long>()
        // Set by clearAll, which reading all calls.
        var allReadOnServer = false
        // Neither flow is changed by the test.
        override val listState = MutableStateFlow<Any?>(null)
        override val countState = MutableStateFlow(0)
        override suspend fun loadItems() = messages
        override suspend fun addItem(item: Message) { readOnServer += item.id }
        override suspend fun clearAll() { allReadOnServer = true }
        override fun refresh() = Unit
    }

    /**
     * Every error becomes an empty ErrorMessage; no error is expected in this test.
     */
    private val errors = object : ErrorMessageHandler {
        override fun toErrorMessage(throwable: Throwable) = ErrorMessage()
    }

    /**
     * Timestamps grow with the id: message 2 gets 2000.
     */
    private fun message(id: Long, type: MessageStatus) = Message(id, 1_000L * id, "message $id", type)

    /**
     * Observes only for the wait and removes the observer in finally, so a failed wait leaves
     * nothing behind; at most 200 idles, 10 ms apart, about two seconds.
     */
    private fun awaitState(viewModel: NotificationsViewModel, until: (NotificationsViewState) -> Boolean): NotificationsViewState {
        var last: NotificationsViewState? = null
        val observer = Observer<NotificationsViewState> { last = it }
        viewModel.viewStateLiveData.observeForever(observer)
        try {
            repeat(200) {
                ShadowLooper.idleMainLooper()
                // The return inside repeat leaves awaitState with the matching state, and finally
                // still removes the observer.
                last?.takeIf(until)?.let { return it }
                Thread.sleep(10)
            }
            throw AssertionError("state not reached, last: $last")
        } finally {
            viewModel.viewStateLiveData.removeObserver(observer)
        }
    }

    /**
     * Casts each item to NotificationItem, so it is used only after states already list messages.
     */
    private fun statuses(state: NotificationsViewState) =
        state.items.map { (it as NotificationItem).message.type }

    @Test
    fun `reading one message marks it read, and read all marks the rest`() {
        val inbox = Inbox(listOf(message(1, MessageStatus.NOT_READ), message(2, MessageStatus.READ), message(3, MessageStatus.NOT_READ)))
        val viewModel = NotificationsViewModel(inbox, errors, DefaultStateItemsProvider(errors))

        // Waits until the first item is a message rather than one of the state items.
        val loaded = awaitState(viewModel) { it.items.firstOrNull() is NotificationItem }
        assertEquals(listOf(MessageStatus.NOT_READ, MessageStatus.READ, MessageStatus.NOT_READ), statuses(loaded))
        assertTrue(loaded.isReadAllButtonVisible)

        viewModel.wannaReadNotification(inbox.messages[0])
        val afterOne = awaitState(viewModel) { statuses(it).first() == MessageStatus.READ }
        assertEquals(listOf(1L), inbox.readOnServer)
        assertEquals(listOf(MessageStatus.READ, MessageStatus.READ, MessageStatus.NOT_READ), statuses(afterOne))

        viewModel.wannaReadAllNotifications()
        // Also waits for the read-all progress to end, so the button's visibility is read from the
        // settled state.
        val afterAll = awaitState(viewModel) { statuses(it).all { s -> s == MessageStatus.READ } && !it.isReadAllProgressVisible }
        assertTrue(inbox.allReadOnServer)
        // Nothing is left to read, so the button goes.
        assertFalse(afterAll.isReadAllButtonVisible)
    }
}
