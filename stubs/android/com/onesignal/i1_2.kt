// Stand-in for an obfuscated vibration helper (bundled in the OneSignal SDK): builds a one-shot waveform with the platform API.
package com.onesignal

import android.os.VibrationEffect

@Suppress("ClassName")
object i1_2 {
    /** VibrationEffect.createWaveform(pattern) that does not repeat. */
    @JvmStatic fun a(pattern: LongArray): VibrationEffect = VibrationEffect.createWaveform(pattern, -1)
}
