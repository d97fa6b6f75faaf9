/*
 * Holds a GraphQL fragment's data for a signup flow: its key, its current mode and an optional
 * error. The error has a reason and an optional alert. The alert's title, its message and each
 * action label pair a __typename with a LocValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.SignupErrorReason as ErrorReason

public data class SignupFlowState(
  public val flowKey: String,
  public val mode: Mode,
  public val error: Error?,
) : Fragment.Data {
  public data class Mode(
    public val __typename: String,
    public val modeFields: ModeFields,
  )

  public data class Error(
    public val reason: ErrorReason,
    public val alert: Alert?,
  )

  public data class Alert(
    public val title: Title?,
    public val message: Message?,
    public val errorCode: String?,
    public val dismissAction: DismissAction?,
    public val secondaryAction: SecondaryAction?,
  )

  public data class Title(
    public val __typename: String,
    public val locValue: LocValue,
  )

  public data class Message(
    public val __typename: String,
    public val locValue: LocValue,
  )

  public data class DismissAction(
    public val label: Label?,
  )

  public data class Label(
    public val __typename: String,
    public val locValue: LocValue,
  )

  public data class SecondaryAction(
    public val label: Label1?,
  )

  /**
   * Label1 has the same fields as Label but is a separate type, used only for the secondary
   * action's label.
   */
  public data class Label1(
    public val __typename: String,
    public val locValue: LocValue,
  )
}
