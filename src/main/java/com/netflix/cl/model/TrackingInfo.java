package com.netflix.cl.model;

/**
 * Tracking data that events and sessions carry as one JSON object.
 */
public interface TrackingInfo extends JsonSerializer {
}
