/*
 * Wraps OfflineModel as a chainable Epoxy model bound to an OfflineModel.Holder, and adds optional
 * bind, unbind and visibility listeners on top of the base model's behavior. Every setter returns
 * this as OfflineModel_, so calls can be chained while building a controller's model list. The
 * listener setters call onMutation before storing. The pre- and post-bind hooks compare the
 * model's hashCode with the value recorded when it was added, so a change made after addTo fails
 * those checks. The class has no fields of its own, so equals and hashCode defer to the
 * superclass.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models;

import android.view.ViewParent;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class OfflineModel_ extends OfflineModel implements GeneratedModel<OfflineModel.Holder>, OfflineModelBuilder {
    /**
     * Each of these listeners stays null until its setter runs, and every callback site checks for
     * null, so an unset listener just skips that callback.
     */
    private OnModelBoundListener<OfflineModel_, OfflineModel.Holder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<OfflineModel_, OfflineModel.Holder> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<OfflineModel_, OfflineModel.Holder> onVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<OfflineModel_, OfflineModel.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * The id, layout, spanSizeOverride, show, hide and reset overrides only forward to EpoxyModel
     * and narrow the return type to OfflineModel_, so a chain keeps access to the listener
     * setters.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public OfflineModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public OfflineModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public OfflineModel_ id(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public OfflineModel_ id(@Nullable CharSequence charSequence, long id) {
        super.id(charSequence, id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public OfflineModel_ id(@Nullable CharSequence charSequence, @Nullable CharSequence... otherKeys) {
        super.id(charSequence, otherKeys);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public OfflineModel_ id(@Nullable Number... numbers) {
        super.id(numbers);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public OfflineModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public OfflineModel_ onBind(OnModelBoundListener<OfflineModel_, OfflineModel.Holder> listener) {
        // Runs before the field changes so the base model can flag a mutation made after the model
        // was added to a controller. The listener is not part of hashCode, so the bind checks
        // would not catch this change.
        onMutation();
        this.onBindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public OfflineModel_ onUnbind(OnModelUnboundListener<OfflineModel_, OfflineModel.Holder> listener) {
        onMutation();
        this.onUnbindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public OfflineModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<OfflineModel_, OfflineModel.Holder> listener) {
        onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public OfflineModel_ onVisibilityChanged(OnModelVisibilityChangedListener<OfflineModel_, OfflineModel.Holder> listener) {
        onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // super.addTo places the model in the controller, then addWithDebugValidation records this
        // model's hashCode, which handlePreBind and handlePostBind later compare against.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void unbind(OfflineModel.Holder holder) {
        // The base unbind runs first, so the listener sees the holder only after the superclass's
        // own unbind work is done.
        super.unbind(holder);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, OfflineModel.Holder holder) {
        // The listener is told of the new state before the superclass handles it, the reverse of
        // the order used in unbind.
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, OfflineModel.Holder holder) {
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight,
                    percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public OfflineModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public OfflineModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public OfflineModel_ show() {
        super.show();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public OfflineModel_ hide() {
        super.hide();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public OfflineModel_ reset() {
        super.reset();
        return this;
    }

    @Override
    protected OfflineModel.Holder createNewHolder(ViewParent parent) {
        return new OfflineModel.Holder();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, OfflineModel.Holder holder, int position) {
        // Fails when the current hashCode differs from the one recorded in addTo, meaning the
        // model was modified between being added and being bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(OfflineModel.Holder holder, int position) {
        // The bind listener runs before the check below, so a listener that mutates the model is
        // caught by it.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null, a model of another class, or a superclass mismatch gives false. With no fields of
        // its own there is nothing further to compare.
        if (!(obj instanceof OfflineModel_) || !super.equals(obj)) {
            return false;
        }
        return true;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int hashCode() {
        // 923521 is 31^4 and nothing is added, because the class has no fields of its own. For
        // example, a super.hashCode() of 2 gives 1847042, and larger values wrap around in int
        // arithmetic.
        return (super.hashCode() * 923521) + 0;
    }

    @Override
    public String toString() {
        // The braces are empty because there are no own fields to print, and the superclass text
        // follows directly.
        return "OfflineModel_{}" + super.toString();
    }
}
