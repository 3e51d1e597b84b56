/*
 * Builds the sell-stake error mapper from the network error mapper, the error formatter and the
 * Android application.
 */
package app.di

import app.analytics.ErrorFormatter
import app.error.NetworkErrorMapper
import app.error.SellStakeErrorMapper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

/**
 * The arguments are positional, so they must stay in the constructor's order.
 */
internal val sellStakeErrorMapperDefinition: Definition<SellStakeErrorMapper> = {
    SellStakeErrorMapper(
        get<NetworkErrorMapper>(),
        get<ErrorFormatter>(),
        androidApplication()
    )
}
