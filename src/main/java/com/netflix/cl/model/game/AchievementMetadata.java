/*
 * Bundles three string arrays of achievement text and images into a JSON object. Each toJSONObject
 * call builds a fresh JSONObject and fills it through ExtCLUtils, since this model is not an
 * Event.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.JsonSerializer;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CL model AchievementMetadata; its JSON form holds each non-null field under the field name.
 */
public class AchievementMetadata implements JsonSerializer {
    /**
     * The three arrays are stored by reference, and nothing checks that their lengths match.
     */
    private final String[] titles;
    private final String[] descriptions;
    private final String[] imageUrls;

    public AchievementMetadata(String[] titles, String[] descriptions, String[] imageUrls) {
        this.titles = titles;
        this.descriptions = descriptions;
        this.imageUrls = imageUrls;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        ExtCLUtils.addObjectToJson(json, "titles", titles);
        ExtCLUtils.addObjectToJson(json, "descriptions", descriptions);
        ExtCLUtils.addObjectToJson(json, "imageUrls", imageUrls);
        return json;
    }
}
