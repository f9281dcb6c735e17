package com.briribex.android.podsnote;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.briribex.android.podsnote";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "allAbiCameraEnabledProduction";
  public static final int VERSION_CODE = 10000036;
  public static final String VERSION_NAME = "1.3.4";
  public static final String FLAVOR_abi = "allAbi";
  public static final String FLAVOR_cameraSupport = "cameraEnabled";
  public static final Boolean hasCamera = true;
  public static final String FLAVOR_cloudServer = "production";
  public static final boolean isPreparingServer = false;
}
