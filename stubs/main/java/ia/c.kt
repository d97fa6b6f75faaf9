// Stands in for the obfuscated name under which the decompiled code reaches kotlinx.collections.immutable's
// ImmutableList (kotlinx-collections-immutable), the copy-link screen's list of plan features.
package ia

typealias c<E> = kotlinx.collections.immutable.ImmutableList<E>
