package app.mapper

import java.util.LinkedHashMap

interface LinkedMapMapper{
    /**
     * LinkedHashMap keeps insertion order; values may be null.
     */
    fun mapLinked(
        keys: List<String>,
        values: List<String>
    ): LinkedHashMap<String, String?>
}
