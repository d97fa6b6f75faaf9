/*
 * Runs the cloud-save operations (conflict resolution, slot delete, save, read and id listing) by
 * building a one-off request object for each call, and always hands the caller a result through
 * the callback, inside SyncDefaults.runSynced. When a request throws, the manager picks a failure
 * reason, logs it, records a metric on the reporter and returns an error result built from that
 * reason's code. initialize must run before any operation, since userAgent is lateinit and every
 * request needs it. initialize also registers a network callback once; after a reconnect, it syncs
 * pending events for the signed-in profile, at most once per interval.
 */
package com.netflix.nfgsdk.internal.cloudsave.operation

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.network.NetworkMonitor as CloudSaveExecutor
import com.netflix.games.internal.Clock as GameClock
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DebugUtils as DebugFlags
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus as CloudSaveErrorReason
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager as SlotDatabase
import com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveOperations as CloudSaveReporter
import com.netflix.nfgsdk.internal.cloudsave.operations.ConflictResolver
import com.netflix.nfgsdk.internal.cloudsave.sync.SlotSyncer as PendingEventSync
import com.netflix.nfgsdk.internal.cloudsave.util.SlotHelpers as SyncDefaults
import com.netflix.nfgsdk.internal.cloudsave.operation.OperationSaveSlot as SaveSlotRequest
import com.netflix.nfgsdk.internal.cloudsave.operation.ReadSlotOperation as ReadSlotRequest
import com.netflix.nfgsdk.internal.cloudsave.operation.SlotDeleter as DeleteSlotRequest
import com.netflix.nfgsdk.internal.cloudsave.operation.OperationGetIds as GetIdsRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * Implements CoroutineScope with the injected context, so resolveConflict and getSlotIds launch in
 * that scope, while the suspend operations run in the caller's coroutine.
 */
