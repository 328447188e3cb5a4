/*
 * Reads a device identifier from an external bound service and passes it to a callback.
 * fetchDeviceId stores the callback in pending and starts binding. When the connection arrives,
 * onServiceConnected wraps the binder in a DeviceIdServiceProxy. If a callback is waiting,
 * readDeviceId then queries the proxy, unbinds and delivers the id. The fields service and pending
 * carry state between these steps.
 */
package com.dravavo.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

public class DeviceIdServiceClient {
    private Context context;

    DeviceIdService service;
    /**
     * Holds the callback waiting for the next connection. A second fetchDeviceId before the
     * connection arrives replaces the first, so only the latest caller is answered.
     */
    DeviceIdHelper.DeviceIdCallback pending;
    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            // Replaced on every connect; a disconnect or an unbind clears it.
            service = new DeviceIdServiceProxy(iBinder);
            if (pending != null) {
                readDeviceId(pending, context.getPackageName());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            service = null;
        }
    };

    public DeviceIdServiceClient(Context context) {
        this.context = context;
    }

    public void fetchDeviceId(DeviceIdHelper.DeviceIdCallback callback){
        Intent intent = new Intent();
        intent.setClassName("com.zui.deviceidservice",
                "com.zui.deviceidservice.DeviceidService");
        pending = callback;
        boolean isBindSuccess = this.context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        // bindService connects asynchronously: onServiceConnected answers the waiting callback,
        // and each answer unbinds, so no service is left from an earlier call.
        if (!isBindSuccess) {
            context.unbindService(connection);
        }
    }

    private void readDeviceId(DeviceIdHelper.DeviceIdCallback callback, String packageName) {
        // Cleared first so that a later reconnect does not answer the same callback a second time.
        pending = null;
        String deviceId = service.getDeviceId();
        service.release();
        service.register(packageName);
        service.register(packageName);
        context.unbindService(connection);
        service = null;
        if(callback != null){
            callback.onDeviceId(deviceId);
        }
    }
}
