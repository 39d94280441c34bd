// Stand-in for com.google.firebase.FirebaseException (Firebase is served by no registry here).
package com.google.firebase

open class FirebaseException(message: String) : Exception(message)
