/*
 * Creates DriveViewModel from the Application and six scope-resolved dependencies, ignoring caller
 * parameters. Each dependency is fetched into a local first and then passed in constructor order.
 */
package app.di

import app.args.drive.DriveViewModel
import app.config.SettingsStore
import app.error.NetworkErrorMapper
import app.repository.impl.DriveRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.DriveRulesStorage
import app.livechat2.LanguageStorage
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DriveViewModelDefinition : Lambda<DriveViewModel>(2), Function2<Scope, ParametersHolder, DriveViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): DriveViewModel {
        // androidApplication needs an Android context registered with Koin at startup. Without
        // one, this first lookup throws and nothing after it is resolved.
        val application = scope.androidApplication()
        val userRepository = scope.get<UserRepositoryImpl>()
        val languageStorage = scope.get<LanguageStorage>()
        // settingsStore is looked up fourth but passed last, so only the constructor call, not the
        // lookup order, must match the DriveViewModel signature.
        val settingsStore = scope.get<SettingsStore>()
        val driveRulesStorage = scope.get<DriveRulesStorage>()
        val driveRepository = scope.get<DriveRepositoryImpl>()
        val errorMapper = scope.get<NetworkErrorMapper>()
        return DriveViewModel(
            application,
            userRepository,
            languageStorage,
            driveRulesStorage,
            driveRepository,
            errorMapper,
            settingsStore,
        )
    }
}
