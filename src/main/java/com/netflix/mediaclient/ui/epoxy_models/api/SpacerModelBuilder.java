/*
 * Chainable setters for the generated SpacerModel_, each returning the builder. They mirror
 * SpacerModel's fields and add Epoxy's bind, unbind and visibility callbacks.
 */
package com.netflix.mediaclient.ui.epoxy_models.api;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/** Setters of SpacerModel_ that return the builder. */
public interface SpacerModelBuilder {
    SpacerModelBuilder onBind(OnModelBoundListener<SpacerModel_, KotlinEpoxyHolder> listener);

    SpacerModelBuilder onUnbind(OnModelUnboundListener<SpacerModel_, KotlinEpoxyHolder> listener);

    SpacerModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SpacerModel_, KotlinEpoxyHolder> listener);

    SpacerModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SpacerModel_, KotlinEpoxyHolder> listener);

    /**
     * Both clickListener overloads accept null, so a bare null argument is ambiguous in Java and
     * needs a cast to one listener type.
     */
    SpacerModelBuilder clickListener(@Nullable OnModelClickListener<SpacerModel_, KotlinEpoxyHolder> listener);

    SpacerModelBuilder clickListener(@Nullable View.OnClickListener listener);

    SpacerModelBuilder optInMeasuring(boolean optInMeasuring);

    SpacerModelBuilder visibility(int visibility);

    /**
     * Nullable so a spacer can keep its layout's width. SpacerModel.bind writes only non-null
     * sizes, so for example 24 becomes a layout width of 24 pixels.
     */
    SpacerModelBuilder width(@Nullable Integer width);

    SpacerModelBuilder height(@Nullable Integer height);
}
