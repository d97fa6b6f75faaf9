/*
 * Records crash and handled-exception events through the shared Logger and keeps one crash report
 * in preferences between runs. A crash report is saved as a JSON string with saveCrashReport, and
 * a later reportLastCrash reads it, turns it into a GameTermination and logs it. The stored entry
 * is removed whether or not it could be parsed. installUncaughtHandler routes uncaught exceptions
 * to a CrashHandler together with the handler that was installed before it. The static counters
 * are updated modulo 128 by most methods, but no method's result depends on them.
 */
package com.netflix.mediaclient.service.logging;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.decoder.runtime.DecoderState;
import com.netflix.cl.Logger;
import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.model.event.discrete.game.mobile.GameTermination;
import com.netflix.cl.model.event.session.command.Command;
import com.netflix.cl.model.game.TerminationType;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.games.internal.time.TimestampSource;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.reflection.MethodResolver;
import com.netflix.mediaclient.service.logging.error.CrashHandler;
import com.netflix.mediaclient.util.GsonProvider;
import com.netflix.mediaclient.util.PreferenceUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashReporter {
    private static int decodeState;
    private static int decodeNextState = 1;
    /**
     * Combined by XOR with a fixed constant in decodeString to give the mask applied to each
     * decoded value.
     */
    private static long xorKey = -1672949043389432262L;
    private static int lastState;
    private static int nextState = 1;

    /**
     * Always returns a fresh TimestampSource reading; on the odd-parity path an extra reading is
     * taken first and discarded.
     */
    public static long getTimestamp() {
        int i = nextState + 39;
        lastState = i % 128;
        if (i % 2 != 0) {
            TimestampSource.getTimestamp();
        }
        return TimestampSource.getTimestamp();
    }

    /**
     * Serializes the throwable with ExtCLUtils.toError under the "handledException" label and logs
     * it as an ExceptionOccurred with a FALSE flag. If building the JSON fails, the error is only
     * written to the local log and no event is sent.
     */
    public static void reportHandledException(@NonNull Throwable throwable) {
        try {
            String errorJson = ExtCLUtils.toError("handledException", throwable).toJSONObject().toString();
            Logger logger = Logger.INSTANCE;
            logger.logEvent(new ExceptionOccurred(Boolean.FALSE, errorJson));
        } catch (JSONException e) {
            Log.error("nf_log_ex", "HandledException", throwable);
            return;
        }
        int i = lastState + 77;
        nextState = i % 128;
        if (i % 2 == 0) {
        }
    }

    // Decodes an obfuscated string literal; the result is stored in out[0].
    private static void decodeString(String encoded, int key, Object[] out) {
        // The loop never increments state.index itself, so both loops end only because the
        // reflectively resolved calls advance the shared state. The first pass turns each input
        // char into a long through method "u" and masks it. The second pass narrows each long to a
        // char.
        try {
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecoderState state = new DecoderState();
            state.key = key;
            int length = chars.length;
            long[] values = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                int i = state.index;
                if (i >= chars.length) {
                    char[] result = new char[length];
                    state.index = 0;
                    while (true) {
                        int i1 = state.index;
                        if (i1 >= chars.length) {
                            out[0] = new String(result);
                            return;
                        }
                        decodeState = (decodeNextState + 45) % 128;
                        result[i1] = (char) (int) values[i1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = MethodResolver.getCached(2108835102);
                            if (method == null) {
                                // Resolved only on a cache miss; the same id is used for the
                                // per-character step call in the first loop.
                                method = MethodResolver.resolve(100 - AndroidCharacter.getMirror('0'),
                                        (char) TextUtils.getOffsetBefore("", 0), Color.rgb(0, 0, 0) + 16777332,
                                        -1742019587, false, "x", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                        decodeNextState = (decodeState + 125) % 128;
                    }
                    break;
                }
                char c = chars[i];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    Object method = MethodResolver.getCached(-538033686);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = MethodResolver.resolve((globalActionKeyTimeout < 0L ? -1
                                : globalActionKeyTimeout == 0L ? 0 : 1) + 51, (char) Color.red(0),
                                (ViewConfiguration.getTouchSlop() >> 8) + 116, 980870921, false, "u",
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    // The reflective call returns a boxed Long; the cast to Long unboxes it before
                    // masking.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                values[i] = longValue ^ (xorKey ^ 0x605661376c7f2ad0L);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = MethodResolver.getCached(2108835102);
                    if (method == null) {
                        method = MethodResolver.resolve(52 - Color.green(0),
                                (char) (ImageFormat.getBitsPerPixel(0) + 1), 115 - TextUtils.indexOf("", '0'),
                                -1742019587, false, "x", new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e1) {
                    error = e1;
                }
                break;
            }
            // A failure inside a reflective call arrives wrapped, so its cause is rethrown when
            // present to surface the real exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Every failure leaves the method unchecked, so callers such as parseTermination see
            // it as a runtime exception rather than a JSONException.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Overwrites any report already stored under NF_CrashReport, so only the latest one is kept.
     * The commit is needed so the value survives the process ending right after a crash. Both
     * branches write the same debug line.
     */
    public static void saveCrashReport(@NonNull Context context, String crashReport) {
        int i = lastState + 25;
        nextState = i % 128;
        if (i % 2 == 0) {
            Object[] args = new Object[1];
            args[0] = crashReport;
            Log.debug("nf_log_ex", "saveLastCrashToSendLater %s", args);
        } else {
            Log.debug("nf_log_ex", "saveLastCrashToSendLater %s", crashReport);
        }
        PreferenceUtils.putString(context, "NF_CrashReport", crashReport);
        PreferenceUtils.commit(context);
    }

    @Nullable
    private static GameTermination readLastCrashReport(@NonNull Context context) {
        nextState = (lastState + 51) % 128;
        String report = PreferenceUtils.getString(context, "NF_CrashReport", null);
        if (report == null) {
            int i = lastState + 9;
            nextState = i % 128;
            if (i % 2 == 0) {
                Log.info("nf_log_ex", "No last crash report found");
                return null;
            }
            Log.info("nf_log_ex", "No last crash report found");
            return null;
        }
        Log.debug("nf_log_ex", "Crash report found: %s", report);
        try {
            JSONObject json = new JSONObject(report);
            if (json.optString("terminationType").isEmpty()) {
                return parseTermination(json);
            }
            lastState = (nextState + 71) % 128;
            return GsonProvider.getGson().fromJson(report, GameTermination.class);
        } catch (Throwable throwable) {
            Log.error("nf_log_ex", throwable, "Failed report last crash! %s", report);
            return null;
        } finally {
            // The entry is removed in finally, so even a malformed report is dropped instead of
            // failing again on every later launch.
            PreferenceUtils.remove(context, "NF_CrashReport");
        }
    }

    /**
     * The previous default handler is captured before it is replaced, so CrashHandler can chain to
     * it. Installing twice wraps the earlier wrapper.
     */
    public static void installUncaughtHandler(boolean enabled, CrashHandler crashHandler) {
        lastState = (nextState + 67) % 128;
        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            int i = lastState + 101;
            nextState = i % 128;
            int i1 = i % 2;
            crashHandler.handleUncaughtException(thread, throwable, defaultUncaughtExceptionHandler);
            if (i1 == 0) {
            }
            int i2 = nextState + 77;
            lastState = i2 % 128;
            if (i2 % 2 != 0) {
            }
        });
        int i = nextState + 107;
        lastState = i % 128;
        if (i % 2 != 0) {
        }
    }

    /**
     * The message is wrapped in a new Throwable, so the reported stack trace points at this call
     * site.
     */
    public static void logHandledExceptionWithoutCrashingInDebug(@NonNull String message) {
        Log.error("nf_log_ex", "logHandledExceptionWithoutCrashingInDebug %s", message);
        reportHandledException(new Throwable(message));
        int i1 = nextState + 123;
        lastState = i1 % 128;
        if (i1 % 2 != 0) {
        }
    }

    /**
     * Expects the fields "code" and "debug", where "debug" is itself a JSON string whose "data"
     * field is another JSON string holding "stackTrace" and the decoded field. Any missing field
     * makes getString throw, and readLastCrashReport turns that into null.
     */
    private static GameTermination parseTermination(JSONObject report) throws JSONException {
        String code = report.getString("code");
        String debug = report.getString("debug");
        JSONObject data = new JSONObject(new JSONObject(debug).getString("data"));
        String stackTrace = data.getString("stackTrace");
        // The key is offset by the touch slop shifted right by 8 and feeds decodeString directly.
        int key = 8837 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] decoded = new Object[1];
        decodeString("\u5487\u760a\u1193\u3316\ude9f\uf814\u9b91", key, decoded);
        // The decoded name is interned before it is used as the lookup key into data.
        String detail = data.getString(((String) decoded[0]).intern());
        // Builds a crash-type termination whose ErrorDetails carry the decoded detail, the code
        // and the stack trace, leaving all other arguments empty or zero.
        GameTermination termination = new GameTermination(0L, TerminationType.crash, null, null,
                new ErrorDetails(detail, code, null, stackTrace, null), null, null, null);
        nextState = (lastState + 21) % 128;
        return termination;
    }

    /**
     * Reading the report also deletes it, so each stored crash is logged at most once.
     */
    public static void reportLastCrash(@NonNull Context context) {
        nextState = (lastState + 91) % 128;
        GameTermination termination = readLastCrashReport(context);
        if (termination != null) {
            Log.info("nf_log_ex", "Reporting last crash");
            Logger logger = Logger.INSTANCE;
            logger.logEvent(termination);
            nextState = (lastState + 107) % 128;
        }
    }

    /**
     * Starts a session for the command and ends it immediately, so only the start and end events
     * are logged. Both branches do the same thing.
     */
    public static void logSession(@NonNull Command command) {
        int i = lastState + 39;
        nextState = i % 128;
        if (i % 2 == 0) {
            Logger logger = Logger.INSTANCE;
            logger.endSession(logger.startSession(command));
            return;
        }
        Logger logger2 = Logger.INSTANCE;
        logger2.endSession(logger2.startSession(command));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
