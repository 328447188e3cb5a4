package com.dravavo.core;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Calls the device-id service over its binder. Any failure gives null.
 */
public class DeviceIdServiceProxy implements DeviceIdService {
    private final IBinder remote;

    public DeviceIdServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public String getDeviceId() {
        if (remote == null) {
            return null;
        }
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        try {
            request.writeInterfaceToken(remote.getInterfaceDescriptor());
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, request, response, 0);
            response.readException();
            return response.readString();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            request.recycle();
            response.recycle();
        }
        return null;
    }

    @Override
    public void release() {
    }

    @Override
    public void register(String packageName) {
    }
}
