/*
 * Internal open subclass of SequenceLayer that adds no members.
 */
package util.sequence

internal open class SequenceHelpers : SequenceLayer()
