// Stand-in for Compose Foundation's PagerState under the obfuscated member name the social tabs use:
// r() is the current page.
package androidx.compose.foundation.pager

fun PagerState.r(): Int = currentPage
