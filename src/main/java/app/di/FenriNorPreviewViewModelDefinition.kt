package app.di

import app.analytics3.CompositeReport
import app.image.ParserHub
import app.impl.NavCmdPipeline
import app.repository.impl.GifRepositoryImpl
import app.fenrinor.FenriNorPreviewViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

/**
 * Reads no parameters; scope.androidApplication() goes first, then four dependencies in constructor order.
 */
val FenriNorPreviewViewModelDefinition: Function2<Scope, ParametersHolder, FenriNorPreviewViewModel>
get() = { scope, it ->
    FenriNorPreviewViewModel(
        scope.androidApplication(), scope.get(ParserHub::class), scope.get(CompositeReport::class),
        scope.get(GifRepositoryImpl::class), scope.get(NavCmdPipeline::class)
    )
}
