// Stand-in for getViewModelFactory of older koin-android versions (not in 3.5): hands on to the real
// KoinViewModelFactory.
package org.koin.androidx.viewmodel.ext.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

fun getViewModelFactory(
    owner: ViewModelStoreOwner,
    clazz: KClass<out ViewModel>,
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null,
    scope: Scope,
): ViewModelProvider.Factory = KoinViewModelFactory(clazz, scope, qualifier, parameters)
