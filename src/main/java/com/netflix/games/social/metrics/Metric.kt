package com.netflix.games.social.metrics

import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.social.logging.appView
import com.netflix.games.social.ui.models.OnlineVisibilitySetting

/** Records what a player selected on a social screen. */
fun interface Metric {
    fun record(parentView: AppView, view: AppView)
}

/** Logs each selection as a CL `Selected` event of [view] on the screen [parentView]. */
class DefaultMetric(private val clLogger: ClLogger = DefaultClLogger()) : Metric {
    override fun record(parentView: AppView, view: AppView) {
        clLogger.log(Selected(view, parentView, null, null))
    }
}

/** The view a selected online visibility setting is logged as: its option. */
fun OnlineVisibilitySetting.toValue(): AppView = appView
