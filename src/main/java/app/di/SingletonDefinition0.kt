package app.di

import app.webview.menu.ContextMenuItemConverter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SingletonDefinition0 : Function2<Scope, ParametersHolder, ContextMenuItemConverter> {
  override operator fun invoke(`$this$single`: Scope, it: ParametersHolder): ContextMenuItemConverter {
    // The parameters are ignored. The converter takes only what e30.f_2.b returns for this scope.
    return ContextMenuItemConverter(e30.f_2.b(`$this$single`))
  }
}
