/*
 * Immutable record of one media file, built by the MediaPicker loaders and read by the list
 * adapters, which choose how to draw it from its type code.
 */
package com.zenreria.pickmedialib;

/**
 * One file of the device's media: type 0 a picture, 1 a video, 2 audio.
 */
public class MediaItem {
    private final String path;
    private final String name;
    private final int type;

    public MediaItem(String path, String name, int type) {
        this.path = path;
        this.name = name;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
