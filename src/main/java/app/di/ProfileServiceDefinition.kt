package app.di

import app.livechat2.PassportIdentStorage
import app.storage.PassportIdentStorageImpl
import org.koin.core.definition.Definition

/**
 * Exposes the PassportIdentStorageImpl registration as PassportIdentStorage; nothing new is constructed
 * here.
 */
val ProfileServiceDefinition: Definition<PassportIdentStorage> = {
    get<PassportIdentStorageImpl>()
}
