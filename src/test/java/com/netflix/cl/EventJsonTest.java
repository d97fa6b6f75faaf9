/*
 * Checks how event models serialize to JSON under Robolectric. A discrete event lists its type
 * chain and nests models, enums and string arrays while leaving out null fields. An array of
 * records becomes an array of objects. A caught throwable becomes an error that carries its stack
 * trace in debugInfo.
 */
package com.netflix.cl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.model.game.SlotStatus;
import com.netflix.cl.model.game.CloudSaveDbRecord;
import com.netflix.cl.model.event.discrete.game.ErrorOccurred;
import com.netflix.cl.model.event.discrete.game.SummarizeCloudSaveDB;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventJsonTest {
    @Test
    public void aDiscreteEventListsItsTypesAndNestsModelsEnumsAndArraysLeavingNullsOut() throws Exception {
        // Several constructor arguments are null, so the test can check that their keys are absent
        // from the JSON.
        ErrorOccurred event = new ErrorOccurred(null, ErrorType.config, null,
                new ErrorDetails("CONFIG_EXCEPTION", "12", false, null, new String[]{"key"}),
                "gps-1", null, null);

        JSONObject json = event.toJSONObject();

        // Index 0 names the event's base kind, and index 1 names its qualified model name.
        JSONArray type = json.getJSONArray("type");
        assertEquals("DiscreteEvent", type.getString(0));
        assertEquals("game.ErrorOccurred", type.getString(1));
        assertEquals("config", json.getString("errorType"));
        assertEquals("gps-1", json.getString("gamePlaySessionId"));
        assertFalse(json.has("message"));
        assertFalse(json.has("gameSdkType"));
        JSONObject details = json.getJSONObject("errorDetails");
        assertEquals("CONFIG_EXCEPTION", details.getString("errorString"));
        assertEquals("key", details.getJSONArray("messages").getString(0));
        assertFalse(details.has("debugInfo"));
    }

    @Test
    public void anArrayOfRecordsBecomesAJsonArrayOfObjects() throws Exception {
        JSONObject json = new SummarizeCloudSaveDB(new CloudSaveDbRecord[]{
                new CloudSaveDbRecord("snap", 4.0, SlotStatus.conflict, "guid", null, "slot")},
                null, null, null).toJSONObject();

        JSONObject record = json.getJSONArray("records").getJSONObject(0);
        assertEquals("conflict", record.getString("slotStatus"));
        // A delta of 0.0 requires the double to come back exactly as 4.0.
        assertEquals(4.0, record.getDouble("contentSize"), 0.0);
        assertFalse(record.has("requestUuid"));
    }

    @Test
    public void aCaughtThrowableBecomesAnErrorWithItsStackTrace() throws Exception {
        JSONObject json = ExtCLUtils.toError("handledException", new IllegalStateException("boom")).toJSONObject();

        assertEquals("handledException", json.getString("name"));
        // Only a substring is checked, because the full trace also holds the frame lines.
        assertTrue(json.getString("debugInfo").contains("IllegalStateException: boom"));
    }
}
