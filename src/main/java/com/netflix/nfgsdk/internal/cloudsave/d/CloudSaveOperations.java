/*
 * Declares cloud save reads, writes and conflict resolutions on a save slot. Each comes in a plain
 * form and in a form carrying a CloudSaveStatus metrics object, and there are also slot caching
 * and error reporting. Static helpers take a call's full argument list, fill in the optional
 * arguments and delegate to the matching instance method.
 */
package com.netflix.nfgsdk.internal.cloudsave.d;

import com.netflix.cl.model.game.CloudSaveReadType;
import com.netflix.cl.model.game.CloudSaveWriteType;
import com.netflix.games.storage.blobs.ConflictResolution;
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus;
import com.netflix.nfgsdk.internal.cloudsave.db.Slot;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface CloudSaveOperations {
    // The static helpers fill in default arguments before delegating.
    static void readWithDefaults(CloudSaveOperations operations, String saveSlotId, CloudSaveReadType cloudSaveReadType, String datetime, int mask) {
        operations.read(saveSlotId, cloudSaveReadType, (mask & 4) != 0 ? null : datetime, null, null);
    }

    /**
     * Forwards the slot id, read type, datetime, metrics and next-action id; tag and category
     * become null whatever is passed.
     */
    static void readWithMetricsWithDefaults(CloudSaveOperations operations, String saveSlotId, CloudSaveReadType cloudSaveReadType, String datetime, String tag, CloudSaveStatus metrics, String category, String nextActionTrackId, int mask, Object unused) {
        operations.readWithMetrics(saveSlotId, cloudSaveReadType, datetime, null, metrics, null, nextActionTrackId);
    }

    /**
     * Writes with no data payload; the data argument is always null.
     */
    static void writeWithDefaults(CloudSaveOperations operations, String saveSlotId, CloudSaveWriteType cloudSaveWriteType, String slotLastWriteDateTime, String description) {
        operations.write(saveSlotId, cloudSaveWriteType, slotLastWriteDateTime, description, null);
    }

    /**
     * Keeps the description and next-action id but replaces inputs with null.
     */
    static void writeWithMetricsWithDefaults(CloudSaveOperations operations, String saveSlotId, CloudSaveWriteType cloudSaveWriteType, String slotLastWriteDateTime, String description, CloudSaveStatus metrics, String inputs, String nextActionTrackId, int mask, Object unused) {
        operations.writeWithMetrics(saveSlotId, cloudSaveWriteType, slotLastWriteDateTime, description, metrics, null, nextActionTrackId);
    }

    /**
     * Forwards only the slot id, resolution, last-write time and metrics; description, inputs and
     * next-action id all become null.
     */
    static void resolveWithMetricsWithDefaults(CloudSaveOperations operations, String saveSlotId, ConflictResolution conflictResolution, String slotLastWriteDateTime, String description, CloudSaveStatus metrics, String inputs, String nextActionTrackId, int mask, Object unused) {
        operations.resolveWithMetrics(saveSlotId, conflictResolution, slotLastWriteDateTime, null, metrics, null, null);
    }

    /**
     * Resolves with a null description.
     */
    static void resolveWithDefaults(CloudSaveOperations operations, String saveSlotId, ConflictResolution conflictResolution, String slotLastWriteDateTime) {
        operations.resolve(saveSlotId, conflictResolution, slotLastWriteDateTime, null);
    }

    /**
     * datetime, inputs and data carry no non-null annotation, and the default helpers pass null
     * for them, so implementations must accept null there.
     */
    void read(@NotNull String saveSlotId, @NotNull CloudSaveReadType cloudSaveReadType, String datetime, String inputs, byte[] data);

    void cacheSlots(@NotNull List<Slot> cachedSlots);

    void onError(@NotNull CloudSaveStatus cloudSaveMetrics, Throwable error, String message);

    void write(@NotNull String saveSlotId, @NotNull CloudSaveWriteType cloudSaveWriteType, String slotLastWriteDateTime, String description, byte[] data);

    void resolve(@NotNull String saveSlotId, @NotNull ConflictResolution conflictResolution, String slotLastWriteDateTime, String description);

    void readWithMetrics(@NotNull String saveSlotId, @NotNull CloudSaveReadType cloudSaveReadType, String datetime, String tag,
            @NotNull CloudSaveStatus metrics, String category, String nextActionTrackId);

    void writeWithMetrics(@NotNull String saveSlotId, @NotNull CloudSaveWriteType cloudSaveWriteType, String slotLastWriteDateTime, String description,
            @NotNull CloudSaveStatus metrics, String inputs, String nextActionTrackId);

    void resolveWithMetrics(@NotNull String saveSlotId, @NotNull ConflictResolution conflictResolution, String slotLastWriteDateTime, String description,
            @NotNull CloudSaveStatus metrics, String inputs, String nextActionTrackId);
}
