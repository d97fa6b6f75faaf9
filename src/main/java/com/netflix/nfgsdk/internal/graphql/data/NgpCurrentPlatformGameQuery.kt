/*
 * Describes a GraphQL query without variables. It fetches the current platform game's release
 * status, sunset date and warning flag, and trial status, along with the game's id, title, played
 * flag and a fixed app-icon artwork. The response adapter parses results, and rootField builds the
 * field tree from the current-platform-game selections. No instance holds any state, so variable
 * serialization writes nothing and equality depends on the class alone.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.s0_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpCurrentPlatformGameQuery_ResponseAdapter as NgpCurrentPlatformGameQueryAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.CurrentPlatformGameSelections as NgpCurrentPlatformGameQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.ActionFailed as NgpReleaseStatus
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryRoot
import serialization.ResponseWriter

public class NgpCurrentPlatformGameQuery : s0_2<NgpCurrentPlatformGameQuery.Data> {
  public override fun adapter(): a_2<Data> = NgpCurrentPlatformGameQueryAdapter.CurrentPlatformGameAdapter.obj()

  public override fun document(): String = OperationDocument

  public override fun id(): String = "d766c475-5817-4ad9-a7e8-fa16e7e59cca"

  public override fun name(): String = "NgpCurrentPlatformGame"

  /**
   * Left empty because the document declares no variables, so nothing is written whatever
   * withDefaults holds.
   */
  public override fun serializeVariables(writer: ResponseWriter,
      customScalarAdapters: z_2, withDefaults: Boolean): Unit {
  }

  public override fun rootField(): com.apollographql.apollo.api.CompiledField = q_2.a_2("data",
      QueryRoot.type).d(NgpCurrentPlatformGameQuerySelections.currentPlatformGame).c()

  // The query has no variables, so all instances are interchangeable.
  public override fun equals(`other`: Any?): Boolean = `other` != null && `other`::class.java ==
      NgpCurrentPlatformGameQuery::class.java

  /**
   * Keeps in step with equals: every instance of this class is equal, so all must share one hash
   * code, here the class's own.
   */
  public override fun hashCode(): Int = NgpCurrentPlatformGameQuery::class.hashCode()

  public data class Data(
    public val ngpCurrentPlatformGame: NgpCurrentPlatformGame?
  ) : com.apollographql.apollo.api.Query.Data

  public data class NgpCurrentPlatformGame(
    public val ngpReleaseStatus: NgpReleaseStatus?,
    public val ngpGameSunset: NgpGameSunset?,
    public val ngpSignupConfig: NgpSignupConfig?,
    public val game: Game?
  )

  /**
   * ngpSunsetDate is typed Any?, so callers must check its runtime type before treating it as a
   * date.
   */
  public data class NgpGameSunset(
    public val ngpSunsetDate: Any?,
    public val ngpDisplaySunsetWarning: Boolean?
  )

  public data class NgpSignupConfig(
    public val gameTrialStatus: NGP_GameTrialStatus?
  )

  /**
   * gameId and hasBeenPlayed are non-null here, while title and artwork may be null.
   */
  public data class Game(
    public val gameId: Int,
    public val title: String?,
    public val artwork: Artwork?,
    public val hasBeenPlayed: Boolean
  )

  public data class Artwork(
    public val url: String?,
    public val key: String?
  )

  public companion object {
    /**
     * The artwork arguments are fixed in the text as an app icon 200 wide, so every instance
     * requests the same image.
     */
    public val OperationDocument: String
      get() = "query NgpCurrentPlatformGame { ngpCurrentPlatformGame { ngpReleaseStatus ngpGameSunset { ngpSunsetDate ngpDisplaySunsetWarning } ngpSignupConfig { gameTrialStatus } game { gameId title artwork(params: { artworkType: APP_ICON dimension: { width: 200 }  } ) { url key } hasBeenPlayed } } }"
  }
}
