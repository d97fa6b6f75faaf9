package com.netflix.games.social.metrics

import com.netflix.cl.model.AppView
import com.netflix.games.social.b.SocialCl
import com.netflix.games.social.b.SocialClImpl
import com.netflix.games.social.logging.appView
import com.netflix.games.social.ui.models.OnlineVisibilitySetting

/** The social screens' CL logger under the name their view models take: [SocialCl]. */
typealias Metric = SocialCl

/** The social CL logger the view models make by default: [SocialClImpl]. */
typealias DefaultMetric = SocialClImpl

/** Records what a player selected on a social screen: a CL `Selected` event of [view] on [parentView]. */
fun Metric.record(parentView: AppView, view: AppView) = logSelectedEvent(parentView, view)

/** The view a selected online visibility setting is logged as: its option. */
fun OnlineVisibilitySetting.toValue(): AppView = appView
