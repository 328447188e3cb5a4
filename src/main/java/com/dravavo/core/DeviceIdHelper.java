package com.dravavo.core;

public class DeviceIdHelper {

    /**
     * Receives the device id read from the system service.
     */
    public interface DeviceIdCallback {
        void onDeviceId(String id);
    }
}
