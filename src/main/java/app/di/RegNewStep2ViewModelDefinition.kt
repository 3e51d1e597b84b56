/*
 * Builds RegNewStep2ViewModel for Koin from two caller-supplied parameters, the Android
 * application and five scope-resolved dependencies.
 */
package app.di

import com.welteza.app.model.RegNewStep2Bundle
import app.contract.AuthRetryPolicy
import app.error.NetworkErrorMapper
import app.impl.EventsImpl
import app.impl.NavCmdPipeline
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import quabebex.RegNewStep2ViewModel
import app.form.validation.ValidatedInput2 as RegFieldData
import app.repository.impl.AuthNewFlowRepositoryImpl

/**
 * Destructuring reads the parameters by position, so the caller must pass the prefilled field list
 * first and the RegNewStep2Bundle second, or the casts to these types fail.
 */
internal val RegNewStep2ViewModelDefinition: Scope.(ParametersHolder) -> RegNewStep2ViewModel =
    { (zalvovikPrefilledExtraData: List<RegFieldData>, regBundle: RegNewStep2Bundle) ->
        RegNewStep2ViewModel(
            application = androidApplication(),
            inputModels = zalvovikPrefilledExtraData,
            authErrorHandler = get(),
            // optional dependency, may be absent from the scope
            errorMessageHandler = get(),
            bundle = regBundle,
            eventsHolder = get(),
            navCmdPipeline = get(),
            repository = get(),
        )
    }
