/*
 * Builds a CouponErrorMapper from the NetworkErrorMapper, the ErrorFormatter and the Android
 * application, in that positional order; parameters are unused.
 */
package app.di

import app.analytics.ErrorFormatter
import app.error.CouponErrorMapper
import app.error.NetworkErrorMapper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CouponErrorMapperDefinition: Scope.(ParametersHolder) -> CouponErrorMapper = {
    CouponErrorMapper(get<NetworkErrorMapper>(), get<ErrorFormatter>(), androidApplication())
}
