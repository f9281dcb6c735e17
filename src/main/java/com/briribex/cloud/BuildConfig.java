package com.briribex.cloud;

/**
 * Build constants of the account library. The app is built with its camera flavor
 * (FLAVOR_cameraSupport = "cameraEnabled"), so the library's profile screen offers the camera too.
 */
public final class BuildConfig {
  public static final Boolean hasCamera = true;
}
