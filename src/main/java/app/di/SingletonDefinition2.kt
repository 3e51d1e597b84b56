package app.di

import deeplink.DeepLinkAnalyzer
import deeplink.DeepLinkRouterImpl

object SingletonDefinition2 : Function2<u30.a_2, r30.a_2, DeepLinkAnalyzer> {
  override operator fun invoke(`$this$single`: u30.a_2, it: r30.a_2): DeepLinkAnalyzer {
    // No parameters are read. Unlike the converter, this uses e30.f_2.a, not .b.
    return DeepLinkRouterImpl(e30.f_2.a(`$this$single`))
  }
}
