/*
 * Builds the promotions view model from a list handed in at lookup, plus the application and six
 * dependencies from Koin. Three of those dependencies are named by fully qualified class and three
 * are inferred from the constructor.
 */
package app.di

import app.form.validation.ValidatedInput2
import app.analytics3.CompositeReport
import app.banners.DefaultBannerItemsProvider
import app.error.NetworkErrorMapper
import app.impl.BannerFilter
import app.promo.PromotionsViewModel
import app.repository.CodeSender
import app.repository.impl.BannersRepositoryImpl
import app.repository.impl.PromoCodeSumResolver
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

/**
 * The list is read as the first lookup parameter, so callers must pass it first in parametersOf.
 * The cast to List<ValidatedInput2> checks only that the value is a List, because generic types
 * are erased. Its elements are not checked here and fail only where they are used.
 */
internal val promotionsViewModelDefinition: Definition<PromotionsViewModel> =
    { (chatStorageMigrationPack: List<CodeSender>) ->
        PromotionsViewModel(
            application = androidApplication(),
            inputModels = chatStorageMigrationPack as List<ValidatedInput2>,
            appReport = get(),
            bannersRepository = get<app.repository.impl.BannersRepositoryImpl>(),
            bannersSorting = get(),
            errorMessageHandler = get<NetworkErrorMapper>(),
            promoCodeApplierRepository = get<app.repository.impl.PromoCodeSumResolver>(),
            promotionsContentMapper = get<app.banners.DefaultBannerItemsProvider>(),
        )
    }
