package com.netflix.nfgsdk.internal.graphql.data.type

/** A game's orientation (`PinotOrientation`), under the name the game detail page's view model uses. */
typealias GameDetailsCoverVariation = PinotOrientation
