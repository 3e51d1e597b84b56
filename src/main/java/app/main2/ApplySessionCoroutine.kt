package app.main2

import com.welteza.app.model.AuthFlowType
import com.welteza.app.model.LoginBy
import kotlinx.coroutines.delay

suspend fun MainViewModelBase.applySession(session: String) {
    // Both outcomes only clear loading; no error is shown, and cancellation is caught too.
    runCatching {
        setLoading(true)

        delay(300)

        // The locale's auth flow type picks the login call; both skip stat reporting.
        when (remoteSettingsGetter.getLocaleConfig().authSettings.getAuthFlowType()) {
            AuthFlowType.OLD -> loginRepository.login(session, LoginBy.SESSION, statReport = false)
            AuthFlowType.NEW -> authNewRepository.loginBy(session, LoginBy.SESSION, statReport = false, null)
        }
    }.onSuccess {
        setLoading(false)
    }.onFailure {
        setLoading(false)
    }
}
