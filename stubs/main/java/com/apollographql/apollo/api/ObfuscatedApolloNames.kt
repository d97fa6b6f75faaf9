// Stands in for the obfuscated names under which the decompiled code reaches apollo-api-jvm 4.3.3
// (com.apollographql.apollo:apollo-api-jvm). Each name only forwards to the real Apollo API.
@file:JvmName("ObfuscatedApolloNames")

package com.apollographql.apollo.api

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.StringAdapter as RealStringAdapter
import com.apollographql.apollo.api.IntAdapter as RealIntAdapter
import com.apollographql.apollo.api.BooleanAdapter as RealBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter as RealNullableStringAdapter
import com.apollographql.apollo.api.NullableIntAdapter as RealNullableIntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter as RealNullableBooleanAdapter

typealias a_2<T> = Adapter<T>
typealias z_2 = CustomScalarAdapters
typealias w_2 = CompiledSelection
typealias y_2 = CompiledVariable
typealias a0_2 = CustomScalarType
typealias i0_2 = Fragment.Data
typealias s0_2<D> = Query<D>
typealias m0_2<D> = Mutation<D>

/** The `Adapters.kt` functions and values (the facade Kotlin cannot reach by name). */
object b_2 {
  @JvmField val a: Adapter<String> = RealStringAdapter
  @JvmField val b: Adapter<Int> = RealIntAdapter
  @JvmField val f: Adapter<Boolean> = RealBooleanAdapter
  @JvmField val g: Adapter<Any> = AnyAdapter
  @JvmField val i: Adapter<String?> = RealNullableStringAdapter
  @JvmField val k: Adapter<Int?> = RealNullableIntAdapter
  @JvmField val l: Adapter<Boolean?> = RealNullableBooleanAdapter
  @JvmField val m: Adapter<Any?> = NullableAnyAdapter
  @JvmField val StringAdapter: Adapter<String> = RealStringAdapter
  @JvmField val IntAdapter: Adapter<Int> = RealIntAdapter
  @JvmField val BooleanAdapter: Adapter<Boolean> = RealBooleanAdapter
  @JvmField val NullableStringAdapter: Adapter<String?> = RealNullableStringAdapter
  @JvmField val NullableIntAdapter: Adapter<Int?> = RealNullableIntAdapter
  @JvmField val NullableBooleanAdapter: Adapter<Boolean?> = RealNullableBooleanAdapter

  fun <T> a(adapter: Adapter<T>): ListAdapter<T> = adapter.list()
  fun <T : Any> b(adapter: Adapter<T>): NullableAdapter<T> = adapter.nullable()
  fun <T> c(adapter: Adapter<T>, buffered: Boolean = false): ObjectAdapter<T> = adapter.obj(buffered)
  @Suppress("UNUSED_PARAMETER")
  fun <T> d(adapter: Adapter<T>, buffered: Boolean = false, mask: Int = 0, marker: Any? = null): ObjectAdapter<T> = adapter.obj(buffered)
  fun <T> e(adapter: Adapter<T>): PresentAdapter<T> = adapter.present()

  fun <T> list(adapter: Adapter<T>): ListAdapter<T> = adapter.list()
  fun <T : Any> nullable(adapter: Adapter<T>): NullableAdapter<T> = adapter.nullable()
  fun <T> obj(adapter: Adapter<T>, buffered: Boolean = false): ObjectAdapter<T> = adapter.obj(buffered)
  fun <T> present(adapter: Adapter<T>): PresentAdapter<T> = adapter.present()
}

/** `missingField` of `Assertions.kt`. */
object f_2 {
  fun a(reader: JsonReader, name: String): Nothing = missingField(reader, name)
  fun missingField(reader: JsonReader, name: String): Nothing = com.apollographql.apollo.api.missingField(reader, name)
}

/** `notNull`/`list` of `CompiledGraphQL.kt`. */
object s_2 {
  fun b(type: CompiledType): CompiledNotNullType = type.notNull()
  fun a(type: CompiledType): CompiledListType = type.list()
}

/** `possibleTypes`/`evaluate` of `BooleanExpression.kt`. */
object n_2 {
  fun f(vararg typenames: String): BooleanExpression<BPossibleTypes> = possibleTypes(*typenames)
  fun b(
    expression: BooleanExpression<BTerm>,
    variables: Set<String>?,
    typename: String?,
    deferredFragmentIdentifiers: Set<DeferredFragmentIdentifier>?,
    path: List<Any>?,
  ): Boolean = expression.evaluate(variables, typename, deferredFragmentIdentifiers, path)
}

/** `CompiledField.Builder`. */
class q_2 private constructor() {
  class a_2(name: String, type: CompiledType) {
    private val builder = CompiledField.Builder(name, type)
    fun a(alias: String?) = apply { builder.alias(alias) }
    fun b(arguments: List<CompiledArgument>) = apply { builder.arguments(arguments) }
    fun d(selections: List<CompiledSelection>) = apply { builder.selections(selections) }
    fun c(): CompiledField = builder.build()
  }
}

/** `CompiledFragment.Builder`. */
class r_2 private constructor() {
  class a_2(typeCondition: String, possibleTypes: List<String>) {
    private val builder = CompiledFragment.Builder(typeCondition, possibleTypes)
    fun b(selections: List<CompiledSelection>) = apply { builder.selections(selections) }
    fun a(): CompiledFragment = builder.build()
  }
}

/** `CompiledArgument.Builder`. */
class p_2 private constructor() {
  class a_2(definition: CompiledArgumentDefinition) {
    private val builder = CompiledArgument.Builder(definition)
    fun b(value: Any?) = apply { builder.value(value) }
    fun a(): CompiledArgument = builder.build()
  }
}

/** `ObjectType.Builder`. */
class p0_2 private constructor() {
  class a_2(name: String) {
    private val builder = ObjectType.Builder(name)
    fun b(interfaces: List<InterfaceType>) = apply { builder.interfaces(interfaces) }
    fun a(): ObjectType = builder.build()
  }
}

/** `CustomScalarAdapters.falseVariables` / `.deferredFragmentIdentifiers`. */
val CustomScalarAdapters.c: Set<String>? get() = falseVariables
val CustomScalarAdapters.d: Set<DeferredFragmentIdentifier>? get() = deferredFragmentIdentifiers

/** Obfuscated `JsonReader.selectName` / `JsonReader.rewind`. */
fun JsonReader.g0(names: List<String>): Int = selectName(names)
fun JsonReader.f() = rewind()

/** Imported values/functions of `Adapters.kt`: `a` = StringAdapter, `i` = NullableStringAdapter, `Adapter.d()` = `obj()`. */
val a: Adapter<String> = RealStringAdapter
val i: Adapter<String?> = RealNullableStringAdapter
fun <T> Adapter<T>.d(buffered: Boolean = false): ObjectAdapter<T> = obj(buffered)

/** Obfuscated `CompiledNamedType.name` getter. */
fun CompiledNamedType.a(): String = name

/** `Optional.Companion` (field `a`) and its `presentIfNotNull` (`c`). */
val Optional.Companion.a: Optional.Companion get() = this
fun <V> Optional.Companion.c(value: V?): Optional<V> = presentIfNotNull(value)

typealias e_2<D> = ApolloResponse<D>
typealias e0_2 = com.apollographql.apollo.api.Error
typealias d_2<D> = ApolloRequest<D>
val CustomScalarAdapters.deferredFragmentIds: Set<DeferredFragmentIdentifier>? get() = deferredFragmentIdentifiers
