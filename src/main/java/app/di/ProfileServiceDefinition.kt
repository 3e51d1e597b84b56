package app.di

import app.livechat2.PassportIdentStorage
import app.storage.ProfileManager
import org.koin.core.definition.Definition

/**
 * Exposes the ProfileManager registration as PassportIdentStorage; nothing new is constructed
 * here.
 */
val ProfileServiceDefinition: Definition<PassportIdentStorage> = {
    get<ProfileManager>()
}
