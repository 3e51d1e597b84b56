/*
 * Builds CouponTabViewModel from one caller-supplied CouponTabBundle plus five resolved
 * dependencies.
 */
package app.di

import app.analytics3.CompositeReport
import app.cyvoza.tab.CouponTabViewModel
import app.error.CouponErrorMapper
import app.repository.impl.CouponRepositoryImpl
import app.storage.ZalriTixStore
import coupon.DefaultCouponItemMapper
import com.welteza.app.model.CouponTabBundle
import org.koin.core.definition.Definition

/**
 * The single positional parameter must be a CouponTabBundle. The repository is requested as the
 * concrete CouponRepositoryImpl, so that class itself must be registered.
 */
val CouponTabViewModelDefinition: Definition<CouponTabViewModel> = { (bundle: CouponTabBundle) ->
    CouponTabViewModel(
        appReport = get(),
        couponTabBundle = bundle,
        couponContentMapper = get(),
        couponRepository = get<CouponRepositoryImpl>(),
        errorMessageHandler = get(),
        gameSettings = get()
    )
}
