/*
 * Builds StatisticStorage from the app logger and the SharedPreferences in the Koin scope.
 * PreferencesStoreSingleDefinition requests the same SharedPreferences type.
 */
package app.di

import android.content.SharedPreferences
import app.impl.AppLoggerImpl
import app.storage.StatisticStorage
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StatisticStorageSingleDefinition : Lambda<StatisticStorage>(2), Function2<Scope, ParametersHolder, StatisticStorage> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = StatisticStorage(
        scope.get<AppLoggerImpl>(),
        scope.get<SharedPreferences>(),
    )
}
