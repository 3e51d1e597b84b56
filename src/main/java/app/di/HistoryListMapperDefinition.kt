/*
 * Builds DefaultHistoryListMapper, using the NetworkErrorMapper registration, looked up by that
 * exact class, as its error message handler.
 */
package app.di

import app.error.NetworkErrorMapper
import history.items.DefaultHistoryListMapper
import org.koin.core.definition.Definition

internal val HistoryListMapperDefinition: Definition<DefaultHistoryListMapper> = {

    DefaultHistoryListMapper(
        errorMessageHandler = get<NetworkErrorMapper>()
    )
}
