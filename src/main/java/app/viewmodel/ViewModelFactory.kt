/*
 * ViewModelProvider.Factory that runs the initializer whose clazz equals the requested class,
 * passing it the CreationExtras. The create overload without extras always throws.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactory(vararg val initializers: ViewModelInitializer<*>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var t: ViewModel? = null
        // Every initializer is checked, so when a class appears more than once the last match
        // wins.
        initializers.forEach {
            if (it.clazz == modelClass) {
                t = it.initializer(extras) as? ViewModel
            }
        }
        // No match, or a result that is not a ViewModel, throws IllegalArgumentException naming
        // the class.
        return requireNotNull(t) { "No initializer set for given class " + modelClass.name } as T
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                    "`CreationExtras` to be passed into `create` method."
        )
    }


}
