/*
 * The chaining face of OfflineModel_. With no fields of its own, it offers only Epoxy's bind,
 * unbind and visibility listeners, and each returns the builder.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/** Setters of OfflineModel_ that return the builder. */
public interface OfflineModelBuilder {
    OfflineModelBuilder onBind(OnModelBoundListener<OfflineModel_, OfflineModel.Holder> listener);

    OfflineModelBuilder onUnbind(OnModelUnboundListener<OfflineModel_, OfflineModel.Holder> listener);

    /**
     * The state listener gets coarse visibility states, while the changed listener below gets
     * exact visible sizes and percentages.
     */
    OfflineModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<OfflineModel_, OfflineModel.Holder> listener);

    OfflineModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<OfflineModel_, OfflineModel.Holder> listener);
}
