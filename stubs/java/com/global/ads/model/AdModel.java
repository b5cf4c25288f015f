/*
 * Stand-in for the ad service's model, which is not part of this build: there are no ads.
 */
package com.global.ads.model;

public class AdModel {
}
