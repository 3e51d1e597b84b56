// Stand-in for the obfuscated Glide name y3.v_2: the chat's image rows pass it to transform() ahead of
// RoundedCorners, so it is Glide's own FitCenter under the name the code uses.
package y3

typealias v_2 = com.bumptech.glide.load.resource.bitmap.FitCenter
