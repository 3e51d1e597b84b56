package app.onesignal

import org.json.JSONArray

/**
 * Holds the notification ids and in-app message ids of an outcome source.
 */
class OutcomeSourceBody() {
    /**
     * Both arrays are non-null and start empty, so toString always prints an array.
     */
    var notificationIds: JSONArray = JSONArray()

    var inAppMessagesIds: JSONArray = JSONArray()

    override fun toString(): String {
        return "OSOutcomeSourceBody{" +
                "notificationIds=" + notificationIds +
                ", inAppMessagesIds=" + inAppMessagesIds +
                '}'
    }

}
