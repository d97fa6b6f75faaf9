// Stand-in for Material 3's SheetState under the obfuscated member names the social action sheet
// calls: o() shows the sheet again, j() hides it (both with the sheet's animation).
package androidx.compose.material3

@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetState.o() = show()

@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetState.j() = hide()
