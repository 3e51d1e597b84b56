/*
 * Keeps the logged-in user in state flows and keeps storage, reporting and token holders in step
 * with it. The init block picks the starting user from storage, dropping it when a quick login is
 * pending, then seeds the flows, registers the repository with both API helpers and launches
 * background jobs. User changes go through updateUser and setEnabled, and both end in
 * updateUserState. loadBalance and fetchUserInfo read the user, call the network, then read the
 * user again before writing. refreshBalance and refreshUserInfo run them in jobs that replace any
 * earlier job of the same kind.
 */
package app.repository.impl

import app.analytics3.CompositeReport
import app.api.ApiScope
import app.livechat2.TokenStorage
import app.galrarex.ImageLoader
import app.impl.EventsImpl
import app.impl.FileLogger
import app.impl.NavCmdPipeline
import app.network.impl.UserApiWrapperImpl
import app.network.provider.contract.InternalBaseApiHelper
import app.network.provider.contract.InternalVideosApiProvider
import app.repository.UserRepository2
import app.repository.getUser
import app.storage.ZalriTixStore
import app.storage.QuickLoginStorageImpl
import app.storage.UserSessionStore
import model.Balance
import com.welteza.app.model.User
import com.welteza.app.model.UserAdditionalInfo
import model.UserInfo
import model.UserTrimmingInfo
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow

