package app.verification3

/** A way to confirm identity: [value] is its id in remote settings and links, [identLevels] the levels it gives. */
enum class IdentMethod(val value: String, val identLevels: Set<IdentLevel>) {
    FAST("i_fast", setOf(IdentLevel.SIMPLE)),
    IXBERIX_SIMPLE("i_esia_simple", setOf(IdentLevel.SIMPLE)),
    IXBERIX_FULL("i_esia_full_form", setOf(IdentLevel.FULL)),
    PERSONALLITY_FULL("i_inface", setOf(IdentLevel.FULL)),
    PASSPORT_SIMPLE("i_smev_simple", setOf(IdentLevel.SIMPLE)),
    TINKOFF_FULL("i_tinkoff_full", setOf(IdentLevel.FULL));

    /** The methods on an outside service's page (Gosuslugi simple, Tinkoff) are WEB; the others NATIVE. */
    val cpsProvider: CpsProvider
        get() = when (this) {
            IXBERIX_SIMPLE, TINKOFF_FULL -> CpsProvider.WEB
            else -> CpsProvider.NATIVE
        }

    companion object {
        /** The method with this id, case ignored; null for a missing or unknown one. */
        fun fromValue(value: String?): IdentMethod? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
