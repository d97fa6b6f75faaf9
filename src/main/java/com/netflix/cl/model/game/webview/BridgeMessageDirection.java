/*
 * Marks which way a bridge message went between native and web code.
 */
package com.netflix.cl.model.game.webview;

/**
 * CL enum BridgeMessageDirection; its JSON form is the constant name.
 */
public enum BridgeMessageDirection {
    nativeToWeb,
    webToNative
}
