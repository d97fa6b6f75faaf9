/*
 * Exercises the session bookkeeping of the shared Logger singleton through its record sink: nested
 * starts, exclusive actions, end events, and events recorded by class. The sink and
 * Logger.INSTANCE outlive each test. Every test therefore notes the record count first and reads
 * only the records after it.
 */
package com.netflix.cl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.InputKind;
import com.netflix.cl.model.event.session.NavigationLevel;
import com.netflix.cl.model.event.session.ValidateInputRejected;
import com.netflix.cl.model.event.session.action.ActionFailed;
import com.netflix.cl.model.event.session.action.Navigate;
import com.netflix.cl.model.event.session.action.ValidateInput;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoggerSessionTest {
    private final Logger logger = Logger.INSTANCE;

    /**
     * Returns the sink's records from start onward, so with start equal to the earlier size, index
     * 0 is this test's first record.
     */
    private List<JSONObject> recordsSince(int start) {
        List<JSONObject> records = logger.getSink().records();
        return records.subList(start, records.size());
    }

    @Test
    public void nestedSessionsGetIncreasingIdsAndTheOpenParentAndEndOnce() throws Exception {
        int start = logger.getSink().records().size();
        Long outer = logger.startSession(new NavigationLevel(AppView.ngdpUi, null));
        // Started while outer is still open, so outer becomes this level's parent.
        Long inner = logger.startSession(new NavigationLevel(AppView.login, null));

        assertTrue(inner > outer);
        // Index 0 is outer's start, and index 1 is inner's.
        JSONObject innerStart = recordsSince(start).get(1);
        assertEquals("sessionStarted", innerStart.getString("kind"));
        assertEquals((long) outer, innerStart.getJSONObject("event").getLong("parentId"));

        assertTrue(logger.endSession(inner));
        // Ending an already-ended id returns false and records nothing, and a null id is refused
        // the same way.
        assertFalse(logger.endSession(inner));
        assertTrue(logger.cancelSession(outer));
        assertFalse(logger.endSession((Long) null));

        List<JSONObject> records = recordsSince(start);
        // The four records are the two starts, inner's end and outer's cancel; the refused ends
        // added nothing.
        assertEquals(4, records.size());
        assertEquals("sessionEnded", records.get(2).getString("kind"));
        assertEquals((long) inner, records.get(2).getJSONObject("event").getLong("sessionId"));
        assertEquals("sessionCanceled", records.get(3).getString("kind"));
        // The cancel record carries the session's class name under sessionName.
        assertEquals("NavigationLevel", records.get(3).getJSONObject("event").getString("sessionName"));
    }

    @Test
    public void actionsAreExclusiveByName() throws Exception {
        int start = logger.getSink().records().size();
        Long first = logger.startSession(new Navigate(AppView.nextButton, AppView.registration, null, null));
        Navigate second = new Navigate(AppView.backButton, AppView.registration, null, null);
        logger.startSession(second);

        // The second Navigate cancels the first; the exclusive lookup finds the second.
        assertEquals("sessionCanceled", recordsSince(start).get(1).getString("kind"));
        // The cancel names the first id and comes before the second Navigate's start.
        assertEquals((long) first, recordsSince(start).get(1).getJSONObject("event").getLong("sessionId"));
        assertSame(second, logger.getExclusiveSession("Navigate"));

        // Ends the open session of that name and returns true; the lookup is empty afterwards, and
        // a repeat call has nothing to end.
        assertTrue(ExtLogger.INSTANCE.endExclusiveAction("Navigate"));
        assertNull(logger.getExclusiveSession("Navigate"));
        assertFalse(ExtLogger.INSTANCE.endExclusiveAction("Navigate"));
    }

    @Test
    public void anEndEventClosesItsSessionAndIsRecordedInPlaceOfThePlainEnd() throws Exception {
        int start = logger.getSink().records().size();
        // A ValidateInput session, closed later by a rejection event that refers to it.
        ValidateInput input = new ValidateInput(null, InputKind.publicHandle, null, null, null);
        Long id = logger.startSession(input);

        // The rejection event ends the session it wraps, so the plain end by id afterwards finds
        // it closed.
        assertTrue(logger.endSession(new ValidateInputRejected(input, "HANDLE_TAKEN")));
        assertFalse(logger.endSession(id));

        // Index 1 is the rejection recorded in place of a plain end, carrying the session's id and
        // its own type name.
        JSONObject event = recordsSince(start).get(1).getJSONObject("event");
        assertEquals("HANDLE_TAKEN", event.getString("errorCode"));
        assertEquals((long) id, event.getLong("sessionId"));
        assertEquals("ValidateInputRejected", event.getJSONArray("type").getString(1));
    }

    @Test
    public void anEventWhoseKeyIsHiddenIsRecordedByClassAndTheSessionStillEnds() throws Exception {
        int start = logger.getSink().records().size();
        Navigate navigate = new Navigate(AppView.submitButton, AppView.editPublicHandle, null, null);
        logger.startSession(navigate);

        // ActionFailed writes its error under a key its decoder hides; the stand-in decodes
        // nothing, so the record names the class and the reason instead of the JSON.
        assertTrue(logger.endSession(new ActionFailed(navigate, "PROFANITY")));

        // The record keeps the sessionEnded kind but carries eventClass in place of the event
        // body.
        JSONObject record = recordsSince(start).get(1);
        assertEquals("sessionEnded", record.getString("kind"));
        assertEquals(ActionFailed.class.getName(), record.getString("eventClass"));
        assertFalse(record.has("event"));
        // Ending through ActionFailed also cleared the exclusive Navigate slot.
        assertNull(logger.getExclusiveSession("Navigate"));
    }
}
