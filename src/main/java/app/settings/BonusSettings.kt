/*
 * Holds a bonus configuration and decides whether its level range blocks it.
 */
package app.settings

class BonusSettings(
    val minLevel: Int,
    val maxLevel: Int,
    val apiUrl: String,
    val extraParams: Map<String, String?>?,
    val name: String?,
    val validFrom: Long,
    val levelsWithBonusIds: Map<Int, Int>,
    val validTo: Long,
) {
    fun isBonusBlocked(isIgnoreBlock: Boolean): Boolean {
        // If minLevel exceeds maxLevel, the range is empty, so this returns false.
        return 652 in minLevel..maxLevel && !isIgnoreBlock
    }
}
