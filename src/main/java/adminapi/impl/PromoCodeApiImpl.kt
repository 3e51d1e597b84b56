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
     * Returns null when the response has no data or no promo code.
     */
    suspend fun getPromoCodeByDeviceId(deviceId: String): String? {
        // The block's argument is passed on to the API call as its token.
        return makeSimpleRequest {
            val request = DeviceRequest(
                    id = deviceId,
                    platform = config.platform
            )
            promoCodeRetrofitApi.referPromocode(
                    request = request,
                    token = it
            ).data?.promocode
        }
    }

    /**
     * Throws NoResponseDataException when the response has no code, so this never returns null.
     */
    suspend fun getOriginalPromoCode(promoCode: String): String {
        return makeSimpleRequest {
            promoCodeRetrofitApi.getPromocodeOrigin(
                    request = FriendlyPromoRequest(
                            provider = provider.number,
                            promocode = promoCode
                    ),
                    token = it
            ).data?.code ?: throw NoResponseDataException()
        }
    }

    suspend fun getFriendlyPromoCode(
            userId: String,
            email: String,
            friendName: String?,
            promoCode: String
    ): FriendlyPromoCode? {
        // Returns null when the response or its data is absent.
        return makeSimpleRequest {
            promoCodeRetrofitApi.postPromocode(
                    request = RegistrationRequest(
                            provider = provider.number,
                            deviceId = userId,
                            friendName = friendName,
                            originalPromocode = promoCode,
                            email = email
                    ),
                    token = it
            )?.data?.let {
                // A missing code becomes an empty string and missing tries become 0, so a partial
                // response still yields a result.
                FriendlyPromoCode(
                        promoCode = it.code ?: "",
                        amount = it.tries?.toInt() ?: 0
                )
            }
        }
    }

    suspend fun editFriendlyPromoCode(promoCode: String, friendlyName: String): FriendlyPromoCode {
        return makeSimpleRequest {
            val response = promoCodeRetrofitApi.patchPromocode(
                    request = PromoCodeRequest(promoCode = promoCode, provider = provider.number, friendName = friendlyName),
                    token = it
            )
            if (response == null) {
                throw NoResponseDataException()
            } else {
                val data = response.data
                // A missing body with no message becomes NoResponseDataException, so
                // PromoCodeException carries only server-provided text.
                if (data == null) {
                    // A non-blank server error message is reported as a promo code error
                    val message = response.error?.message?.takeIf { it.isNotBlank() }
                    if (message != null) {
                        throw PromoCodeException(message)
                    } else {
                        throw NoResponseDataException()
                    }
                }
                // Unlike getFriendlyPromoCode, a blank code or absent tries is rejected here
                // rather than defaulted.
                FriendlyPromoCode(
                        promoCode = data.code.requireNotBlank("code"),
                        amount = data.tries.checkFieldPresent("tries").toInt()
                )
            }
        }
    }
}
