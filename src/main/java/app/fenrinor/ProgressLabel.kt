/*
 * Pairs a progress percentage with the text shown for it.
 */
package app.fenrinor

internal class ProgressLabel(val percent: Int, val progressText: String)
