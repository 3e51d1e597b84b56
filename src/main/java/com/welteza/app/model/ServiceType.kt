/*
 * Enum of the two service types, GMS and HMS, with no further members.
 */
package com.welteza.app.model

enum class ServiceType {
    GMS, HMS
}
