/*
 * Tracks open operations in a concurrent map keyed by nonce. start records an operation and marks
 * its nonce as the latest, and get looks it up. end removes and returns it, or returns null when
 * the nonce is unknown or already ended.
 */
package v3

/**
 * The QoE of the operations a QoE reporter traces, by their nonce: each operation's name, its
 * start (elapsed milliseconds), its state (the last one reported, e.g. the HTTP status) and the
 * number of GraphQL errors in its answer.
 */
class QoeSession {
    class Operation(val name: String, val startMillis: Long) {
        @Volatile
        var state: String? = null

        @Volatile
        var errors: Int = 0
    }

    private val operations = java.util.concurrent.ConcurrentHashMap<String, Operation>()

    @Volatile
    var lastNonce: String? = null
        private set

    /**
     * Starting a nonce again replaces its earlier operation.
     */
    fun start(nonce: String, name: String, startMillis: Long): Operation =
        Operation(name, startMillis).also { operations[nonce] = it; lastNonce = nonce }

    operator fun get(nonce: String): Operation? = operations[nonce]

    fun end(nonce: String): Operation? = operations.remove(nonce)

    /** How many operations are open. */
    fun size(): Int = operations.size
}
