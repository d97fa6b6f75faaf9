// Stand-in for kotlinx.collections.immutable under the obfuscated names the social screens use:
// d_2 and d are ImmutableMap, a_2.c() is persistentMapOf() and a_2.f(map) is map.toPersistentMap().
package ia

import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toPersistentMap

typealias d_2<K, V> = ImmutableMap<K, V>

typealias d<K, V> = ImmutableMap<K, V>

object a_2 {
    fun <K, V> c(): PersistentMap<K, V> = persistentMapOf()

    fun <K, V> f(map: Map<K, V>): PersistentMap<K, V> = map.toPersistentMap()
}
