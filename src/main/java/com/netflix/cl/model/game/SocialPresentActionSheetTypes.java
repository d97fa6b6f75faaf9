/*
 * Three social panels or cards, spelled exactly as they appear in the logged JSON.
 */
package com.netflix.cl.model.game;

/**
 * CL enum SocialPresentActionSheetTypes; its JSON form is the constant name.
 */
public enum SocialPresentActionSheetTypes {
    presentBlockPlayerPanel,
    presentPlayerCard,
    presentReportPlayerPanel
}
