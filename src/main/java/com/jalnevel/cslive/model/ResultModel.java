/*
 * Adds to ResultResponse a raw Gson JsonElement taken from the "items" key, kept as a tree for
 * callers to convert.
 */
package com.jalnevel.cslive.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultModel extends ResultResponse{
    @Expose
    @SerializedName("items")
    private JsonElement items;
    public JsonElement getItems() {
        return items;
    }
    public void setItems(JsonElement items) {
        this.items = items;
    }
}
