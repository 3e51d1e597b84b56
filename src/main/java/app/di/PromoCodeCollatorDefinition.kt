/*
 * Builds PromoCodeCollatorImpl from the API scope and the remote settings getter, both resolved
 * from the current Koin scope by parameter type.
 */
package app.di

import app.config.ApiSettings
import app.repository.impl.PromoCodeCollatorImpl
import org.koin.core.definition.Definition

internal val PromoCodeCollatorDefinition: Definition<PromoCodeCollatorImpl> = {

    PromoCodeCollatorImpl(
        apiScope = get(),
        remoteSettingsGetter = get()
    )
}
