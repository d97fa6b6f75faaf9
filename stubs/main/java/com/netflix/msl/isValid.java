package com.netflix.msl;

/** Stand-in for the message-security library's MSL object (what the agent's getMslObject hands out). */
public class isValid {
}
