// Stand-in name: lifecycle-livedata's LiveData under the obfuscated name the landscape discovery home
// takes its achievement count and about-game block by (androidx.lifecycle.u_2); the served library
// does the work.
package androidx.lifecycle

typealias u_2<T> = LiveData<T>
