/*
 * Parses strings into category tags (a list) and category infos (a set).
 */
package app.mapper

import com.welteza.app.model.CategoryInfo
import com.welteza.app.model.CategoryTag

interface CategoryMapper {
    fun categoryTags(categoryTagsStr: String): List<CategoryTag>
    fun categoryInfos(categoryInfosStr: String): Set<CategoryInfo>
}
