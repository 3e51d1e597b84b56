/*
 * Builds a RegistrationRequest from values captured at construction, taking the platform from the
 * base URL and the language id from the provider code of SmsAuthApiImpl at the moment it is
 * invoked.
 */
package api.impl

import app.api.request.RegistrationRequest

internal class OrderRequestBuilder(
    private val sessionId: String?,
    private val userId: String?,
    private val type: String,
    private val flag: Boolean?,
    private val amount: String?,
    private val smsAuthApiImpl: SmsAuthApiImpl,
    private val description: String?,
    private val displayName: String,
    private val version: Int?,
    private val dateOfBirth: String?,
    private val cgv: String?,
    private val docNumber: String?,
) : (String) -> RegistrationRequest {
    override fun invoke(session: String): RegistrationRequest {
        // The nullable flag is encoded as null when absent, 1 for true and 0 for false;
        // zalvovikVersion is always the fixed string "2".
        return RegistrationRequest(
            code = sessionId,
            email = userId,
            phone = type,
            isDev = flag?.let { if (it) 1 else 0 },
            password = amount,
            platform = smsAuthApiImpl.baseUrl,
            promo = description,
            messageId = displayName,
            cash = version,
            langId = smsAuthApiImpl.getProviderCode(),
            zalvovikVersion = "2",
            birthdate = dateOfBirth,
            offerAcceptedVersion = cgv,
            pdAgreementAcceptedVersion = docNumber,
        )
    }
}
