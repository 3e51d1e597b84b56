package app.network.provider.contract

import api3.Labeled
import api3.StringMapper
import app.config.SettingsStore
import app.language.ConfigService
import app.repository.UserRepository2
import app.storage.AuthInfoStorage
import app.storage.LoginStorage
import error401handler.api.Error401Handler

/**
 * What the API clients sign their requests with: the session of the user that the user repository
 * holds (it registers itself here when it is made) and the id of the language the user picked,
 * sent as the provider code. The 401 handler re-logs in with the quick login's device token and
 * saves the new session into the user, or drops it.
 */
class InternalBaseApiHelper(
    private val loginStorage: LoginStorage,
    private val authInfoStorage: AuthInfoStorage,
    private val configService: ConfigService,
    private val settingsStore: SettingsStore,
) : Labeled, Error401Handler.Callback, Error401Handler.Provider, StringMapper {

    var userRepository: UserRepository2? = null

    fun token(): String? = userRepository?.user?.info?.session

    fun providerId(): Int = configService.getLanguageId()

    override val title: String?
        get() = token()

    override val count: Int
        get() = providerId()

    override fun session(): String? = token()

    override fun langId(): Int = providerId()

    override fun deviceToken(): String? = loginStorage.getQuickLogin()?.deviceToken

    /** Ids (a JSON list of favourites, a transaction id) go to the server as they are written. */
    override fun map(value: String): String = value

    override fun clearSession() {
        userRepository?.setEnabled(false)
    }

    override fun saveSession(session: String) {
        val repository = userRepository ?: return
        val user = repository.user ?: return
        repository.updateUser(user.copy(info = user.info.copy(session = session)))
    }
}
