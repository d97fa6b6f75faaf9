package com.netflix.mediaclient.servicemgr;

/**
 * A data request the network agent sends: an MSL request or a direct HTTPS request.
 */
public interface NetflixDataRequest {
}
