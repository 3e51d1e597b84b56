package app.di

import app.webview.menu.ContextMenuItemConverter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext

object ContextMenuItemConverterDefinition : Function2<Scope, ParametersHolder, ContextMenuItemConverter> {
  override operator fun invoke(`$this$single`: Scope, it: ParametersHolder): ContextMenuItemConverter {
    // The parameters are ignored. The converter takes only what androidContext() returns for this scope.
    return ContextMenuItemConverter(`$this$single`.androidContext())
  }
}