class OperationManager(
  private val reporter: CloudSaveReporter,
  private val context: Context,
  override val coroutineContext: CoroutineContext,
  private val cloudSaveExecutor: CloudSaveExecutor
) : CoroutineScope {

  /**
   * Set only by initialize; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var userAgent: UserAgent
    private set
  lateinit var db: SlotDatabase // kept for the pending-event sync on network reconnect
    private set
  /**
   * Also tells whether the network listener has already been registered.
   */
  private lateinit var connectionCallback: ConnectivityManager.NetworkCallback
  /**
   * Time of the last pending-event sync started from a network event; it is reset when the
   * listener is first registered.
   */
  private var lastSyncTime = GameClock.now()
  private val SYNC_INTERVAL_MS = 20000
  private val USER_SIGNED_OUT: String = "user signed out"

  /**
   * Cancellations carrying the USER_SIGNED_OUT message skip logging and onError, but callers still
   * record their own metric and still return an error result.
   */
  private fun reportFailure(str: String, metrics: CloudSaveErrorReason, t: Throwable) {
    if (t is CancellationException && t.message == USER_SIGNED_OUT) {
      return
    }
    Log.e(TAG, "$str: $t")
    if (DebugFlags.isDebug()) {
      t.printStackTrace()
    }
    reporter.onError(metrics, t, null)
  }

  /**
   * Picks the failure reason by comparing the given id with the current profile. With "A" passed
   * while "B" is current, or while no profile is signed in (null), the result is
   * INTERRUPTED_BY_PLAYER_SWITCH; with a match it is INTERNAL.
   */
  private fun metricsFor(profileGuid: String) =
    if (profileGuid != userAgent.currentProfileGuid) CloudSaveErrorReason.INTERRUPTED_BY_PLAYER_SWITCH else CloudSaveErrorReason.INTERNAL

  fun initialize(
    userAgent: UserAgent,
    slotDatabase: SlotDatabase
  ) {
    this.userAgent = userAgent
    db = slotDatabase
    // The network listener is registered only once; later calls just swap the user and database.
    if (!this::connectionCallback.isInitialized) {
      Log.d(TAG, "setupNetworkListener loggedIn: ${userAgent.currentProfileGuid != null}")
      lastSyncTime = GameClock.now()
      connectionCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
          // Fires only if the executor also reports a connection.
          if (cloudSaveExecutor.isConnected()) {
            val now = GameClock.now()
            val elapsedTime = now - lastSyncTime
            userAgent.currentProfileGuid?.let { profileGuid ->
              if (elapsedTime > SYNC_INTERVAL_MS) {
                // Runs in a new IO scope rather than this manager's scope, so the sync does not
                // depend on coroutineContext; db is read when the coroutine runs, so it uses the
                // latest database.
                CoroutineScope(Dispatchers.IO).launch {
                  Log.d(TAG, "network onAvailable:  sync pending events elapsedTime: $elapsedTime ($SYNC_INTERVAL_MS)")
                  PendingEventSync(profileGuid, userAgent, db, reporter, cloudSaveExecutor).syncPending()
                }
                // Updated as soon as the sync is launched, not when it finishes, so further events
                // within the interval do not start a second sync.
                lastSyncTime = now
              }
            }
          }
        }
      }
      // Android treats several transport types as alternatives, so Wi-Fi or cellular networks with
      // internet capability match.
      val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .build()
      context.getSystemService(ConnectivityManager::class.java)!!.registerNetworkCallback(
        networkRequest,
        connectionCallback
      )
    }
  }

  fun resolveConflict(playerInfoDiff: String, displayName: String, profileId: String, resolution: ConflictResolution, db: SlotDatabase, callback: Callback<Unit>) {
    launch {
      // The try expression yields either the resolver's result or the error result from the catch
      // block, so the callback always receives a value.
      val result = try {
        ConflictResolver(playerInfoDiff , displayName, profileId, userAgent, db, resolution, reporter, cloudSaveExecutor).resolve()
      } catch (ex: Exception) {
        val metrics = metricsFor(displayName)
        reportFailure("resolveConflict(\"$profileId\") threw an exception", metrics, ex)
        reporter.resolveWithMetrics(playerInfoDiff, resolution, profileId, null, metrics, null, null)
        NetflixResult.withError(metrics.code)
      }
      SyncDefaults.runSynced { callback.onResult(result) }
    }
  }

  suspend fun deleteSlot(slot: Slot, db: SlotDatabase, callback: Callback<DeletePlayerBlobResult>) {
    // Reuses the slot's stored request id when it has one, so the delete request and its failure
    // metric share the same id; otherwise it draws a new random id.
    val slotId = slot.requestUuid ?: SyncDefaults.randomId()
    val result = try {
      DeleteSlotRequest(slot.profileGuid, slot.slotId, userAgent, db, reporter, slotId, false, cloudSaveExecutor) .deleteSlot().result()
    } catch (ex: Exception) {
      val metrics = metricsFor(slot.profileGuid)
      reportFailure("deleteSlot(\"${slot.slotId}\") threw an exception", metrics, ex)
      reporter.writeWithMetrics(slotId, CloudSaveWriteType.deleteSlot, slot.slotId, null, metrics, null, null)
      NetflixResult.withError(metrics.code)
    }
    SyncDefaults.runSynced { callback.onResult(result) }
  }

  suspend fun saveSlot(slot: Slot, checkQuota: Boolean, slotDatabase: SlotDatabase, callback: (Callback<WritePlayerBlobResult>)) {
    val slotId = slot.requestUuid ?: SyncDefaults.randomId()
    val result = try {
      // A null slot.content fails here inside the try and is reported like any other failure.
      SaveSlotRequest(slotId, slot.profileGuid, slot.slotId, userAgent, slotDatabase, slot.content!!, reporter, checkQuota, cloudSaveExecutor).execute()
    } catch (ex: Exception) {
      val metrics = metricsFor(slot.profileGuid)
      reporter.writeWithMetrics(slotId, CloudSaveWriteType.saveSlot, slot.slotId, null, metrics, null, null)
      reportFailure("saveSlot(\"${slot.slotId}\") threw an exception", metrics, ex)
      NetflixResult.withError(metrics.code)
    }
    SyncDefaults.runSynced { callback.onResult(result) }
  }

  suspend fun readSlot(playerInfoDiff: String, name: String, profileId: String, db: SlotDatabase, callback: Callback<ReadPlayerBlobResult>) {
    val result = try {
      ReadSlotRequest(playerInfoDiff, name, userAgent, db, reporter, profileId, cloudSaveExecutor).execute()
    } catch (ex: Exception) {
      // The failure reason is chosen from playerInfoDiff, which is checked against the current
      // profile guid.
      val metrics = metricsFor(playerInfoDiff)
      reportFailure("readSlot(\"$name\") threw an exception", metrics, ex)
      reporter.readWithMetrics(profileId, CloudSaveReadType.readId, name, null, metrics, null, null)
      NetflixResult.withError(metrics.code)
    }
    SyncDefaults.runSynced { callback.onResult(result) }
  }

  fun getSlotIds(profileId: String, playerInfoDiff: String, db: SlotDatabase, callback: (Callback<List<String>>)) {
    // Launches in this manager's scope and returns at once; the result arrives later through the
    // callback.
    launch {
      val result = try {
            GetIdsRequest(profileId, userAgent, db, reporter, playerInfoDiff, cloudSaveExecutor).getIdsResult()
      } catch (ex: Exception) {
        val metrics = metricsFor(profileId)
        reportFailure("getSlotIds() threw an exception", metrics, ex)
        reporter.readWithMetrics(playerInfoDiff, CloudSaveReadType.getIds, null, null, metrics, null, null)
        NetflixResult.withError(metrics.code)
      }
      SyncDefaults.runSynced { callback.onResult(result) }
    }
  }

  companion object {
    private const val TAG = "nf_cloudsave_operationmanager"
  }
}
