// Stand-in for AndroidX Core's WindowInsetsControllerCompat under the obfuscated member names the
// social action sheet calls: d(light) sets light status bar icons, c(light) light navigation bar icons.
package androidx.core.view

fun WindowInsetsControllerCompat.d(light: Boolean) {
    isAppearanceLightStatusBars = light
}

fun WindowInsetsControllerCompat.c(light: Boolean) {
    isAppearanceLightNavigationBars = light
}
