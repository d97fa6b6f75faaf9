/*
 * all() returns the entries in declaration order, and topicName() and topic() return the same
 * string, so subscription and matching use one name.
 */
package com.netflix.games.social.ui.nrts

/**
 * The real-time topics of the social service. An incoming topic is matched by containing
 * [topicName]; the names are chosen so that none contains another.
 */
enum class NrtsTopic(private val topicName: String) {
    /**
     * Containment is by the full name: "social.unblocked" does not contain "social.blocked", so an
     * unblock event is never taken for a block.
     */
    NRTS_TOPIC_BLOCKED("social.blocked"),
    NRTS_TOPIC_UNBLOCKED("social.unblocked"),
    NRTS_TOPIC_PRESENCE_EVENT("social.presence"),
    NRTS_TOPIC_INVITE_RECEIVED("social.invite.received"),
    NRTS_TOPIC_INVITE_WITHDRAWN("social.invite.withdrawn"),
    NRTS_TOPIC_INVITE_ACCEPTED("social.invite.accepted"),
    NRTS_TOPIC_FRIENDSHIP_REMOVED("social.friendship.removed");

    fun topicName(): String = topicName

    /** The name the topic is subscribed under. */
    fun topic(): String = topicName

    companion object {
        fun all(): List<NrtsTopic> = entries
    }
}
