/*
 * Pairs a server fragment with its row, section edge and tracking ids.
 */
package com.netflix.depp.api

/**
 * Server data of one element of a page: the fragment the server sent and where it sits.
 */
interface ServerData<T> {
    val data: T
    val requestId: String?
    val row: Int
    val sectionEdgeId: String
    val trackingId: Int?
}
