/*
 * Builds the bonus info mapper from the Android application and the language settings in Koin. The
 * application must have been given when Koin was started.
 */
package app.di

import app.bonus.info.BonusInfoMapper
import app.storage.LanguageStorageImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

internal val bonusInfoMapperDefinition: Definition<BonusInfoMapper> = {
    BonusInfoMapper(
        application = androidApplication(),
        languageSettings = get()
    )
}
