// Stand-in for the live-chat vendor's customer server (its RTM websocket), which can't be had: a
// small websocket server on this machine (JDK sockets, RFC 6455 text frames) that speaks the part
// of the customer protocol the app's live chat uses. login answers with the customer and the open
// chat; start_chat opens a chat with one thread; resume_chat, get_chat and list_threads answer from
// that chat; send_event keeps the customer's message in the thread, answers success and pushes it
// back as incoming_event; agentSays pushes an agent's message, as a support agent would write it;
// deactivate_chat ends the chat's thread (until the chat is started or resumed again) and pushes chat_deactivated.
// On the same port it answers the customer HTTP actions the app calls: update_thread_properties
// keeps a thread's rating, upload_file keeps a file and answers the URL it is served at.
package backend

import java.io.DataInputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

class LiveChatStandIn(private val agentName: String = "Agent") : AutoCloseable {

    private val server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
    private val clients = mutableListOf<OutputStream>()
    private val customerId = "customer-" + UUID.randomUUID()
    private val agentId = "agent-1"
    private var chatId: String? = null
    val threadId = "thread-1"
    private val events = JSONArray()
    private var active = true
    private val files = HashMap<String, ByteArray>()

    /** Ratings given to the chat's threads: thread id to its "rating" object. */
    val ratings = HashMap<String, JSONObject>()

    /** Base URL of the customer HTTP actions. */
    val httpUrl: String get() = "http://127.0.0.1:${server.localPort}/"

    /** Where the app's socket connects. */
    val url: String get() = "ws://127.0.0.1:${server.localPort}/v3.5/customer/rtm/ws"

    /** The texts the customer sent, in order. */
    @get:Synchronized
    val customerMessages: List<String>
        get() = (0 until events.length()).map { events.getJSONObject(it) }
            .filter { it.getString("author_id") == customerId }.map { it.getString("text") }

