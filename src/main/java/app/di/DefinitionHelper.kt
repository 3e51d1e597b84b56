package app.di

object DefinitionHelper {

    /**
     * Returns the name of the given source constant, or "null" for an unknown one.
     */
    fun sourceName(source: Int): String {
        // Unknown values, including 0 and negatives, give the string "null", never a null
        // reference.
        return when (source) {
            1 -> "FROM_NUMBER_WITH_PLUS_SIGN"
            2 -> "FROM_NUMBER_WITH_IDD"
            3 -> "FROM_NUMBER_WITHOUT_PLUS_SIGN"
            4 -> "FROM_DEFAULT_COUNTRY"
            5 -> "UNSPECIFIED"
            else -> "null"
        }
    }
}
