package app.di

import app.network.impl.AdditionalApiProvider
import app.repository.impl.ConfirmPhoneRepositoryImpl

/**
 * ConfirmPhoneRepositoryImpl is built on the AdditionalApiProvider from scope.b; parameters are
 * unused.
 */
val ProviderHolderSingleDefinition: Function2<u30.a_2, r30.a_2, ConfirmPhoneRepositoryImpl>
get() = { scope, it ->
    ConfirmPhoneRepositoryImpl(scope.b(null, AdditionalApiProvider::class, null))
}
