// Stand-in for the obfuscated Glide name p3.a_2: Glide's own DataSource.
package p3

typealias a_2 = com.bumptech.glide.load.DataSource
