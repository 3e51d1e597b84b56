/*
 * Builds an AuthRetryHandler for Koin, handing it the NavCmdPipeline resolved from the same scope.
 */
package app.di

import app.impl.AuthRetryHandler
import app.impl.NavCmdPipeline
import org.koin.core.definition.Definition

internal val AuthRetryHandlerDefinition: Definition<AuthRetryHandler> = {

    AuthRetryHandler(
        navCmdPipeline = get(),
    )
}
