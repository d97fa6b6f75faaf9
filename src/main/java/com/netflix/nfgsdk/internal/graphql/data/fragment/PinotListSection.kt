/*
 * Holds an entity-list section whose optional entities wrapper pairs a typename with a connection
 * object, and gives both classes value equality written out by hand.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2
import com.netflix.nfgsdk.internal.graphql.data.fragment.DeviceBatteryMetrics as PinotEntityConnection

class PinotListSection(
  val entities: Entities?
) : i0_2 {
        /**
         * Two sections are equal when their entities are equal or both null; the identity check is
         * only a shortcut.
         */
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is PinotListSection) return false

                if (entities != other.entities) return false

                return true
        }

        override fun hashCode(): Int {
                // A null entities hashes to 0, which agrees with equals treating two sections
                // without entities as equal.
                return entities?.hashCode() ?: 0
        }

        override fun toString(): String {
                return "PinotListSection(entities=$entities)"
        }

  class Entities(
    val typename: String,
    val pinotEntityConnection: PinotEntityConnection
  ) {
          override fun equals(other: Any?): Boolean {
                  if (this === other) return true
                  if (other !is Entities) return false

                  if (typename != other.typename) return false
                  if (pinotEntityConnection != other.pinotEntityConnection) return false

                  return true
          }

          override fun hashCode(): Int {
                  // Worked example: a typename hashing to 2 and a connection hashing to 5 give 31
                  // * 2 + 5 = 67. Both fields are non-null, so no zero fallback is needed.
                  var result = typename.hashCode()
                  result = 31 * result + pinotEntityConnection.hashCode()
                  return result
          }

          override fun toString(): String {
                  // The label shows __typename to match the JSON key, while the property itself is
                  // named typename.
                  return "Entities(__typename=$typename, pinotEntityConnection=$pinotEntityConnection)"
          }
  }
}
