/*
 * Supplies a SportsFilterImpl with no dependencies, ignoring any definition parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.sports.SportsFilterImpl

val sportsFilterDefinition: Scope.(ParametersHolder) -> SportsFilterImpl =
	{ _ ->
		SportsFilterImpl()
	}
