/*
 * Builds an AdditionalUserApiWrapperImpl for Koin by resolving its four dependencies from the
 * given scope. The parameters holder is ignored.
 */
package app.di

import api.ApiScope
import app.config.ApiSettings
import app.config.SettingsStore
import app.contract.AppLogger
import app.impl.FileLogger
import app.galrarex.SbaInfoMapper
import app.galrarex.SbaInfoMapper as HistoryFilterDialogHost
import app.network.impl.AdditionalUserApiWrapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AdditionalUserApiWrapperFactory: Function2<Scope, ParametersHolder, AdditionalUserApiWrapperImpl> {
    /**
     * Each dependency is looked up by its concrete class and cast to the type the constructor
     * takes. For example, FileLogger is passed as AppLogger and SettingsStore as ApiSettings.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AdditionalUserApiWrapperImpl =
        AdditionalUserApiWrapperImpl(scope.get(FileLogger::class) as AppLogger, scope.get(ApiScope::class), scope.get(SbaInfoMapper::class) as HistoryFilterDialogHost, scope.get(SettingsStore::class) as ApiSettings)
}
