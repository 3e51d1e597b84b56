/*
 * Builds an SbaViewModel in a Koin scope from five values. These are the bonus chest store as
 * SbaBonusChestView, the application, the user repository as UserRepository2, LanguageStorage, and
 * SettingsStore as ApiSettings. No parameters are read, so resolution needs none.
 */
package app.di

import app.config.ApiSettings
import app.config.SettingsStore
import app.contract.SbaBonusChestView
import app.impl.SbaBonusChestStore
import app.livechat2.LanguageStorage
import app.repository.UserRepository2
import app.repository.impl.UserRepositoryImpl
import app.sba.SbaViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication
import kotlin.jvm.internal.Lambda

/** View model definition: builds a [SbaViewModel]. */
class SbaViewModelDefinition : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        val scope = receiver as Scope
        parameters as ParametersHolder
        // Positions matter: the application is the second argument, right after the bonus chest
        // view.
        return SbaViewModel(scope.get(SbaBonusChestStore::class) as SbaBonusChestView,
            scope.androidApplication(),
            scope.get(UserRepositoryImpl::class) as UserRepository2,
            scope.get(LanguageStorage::class) as LanguageStorage,
            scope.get(SettingsStore::class) as ApiSettings)
    }

    companion object {
        @JvmField
        val INSTANCE = SbaViewModelDefinition()
    }
}
