/*
 * Creates a FastIdentViewModel from a list supplied by the caller, the Android application and
 * four dependencies resolved from the scope.
 */
package app.di

import app.form.validation.ValidatedInput2
import app.error.ReportingErrorMapper
import app.identification.fastident.FastIdentViewModel
import app.impl.NavCmdPipeline
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.welteza.app.repository.impl.IdentificationRepositoryImpl
import app.repository.impl.UserRepositoryImpl

/**
 * The input list is taken from the first parameter. androidApplication() requires the Koin
 * container to have been started with an Android context.
 */
val fastIdentViewModelDefinition: Scope.(ParametersHolder) -> FastIdentViewModel =
	{ (idList: List<Long>) ->
		FastIdentViewModel(
			application = androidApplication(),
			inputModels = idList as List<ValidatedInput2>,
			userRepository = get<UserRepositoryImpl>(),
			navCmdPipeline = get<NavCmdPipeline>(),
			errorMessageHandler = get(),
			identificationRepository = get<IdentificationRepositoryImpl>(),
		)
	}
