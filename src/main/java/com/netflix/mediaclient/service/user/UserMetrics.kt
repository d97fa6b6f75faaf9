package com.netflix.mediaclient.service.user

/**
 * The metrics context of one player access check, handed from the checker to its workflow
 * (BasePlayerAccessChecker's tracker); it carries the check's id.
 */
class UserMetrics(val accessId: String)

/** [UserMetrics] under the name BasePlayerAccessChecker gives it. */
typealias Tracker = UserMetrics
