package app.impl

/** The file logger under the names its callers use; LoggerImpl does the work. */
typealias FileLogger = LoggerImpl

typealias AppLoggerImpl = LoggerImpl
