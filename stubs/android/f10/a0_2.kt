// Stand-in for kotlin.jvm.internal.Reflection under its obfuscated name: a(Class) gives the KClass.
package f10

import kotlin.reflect.KClass

object a0_2 {
    @JvmStatic
    fun <T : Any> a(clazz: Class<T>): KClass<T> = clazz.kotlin
}
