package app.di

import app.webview.menu.ContextMenuItemConverter

object SingletonDefinition0 : Function2<u30.a_2, r30.a_2, ContextMenuItemConverter> {
  override operator fun invoke(`$this$single`: u30.a_2, it: r30.a_2): ContextMenuItemConverter {
    // The parameters are ignored. The converter takes only what e30.f_2.b returns for this scope.
    return ContextMenuItemConverter(e30.f_2.b(`$this$single`))
  }
}
