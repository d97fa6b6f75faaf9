/*
 * Converts Button values to and from JSON for the GraphQL layer. ButtonAdapter reads and writes
 * the three top-level fields and delegates onPress to OnPressAdapter. OnPressAdapter reads
 * __typename and then hands the same object to MetricsAdapters.ActionAdapter to fill anyAction.
 * Writing mirrors reading, so toJson emits the same field names that fromJson looks up.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.f_2 as Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import p3.f_2
import p3.g_2
import com.apollographql.apollo.api.g0
import com.apollographql.apollo.api.f
import com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetricsCollectorBuilder as MetricsAdapters

object ButtonAdapters {

  object ButtonAdapter : Adapter<Button> {
    /**
     * Order matters: the index matched against this list picks the when branch, so reordering
     * names here must be matched in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "displayString",
      "onPress"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): Button {
      var __typename: String? = null
      var displayString: String? = null
      var onPress: Button.OnPress? = null
      // Each index 0, 1 or 2 fills its field and any other value ends the loop; a repeated index
      // overwrites the earlier value.
      while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> displayString = Adapters.i.fromJson(reader, customScalarAdapters)
          2 -> onPress = Adapters.c(OnPressAdapter, true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only displayString may stay null; a missing __typename or onPress goes to Assertions.a
      // instead.
      return Button(
          __typename = __typename ?: Assertions.a(reader, "__typename"),
          displayString = displayString,
          onPress = onPress ?: Assertions.a(reader, "onPress")
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      value: Button
    ) {
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("displayString")
      Adapters.i.toJson(writer, customScalarAdapters, value.displayString)
      writer.name("onPress")
      Adapters.c(OnPressAdapter, true).toJson(writer, customScalarAdapters, value.onPress)
    }
  }

  object OnPressAdapter : Adapter<Button.OnPress> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): Button.OnPress {
      var __typename: String? = null
      while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Reset the reader so the metrics fragment is read from the same object.
      reader.f()
      val anyAction = MetricsAdapters.ActionAdapter.fromJson(reader, customScalarAdapters)
      return Button.OnPress(
          __typename = __typename ?: Assertions.a(reader, "__typename"),
          anyAction = anyAction
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      value: Button.OnPress
    ) {
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
      // No writer.name precedes this call, so the action's fields are written inline beside
      // __typename, matching how fromJson reads them.
      MetricsAdapters.ActionAdapter.toJson(writer, customScalarAdapters, value.anyAction)
    }
  }
}
