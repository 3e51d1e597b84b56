/*
 * Builds ShareTechInfoExecutor for Koin, resolving its logger, navigation pipeline and tech-info
 * repository from the scope by constructor parameter type.
 */
package app.di

import com.welteza.app.model.ShareTechInfoExecutor
import app.impl.FileLogger
import app.impl.NavCmdPipeline
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.TechInfoRepositoryImpl

internal val ShareTechInfoExecutorDefinition: Scope.(ParametersHolder) -> ShareTechInfoExecutor = {
    ShareTechInfoExecutor(
        logger = get(),
        navCmdPipeline = get(),
        techInfoRepository = get()
    )
}
