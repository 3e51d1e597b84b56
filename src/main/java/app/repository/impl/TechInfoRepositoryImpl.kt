/*
 * Keeps a live TechInfo snapshot for chat sessions and loads, on demand, the parts that need
 * platform services or the network. Twelve source flows feed one combined StateFlow, whose
 * transform rebuilds the snapshot from current values. A status flow moves from ONLY_LOCAL through
 * LOADING to FULL. endSession and fetchSessionId start a single load that fetches the messaging
 * token, the backup token and IP info in parallel. A failed load drops the status back to
 * ONLY_LOCAL, so a later call can start another.
 */
package app.repository.impl

import android.app.Application
import app.galrarex.TechInfoProvider
import app.contract.NullFlows
import app.repository.LiveChatSession
import app.storage.AbtsAbGroupStorage
import app.storage.CommonStorageImpl
import app.livechat2.FlagsStorage
import app.storage.NotificationsStatusStorage
import app.util.AndroidUtils
import com.welteza.app.model.MsgTokenStatus
import com.welteza.app.model.TechInfo
import com.welteza.app.model.TechInfoStatus
import com.welteza.app.model.livechat.ChatType
import com.welteza.app.model.livechat.LCSessionFields
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Runs its own coroutines on Dispatchers.Default under a SupervisorJob, so one failing child does
 * not cancel the scope or the eagerly shared snapshot flow.
 */
