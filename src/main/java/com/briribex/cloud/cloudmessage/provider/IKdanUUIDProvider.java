package com.briribex.cloud.cloudmessage.provider;

import android.content.Context;

/** {@link IKdanUUIDProvider} provides a UUID. */
public interface IKdanUUIDProvider {
  /**
   * Returns the UUID string for the given context; the method name is spelled as declared.
   */
  String providerKdanUUID(Context context);
}
