/*
 * Chainable setters for the generated ImageUrlModel_, each returning the builder. The value
 * setters match the fields ImageUrlModel.bind reads, and the listener setters attach Epoxy's bind,
 * unbind, visibility and click callbacks.
 */
package com.netflix.mediaclient.ui.epoxy_models.api;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/** Setters of ImageUrlModel_ that return the builder. */
public interface ImageUrlModelBuilder {
    ImageUrlModelBuilder onBind(OnModelBoundListener<ImageUrlModel_, ImageUrlModel.Holder> listener);

    ImageUrlModelBuilder onUnbind(OnModelUnboundListener<ImageUrlModel_, ImageUrlModel.Holder> listener);

    ImageUrlModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ImageUrlModel_, ImageUrlModel.Holder> listener);

    ImageUrlModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ImageUrlModel_, ImageUrlModel.Holder> listener);

    /**
     * Both onClick overloads accept null, so a bare null argument is ambiguous in Java and needs a
     * cast to one listener type. This overload's callback is typed to the model and holder.
     */
    ImageUrlModelBuilder onClick(@Nullable OnModelClickListener<ImageUrlModel_, ImageUrlModel.Holder> listener);

    ImageUrlModelBuilder onClick(@Nullable View.OnClickListener listener);

    ImageUrlModelBuilder backgroundColor(@Nullable Integer backgroundColor);

    ImageUrlModelBuilder url(@Nullable String url);

    ImageUrlModelBuilder contentDescription(@Nullable CharSequence contentDescription);
}
