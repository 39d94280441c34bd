// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase is served by no registry here).
// Accounts live in a local store (SharedPreferences of the app, one per Firebase project): e-mail,
// uid and a salted SHA-256 of the password. Sign-up checks the e-mail form, the password length
// (6, as the service) and collisions; sign-in checks the e-mail and password against the store.
// The signed-in uid is kept there too, so it survives a restart as the SDK's session does.
package com.google.firebase.auth

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID

class FirebaseAuth private constructor(private val store: SharedPreferences) {

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = task {
        val key = accountKey(email)
        if (!EMAIL.matches(email.trim())) {
            throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted.")
        }
        // A short password fails with the base class here; the SDK throws its subclass
        // FirebaseAuthWeakPasswordException.
        if (password.length < MIN_PASSWORD) {
            throw FirebaseAuthInvalidCredentialsException("ERROR_WEAK_PASSWORD", "The given password is invalid.")
        }
        if (store.contains(key)) {
            throw FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.")
        }
        val uid = UUID.randomUUID().toString().replace("-", "")
        val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val record = listOf(uid, b64(salt), b64(digest(salt, password))).joinToString(" ")
        store.edit().putString(key, record).putString(CURRENT, key).commit()
        result(FirebaseUser(uid, email.trim()))
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = task {
        // An empty e-mail or password gives a failed Task here, while the SDK throws
        // IllegalArgumentException from the call itself.
        val key = accountKey(email)
        val (uid, salt, hash) = store.getString(key, null)?.split(" ")
            ?: throw invalidLogin()
        if (!MessageDigest.isEqual(digest(unb64(salt), password), unb64(hash))) throw invalidLogin()
        store.edit().putString(CURRENT, key).commit()
        result(FirebaseUser(uid, email.trim()))
    }

    fun signOut() {
        store.edit().remove(CURRENT).commit()
    }

    val currentUser: FirebaseUser?
        get() {
            val key = store.getString(CURRENT, null) ?: return null
            val uid = store.getString(key, null)?.substringBefore(' ') ?: return null
            return FirebaseUser(uid, key.removePrefix(ACCOUNT))
        }

    private fun task(block: () -> AuthResult): Task<AuthResult> =
        try {
            // The work runs on the caller's thread and the Task is returned already complete,
            // whereas the SDK's Task completes later, after a network call.
            Tasks.forResult(block())
        } catch (e: Exception) {
            Tasks.forException(e)
        }

    private fun result(user: FirebaseUser) = object : AuthResult {
        override val user: FirebaseUser = user
    }

    // With e-mail enumeration protection (the service's default) an unknown e-mail and a wrong
    // password give the same error.
    private fun invalidLogin() =
        FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is incorrect.")

    private fun accountKey(email: String) = ACCOUNT + email.trim().lowercase()

    private fun digest(salt: ByteArray, password: String): ByteArray =
        MessageDigest.getInstance("SHA-256").run {
            update(salt)
            digest(password.toByteArray(Charsets.UTF_8))
        }

    private fun b64(bytes: ByteArray) = Base64.getEncoder().encodeToString(bytes)
    private fun unb64(text: String) = Base64.getDecoder().decode(text)

    companion object {
        private const val ACCOUNT = "account:"
        private const val CURRENT = "current"
        private const val MIN_PASSWORD = 6
        private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

        /** The auth of the default app; its state is all in the store, so any instance will do. */
        @JvmStatic
        fun getInstance(): FirebaseAuth {
            val app = FirebaseApp.getInstance()
            val name = "firebase_auth_" + app.options.applicationId.replace(':', '_')
            return FirebaseAuth(app.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE))
        }
    }
}
