/*
 * The result of an operation: the failure's throwable, or a path string on success.
 */
package app.util

sealed class OpResult {
    data class Error(val throwable: Throwable) : OpResult()
    data class Success(val path: String) : OpResult()
}
