/*
 * Models the kinds of live chat message content as a closed set of serializable value types, and
 * parses JSON payloads into them. The companion's createFromString reads the "type" field and
 * builds a plain text Message, a Document for files, or a RichMessage of titled cards with
 * buttons. Unknown or missing types yield null, and createFromString never produces Queue or
 * ChatTransferredMessage. Each subtype overrides equals, hashCode and toString by hand over all of
 * its properties, so instances with equal fields compare and hash alike.
 */
package com.welteza.app.model.livechat

import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable

sealed class LCMessageType : Serializable {

    /**
     * Plain text content, whose equality and hash depend on the text alone.
     */
    class Message(val text: String) : LCMessageType() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing runtime classes rather than using an is-check keeps a Message from ever
            // equaling another subtype or a subclass.
            if (javaClass != other?.javaClass) return false

            other as Message

            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            return text.hashCode()
        }

        override fun toString(): String {
            return "Message(text=$text)"
        }
    }

    /**
     * A file attachment whose width and height are always set, with fallback dimensions used when
     * the payload gives no positive size.
     */
    class Document(
        val url: String,
        val name: String,
        val width: Int,
        val height: Int,
        val mimeType: String,
        val fileType: LCFileType
    ) : LCMessageType() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Document

            if (url != other.url) return false
            if (name != other.name) return false
            if (width != other.width) return false
            if (height != other.height) return false
            if (mimeType != other.mimeType) return false
            if (fileType != other.fileType) return false

            return true
        }

        /**
         * Folds every field that equals compares, using the usual 31 multiplier, so equal
         * documents get equal hashes.
         */
        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + width
            result = 31 * result + height
            result = 31 * result + mimeType.hashCode()
            result = 31 * result + fileType.hashCode()
            return result
        }

        override fun toString(): String {
            return "Document(" +
                    "url=$url, " +
                    "name=$name, " +
                    "width=$width, " +
                    "height=$height, " +
                    "mimeType=$mimeType, " +
                    "fileType=$fileType)"
        }
    }

    class RichMessage(val elements: List<Element>) : LCMessageType() {

        /**
         * Computed once at construction as the total number of buttons across all cards; for
         * example, cards with 2 and 3 buttons give 5.
         */
        val countButtons = elements.sumOf { it.buttons.size }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as RichMessage

            // List equality is element-wise and order-sensitive, so the same cards in a different
            // order are not equal.
            if (elements != other.elements) return false

            return true
        }

        override fun hashCode(): Int {
            return elements.hashCode()
        }

        override fun toString(): String {
            return "RichMessage(elements=$elements)"
        }
    }

    class Queue(
        val chatId: String,
        val threadId: String,
        val position: Int,
        val waitInSeconds: Int
    ) : LCMessageType() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Queue

            if (chatId != other.chatId) return false
            if (threadId != other.threadId) return false
            if (position != other.position) return false
            if (waitInSeconds != other.waitInSeconds) return false

            return true
        }

        override fun hashCode(): Int {
            var result = chatId.hashCode()
            result = 31 * result + threadId.hashCode()
            result = 31 * result + position
            result = 31 * result + waitInSeconds
            return result
        }

        override fun toString(): String {
            return "Queue(chatId=$chatId, threadId=$threadId, position=$position, waitInSeconds=$waitInSeconds)"
        }

        /**
         * True only when both position and wait are positive; a position of 0 or a wait of 0
         * returns false.
         */
        fun needShow(): Boolean {
            return position > 0 && waitInSeconds > 0
        }
    }

    /**
     * Content announcing a chat transfer, carrying the user it concerns.
     */
    class ChatTransferredMessage(val user: LCUser) : LCMessageType() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ChatTransferredMessage

            if (user != other.user) return false

            return true
        }

        override fun hashCode(): Int {
            return user.hashCode()
        }

        override fun toString(): String {
            return "ChatTransferredMessage(user=$user)"
        }
    }

    /** One card of a rich message: a title and its buttons. */
    data class Element(val title: String, val buttons: List<LCButton>) : Serializable

    companion object {
        /**
         * Returns null for a null object or for a type other than message, file or rich_message;
         * the type match ignores case, so "FILE" is treated like "file".
         */
        fun createFromString(json: JSONObject?): LCMessageType? {
            if (json == null) return null
            var result: LCMessageType? = null

            val type = json.optString("type")

            if (type.equals("message", true)) {
                val text = json.optString("text")

                result = Message(text)
            } else if (type.equals("file", true)) {
                val contentType = json.optString("content_type")
                val url = json.optString("url")
                val name = json.optString("name")
                // LCFileType.fromMimeType derives the file kind from the content type string.
                val fileType = LCFileType.fromMimeType(contentType)

                // optInt gives 0 for a missing or non-numeric width, and any value of zero or less
                // becomes null so that the fallback applies.
                val width =
                    json.optInt("width").let {
                        if (it <= 0) null else it
                    }

                // height is only taken into account when a valid width is present
                val height =
                    width?.let {
                        json.optInt("height").let {
                            if (it <= 0) null else it
                        }
                    }

                // Missing sizes fall back to 222 by 166: width 0 with height 300 gives 222 by 166,
                // while width 400 with height -5 gives 400 by 166.
                result = Document(
                    url = url,
                    name = name,
                    width = width ?: 222,
                    height = height ?: 166,
                    mimeType = contentType,
                    fileType = fileType
                )
            } else if (type.equals("rich_message", true)) {
                // A missing elements array is treated as empty, producing a RichMessage with no
                // cards.
                val elements = json.optJSONArray("elements") ?: JSONArray()
                val richMessageElements = mutableListOf<Element>()

                for (i in 0 until elements.length()) {
                    // Entries that are not JSON objects are skipped, so card positions in the
                    // result can differ from those in the payload.
                    val element = elements.optJSONObject(i) ?: continue

                    val buttonsData = element.optJSONArray("buttons") ?: JSONArray()
                    val buttons = mutableListOf<LCButton>()

                    for (iButton in 0 until buttonsData.length()) {
                        val buttonData = buttonsData.optJSONObject(iButton) ?: continue
                        val buttonType = buttonData.optString("type")
                        // A button is dropped when its type or postback id cannot be mapped,
                        // rather than the whole message failing.
                        val type2 = LCButton.Type.getBy(buttonType) ?: continue

                        val postbackId = buttonData.optString("postback_id")
                        val action = LCButton.Action.getBy(postbackId) ?: continue

                        val text = buttonData.optString("text")
                        val value = buttonData.optString("value")

                        buttons += LCButton(text, value, action, type2)
                    }

                    // A card is kept even when all of its buttons were dropped.
                    val title = element.optString("title")

                    richMessageElements += Element(title, buttons)
                }

                result = RichMessage(richMessageElements)
            }

            return result
        }
    }
}
