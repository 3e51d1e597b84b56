/*
 * Koin definition that builds an EmailSettingsViewModel from two scope lookups. The user
 * repository implementation goes in as UserRepository2 and the email items provider implementation
 * as EmailItemsProvider. No parameters are read, so it resolves without any being passed.
 */
package app.di

import app.email.EmailItemsProvider
import app.email.EmailItemsProviderImpl
import app.emailsettings.EmailSettingsViewModel
import app.repository.UserRepository2
import app.repository.impl.UserRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

/** View model definition: builds an [EmailSettingsViewModel]. */
class EmailSettingsViewModelDefinition : Lambda<EmailSettingsViewModel>(2), Function2<Any?, Any?, EmailSettingsViewModel> {

    override fun invoke(receiver: Any?, parameters: Any?): EmailSettingsViewModel {
        val scope = receiver as Scope
        parameters as ParametersHolder
        return EmailSettingsViewModel(scope.get(UserRepositoryImpl::class) as UserRepository2,
            scope.get(EmailItemsProviderImpl::class) as EmailItemsProvider)
    }

    companion object {
        @JvmField
        val INSTANCE = EmailSettingsViewModelDefinition()
    }
}
