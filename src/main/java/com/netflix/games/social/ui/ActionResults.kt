package com.netflix.games.social.ui

import com.netflix.games.social.db.SocialAction

/** Lookup the [OperationResult] for [action] or [OperationResult.Idle] if missing from the map. */
fun Map<SocialAction, OperationResult<Unit>>?.resultFor(action: SocialAction): OperationResult<Unit> =
    this?.get(action) ?: OperationResult.Idle

/** Returns true if none of the results are a [OperationResult.Success] or if the map is empty. */
fun Map<SocialAction, OperationResult<Unit>>?.hasNoSuccess(): Boolean =
    this == null || this.values.none { it is OperationResult.Success }

/** Returns true if none of the results are a [OperationResult.Loading] or if the map is empty. */
fun Map<SocialAction, OperationResult<Unit>>?.hasNoLoading(): Boolean =
    this == null || this.values.none { it == OperationResult.Loading }
