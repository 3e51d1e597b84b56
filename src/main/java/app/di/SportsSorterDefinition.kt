package app.di

import app.impl.SportsSorter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each invocation constructs a new SportsSorter with no dependencies or parameters.
 */
val sportsSorterDefinition: Scope.(ParametersHolder) -> SportsSorter =
	{ _ ->
		SportsSorter()
	}
