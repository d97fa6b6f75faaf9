package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2

/** A page element's fragment: the section list page. */
typealias PageElementFragment = NoConnectionError

/** A section element's fragment: the section's data. */
typealias SectionElementFragment = PinotSectionData

/** An entity element's fragment: one of the entity treatments a section's entities are drawn by. */
interface EntityElementFragment : i0_2
