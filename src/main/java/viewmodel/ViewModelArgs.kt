package viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import contract.Matcher2
import parameters.ParametersHolder
import reflect.ReflectedItem
import scope.Scope
import state.SavedState

class ViewModelArgs<T>(
    clazz: ReflectedItem,
    extrasProvider: (() -> ParametersHolder)?,
    viewModelStoreOwner: ViewModelStoreOwner,
    scope: Scope?
) {
    /**
     * Throws ClassCastException here if clazz is not a Matcher2; T is erased, so it goes
     * unchecked.
     */
    val viewModelClass: Matcher2<T> = clazz as Matcher2<T>
    /**
     * Always null here.
     */
    val savedState: SavedState? = null
    val argsProvider: (() -> Bundle)? = null
    val extrasProvider: (() -> ParametersHolder)? = extrasProvider
    val viewModelStoreOwner: ViewModelStoreOwner = viewModelStoreOwner
    val scope: Scope? = scope
}
