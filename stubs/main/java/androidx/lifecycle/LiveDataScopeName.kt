// Stand-in name: lifecycle-livedata's LiveDataScope under the obfuscated name a discovery preview
// imports (androidx.lifecycle.v_2); the served library does the work.
package androidx.lifecycle

typealias v_2<T> = LiveDataScope<T>