class UserRepositoryImpl(
    quickAuthStorage: QuickLoginStorageImpl,
    internalBaseApiHelper: InternalBaseApiHelper,
    internalVideosApiProvider: InternalVideosApiProvider,
    internal val logger: FileLogger,
    private val apiScope: ApiScope,
    internal val appReport: CompositeReport,
    internal val tokenSender: TokenSenderImpl,
    private val userStorage: UserSessionStore,
    private val eventsSender: EventsImpl,
    private val gameSettings: ZalriTixStore,
    private val bonusesMapper: ImageLoader,
    internal val navCmdPipeline: NavCmdPipeline,
    private val userApiWrapper: UserApiWrapperImpl,
    private val livechatTokenStorage: TokenStorage
) : UserRepository2, CoroutineScope {
    /**
     * SupervisorJob keeps one failing launched job from cancelling the scope or the other jobs.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()

    /**
     * Cold flow: each collector of countState starts its own UpdatingBalanceFlowContinuation with
     * its own producer scope, and nothing runs until something collects.
     */
    private val balanceUpdates: Flow<Int> = channelFlow {
        UpdatingBalanceFlowContinuation(viewModel = this@UserRepositoryImpl, scope = this).invokeSuspend()
    }
    /**
     * True only while loadBalance is waiting on getBalance. It is also exposed as verifiedState.
     */
    internal val balanceLoading = MutableStateFlow(false)
    override val verifiedState: Flow<Boolean> = balanceLoading
    internal val userLoading = MutableStateFlow(false)

    /**
     * After init, these user-derived flows are written together only in updateUserState.
     */
    override val userState: MutableStateFlow<User?>
    @get:JvmName("userFlowValue")
    val userFlow: Flow<User?>

    private val authorizedState: MutableStateFlow<Boolean>
    private val authorized: Flow<Boolean>

    private val limitsState: MutableStateFlow<UserTrimmingInfo?>
    /**
     * The same object as limitsState, handed out as mutable through errors.
     */
    private val limitsFlow: MutableStateFlow<UserTrimmingInfo?>

    init {
        val localUser: User? = userStorage.loadSavedUser()
        val pendingNavCmd: String?
        val userInfo: UserTrimmingInfo?
        val existingUser: User?
        val isLoggedIn: Boolean

        // A pending quick login discards the stored user
        if (quickAuthStorage.getQuickLogin() != null) {
            userStorage.clearUser()
            pendingNavCmd = null
            userInfo = null
            existingUser = null
            isLoggedIn = false
        } else if (localUser != null) {
            pendingNavCmd = null
            userInfo = localUser.info.trimmingInfo
            existingUser = localUser
            isLoggedIn = true
        } else {
            // With no saved user, a stored session string is read, and a delayed job handles it
            // below.
            pendingNavCmd = userStorage.getUserSession()
            userInfo = null
            existingUser = null
            isLoggedIn = false
        }

        userState = MutableStateFlow(existingUser)
        userFlow = userState
        authorizedState = MutableStateFlow(isLoggedIn)
        authorized = authorizedState
        limitsState = MutableStateFlow(userInfo)
        limitsFlow = limitsState
        // The report gets the restored user, or a flush when there is none.
        if (existingUser != null) {
            appReport.onUserUpdated(user = existingUser)
        } else {
            appReport.onFlush()
        }
        gameSettings.setUser(existingUser)
        internalBaseApiHelper.userRepository = this
        internalVideosApiProvider.userRepository = this

        // login is null when no user was restored, and the token job receives it as is.
        val login = existingUser?.info?.login
        launch {
            DoHandleTokenDelayedJob(
                userRepository = this@UserRepositoryImpl,
                handledToken = login
            ).doHandleTokenDelayed()
        }

        if (pendingNavCmd != null) {
            launch {
                DelayedSessionNavCmdContinuation(owner = this@UserRepositoryImpl, session = pendingNavCmd)()
            }
        }

        launch { reportApplicationLaunchDelayed() }
    }

    override val countState: Flow<Int> get() {
        return balanceUpdates
    }

    override fun isAuthorized(): Boolean {
        return authorizedState.value
    }

    override fun updateUser(user: User) {
        // Checked before the state changes, so only a change from logged out is caught. For
        // example, a first login while userState is null hands the user to tokenSender and clears
        // the livechat token. A later profile update skips both steps.
        val isUnauthorizedBefore = userState.value == null
        logger.logWithTag(
            o = "call for user = ${user.info.login}, isUnauthorizedBefore = $isUnauthorizedBefore",
            tag = "USER_MANIPULATION_DEBUG_TAG"
        )
        appReport.onUserUpdated(user)
        userStorage.saveUser(user)
        gameSettings.setUser(user)
        updateUserState(user)
        if (isUnauthorizedBefore) {
            tokenSender.setUser(user)
            livechatTokenStorage.clearToken()
        }
    }

    fun verifiedStateFlow(): Flow<Boolean> {
        return verifiedState
    }

    override val profile: UserTrimmingInfo? get() {
        return limitsState.value
    }

    override fun getUserFlow(): Flow<User?> {
        return userFlow
    }

    override val errors: MutableStateFlow<UserTrimmingInfo?> get() {
        return limitsFlow
    }

    override val user: User? get() {
        return userState.value
    }

    override fun setEnabled(withEvent: Boolean) {
        // Returns at once with no user, so a second call does nothing.
        val oldUser = userState.value ?: return
        logger.logWithTag(
            o = "call for user = ${oldUser.info.login}, withEvent = $withEvent",
            tag = "USER_MANIPULATION_DEBUG_TAG"
        )
        val login = oldUser.info.login
        // The login goes to tokenSender before the user is cleared, while it can still be read.
        tokenSender.setLogin(login)
        appReport.onFlush()
        userStorage.clearUser()
        gameSettings.setUser(null)
        livechatTokenStorage.clearToken()
        updateUserState(null)
        if (withEvent) {
            eventsSender.onBack()
        }
    }

    fun refreshUserInfoDelayed() {
        // Cancelling restarts the 2000 ms wait, so several calls close together end in one fetch,
        // 2000 ms after the last call. The job slot is shared with refreshUserInfo, so each of
        // these cancels the other.
        userInfoRefreshJob?.cancel()
        userInfoRefreshJob = launch {
            delay(2000L)
            fetchData()
        }
    }

    override val isRefreshing: Flow<Boolean> get() {
        return this.authorized
    }

    override suspend fun loadUser(): Serializable? {
        return loadBalance()
    }

    suspend fun loadBalance(): Serializable? {
        // With no user, the flag is reset and null is returned without a request.
        val user = getUser()

        if (user == null) {
            balanceLoading.value = false
            return null
        }

        try {
            balanceLoading.value = true
            val component = apiScope.apiCall().provide()
            // The decimals setting from the user info is passed on to the balance request.
            val balance: Balance = component.userApi.getBalance(user.info.decimals)
            balanceLoading.value = false

            // The user is read again after the request. If they logged out meanwhile, nothing is
            // written. Otherwise the balance is merged into the latest user, not into the one read
            // before the call.
            val u = getUser() ?: return null
            updateUser(u.copy(balance = balance))

            return balance
        } catch (e: Throwable) {
            logger.logWithTag(e, "USER_MANIPULATION_DEBUG_TAG")
            // A cancelled load leaves the flag to a refreshBalance load that is still running.
            if (e is CancellationException && balanceRefreshJob?.isActive == true) throw e
            // Reset here as well, so a failed load never leaves the flag set. The
            // cached balance is returned in place of the fresh one.
            balanceLoading.value = false
            // This is the balance from the snapshot taken before the request.
            return user.balance
        }
    }

    /**
     * fetchData and requestData both run fetchUserInfo.
     */
    override suspend fun fetchData(): User? {
        return fetchUserInfo()
    }

    override suspend fun requestData(): Serializable? = fetchUserInfo()

    /** The call forms of the interface: a stale balance, stale info, and info after a change (e.g. the language). */
    override fun logout() = refreshBalance()

    /**
     * Refreshes the info at once, while clearSession waits 2000 ms first. Both use the same job
     * slot.
     */
    override fun onSessionExpired() = refreshUserInfo()

    override fun clearSession() = refreshUserInfoDelayed()

    suspend fun fetchUserInfo(): User? {
        val user = getUser()
        if (user == null) {
            userLoading.value = false
            return null
        }

        try {
            userLoading.value = true
            // The two requests run one after the other. If either throws, the update is skipped
            // and the user read before the call is returned.
            val userInfo: UserInfo = userApiWrapper.getUserInfo(user)
            val userAdditionalInfo: UserAdditionalInfo = userApiWrapper.syncUser(user)
            userLoading.value = false

            // As in loadBalance, a logout during the requests means nothing is written and null is
            // returned.
            val loggedInUser = getUser() ?: return null

            // The bonuses are rebuilt from the new login and its bonus list.
            val updatedUser = loggedInUser.copy(
                info = userInfo,
                bonuses = bonusesMapper.mapStringList(userInfo.login, userInfo.bonuses),
                additionalInfo = userAdditionalInfo
            )

            updateUser(updatedUser)

            return updatedUser
        } catch (e: Throwable) {
            logger.logWithTag(e, "USER_MANIPULATION_DEBUG_TAG")
            // The flag is reset on every failure, so the loading state never sticks.
            userLoading.value = false
            return user
        }
    }

    internal var requestCounter = 0
    private var userInfoRefreshJob: Job? = null
    private var balanceRefreshJob: Job? = null

    fun refreshBalance() {
        // Only the newest job is kept here. When loadBalance is cancelled, it checks this job to
        // decide whether to leave balanceLoading alone.
        balanceRefreshJob?.cancel()
        balanceRefreshJob = launch {
            loadUser()
        }
    }

    fun refreshUserInfo() {
        userInfoRefreshJob?.cancel()
        userInfoRefreshJob = launch {
            fetchData()
        }
    }

    fun updateUserState(user: User?) {
        userState.value = user
        // Authorization is derived from the user being non-null, and the limits follow the user's
        // trimming info, or null.
        authorizedState.value = user != null
        limitsState.value = user?.info?.trimmingInfo
    }
}
