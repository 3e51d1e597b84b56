/*
 * Empty open class with no members, extended by SequenceLayer.
 */
package util.sequence

open class SequenceBase
