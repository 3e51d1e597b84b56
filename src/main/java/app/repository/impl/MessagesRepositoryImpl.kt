/*
 * Login changes drive the count state: a null login sets Unauthorized, and any other login runs
 * refreshCount. loadItems, addItem and clearAll each call the user API first and then refresh().
 * refresh() launches refreshCount on this IO scope without waiting for it. refreshCount moves
 * listState through Loading or Refreshing to Ok, or back to its earlier value when the count
 * request fails.
 */
package app.repository.impl

import app.contract.AppLogger
import app.mapper.TripleListMapper
import app.network.ApiScope
import app.repository.ItemListController
import app.repository.UserRepository2
import com.welteza.app.model.MessagesCountState
import com.welteza.app.model.getNotReadCount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import model.Message
import model.MessageStatus
import model.MessagesCount
import kotlin.coroutines.CoroutineContext

/**
 * The user's messages (notifications): the read, unread and waiting lists merged by the list
 * mapper, and the counts that the menus badge. Signed out, the state is Unauthorized; each new
 * user reloads the counts.
 */
class MessagesRepositoryImpl(
    internal val logger: AppLogger,
    internal val apiScope: ApiScope,
    private val listMapper: TripleListMapper,
    private val userRepository: UserRepository2,
) : ItemListController, CoroutineScope {

    /**
     * SupervisorJob keeps one failed launch from cancelling the other coroutines of this scope,
     * such as the login collector started in init.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    override val listState = MutableStateFlow<MessagesCountState>(MessagesCountState.Unauthorized)
    override val countState = listState.map { it.getNotReadCount() }

    init {
        launch {
            // distinctUntilChanged means a user update that keeps the same login does not reload
            // the counts; only signing in, signing out or switching login does.
            userRepository.userState.map { it?.info?.login }.distinctUntilChanged().collect { login ->
                if (login == null) listState.value = MessagesCountState.Unauthorized else refreshCount()
            }
        }
    }

    override suspend fun loadItems(): List<Message> {
        val api = apiScope.apiCall().await().userApi
        val items = listMapper.mergeThreeLists(
            api.queryList(MessageStatus.READ),
            api.queryList(MessageStatus.NOT_READ),
            api.queryList(MessageStatus.WAITING)
        )
        refresh()
        return items
    }

    /** Marks the message read. */
    override suspend fun addItem(item: Message) {
        apiScope.apiCall().await().userApi.deleteMessageById(item.id)
        refresh()
    }

    /** Marks every message read. */
    override suspend fun clearAll() {
        apiScope.apiCall().await().userApi.readAllMessages()
        refresh()
    }

    override fun refresh() {
        launch { refreshCount() }
    }

    private suspend fun refreshCount() {
        val state = listState.value
        // Ok keeps its count as Refreshing, so the badge stays shown while loading. A call made
        // while already Refreshing leaves it as it is. Any other state becomes Loading.
        listState.value = when (state) {
            is MessagesCountState.Authorized.Ok -> MessagesCountState.Authorized.Refreshing(state.messagesCount)
            is MessagesCountState.Authorized.Refreshing -> state
            else -> MessagesCountState.Authorized.Loading
        }
        runCatching { apiScope.apiCall().await().userApi.getMessagesCount() }
            .onSuccess { listState.value = toCountState(it) }
            .onFailure {
                logger.log(it)
                // This puts back the state from before the call, so a failed refresh of Ok returns
                // to Ok with the old count instead of staying in Refreshing.
                listState.value = state
            }
    }

    /**
     * Authorization is checked again once the count has arrived, so a user signed out during the
     * request ends in Unauthorized rather than holding a count.
     */
    internal fun toCountState(count: MessagesCount): MessagesCountState =
        if (userRepository.isAuthorized()) MessagesCountState.Authorized.Ok(System.currentTimeMillis(), count)
        else MessagesCountState.Unauthorized
}
