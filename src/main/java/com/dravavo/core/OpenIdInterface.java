/*
 * Binder client for the OpenID service, keyed by a fixed descriptor string. asInterface prefers an
 * in-process implementation of this interface and otherwise returns a Proxy around the remote
 * binder. The Proxy sends pkg, version and token in one synchronous call and returns the reply
 * string, or null if anything fails.
 */
package com.dravavo.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * OpenID 服务的 AIDL 接口
 */
public interface OpenIdInterface extends IInterface {

    abstract class Stub extends Binder implements OpenIdInterface {
        public static OpenIdInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Returns a local object only if it was attached in this process under this
            // descriptor.
            IInterface iInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (iInterface != null && iInterface instanceof OpenIdInterface) {
                return (OpenIdInterface) iInterface;
            }
            return new Proxy(binder);
        }


        public static class Proxy implements OpenIdInterface {
            public IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            public String queryOpenId(String pkg, String version, String token) {
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    // The token must match what the service enforces, and the strings must follow
                    // its read order.
                    request.writeInterfaceToken("com.heytap.openid.IOpenID");
                    request.writeString(pkg);
                    request.writeString(version);
                    request.writeString(token);
                    // Uses the first user transaction code, which the service must map to the
                    // OpenID query.
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION, request, response, 0);
                    // A remote exception surfaces here and is logged below, leaving the method to
                    // return null.
                    response.readException();
                    return response.readString();
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    // Recycling in finally returns both parcels to the pool whether or not the
                    // call succeeded.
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
