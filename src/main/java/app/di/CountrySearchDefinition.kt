/*
 * Supplies a CountrySearchImpl that has no dependencies, ignoring any parameters.
 */
package app.di

import app.country.CountrySearchImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val countrySearchDefinition: Scope.(ParametersHolder) -> CountrySearchImpl =
	{ _ ->
		CountrySearchImpl()
	}
