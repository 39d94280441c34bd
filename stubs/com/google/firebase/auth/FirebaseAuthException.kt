// Stand-in for the Firebase Auth exceptions (Firebase is served by no registry here): the error
// code and message of a failed call, under the SDK's class names.
package com.google.firebase.auth

import com.google.firebase.FirebaseException

open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)

/** Malformed e-mail, too weak a password, or an e-mail and password that match no account. */
open class FirebaseAuthInvalidCredentialsException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)

/** An account with this e-mail exists already. */
class FirebaseAuthUserCollisionException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)
