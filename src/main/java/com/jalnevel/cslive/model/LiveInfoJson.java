package com.jalnevel.cslive.model;

/**
 * Information about one live room, as handed to the room views (LiveActivity receives null when it
 * leaves a room).
 */
public class LiveInfoJson {
}
