/*
 * Assembles a RecoveryNewStep2ViewModel from two caller parameters: a list at index 0, cast to
 * List<ValidatedInput2>, and a RecoveryNewStep2Bundle at index 1. It also takes the repository,
 * events, error mapper and Android application from the scope.
 */
package app.di

import app.form.validation.ValidatedInput2
import app.contract.AuthRetryPolicy
import app.error.NetworkErrorMapper
import app.impl.EventsImpl
import app.recovery2.RecoveryNewStep2ViewModel
import app.repository.impl.AuthNewFlowRepositoryImpl
import com.welteza.app.model.RecoveryNewStep2Bundle
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RecoveryViewModelDefinition : Function2<Scope, ParametersHolder, Any?> {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): RecoveryNewStep2ViewModel {
        val (list: List<Any?>) = p2
        // Unlike the login definition, the constructor takes the bundle first. AuthRetryPolicy may
        // be null here, because getOrNull returns null when no policy is defined.
        return RecoveryNewStep2ViewModel(p2.elementAt<RecoveryNewStep2Bundle>(1, RecoveryNewStep2Bundle::class), p1.get(AuthNewFlowRepositoryImpl::class, null, null), p1.androidApplication(), list as List<ValidatedInput2>, p1.get(EventsImpl::class, null, null), p1.getOrNull(AuthRetryPolicy::class, null, null), p1.get(NetworkErrorMapper::class, null, null))
    }
}
