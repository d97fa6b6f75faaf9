/*
 * Lists the CL error types; identity is its only constant.
 */
package com.netflix.cl.model.game.mobile;

/**
 * CL enum ErrorType; its JSON form is the constant name.
 */
public enum ErrorType {
    identity
}
