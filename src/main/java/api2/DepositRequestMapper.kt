package api2

import network.dto.PaymentRequest2

internal class DepositRequestMapper(
    private val cpsId: String,
    private val stateCode: String,
    private val phoneNumber: String,
    private val api: DepositApiImpl,
    private val firstName: String,
    private val lastName: String
) {
    /**
     * The argument is ignored. Platform is read from api per call, and every other field is fixed
     * at construction.
     */
    operator fun invoke(it: String) = PaymentRequest2(
        cpsId = cpsId,
        stateCode = stateCode,
        phoneNumber = phoneNumber,
        platform = api.config.platform,
        firstName = firstName,
        lastName = lastName
    )
}
