/*
 * Holds, as read-only properties, what is needed to create a view model: its reflected class, an
 * optional Koin parameters provider, a store owner and an optional Koin scope.
 */
package viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import reflection.ReflectedItem

class ViewModelArgs<T>(
    clazz: ReflectedItem,
    extrasProvider: (() -> ParametersHolder)?,
    viewModelStoreOwner: ViewModelStoreOwner,
    scope: Scope?
) {
    val viewModelClass: ReflectedItem = clazz
    val savedState: Bundle? = null
    val argsProvider: (() -> Bundle)? = null
    val extrasProvider: (() -> ParametersHolder)? = extrasProvider
    val viewModelStoreOwner: ViewModelStoreOwner = viewModelStoreOwner
    /**
     * Null when the caller passes no Koin scope.
     */
    val scope: Scope? = scope
}
