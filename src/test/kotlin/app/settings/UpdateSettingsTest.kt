/*
 * Checks how store update settings rank the app's own version code against minimal, recommended
 * and latest thresholds. It also checks how UpdateDescriptionParser builds settings for each store
 * type from a JSON config, honouring each block's since_version.
 */
package app.settings

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.config.JsonMapSource
import app.config2.UpdateDescriptionParser
import com.welteza.app.model.UpdateDescription
import com.welteza.app.model.VersionInfo
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class UpdateSettingsTest {

    /**
     * Only the three version thresholds vary. The rest is fixed: the Play Market store type with
     * no package or post links.
     */
    private fun store(minimal: Int, recommended: Int, latest: Int) = UpdateSettings.StoreSettings(
        storeType = UpdateSettings.StoreType.PLAY_MARKET,
        packageName = null,
        postUrl = null,
        postsUrl = null,
        description = UpdateDescription.default,
        latestAppVersionCode = latest,
        latestAppVersionName = "next",
        minimalAppVersionCode = minimal,
        recommendedAppVersionCode = recommended,
    )

    @Test
    fun theAppsCodeAgainstTheThresholdsTellsHowUrgentTheUpdateIs() {
        val code = UpdateSettings.APP_VERSION_CODE
        // With code C, a minimal above C forces the update.
        assertEquals(VersionInfo.FORCE_UPDATE, store(code + 1, code + 1, code + 1).versionInfo)
        // With minimal at C and recommended at C + 1, the update is recommended. Equality with
        // minimal does not force it.
        assertEquals(VersionInfo.RECOMMENDED_UPDATE, store(code, code + 1, code + 1).versionInfo)
        // With recommended at C and only latest above it, the user may update.
        assertEquals(VersionInfo.MAY_UPDATE, store(code, code, code + 1).versionInfo)
        // With latest equal to C, even a minimal below C ranks as LATEST.
        assertEquals(VersionInfo.LATEST, store(code - 1, code, code).versionInfo)
        // A config without version settings never asks for an update.
        assertEquals(VersionInfo.LATEST, UpdateSettings.ApkSettings.DEFAULT.versionInfo)
    }

    @Test
    fun aStoresVersionSettingsApplyFromItsSinceVersionOn() {
        // The PM block applies from version 600 and the GS block from 700. There is no block for
        // APP_GALLERY.
        val config = JsonMapSource(
            JSONObject(
                """{
                  "VersionSettingsPM": {"since_version": 600, "latest_app_version_code": 700,
                    "minimal_app_version_code": 600, "recommended_app_version_code": 690,
                    "package_name": "store.app", "description": {"header": {"en": "What is new"}}},
                  "VersionSettingsGS": {"since_version": 700, "latest_app_version_code": 700,
                    "minimal_app_version_code": 600, "recommended_app_version_code": 690}
                }"""
            )
        )
        val default = UpdateSettings.ApkSettings.DEFAULT
        val playMarket = UpdateDescriptionParser.buildVersionSettings(UpdateSettings.StoreType.PLAY_MARKET, config, default)!!
        // RECOMMENDED here, together with GS giving null below, means APP_VERSION_CODE lies in
        // 600..689. It is at least minimal 600 and since 600, below recommended 690, and below
        // GS's since 700.
        assertEquals(VersionInfo.RECOMMENDED_UPDATE, playMarket.versionInfo)
        assertEquals("store.app", playMarket.packageName)
        // The nested "header" object becomes the content map keyed by language.
        assertEquals(mapOf("en" to "What is new"), playMarket.description.header.content)
        // Not yet for this app version, and nothing for a store the config leaves out.
        assertNull(UpdateDescriptionParser.buildVersionSettings(UpdateSettings.StoreType.GALAXY_STORE, config, default))
        // With no block for the store, the result is null rather than the default settings.
        assertNull(UpdateDescriptionParser.buildVersionSettings(UpdateSettings.StoreType.APP_GALLERY, config, default))
    }
}
