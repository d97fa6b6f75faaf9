/*
 * Holds a GraphQL entity's __typename plus four nullable treatment objects as Apollo fragment
 * data. toString is overridden so that its text starts with PinotUIEntity instead of the class's
 * own name.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class ComposeViewOverlayManager(
    val __typename: String,
    val pinotAppIconEntityTreatment: PinotAppIconEntityTreatment?,
    val pinotBoxShotEntityTreatment: PinotBoxShotEntityTreatment?,
    val pinotStandardBoxshotEntityTreatment: PinotStandardBoxshotEntityTreatment?,
    val pinotPlayGameBillboardEntityTreatment: PinotPlayGameBillboardEntityTreatment?
) : Fragment.Data {
    /**
     * String concatenation prints "null" for each absent treatment, for example
     * "PinotUIEntity(__typename=X, pinotAppIconEntityTreatment=null, …)".
     */
    override fun toString(): String =
        "PinotUIEntity(__typename=" + __typename + ", pinotAppIconEntityTreatment=" + pinotAppIconEntityTreatment +
            ", pinotBoxShotEntityTreatment=" + pinotBoxShotEntityTreatment +
            ", pinotStandardBoxshotEntityTreatment=" + pinotStandardBoxshotEntityTreatment +
            ", pinotPlayGameBillboardEntityTreatment=" + pinotPlayGameBillboardEntityTreatment + ")"
}
