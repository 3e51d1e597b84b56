package app.di

import app.email.EmailItemsProviderImpl

/**
 * EmailItemsProviderImpl needs nothing; scope and parameters are unused.
 */
val EmptyEmailSingleDefinition: Function2<u30.a_2, r30.a_2, EmailItemsProviderImpl>
get() = { scope, it ->
    EmailItemsProviderImpl()
}
