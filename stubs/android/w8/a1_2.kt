// Stand-in for obfuscated names inside Google's measurement (analytics) SDK, which is not rebuilt:
// a1_2 is its flag supplier (c() = the flag's value) and c1_2.a its registry of flags, which the
// project's classes that R8 merged with a supplier read before answering.
package w8

interface a1_2 {
    fun c(): Any?
}

object c1_2 {
    @JvmField
    val a: List<a1_2> = emptyList()
}
