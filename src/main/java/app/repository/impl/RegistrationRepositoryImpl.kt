package app.repository.impl

import app.api.ApiScope
import app.config.ApiSettings
import app.contract.AppLogger
import app.livechat2.PassportIdentStorage
import app.repository.PassportRepository
import app.repository.UserRepository
import app.verification3.ChatRoomRequest
import com.welteza.app.model.User

internal class RegistrationRepositoryImpl(
    private val logger: AppLogger,
    private val apiScope: ApiScope,
    private val remoteSettingsGetter: ApiSettings,
    private val identificationStorage: PassportIdentStorage,
    private val identificationRepository: UserRepository
) : PassportRepository {

    override suspend fun register(firstName: String, patronymic: String?, lastName: String, birthday: String?, placeOfBirth: String?, issuedBy: String, issuedByCode: Int?, dateOfIssue: String?, firmId: Long?, selectedBankWithdrawId: String?): String? {
        // The flag is read from the locale config on every call, so a settings change applies to
        // the next registration.
        val updatePassport = remoteSettingsGetter.getLocaleConfig().registrationConfig.passportConfig.updatePassportFlag.check()
        return apiScope.mainApiProvider().getApi().sMSAuthStore.createOrder(
            firstName = firstName,
            middleName = patronymic,
            lastName = lastName,
            updatePassport = updatePassport,
            birthday = birthday,
            placeOfBirth = placeOfBirth,
            passportIssued = issuedBy,
            passportIssuedCode = issuedByCode,
            passportDateIssued = dateOfIssue,
            exchangeId = firmId,
            withdrawId = selectedBankWithdrawId
        )
    }

    override suspend fun postRegistration(fullName: User, userId: Long?) {
        try {
            // Falls back to the passed user when fetchUser returns null.
            val user = identificationRepository.fetchUser(ChatRoomRequest.ALL) ?: fullName
            // Cleared before the identification check, whether or not identification is enabled.
            identificationStorage.clearStep()
            if (user.additionalInfo.cpsInfo.settings.identification.enabled) {
                // Balance is fetched only when identification is enabled and the user is logged
                // in.
                if (identificationRepository.isLoggedIn()) identificationRepository.getBalance(userId)
            }
        } catch (t: Throwable) {
            // Any failure is logged and not rethrown.
            logger.log(t)
        }
    }
}
