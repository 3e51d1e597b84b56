/*
 * Forwards each repository call to an emailService method obtained by awaiting apiScope.apiCall(),
 * putting the given strings in some argument slots and null in the rest. Every method except
 * clearCache then pauses 500 ms and asks userRepository to reload its data.
 */
package app.repository.impl

import api.ApiScope
import app.repository.BonusRepository
import app.repository.CacheRepository
import app.repository.DeviceRepository
import app.repository.UserRepository2
import kotlinx.coroutines.delay

class EmailRepository(
    private val apiScope: ApiScope,
    private val userRepository: UserRepository2,
): BonusRepository, DeviceRepository, CacheRepository {

    override suspend fun claimBonus(email: String) {
        apiScope.apiCall().await().emailService.confirm(null, email)
        // The pause runs only after the service call has returned, so requestData starts at least
        // 500 ms later.
        delay(500L)
        userRepository.requestData()
    }

    override suspend fun registerDevice(email: String) {
        // Only the last argument is set; updateDevice sets the first two instead.
        apiScope.apiCall().await().emailService.register(null, null, email)
        delay(500L)
        userRepository.requestData()
    }

    /**
     * Passes null to verify, unlike saveDeviceId, and triggers no requestData afterwards.
     */
    override suspend fun clearCache() {
        apiScope.apiCall().await().emailService.verify(null)
    }

    override suspend fun updateDevice(oldCode: String, newCode: String) {
        apiScope.apiCall().await().emailService.register(oldCode, newCode, null)
        delay(500L)
        userRepository.requestData()
    }

    override suspend fun saveDeviceId(code: String) {
        apiScope.apiCall().await().emailService.verify(code)
        delay(500L)
        userRepository.requestData()
    }

    override suspend fun checkBonus(newEmail: String) {
        // Mirrors claimBonus with the slots swapped: the value goes first and null second.
        apiScope.apiCall().await().emailService.confirm(newEmail, null)
        delay(500L)
        userRepository.requestData()
    }
}
