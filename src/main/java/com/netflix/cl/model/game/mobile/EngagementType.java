/*
 * Two engagement states, active and inactive.
 */
package com.netflix.cl.model.game.mobile;

/**
 * CL enum EngagementType; its JSON form is the constant name.
 */
public enum EngagementType {
    active,
    inactive
}
