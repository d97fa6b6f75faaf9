/*
 * The chaining face of AchievementCardModel_: each call sets one property and returns the builder,
 * so a controller can set up a card in one expression. Most methods mirror AchievementCardModel's
 * fields; the rest are Epoxy's own model settings, such as ids, layout, listeners and span size.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.netflix.mediaclient.ui.achievements.SublistTitlesController;
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener;

import kotlin.Pair;

/** Setters of AchievementCardModel_ that return the builder. */
public interface AchievementCardModelBuilder {
    AchievementCardModelBuilder achievementImageUrl(@Nullable String url);

    AchievementCardModelBuilder background(@Nullable Drawable drawable);

    AchievementCardModelBuilder description(@Nullable String description);

    AchievementCardModelBuilder fallbackImage(@Nullable Drawable drawable);

    AchievementCardModelBuilder highlight(boolean highlight);

    /**
     * Epoxy tells models apart across rebuilds by id, so a card's id must stay stable and unique
     * within the list; these overloads hash their arguments into that id.
     */
    AchievementCardModelBuilder id(long id);

    AchievementCardModelBuilder id(long id1, long id2);

    AchievementCardModelBuilder id(@Nullable CharSequence key);

    AchievementCardModelBuilder id(@Nullable CharSequence key, long id);

    AchievementCardModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    AchievementCardModelBuilder id(@Nullable Number... ids);

    /**
     * Replaces achievement_card, the default layout, for this model only.
     */
    AchievementCardModelBuilder layout(int layoutRes);

    /**
     * These listeners receive the concrete model and its Holder as Epoxy binds or unbinds the
     * card, or as its visibility changes.
     */
    AchievementCardModelBuilder onBind(OnModelBoundListener<AchievementCardModel_, AchievementCardModel.Holder> listener);

    AchievementCardModelBuilder onUnbind(OnModelUnboundListener<AchievementCardModel_, AchievementCardModel.Holder> listener);

    AchievementCardModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AchievementCardModel_, AchievementCardModel.Holder> listener);

    AchievementCardModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AchievementCardModel_, AchievementCardModel.Holder> listener);

    AchievementCardModelBuilder opacity(float opacity);

    AchievementCardModelBuilder posInSublist(int posInSublist);

    AchievementCardModelBuilder renderCompletionListener(@Nullable RenderCompletionListener listener);

    /**
     * Matters only in a grid layout, where it sets how many columns the card spans.
     */
    AchievementCardModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * The first value is the shown text and the second its content description.
     */
    AchievementCardModelBuilder statusText(@Nullable Pair<String, String> statusText);

    AchievementCardModelBuilder sublistType(@Nullable SublistTitlesController.SublistType sublistType);

    AchievementCardModelBuilder title(@Nullable String title);
}
