/*
 * Private singleton predicate that returns true only for null values.
 */
package util.sequence

private object NullPredicate : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = value == null
}
