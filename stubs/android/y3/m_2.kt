// Stand-in for the obfuscated Glide name y3.m_2: the code passes it to transform() ahead of
// RoundedCorners, so it is Glide's own CenterCrop under the name the code uses.
package y3

typealias m_2 = com.bumptech.glide.load.resource.bitmap.CenterCrop
