/*
 * Creates a SbaBonusChestStore with no dependencies. The scope and parameters are received but
 * never read.
 */
package app.di

import app.impl.SbaBonusChestStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SbaBonusChestStoreDefinition: Function2<Scope, ParametersHolder, SbaBonusChestStore> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SbaBonusChestStore = with(p1) { SbaBonusChestStore() }
}
