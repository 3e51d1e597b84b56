package app.di

import deeplink.DeepLinkAnalyzer
import deeplink.DeepLinkRouterImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

object DeepLinkAnalyzerDefinition : Function2<Scope, ParametersHolder, DeepLinkAnalyzer> {
  override operator fun invoke(`$this$single`: Scope, it: ParametersHolder): DeepLinkAnalyzer {
    // No parameters are read. Unlike the converter, this uses androidApplication(), not androidContext().
    return DeepLinkRouterImpl(`$this$single`.androidApplication())
  }
}
