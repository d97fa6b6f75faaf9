/*
 * Gives two more names for LogTag, both the same class.
 */
package com.netflix.mediaclient

/** The social web view's names for [LogTag], the base that gives a companion its class's log tag. */
typealias LogTagHolder = LogTag

typealias NetflixLog = LogTag
