// Stand-in for kotlin.jvm.internal.Lambda under its obfuscated name: the base of function classes with an arity.
package f10

abstract class q_2<R>(arity: Int) : kotlin.jvm.internal.Lambda<R>(arity)
