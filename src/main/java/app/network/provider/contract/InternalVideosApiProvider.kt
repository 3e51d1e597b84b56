package app.network.provider.contract

import app.config.SettingsStore
import app.language.ConfigService
import app.repository.UserRepository2
import app.signed.SignedApiConfig

/**
 * What the videos clients need of the app: the user repository registers itself here when it is
 * made, as with InternalBaseApiHelper.
 */
class InternalVideosApiProvider(private val configService: ConfigService, private val settingsStore: SettingsStore) :
    SignedApiConfig.SignedApiProviderFactory {

    var userRepository: UserRepository2? = null

    override fun token(): String? = userRepository?.user?.info?.session

    override fun providerId(): Int = configService.getLanguageId()

    /** The videos server, which the video links it answers are resolved against. */
    override fun baseUrl(): String? = settingsStore.getAnalyticsConfig().videoApiUrl

    /** The session sent to the leaderboard (DalvaZa) server. */
    fun getUrl(): String? = token()

    /** The name the leaderboard shows for the user's own entry. */
    fun getLocation(): String? = userRepository?.user?.info?.name
}
