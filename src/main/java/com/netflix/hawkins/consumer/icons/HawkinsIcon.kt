/*
 * Enumerates every icon with its drawable resource and exposes that resource through several
 * accessors. Size-specific callers, disabled-state callers and plain callers all end up on the
 * same drawable. Callers refer to entries by their exact names, so renaming an entry breaks every
 * caller that uses it.
 */
package com.netflix.hawkins.consumer.icons

import androidx.annotation.DrawableRes
import com.netflix.nfgsdk.R

/**
 * The Hawkins icon set. Each icon has one drawable that serves every size (the per-size accessors
 * return it), and the alternate drawable used for a disabled field is the same drawable.
 */
enum class HawkinsIcon(@DrawableRes val drawableRes: Int) {
    /**
     * Each argument is a generated R.drawable id, so removing or renaming the resource file turns
     * into a compile error at the matching entry.
     */
    Account(R.drawable.hawkins_icon_account),
    Achievements(R.drawable.hawkins_icon_achievements),
    AddFriend(R.drawable.hawkins_icon_add_friend),
    Block(R.drawable.hawkins_icon_block),
    Blocked(R.drawable.hawkins_icon_blocked),
    BlockedPlayers(R.drawable.hawkins_icon_blocked_players),
    Check(R.drawable.hawkins_icon_check),
    Chevron(R.drawable.hawkins_icon_chevron),
    ChevronRight(R.drawable.hawkins_icon_chevron_right),
    Close(R.drawable.hawkins_icon_close),
    Collapse(R.drawable.hawkins_icon_collapse),
    CommunityGuidelines(R.drawable.hawkins_icon_community_guidelines),
    Cross(R.drawable.hawkins_icon_cross),
    Default(R.drawable.hawkins_icon_default),
    DisabledInput(R.drawable.hawkins_icon_disabled_input),
    Error(R.drawable.hawkins_icon_error),
    Expand(R.drawable.hawkins_icon_expand),
    Filled(R.drawable.hawkins_icon_filled),
    Flag(R.drawable.hawkins_icon_flag),
    Friends(R.drawable.hawkins_icon_friends),
    GameHandle(R.drawable.hawkins_icon_game_handle),
    Handle(R.drawable.hawkins_icon_handle),
    /**
     * ValidationState.Info draws this icon.
     */
    Help(R.drawable.hawkins_icon_help),
    /**
     * ValidationState.Error draws this icon.
     */
    Invalid(R.drawable.hawkins_icon_invalid),
    License(R.drawable.hawkins_icon_license),
    Licenses(R.drawable.hawkins_icon_licenses),
    Lock(R.drawable.hawkins_icon_lock),
    OnlineVisibility(R.drawable.hawkins_icon_online_visibility),
    Outlined(R.drawable.hawkins_icon_outlined),
    Person(R.drawable.hawkins_icon_person),
    ProfilePlaceholder(R.drawable.hawkins_icon_profile_placeholder),
    RemoveUser(R.drawable.hawkins_icon_remove_user),
    SameAccount(R.drawable.hawkins_icon_same_account),
    SampleIcon(R.drawable.hawkins_icon_sample_icon),
    SignOut(R.drawable.hawkins_icon_sign_out),
    Success(R.drawable.hawkins_icon_success),
    SwitchProfile(R.drawable.hawkins_icon_switch_profile),
    TrailerPlay(R.drawable.hawkins_icon_trailer_play),
    Utilities(R.drawable.hawkins_icon_utilities),
    /**
     * ValidationState.Success draws this icon.
     */
    Valid(R.drawable.hawkins_icon_valid),
    /**
     * ValidationState.Warning draws this icon.
     */
    Warning(R.drawable.hawkins_icon_warning),
    arrow_top_right(R.drawable.hawkins_icon_arrow_top_right),
    back(R.drawable.hawkins_icon_back),
    ic_arrow_right(R.drawable.hawkins_icon_arrow_right),
    saved(R.drawable.hawkins_icon_saved),
    /**
     * The semicolon ends the entry list so that the members below can follow it.
     */
    ;

    @get:DrawableRes
    val alternateDrawableRes: Int get() = drawableRes

    /** The drawable, in the call form some callers use. */
    @DrawableRes fun drawableRes(): Int = drawableRes

    /**
     * ValidationState.StatusIcon draws its status icons with this accessor. Pointing it at a
     * separate drawable would change those icons but leave other sizes as they are.
     */
    @DrawableRes fun smallResId(): Int = drawableRes

    @DrawableRes fun standardResId(): Int = drawableRes

    @DrawableRes fun largeResId(): Int = drawableRes

    @DrawableRes fun jumboResId(): Int = drawableRes
}
