/*
 * Implemented by every model and event; Event's override drops the JSONException clause.
 */
package com.netflix.cl.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A CL model object that has a JSON form.
 */
public interface JsonSerializer {
    JSONObject toJSONObject() throws JSONException;
}
