// Stand-in for an obfuscated name inside ExoPlayer's DRM package (the real library is on the class path):
// b_2.a_2 is an event whose c() the merged ReferralTabCallbacks calls when it is handed one.
package com.google.android.exoplayer2.drm

class b_2 {
    interface a_2 {
        fun c()
    }
}
