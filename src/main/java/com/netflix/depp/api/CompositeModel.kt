package com.netflix.depp.api

import com.apollographql.apollo.api.i0_2

/**
 * The composite state model of a UI element, typed by the [i0_2] it wraps. [UiEvent]s target it and
 * [ComponentRenderer]s render it.
 */
interface CompositeModel<out T : i0_2>
