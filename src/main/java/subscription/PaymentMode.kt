package subscription

/** The topic of a subscription (what the user is told about). */
enum class PaymentMode { INFO, PROMOTIONS, ALL_CHANNEL }
