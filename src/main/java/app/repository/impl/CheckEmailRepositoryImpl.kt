/*
 * Checks an email with a third-party verifier only when the locale config enables it. When the
 * check is disabled, or when anything is thrown, the result is ValidationResult.Valid.
 */
package app.repository.impl

import app.config.ApiSettings
import app.contract.AppLogger
import app.network.ApiScope
import app.repository.UserInfoLoader
import validation.ValidationResult

internal class CheckEmailRepositoryImpl(
    private val logger: AppLogger,
    private val apiScope: ApiScope,
    private val remoteSettingsGetter: ApiSettings
) : UserInfoLoader {
    override suspend fun loadUserInfo(email: String?): ValidationResult {

        if (!remoteSettingsGetter.getLocaleConfig().enableThirdPartyEmailVerification) {
            return ValidationResult.Valid
        }

        return try {
            val verifier = apiScope.emailVerifierProvider.provide()
            // A null email reaches the verifier as an empty string.
            verifier.verify(email.orEmpty())
        } catch (throwable: Throwable) {
            logger.log(throwable)
            ValidationResult.Valid
        }
    }
}
