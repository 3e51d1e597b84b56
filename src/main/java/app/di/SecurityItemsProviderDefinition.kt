/*
 * Supplies SecurityItemsProviderImpl built only from the Android application.
 */
package app.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import securitySettings.SecurityItemsProviderImpl

object SecurityItemsProviderDefinition : Function2<Scope, ParametersHolder, SecurityItemsProviderImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): SecurityItemsProviderImpl {
        // androidApplication() throws if Koin was started without an Android context; parameters
        // are unused.
        return SecurityItemsProviderImpl(scope.androidApplication())
    }
}
