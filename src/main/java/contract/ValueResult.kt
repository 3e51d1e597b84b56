/*
 * Result subtype for a value type V; it adds no members.
 */
package contract

interface ValueResult<V> : Result<V>
