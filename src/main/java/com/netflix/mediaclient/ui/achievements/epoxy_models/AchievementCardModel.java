/*
 * An Epoxy model with a view holder. A controller sets the fields through the setters or
 * AchievementCardModel_'s builder. Epoxy then inflates achievement_card, bindView caches the
 * card's four views in the Holder, and bind copies every field onto them. Each bind writes every
 * view, nulls included, so a reused card keeps nothing from the achievement it showed before.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.netflix.mediaclient.ui.achievements.SublistTitlesController;
import com.netflix.nfgsdk.R;
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener;
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason;

import kotlin.Pair;

/** A card of the achievements list: image, title, description and status. */
public abstract class AchievementCardModel extends EpoxyModelWithHolder<AchievementCardModel.Holder> {
    private String achievementImageUrl;
    private Drawable fallbackImage;
    private String title;
    private String description;
    /**
     * The first value is the visible status text and the second its spoken content description; a
     * null pair clears both.
     */
    private Pair<String, String> statusText;
    private Drawable background;
    private SublistTitlesController.SublistType sublistType;
    /**
     * Alpha for the whole card, 1 by default, so the card is fully opaque unless a controller dims
     * it.
     */
    private float opacity = 1f;
    /**
     * Sets the card's activated state; nothing else in bind reads it.
     */
    private boolean highlight;
    private int posInSublist;
    /**
     * When set, it is told Success at the end of every bind.
     */
    private RenderCompletionListener renderCompletionListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.achievement_card;
    }

    @Override
    public void bind(@NonNull Holder holder) {
        holder.itemView.setBackground(background);
        holder.itemView.setAlpha(opacity);
        holder.itemView.setActivated(highlight);
        holder.title.setText(title);
        holder.description.setText(description);
        holder.status.setText(statusText == null ? null : statusText.getFirst());
        holder.status.setContentDescription(statusText == null ? null : statusText.getSecond());
        // Without a URL the fallback shows directly; with one, Glide loads the URL and shows the
        // fallback if the load fails.
        if (achievementImageUrl == null) {
            holder.image.setImageDrawable(fallbackImage);
        } else {
            // Glide.with(view) ties the request to the view, and into() replaces any load still
            // pending on this reused image view.
            Glide.with(holder.image).load(achievementImageUrl).error(fallbackImage).into(holder.image);
        }
        // Success is reported as soon as the views are set, while the image load started above may
        // still be running.
        if (renderCompletionListener != null) {
            renderCompletionListener.onRenderEnded(RenderCompletionReason.Success);
        }
    }

    @Nullable public String getAchievementImageUrl() { return achievementImageUrl; }
    public void setAchievementImageUrl(@Nullable String value) { achievementImageUrl = value; }
    @Nullable public Drawable getFallbackImage() { return fallbackImage; }
    public void setFallbackImage(@Nullable Drawable value) { fallbackImage = value; }
    @Nullable public String getTitle() { return title; }
    public void setTitle(@Nullable String value) { title = value; }
    @Nullable public String getDescription() { return description; }
    public void setDescription(@Nullable String value) { description = value; }
    @Nullable public Pair<String, String> getStatusText() { return statusText; }
    public void setStatusText(@Nullable Pair<String, String> value) { statusText = value; }
    @Nullable public Drawable getBackground() { return background; }
    public void setBackground(@Nullable Drawable value) { background = value; }
    @Nullable public SublistTitlesController.SublistType getSublistType() { return sublistType; }
    public void setSublistType(@Nullable SublistTitlesController.SublistType value) { sublistType = value; }
    public float getOpacity() { return opacity; }
    public void setOpacity(float value) { opacity = value; }
    public boolean getHighlight() { return highlight; }
    public void setHighlight(boolean value) { highlight = value; }
    public int getPosInSublist() { return posInSublist; }
    public void setPosInSublist(int value) { posInSublist = value; }
    @Nullable public RenderCompletionListener getRenderCompletionListener() { return renderCompletionListener; }
    public void setRenderCompletionListener(@Nullable RenderCompletionListener value) { renderCompletionListener = value; }

    public static class Holder extends EpoxyHolder {
        public View itemView;
        public ImageView image;
        public TextView title;
        public TextView description;
        public TextView status;

        @Override
        protected void bindView(@NonNull View itemView) {
            this.itemView = itemView;
            image = itemView.findViewById(R.id.achievement_card_image);
            title = itemView.findViewById(R.id.achievement_card_title);
            description = itemView.findViewById(R.id.achievement_card_description);
            status = itemView.findViewById(R.id.achievement_card_status);
        }
    }
}
