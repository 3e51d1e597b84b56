package app.fenrinor

import android.app.Application
import app.analytics3.CompositeReport
import app.image.ParserHub
import app.impl.NavCmdPipeline
import app.repository.impl.GifRepositoryImpl
import app.uicore.BaseViewModel

/**
 * The share-bet preview's view model that ParserViewModelDefinition builds. No screen asks for it
 * by this name (the share dialog's own view model is FenriNorDialogViewModel), so it takes what its
 * definition hands in and holds nothing beyond the base view model.
 */
class FenriNorPreviewViewModel(
    application: Application,
    parserHub: ParserHub,
    analytics: CompositeReport,
    gifRepository: GifRepositoryImpl,
    navCmdPipeline: NavCmdPipeline,
) : BaseViewModel()
