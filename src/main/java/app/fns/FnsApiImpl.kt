/*
 * Looks up a taxpayer number from passport and personal details. It calls the FNS Retrofit client
 * inside SimpleApi's makeSimpleRequest, which hands the block a token. Only the first returned
 * item's value is used.
 */
package app.fns

import app.httpdata.HttpDataStorage
import passport.PassportCheckApi
import app.httpdata.SimpleApi
import app.network.parsing.checkFieldPresent
import app.network.parsing.requireNotBlank
import fnsapi.FnsApi as FnsRetrofitApi

class FnsApiImpl(
    httpDataStorage: HttpDataStorage,
    private val config: PassportCheckApi.Config,
    private val fnsRetrofitApi: FnsRetrofitApi,
) : SimpleApi(httpDataStorage), PassportCheckApi {

    override val url = config.url

    override suspend fun findINN(
        surname: String,
        firstName: String,
        patronymic: String,
        birthDate: String,
        documentSeries: String,
        documentNumber: String
    ): String? {
        // Series and number are joined with no separator, so "1234" and "567890" become
        // "1234567890". docTypeId is always the fixed "21".
        return makeSimpleRequest { token ->
            val items = fnsRetrofitApi.getItemList(
                key = config.key,
                document = documentSeries + documentNumber,
                surname = surname,
                firstName = firstName,
                token = token,
                // A blank patronymic is sent as "нет".
                patronymic = patronymic.takeIf { it.isNotBlank() } ?: "нет",
                birthDate = birthDate,
                docTypeId = "21"
            ).items
            // The list goes through checkFieldPresent and the first item's value goes through
            // requireNotBlank before that value is returned. An empty list gives a null inn at
            // requireNotBlank.
            checkFieldPresent(items, "items")
            val inn = items.firstOrNull()?.value
            requireNotBlank(responseField = inn, fieldName = "ИНН")
            inn
        }
    }
}
