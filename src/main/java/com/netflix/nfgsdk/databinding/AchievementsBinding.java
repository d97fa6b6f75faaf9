/*
 * Holds typed references to the views of an achievements screen whose root is a NestedScrollView,
 * and instances come only from the static bind method. bind looks up each child of the given root
 * by resource id in a fixed order. A missing required view aborts with a NullPointerException that
 * names its id. Missing optional views are stored as null, so callers must null-check those fields
 * before use: the three recycler views, the two list titles, the offline group and the titles
 * container. The root is stored twice, as rootView and as scrollView, because the layout's root is
 * the scroll view itself.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class AchievementsBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; bind passes the same object for both this
   * field and scrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NetflixTextView achievementCount;

  @NonNull
  private NetflixImageView achievementCountTrophy;

  @Nullable
  public final EpoxyRecyclerView allAchievementsRecyclerView;

  @NonNull
  public final NetflixImageView backButton;

  @NonNull
  private NetflixTextView body;

  @NonNull
  private NetflixImageView centeredLogo;

  /**
   * Built from the view with id list_title_locked through CompositeMetrics.CompositeMetrics; null
   * when that view is absent from the layout.
   */
  @Nullable
  public final CompositeMetrics listTitleLocked;

  @Nullable
  public final CompositeMetrics listTitleUnlocked;

  @Nullable
  public final EpoxyRecyclerView lockedAchievementsRecyclerView;

  @Nullable
  public final LinearLayout offlineGroup;

  @NonNull
  private NestedScrollView scrollView;

  @Nullable
  public final FrameLayout sublistTitlesContainer;

  @Nullable
  public final EpoxyRecyclerView unlockedAchievementsRecyclerView;

  private AchievementsBinding(@NonNull NestedScrollView rootView,
      @NonNull NetflixTextView achievementCount, @NonNull NetflixImageView achievementCountTrophy,
      @Nullable EpoxyRecyclerView allAchievementsRecyclerView,
      @NonNull NetflixImageView backButton, @NonNull NetflixTextView body,
      @NonNull NetflixImageView centeredLogo, @Nullable CompositeMetrics listTitleLocked,
      @Nullable CompositeMetrics listTitleUnlocked,
      @Nullable EpoxyRecyclerView lockedAchievementsRecyclerView,
      @Nullable LinearLayout offlineGroup, @NonNull NestedScrollView scrollView,
      @Nullable FrameLayout sublistTitlesContainer,
      @Nullable EpoxyRecyclerView unlockedAchievementsRecyclerView) {
    this.rootView = rootView;
    this.achievementCount = achievementCount;
    this.achievementCountTrophy = achievementCountTrophy;
    this.allAchievementsRecyclerView = allAchievementsRecyclerView;
    this.backButton = backButton;
    this.body = body;
    this.centeredLogo = centeredLogo;
    this.listTitleLocked = listTitleLocked;
    this.listTitleUnlocked = listTitleUnlocked;
    this.lockedAchievementsRecyclerView = lockedAchievementsRecyclerView;
    this.offlineGroup = offlineGroup;
    this.scrollView = scrollView;
    this.sublistTitlesContainer = sublistTitlesContainer;
    this.unlockedAchievementsRecyclerView = unlockedAchievementsRecyclerView;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Required views are checked in the order they appear, so with several missing the error names
   * the first. For example, a layout lacking both back_button and body reports back_button.
   */
  @NonNull
  public static AchievementsBinding bind(@NonNull View rootView) {
    // A missing required view jumps to the error below with its id.
    int id;
    // A break leaves this block, skips the return and falls through to the throw; at that point id
    // still holds the required id whose lookup returned null.
    missingId: {
      id = R.id.achievement_count;
      NetflixTextView achievementCount = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
      if (achievementCount == null) {
        break missingId;
      }

      id = R.id.achievement_count_trophy;
      NetflixImageView achievementCountTrophy = (NetflixImageView) ViewBindings.findChildViewById(rootView, id);
      if (achievementCountTrophy == null) {
        break missingId;
      }

      // Optional view: no id assignment and no null check, so a missing view just yields null and
      // id keeps the last required id.
      EpoxyRecyclerView allAchievementsRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView,
          R.id.all_achievements_recycler_view);

      id = R.id.back_button;
      NetflixImageView backButton = (NetflixImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.body;
      NetflixTextView body = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.centered_logo;
      NetflixImageView centeredLogo = (NetflixImageView) ViewBindings.findChildViewById(rootView, id);
      if (centeredLogo == null) {
        break missingId;
      }

      CompositeMetrics listTitleLocked;
      // Looked up as a plain View so that the wrapper is built only when the view exists;
      // otherwise the field is null.
      View listTitleLockedView = ViewBindings.findChildViewById(rootView, R.id.list_title_locked);
      if (listTitleLockedView != null) {
        listTitleLocked = CompositeMetrics.CompositeMetrics(listTitleLockedView);
      } else {
        listTitleLocked = null;
      }

      CompositeMetrics listTitleUnlocked;
      View listTitleUnlockedView = ViewBindings.findChildViewById(rootView, R.id.list_title_unlocked);
      if (listTitleUnlockedView != null) {
        listTitleUnlocked = CompositeMetrics.CompositeMetrics(listTitleUnlockedView);
      } else {
        listTitleUnlocked = null;
      }

      EpoxyRecyclerView lockedAchievementsRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView,
          R.id.locked_achievements_recycler_view);

      LinearLayout offlineGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.offline_group);

      // Casting the root itself; if the root is not a NestedScrollView this throws
      // ClassCastException, and it only runs after every required view was found.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      FrameLayout sublistTitlesContainer = (FrameLayout) ViewBindings.findChildViewById(rootView,
          R.id.sublist_titles_container);

      EpoxyRecyclerView unlockedAchievementsRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView,
          R.id.unlocked_achievements_recycler_view);

      // scrollView is passed twice, filling both rootView and scrollView with the same root
      // object.
      return new AchievementsBinding(scrollView, achievementCount,
          achievementCountTrophy, allAchievementsRecyclerView, backButton, body, centeredLogo,
          listTitleLocked, listTitleUnlocked, lockedAchievementsRecyclerView, offlineGroup,
          scrollView, sublistTitlesContainer, unlockedAchievementsRecyclerView);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
