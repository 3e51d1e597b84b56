/*
 * Serves MessagePipeline by returning whatever the scope resolves for ErrorMessageDispatcher,
 * tying both types to one definition.
 */
package app.di

import app.contract.MessagePipeline
import app.impl.ErrorMessageDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val MessagePipelineDefinition: Scope.(ParametersHolder) -> MessagePipeline = {
    get<ErrorMessageDispatcher>()
}
