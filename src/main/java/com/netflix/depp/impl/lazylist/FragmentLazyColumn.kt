/*
 * Shows a server element as a scrolling LazyColumn whose items come from the router's
 * addToLazyList. The caller owns the LazyListState, so the scroll position lasts as long as the
 * caller keeps that state.
 */
package com.netflix.depp.impl.lazylist

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.apollographql.apollo.api.i0_2
import com.netflix.depp.api.FragmentContext
import com.netflix.depp.api.FragmentData
import com.netflix.depp.api.FragmentRouter

/** The element's items, as the router adds them, in a lazy column that scrolls with [state]. */
@Composable
fun <T : i0_2> FragmentRouter.FragmentLazyColumn(context: FragmentContext, data: FragmentData<T>, state: LazyListState) {
    LazyColumn(state = state) {
        addToLazyList(context, this, data)
    }
}
