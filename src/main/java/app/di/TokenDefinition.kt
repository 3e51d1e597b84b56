package app.di

import app.livechat2.LanguageStorage
import app.storage.LanguageStorageImpl
import org.koin.core.definition.Definition

// Exposes the LanguageStorageImpl instance as LanguageStorage.
internal val languageStorageDefinition: Definition<LanguageStorage> = {
    get<LanguageStorageImpl>()
}
