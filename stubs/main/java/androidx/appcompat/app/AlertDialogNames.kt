// Stand-in names: appcompat's AlertDialog.Builder under the obfuscated names the menu's sign-out
// dialog calls (androidx.appcompat.app.c_2.a_2 and its k/f/g/i setters); the served library does the work.
package androidx.appcompat.app

import android.content.Context
import android.content.DialogInterface

class c_2 {
    class a_2(context: Context, themeResId: Int) : AlertDialog.Builder(context, themeResId) {
        fun k(titleId: Int): a_2 = apply { setTitle(titleId) }
        fun f(messageId: Int): a_2 = apply { setMessage(messageId) }
        fun g(textId: Int, listener: DialogInterface.OnClickListener?): a_2 = apply { setNegativeButton(textId, listener) }
        fun i(textId: Int, listener: DialogInterface.OnClickListener?): a_2 = apply { setPositiveButton(textId, listener) }
    }
}
