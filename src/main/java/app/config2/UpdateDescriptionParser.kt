/*
 * Turns raw config maps into update-prompt settings for a given app store. buildVersionSettings
 * picks the store's config block and checks it against the running version code and the required
 * version fields. It then calls parseUpdateDescription for the prompt text, which uses parseParams
 * for the list, header and footer display options. Optional parts that are absent fall back to
 * UpdateDescription.Params.default or to the supplied ApkSettings values.
 */
package app.config2

import app.config.MapSource
import com.welteza.app.model.UpdateDescription
import app.settings.UpdateSettings
import app.settings.UpdateSettings.ApkSettings
import app.settings.UpdateSettings.StoreSettings
import app.settings.UpdateSettings.StoreType
import com.welteza.app.util.MapUtils

object UpdateDescriptionParser {

    /**
     * Returns null only when there is no description map. Any other missing piece becomes a
     * default params object, an empty map or null content.
     */
    fun parseUpdateDescription(map: Map<String, Any?>): UpdateDescription? {
        val blockMap = MapUtils.toMapOrNull(map["description"]) ?: return null
        val paramsBlockList = blockMap["params"]
        val list = MapUtils.toMapOrNull(MapUtils.toMapOrNull(paramsBlockList)?.get("list"))
        val listParams = parseParams(list) ?: UpdateDescription.Params.default
        // Maps each row type to its strings from description.list. Blank or non-string keys are
        // dropped, non-string items inside each list are ignored, and keys left with no strings
        // are omitted. A missing or non-map list block gives an empty map. For example, {a: [x,
        // 1], '': [y], b: [2]} gives {a: [x]}.
        val rowTypeToRefStrings = blockMap["list"]?.let { listBlock ->
            val refStrings = hashMapOf<String, List<String>>()
            if (listBlock is Map<*, *>) {
                for (entry in listBlock) {
                    val key = entry.key as? String
                    val stringsList = entry.value as? List<*>

                    if (key.isNullOrBlank()) continue

                    val strings = mutableListOf<String>()

                    stringsList?.forEach { string ->
                        if (string is String) {
                            strings.add(string)
                        }
                    }

                    if (strings.isNotEmpty()) {
                        refStrings[key] = strings
                    }
                }

                refStrings
            } else null
        } ?: emptyMap()
        val list1 = MapUtils.toMapOrNull(blockMap["params"])?.get("list")
        // When params.list.format is absent, fromServerKey receives null and decides the format
        // itself.
        val format = MapUtils.toMapOrNull(list1)?.get("format").let { format ->
            UpdateDescription.List.ListFormat.fromServerKey(MapUtils.toStringOrNull(format))
        }
        val list2 = UpdateDescription.List(
            params = listParams,
            format = format,
            content = rowTypeToRefStrings
        )

        val headerParams = parseParams(MapUtils.toMapOrNull(MapUtils.toMapOrNull(blockMap["params"])?.get("header"))) ?: UpdateDescription.Params.default
        val header = UpdateDescription.Header(
            params = headerParams,
            content = MapUtils.toStringMapOrNull(blockMap["header"])
        )

        val footerParams = parseParams(MapUtils.toMapOrNull(MapUtils.toMapOrNull(blockMap["params"])?.get("footer"))) ?: UpdateDescription.Params.default
        val footer = UpdateDescription.Footer(
            params = footerParams,
            content = MapUtils.toStringMapOrNull(blockMap["footer"]),
        )

        return UpdateDescription(
            list = list2,
            header = header,
            footer = footer
        )
    }

    /**
     * A null map returns null so each caller can substitute UpdateDescription.Params.default.
     * Otherwise each of the four fields is read from its string key through the matching
     * fromServerKey, which also receives null for an absent key.
     */
    fun parseParams(paramsMap: HashMap<String, Any?>?): UpdateDescription.Params? {
        return if (paramsMap == null) {
            null
        } else {
            UpdateDescription.Params(
                UpdateDescription.ShowIn.fromServerKey(MapUtils.toStringOrNull(paramsMap.get("show_in"))),
                UpdateDescription.Gravity.fromServerKey(MapUtils.toStringOrNull(paramsMap.get("gravity"))),
                UpdateDescription.Typeface.fromServerKey(MapUtils.toStringOrNull(paramsMap.get("typeface"))),
                UpdateDescription.TextType.fromServerKey(MapUtils.toStringOrNull(paramsMap.get("text_type")))
            )
        }
    }

    fun buildVersionSettings(
        store: StoreType,
        wrapper: MapSource,
        default: ApkSettings
    ): StoreSettings? {
        val appVersion = UpdateSettings.APP_VERSION_CODE

        // Each store reads its own top-level key from the wrapper.
        val key = when (store) {
            StoreType.GALAXY_STORE -> {
                "VersionSettingsGS"
            }
            StoreType.APP_GALLERY -> {
                "VersionSettingsAG"
            }
            StoreType.PLAY_MARKET -> {
                "VersionSettingsPM"
            }
        }
        val map = wrapper.getMap(key)
        // The block applies only from since_version onward. With APP_VERSION_CODE 120 and
        // since_version 130 the method returns null, as it also does when since_version is missing
        // or not an integer.
        val sinceVersion = MapUtils.toIntegerOrNull(map["since_version"]) ?: return null

        if (appVersion < sinceVersion) return null

        // All three version codes are required, and a missing one discards the whole block.
        val latestAppVersionCode =
            MapUtils.toIntegerOrNull(map["latest_app_version_code"]) ?: return null
        val minimalAppVersionCode =
            MapUtils.toIntegerOrNull(map["minimal_app_version_code"]) ?: return null
        val recommendedAppVersionCode =
            MapUtils.toIntegerOrNull(map["recommended_app_version_code"]) ?: return null

        // packageName and latestAppVersionName have no default and stay null when absent. The URLs
        // and the description fall back to the supplied ApkSettings.
        val packageName = MapUtils.toStringOrNull(map["package_name"])
        val postUrl = MapUtils.toStringMapOrNull(map["post_url"]) ?: default.postUrl
        val postsUrl = MapUtils.toStringMapOrNull(map["posts_url"]) ?: default.postsUrl

        val description = parseUpdateDescription(map) ?: default.description

        val latestAppVersionName = MapUtils.toStringOrNull(map["latest_app_version_name"])

        return StoreSettings(
            storeType = store,
            packageName = packageName,
            postUrl = postUrl,
            postsUrl = postsUrl,
            description = description,
            latestAppVersionCode = latestAppVersionCode,
            latestAppVersionName = latestAppVersionName,
            minimalAppVersionCode = minimalAppVersionCode,
            recommendedAppVersionCode = recommendedAppVersionCode,
        )
    }

}
