package com.netflix.msl.client.a;

/** Stand-in for the message-security library's MSL context, which the app subclasses with what the client is made with. */
public abstract class getMetrics {
}
