package com.android.customization.model.decorator;

import org.json.JSONException;
import org.json.JSONObject;

/** The picture of an icon decoration: where to load it and its preview. */
public class IconMarkBean {
    public String url;
    public String previewUrl;

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            json.put("previewUrl", previewUrl);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
