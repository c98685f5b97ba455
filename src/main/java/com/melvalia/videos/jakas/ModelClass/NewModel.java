/*
 * A plain data holder. Item values are filled through setters and read through getters with no
 * checks, so a null title or id passes through unchanged.
 */
package com.melvalia.videos.jakas.ModelClass;

/**
 * Holds the Item type that one video of a category is read into from the c<n>.json assets.
 */
public class NewModel {

    /**
     * One video: its title and YouTube id. viewType 0 draws a video row and 1 a native ad row in
     * the adapters that switch on it.
     */
    public static class Item {
        String title;
        String videoId;
        /**
         * Defaults to 0, a video row. There is no setter, so only direct field access from this
         * package, or reflection, can change it.
         */
        int viewType = 0;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public int getViewType() {
            return viewType;
        }
    }
}
