// Stand-in for an obfuscated name of Gson's @SerializedName: the annotation is Gson's own, so Gson honours it.
package oc

typealias b_2 = com.google.gson.annotations.SerializedName
typealias SerializedName = com.google.gson.annotations.SerializedName
