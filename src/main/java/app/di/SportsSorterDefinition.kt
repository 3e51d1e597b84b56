package app.di

import impl.SportsSorterImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each invocation constructs a new SportsSorterImpl with no dependencies or parameters.
 */
val sportsSorterDefinition: Scope.(ParametersHolder) -> SportsSorterImpl =
	{ _ ->
		SportsSorterImpl()
	}
