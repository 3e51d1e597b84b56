/*
 * Describes a bonus chest level with drawable ids for its opened and closed images. The companion
 * looks up one of the predefined levels. For any other number it falls back to a new chest that
 * keeps the requested level number but uses the level 7 images. Equality and hash compare all
 * three fields by value, so a fallback chest equals another fallback made for the same number.
 */
package com.welteza.app.model

import androidx.annotation.DrawableRes
import com.welteza.app.bet.R
import java.io.Serializable

class SbaBonusChest(
    val levelNumber: Int,
    @DrawableRes val openedResId: Int,
    @DrawableRes val closedResId: Int
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SbaBonusChest) return false
        if (levelNumber != other.levelNumber) return false
        if (openedResId != other.openedResId) return false
        if (closedResId != other.closedResId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = levelNumber
        result = 31 * result + openedResId
        result = 31 * result + closedResId
        return result
    }

    override fun toString(): String {
        return "SbaBonusChest(levelNumber=$levelNumber, openedResId=$openedResId, closedResId=$closedResId)"
    }

    companion object {
        /**
         * getByLevelNumber(3) returns the shared array entry. getByLevelNumber(9) or 0 builds a
         * fresh chest with that level number and the level 7 drawables on every call.
         */
        fun getByLevelNumber(levelNumber: Int): SbaBonusChest = chests
            .find { it.levelNumber == levelNumber }
            ?: SbaBonusChest(
                levelNumber = levelNumber,
                openedResId = R.mipmap.sba_level_7_opened,
                closedResId = R.mipmap.sba_level_7_closed
            )

        /**
         * Holds levels 1 through 7 in order. find returns the first entry whose levelNumber
         * matches, so these numbers must stay distinct for lookup to be predictable.
         */
        private val chests = arrayOf(
            SbaBonusChest(
                levelNumber = 1,
                openedResId = R.mipmap.sba_level_1_opened,
                closedResId = R.mipmap.sba_level_1_closed
            ),
            SbaBonusChest(
                levelNumber = 2,
                openedResId = R.mipmap.sba_level_2_opened,
                closedResId = R.mipmap.sba_level_2_closed
            ),
            SbaBonusChest(
                levelNumber = 3,
                openedResId = R.mipmap.sba_level_3_opened,
                closedResId = R.mipmap.sba_level_3_closed
            ),
            SbaBonusChest(
                levelNumber = 4,
                openedResId = R.mipmap.sba_level_4_opened,
                closedResId = R.mipmap.sba_level_4_closed
            ),
            SbaBonusChest(
                levelNumber = 5,
                openedResId = R.mipmap.sba_level_5_opened,
                closedResId = R.mipmap.sba_level_5_closed
            ),
            SbaBonusChest(
                levelNumber = 6,
                openedResId = R.mipmap.sba_level_6_opened,
                closedResId = R.mipmap.sba_level_6_closed
            ),
            SbaBonusChest(
                levelNumber = 7,
                openedResId = R.mipmap.sba_level_7_opened,
                closedResId = R.mipmap.sba_level_7_closed
            )
        )
    }
}
