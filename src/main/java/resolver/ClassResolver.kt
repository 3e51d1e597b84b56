package resolver

import kotlin.reflect.KClass

/** Turns a Kotlin class reference into its Java class. */
object ClassResolver {
    fun resolve(kClass: KClass<*>): Class<*> = kClass.java
}
