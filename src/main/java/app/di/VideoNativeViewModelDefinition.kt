/*
 * Koin definition for VideoNativeViewModel. It takes a VideoNativeBundle as the first call
 * parameter, resolves the remaining dependencies from the scope, and passes the same bundle as
 * parameters when it requests VideoStakesRepositoryImpl.
 */
package app.di

import app.analytics3.CompositeReport
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import app.repository.impl.CouponRepositoryImpl
import app.repository.impl.FavouriteMatchesRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.repository.impl.VideoStakesRepositoryImpl
import app.stake.ui.VideoNativeBundle
import app.stake.ui.VideoNativeViewModel

/**
 * Destructuring reads the first parameter as VideoNativeBundle, so a missing or differently typed
 * first parameter throws here.
 */
internal val VideoNativeViewModelDefinition: Scope.(ParametersHolder) -> VideoNativeViewModel = { (bundle: VideoNativeBundle) ->
    VideoNativeViewModel(
        appReport = get(),
        userRepository = get<UserRepositoryImpl>(),
        couponRepository = get(),
        favouriteMatchesRepository = get(),
        bundle = bundle,
        gameSettings = get(),
        videoStakesRepository = get<VideoStakesRepositoryImpl>(
            parameters = { parametersOf(bundle) }
        )
    )
}
