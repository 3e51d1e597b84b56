/*
 * Creates a new SettingsItemsBuilder2 with no arguments. The scope and the injection parameters
 * are both ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.settings2.SettingsItemsBuilder2

object SettingsItemsBuilder2Definition : Function2<Scope, ParametersHolder, SettingsItemsBuilder2> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): SettingsItemsBuilder2 {
        return SettingsItemsBuilder2()
    }
}
