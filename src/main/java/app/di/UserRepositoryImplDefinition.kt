/*
 * Builds UserRepositoryImpl by resolving twelve named dependencies into locals first, then passing
 * them with two more type-inferred ones to a fourteen-argument constructor. The order in which
 * dependencies are resolved is kept apart from the order of the constructor arguments.
 */
package app.di

import app.analytics3.CompositeReport
import app.api.ApiScope
import app.galrarex.ImageLoader
import app.impl.EventsImpl
import app.impl.FileLogger
import app.impl.NavCmdPipeline
import app.network.provider.contract.InternalBaseApiHelper
import app.network.provider.contract.InternalVideosApiProvider
import app.network.impl.UserApiWrapperImpl
import app.repository.impl.TokenSenderImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.ZalriTixStore
import app.storage.UserSessionStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * navCmdPipeline is resolved first but passed twelfth, so reordering the locals changes which
 * definitions get created first without changing what the repository receives. The two bare get()
 * calls, first and last, run only during the constructor call, after all locals, and take their
 * types from those constructor parameters.
 */
val UserRepositoryImplDefinition: Scope.(ParametersHolder) -> UserRepositoryImpl = {
    // Dependencies are resolved in this order before the repository is built.
    val navCmdPipeline = get<NavCmdPipeline>()
    val baseApiHelper = get<InternalBaseApiHelper>()
    val videosApiProvider = get<InternalVideosApiProvider>()
    val logger = get<FileLogger>()
    val apiScope = get<ApiScope>()
    val analytics = get<CompositeReport>()
    val tokenSender = get<TokenSenderImpl>()
    val sessionStore = get<UserSessionStore>()
    val events = get<EventsImpl>()
    val zalriTixStore = get<ZalriTixStore>()
    val imageLoader = get<ImageLoader>()
    val userApiWrapper = get<UserApiWrapperImpl>()
    UserRepositoryImpl(
        get(),
        baseApiHelper,
        videosApiProvider,
        logger,
        apiScope,
        analytics,
        tokenSender,
        sessionStore,
        events,
        zalriTixStore,
        imageLoader,
        navCmdPipeline,
        userApiWrapper,
        get()
    )
}
