/*
 * Holds the notification list for one screen, built from three state flows: the loaded messages,
 * the pull-refresh flag and the read-all progress flag. These flows are combined into one view
 * state exposed as LiveData. Loading starts on construction through loadAsync. The single-read and
 * read-all actions first call the repository. On success they update the cached list locally
 * through markMessagesRead instead of reloading it.
 */
package app.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.ui.dialogs.ErrorMessageHandler
import app.messages.state.StateItemsProvider
import model.Message
import model.MessageStatus
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import com.welteza.app.model.isRead
import app.repository.ItemListController
import app.uicore.BaseViewModel
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class NotificationsViewModel(
    private val messagesRepository: ItemListController,
    private val errorMessageHandler: ErrorMessageHandler,
    private val notificationsContentMapper: StateItemsProvider
) : BaseViewModel() {

    /**
     * Starts as loading, so the first view state shows the default items before loadAsync has
     * finished.
     */
    private val resourceState: MutableStateFlow<Resource<List<Message>>> =
        MutableStateFlow(Resource.loading())

    /**
     * While true, the read-all button is hidden and its progress indicator is shown.
     */
    val readAllProgressState: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    private val refreshingState: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    /**
     * Emits a new view state whenever any of the three flows changes. The LiveData timeout of 0
     * stops collecting as soon as the last observer goes inactive.
     */
    val viewStateLiveData: LiveData<NotificationsViewState> =
        combine(
            resourceState,
            refreshingState,
            readAllProgressState
        ) { resource, isRefreshing, isReadAllProgressState ->
            val items = when (resource.status) {
                Status.SUCCESS -> {
                    val messages = resource.requireData()
                    notificationsContentMapper.messageItems(messages)
                }
                Status.ERROR -> notificationsContentMapper.errorItems(resource.error)
                Status.LOADING -> notificationsContentMapper.defaultItems()
            }
            // For example, messages [read, unread] with no read-all in progress make the button
            // visible. The same list with read-all in progress, or a list where every message is
            // read, hides it.
            val isReadAllButtonVisible = resource.status == Status.SUCCESS &&
                    resource.requireData().any { !it.isRead } && !isReadAllProgressState
            NotificationsViewState(
                items,
                isRefreshing,
                isReadAllButtonVisible,
                isReadAllProgressState
            )
        }.asLiveData(coroutineContext, 0L)

    init {
        launch {
            // The first load shows the loading state but no refresh indicator.
            loadAsync(true, false)
        }
    }

    /**
     * showLoading replaces any shown list with the loading state, and showRefreshing raises the
     * refresh flag. Both flags are reset only when the load succeeds or fails with a real error.
     */
    suspend fun loadAsync(showLoading: Boolean, showRefreshing: Boolean) {
        runCatching {
            if (showLoading) Resource.loading<List<Message>>().also { resourceState.value = it }
            if (showRefreshing) refreshingState.value = true

            val newResource = messagesRepository.loadItems()

            Resource.success(newResource).also {
                resourceState.value = it
                refreshingState.value = false
            }
        }.onFailure { error ->
            // a cancelled job is reported only through its cause, if it has one
            val cause = if (error is CancellationException) error.cause else error
            // A cancellation without a cause changes no state, so a raised refresh flag or a
            // loading state stays as it was.
            if (cause != null) {
                Resource.error<List<Message>>(cause).also {
                    resourceState.value = it
                    refreshingState.value = false
                }
            }
        }
    }

    /**
     * Marks the given messages as READ in the cached list, and only when that list has loaded
     * successfully. Matching uses equality through contains. For example, [a unread, b read]
     * marked with [a] becomes [a READ, b]. Marking messages that are not in the list leaves the
     * state untouched.
     */
    fun markMessagesRead(markingMessages: List<Message>) {
        val resourceState = resourceState.value
        when (resourceState.status) {
            Status.SUCCESS -> {
                // This is a mutable flag that the map lambda can set.
                val anyMessagesWereChanged = AtomicBoolean(false)
                val messageResource = Resource.success(
                    resourceState.requireData().map {
                        if (markingMessages.contains(it)) {
                            // This is set even when the matched message was already READ.
                            anyMessagesWereChanged.set(true)
                            it.copy(type = MessageStatus.READ)
                        } else {
                            it
                        }
                    }
                )

                if (anyMessagesWereChanged.get()) {
                    this.resourceState.value = messageResource
                }
            }
            Status.ERROR,
            Status.LOADING -> {
                // продолжаем
            }
        }
    }

    /**
     * Adds the notification through the repository and, only on success, marks it read locally. On
     * failure nothing changes and no error is shown.
     */
    fun wannaReadNotification(notification: Message) {
        launch {
            runCatching {
                messagesRepository.addItem(notification)
            }.onSuccess {
                markMessagesRead(listOf(notification))
            }
        }
    }

    fun wannaReadAllNotifications() {
        launch {
            runCatching {
                // The flag is raised before the delay, so the button hides at once and the
                // progress stays visible for at least 300 ms.
                readAllProgressState.value = true
                delay(300L)
                messagesRepository.clearAll()
            }.onSuccess {
                readAllProgressState.value = false
                val resource = resourceState.value
                when (resource.status) {
                    Status.SUCCESS -> {
                        // Only unread messages are passed. markMessagesRead checks the status
                        // again, which matters if a reload has started since.
                        markMessagesRead(resource.requireData().filter { !it.isRead })
                    }
                    Status.ERROR,
                    Status.LOADING -> {
                        // продолжаем
                    }
                }
            }.onFailure { error ->
                // a cancelled job is reported only through its cause, if it has one
                val cause = if (error is CancellationException) error.cause else error
                // A cancellation without a cause leaves the progress flag set and shows no error.
                if (cause != null) {
                    readAllProgressState.value = false
                    showError(errorMessageHandler.getErrorMessage(cause))
                }
            }
        }
    }

}