    init {
        Thread {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                Thread { serve(socket) }.apply { isDaemon = true }.start()
            }
        }.apply { isDaemon = true }.start()
    }

    /** The customer's chat with support, opened as start_chat opens it (one with one thread, [threadId]): its id. */
    @Synchronized
    fun openChat(): String = chatId ?: ("chat-" + UUID.randomUUID()).also { chatId = it }

    /** An agent writes [text] into the open chat; each connected customer gets it pushed. */
    @Synchronized
    fun agentSays(text: String) {
        val event = event(agentId, text)
        events.put(event)
        broadcast(push("incoming_event", JSONObject().put("chat_id", chatId).put("thread_id", threadId).put("event", event)))
    }

    override fun close() {
        server.close()
        synchronized(this) { clients.forEach { runCatching { it.close() } } }
    }

    private fun serve(socket: Socket) = socket.use {
        val input = DataInputStream(socket.getInputStream())
        val output = socket.getOutputStream()
        val headers = generateSequence { readLine(input) }.takeWhile { it.isNotEmpty() }.toList()
        // Any request that carries a Sec-WebSocket-Key is upgraded, and its Upgrade, Connection
        // and Sec-WebSocket-Version headers are never checked. RFC 6455 has a server answer with
        // an HTTP error and stop when a handshake lacks them.
        val key = headers.firstOrNull { it.startsWith("Sec-WebSocket-Key:", true) }?.substringAfter(':')?.trim()
            ?: return httpAction(headers, input, output)
        val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray())
        )
        output.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
        output.flush()
        synchronized(this) { clients += output }
        try {
            while (true) {
                val (opcode, payload) = readFrame(input) ?: break
                // Only text, close and ping frames are acted on, and the FIN bit is never read. A
                // message split into fragments therefore has its first fragment parsed as if
                // whole, and its continuation frames (opcode 0) are dropped. RFC 6455 joins such
                // fragments into one message.
                when (opcode) {
                    1 -> synchronized(this) { answer(output, JSONObject(String(payload, Charsets.UTF_8))) }
                    8 -> { synchronized(this) { writeFrame(output, 8, payload) }; break }
                    9 -> synchronized(this) { writeFrame(output, 10, payload) }
                }
            }
        } catch (_: Exception) {
        } finally {
            synchronized(this) { clients -= output }
        }
    }

    private fun httpAction(headers: List<String>, input: DataInputStream, output: OutputStream) {
        val path = headers.firstOrNull()?.split(' ')?.getOrNull(1)?.substringBefore('?') ?: return
        val length = headers.firstOrNull { it.startsWith("Content-Length:", true) }?.substringAfter(':')?.trim()?.toInt() ?: 0
        val body = ByteArray(length).also { input.readFully(it) }
        val (status, answer) = synchronized(this) {
            when (path) {
                "/v3.5/customer/action/update_thread_properties" -> {
                    val request = JSONObject(String(body, Charsets.UTF_8))
                    val rating = request.optJSONObject("properties")?.optJSONObject("rating")
                    if (request.optString("chat_id") != chatId || request.optString("thread_id") != threadId || rating == null) {
                        400 to JSONObject().put("error", JSONObject().put("type", "validation").put("message", "unknown thread"))
                    } else {
                        ratings[threadId] = rating
                        200 to JSONObject()
                    }
                }
                "/v3.5/customer/action/upload_file" -> {
                    val name = Regex("filename=\"([^\"]*)\"").find(String(body, Charsets.ISO_8859_1))?.groupValues?.get(1) ?: "file"
                    val id = UUID.randomUUID().toString() + "/" + name
                    files[id] = body
                    200 to JSONObject().put("url", httpUrl + "files/" + id)
                }
                else -> 404 to JSONObject().put("error", JSONObject().put("type", "not_found"))
            }
        }
        val bytes = answer.toString().toByteArray()
        output.write("HTTP/1.1 $status ${if (status == 200) "OK" else "Error"}\r\nContent-Type: application/json\r\nContent-Length: ${bytes.size}\r\nConnection: close\r\n\r\n".toByteArray())
        output.write(bytes)
        output.flush()
    }

    private fun answer(output: OutputStream, request: JSONObject) {
        val action = request.optString("action")
        val requestId = request.optString("request_id")
        val payload = request.optJSONObject("payload") ?: JSONObject()
        fun respond(body: JSONObject, success: Boolean = true) = send(output,
            JSONObject().put("action", action).put("type", "response").put("request_id", requestId).put("success", success).put("payload", body))
        when (action) {
            "login" -> respond(JSONObject().put("customer_id", customerId).put("customer", JSONObject().put("name", "Customer"))
                .put("chats", JSONArray().apply { chatId?.let { put(JSONObject().put("chat_id", it)) } }))
            "start_chat" -> {
                chatId = chatId ?: ("chat-" + UUID.randomUUID())
                active = true
                respond(JSONObject().put("chat_id", chatId).put("thread_id", threadId))
            }
            "resume_chat" -> { active = true; respond(JSONObject().put("thread_id", threadId)) }
            "get_chat" -> respond(JSONObject().put("id", chatId).put("users", JSONArray()
                .put(JSONObject().put("id", customerId).put("type", "customer").put("name", "Customer"))
                .put(JSONObject().put("id", agentId).put("type", "agent").put("name", agentName))))
            "list_threads" -> respond(JSONObject().put("threads", JSONArray()
                .put(JSONObject().put("id", threadId).put("active", active).put("events", JSONArray(events.toString())))))
            "send_event" -> {
                val sent = payload.optJSONObject("event")
                if (payload.optString("chat_id") != chatId || sent == null) return respond(JSONObject().put("error", "chat not found"), false)
                val event = event(customerId, sent.optString("text"))
                events.put(event)
                respond(JSONObject().put("event", event))
                send(output, push("incoming_event", JSONObject().put("chat_id", chatId).put("thread_id", threadId).put("event", event)), requestId)
            }
            "deactivate_chat" -> {
                if (payload.optString("id") != chatId) return respond(JSONObject().put("error", "chat not found"), false)
                active = false
                respond(JSONObject())
                broadcast(push("chat_deactivated", JSONObject().put("chat_id", chatId)))
            }
            "ping" -> respond(JSONObject())
            else -> respond(JSONObject().put("error", "unknown action"), false)
        }
    }

    private fun event(authorId: String, text: String) = JSONObject().put("id", UUID.randomUUID().toString()).put("type", "message")
        .put("text", text).put("author_id", authorId).put("created_at", isoFormat.format(Date()))

    private fun push(action: String, payload: JSONObject) = JSONObject().put("action", action).put("type", "push").put("payload", payload)

    private fun send(output: OutputStream, message: JSONObject, requestId: String? = null) {
        requestId?.let { message.put("request_id", it) }
        writeFrame(output, 1, message.toString().toByteArray())
    }

    private fun broadcast(message: JSONObject) = clients.toList().forEach { runCatching { writeFrame(it, 1, message.toString().toByteArray()) } }

    private fun readLine(input: DataInputStream): String? {
        val line = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0) return if (line.isEmpty()) null else line.toString()
            if (c == '\n'.code) return line.toString().trimEnd('\r')
            line.append(c.toChar())
        }
    }

    private fun readFrame(input: DataInputStream): Pair<Int, ByteArray>? {
        val first = input.read()
        if (first < 0) return null
        val second = input.readUnsignedByte()
        val length = when (val l = second and 0x7f) {
            126 -> input.readUnsignedShort().toLong()
            127 -> input.readLong()
            else -> l.toLong()
        }
        // An unmasked frame from the client is read as it is. RFC 6455 has a server close the
        // connection when a client frame comes unmasked.
        val mask = if (second and 0x80 != 0) ByteArray(4).also { input.readFully(it) } else null
        val payload = ByteArray(length.toInt()).also { input.readFully(it) }
        mask?.let { m -> for (i in payload.indices) payload[i] = (payload[i].toInt() xor m[i % 4].toInt()).toByte() }
        return (first and 0x0f) to payload
    }

    private fun writeFrame(output: OutputStream, opcode: Int, payload: ByteArray) {
        output.write(0x80 or opcode)
        when {
            payload.size < 126 -> output.write(payload.size)
            payload.size < 65536 -> { output.write(126); output.write(payload.size shr 8); output.write(payload.size and 0xff) }
            else -> { output.write(127); for (shift in 56 downTo 0 step 8) output.write(((payload.size.toLong() shr shift) and 0xff).toInt()) }
        }
        output.write(payload)
        output.flush()
    }

    private companion object {
        val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }
    }
}
