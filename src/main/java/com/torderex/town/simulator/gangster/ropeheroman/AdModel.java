package com.torderex.town.simulator.gangster.ropeheroman;

/**
 * Ad Model Class
 */
public class AdModel {
    /**
     * The title value is opened as the browser link when the ad image is tapped.
     */
    String image;
    String title;
}
