/*
 * Completes a successful login. It reports an analytics event when a login method is given, clears
 * unsuccessful login attempts and stores the last login type, login and phone. It can also reset
 * quick login, and finally updates the repository and returns the same user.
 */
package app.impl

import app.analytics.AnalyticsListener
import app.analytics2.LoginEvent
import app.contract.FavouriteMatchesListener
import app.contract.LoginUserResolver
import app.livechat2.QuickLoginStorage
import app.repository.UserRepository2
import com.welteza.app.model.LastLogin
import com.welteza.app.model.LoginBy
import com.welteza.app.model.User
import com.welteza.app.model.clearUnsuccessfulLoginAttempts
import com.welteza.app.model.getBetCurrency
import app.livechat2.quickLogin

class UserLoginInteractor(
    private val appReport: AnalyticsListener,
    private val eventsSender: FavouriteMatchesListener,
    private val loginStorage: QuickLoginStorage,
    private val userRepository: UserRepository2
) : LoginUserResolver {

    override fun resolveUser(
        type: LastLogin.Type,
        user: User,
        loginMethod: LoginBy?,
        withReset: Boolean
    ): User {
        // A null loginMethod skips only the analytics event, and the remaining steps still run.
        loginMethod?.let {
            appReport.onReportReady(
                    LoginEvent(
                            by = loginMethod,
                            login = user.info.login,
                            currency = user.getBetCurrency().code
                    )
            )
        }

        clearUnsuccessfulLoginAttempts()
        loginStorage.setLastLogin(LastLogin(type, user.info.login, user.info.phone))
        // withReset clears the stored quick login and then notifies eventsSender through onEmpty.
        if (withReset) {
            loginStorage.quickLogin = null
            eventsSender.onEmpty()
        }
        userRepository.updateUser(user)
        return user
    }
}
