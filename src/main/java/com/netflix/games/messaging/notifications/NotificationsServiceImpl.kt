/*
 * Registers or revokes this device's push token with the backend and records analytics events for
 * push and local notifications. Register and revoke each open a logging session, run their request
 * under a timeout, then close the session with an end event that carries the outcome's error code,
 * the login state, the alert setting and the enabled flag. Both token paths get a GraphQL client
 * through agentClient, which caches the UserAgent in a mutable field that the end events also
 * read. Callback-based request objects are turned into suspend calls. notifyMessagingEvent maps
 * each NotificationEvent to a tracked event built from the JSON payload and logs it.
 */
package com.netflix.games.messaging.notifications

import android.content.Context
import com.netflix.cl.model.PushNotificationsRegistrationType
import com.netflix.cl.model.event.discrete.DiscreteEventTracked
import com.netflix.cl.model.event.discrete.LocalNotificationScheduled
import com.netflix.cl.model.event.discrete.PushNotificationAcknowledged
import com.netflix.cl.model.event.discrete.PushNotificationDismissed
import com.netflix.cl.model.event.discrete.PushNotificationPresented
import com.netflix.cl.model.event.discrete.PushNotificationReceived
import com.netflix.cl.model.event.session.RegisterForPushNotificationsEnded
import com.netflix.cl.model.event.session.action.RegisterForPushNotifications
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.Outcome
import com.netflix.games.Timeouts
import com.netflix.games.cl.ClLogger
import com.netflix.games.logging.ServiceLogger
import com.netflix.games.logging.ServiceMetrics
import com.netflix.games.messaging.core.NotificationsService
import com.netflix.games.messaging.core.NotificationSettings as PushTargetDataFactory
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.push.RegisterConsent as RegisterPushDeviceTokenRequest
import com.netflix.mediaclient.service.push.RevokeConsent as RevokePushConsentRequest
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.games.internal.Clock as TimeUtils
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient as NetflixGamesClient
import com.netflix.nfgsdk.internal.notification.JsonNotificationProperties
import com.netflix.nfgsdk.internal.notification.ScheduledNotification
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import com.netflix.cl.Logger
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The enabled flag is never consulted to skip work; it is only copied into every logged event so
 * analytics can tell whether notifications were on.
 */
