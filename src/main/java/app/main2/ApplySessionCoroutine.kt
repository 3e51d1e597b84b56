/*
 * Logs in with a session string through the old or the new login repository, chosen by the
 * locale's auth flow type; loading wraps the call and a failure only clears the loading flag.
 */
package app.main2

import com.welteza.app.model.AuthFlowType
import com.welteza.app.model.LoginBy
import kotlinx.coroutines.delay

suspend fun MainViewModelBase.applySession(session: String) {
    runCatching {
        setLoading(true)

        delay(300)

        when (remoteSettingsGetter.getLocaleConfig().authSettings.resolveAuthFlowType()) {
            AuthFlowType.OLD -> loginRepository.login(session, LoginBy.SESSION, remember = false)
            AuthFlowType.NEW -> authNewRepository.loginBy(session, LoginBy.SESSION, phoneModel = false, null)
        }
    }.onSuccess {
        setLoading(false)
    }.onFailure {
        setLoading(false)
    }
}
