/*
 * Describes one cloud-save slot record: snapshot id, content size, slot status, owning profile
 * GUID, request UUID and slot id. Each toJSONObject call builds a new JSONObject, so repeated
 * calls share no state.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.JsonSerializer;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CL model CloudSaveDbRecord; its JSON form holds each non-null field under the field name.
 */
public class CloudSaveDbRecord implements JsonSerializer {
    private final String lastSnapshotId;
    /**
     * A boxed Double, so a size can be fractional or null; no unit or range is enforced here.
     */
    private final Double contentSize;
    private final SlotStatus slotStatus;
    private final String profileGuid;
    /**
     * A plain String; no UUID format check happens here.
     */
    private final String requestUuid;
    private final String slotId;

    public CloudSaveDbRecord(String lastSnapshotId, Double contentSize, SlotStatus slotStatus, String profileGuid, String requestUuid, String slotId) {
        this.lastSnapshotId = lastSnapshotId;
        this.contentSize = contentSize;
        this.slotStatus = slotStatus;
        this.profileGuid = profileGuid;
        this.requestUuid = requestUuid;
        this.slotId = slotId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        ExtCLUtils.addObjectToJson(json, "lastSnapshotId", lastSnapshotId);
        ExtCLUtils.addObjectToJson(json, "contentSize", contentSize);
        ExtCLUtils.addObjectToJson(json, "slotStatus", slotStatus);
        ExtCLUtils.addObjectToJson(json, "profileGuid", profileGuid);
        ExtCLUtils.addObjectToJson(json, "requestUuid", requestUuid);
        ExtCLUtils.addObjectToJson(json, "slotId", slotId);
        return json;
    }
}
