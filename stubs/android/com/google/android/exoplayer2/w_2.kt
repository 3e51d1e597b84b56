// Stand-ins for obfuscated names of ExoPlayer (the real library, com.google.android.exoplayer 2.19.1, is on the
// class path): w_2 is the Player, w_2.c_2 its Listener, and k_2 the player implementation whose field M holds
// the commands that are available now. Listeners that R8 merged into the app's own classes call them.
package com.google.android.exoplayer2

interface w_2 : Player {
    interface c_2 : Player.Listener
}

class k_2 {
    @JvmField
    var M: Player.Commands = Player.Commands.EMPTY
}
