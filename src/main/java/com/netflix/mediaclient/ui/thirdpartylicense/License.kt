/*
 * Holds the fixed list of third-party libraries that the licences screen shows, built once as
 * plain data. Each entry pairs a display name and a Maven coordinate with links to the source and
 * the licence. A wildcard artifactId such as androidx.* stands for a whole group of artifacts
 * under one entry. The list order is the order on screen. Entries under a licence other than
 * Apache 2.0 spell out that licence's name and link in place.
 */
package com.netflix.mediaclient.ui.thirdpartylicense

/** A third-party library the app ships: its name, its Maven artifact and where its source and licence are. */
data class License(
    val name: String,
    val artifactId: String,
    val sourceUrl: String,
    val licenseName: String,
    val licenseUrl: String,
)

/**
 * One name shared by every Apache-licensed entry, so they all read the same.
 */
private const val APACHE_2 = "Apache License 2.0"
/**
 * Used as licenseUrl wherever licenseName is APACHE_2, so the name and the link stay in step.
 */
private const val APACHE_2_URL = "https://www.apache.org/licenses/LICENSE-2.0"

/** The libraries the build packs into the app (pom.xml and android-deps.txt), by name. */
val allLicenses: List<License> = listOf(
    License("Android Jetpack (AndroidX)", "androidx.*", "https://android.googlesource.com/platform/frameworks/support", APACHE_2, APACHE_2_URL),
    License("Jetpack Compose", "androidx.compose.*", "https://android.googlesource.com/platform/frameworks/support", APACHE_2, APACHE_2_URL),
    License("Apollo Kotlin", "com.apollographql.apollo:apollo-runtime", "https://github.com/apollographql/apollo-kotlin", "MIT License", "https://opensource.org/licenses/MIT"),
    License("Backtrace Android", "com.github.backtrace-labs.backtrace-android:backtrace-library", "https://github.com/backtrace-labs/backtrace-android", "MIT License", "https://opensource.org/licenses/MIT"),
    License("Epoxy", "com.airbnb.android:epoxy", "https://github.com/airbnb/epoxy", APACHE_2, APACHE_2_URL),
    License("Firebase Cloud Messaging", "com.google.firebase:firebase-messaging", "https://github.com/firebase/firebase-android-sdk", APACHE_2, APACHE_2_URL),
    License("Glide", "com.github.bumptech.glide:glide", "https://github.com/bumptech/glide", "BSD, part MIT and Apache 2.0", "https://github.com/bumptech/glide/blob/master/LICENSE"),
    License("Gson", "com.google.code.gson:gson", "https://github.com/google/gson", APACHE_2, APACHE_2_URL),
    License("Jackson", "com.fasterxml.jackson.dataformat:jackson-dataformat-cbor", "https://github.com/FasterXML/jackson-dataformats-binary", APACHE_2, APACHE_2_URL),
    License("JetBrains Markdown", "org.jetbrains:markdown", "https://github.com/JetBrains/markdown", APACHE_2, APACHE_2_URL),
    License("Kotlin Standard Library", "org.jetbrains.kotlin:kotlin-stdlib", "https://github.com/JetBrains/kotlin", APACHE_2, APACHE_2_URL),
    License("kotlinx.coroutines", "org.jetbrains.kotlinx:kotlinx-coroutines-core", "https://github.com/Kotlin/kotlinx.coroutines", APACHE_2, APACHE_2_URL),
    License("kotlinx.serialization", "org.jetbrains.kotlinx:kotlinx-serialization-json", "https://github.com/Kotlin/kotlinx.serialization", APACHE_2, APACHE_2_URL),
    License("Material Components for Android", "com.google.android.material:material", "https://github.com/material-components/material-components-android", APACHE_2, APACHE_2_URL),
    License("OkHttp", "com.squareup.okhttp3:okhttp", "https://github.com/square/okhttp", APACHE_2, APACHE_2_URL),
    License("Okio", "com.squareup.okio:okio", "https://github.com/square/okio", APACHE_2, APACHE_2_URL),
    License("SQLCipher for Android", "net.zetetic:sqlcipher-android", "https://github.com/sqlcipher/sqlcipher-android", "BSD-style licence", "https://www.zetetic.net/sqlcipher/license/"),
    License("Volley", "com.android.volley:volley", "https://github.com/google/volley", APACHE_2, APACHE_2_URL),
)
