/*
 * Runs one achievement sync pass for a key: fetch, then upload, then reconcile, with each step
 * finishing before the next starts.
 */
package com.netflix.games.progression.achievements.sync

import com.netflix.games.network.NetworkMonitor as PlatformContext
import com.netflix.games.progression.achievements.remote.AchievementSource as AchievementRepository
import com.netflix.games.progression.achievements.db.AchievementDao as AchievementDatabase
import com.netflix.games.progression.achievements.logging.AchievementLogger

class AchievementSync {
  companion object {
     // Does nothing without a key; otherwise runs the three steps one after another.
     suspend fun sync(
			 key: String?,
			 metrics: AchievementDatabase,
			 diffProvider: AchievementRepository,
			 viewModel: AchievementLogger,
			 state: String,
			 interactionId: PlatformContext) {
       if (key == null) {
         return
       }
       // The steps run strictly in sequence inside this suspend call, so if one throws, the later
       // ones do not run.
       AchievementFetcher(metrics, diffProvider, key, interactionId).fetch()
       AchievementUpload.upload(key, metrics, diffProvider, viewModel)
       AchievementReconcile.reconcile(key, metrics, diffProvider, viewModel, state)
     }
  }
}
