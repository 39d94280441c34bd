// Stand-in for com.google.firebase.FirebaseOptions (Firebase is served by no registry here): the
// project's identifiers from its google-services document.
package com.google.firebase

class FirebaseOptions private constructor(
    val apiKey: String,
    val applicationId: String,
    val projectId: String?,
    val storageBucket: String?,
    val databaseUrl: String?,
) {
    class Builder {
        private var apiKey = ""
        private var applicationId = ""
        private var projectId: String? = null
        private var storageBucket: String? = null
        private var databaseUrl: String? = null

        fun setApiKey(value: String) = apply { apiKey = value }
        fun setApplicationId(value: String) = apply { applicationId = value }
        fun setProjectId(value: String?) = apply { projectId = value }
        fun setStorageBucket(value: String?) = apply { storageBucket = value }
        fun setDatabaseUrl(value: String?) = apply { databaseUrl = value }

        fun build(): FirebaseOptions {
            // An empty id throws IllegalArgumentException here; the SDK throws
            // IllegalStateException.
            require(applicationId.isNotEmpty()) { "ApplicationId must be set." }
            return FirebaseOptions(apiKey, applicationId, projectId, storageBucket, databaseUrl)
        }
    }
}
