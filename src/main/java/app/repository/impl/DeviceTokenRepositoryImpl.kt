/*
 * Saves the quick-login setting for the signed-in user. It reads the auth flow type from remote
 * settings once, loads the stored login key from the storage that matches that flow, and sends the
 * key to the user API. It then writes a QuickLogin with the device token, key and enabled flag
 * back to the same storage. Because both branches use the single flow value read at the start, the
 * key is always read from and written to one storage.
 */
package app.repository.impl

import app.api.ApiScope
import app.repository.getUser
import com.welteza.app.model.AuthFlowType
import com.welteza.app.model.QuickLogin
import com.work.networkext.exceptions.NotAuthException
import app.config.ApiSettings
import app.config.SettingsStore
import app.repository.SettingsStore as DeviceTokenRepository
import app.repository.UserRepository2
import app.storage.AuthInfoStorage
import app.storage.LoginStorage
import app.storage.AuthInfoStorage as AuthInfoStorageImpl
import app.storage.LoginStorage as LoginStorageImpl

class DeviceTokenRepositoryImpl(
    private val apiScope: ApiScope,
    loginStorage: LoginStorageImpl,
    authNewStorage: AuthInfoStorageImpl,
    userRepository: UserRepositoryImpl,
    remoteSettingsGetter: SettingsStore,
) : DeviceTokenRepository {
    /**
     * The constructor takes implementation types, but the fields keep them as interfaces, so the
     * method below uses only interface members.
     */
    private val loginStorage: LoginStorage = loginStorage
    private val authNewStorage: AuthInfoStorage = authNewStorage
    private val userRepository: UserRepository2 = userRepository
    private val remoteSettingsGetter: ApiSettings = remoteSettingsGetter

    override suspend fun saveFlag(
        deviceToken: String,
        isEnabled: Boolean,
    ) {
        val authFlow: AuthFlowType = remoteSettingsGetter.localeConfig.authSettings.resolveAuthFlowType()
        // With no user, this throws NotAuthException before any storage read or network call.
        val userInfo = userRepository.getUser() ?: throw NotAuthException()
        val login = when (authFlow) {
            AuthFlowType.OLD -> loginStorage.loadLoginKey(userInfo.info.login)
            AuthFlowType.NEW -> authNewStorage.loadLoginKey(userInfo.info.login)
        }
        apiScope.apiProvider().asAppComponent().userApi.updateNickname(login)
        when (authFlow) {
            AuthFlowType.OLD -> loginStorage.setQuickLogin(
                QuickLogin(
                    deviceToken,
                    login,
                    isEnabled
                )
            )

            AuthFlowType.NEW -> authNewStorage.setQuickLogin(
                QuickLogin(
                    deviceToken,
                    login,
                    isEnabled
                )
            )

        }
    }

}
