/*
 * Turns JSON strings into category tags and category infos with Gson. Any parse failure or a null
 * parse result gives an empty collection, not an exception. Both methods drop entries whose id
 * toInteger turns into null and keep the rest in source order.
 */
package app.galrarex

import app.mapper.CategoryMapper
import app.util.toInteger
import com.google.gson.Gson
import com.welteza.app.model.CategoryInfo
import com.welteza.app.model.CategoryInfoListResponse
import com.welteza.app.model.CategoryTag
import com.welteza.app.model.CategoryTagsResponse

class CategoryResponseParser : CategoryMapper {
    override fun categoryTags(jsonString: String): List<CategoryTag> {
        val categoryTagsResponse = try {
            // The cast to a nullable type lets a null result from Gson, such as for empty input,
            // fall through to the elvis return below.
            Gson().fromJson(jsonString, CategoryTagsResponse::class.java) as CategoryTagsResponse?
        } catch (e: Throwable) {
            return emptyList()
        } ?: return emptyList()

        return categoryTagsResponse.list?.mapNotNull { tagResponse ->
            tagResponse.sportId.toInteger()?.let { sportId ->
                CategoryTag(
                    tagResponse.name,
                    sportId,
                    tagResponse.getCategoryIdList() ?: hashSetOf()
                )
            }
        } ?: emptyList()
    }

    override fun categoryInfos(jsonString: String): Set<CategoryInfo> {
        val categoryInfoListResponse = try {
            Gson().fromJson(jsonString, CategoryInfoListResponse::class.java) as CategoryInfoListResponse?
        } catch (e: Throwable) {
            return emptySet()
        } ?: return emptySet()

        // The LinkedHashSet keeps first-seen order, and an info equal to an earlier one is kept
        // only once.
        return categoryInfoListResponse.list?.mapNotNullTo(LinkedHashSet()) { categoryInfoResponse ->
            categoryInfoResponse.id.toInteger()?.let { id ->
                CategoryInfo(id, categoryInfoResponse.description)
            }
        } ?: emptySet()
    }
}
