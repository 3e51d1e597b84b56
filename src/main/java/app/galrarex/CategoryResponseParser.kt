package app.galrarex

import app.mapper.CategoryMapper
import app.util.toInteger
import com.google.gson.Gson
import com.welteza.app.model.CategoryInfo
import com.welteza.app.model.CategoryInfoListResponse
import com.welteza.app.model.CategoryTag
import com.welteza.app.model.CategoryTagsResponse

class CategoryResponseParser : CategoryMapper {
    /**
     * Unparsable JSON, a thrown exception or a null result all give an empty list.
     */
    override fun categoryTags(jsonString: String): List<CategoryTag> {
        val categoryTagsResponse = try {
            Gson().b(CategoryTagsResponse::class.java, jsonString) as CategoryTagsResponse?
        } catch (e: Throwable) {
            return emptyList()
        } ?: return emptyList()

        return categoryTagsResponse.list?.mapNotNull { tagResponse ->
            toInteger(tagResponse.sportId)?.let { sportId ->
                CategoryTag(
                    tagResponse.name,
                    sportId,
                    tagResponse.categoryIdList ?: hashSetOf()
                )
            }
        } ?: emptyList()
    }

    override fun categoryInfos(jsonString: String): Set<CategoryInfo> {
        val categoryInfoListResponse = try {
            Gson().b(CategoryInfoListResponse::class.java, jsonString) as CategoryInfoListResponse?
        } catch (e: Throwable) {
            return emptySet()
        } ?: return emptySet()

        // LinkedHashSet keeps response order and drops duplicate infos. Entries with a non-integer
        // id are skipped.
        return categoryInfoListResponse.list?.mapNotNullTo(LinkedHashSet()) { categoryInfoResponse ->
            toInteger(categoryInfoResponse.id)?.let { id ->
                CategoryInfo(id, categoryInfoResponse.description)
            }
        } ?: emptySet()
    }
}
