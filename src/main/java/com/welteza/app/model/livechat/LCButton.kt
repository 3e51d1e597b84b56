/*
 * Models a serializable button with text, a value, an action and a type. Both nested enums map
 * wire strings back to constants through getBy.
 */
package com.welteza.app.model.livechat

import java.io.Serializable

data class LCButton(val text: String, val value: String, val action: Action, val type: Type) : Serializable {

    enum class Type(val stringValue: String) {
        MESSAGE("message"), URL("url"), PHONE("phone");

        companion object {
            /**
             * Linear scan with an exact, case-sensitive match. Null or unknown input yields null,
             * e.g. "url" gives URL but "URL" gives null.
             */
            fun getBy(stringValue: String?): Type? {
                if (stringValue == null) return null
                for (value in values()) {
                    if (value.stringValue == stringValue) return value
                }
                return null
            }
        }
    }

    enum class Action(val stringValue: String) {
        SEND_MESSAGE("send_message"), CALL("action_call"), OPEN_URL("open_url");

        companion object {
            /**
             * Same lookup as Type.getBy: "action_call" maps to CALL, and anything unmatched maps
             * to null.
             */
            fun getBy(stringValue: String?): Action? {
                if (stringValue == null) return null
                for (value in values()) {
                    if (value.stringValue == stringValue) return value
                }
                return null
            }
        }
    }
}
