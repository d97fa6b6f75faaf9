package com.netflix.fcm

/** The game's push project as the server hands it out (stored as JSON by NotificationCredentialsRepo). */
data class FirebaseCredentials(
    val apiKey: String,
    val applicationId: String,
    val projectId: String,
    val gcmSenderId: String,
)
