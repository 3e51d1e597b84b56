package app.repository.impl

import app.api.ApiScope
import app.config.ApiSettings
import app.contract.AppLogger
import app.livechat2.PassportIdentStorage
import app.repository.PassportRepository
import com.welteza.app.repository.impl.IdentificationRepositoryImpl
import app.verification3.ChatRoomRequest
import com.welteza.app.model.User

internal class RegistrationRepositoryImpl(
    private val logger: AppLogger,
    private val apiScope: ApiScope,
    private val remoteSettingsGetter: ApiSettings,
    private val identificationStorage: PassportIdentStorage,
    private val identificationRepository: IdentificationRepositoryImpl
) : PassportRepository {

    override suspend fun submitPassportForm(firstName: String, patronymic: String?, lastName: String, birthday: String?, placeOfBirth: String?, issuedBy: String, issuedByCode: Int?, dateOfIssue: String?, firmId: Long?, selectedBankWithdrawId: String?): String {
        // The flag is read from the locale config on every call, so a settings change applies to
        // the next registration.
        val updatePassport = remoteSettingsGetter.getLocaleConfig().additionalInfoSettings.cpsSettings.cpsDevConditions.check()
        return apiScope.mainApiProvider().getApi().smsAuthApi.createOrder(
            firstName,
            patronymic,
            lastName,
            updatePassport,
            birthday,
            placeOfBirth,
            issuedBy,
            issuedByCode,
            dateOfIssue,
            firmId,
            selectedBankWithdrawId
        )
    }

    override suspend fun savePassport(fullName: User, userId: Long?) {
        try {
            // Falls back to the passed user when the refreshed user is unavailable.
            val user = identificationRepository.getUserAfterCheckNotification(ChatRoomRequest.ALL) ?: fullName
            // Cleared before the fast-ident check, whether or not fast ident is available.
            identificationStorage.clearStep()
            if (user.additionalInfo.cpsInfo.identInfo.fastIdentInfo.isAvailable) {
                // A fast-ident order is sent only when the profile offers it and the server confirms
                // it is possible.
                if (identificationRepository.checkFastIdentPossibility()) identificationRepository.sendFastIdentOrder(userId)
            }
        } catch (t: Throwable) {
            // Any failure is logged and not rethrown.
            logger.log(t)
        }
    }
}
