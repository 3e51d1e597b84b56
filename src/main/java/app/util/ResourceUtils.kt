package app.util

import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import kotlinx.coroutines.flow.StateFlow

/**
 * Data is returned only on SUCCESS. Loading and error states give null.
 */
fun <T> getDataOrNull(resource: StateFlow<Resource<T>>): T? = when (resource.value.status) {
    Status.LOADING, Status.ERROR -> null
    Status.SUCCESS -> resource.value.requireData()
}

/** The data the flow holds now, in any state (an error keeps the last data). */
fun <T> StateFlow<Resource<T>>.currentData(): T? = value.data

/** The object form that callers use: [getDataOrNull]. */
object ResourceUtils {
    fun <T> getData(resource: StateFlow<Resource<T>>): T? = getDataOrNull(resource)
}
