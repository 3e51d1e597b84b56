/*
 * Publishes IP info as a state flow of Resource values, using the copy in commonStorage when
 * present. Otherwise refreshNotifications fetches from the API while suspending, and refresh
 * launches the fetch on this class's own scope. A fetch shows loading, then stores and publishes
 * the response, or publishes an error that keeps the previous data.
 */
package app.repository.impl

import app.api.ApiScope
import app.ipinfo.IpInfo
import app.livechat2.MessagingTokenStorage
import app.repository.NotificationRepository
import app.util.currentData
import com.welteza.app.model.Resource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.CoroutineContext

class IpInfoRepositoryImpl(
    private val apiScope: ApiScope,
    private val commonStorage: MessagingTokenStorage
) : NotificationRepository, CoroutineScope {


    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later refreshes.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO


    private val mutableState: MutableStateFlow<Resource<IpInfo>> = MutableStateFlow(Resource.loading())

    val state = mutableState


    override suspend fun refreshNotifications() {
        //return immediately if has cached value
        commonStorage.getPushStatus()?.let {
            mutableState.value = Resource.success(it)
            return
        }


        loadAndSaveSync()
    }

    override fun refresh() {
        //return immediately if has cached value
        commonStorage.getPushStatus()?.let {
            mutableState.value = Resource.success(it)
            return
        }

        launch {
            loadAndSaveSync()
        }
    }


    override fun getNotificationFlow(): IpInfo? {
        return state.currentData()
    }

    private suspend fun loadAndSaveSync() {
        // Read before loading replaces it, so an error can still carry the last data.
        val previousData = mutableState.value.data
        val response = try {
            mutableState.value = Resource.loading()
            apiScope.ipInfoApiProvider().getIpInfoApi().fetchIpInfo()
        } catch (t: Throwable) {
            // A cancellation is only reported when it carries a cause
            (if (t is CancellationException) t.cause else t)?.let { error ->
                mutableState.value = Resource.error(error, previousData)
            }
            // A cancellation without a cause leaves the state at loading.
            return
        }
        // Stored first, so later refresh calls find the cached value.
        commonStorage.setPushStatus(response)
        mutableState.value = Resource.success(response)
    }


}
