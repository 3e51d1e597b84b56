/*
 * Creates a SecurityInfoViewModel whose six dependencies are all resolved from the scope by their
 * declared constructor types. No parameters are used.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.args.securityinfo.SecurityInfoViewModel

val securityInfoViewModelDefinition: Scope.(ParametersHolder) -> SecurityInfoViewModel =
	{ _ ->
		SecurityInfoViewModel(
			authNewStorage = get(),
			loginStorage = get(),
			userRepository = get(),
			remoteSettingsGetter = get(),
			securityInfoContentMapper = get(),
			uiSettings = get()
		)
	}
