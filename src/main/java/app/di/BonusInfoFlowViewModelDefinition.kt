/*
 * Creates a BonusInfoViewModel for one bonus. The bonus id comes from the caller's parameters and
 * the other four dependencies come from the scope.
 */
package app.di

import com.welteza.app.ui.bonusInfoFlow.BonusInfoViewModel
import app.config.SettingsStore
import app.error.NetworkErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.BonusInfoRepositoryImpl
import app.storage.LanguageStorageImpl

/**
 * The first parameter must be an Int, for example parametersOf(42). A missing or non-Int value
 * fails when the definition runs.
 */
val bonusInfoFlowViewModelDefinition: Scope.(ParametersHolder) -> BonusInfoViewModel =
	{ (bonusId: Int) ->
		BonusInfoViewModel(
			bonusId = bonusId,
			errorMessageHandler = get(),
			languageSettings = get(),
			remoteSettingsGetter = get(),
			repository = get()
		)
	}
