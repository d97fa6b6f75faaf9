/*
 * Base for direct HTTPS requests. The four agents are not constructor arguments: each is set
 * through its setter after construction and stays null until then. A subclass that reads an agent
 * before the network agent sets it gets null.
 */
package com.netflix.mediaclient.service.webclient.volley;

import com.android.volley.Response;
import com.netflix.android.volley.Request;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthenticator;
import com.netflix.mediaclient.service.deviceauth.UserAuthenticationAgent;
import com.netflix.mediaclient.service.logging.ClLoggingAgent;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;

/**
 * A direct HTTPS request; the network agent hands it the agents it authenticates and logs with.
 */
public abstract class HttpsVolleyRequest<T> extends Request<T> implements NetflixDataRequest {
    /**
     * Protected and mutable so that subclasses read them directly; each setter replaces the
     * previous value.
     */
    protected UserAuthenticationAgent userAuthenticationAgent;
    protected ClLoggingAgent clLoggingAgent;
    protected UserAgent userAgent;
    protected DeviceAuthenticator deviceAuthenticator;

    /**
     * The error listener goes straight to the base request; no agent is set at this point.
     */
    protected HttpsVolleyRequest(int method, String url, Response.ErrorListener listener) {
        super(method, url, listener);
    }

    public void setUserAuthenticationAgent(UserAuthenticationAgent agent) {
        this.userAuthenticationAgent = agent;
    }

    public void setClLoggingAgent(ClLoggingAgent agent) {
        this.clLoggingAgent = agent;
    }

    public void setUserAgent(UserAgent agent) {
        this.userAgent = agent;
    }

    public void setDeviceAuthenticator(DeviceAuthenticator authenticator) {
        this.deviceAuthenticator = authenticator;
    }
}
