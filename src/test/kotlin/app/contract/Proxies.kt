package app.contract

import java.lang.reflect.Proxy

/** A test double of interface T: every call answers what [answer] gives for the method's name. */
inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T
