/*
 * True only in guide mode while the guide is not yet completed.
 */
package app.balance

internal class StartGuideCondition {

    suspend operator fun invoke(
        isGuideMode: Boolean,
        isCompleted: Boolean,
    ): Boolean = !isCompleted && isGuideMode
}
