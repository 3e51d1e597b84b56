package com.welteza.app.model.navCmd

/** The per-call arguments a NavCmd runs with (IxreRen.executeWithMainActivity and its overrides). */
typealias StringObjectMap = Map<String, Any?>
typealias NavCmdArgs = Map<String, Any?>
/** What execute() hands back: whether, or how, the command ran. */
typealias WasNavCmdExecuted = Any
