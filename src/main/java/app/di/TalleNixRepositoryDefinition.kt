package app.di

import com.welteza.app.model.TalleNixParameters
import com.welteza.app.model.TimeFilter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.TalleNixRepositoryImpl
import app.repository.impl.UserRepositoryImpl

/**
 * Produces a TalleNixRepositoryImpl from two ordered parameters: TimeFilter at index 0, then
 * TalleNixParameters at index 1.
 */
val talleNixRepositoryDefinition: Scope.(ParametersHolder) -> TalleNixRepositoryImpl =
	{ (timeFilter: TimeFilter, args: TalleNixParameters) ->
		TalleNixRepositoryImpl(
			userRepository = get<UserRepositoryImpl>(),
			apiScope = get(),
			timeFilter = timeFilter,
			talleNixMapper = get(),
			talleNixParameters = args
		)
	}
