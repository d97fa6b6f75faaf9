/*
 * Builds and describes one card in an Epoxy list from an image URL, fallback image, title,
 * description, status-text pair, background, sublist type, opacity, highlight flag, position in
 * its sublist and a render-completion listener. Each fluent setter calls onMutation, writes the
 * value into the superclass, and returns this so calls can be chained; the matching no-argument
 * method reads the value back. A controller adds the model through addTo, which records its state
 * so that the pre-bind and post-bind hooks can detect later changes. equals and hashCode cover
 * every field, so Epoxy's diffing and that check see any change, except that the listener counts
 * only by whether it is present. reset puts every field back to its default.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models;

import android.graphics.drawable.Drawable;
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
import com.netflix.mediaclient.ui.achievements.SublistTitlesController;
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener;

import kotlin.Pair;

/**
 * Narrows the return type of the base and builder methods to this class, so a chain such as
 * title(...).description(...).id(...) keeps returning AchievementCardModel_.
 */
public class AchievementCardModel_ extends AchievementCardModel implements GeneratedModel<AchievementCardModel.Holder>, AchievementCardModelBuilder {
    private OnModelVisibilityStateChangedListener<AchievementCardModel_, AchievementCardModel.Holder> visibilityStateChangedListener;
    private OnModelBoundListener<AchievementCardModel_, AchievementCardModel.Holder> boundListener;
    private OnModelVisibilityChangedListener<AchievementCardModel_, AchievementCardModel.Holder> visibilityChangedListener;
    private OnModelUnboundListener<AchievementCardModel_, AchievementCardModel.Holder> unboundListener;

    @Override
    public AchievementCardModel_ achievementImageUrl(@Nullable String str) {
        // onMutation runs before the write so that Epoxy can reject a change made after the model
        // was added to a controller, instead of letting the displayed card drift from its recorded
        // state.
        onMutation();
        super.setAchievementImageUrl(str);
        return this;
    }

