// Stand-in for the obfuscated TransitionSet member that the code calls: J(duration) is setDuration.
package androidx.transition

fun TransitionSet.J(duration: Long): TransitionSet = setDuration(duration)
