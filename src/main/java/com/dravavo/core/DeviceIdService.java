package com.dravavo.core;

/**
 * The device-id system service as seen through its binder.
 */
public interface DeviceIdService {
    String getDeviceId();

    void release();

    void register(String packageName);
}
