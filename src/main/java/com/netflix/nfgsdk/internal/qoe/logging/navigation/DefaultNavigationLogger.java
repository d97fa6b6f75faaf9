/*
 * Implements NavigationLogger on top of the shared Logger. Navigation-level sessions are started
 * by app view and later ended or cancelled by the id they returned. Navigate actions are started
 * as sessions and ended as the exclusive action named "Navigate". Every method checks first
 * whether the logger is disabled, and debug messages are built only when debug logging is on.
 */
package com.netflix.nfgsdk.internal.qoe.logging.navigation;

import com.netflix.cl.ExtLogger;
import com.netflix.cl.Logger;
import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.session.NavigationLevel;
import com.netflix.cl.model.event.session.Session;
import com.netflix.cl.model.event.session.action.Navigate;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.LogUtils;

public final class DefaultNavigationLogger implements NavigationLogger {
    @Override
    public long startNavigationLevelSession(AppView appView, TrackingInfo trackingInfo) {
        Logger logger = Logger.INSTANCE;
        boolean disabled = logger.isDisabled();
        // Stays -1 when appView is null, when the logger is disabled, or when startSession returns
        // no id. Callers therefore get -1 as the "no session" value.
        long id = -1;
        if (appView == null) {
            Log.warn(LogTag.NAVIGATION.getLogTag(), "appView is null");
        } else if (!disabled) {
            // startSession returns a boxed Number that may be null, so it is checked before being
            // unboxed.
            Number startedSessionId = logger.startSession(new NavigationLevel(appView, trackingInfo));
            if (startedSessionId != null) {
                id = startedSessionId.longValue();
            }

            if (LogUtils.isDebugEnabled()) {
                String stringBuilder = "startNavigationLevelSession appView: " + appView + " sessionId: " + id + " trackingInfo: " + trackingInfo;
                stringBuilder = stringBuilder == null ? "null" : stringBuilder;
                Log.debug(LogTag.NAVIGATION.getLogTag(), stringBuilder);
            }
        }

        return id;
    }

    @Override
    public void startNavigateAction(AppView button, CommandValue command, TrackingInfo trackingInfo) {
        Logger logger = Logger.INSTANCE;
        if (logger.isDisabled()) {
            return;
        }
        if (LogUtils.isDebugEnabled()) {
            String commandStr = command != null ? command.name() : null;
            String message = "startNavigateAction button=" + button + " command=" + commandStr;
            message = message == null ? "null" : message;
            Log.debug(LogTag.NAVIGATION.getLogTag(), message);
        }
        // The second Navigate constructor argument is passed as null. stopNavigateAction later
        // ends this action by the exclusive name "Navigate".
        logger.startSession(new Navigate(button, null, command, trackingInfo));
    }

    @Override
    public Session getExclusiveSession(String name) {
        Logger logger = Logger.INSTANCE;
        // Returns null when logging is disabled, so callers must handle null as well as a missing
        // session.
        return logger.isDisabled() ? null : logger.getExclusiveSession(name);
    }

    @Override
    public void cancelNavigationLevelSession(Long sessionId) {
        Logger logger = Logger.INSTANCE;
        if (logger.isDisabled()) {
            return;
        }
        if (LogUtils.isDebugEnabled()) {
            String message = "cancelNavigationLevelSession sessionId: " + sessionId + " :";
            message = message == null ? "null" : message;
            Log.debug(LogTag.NAVIGATION.getLogTag(), message);
        }
        // Expects the id returned by startNavigationLevelSession. Cancelling is the alternative to
        // stopNavigationLevelSession for the same session.
        logger.cancelSession(sessionId);
    }

    @Override
    public void stopNavigateAction() {
        Logger logger = Logger.INSTANCE;
        if (logger.isDisabled()) {
            return;
        }
        if (LogUtils.isDebugEnabled()) {
            // The exclusive session is looked up and cast to Navigate only to describe it in the
            // debug message. A null result prints null fields instead of failing.
            Navigate navigate = (Navigate) logger.getExclusiveSession("Navigate");
            AppView view = navigate != null ? navigate.getView() : null;
            AppView parentView = navigate != null ? navigate.getParentView() : null;
            CommandValue command = navigate != null ? navigate.getCommand() : null;
            String message = "stopNavigateAction view=" + view + " parentView=" + parentView + " command=" + command;
            message = message == null ? "null" : message;
            Log.debug(LogTag.NAVIGATION.getLogTag(), message);
        }
        // Ends the action through ExtLogger under the same exclusive name looked up above.
        ExtLogger.INSTANCE.endExclusiveAction("Navigate");
    }

    @Override
    public void stopNavigationLevelSession(Long sessionId) {
        Logger logger = Logger.INSTANCE;
        if (logger.isDisabled()) {
            return;
        }
        if (LogUtils.isDebugEnabled()) {
            String message = "stopNavigationLevelSession sessionId: " + sessionId + " :";
            message = message == null ? "null" : message;
            Log.debug(LogTag.NAVIGATION.getLogTag(), message);
        }
        // Ends the session whose id came from startNavigationLevelSession, in place of cancelling
        // it.
        logger.endSession(sessionId);
    }
}
