/*
 * Builds a PaymentRequest2 from constructor values and the api config platform, ignoring the
 * string argument. Parameters fill differently named fields, for example cpsId goes into amount
 * and lastName into successUrl.
 */
package api2

import network.dto.PaymentRequest2

internal class DepositRequestMapper(
    private val cpsId: String,
    private val stateCode: String,
    private val phoneNumber: String,
    private val api: DepositApiImpl,
    private val firstName: String,
    private val lastName: String
) : (String) -> PaymentRequest2 {
    override operator fun invoke(it: String) = PaymentRequest2(
        amount = cpsId,
        channel = stateCode,
        failUrl = phoneNumber,
        platform = api.config.platform,
        returnUrl = firstName,
        successUrl = lastName
    )
}
