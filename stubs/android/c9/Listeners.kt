// Stand-ins for obfuscated names of the play-services-tasks listeners: the real gms listener types, so the
// listeners the app writes plug into real Task objects.
package c9

typealias b_2 = com.google.android.gms.tasks.OnCanceledListener
typealias d_2 = com.google.android.gms.tasks.OnFailureListener
typealias e_2<T> = com.google.android.gms.tasks.OnSuccessListener<T>
