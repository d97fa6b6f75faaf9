/*
 * Defines the interface-free Apollo object type "NGPSocial_AcknowledgeNotificationSuccess" once
 * and returns that same instance from type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UnrecoverableError {
  companion object TypeRef {
    private val typeDefinition: ObjectType =
        ObjectType.Builder("NGPSocial_AcknowledgeNotificationSuccess").build()

    fun type(): ObjectType = typeDefinition
  }
}
