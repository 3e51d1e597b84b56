package app.files

/** A file read back from JSON: its name and its bytes (TransportAdapter.deserialize). */
class FileContents(val filename: String?, val contents: ByteArray?)
