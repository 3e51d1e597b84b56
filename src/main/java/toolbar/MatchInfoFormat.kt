package toolbar

/** The match's additional info as the match header shows it: trimmed, with runs of blanks as one space. */
fun formatMatchInfo(info: String): String = info.trim().replace(Regex("\\s+"), " ")
