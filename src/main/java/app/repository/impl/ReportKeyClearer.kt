package app.repository.impl

/** What runs after a delayed navigation (NavCmdSink.navigateDelayed), e.g. clearing a report key. */
typealias ReportKeyClearer = () -> Unit
