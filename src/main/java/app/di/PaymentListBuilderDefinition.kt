package app.di

import app.galrarex.PaymentListBuilder
import app.config.ApiSettings
import app.config.SettingsStore
import app.repository.UserRepository2
import app.repository.impl.UserRepositoryImpl

/** Single definition: builds a [PaymentListBuilder]. */
class PaymentListBuilderDefinition : f10.q_2<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        val scope = receiver as u30.a_2
        parameters as r30.a_2
        // User repository comes first and API settings second; ApiSettings is resolved under
        // SettingsStore, so that class must implement it.
        return PaymentListBuilder(scope.b(null, f10.a0_2.a(UserRepositoryImpl::class.java), null) as UserRepository2,
            scope.b(null, f10.a0_2.a(SettingsStore::class.java), null) as ApiSettings)
    }

    companion object {
        @JvmField
        val INSTANCE = PaymentListBuilderDefinition()
    }
}
