package model

/** State of a user's message from the server: read, not read yet, or waiting. */
enum class MessageStatus {
    READ,
    NOT_READ,
    WAITING,
}
