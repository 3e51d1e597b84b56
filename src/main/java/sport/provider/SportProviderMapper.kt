package sport.provider

import app.match2.Provider

/**
 * Maps internal sport provider IDs to providers.
 */
object SportProviderMapper {

    /**
     * Converts internal provider ID to a provider.
     * Unknown IDs get the name UNKNOWN.
     *
     * @param providerId Internal provider ID
     * @return Provider with the given ID and its name
     */
    @JvmStatic
    fun toProvider(providerId: Int): Provider {
        // Only IDs 0 to 16 have names; negative or larger IDs give UNKNOWN.
        val name = when (providerId) {
            0 -> "BETRADAR"
            1 -> "UNAS"
            2 -> "PERFORM"
            3 -> "IMG"
            4 -> "OKKO"
            5 -> "SPORTBOOM"
            6 -> "SPORTLEVEL"
            7 -> "RPLUMA"
            8 -> "BETCONSTRUCT"
            9 -> "SPORTBOOMSPECIAL"
            10 -> "FIFA1X"
            11 -> "OKKOORIG"
            12 -> "BETGENIUS"
            13 -> "IFRAME"
            14 -> "DIGITAIN"
            15 -> "ESL"
            16 -> "IGAMEMEDIA"
            else -> "UNKNOWN"
        }
        // The given ID is kept even for UNKNOWN, so 42 gives Provider(42, "UNKNOWN").
        return Provider(providerId, name)
    }
}
