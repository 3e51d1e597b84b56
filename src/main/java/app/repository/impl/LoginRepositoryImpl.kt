/*
 * Runs three login paths against the login API and hands each response to the resolver, which
 * produces the User. login and quickLogin read the stored last-login type before any network call.
 * loginWithCredential passes WITH_PASSWORD as the source type instead, and quickLogin always
 * passes false for restoreSession.
 */
package app.repository.impl

import app.api.ApiScope
import api.LoginApi
import app.contract.AppLogger
import app.contract.LoginUserResolver
import app.repository.LoginInteractor
import app.livechat2.QuickLoginStorage
import com.welteza.app.model.AuthCredential
import com.welteza.app.model.LastLogin
import com.welteza.app.model.LoginBy
import com.welteza.app.model.QuickLogin
import com.welteza.app.model.User
import com.welteza.app.model.defaultAuthParams
import app.livechat2.lastLoginType

class LoginRepositoryImpl(
    private val logger: AppLogger,
    private val apiScope: ApiScope,
    private val loginStorage: QuickLoginStorage,
    private val loginApiWrapper: LoginApi,
    private val postLoginHandler: LoginUserResolver,
) : LoginInteractor {

    override suspend fun login(login: String, loginBy: LoginBy, restoreSession: Boolean): User {
        // Captured before the API call, so the resolver receives the type as stored before this
        // attempt.
        val sourceLastLoginType = loginStorage.lastLoginType

        return loginApiWrapper.solbeTor(login).let {
            postLoginHandler.resolveUser(sourceLastLoginType, it, loginBy, restoreSession)
        }
    }

    override suspend fun loginWithCredential(
        loginBy: LoginBy?, login: String, restoreSession: Boolean, credential: AuthCredential,
    ): User {
        defaultAuthParams
        // The credentials go straight to loginWithCredentials, and restoreSession is forwarded as
        // given.
        return loginApiWrapper.loginWithCredentials(login, credential)
            .let { postLoginHandler.resolveUser(LastLogin.Type.WITH_PASSWORD, it, loginBy, restoreSession) }
    }

    override suspend fun quickLogin(loginBy: LoginBy, quickLogin: QuickLogin): User {
        val sourceLastLoginType = loginStorage.lastLoginType

        // Gets an API handle from the scope; its userApi turns the device token into the value
        // passed to solbeTor.
        val api = apiScope.apiCall().call()

        // The device token is exchanged for a login token, which is then used for the regular login.
        return api.userApi.deleteMessage(quickLogin.deviceToken)
            .let { loginApiWrapper.solbeTor(it) }
            .let { postLoginHandler.resolveUser(sourceLastLoginType, it, loginBy, false) }
    }
}
