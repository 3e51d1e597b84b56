/*
 * Open subclass of SequenceBase that adds nothing; SequenceHelpers extends it.
 */
package util.sequence

open class SequenceLayer : SequenceBase()
