// Stand-in for com.google.firebase.auth.AuthResult (Firebase is served by no registry here).
package com.google.firebase.auth

interface AuthResult {
    /**
     * Only user is declared here; the SDK's interface also has getAdditionalUserInfo() and
     * getCredential().
     */
    val user: FirebaseUser?
}
