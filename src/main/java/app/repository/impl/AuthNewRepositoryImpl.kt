/*
 * Logs a user in through LoginApi and, after each successful login, runs shared bookkeeping in
 * onAuthSuccess. That bookkeeping covers analytics, clearing failed attempts, storing the last
 * auth info, optionally dropping the quick login, and updating the user repository. Quick login
 * first gets a token from the user API using the stored device token. It then reuses loginBy with
 * the last stored credential.
 */
package app.repository.impl

import com.welteza.app.model.AuthCredential
import com.welteza.app.model.AuthParams
import com.welteza.app.model.LastAuthInfo
import com.welteza.app.model.LoginBy
import com.welteza.app.model.QuickLogin
import com.welteza.app.model.User
import com.welteza.app.model.clearUnsuccessfulLoginAttempts
import com.welteza.app.model.betCurrency
import com.welteza.app.model.toLoginBy
import app.analytics.AnalyticsListener
import app.analytics2.LoginEvent
import app.contract.FavouriteMatchesListener
import app.livechat2.QuickLoginAuthStorage
import api.LoginApi
import app.api.ApiScope
import app.repository.LoginRepository
import app.repository.UserRepository2

class AuthNewRepositoryImpl(
    private val apiScope: ApiScope,
    private val appReport: AnalyticsListener,
    private val eventsSender: FavouriteMatchesListener,
    private val userRepository: UserRepository2,
    private val authNewStorage: QuickLoginAuthStorage,
    private val loginApiWrapper: LoginApi,
) : LoginRepository {

    override suspend fun loginWithParams(
        token: String,
        params: AuthParams,
        credential: AuthCredential
    ): User =
        loginApiWrapper.loginWithCredentials(token, credential).also {
            // Credential logins always report an event and pass saveDevice true, so any stored
            // quick login is removed.
            onAuthSuccess(it, credential.toLoginBy(), true, credential)
        }

    override suspend fun loginBy(
        token: String,
        by: LoginBy,
        saveDevice: Boolean,
        credential: AuthCredential?
    ): User =
        loginApiWrapper.solbeTor(token).also {
            onAuthSuccess(it, by, saveDevice, credential)
        }


    override suspend fun quickLogin(by: LoginBy, quickLogin: QuickLogin): User {
        val token = apiScope.apiCall().call().userApi.deleteMessage(quickLogin.deviceToken)
        val credential = authNewStorage.getLastAuthInfo()?.authCredential
        // saveDevice is false here, so the stored quick login survives this login.
        return loginBy(token, by, false, credential)
    }


    fun onAuthSuccess(
        user: User,
        by: LoginBy?,
        saveDevice: Boolean,
        credential: AuthCredential?
    ) {
        // by decides whether the event is sent and is the reported login method.
        if (by != null) {
            appReport.onReportReady(
                LoginEvent(by, user.info.login, user.betCurrency.code)
            )
        }
        clearUnsuccessfulLoginAttempts()
        // A null credential still stores the login, with no credential attached.
        authNewStorage.setLastAuthInfo(LastAuthInfo(user.info.login, credential))
        // Only when true is the quick login cleared and eventsSender notified.
        if (saveDevice) {
            authNewStorage.setQuickLogin(null)
            eventsSender.onEmpty()
        }
        // The repository receives the user only after storage has been written.
        userRepository.updateUser(user)
    }
}
