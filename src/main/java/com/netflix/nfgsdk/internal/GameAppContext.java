/*
 * Keeps a single process-wide context for the SDK, created lazily from the application context. It
 * carries a Gson instance, a UI API implementation built over itself, an id drawn once at
 * creation, and mutable slots for a cached id and the event manager.
 */
package com.netflix.nfgsdk.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.netflix.mediaclient.ui.api.SdkUiApi;
import com.netflix.mediaclient.ui.impl.SdkUICLImpl;
import com.netflix.mediaclient.ui.impl.SdkUiImpl;
import com.netflix.mediaclient.util.GsonProvider;

public class GameAppContext implements PlatformClientContext {
    private static GameAppContext instance;
    private final Context context;
    private final long uniqueId;
    private final Gson gson;
    private final SdkUiImpl uiImpl;
    /**
     * Null until setCachedId is called, so callers of getCachedId must handle null.
     */
    private @Nullable Integer cachedId;
    /**
     * Filled in by the EventManager constructor; getEventManager returns null before one is built.
     */
    private EventManager eventManager;
    private GameAppContext(@NonNull Context appContext, @NonNull Gson gson) {
        this.context = appContext;
        if (appContext == null) {
            throw new IllegalArgumentException("appContext can't be null");
        }
        this.uniqueId = com.netflix.games.internal.IdGenerator.INSTANCE.nextId();
        this.gson = gson;
        uiImpl = new SdkUiImpl(this, SdkUICLImpl.INSTANCE);
    }

    /**
     * Synchronized so that concurrent first calls create one instance; later calls ignore their
     * context argument and return the first instance.
     */
    public static synchronized GameAppContext getInstance(@NonNull Context context) {
        if (instance == null) {
            // Uses the application context, so the singleton does not hold on to the activity or
            // service that first asked for it.
            instance = new GameAppContext(
                    context.getApplicationContext(),
                    GsonProvider.get());
        }

        return instance;
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final long getUniqueId() {
        return this.uniqueId;
    }

    public final void setCachedId(@Nullable Integer id){
        cachedId = id;
    }

    @Override
    public final String getPackageName() {
        return context.getPackageName();
    }

    @Override
    public final SdkUiApi getUiApi() {
        return uiImpl;
    }

    @Override
    @Nullable
    public final Integer getCachedId(){
        return cachedId;
    }

    public final EventManager getEventManager() {
        return eventManager;
    }

    public final void setEventManager(EventManager eventManager) {
        this.eventManager = eventManager;
    }

    @Override
    public final Gson getGson() {
        return gson;
    }
}
