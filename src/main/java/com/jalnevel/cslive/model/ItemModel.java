package com.jalnevel.cslive.model;

/**
 * One row of a mixed list: type picks the row kind, data is what that row shows.
 */
public class ItemModel {
    public int type;
    public Object data;

    public ItemModel(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
