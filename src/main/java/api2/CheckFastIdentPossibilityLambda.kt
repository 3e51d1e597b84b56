/*
 * Wraps the identification endpoint checkFastIdent as a suspend call taking id, platform request
 * and token, and turns the response's pspIdentificationExist field into a Boolean via
 * parseBoolean; IdentificationApiImpl.checkFastIdentPossibility hands an instance of it to
 * makeRequestAuth.
 */
package api2

import app.network.parsing.parseBoolean
import network.dto.PlatformInfoRequest

// compiled from: IdentificationApiImpl.kt
class CheckFastIdentPossibilityLambda(identificationApiImpl: IdentificationApiImpl) :
    suspend (String, PlatformInfoRequest, String) -> Boolean {
    val apiImpl: IdentificationApiImpl

    init {
        this.apiImpl = identificationApiImpl
    }

    override suspend fun invoke(
        id: String,
        platformInfoRequest: PlatformInfoRequest,
        token: String
    ): Boolean {
        // The second argument is the field name handed to parseBoolean together with the raw
        // value.
        return parseBoolean(
            apiImpl.retrofitApi.checkFastIdent(
                id,
                platformInfoRequest,
                token
            ).pspIdentificationExist, "isPspIdentificationExist"
        )
    }
}
