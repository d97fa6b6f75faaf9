/*
 * Five achievement operations; renaming a constant changes the logged value, since the name itself
 * is what gets emitted.
 */
package com.netflix.cl.model.game;

/**
 * CL enum AchievementActionType; its JSON form is the constant name.
 */
public enum AchievementActionType {
    achievementReadReceipt,
    achievementUnlock,
    listAchievements,
    showAchievementNotification,
    showAchievementsPanel
}
