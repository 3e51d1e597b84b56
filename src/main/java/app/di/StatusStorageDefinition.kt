package app.di

import app.livechat2.StatusStorage
import app.storage.BetaTestStorage
import org.koin.core.definition.Definition

// Exposes the BetaTestStorage instance as StatusStorage.
internal val statusStorageDefinition: Definition<StatusStorage> = {
    get<BetaTestStorage>()
}
