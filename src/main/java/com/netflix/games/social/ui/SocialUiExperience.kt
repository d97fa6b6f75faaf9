package com.netflix.games.social.ui

/**
 * The social UI the SDK config chooses (`ngpSocialExperience`: NONE, NATIVE or WEBVIEW): the
 * GraphQL enum under the name the social agent and [com.netflix.games.social.SocialUtil] use.
 */
typealias SocialUiExperience = com.netflix.nfgsdk.internal.graphql.data.type.AlertClosed
