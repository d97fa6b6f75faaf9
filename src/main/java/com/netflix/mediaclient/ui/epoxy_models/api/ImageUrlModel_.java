/*
 * Wraps ImageUrlModel as a chainable Epoxy model that carries an image url, a content description,
 * a background color and a click listener, plus optional bind, unbind and visibility listeners.
 * Each property setter calls onMutation, writes through to the superclass setter and returns this
 * as ImageUrlModel_, and a matching no-argument method reads the value back. equals and hashCode
 * compare url, description and color by value, but compare the click listener only by whether one
 * is set. The bind hooks compare hashCode with the value recorded in addTo to detect changes made
 * after adding.
 */
package com.netflix.mediaclient.ui.epoxy_models.api;

import android.view.View;
import android.view.ViewParent;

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

public class ImageUrlModel_ extends ImageUrlModel implements GeneratedModel<ImageUrlModel.Holder>, ImageUrlModelBuilder {
    /**
     * Each of these listeners stays null until its setter runs, and every callback site checks for
     * null, so an unset listener skips that callback.
     */
    private OnModelBoundListener<ImageUrlModel_, ImageUrlModel.Holder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ImageUrlModel_, ImageUrlModel.Holder> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ImageUrlModel_, ImageUrlModel.Holder> onVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ImageUrlModel_, ImageUrlModel.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * The id, layout, spanSizeOverride, show and hide overrides only forward to EpoxyModel and
     * narrow the return type to ImageUrlModel_, so chained calls can still reach the property
     * setters.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public ImageUrlModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public ImageUrlModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public ImageUrlModel_ id(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public ImageUrlModel_ id(@Nullable CharSequence charSequence, long id) {
        super.id(charSequence, id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public ImageUrlModel_ id(@Nullable CharSequence charSequence, @Nullable CharSequence... otherKeys) {
        super.id(charSequence, otherKeys);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public ImageUrlModel_ id(@Nullable Number... numbers) {
        super.id(numbers);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public ImageUrlModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ImageUrlModel_ onBind(OnModelBoundListener<ImageUrlModel_, ImageUrlModel.Holder> listener) {
        // Runs before storing so the base model can flag a change made after the model was added.
        // The bind listener is outside hashCode, so the bind checks would not see this change.
        onMutation();
        this.onBindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ImageUrlModel_ onUnbind(OnModelUnboundListener<ImageUrlModel_, ImageUrlModel.Holder> listener) {
        onMutation();
        this.onUnbindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ImageUrlModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ImageUrlModel_, ImageUrlModel.Holder> listener) {
        onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ImageUrlModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ImageUrlModel_, ImageUrlModel.Holder> listener) {
        onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // super.addTo adds the model to the controller, then addWithDebugValidation records the
        // hashCode that the bind checks compare against.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void unbind(ImageUrlModel.Holder holder) {
        // The base unbind runs first and the listener is notified afterwards, so it sees the
        // holder after the superclass's unbind work.
        super.unbind(holder);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ImageUrlModel.Holder holder) {
        // The listener hears of the new state before the superclass handles it, the reverse of the
        // unbind order.
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, ImageUrlModel.Holder holder) {
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight,
                    percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public ImageUrlModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public ImageUrlModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public ImageUrlModel_ show() {
        super.show();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public ImageUrlModel_ hide() {
        super.hide();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public ImageUrlModel_ reset() {
        // All four properties are set back to null before the base reset, so a reset model has no
        // click listener, url, description or color.
        super.setOnClick(null);
        super.setUrl(null);
        super.setContentDescription(null);
        super.setBackgroundColor(null);
        super.reset();
        return this;
    }

    @Override
    protected ImageUrlModel.Holder createNewHolder(ViewParent parent) {
        return new ImageUrlModel.Holder();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ImageUrlModel.Holder holder, int position) {
        // Fails when the hashCode differs from the value recorded in addTo, so any setter called
        // on this model after adding it shows up here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ImageUrlModel.Holder holder, int position) {
        // The listener runs before validation, so a mutation made inside the bind listener is
        // caught by the check below.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ImageUrlModel_ onClick(@Nullable OnModelClickListener<ImageUrlModel_, ImageUrlModel.Holder> listener) {
        // Called before either branch, so clearing a listener also counts as a mutation.
        onMutation();
        // Null clears the listener. Otherwise the typed listener is wrapped in a WrappedEpoxyModelClickListener, and that
        // wrapper is what gets stored.
        if (listener == null) {
            super.setOnClick((View.OnClickListener) null);
        } else {
            super.setOnClick(new WrappedEpoxyModelClickListener(listener));
        }
        return this;
    }

    @Override
    public ImageUrlModel_ onClick(@Nullable View.OnClickListener listener) {
        onMutation();
        // Stored as given, without wrapping, unlike the typed overload above.
        super.setOnClick(listener);
        return this;
    }

    @Nullable
    public View.OnClickListener onClick() {
        // Returns whatever was stored, so after the typed onClick overload this is the
        // WrappedEpoxyModelClickListener rather than the listener passed in.
        return super.getOnClick();
    }

    @Override
    public ImageUrlModel_ backgroundColor(@Nullable Integer backgroundColor) {
        onMutation();
        // Null is allowed. equals treats null and any color as different.
        super.setBackgroundColor(backgroundColor);
        return this;
    }

    @Nullable
    public Integer backgroundColor() {
        return super.getBackgroundColor();
    }

    @Override
    public ImageUrlModel_ url(@Nullable String url) {
        onMutation();
        super.setUrl(url);
        return this;
    }

    @Nullable
    public String url() {
        return super.getUrl();
    }

    @Override
    public ImageUrlModel_ contentDescription(@Nullable CharSequence contentDescription) {
        onMutation();
        super.setContentDescription(contentDescription);
        return this;
    }

    @Nullable
    public CharSequence contentDescription() {
        return super.getContentDescription();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageUrlModel_) || !super.equals(obj)) {
            return false;
        }
        ImageUrlModel_ imageUrlModel = (ImageUrlModel_) obj;
        // Only presence is compared, so two models holding different non-null click listeners are
        // equal, and swapping one listener for another is not seen as a change by equals, hashCode
        // or the bind checks.
        if ((getOnClick() == null) != (imageUrlModel.getOnClick() == null)) {
            return false;
        }
        // Null-safe comparison: two nulls match, and null against a value does not.
        if (getUrl() == null ? imageUrlModel.getUrl() != null : !getUrl().equals(imageUrlModel.getUrl())) {
            return false;
        }
        if (getContentDescription() == null ? imageUrlModel.getContentDescription() != null : !getContentDescription().equals(imageUrlModel.getContentDescription())) {
            return false;
        }
        // With a non-null color, Integer.equals decides, so 5 against null gives false. With a
        // null color, the models match only if the other color is null too.
        if (getBackgroundColor() != null) {
            return getBackgroundColor().equals(imageUrlModel.getBackgroundColor());
        }
        return imageUrlModel.getBackgroundColor() == null;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int hashCode() {
        // 28629151 is 31^5. The click listener's presence (1 or 0), url, description and color are
        // then folded in, each step multiplying by 31. If all four are absent, the result is
        // super.hashCode() * 28629151, wrapping in int arithmetic.
        return (((((((super.hashCode() * 28629151) + (getOnClick() != null ? 1 : 0)) * 31) + (getUrl() != null ? getUrl().hashCode() : 0)) * 31) + (getContentDescription() != null ? getContentDescription().hashCode() : 0)) * 31) + (getBackgroundColor() != null ? getBackgroundColor().hashCode() : 0);
    }

    @Override
    public String toString() {
        // The click listener prints through its own toString, so after the typed onClick it shows
        // the wrapper. The superclass text is appended after the closing brace.
        return "ImageUrlModel_{onClick=" + getOnClick() + ", url=" + getUrl() + ", contentDescription=" + ((Object) getContentDescription()) + ", backgroundColor=" + getBackgroundColor() + "}" + super.toString();
    }
}
