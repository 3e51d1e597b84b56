package app.di

import app.contract.ScreenSizer
import app.impl.PopupSizeProvider
import org.koin.core.definition.Definition

// Exposes the PopupSizeProvider instance as ScreenSizer.
internal val screenSizerDefinition: Definition<ScreenSizer> = {
    get<PopupSizeProvider>()
}
