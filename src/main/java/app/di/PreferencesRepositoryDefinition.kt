/*
 * Builds ConfirmPhoneStorageImpl from SharedPreferences, the Application and the user repository.
 * The repository is requested as the concrete UserRepositoryImpl, which must be registered under
 * that type.
 */
package app.di

import android.content.SharedPreferences
import app.repository.impl.UserRepositoryImpl
import app.storage.ConfirmPhoneStorageImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

val PreferencesRepositoryDefinition: Definition<ConfirmPhoneStorageImpl> = {
    ConfirmPhoneStorageImpl(
        preferences = get(),
        application = androidApplication(),
        userRepository = get<UserRepositoryImpl>()
    )
}