    @Nullable
    public String achievementImageUrl() {
        return super.getAchievementImageUrl();
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // The base addTo adds the model first; addWithDebugValidation then records the model's
        // current state, which is what the bind hooks compare against later.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Nullable
    public Drawable background() {
        return super.getBackground();
    }

    @Override
    public AchievementCardModel_ background(@Nullable Drawable drawable) {
        onMutation();
        super.setBackground(drawable);
        return this;
    }

    @Override
    protected Holder createNewHolder(ViewParent viewParent) {
        // A fresh, empty Holder is returned for every new view holder, so no view references are
        // shared between cards.
        return new Holder();
    }

    @Override
    public AchievementCardModel_ description(@Nullable String str) {
        onMutation();
        super.setDescription(str);
        return this;
    }

    @Nullable
    public String description() {
        return super.getDescription();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AchievementCardModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        AchievementCardModel_ achievementCardModel_ = (AchievementCardModel_) obj;
        // Each nullable field matches when both sides are null, or when this side's value equals
        // the other's. For example, a null URL against "x" is unequal.
        if (getAchievementImageUrl() == null ? achievementCardModel_.getAchievementImageUrl() != null : !getAchievementImageUrl().equals(achievementCardModel_.getAchievementImageUrl())) {
            return false;
        }
        if (getFallbackImage() == null ? achievementCardModel_.getFallbackImage() != null : !getFallbackImage().equals(achievementCardModel_.getFallbackImage())) {
            return false;
        }
        if (getTitle() == null ? achievementCardModel_.getTitle() != null : !getTitle().equals(achievementCardModel_.getTitle())) {
            return false;
        }
        if (getDescription() == null ? achievementCardModel_.getDescription() != null : !getDescription().equals(achievementCardModel_.getDescription())) {
            return false;
        }
        if (getStatusText() == null ? achievementCardModel_.getStatusText() != null : !getStatusText().equals(achievementCardModel_.getStatusText())) {
            return false;
        }
        if (getBackground() == null ? achievementCardModel_.getBackground() != null : !getBackground().equals(achievementCardModel_.getBackground())) {
            return false;
        }
        if (getSublistType() == null ? achievementCardModel_.getSublistType() != null : !getSublistType().equals(achievementCardModel_.getSublistType())) {
            return false;
        }
        // Float.compare is used instead of == so that NaN equals NaN and -0.0f differs from 0.0f.
        // A card at 0.5f opacity therefore equals another at 0.5f.
        if (Float.compare(achievementCardModel_.getOpacity(), getOpacity()) != 0) {
            return false;
        }
        // highlight and posInSublist are primitives, so they are compared directly. Cards at
        // positions 2 and 3 are unequal even if every other field matches.
        if (getHighlight() != achievementCardModel_.getHighlight() || getPosInSublist() != achievementCardModel_.getPosInSublist()) {
            return false;
        }
        // Listeners are compared only by presence. Two non-null listeners count as equal even when
        // they are different objects, so swapping one for another does not mark the model as
        // changed.
        if (getRenderCompletionListener() == null ? achievementCardModel_.getRenderCompletionListener() == null : !(achievementCardModel_.getRenderCompletionListener() == null)) {
            return true;
        }
        return false;
    }

    @Nullable
    public Drawable fallbackImage() {
        return super.getFallbackImage();
    }

    @Override
    public AchievementCardModel_ fallbackImage(@Nullable Drawable drawable) {
        onMutation();
        super.setFallbackImage(drawable);
        return this;
    }

    @Override
    public void handlePostBind(Holder holder, int i) {
        // Runs after binding and fails, naming position i, if the bind itself changed a field,
        // because the state recorded at addTo would no longer match.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Holder holder, int i) {
        // Runs before binding and fails if any field was changed between addTo and this bind, for
        // example a setter called on the model after the controller built it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public int hashCode() {
        // The base model's hash is folded in first, then each field in the same order that equals
        // checks them, each step multiplying by 31. A null reference adds 0, so a model whose
        // fields are all null hashes from the base value alone.
        int result = (super.hashCode() * 28629151) + (getAchievementImageUrl() != null ? getAchievementImageUrl().hashCode() : 0);
        result = (result * 31) + (getFallbackImage() != null ? getFallbackImage().hashCode() : 0);
        result = (result * 31) + (getTitle() != null ? getTitle().hashCode() : 0);
        result = (result * 31) + (getDescription() != null ? getDescription().hashCode() : 0);
        result = (result * 31) + (getStatusText() != null ? getStatusText().hashCode() : 0);
        result = (result * 31) + (getBackground() != null ? getBackground().hashCode() : 0);
        result = (result * 31) + (getSublistType() != null ? getSublistType().hashCode() : 0);
        // Opacity adds its IEEE bit pattern unless it compares == 0.0f. Both 0.0f and -0.0f
        // therefore add 0, which keeps equal models with equal hashes, because equals treats them
        // as unequal anyway.
        result = (result * 31) + (getOpacity() != 0.0f ? Float.floatToIntBits(getOpacity()) : 0);
        result = (result * 31) + (getHighlight() ? 1 : 0);
        result = (result * 31) + getPosInSublist();
        // Mirrors equals by adding 1 for a present listener and 0 for an absent one, so replacing
        // one listener with another leaves the hash, and the bind-time validation, unchanged.
        return (result * 31) + (getRenderCompletionListener() != null ? 1 : 0);
    }

    @Override
    public AchievementCardModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public AchievementCardModel_ highlight(boolean z) {
        onMutation();
        super.setHighlight(z);
        return this;
    }

    public boolean highlight() {
        return super.getHighlight();
    }

    @Override
    public AchievementCardModel_ id(long j) {
        // The id, layout, show, hide and spanSizeOverride overrides only delegate to the base
        // model and return this, so they keep the chain typed as this class.
        super.id(j);
        return this;
    }

    @Override
    public AchievementCardModel_ id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public AchievementCardModel_ id(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public AchievementCardModel_ id(@Nullable CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public AchievementCardModel_ id(@Nullable CharSequence charSequence, @Nullable CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public AchievementCardModel_ id(@Nullable Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public AchievementCardModel_ layout(int i) {
        super.layout(i);
        return this;
    }

    @Override
    public AchievementCardModel_ onBind(OnModelBoundListener<AchievementCardModel_, Holder> onModelBoundListener) {
        onMutation();
        return this;
    }

    @Override
    public AchievementCardModel_ onUnbind(OnModelUnboundListener<AchievementCardModel_, Holder> onModelUnboundListener) {
        onMutation();
        return this;
    }

    @Override
    public AchievementCardModel_ onVisibilityChanged(OnModelVisibilityChangedListener<AchievementCardModel_, Holder> onModelVisibilityChangedListener) {
        onMutation();
        return this;
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, Holder holder) {
        // Passes visibility events straight to the superclass's handling.
        super.onVisibilityChanged(f, f2, i, i2, holder);
    }

    @Override
    public AchievementCardModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AchievementCardModel_, Holder> onModelVisibilityStateChangedListener) {
        onMutation();
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int i, Holder holder) {
        super.onVisibilityStateChanged(i, holder);
    }

    public float opacity() {
        return super.getOpacity();
    }

    @Override
    public AchievementCardModel_ opacity(float f) {
        onMutation();
        super.setOpacity(f);
        return this;
    }

    public int posInSublist() {
        return super.getPosInSublist();
    }

    @Override
    public AchievementCardModel_ posInSublist(int i) {
        onMutation();
        super.setPosInSublist(i);
        return this;
    }

    @Override
    public AchievementCardModel_ renderCompletionListener(@Nullable RenderCompletionListener renderCompletionListener) {
        onMutation();
        super.setRenderCompletionListener(renderCompletionListener);
        return this;
    }

    @Nullable
    public RenderCompletionListener renderCompletionListener() {
        return super.getRenderCompletionListener();
    }

    @Override
    public AchievementCardModel_ reset() {
        // Every field is restored to its zero value before the base reset runs: null references,
        // 0.0f opacity, highlight false and position 0. A reused instance therefore carries
        // nothing from its previous card into the next build.
        super.setAchievementImageUrl((String) null);
        super.setFallbackImage((Drawable) null);
        super.setTitle((String) null);
        super.setDescription((String) null);
        super.setStatusText((Pair<String, String>) null);
        super.setBackground((Drawable) null);
        super.setSublistType((SublistTitlesController.SublistType) null);
        super.setOpacity(0.0f);
        super.setHighlight(false);
        super.setPosInSublist(0);
        super.setRenderCompletionListener((RenderCompletionListener) null);
        // The base reset runs last and clears the model-level state, such as the id and shown
        // flag, after the card's own fields are cleared.
        super.reset();
        return this;
    }

    @Override
    public AchievementCardModel_ show() {
        super.show();
        return this;
    }

    @Override
    public AchievementCardModel_ show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public AchievementCardModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public AchievementCardModel_ statusText(@Nullable Pair<String, String> pair) {
        onMutation();
        super.setStatusText(pair);
        return this;
    }

    @Nullable
    public Pair<String, String> statusText() {
        return super.getStatusText();
    }

    @Nullable
    public SublistTitlesController.SublistType sublistType() {
        return super.getSublistType();
    }

    @Override
    public AchievementCardModel_ sublistType(@Nullable SublistTitlesController.SublistType sublistType) {
        onMutation();
        super.setSublistType(sublistType);
        return this;
    }

    @Override
    public AchievementCardModel_ title(@Nullable String str) {
        onMutation();
        super.setTitle(str);
        return this;
    }

    @Nullable
    public String title() {
        return super.getTitle();
    }

    @Override
    public String toString() {
        // Lists the fields in the same order that equals uses, then appends the base model's
        // toString, so one log line shows both the card's state and the Epoxy state.
        return "AchievementCardModel_{achievementImageUrl=" + getAchievementImageUrl() + ", fallbackImage=" + getFallbackImage() + ", title=" + getTitle() + ", description=" + getDescription() + ", statusText=" + getStatusText() + ", background=" + getBackground() + ", sublistType=" + getSublistType() + ", opacity=" + getOpacity() + ", highlight=" + getHighlight() + ", posInSublist=" + getPosInSublist() + ", renderCompletionListener=" + getRenderCompletionListener() + "}" + super.toString();
    }

    @Override
    public void unbind(Holder holder) {
        // Delegates to the superclass's unbind.
        super.unbind(holder);
    }
}
