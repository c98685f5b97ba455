package com.melvalia.videos.jakas.Network;

/**
 * PlayerConfig contains information needed to configure the YouTube player,
 * e.g. a developer key for the API.
 *
 */
public class PlayerConfig {

    /**
     * Developer key used by the YouTube player.
     */
    public static final String DEVELOPER_KEY = "YOUR_YOUTUBE_API_KEY";
}
