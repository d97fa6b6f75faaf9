/*
 * Lists the actions a webview alert can report: cancel or confirm.
 */
package com.netflix.cl.model.game.webview;

/**
 * CL enum AlertActionType; its JSON form is the constant name.
 */
public enum AlertActionType {
    cancel,
    confirm
}
