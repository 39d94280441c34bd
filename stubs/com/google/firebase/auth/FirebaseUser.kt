// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase is served by no registry here): an
// account of the local store of FirebaseAuth.
package com.google.firebase.auth

class FirebaseUser internal constructor(
    val uid: String,
    val email: String?,
)
