package com.google.gson.internal

/** The type of LayoutAnimator's transitionHelper slot; the app's own, under the name the code gives it. */
class e_2
