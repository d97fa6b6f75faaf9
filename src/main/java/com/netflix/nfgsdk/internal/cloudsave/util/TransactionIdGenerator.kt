/*
 * Each call to generate takes IdGenerator's next id and returns it as a string through toString.
 */
package com.netflix.nfgsdk.internal.cloudsave.util

import com.netflix.games.internal.IdGenerator

/** Ids that tie a call's start and finish events together, unique within the process. */
object TransactionIdGenerator {
    @JvmStatic
    fun generate(): String = IdGenerator.nextId().toString()
}
