/*
 * Describes a GraphQL query with no variables that fetches the current game's notifications
 * configuration. The result is either client and project details or a not-found message. The
 * operation methods return the constant id, name and document from the companion object. The root
 * selection comes from a separate selection set, and responses go through GameNotificationsAdapter
 * into the nested data classes below. Nullability follows the document: the configuration and its
 * firebaseConfig are both nullable. Each inline fragment branch is nullable because the document
 * selects it only on its own type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.s0_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.GameNotificationsResponseAdapter as NotificationsConfigurationAdapters
import com.netflix.nfgsdk.internal.graphql.data.e.getBatteryIntent as NotificationsConfigurationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Query as RootTypes
import p3.g_2

class NotificationsConfigurationQuery : s0_2<NotificationsConfigurationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): com.apollographql.apollo.api.CompiledField = q_2.a_2("data",
    RootTypes.type).d(NotificationsConfigurationSelections.CompositeMetrics()).c()

  /**
   * Left empty because the query declares no variables, so nothing is written for any value of
   * withDefaultValues.
   */
  override fun serializeVariables(writer: g_2, customScalarAdapters: z_2, withDefaultValues: Boolean)
      {
  }

  override fun adapter(): a_2<Data> = b_2.d(NotificationsConfigurationAdapters.GameNotificationsAdapter)

  /**
   * The class has no properties, so every instance describes the same query. Equality therefore
   * compares only the runtime class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class ==
      NotificationsConfigurationQuery::class

  /**
   * Uses the class hash so that all equal instances share one hash code, keeping hashCode
   * consistent with equals.
   */
  override fun hashCode(): Int = NotificationsConfigurationQuery::class.hashCode()

  /**
   * The field is null when the server returns null for the configuration.
   */
  data class Data(
    val ngpCurrentGameNotificationsConfiguration: NgpCurrentGameNotificationsConfiguration?
  ) : com.apollographql.apollo.api.Query.Data

  data class NgpCurrentGameNotificationsConfiguration(
    val firebaseConfig: FirebaseConfig?
  )

  /**
   * __typename names the concrete type returned. The two branch fields match the two inline
   * fragments in OPERATION_DOCUMENT: one carries the client and project fields, the other the
   * not-found message.
   */
  data class FirebaseConfig(
    val __typename: String,
    val onNGPMessaging_FirebaseConfig: OnNGPMessaging_FirebaseConfig?,
    val onNGPMessaging_FirebaseConfigNotFoundError: OnNGPMessaging_FirebaseConfigNotFoundError?
  )

  data class OnNGPMessaging_FirebaseConfig(
    val clientInfo: ClientInfo,
    val projectInfo: ProjectInfo
  )

  data class ClientInfo(
    val currentApiKey: String,
    val mobileSdkAppId: String,
    val androidPackageName: String
  )

  data class ProjectInfo(
    val projectId: String,
    val projectNumber: String
  )

  data class OnNGPMessaging_FirebaseConfigNotFoundError(
    val message: String
  )

  companion object {
    const val OPERATION_ID: String =
        "01ae012f-c67c-4933-af8c-f6bd097ef0a3"

    const val OPERATION_NAME: String = "NotificationsConfiguration"

    val OPERATION_DOCUMENT: String
      get() =
        "query NotificationsConfiguration { ngpCurrentGameNotificationsConfiguration { firebaseConfig { __typename ... on NGPMessaging_FirebaseConfig { clientInfo { currentApiKey mobileSdkAppId androidPackageName } projectInfo { projectId projectNumber } } ... on NGPMessaging_FirebaseConfigNotFoundError { message } } } }"
  }
}
