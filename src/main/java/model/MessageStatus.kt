package model

/** Where a user's message stands: read, not read yet, or waiting. */
enum class MessageStatus {
    READ,
    NOT_READ,
    WAITING,
}
