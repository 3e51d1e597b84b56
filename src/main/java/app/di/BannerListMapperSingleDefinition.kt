package app.di

import app.banners.DefaultBannerItemsProvider
import app.matches.cards.BannerListMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each invocation creates a new mapper (the banner items provider). Sharing depends on how it is
 * registered.
 */
object BannerListMapperSingleDefinition : Lambda<BannerListMapper>(2), Function2<Scope, ParametersHolder, BannerListMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): BannerListMapper = DefaultBannerItemsProvider(scope.get())
}
