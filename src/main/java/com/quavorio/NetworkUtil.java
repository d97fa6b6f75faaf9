package com.quavorio;

/**
 * The engine asks MainActivity for this object through {@code getNetworkUtil()}; no Java code
 * calls a member of it.
 */
public class NetworkUtil {
}
