// Stand-in for the obfuscated name under which the social player sections reach
// kotlinx.collections.immutable's ImmutableMap: a player's actions with where each stands.
package handlers

typealias ActionHandler<K, V> = kotlinx.collections.immutable.ImmutableMap<K, V>
