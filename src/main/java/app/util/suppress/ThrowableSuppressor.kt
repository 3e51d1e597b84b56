/*
 * Records a suppressed exception through reflection. The nested object looks up Throwable's public
 * addSuppressed(Throwable) once, on its first access, and addSuppressed invokes it when found. If
 * the lookup finds nothing, the method field is null and every call does nothing.
 */
package app.util.suppress

import java.lang.reflect.Method

open class ThrowableSuppressor {
    object SuppressMethodHolder {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            // getMethods returns only public methods, inherited ones included.
            val methods = Throwable::class.java.methods
            var method: Method? = null

            for (current in methods) {
                if (current.name == "addSuppressed") {
                    val paramTypes = current.parameterTypes
                    // Checking for exactly one Throwable parameter picks that overload and no
                    // other.
                    if (paramTypes.size == 1 && paramTypes[0] == Throwable::class.java) {
                        method = current
                        break
                    }
                }
            }

            addSuppressedMethod = method

            // Scans for getSuppressed; the result is not used.
            for (current in methods) {
                if (current.name == "getSuppressed") break
            }
        }
    }

    /**
     * cause receives the call and exception is recorded on it, so addSuppressed(a, b) makes b
     * appear among a's suppressed exceptions.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Errors raised by addSuppressed itself, such as when both arguments are the same
        // throwable, reach the caller wrapped in InvocationTargetException.
        SuppressMethodHolder.addSuppressedMethod?.invoke(cause, exception)
    }
}
