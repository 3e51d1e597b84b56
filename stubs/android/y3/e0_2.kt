// Stand-in for the obfuscated Glide name y3.e0_2(px): Glide's own RoundedCorners under the name the
// image rows use.
package y3

typealias e0_2 = com.bumptech.glide.load.resource.bitmap.RoundedCorners
