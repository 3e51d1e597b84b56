/*
 * Builds LiveVideosViewModel without parameters. All four dependencies are inferred from its
 * constructor parameter types, so each must be registered under that type.
 */
package app.di

import mainnav.LiveVideosViewModel
import app.repository.impl.IdsRepositoryImpl
import org.koin.core.definition.Definition

val FavoritesViewModelDefinition: Definition<LiveVideosViewModel> = {
    LiveVideosViewModel(
        errorMessageHandler = get(),
        idsRepository = get(),
        liveVideosContentMapper = get(),
        liveVideosRepository = get()
    )
}
