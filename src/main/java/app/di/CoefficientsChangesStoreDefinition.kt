/*
 * Creates a CoefficientsChangesStore with its no-argument constructor on every call; neither the
 * scope nor the parameters are consulted.
 */
package app.di

import app.impl.CoefficientsChangesStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CoefficientsChangesStoreDefinition : Function2<Scope, ParametersHolder, CoefficientsChangesStore> {
	override fun invoke(p1: Scope, p2: ParametersHolder): CoefficientsChangesStore = CoefficientsChangesStore()
}
