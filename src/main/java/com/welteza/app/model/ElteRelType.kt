package com.welteza.app.model

/**
 * Has one value for each ElteRel subclass, matched by name.
 */
enum class ElteRelType {
    FULL, NEW_FULL
}
