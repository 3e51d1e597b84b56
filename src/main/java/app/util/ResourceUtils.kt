package app.util

import com.welteza.app.model.Resource
import com.welteza.app.model.Status

/**
 * Data is returned only on SUCCESS. Loading and error states give null.
 */
fun <T> getDataOrNull(resource: r10.s0_2<Resource<T>>): T? = when (resource.value.status) {
    Status.LOADING, Status.ERROR -> null
    Status.SUCCESS -> resource.value.requireData()
}

/** The data the flow holds now, in any state (an error keeps the last data). */
fun <T> r10.s0_2<Resource<T>>.currentData(): T? = value.data

/** The object form that callers use: [getDataOrNull]. */
object ResourceUtils {
    fun <T> getData(resource: r10.s0_2<Resource<T>>): T? = getDataOrNull(resource)
}
