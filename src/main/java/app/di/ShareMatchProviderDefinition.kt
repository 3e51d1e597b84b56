/*
 * Supplies a DefaultShareMatchProvider, which needs no dependencies. Parameters passed to the
 * definition are ignored.
 */
package app.di

import app.contract.DefaultShareMatchProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val shareMatchProviderDefinition: Scope.(ParametersHolder) -> DefaultShareMatchProvider =
	{ _ ->
		DefaultShareMatchProvider()
	}
