/*
 * A function that ignores its nullable string and returns a new Any.
 */
package app.sba2

class ReturnNewObject : Function1<String?, Any?> {
    override fun invoke(p1: String?): Any = Any()
}
