package app.di

import deeplink.DeepLinkAnalyzer
import deeplink.DeepLinkRouterImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SingletonDefinition2 : Function2<Scope, ParametersHolder, DeepLinkAnalyzer> {
  override operator fun invoke(`$this$single`: Scope, it: ParametersHolder): DeepLinkAnalyzer {
    // No parameters are read. Unlike the converter, this uses e30.f_2.a, not .b.
    return DeepLinkRouterImpl(e30.f_2.a(`$this$single`))
  }
}
