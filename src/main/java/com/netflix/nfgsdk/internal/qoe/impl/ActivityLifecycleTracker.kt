/*
 * Fans out Android activity lifecycle callbacks and UI visibility changes to QoE listeners. The
 * init block registers one ActivityLifecycleCallbacks on the application. Each callback drops
 * activities that are not a NetflixActivity and forwards the rest to every listener, in the order
 * addListener added them. onUiVisible and onUiHidden are driven from outside and forwarded the
 * same way. Each listener call is wrapped in runCatching, so a throwing listener is logged and the
 * remaining listeners still receive the event.
 */
package com.netflix.nfgsdk.internal.qoe.impl

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.internal.qoe.api.QoeLifecycle

class ActivityLifecycleTracker(context: Context) : QoeLifecycle {
    companion object : LogTag("NetflixActivityQoeLifecycle")

    /**
     * Appended by addListener and iterated by every callback. Nothing removes entries, so a
     * listener stays registered for the tracker's lifetime.
     */
    private val listeners = mutableListOf<QoeLifecycle.Listener>()

    /**
     * Callbacks are registered only when context is an Application. For any other context no
     * activity events arrive, though onUiVisible and onUiHidden still reach listeners.
     */
    init {
        (context as? Application)?.registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityDestroyed(activity: Activity) {
                    // Activities of any other type never reach listeners.
                    if (activity !is NetflixActivity) return

                    listeners.forEach {
                        // runCatching catches any Throwable from the listener, so the loop moves
                        // on to the next listener and the error is only logged.
                        runCatching {
                            it.onActivityDestroyed(activity)
                        }.onFailure {
                            Log.error(logTag,
                                ". ${it.message}, $it")
                        }
                    }
                }

                // Paused, stopped and the other callbacks follow the same filter-then-forward
                // pattern as destroyed.
                override fun onActivityPaused(activity: Activity) {
                    if (activity !is NetflixActivity) return

                    listeners.forEach {
                        runCatching {
                            it.onActivityPaused(activity)
                        }.onFailure {
                            Log.error(logTag,
                                ". ${it.message}, $it")
                        }
                    }
                }

                override fun onActivityResumed(activity: Activity) {
                    if (activity !is NetflixActivity) return

                    listeners.forEach {
                        runCatching {
                            it.onActivityResumed(activity)
                        }.onFailure {
                            Log.error(logTag,
                                ". ${it.message}, $it")
                        }
                    }
                }

                override fun onActivitySaveInstanceState(
                    activity: Activity,
                    outState: Bundle
                ) {
                    if (activity !is NetflixActivity) return

                    listeners.forEach {
                        runCatching {
                            it.onActivitySaveInstanceState(activity, outState)
                        }.onFailure {
                            Log.error(logTag,
                                ". ${it.message}, $it")
                        }
                    }
                }

                override fun onActivityStopped(activity: Activity) {
                    if (activity !is NetflixActivity) return

                    listeners.forEach {
                        runCatching {
                            it.onActivityStopped(activity)
                        }.onFailure {
                            Log.error(logTag,
                                ". ${it.message}, $it")
                        }
                    }
                }

                override fun onActivityCreated(
                    activity: Activity,
                    savedInstanceState: Bundle?
                ) {
                    // savedInstanceState is passed on unchanged and is null when the activity is
                    // created for the first time.
                    if (activity !is NetflixActivity) return

                    listeners.forEach {
                        runCatching {
                            it.onActivityCreated(activity, savedInstanceState)
                        }.onFailure {
                            Log.error(logTag,
                                ". ${it.message}, $it")
                        }
                    }
                }

                override fun onActivityStarted(activity: Activity) {
                    if (activity !is NetflixActivity) return

                    listeners.forEach {
                        runCatching {
                            it.onActivityStarted(activity)
                        }.onFailure {
                            Log.error(logTag,
                                ". ${it.message}, $it")
                        }
                    }
                }
            }
        )
    }

    /**
     * Called from QoeManager's visibility hooks. It relays to listeners with the same per-listener
     * error isolation as the activity callbacks.
     */
    override fun onUiVisible() {
        listeners.forEach {
            runCatching {
                it.onUiVisible()
            }.onFailure {
                Log.error(logTag,
                    ". ${it.message}, $it")
            }
        }
    }

    override fun onUiHidden() {
        listeners.forEach {
            runCatching {
                it.onUiHidden()
            }.onFailure {
                Log.error(logTag,
                    ". ${it.message}, $it")
            }
        }
    }

    /**
     * Duplicates are not checked, so adding the same listener twice delivers each event to it
     * twice.
     */
    override fun addListener(listener: QoeLifecycle.Listener) {
        listeners.add(listener)
    }
}
