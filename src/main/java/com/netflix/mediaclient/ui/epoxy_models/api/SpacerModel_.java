/*
 * Wraps SpacerModel as a chainable Epoxy model bound to a KotlinEpoxyHolder. It carries an
 * optional width and height, an int visibility, a click listener and an optInMeasuring flag, plus
 * optional bind, unbind and visibility listeners. Each property setter calls onMutation, writes
 * through to the superclass setter and returns this as SpacerModel_, with a no-argument getter
 * beside it. equals and hashCode compare width, height, visibility and optInMeasuring by value but
 * the click listener only by presence. The bind hooks compare hashCode with the value recorded in
 * addTo, so a change made after adding fails them.
 */
package com.netflix.mediaclient.ui.epoxy_models.api;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.GeneratedModel;

public class SpacerModel_ extends SpacerModel implements GeneratedModel<KotlinEpoxyHolder>, SpacerModelBuilder {
    /**
     * Each of these listeners stays null until its setter runs, and every callback site checks for
     * null, so an unset one skips that callback.
     */
    private OnModelBoundListener<SpacerModel_, KotlinEpoxyHolder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SpacerModel_, KotlinEpoxyHolder> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SpacerModel_, KotlinEpoxyHolder> onVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SpacerModel_, KotlinEpoxyHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * The id, layout, spanSizeOverride, show and hide overrides only forward to EpoxyModel and
     * narrow the return type to SpacerModel_, keeping the property setters reachable in a chain.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public SpacerModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SpacerModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SpacerModel_ id(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SpacerModel_ id(@Nullable CharSequence charSequence, long id) {
        super.id(charSequence, id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SpacerModel_ id(@Nullable CharSequence charSequence, @Nullable CharSequence... otherKeys) {
        super.id(charSequence, otherKeys);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SpacerModel_ id(@Nullable Number... numbers) {
        super.id(numbers);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SpacerModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SpacerModel_ onBind(OnModelBoundListener<SpacerModel_, KotlinEpoxyHolder> listener) {
        // Runs before storing so the base model can flag a change after adding. The bind listener
        // is outside hashCode, so the bind checks cannot detect this change.
        onMutation();
        this.onBindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SpacerModel_ onUnbind(OnModelUnboundListener<SpacerModel_, KotlinEpoxyHolder> listener) {
        onMutation();
        this.onUnbindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SpacerModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SpacerModel_, KotlinEpoxyHolder> listener) {
        onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SpacerModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SpacerModel_, KotlinEpoxyHolder> listener) {
        onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // super.addTo adds the model to the controller, then addWithDebugValidation records the
        // hashCode that handlePreBind and handlePostBind check against.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void unbind(KotlinEpoxyHolder kotlinEpoxyHolder) {
        // The base unbind runs first, so the listener sees the holder after the superclass's own
        // unbind work.
        super.unbind(kotlinEpoxyHolder);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, kotlinEpoxyHolder);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, KotlinEpoxyHolder kotlinEpoxyHolder) {
        // The listener is notified before the superclass handles the new state, the reverse of the
        // unbind order.
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, kotlinEpoxyHolder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, kotlinEpoxyHolder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, KotlinEpoxyHolder kotlinEpoxyHolder) {
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, kotlinEpoxyHolder, percentVisibleHeight,
                    percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, kotlinEpoxyHolder);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SpacerModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SpacerModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SpacerModel_ show() {
        super.show();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SpacerModel_ hide() {
        super.hide();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SpacerModel_ reset() {
        // Width and height go to null, visibility to 0, the click listener to null and
        // optInMeasuring to false, all before the base reset runs.
        super.setWidth(null);
        super.setHeight(null);
        super.setVisibility(0);
        super.setClickListener(null);
        super.setOptInMeasuring(false);
        super.reset();
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, KotlinEpoxyHolder kotlinEpoxyHolder, int position) {
        // Fails when the hashCode no longer matches the value recorded in addTo, so a setter
        // called after adding is reported here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(KotlinEpoxyHolder kotlinEpoxyHolder, int position) {
        // The listener runs before validation, so a mutation made inside the bind listener is
        // caught by the check below.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, kotlinEpoxyHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public SpacerModel_ clickListener(@Nullable OnModelClickListener<SpacerModel_, KotlinEpoxyHolder> listener) {
        // Called first, so setting or clearing a listener after adding is flagged even though only
        // its presence reaches hashCode.
        onMutation();
        // Null clears the listener. Otherwise the typed listener is wrapped in a WrappedEpoxyModelClickListener before being
        // stored.
        if (listener == null) {
            super.setClickListener((View.OnClickListener) null);
        } else {
            super.setClickListener(new WrappedEpoxyModelClickListener(listener));
        }
        return this;
    }

    @Override
    public SpacerModel_ clickListener(@Nullable View.OnClickListener listener) {
        onMutation();
        // Stored as given, without wrapping, unlike the typed overload above.
        super.setClickListener(listener);
        return this;
    }

    @Nullable
    public View.OnClickListener clickListener() {
        // After the typed clickListener overload this returns the WrappedEpoxyModelClickListener wrapper, not the object
        // passed in.
        return super.getClickListener();
    }

    @Override
    public SpacerModel_ optInMeasuring(boolean optInMeasuring) {
        onMutation();
        // The flag is part of equals and hashCode, so toggling it after adding also trips the bind
        // checks.
        super.setOptInMeasuring(optInMeasuring);
        return this;
    }

    public boolean optInMeasuring() {
        return super.getOptInMeasuring();
    }

    @Override
    public SpacerModel_ visibility(int visibility) {
        onMutation();
        // Any int is accepted and stored as given. equals compares it directly, and reset puts it
        // back to 0.
        super.setVisibility(visibility);
        return this;
    }

    public int visibility() {
        return super.getVisibility();
    }

    @Override
    public SpacerModel_ width(@Nullable Integer width) {
        onMutation();
        // Null is a distinct value. equals treats null and any number as different, and reset
        // returns width to null.
        super.setWidth(width);
        return this;
    }

    @Nullable
    public Integer width() {
        return super.getWidth();
    }

    @Override
    public SpacerModel_ height(@Nullable Integer height) {
        onMutation();
        super.setHeight(height);
        return this;
    }

    @Nullable
    public Integer height() {
        return super.getHeight();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpacerModel_) || !super.equals(obj)) {
            return false;
        }
        SpacerModel_ spacerModel = (SpacerModel_) obj;
        // Null-safe comparisons for width and height: two nulls match, and null against a number
        // does not.
        if (getWidth() == null ? spacerModel.getWidth() != null : !getWidth().equals(spacerModel.getWidth())) {
            return false;
        }
        if (getHeight() == null ? spacerModel.getHeight() != null : !getHeight().equals(spacerModel.getHeight())) {
            return false;
        }
        // Visibility is a primitive, so it is compared with != rather than equals.
        if (getVisibility() != spacerModel.getVisibility()) {
            return false;
        }
        // Only presence is compared, so replacing one non-null click listener with another leaves
        // the models equal.
        if ((getClickListener() == null) != (spacerModel.getClickListener() == null)) {
            return false;
        }
        // The flag is compared last and decides the result once every other field matches.
        return getOptInMeasuring() == spacerModel.getOptInMeasuring();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int hashCode() {
        // Starts from super.hashCode() times 31^5 (28629151), then folds in width, height,
        // visibility, listener presence (1 or 0) and optInMeasuring (1 or 0), multiplying by 31
        // between steps. For example, with super 0, null sizes, visibility 0, no listener and the
        // flag true, the result is 1. Overflow wraps around in int arithmetic.
        return (((((((((super.hashCode() * 28629151) + (getWidth() != null ? getWidth().hashCode() : 0)) * 31) + (getHeight() != null ? getHeight().hashCode() : 0)) * 31) + getVisibility()) * 31) + (getClickListener() != null ? 1 : 0)) * 31) + (getOptInMeasuring() ? 1 : 0);
    }

    @Override
    public String toString() {
        // The click listener prints through its own toString, so after the typed overload it shows
        // the wrapper. The superclass text follows the closing brace.
        return "SpacerModel_{width=" + getWidth() + ", height=" + getHeight() + ", visibility=" + getVisibility() + ", clickListener=" + getClickListener() + ", optInMeasuring=" + getOptInMeasuring() + "}" + super.toString();
    }
}
