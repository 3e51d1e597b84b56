/*
 * Converts a TechInfo model into a flat list of adapter items.
 */
package techinfo

import adapter.FlexibleItem
import com.welteza.app.model.TechInfo

interface TechInfoMapper {

    fun toViewItems(techInfo: TechInfo): ArrayList<FlexibleItem>

}
