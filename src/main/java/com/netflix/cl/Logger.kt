/*
 * Keeps the open sessions in start order and sends every start, end, cancel, discrete event and
 * context through one shared ClEventSink. Every method except flush locks the Logger object, so
 * ids and parent links are assigned one call at a time and records reach the sink in call order.
 */
package com.netflix.cl

import com.netflix.cl.model.context.CLContext
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionCanceled
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.model.event.session.action.Action

/**
 * The CL logger. Sessions get increasing ids when they start; the innermost open session is the
 * parent of the next one. Ending or cancelling a session that is not open does nothing. Actions
 * are exclusive by name: starting one cancels an open action of the same name.
 */
object Logger {
    /** For callers that write `Logger.INSTANCE` from Kotlin as Java callers do. */
    @Suppress("PropertyName")
    val INSTANCE: Logger
        get() = this

    /** While true, the navigation logger skips its calls. */
    @Volatile
    var isDisabled: Boolean = false

    val sink: ClEventSink = ClEventSink()

    private var nextId = 1L
    /**
     * Insertion order is start order, so the last key is the newest session still open: start 1,
     * start 2, end 2, and the next start gets parent 1.
     */
    private val openSessions = LinkedHashMap<Long, Session>()

    @Synchronized
    fun startSession(session: Session?): Long? {
        // A null session gets no id and writes nothing.
        if (session == null) return null
        if (session is Action) {
            // The old action is cancelled before the new id is taken, so its cancel record comes
            // first and it cannot become the new session's parent.
            getExclusiveSession(session.name)?.let { cancelSession(it.id) }
        }
        val id = nextId++
        session.id = id
        session.parentId = openSessions.keys.lastOrNull()
        openSessions[id] = session
        sink.write("sessionStarted", session)
        return id
    }

    @Synchronized
    fun endSession(sessionId: Long?): Boolean {
        val session = sessionId?.let { openSessions.remove(it) } ?: return false
        sink.write("sessionEnded", SessionEnded(session))
        return true
    }

    /** Ends the event's session with that event as its end record. */
    @Synchronized
    fun endSession(event: SessionEnded?): Boolean {
        // A null event, session or id returns false and writes nothing, as does a session already
        // ended or cancelled.
        val id = event?.session?.id ?: return false
        if (openSessions.remove(id) == null) return false
        sink.write("sessionEnded", event)
        return true
    }

    @Synchronized
    fun cancelSession(sessionId: Long?): Boolean {
        val session = sessionId?.let { openSessions.remove(it) } ?: return false
        sink.write("sessionCanceled", SessionCanceled(session))
        return true
    }

    /** The open action with that name, or null. */
    @Synchronized
    fun getExclusiveSession(name: String?): Session? =
        openSessions.values.lastOrNull { it is Action && it.name == name }

    @Synchronized
    fun logEvent(event: DiscreteEvent?) {
        if (event != null) sink.write("discrete", event)
    }

    @Synchronized
    fun addContext(context: CLContext?) {
        if (context != null) sink.write("context", context)
    }

    /** Records are written as they are logged, so nothing waits to be flushed. */
    fun flush() {
    }
}
