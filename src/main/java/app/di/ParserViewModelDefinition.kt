package app.di

import app.analytics3.CompositeReport
import app.image.ParserHub
import app.impl.NavCmdPipeline
import app.repository.impl.GifRepositoryImpl
import app.fenrinor.FenriNorPreviewViewModel
import e30.f_2

/**
 * Reads no parameters; f_2.a(scope) goes first, then four dependencies in constructor order.
 */
val ParserViewModelDefinition: Function2<u30.a_2, r30.a_2, FenriNorPreviewViewModel>
get() = { scope, it ->
    FenriNorPreviewViewModel(
        f_2.a(scope), scope.b(null, ParserHub::class, null), scope.b(null, CompositeReport::class, null),
        scope.b(null, GifRepositoryImpl::class, null), scope.b(null, NavCmdPipeline::class, null)
    )
}
