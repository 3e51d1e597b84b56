package app.di

import app.analytics3.CompositeReport
import app.image.ParserHub
import app.impl.NavCmdPipeline
import app.repository.impl.GifRepositoryImpl
import app.fenrinor.FenriNorPreviewViewModel
import e30.f_2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Reads no parameters; f_2.a(scope) goes first, then four dependencies in constructor order.
 */
val ParserViewModelDefinition: Function2<Scope, ParametersHolder, FenriNorPreviewViewModel>
get() = { scope, it ->
    FenriNorPreviewViewModel(
        f_2.a(scope), scope.get(ParserHub::class), scope.get(CompositeReport::class),
        scope.get(GifRepositoryImpl::class), scope.get(NavCmdPipeline::class)
    )
}
