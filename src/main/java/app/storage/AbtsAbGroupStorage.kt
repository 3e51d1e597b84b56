package app.storage

import android.content.SharedPreferences
import app.livechat2.CounterStorage
import app.util.putInt2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.random.Random

class AbtsAbGroupStorage(private val preferences: SharedPreferences): CounterStorage {

    // stored group, or a random one in 1..10 that is saved on first use
    private val abtsAbGroup = MutableStateFlow(
        preferences.getInt("abts_ab_group", -1).takeIf { it != -1 }
            ?: Random.nextInt(1, 11).also { preferences.putInt2("abts_ab_group", it) }
    )

    override fun setCount(value: Int) {
        // An unchanged value skips the preferences write.
        if (abtsAbGroup.value == value) return
        // Only a stored group in 1..10 may be replaced, and only by a value in 1..10.
        if (getCount() !in 1..10 || value !in 1..10) return
        abtsAbGroup.value = value
        preferences.putInt2("abts_ab_group", value)
    }

    fun getAbtsAbGroup(): StateFlow<Int> = abtsAbGroup

    override fun getCount(): Int {
        return abtsAbGroup.value
    }
}
