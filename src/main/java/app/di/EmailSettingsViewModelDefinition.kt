package app.di

import app.email.EmailItemsProvider
import app.email.EmailItemsProviderImpl
import app.emailsettings.EmailSettingsViewModel
import app.repository.UserRepository2
import app.repository.impl.UserRepositoryImpl

/** View model definition: builds an [EmailSettingsViewModel]. */
class EmailSettingsViewModelDefinition : f10.q_2<EmailSettingsViewModel>(2), Function2<Any?, Any?, EmailSettingsViewModel> {

    override fun invoke(receiver: Any?, parameters: Any?): EmailSettingsViewModel {
        val scope = receiver as u30.a_2
        parameters as r30.a_2
        // Both dependencies are resolved by implementation class and cast to the interfaces the
        // constructor takes; a mismatch throws ClassCastException at creation time.
        return EmailSettingsViewModel(scope.b(null, f10.a0_2.a(UserRepositoryImpl::class.java), null) as UserRepository2,
            scope.b(null, f10.a0_2.a(EmailItemsProviderImpl::class.java), null) as EmailItemsProvider)
    }

    companion object {
        @JvmField
        val INSTANCE = EmailSettingsViewModelDefinition()
    }
}
