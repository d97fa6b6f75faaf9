/*
 * ServerElementPageData.PageData implements it, exposing its page fragment as data.
 */
package com.netflix.depp.api

import com.apollographql.apollo.api.i0_2

/**
 * A composite model that exposes the server [data] it was built from.
 */
interface UiModel<out T : i0_2> : CompositeModel<T> {
    val data: T
}
