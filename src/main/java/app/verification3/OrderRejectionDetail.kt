package app.verification3

/** Where an identification order's rejection came from (source of a bind-result error). */
enum class OrderRejectionDetail(val value: String) {
    OTHER("other");

    companion object {
        fun fromValue(value: String?): OrderRejectionDetail? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
