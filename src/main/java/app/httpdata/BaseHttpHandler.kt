package app.httpdata

/** The base of the HTTP handlers: SimpleApi under the name the 401 handler uses. */
typealias BaseHttpHandler = SimpleApi
