package app.di

import android.content.SharedPreferences
import app.storage.CoefficientChangeSettings
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Wraps the SharedPreferences from scope.get; the parameters argument is ignored.
 */
val CoefficientChangeSettingsDefinition: Function2<Scope, ParametersHolder, CoefficientChangeSettings>
get() = { scope, it ->
    CoefficientChangeSettings(scope.get(SharedPreferences::class))
}
