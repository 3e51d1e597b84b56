package app.di

import app.storage.PhoneRegistrationErrorStorageImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PhoneRegistrationErrorStorageImplDefinition : Function2<Scope, ParametersHolder, PhoneRegistrationErrorStorageImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): PhoneRegistrationErrorStorageImpl {
        return PhoneRegistrationErrorStorageImpl(scope.get())
    }
}
