/*
 * Creates the RegNewStep3ViewModel from field inputs and a bundle supplied by the caller, plus the
 * application and two dependencies from the scope.
 */
package app.di

import app.form.validation.ValidatedInput2
import com.welteza.app.model.RegNewStep3Bundle
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.nav.regnewstep3.RegNewStep3ViewModel

/**
 * Order matters here: the field list must be the first parameter and the RegNewStep3Bundle the
 * second.
 */
val newStep3ViewModelDefinition: Scope.(ParametersHolder) -> RegNewStep3ViewModel =
	{ (fieldItems: List<ValidatedInput2>, bundle: RegNewStep3Bundle) ->
		RegNewStep3ViewModel(
			inputModels = fieldItems,
			bundle = bundle,
			application = androidApplication(),
			errorMessageHandler = get(),
			repository = get(),
		)
	}
