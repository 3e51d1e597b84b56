/*
 * Caches each login's local bonuses as a JSON list in its own file under filesDir. Reads fall back
 * to an empty list, and writes only happen after a compare-before-save step.
 */
package app.storage

import android.app.Application
import app.livechat2.LocalBonusStorage
import com.welteza.app.model.Bonus
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import java.io.File

class LocalBonusStorageImpl(
    private val application: Application,
) : LocalBonusStorage {

    override fun getLocalBonuses(login: String): List<Bonus.LocalBonus> {
        val key = "bonus_cache_$login"

        if (key.isBlank()) {
            return emptyList()
        }

        // A missing file, blank text, a JSON null or any decoding error all yield an empty list.
        val value = File(application.filesDir, key)
            .takeIf { it.exists() }
            ?.readText()
            ?.takeIf {
                it.isNotBlank()
            }
            ?: return emptyList()

        return try {
            Json.decodeFromString(
                ListSerializer(Bonus.LocalBonus.serializer()).nullable,
                value,
            ) ?: emptyList()
        } catch (t: Throwable) {
            t.printStackTrace()
            return emptyList()
        }
    }

    override fun saveLocalBonuses(
        login: String,
        localBonuses: ArrayList<Bonus.LocalBonus>,
    ) {
        val key = "bonus_cache_$login"

        // Reads the file again and skips the write when the stored list already equals the new
        // one.
        if (getLocalBonuses(login) == localBonuses) {
            return
        }

        if (key.isBlank()) {
            return
        }

        try {
            val value: String = Json.encodeToString(
                ListSerializer(Bonus.LocalBonus.serializer()),
                localBonuses,
            )

            File(application.filesDir, key).writeText(value)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun addLocalBonus(
        login: String,
        bonus: Bonus.LocalBonus,
    ) {
        // The new bonus is placed first, ahead of the stored ones; no duplicate check is made.
        val bonuses = ArrayList(
            listOf(bonus) + getLocalBonuses(login)
        )

        saveLocalBonuses(login, bonuses)
    }
}
