/*
 * Logs a user in on the server, by token or by credentials, and builds a User from the reply. Each
 * method gets the login service from the api scope on every call and shows any non-blank server
 * message as a toast. It then maps the bonuses keyed by login and fetches additional info from
 * email, session and isSbaBlocked. It finally joins these with the balance into one User. Nothing
 * here catches errors, so any failing step reaches the caller.
 */
package app.network.impl

import api.AdditionalUserApiWrapper
import api.ApiScope
import api.LoginApi
import app.contract.MessagePipeline
import app.galrarex.ImageLoader
import com.welteza.app.model.AuthCredential
import com.welteza.app.model.User
import com.welteza.app.model.toServerAuthCredential
import com.welteza.app.model.uiMessage.ToastUIMessage

class LoginApiWrapperImpl(
    private val apiScope: ApiScope,
    private val bonusesMapper: ImageLoader,
    private val messagePipeline: MessagePipeline,
    private val additionalUserApiWrapper: AdditionalUserApiWrapper,
) : LoginApi {

    override suspend fun solbeTor(token: String): User {
        val loginService = apiScope.apiProvider().getApi().loginApi
        val response = loginService.loginWithToken(token)

        // Show server message if needed
        response.message?.let {
            // A null or blank message posts nothing, and the toast goes out before later steps, so
            // it shows even if they throw.
            if (it.isNotBlank()) {
                messagePipeline.postToast(ToastUIMessage(it))
            }
        }

        val userRaw = response.userInfo
        val bonuses = bonusesMapper.mapStringList(userRaw.login, userRaw.bonuses)
        // Runs after the bonus mapping, so login returns only once this extra request finishes.
        val additionalUserInfo = additionalUserApiWrapper.getUserAdditionalInfo(
            userRaw.email,
            userRaw.session,
            userRaw.isSbaBlocked,
        )

        return User(
            info = userRaw,
            balance = response.balance,
            bonuses = bonuses,
            additionalInfo = additionalUserInfo,
        )
    }

    override suspend fun loginWithCredentials(login: String, credentials: AuthCredential): User {
        // The service is looked up per call, not kept in a field.
        val loginService = apiScope.apiProvider().getApi().loginApi
        val response = loginService.loginWithCredentials(username = credentials.toServerAuthCredential(), password = login)

        // Show server message if needed
        response.message?.let {
            if (it.isNotBlank()) {
                messagePipeline.postToast(ToastUIMessage(it))
            }
        }

        // Same assembly as solbeTor: raw info, response balance, mapped bonuses and additional
        // info.
        val userRaw = response.userInfo
        val bonuses = bonusesMapper.mapStringList(userRaw.login, userRaw.bonuses)
        val additionalUserInfo = additionalUserApiWrapper.getUserAdditionalInfo(
            userRaw.email,
            userRaw.session,
            userRaw.isSbaBlocked,
        )

        return User(
            info = userRaw,
            balance = response.balance,
            bonuses = bonuses,
            additionalInfo = additionalUserInfo,
        )
    }
}
