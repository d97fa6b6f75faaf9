/*
 * Three authentication methods, logged by constant name exactly as spelled.
 */
package com.netflix.cl.model.game.mobile;

/**
 * CL enum AuthType; its JSON form is the constant name.
 */
public enum AuthType {
    oAuth2,
    password,
    sso
}
