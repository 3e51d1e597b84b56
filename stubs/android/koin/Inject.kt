// Stand-in for koin-android's ComponentCallbacks.inject under the package of the project's copy of
// Koin's components: hands on to org.koin.android.ext.android.inject.
package koin

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.inject as koinInject

inline fun <reified T : Any> ComponentCallbacks.inject(
    qualifier: Qualifier? = null,
    mode: LazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED,
    noinline parameters: ParametersDefinition? = null,
): Lazy<T> = koinInject(qualifier, mode, parameters)
