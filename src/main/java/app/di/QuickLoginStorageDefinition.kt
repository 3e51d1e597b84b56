/*
 * Supplies QuickLoginStorageImpl built on the Android application, so Koin must have been given an
 * Android context at start-up.
 */
package app.di

import app.storage.QuickLoginStorageImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

internal val QuickLoginStorageDefinition: Definition<QuickLoginStorageImpl> = {

    QuickLoginStorageImpl(
        application = androidApplication()
    )
}
