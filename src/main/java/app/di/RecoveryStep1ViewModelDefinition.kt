/*
 * Creates the RecoveryNewStep1ViewModel from inputs and a bundle supplied by the caller, plus the
 * application and three dependencies from the scope.
 */
package app.di

import com.welteza.app.model.RecoveryNewStep1Bundle
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.form.validation.ValidatedInput2 as RNS1StepItem
import dordavel.RecoveryNewStep1ViewModel

/**
 * Among the parameters, the field list must come first and the RecoveryNewStep1Bundle second.
 */
internal val recoveryStep1ViewModelDefinition: Scope.(ParametersHolder) -> RecoveryNewStep1ViewModel = { (fieldItems: List<RNS1StepItem>, bundle: RecoveryNewStep1Bundle) ->
	RecoveryNewStep1ViewModel(
		inputModels = fieldItems,
		bundle = bundle,
		errorMessageHandler = get(),
		application = androidApplication(),
		phoneHelper = get(),
		repository = get(),
	)
}
