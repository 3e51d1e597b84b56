/*
 * Builds a DeviceTokenRepositoryImpl from the API scope, login storage, user repository, auth info
 * storage and settings store, all taken from the scope. The parameters are ignored.
 */
package app.di

import api.ApiScope
import app.config.SettingsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.DeviceTokenRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.AuthInfoStorage
import app.storage.LoginStorage

object DeviceTokenRepositoryFactory: Function2<Scope, ParametersHolder, DeviceTokenRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): DeviceTokenRepositoryImpl {
        val aps: ApiScope = scope.get(ApiScope::class)
        val ls: LoginStorage = scope.get(LoginStorage::class)
        val userRepository: UserRepositoryImpl = scope.get(UserRepositoryImpl::class)
        val aiStorage: AuthInfoStorage = scope.get(AuthInfoStorage::class)
        val settingsStore: SettingsStore = scope.get(SettingsStore::class)
        // The argument order differs from the lookup order above, because auth info storage goes
        // before the user repository. This order has to match the DeviceTokenRepositoryImpl
        // constructor.
        return DeviceTokenRepositoryImpl(aps, ls, aiStorage, userRepository, settingsStore)
    }
}
