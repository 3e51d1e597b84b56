/*
 * Keeps the signed-in user's server subscription list, fetches it, sends enable or disable changes
 * through the API and exposes one merged screen state. getState returns a flow that combines the
 * fetch resource, the user, the notification toggle flow and two sets of pending names, maps each
 * combination and also writes it to the bridge. Loading starts when that flow sees a user appear
 * while none was loaded, or on dismiss. updateSubscription marks a name as pending, calls the API,
 * then clears the mark and replaces the resource with the returned list or an error.
 */
package app.repository.impl

import app.api.ApiScope
import app.livechat2.ToggleFlowStorage
import app.mapper.SubscriptionMapper
import app.repository.SubscriptionScreen
import app.repository.UserRepository2
import app.repository.getUser
import com.welteza.app.model.LocalSubscription
import com.welteza.app.model.Resource
import com.welteza.app.model.SubscriptionData
import com.work.networkext.exceptions.NotAuthException
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import subscription.ServerSubscription

class SubscriptionsRepositoryImpl(
    private val apiScope: ApiScope,
    private val userRepository: UserRepository2,
    private val subscriptionsBridge: SubscriptionsBridge,
    private val subscriptionsMapper: SubscriptionMapper,
    private val notificationsStorage: ToggleFlowStorage
) : SubscriptionScreen, CoroutineScope {

    /**
     * With a SupervisorJob, a failed launched coroutine does not cancel the scope or the other
     * requests.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()

    private val mutex = Mutex()
    /**
     * Starts as a success with an empty list, so the first combined state has data before any
     * fetch.
     */
    private val resourceState = MutableStateFlow(Resource.success(emptyList<ServerSubscription>()))
    // ids of subscriptions with a pending enable / disable request
    private val enabledSubs = MutableStateFlow(emptySet<String>())
    /**
     * Entries are serverSubscription.name values, added before a request and removed once it ends.
     */
    private val disabledSubs = MutableStateFlow(emptySet<String>())
    /**
     * Starting from isAuthorized means a user already signed in at construction does not trigger a
     * load in the combine.
     */
    private var userWasLoaded = userRepository.isAuthorized()

    private val composeState: Flow<SubscriptionData>

    init {
        // The transform runs only while the flow is collected, and then on each emission of any of
        // the five sources once all have emitted.
        composeState = combine(
            resourceState,
            userRepository.userState,
            notificationsStorage.getFlow(),
            enabledSubs,
            disabledSubs
        ) { resource, user, notificDisabled, enabled, disabled ->
            if(user != null && !userWasLoaded){
                // The flag is set before loading, so the loading state this causes does not start
                // a second load.
                userWasLoaded = true
                loadGalvenorSubscriptions()
            }
            else if(user == null && userWasLoaded){
                // Cleared on sign-out so the next sign-in loads again.
                userWasLoaded = false
            }
            val subscription = subscriptionsMapper.mapSubscription(user, enabled, disabled, notificDisabled, resource)
            // The bridge sees the same value, but only while getState's flow is being collected.
            subscriptionsBridge.subscriptionsMutableState.value = subscription
            subscription
        }
    }

    override fun dismiss() {
        // Resets the notification storage, then refetches the list.
        retry()
        loadGalvenorSubscriptions()
    }

    override fun retry() {
        notificationsStorage.reset()
    }

    override fun getState(): Flow<SubscriptionData> {
        return composeState
    }

    override fun updateSubscription(enabled: Boolean, localSubscription: LocalSubscription) {
        val userLogin = userRepository.getUser()?.info?.login ?: run {
            // With no login nothing is sent; the error keeps the previous list data.
            resourceState.value = Resource.error(NotAuthException(), resourceState.value.data)
            return
        }
        launch {
            val result = runCatching {
                applySubscriptionAdd(localSubscription, enabled)
                delay(300L)
                apiScope.provide().getApi().searchMethods(userLogin, localSubscription.serverSubscription.topic, localSubscription.serverSubscription.channel, enabled)
            }
            // On success the pending mark is cleared and the list the API returned replaces the
            // resource.
            result.getOrNull()?.let { list ->
                applySubscriptionRemove(localSubscription, enabled)
                resourceState.value = Resource.success(subscriptionsMapper.mapSubscriptionItems(list))
            }
            result.exceptionOrNull()?.let {
                // A CancellationException is unwrapped to its cause; with no cause, exc is null
                // and the state is left as it was.
                val exc = if(it is CancellationException) it.cause else it
                exc?.let {
                    // NonCancellable lets the pending mark be removed even while this coroutine is
                    // being cancelled.
                    withContext(NonCancellable) {
                        applySubscriptionRemove(localSubscription, enabled)
                    }
                    resourceState.value = Resource.error(it)
                }
            }
        }

    }

    private fun loadGalvenorSubscriptions() {
        val userLogin = userRepository.getUser()?.info?.login ?: run {
            resourceState.value = Resource.error(NotAuthException(), resourceState.value.data)
            return
        }
        launch {
            val result = runCatching {
                // Loading keeps the previous list so the screen can still show it.
                resourceState.value = Resource.loading(resourceState.value.data)
                delay(300L)
                apiScope.provide().getApi().fetchMethods(userLogin)
            }.also { it.getOrNull()?.let { resourceState.value = Resource.success(subscriptionsMapper.mapSubscriptionItems(it)) } }
            result.exceptionOrNull()?.let {
                val exc = if(it is CancellationException) it.cause else it
                exc?.let { resourceState.value = Resource.error(it) }
            }
        }
    }

    private suspend fun applySubscriptionAdd(subscription: LocalSubscription, enabled: Boolean){
        // The lock makes each read-modify-write of a set atomic, so concurrent adds of "a" and "b"
        // end with both present.
        mutex.lock()
        try {
            if(enabled) enabledSubs.value = enabledSubs.value + subscription.serverSubscription.name
            else disabledSubs.value = disabledSubs.value + subscription.serverSubscription.name
        }
        finally {
            mutex.unlock()
        }
    }

    /**
     * Removes only the name from the set matching enabled, under the same lock as
     * applySubscriptionAdd.
     */
    private suspend fun applySubscriptionRemove(subscription: LocalSubscription, enabled: Boolean){
        mutex.lock()
        try {
            if(enabled) enabledSubs.value = enabledSubs.value - subscription.serverSubscription.name
            else disabledSubs.value = disabledSubs.value - subscription.serverSubscription.name
        }
        finally {
            mutex.unlock()
        }
    }
}
