/*
 * Creates a OneSignalReport that receives the SettingsStore resolved from the scope. The
 * parameters holder is ignored, so callers need to pass nothing.
 */
package app.di

import app.analytics3.OneSignalReport
import app.config.SettingsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EventTrackerDefinition : Function2<Scope, ParametersHolder, Any?> {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): OneSignalReport {
        val settings = p1.get<SettingsStore>(SettingsStore::class, null, null)
        return OneSignalReport(settings)
    }
}
