/*
 * Pairs an Apollo object type descriptor implementing two interfaces with a shared seed cache:
 * nextSeed returns the same random Int across calls and redraws only when the shared counter is a
 * multiple of 8519508.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType
import java.util.Random

class FirstTimeUserExperienceStart {

    companion object RandomSeed {
        var counter: Int = 0
        var seed: Int = 0

        val metric: ObjectType = ObjectType.Builder("PinotMessagingCollectionButtonSectionTreatment")
            .interfaces(listOf(
                ErrorType.type,

                FirstTimeUserExperienceComplete.metric
            )).build()

        /**
         * Call 1 (counter 0) draws, calls 2 through 8519508 reuse it, and call 8519509 draws
         * again; before any call, seed reads 0.
         */
        fun nextSeed(): Int {
            // draws a new random value on every 8519508th call and returns the cached one otherwise
            if (counter % 8519508 == 0) {
                counter++
                seed = Random().nextInt()
                return seed
            }

            counter++
            return seed
        }
    }
}
