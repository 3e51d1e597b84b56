/*
 * Contract for objects that expose a nullable title and a non-null integer count.
 */
package api3

interface Labeled {
    val title: String?
    val count: Int
}
