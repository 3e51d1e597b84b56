// Stand-in for the obfuscated Glide name y3.w_2: FenriNorView passes it two radii after CenterCrop,
// so it is Glide's own GranularRoundedCorners with the two top corners rounded (the image tops a card).
package y3

fun w_2(topLeft: Float, topRight: Float) =
    com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners(topLeft, topRight, 0f, 0f)
