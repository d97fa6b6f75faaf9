/*
 * Builds TrackingInfo for three kinds of server entity data in the same way: take the entity's
 * fragment, take its tracking fields, then combine them with the list position, index and artwork
 * image key. A missing fragment or missing tracking fields gives null instead of partly filled
 * info.
 */
package com.netflix.depp.impl.pinot.tracking

import com.netflix.cl.model.TrackingInfo
import com.netflix.depp.impl.pinot.model.ServerElementEntityData

/**
 * Unlike the other two builders, this one reads fields directly from tracking, with no
 * trackingFragment step between them, and it is internal to the module.
 */
internal fun ServerElementEntityData.PinotStandardEntityTreatment.entityTrackingInfo(): TrackingInfo? =
    entity.fragment?.let { treatment ->
        treatment.tracking?.fields?.let { fields ->
            PinotStandardSectionTreatmentTrackingInfo(
                fields.trackId,
                fields.requestId,
                position.listId.orEmpty(),
                index,
                position.row,
                position.rank,
                treatment.artwork?.image?.imageKeyFragment?.imageKey
            )
        }
    }

fun ServerElementEntityData.PinotStandardSectionTreatment.sectionTreatmentTrackingInfo(): TrackingInfo? =
    entity.fragment?.let { treatment ->
        treatment.tracking?.trackingFragment?.fields?.let {
            // A null listId becomes an empty string, while a missing artwork image key is passed
            // on as null.
            PinotStandardSectionTreatmentTrackingInfo(
                it.trackId,
                it.requestId,
                position.listId.orEmpty(),
                index,
                position.row,
                position.rank,
                treatment.artwork?.image?.imageKeyFragment?.imageKey
            )
        }
    }

fun ServerElementEntityData.PinotStandardElementTreatment.elementTreatmentTrackingInfo(): TrackingInfo? =
    entity.fragment?.let { treatment ->
        treatment.tracking?.trackingFragment?.fields?.let {
            PinotStandardSectionTreatmentTrackingInfo(
                it.trackId,
                it.requestId,
                position.listId.orEmpty(),
                index,
                position.row,
                position.rank,
                treatment.artwork?.image?.imageKeyFragment?.imageKey
            )
        }
    }
