/*
 * Koin definition that assembles UserMenuProviderImpl from three dependencies resolved from the
 * scope; call parameters are ignored.
 */
package app.di

import app.config.ApiSettings
import menu3.MenuItemsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.RemoteSettingsHolder
import app.usermenu.UserMenuProviderImpl

object UserMenuProviderDefinition : Function2<Scope, ParametersHolder, UserMenuProviderImpl> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): UserMenuProviderImpl {
        // Each get() infers its type from the named constructor parameter, so a dependency that is
        // not registered makes this definition throw when it runs.
        return UserMenuProviderImpl(
            delegate = p1.get(),
            remoteSettingsGetter = p1.get(),
            userMenuSettings = p1.get()
        )
    }
}
