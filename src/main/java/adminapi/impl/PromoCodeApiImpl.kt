/*
 * Wraps four promo-code server calls, each run inside the inherited makeSimpleRequest, whose block
 * receives a request id that is passed on to the PromocodeApi call. The device lookup sends
 * config.platform, while the other three send the language id from provider.getNumber(). Each
 * response is unwrapped from its data field into a string or a FriendlyPromoCode. The methods
 * differ in how they treat missing data: returning null, throwing, or filling in defaults.
 */
package adminapi.impl

import app.config4.ConfigApi.Config
import app.config4.ConfigApi.Numbered
import app.httpdata.HttpDataStorage
import app.httpdata.SimpleApi
import app.model2.FriendlyPromoCode
import app.network.api.PromocodeApi
import app.network.parsing.checkFieldPresent
import app.network.parsing.requireNotBlank
import app.request.DeviceRequest
import app.request.FriendlyPromoRequest
import app.request.PromoCodeRequest
import app.request.RegistrationRequest
import com.work.adminapi.exception.PromoCodeException
import com.work.networkext.exceptions.NoResponseDataException

class PromoCodeApiImpl(
        httpDataStorage: HttpDataStorage,
        val config: Config,
        val provider: Numbered,
        val promoCodeRetrofitApi: PromocodeApi
) : SimpleApi(httpDataStorage) {

    /**
     * Returns null when the response has no data or the data has no promocode.
     */
    suspend fun getPromoCodeByDeviceId(deviceId: String): String? {
        return makeSimpleRequest {
            val request = DeviceRequest(
                    deviceId = deviceId,
                    platform = config.platform
            )
            promoCodeRetrofitApi.referPromocode(
                    request = request,
                    requestId = it
            ).data?.promocode
        }
    }

    /**
     * Unlike the device lookup, missing data or a missing code throws NoResponseDataException
     * instead of returning null.
     */
    suspend fun getOriginalPromoCode(promoCode: String): String {
        return makeSimpleRequest {
            promoCodeRetrofitApi.getPromocodeOrigin(
                    request = FriendlyPromoRequest(
                            langId = provider.getNumber(),
                            friendlyPromoCode = promoCode
                    ),
                    requestId = it
            ).data?.code ?: throw NoResponseDataException()
        }
    }

    suspend fun getFriendlyPromoCode(
            userId: String,
            email: String,
            friendName: String?,
            promoCode: String
    ): FriendlyPromoCode? {
        return makeSimpleRequest {
            // The email is sent in the name field and friendName in lastname; a null response or
            // null data makes the whole result null.
            promoCodeRetrofitApi.postPromocode(
                    request = RegistrationRequest(
                            langId = provider.getNumber(),
                            login = userId,
                            lastname = friendName,
                            originalPromoCode = promoCode,
                            name = email
                    ),
                    requestId = it
            )?.data?.let {
                // Missing fields are defaulted rather than rejected, so data with neither field
                // gives FriendlyPromoCode("", 0).
                FriendlyPromoCode(
                        code = it.code ?: "",
                        tries = it.tries?.toInt() ?: 0
                )
            }
        }
    }

    suspend fun editFriendlyPromoCode(promoCode: String, friendlyName: String): FriendlyPromoCode {
        return makeSimpleRequest {
            // The promo code being edited travels as login, and the new friendly name travels as
            // promoCode.
            val response = promoCodeRetrofitApi.patchPromocode(
                    request = PromoCodeRequest(login = promoCode, langId = provider.getNumber(), promoCode = friendlyName),
                    requestId = it
            )
            if (response == null) {
                throw NoResponseDataException()
            } else {
                val data = response.data
                if (data == null) {
                    // A non-blank server error message is reported as a promo code error
                    val message = response.error?.message?.takeIf { it.isNotBlank() }
                    if (message != null) {
                        throw PromoCodeException(message)
                    } else {
                        // This case covers a missing error, an error with no message, or a message
                        // that is only whitespace.
                        throw NoResponseDataException()
                    }
                }
                // Fields here are checked through requireNotBlank and checkFieldPresent, unlike
                // the defaults used in getFriendlyPromoCode.
                FriendlyPromoCode(
                        code = data.code.requireNotBlank("code"),
                        tries = data.tries.checkFieldPresent("tries").toInt()
                )
            }
        }
    }
}
