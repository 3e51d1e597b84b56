// Stand-in for an obfuscated name of ExoPlayer (the real library, com.google.android.exoplayer 2.19.1, is on the
// class path): k_2 is the player implementation whose field M holds the commands that are available now; the
// real class is not public. Listeners that R8 merged into the app's own classes read it.
package com.google.android.exoplayer2

class k_2 {
    @JvmField
    var M: Player.Commands = Player.Commands.EMPTY
}
