// Names: kotlinx.coroutines' StateFlow under the obfuscated name the discovery profile gate's
// composables take their profile by (kotlinx.coroutines.flow.o0_2); the served library does the work.
package kotlinx.coroutines.flow

typealias o0_2<T> = StateFlow<T>
