/*
 * Koin definition that builds ContactTypeSourceImpl from Koin's Android Application.
 * androidApplication() throws if Koin has no Android context.
 */
package app.di

import contacts.ContactTypeSourceImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

object ContactTypeSourceDefinition: Function2<Scope, ParametersHolder, ContactTypeSourceImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ContactTypeSourceImpl {
        return ContactTypeSourceImpl(p1.androidApplication())
    }
}
