/*
 * Holds the start dates of a recurring state as untyped values: a required startDate and an
 * optional nextStartDate, compared by value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2

class RecurringStateEntries(
  val nextStartDate: Any?,
  val startDate: Any
) : i0_2 {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RecurringStateEntries) return false

    if (nextStartDate != other.nextStartDate) return false
    if (startDate != other.startDate) return false

    return true
  }

  override fun hashCode(): Int {
    // A null nextStartDate counts as 0, so with a startDate hashing to 7 the result is 31 * 0 + 7
    // = 7.
    var result = nextStartDate?.hashCode() ?: 0
    result = 31 * result + startDate.hashCode()
    return result
  }

  override fun toString(): String {
    return "RecurringStateEntries(nextStartDate=$nextStartDate, startDate=$startDate)"
  }
}