class TechInfoRepositoryImpl(
    flagsStorage: FlagsStorage,
    abTestStorage: AbtsAbGroupStorage,
    userRepository: UserRepositoryImpl,
    notificationsStorage: NotificationsStatusStorage,
    remoteConfigRepository: RemoteConfigRepositoryImpl,
    internal val techInfoProvider: TechInfoProvider,
    private val app: Application,
    private val commonStorage: CommonStorageImpl,
    internal val ipInfoRepository: IpInfoRepositoryImpl,
) : LiveChatSession, CoroutineScope by CoroutineScope(Dispatchers.Default + SupervisorJob()) {

    /**
     * Holds the latest load, which fetchSessionId joins while the status is LOADING; it stays null
     * until the first load starts.
     */
    private var loadTechInfoJob: Job? = null
    private val msgTokenStateFlow = MutableStateFlow<MsgTokenStatus>(MsgTokenStatus.NotCalculated)
    private val msgBackupTokenStateFlow =
        MutableStateFlow<MsgTokenStatus>(MsgTokenStatus.NotCalculated)
    private val status = MutableStateFlow(TechInfoStatus.ONLY_LOCAL)
    /**
     * The transform ignores the values combine passes in and reads each input's current value or
     * getter instead, so an emission from any of the twelve flows rebuilds the whole snapshot.
     */
    private val techInfoStateFlow =
        combine(
            status,
            msgTokenStateFlow,
            msgBackupTokenStateFlow,
            NullFlows.sharedEmptyFlow,
            abTestStorage.getAbtsAbGroup(),
            userRepository.userFlow,
            flagsStorage.getLogEnabledFlow(),
            ipInfoRepository.state,
            notificationsStorage.getFlow(),
            flagsStorage.getShowCleanNetworkError(),
            remoteConfigRepository.getSourceFlow(),
            flagsStorage.alwaysShowErrorFlow,
        ) {
            // The same build is used as the initialValue below, because combine emits nothing
            // until every source has emitted at least once.
            techInfoProvider.createTechInfo(
                abTestStorage.getCount(),
                null,
                flagsStorage.isLoggingForced(),
                status.value,
                ipInfoRepository.state.value,
                msgTokenStateFlow.value,
                msgBackupTokenStateFlow.value,
                remoteConfigRepository.getSource(),
                flagsStorage.isVibrationEnabled(),
                notificationsStorage.isEnabled(),
                flagsStorage.isSoundEnabled(),
            )
        }.stateIn(
            scope = this,
            started = SharingStarted.Eagerly,
            initialValue = techInfoProvider.createTechInfo(
                abTestStorage.getCount(),
                null,
                flagsStorage.isLoggingForced(),
                status.value,
                ipInfoRepository.state.value,
                msgTokenStateFlow.value,
                msgBackupTokenStateFlow.value,
                remoteConfigRepository.getSource(),
                flagsStorage.isVibrationEnabled(),
                notificationsStorage.isEnabled(),
                flagsStorage.isSoundEnabled(),
            ),
        )

    /**
     * Sets Calculating, then Calculated with the fetched token, or NotCalculated when fetchToken
     * returns null; without GMS it sets NotCalculated and fetches nothing.
     */
    internal suspend fun loadToken() {
        if (AndroidUtils.isGmsAvailable(app)) {
            msgTokenStateFlow.value = MsgTokenStatus.Calculating
            commonStorage.fetchToken()
                ?.let { MsgTokenStatus.Calculated(it) }
                .let { msgTokenStateFlow.value = it ?: MsgTokenStatus.NotCalculated }
        } else {
            msgTokenStateFlow.value = MsgTokenStatus.NotCalculated
        }
    }

    /**
     * Follows the same pattern as loadToken, using the Huawei services token from getHmsMsgToken.
     */
    private suspend fun loadBackupToken() {
        if (AndroidUtils.isHuaweiServicesAvailable(app)) {
            msgBackupTokenStateFlow.value = MsgTokenStatus.Calculating
            commonStorage.getHmsMsgToken()
                ?.let { MsgTokenStatus.Calculated(it) }
                .let { msgBackupTokenStateFlow.value = it ?: MsgTokenStatus.NotCalculated }
        } else {
            msgBackupTokenStateFlow.value = MsgTokenStatus.NotCalculated
        }
    }

    private suspend fun loadTechInfo(): TechInfo {
        // The three loads run as children of the caller, and the first failure is rethrown by
        // awaitAll.
        runCatching {
            status.value = TechInfoStatus.LOADING
            coroutineScope {
                listOf(
                    async { loadToken() },
                    async { loadBackupToken() },
                    async { ipInfoRepository.refresh() },
                ).awaitAll()
            }
            // Adds 200 ms before the status turns FULL, so anyone joining the load job waits for
            // this as well.
            delay(200)
        }.onSuccess {
            status.value = TechInfoStatus.FULL
        }.onFailure {
            // Any failure, cancellation included, resets the status to ONLY_LOCAL, so
            // refreshIfNeed can start a new load.
            status.value = TechInfoStatus.ONLY_LOCAL
        }
        return techInfoStateFlow.value
    }

    override fun getSessionFields(chatType: ChatType): LCSessionFields {
        return techInfoProvider.techInfoToSession(getTechInfo(), chatType)
    }

    override fun getSessionState(): StateFlow<TechInfo> {
        return techInfoStateFlow
    }

    override fun endSession() {
        when (status.value) {
            // compareAndSet lets only one of several callers that saw ONLY_LOCAL start the load.
            // This path launches it in the background and returns at once; LOADING and FULL do
            // nothing.
            TechInfoStatus.ONLY_LOCAL -> if (status.compareAndSet(TechInfoStatus.ONLY_LOCAL, TechInfoStatus.LOADING)) {
                loadTechInfoJob = launch {
                    loadTechInfo()
                }
            }
            TechInfoStatus.LOADING -> {}
            TechInfoStatus.FULL -> {}
        }
    }

    override suspend fun fetchSessionId(): String {
        when (status.value) {
            TechInfoStatus.ONLY_LOCAL -> {
                if (status.compareAndSet(TechInfoStatus.ONLY_LOCAL, TechInfoStatus.LOADING)) {
                    // coroutineScope returns only after the launched load completes, so the caller
                    // suspends for the whole load and the stored Job is already finished.
                    loadTechInfoJob = coroutineScope {
                        launch { loadTechInfo() }
                    }
                }
                // A caller that lost the compareAndSet waits on the job stored by the call that
                // started the load.
                loadTechInfoJob?.join()
            }
            TechInfoStatus.LOADING -> loadTechInfoJob?.join()
            TechInfoStatus.FULL -> {}
        }
        // Reached in FULL or after the wait, including after a failed load, which leaves only the
        // local fields.
        return techInfoProvider.techInfoToString(getTechInfo())
    }

    /**
     * Unlike fetchSessionId, returns the current snapshot as a string without starting or awaiting
     * a load.
     */
    override fun getSessionKey(): String {
        return techInfoProvider.techInfoToString(getTechInfo())
    }

    fun getTechInfo(): TechInfo {
        return techInfoStateFlow.value
    }
}
