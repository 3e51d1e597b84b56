/*
 * Hands out the ConfirmPhoneStorageImpl registration as SbaHintStore instead of creating a new
 * instance.
 */
package app.di

import app.livechat2.SbaHintStore
import app.storage.ConfirmPhoneStorageImpl
import org.koin.core.definition.Definition

val SbaHintStoreDefinition: Definition<SbaHintStore> = {
    get<ConfirmPhoneStorageImpl>()
}
