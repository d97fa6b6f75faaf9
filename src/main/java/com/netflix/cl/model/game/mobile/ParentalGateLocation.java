/*
 * Lists the locations a parental gate event can name; ExtCLUtils.toJsonValue turns a constant into
 * its name string.
 */
package com.netflix.cl.model.game.mobile;

/**
 * CL enum ParentalGateLocation; its JSON form is the constant name.
 */
public enum ParentalGateLocation {
    apiInitiated,
    appOpen,
    helpPage,
    learnMore,
    menu,
    privacyPolicy,
    resetPassword,
    signIn,
    signUp
}
