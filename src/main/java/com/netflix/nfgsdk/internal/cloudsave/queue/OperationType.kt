/*
 * Entries are stored by ordinal, so inserting or reordering entries changes what existing rows
 * mean.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue

/** Kind of a queued request; its ordinal is stored in the request table's type column. */
enum class OperationType {
    SAVE,
    READ,
    DELETE,
    RESOLVE_CONFLICT_LOCAL,
    RESOLVE_CONFLICT_REMOTE,
    GET_IDS,
}
