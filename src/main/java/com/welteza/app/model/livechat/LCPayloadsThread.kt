/*
 * Holds one chat thread as its id, an active flag and its list of events. Each Event pairs a local
 * id and a server id with a creation timestamp string, the parsed LCMessageType and an optional
 * user. Both classes are serializable and define value equality by hand over every property, so
 * two threads compare equal only when their events match in the same order.
 */
package com.welteza.app.model.livechat

import java.io.Serializable

class LCPayloadsThread(
    val id: String,
    val active: Boolean,
    val events: List<Event>
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LCPayloadsThread

        if (id != other.id) return false
        if (active != other.active) return false
        if (events != other.events) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // The boolean is folded in as 1 or 0 to keep the hash consistent with equals.
        result = 31 * result + (if (active) 1 else 0)
        result = 31 * result + events.hashCode()
        return result
    }

    override fun toString(): String {
        return "LCPayloadsThread(id=$id, active=$active, events=$events)"
    }

    class Event(
        val localId: String,
        val serverId: String,
        val createdAt: String,
        val type: LCMessageType,
        val user: LCUser?
    ) : Serializable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Event

            if (localId != other.localId) return false
            if (serverId != other.serverId) return false
            if (createdAt != other.createdAt) return false
            // Delegates to the LCMessageType subtype's own equality, which compares content
            // fields.
            if (type != other.type) return false
            if (user != other.user) return false

            return true
        }

        override fun hashCode(): Int {
            var result = localId.hashCode()
            result = 31 * result + serverId.hashCode()
            result = 31 * result + createdAt.hashCode()
            result = 31 * result + type.hashCode()
            // A null user contributes 0 to the hash, while equals still tells a null user apart
            // from a non-null one.
            result = 31 * result + (user?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Event(localId=$localId, " +
                    "serverId=$serverId, " +
                    "createdAt=$createdAt, " +
                    "type=$type, " +
                    "user=$user)"
        }
    }
}
