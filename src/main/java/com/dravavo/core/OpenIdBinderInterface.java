/*
 * Binder client for an OpenID query service identified by a fixed descriptor string. asInterface
 * returns the in-process implementation when the binder has one, and otherwise wraps the remote
 * binder in Proxy. queryOpenId marshals three strings, makes one synchronous transaction and reads
 * back a single string, returning null on any failure.
 */
package com.dravavo.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * OpenID 服务的 AIDL 接口
 */
public interface OpenIdBinderInterface extends IInterface {

    abstract class Stub extends Binder implements OpenIdBinderInterface {
        public static OpenIdBinderInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Non-null only when the binder is a local Binder that attached an interface under
            // this descriptor.
            IInterface iInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (iInterface != null && iInterface instanceof OpenIdBinderInterface) {
                return (OpenIdBinderInterface) iInterface;
            }
            return new Proxy(binder);
        }


        public static class Proxy implements OpenIdBinderInterface {
            public IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            public String queryOpenId(String pkg, String version, String token) {
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    // The service checks this token first, then reads pkg, version and token in
                    // this order.
                    request.writeInterfaceToken("com.heytap.openid.IOpenID");
                    request.writeString(pkg);
                    request.writeString(version);
                    request.writeString(token);
                    // Flag 0 makes the call synchronous, blocking until the reply parcel is
                    // filled.
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION, request, response, 0);
                    // Rethrows any exception the service wrote into the reply; the catch turns it
                    // into a null result.
                    response.readException();
                    return response.readString();
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    // Both parcels go back to the pool on every path, including after a failure.
                    request.recycle();
                    response.recycle();
                }
                return null;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
