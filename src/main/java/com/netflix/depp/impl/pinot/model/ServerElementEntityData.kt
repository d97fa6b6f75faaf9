/*
 * Models a section's entities as one sealed type with one case per entity treatment that can be
 * drawn. toServerElementEntityData turns a UI entity fragment into the case of its first non-null
 * treatment, checked in the order app icon, box shot, standard box shot, and takes the row and the
 * section fragment from its arguments. Each case keeps its typed treatment as fragment, so
 * renderers can match on the case and read the treatment without casting.
 */
package com.netflix.depp.impl.pinot.model

import com.apollographql.apollo.api.i0_2
import com.netflix.depp.api.CompositeModel
import com.netflix.nfgsdk.internal.graphql.data.fragment.ComposeViewOverlayManager as PinotUIEntity
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotAppIconEntityTreatment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotBoxShotEntityTreatment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData as SectionFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotStandardBoxshotEntityTreatment

/**
 * An entity of a section, by the treatment the server gave it: the treatment's [fragment], its
 * position [row] in the section and the section [element] it belongs to.
 */
sealed interface ServerElementEntityData : CompositeModel<i0_2> {
    /**
     * Declared as i0_2 here; each data class narrows it to its own treatment type.
     */
    val fragment: i0_2
    val row: Int
    /**
     * The section fragment itself, taken from the section data's data when the entity is built.
     */
    val element: SectionFragment

    // The names the placeholder renderer gives the three entity treatments: the
    // compact app icon, the small box shot and the standard box shot.
    typealias CompactEntityData = AppIconEntity
    typealias SmallEntityData = BoxShotEntity
    typealias StandardEntityData = StandardBoxshotEntity

    /** The entity as an element of its section's list, named by its treatment's type. */
    fun element(): ServerElementEntityData = this

    /**
     * The runtime class of the treatment, e.g. PinotBoxShotEntityTreatment for a BoxShotEntity.
     */
    fun typeName(): String = fragment::class.java.simpleName

    /**
     * Data classes, so entities with equal treatment, row and section are equal; remember keys
     * such as EntityContent's seen flag compare them that way.
     */
    data class AppIconEntity(
        override val fragment: PinotAppIconEntityTreatment,
        override val row: Int,
        override val element: SectionFragment,
    ) : ServerElementEntityData

    data class BoxShotEntity(
        override val fragment: PinotBoxShotEntityTreatment,
        override val row: Int,
        override val element: SectionFragment,
    ) : ServerElementEntityData

    data class StandardBoxshotEntity(
        override val fragment: PinotStandardBoxshotEntityTreatment,
        override val row: Int,
        override val element: SectionFragment,
    ) : ServerElementEntityData
}

/**
 * The entity of the first treatment this UI entity carries; null for a treatment no entity
 * renders.
 */
fun PinotUIEntity.toServerElementEntityData(row: Int, section: ServerElementSectionData): ServerElementEntityData? =
    pinotAppIconEntityTreatment?.let { ServerElementEntityData.AppIconEntity(it, row, section.data) }
        ?: pinotBoxShotEntityTreatment?.let { ServerElementEntityData.BoxShotEntity(it, row, section.data) }
        ?: pinotStandardBoxshotEntityTreatment?.let { ServerElementEntityData.StandardBoxshotEntity(it, row, section.data) }
