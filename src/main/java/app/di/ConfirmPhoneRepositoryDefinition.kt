package app.di

import app.network.impl.AdditionalApiProvider
import app.repository.impl.ConfirmPhoneRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * ConfirmPhoneRepositoryImpl is built on the AdditionalApiProvider from scope.get; parameters are
 * unused.
 */
val ConfirmPhoneRepositoryDefinition: Function2<Scope, ParametersHolder, ConfirmPhoneRepositoryImpl>
get() = { scope, it ->
    ConfirmPhoneRepositoryImpl(scope.get(AdditionalApiProvider::class))
}
