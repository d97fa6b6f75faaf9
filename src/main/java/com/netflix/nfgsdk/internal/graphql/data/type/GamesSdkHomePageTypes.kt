/*
 * Groups schema type and argument definitions behind small accessor objects, so callers reach them
 * through paths such as Snapshots.slot.idType(). Each val points at its nested object, and each
 * function returns a definition held in another type holder. Nothing is built here, and the same
 * definition objects are handed out on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledNamedType
import com.apollographql.apollo.api.CustomScalarType

/*
 * The schema holders the menu page's selections (`GamesSdkHomePageSelections`) name: each member
 * returns the type or argument definition the selection builds on, from the holders that exist.
 */

object SchemaTypes {
  /**
   * This is a getter, so StringType.type is read again on each access rather than stored in this
   * object.
   */
  val stringType: CustomScalarType get() = StringType.type
}

object Snapshots {
  val slot = Slot
  object Slot {
    fun idType(): CustomScalarType = ID.type
  }
}

object Artwork {
  val artwork = Field
  object Field {
    fun artworkType(): CompiledNamedType = LoggerState.type
  }
}

object ArtworkAssets {
  val artworkAsset = Asset
  object Asset {
    /**
     * imageParamsType returns an argument definition from Query, while assetType returns a named
     * type. The two are not interchangeable in a selection.
     */
    fun imageParamsType(): CompiledArgumentDefinition = Query.paramsArgument
    fun assetType(): CompiledNamedType = Video.type
  }
}

object AddAttribute {
  val pinotPage = Page
  object Page {
    fun pageType(): CompiledNamedType = Achievement.type
  }
}

/**
 * Both functions return argument definitions from Query, not types. The selections that use them
 * attach them as arguments.
 */
object BlockPlayerModal {
  val options = Options
  object Options {
    fun optionsType(): CompiledArgumentDefinition = Query.firstOptionsArgument
    fun idsType(): CompiledArgumentDefinition = Query.videoIdsArgument
  }
}
