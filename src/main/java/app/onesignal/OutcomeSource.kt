package app.onesignal

/**
 * Holds the direct and indirect body of an outcome source.
 */
class OutcomeSource(var directBody: OutcomeSourceBody?, var indirectBody: OutcomeSourceBody?) {
    /**
     * Either body may be null; it is then printed as "null".
     */
    override fun toString(): String {
        return "OSOutcomeSource{" +
                "directBody=" + directBody +
                ", indirectBody=" + indirectBody +
                '}'
    }
}
