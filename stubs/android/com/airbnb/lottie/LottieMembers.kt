// Stand-in for the obfuscated LottieAnimationView members that the code calls (e() to play,
// l = false to stop it starting again, h.i() to stop its drawable); each hands on to lottie's own API.
package com.airbnb.lottie

fun LottieAnimationView.e() = playAnimation()

var LottieAnimationView.l: Boolean
    get() = isAnimating
    set(value) {
        if (!value) pauseAnimation()
    }

val LottieAnimationView.h: LottieAnimationView get() = this

fun LottieAnimationView.i() = cancelAnimation()
