package app.network.provider.contract

import app.language.ConfigService
import app.repository.UserRepository2

/**
 * What the videos clients need of the app: the user repository registers itself here when it is
 * made, as with InternalBaseApiHelper.
 */
class InternalVideosApiProvider(private val configService: ConfigService) {

    var userRepository: UserRepository2? = null
}
