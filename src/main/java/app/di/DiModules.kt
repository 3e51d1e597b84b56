/*
 * Declares a Koin module that registers six error mappers as singletons. Each is built on first
 * request, with its constructor arguments resolved by type from the container.
 */
package app.di

import app.error.CouponErrorMapper
import app.error.GenericErrorMapper
import app.error.LiveChatAttachmentErrorMapper
import app.error.NetworkErrorMapper
import app.error.SellStakeErrorMapper
import app.error.ServerErrorMapper
import org.koin.core.module.Module
import org.koin.dsl.module

object DiModules {
    val module: Module = module {
        single { GenericErrorMapper(get(), get()) }
        // NetworkErrorMapper asks for ServerErrorMapper explicitly, which in turn asks for
        // GenericErrorMapper, so resolving it builds that whole chain. Declaration order here does
        // not matter, because each single is created lazily.
        single { NetworkErrorMapper(get<ServerErrorMapper>(), get(), get(), application = get()) }
        single { ServerErrorMapper(get<GenericErrorMapper>(), get(), application = get()) }
        single { CouponErrorMapper(application = get(), delegate = get(), errorReport = get()) }
        single { SellStakeErrorMapper(get(), application = get(), errorReport = get()) }
        single { LiveChatAttachmentErrorMapper(get(), application = get(), errorReport = get()) }
    }
}
