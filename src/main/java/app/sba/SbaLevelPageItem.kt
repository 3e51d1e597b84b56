/*
 * Represents one level page in a flexible pager. Each item builds a BonusChestFragment that
 * carries its level number as the "level_number" argument. The level number also serves as the
 * page's id. Equality also compares the tab model, so two items for the same level are unequal if
 * their models differ, yet they share an id.
 */
package app.sba

import android.os.Bundle
import androidx.fragment.app.Fragment
import adapter.FlexiblePageItem
import bonuschest.ui.BonusChestFragment
import com.welteza.app.model.SbaLevelTabModel

internal class SbaLevelPageItem(
    val levelNumber: Int,
    val sbaLevelTabModel: SbaLevelTabModel
) : adapter.FlexiblePageItem() {
    /**
     * Ids are distinct only while level numbers are unique across pages.
     */
    private val itemId = levelNumber.toLong()

    /**
     * A new fragment is built on every call, so callers get a new instance each time.
     */
    override fun getFragment(): Fragment {
            val bundle = Bundle()
            bundle.putInt("level_number", levelNumber)
            val fragment = BonusChestFragment()
            fragment.arguments = bundle
            return fragment
        }

    override fun getItemId(): Long {
        return itemId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SbaLevelPageItem) return false

        if (levelNumber != other.levelNumber) return false
        if (sbaLevelTabModel != other.sbaLevelTabModel) return false

        return true
    }

    /**
     * This uses the usual 31-multiplier mix. For example, level 2 with a model hash of 5 gives 62
     * + 5 = 67.
     */
    override fun hashCode(): Int {
        var result = levelNumber
        result = 31 * result + sbaLevelTabModel.hashCode()
        return result
    }

    override fun toString(): String {
        return "SbaLevelPageItem(levelNumber=$levelNumber, sbaLevelTabModel=$sbaLevelTabModel)"
    }
}