internal class NotificationsServiceImpl constructor(
    private val context: Context,
    private val logger: ClLogger,
    override val metrics: ServiceMetrics,
    override val serviceName: String = "NotificationsServiceImpl",
    private val enabled: Boolean,
    private val messagingConfig: PushTargetDataFactory = NotificationManagerImpl.create(context),
    private val timeoutMillis: Long = Timeouts.defaultMillis(),
) : ServiceLogger, NotificationsService {
    /**
     * Stays null until agentClient first resolves an agent, so an end event logged after an early
     * failure or a timeout reports the user as logged out.
     */
    private var userAgent: UserAgent? = null

    override suspend fun revokeMessagingToken(notificationToken: String): Outcome<Unit, NotificationsService.RegistrationError> {
        val event = RegisterForPushNotifications(null, null, null, null)
        Logger.startSession(event)
        // withTimeoutOrNull yields null only when timeoutMillis elapses, because revokeToken
        // always returns an Outcome, so null maps cleanly to the Timeout error; the pending
        // suspend call is cancelled at that point.
        val result =
            withTimeoutOrNull(timeoutMillis) {
                revokeToken(notificationToken)
            } ?: Outcome.Failure(NotificationsService.RegistrationError.Timeout)
        // Built after the result so that a userAgent resolved during this call is reflected in the
        // logged-in flag; the session started above must be ended here on every path, which holds
        // because no step in between throws.
        val pendingEvent =
            RegisterForPushNotificationsEnded(
                event,
                false,
                notificationToken,
                platformRegistrationInformation(messagingConfig),
                userAgent?.isUserLoggedIn ?: false,
                PushNotificationsRegistrationType.revoke,
                messagingConfig.alertEnabled(),
                enabled,
                errorCode(result),
            )
        Logger.endSession(pendingEvent)
        return result
    }

    /**
     * Same session, timeout and end-event flow as revokeMessagingToken, differing only in calling
     * registerToken and tagging the event with the register type.
     */
    override suspend fun registerMessagingToken(notificationToken: String): Outcome<Unit, NotificationsService.RegistrationError> {
        val event = RegisterForPushNotifications(null, null, null, null)
        Logger.startSession(event)
        val result =
            withTimeoutOrNull(timeoutMillis) {
                registerToken(notificationToken)
            } ?: Outcome.Failure(NotificationsService.RegistrationError.Timeout)
        val pendingEvent =
            RegisterForPushNotificationsEnded(
                event,
                false,
                notificationToken,
                platformRegistrationInformation(messagingConfig),
                userAgent?.isUserLoggedIn ?: false,
                PushNotificationsRegistrationType.register,
                messagingConfig.alertEnabled(),
                enabled,
                errorCode(result),
            )
        Logger.endSession(pendingEvent)
        return result
    }

    override fun notifyMessagingEvent(
        notificationEvent: NotificationEvent,
        jsonData: String,
    ): Outcome<Unit, NotificationsService.NotifyError> {
        logDebug("notifyMessagingEvent(notificationEvent=$notificationEvent, jsonData=$jsonData)")

        // The try covers JSON parsing, event construction and logging, so a malformed payload or a
        // logger error becomes a NotifyError.Failure instead of propagating to the caller.
        return try {
            // Taken once before the when so that every event type carries the same capture time.
            val timestamp = TimeUtils.now()
            val notificationProperties = JsonNotificationProperties(jsonData)
            val event: DiscreteEventTracked =
                when (notificationEvent) {
                    NotificationEvent.RECEIVED -> {
                        // Only the received event takes a leading Long, and it is always passed as
                        // 0L here.
                        PushNotificationReceived(
                            0L,
                            enabled,
                            timestamp,
                            notificationProperties,
                        )
                    }

                    NotificationEvent.PRESENTED -> {
                        PushNotificationPresented(
                            enabled,
                            timestamp,
                            notificationProperties,
                        )
                    }

                    NotificationEvent.ACKNOWLEDGED -> {
                        PushNotificationAcknowledged(
                            timestamp,
                            enabled,
                            notificationProperties,
                        )
                    }

                    NotificationEvent.DISMISSED -> {
                        PushNotificationDismissed(
                            timestamp,
                            enabled,
                            notificationProperties,
                        )
                    }

                    // IGNORED is logged as a PushNotificationDismissed with the same arguments as
                    // DISMISSED, so the two cannot be told apart in the logged data.
                    NotificationEvent.IGNORED -> {
                        PushNotificationDismissed(
                            timestamp,
                            enabled,
                            notificationProperties,
                        )
                    }

                    NotificationEvent.SCHEDULED -> {
                        // The payload is parsed a second time as a ScheduledNotification to obtain
                        // the scheduled date and the days until it; a parse failure here is caught
                        // by the handler below like any other.
                        val notification = ScheduledNotification(jsonData)
                        LocalNotificationScheduled(
                            notification.notificationDateTime(),
                            notification.daysUntilScheduled(),
                            timestamp,
                            notificationProperties,
                        )
                    }
                }
            logger.log(event)
            Outcome.Success(Unit)
        } catch (error: Throwable) {
            return Outcome.Failure(NotificationsService.NotifyError.Failure(error))
        }
    }

    /**
     * These overrides only forward to the ServiceLogger default implementations.
     */
    override fun <A, X> logIfFailure(
        valid: Outcome<A, X>,
        function: (X) -> String,
    ): Outcome<A, X> = super.logIfFailure(valid, function)

    override fun logDebug(s: String) = super.logDebug(s)

    override fun logWarning(s: String) = super.logWarning(s)

    override fun <T> logIfError(
        result: NetflixResult<T>,
        function: (Error) -> String,
    ): NetflixResult<T> = super.logIfError(result, function)

    override fun logError(s: String) = super.logError(s)

    /**
     * Returns the cached agent's client when present; otherwise suspends until the platform
     * supplies a UserAgent and stores it. A null agent is stored too, so the next call waits
     * again, while this call throws and its caller turns that into a Failure.
     */
    private suspend fun agentClient(): NetflixGamesClient {
        userAgent?.let {
            return it.graphQLClient
        }
        userAgent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
        return (userAgent ?: throw RuntimeException("UserAgent failed to initialize.")).graphQLClient
    }

    private suspend fun revokeToken(notificationToken: String): Outcome<Unit, NotificationsService.RegistrationError> {
        logDebug("revokeMessagingToken(notificationToken=$notificationToken)")

        // Failing to obtain a client returns before any request is created, so the callback below
        // is never involved.
        val client =
            try {
                agentClient()
            } catch (error: Throwable) {
                return Outcome.Failure(NotificationsService.RegistrationError.Failure(error))
            }
        // Wraps the callback API as a suspend call. Each callback must resume exactly once,
        // because resuming a suspendCancellableCoroutine continuation twice throws IllegalStateException.
        return suspendCancellableCoroutine { continuation ->
            RevokePushConsentRequest(
                notificationToken,
                client,
                object : RevokePushConsentRequest.Callback {
                    // The status code and message are copied into StatusError so callers can
                    // inspect the backend's reason without holding the Status object.
                    override fun onFailure(status: Status) {
                        logDebug("onRevokePushConsentFailure $status")

                        continuation.resume(
                            value =
                                Outcome.Failure(
                                    NotificationsService.RegistrationError.StatusError(
                                        status.statusCode().value,
                                        status.message(),
                                    ),
                                ),
                        )
                    }

                    override fun onSuccess() {
                        logDebug("onRevokePushConsentSuccessful")
                        continuation.resume(value = Outcome.Success(Unit))
                    }
                },
            ).revoke()
        }
    }

    /**
     * Unlike revoke, the register request also receives the context and messagingConfig alongside
     * the token and client.
     */
    private suspend fun registerToken(notificationToken: String): Outcome<Unit, NotificationsService.RegistrationError> {
        logDebug("registerMessagingToken(notificationToken=$notificationToken)")

        val client =
            try {
                agentClient()
            } catch (error: Throwable) {
                return Outcome.Failure(NotificationsService.RegistrationError.Failure(error))
            }
        // If the surrounding timeout cancels this coroutine first, a later callback resume is
        // ignored by the cancellable continuation, and the caller has already received the Timeout
        // failure.
        return suspendCancellableCoroutine { continuation ->
            RegisterPushDeviceTokenRequest(
                notificationToken,
                context,
                client,
                messagingConfig,
                object : RegisterPushDeviceTokenRequest.Callback {
                    override fun onSuccess() {
                        logDebug("onRegisterPushDeviceTokenSuccessful")
                        continuation.resume(Outcome.Success(Unit))
                    }

                    // Mirrors the revoke failure path: the status code and message become a
                    // StatusError outcome.
                    override fun onFailure(status: Status) {
                        logDebug("onRegisterPushDeviceTokenFailure $status")

                        continuation.resume(
                            value =
                                Outcome.Failure(
                                    NotificationsService.RegistrationError.StatusError(
                                        status.statusCode().value,
                                        status.message(),
                                    ),
                                ),
                        )
                    }
                },
            ).register()
        }
    }

    companion object
}
