/*
 * Loads the user agreement documents through makeSimpleRequest, which supplies only a base URL and
 * no auth data. The offer and agreement parts of the response are each mapped by DocumentMapper
 * into one UserAgreementDocs.
 */
package api2

import app.api2.BaseApiImpl
import app.api2.SessionProvider
import error401handler.api.Error401Handler
import app.httpdata.HttpDataStorage
import app.mappers.DocumentMapper
import app.verification3.UserAgreementDocs
import quatelix.EcupsDocsApi

class UserAgreementApiImpl(
    provider: SessionProvider,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
    private val service: EcupsDocsApi
) : BaseApiImpl(httpDataStorage, provider, error401Handler) {

    suspend fun getUserAgreementDocs(): UserAgreementDocs {
        return makeSimpleRequest { baseUrl ->
            val response = service.getEcupsDocs(baseUrl)
            // data may be null. In that case DocumentMapper.map receives null for both offer and
            // agreement.
            val data = response.data
            return@makeSimpleRequest UserAgreementDocs(
                DocumentMapper.map(data?.offer),
                DocumentMapper.map(data?.agreement)
            )
        }
    }
}
