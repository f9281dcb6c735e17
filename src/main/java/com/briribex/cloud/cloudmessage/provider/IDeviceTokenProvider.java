package com.briribex.cloud.cloudmessage.provider;

import android.content.Context;

/** Notification deviceToken provider. */
public interface IDeviceTokenProvider {

  /**
   * Provide the device token for cloud messages.
   *
   * @param context context for deviceToken
   * @return device token
   */
  String provideDeviceToken(Context context);
}
