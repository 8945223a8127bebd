// Stand-in for the Alipay SDK's AIDL interface com.alipay.android.app.IAlixPay (the pay service of the Alipay app).
// The served com.alipay.sdk:alipaysdk-android is not on the class path (its com.alipay.sdk.app.AuthTask would clash
// with the AuthTask stand-in), so this holds the interface with the member its fragment AlixServiceConnection calls:
// Stub.asInterface, which wraps the service's binder.
package com.alipay.android.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IAlixPay extends IInterface {

    abstract class Stub extends Binder implements IAlixPay {
        private static final String DESCRIPTOR = "com.alipay.android.app.IAlixPay";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static IAlixPay asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IAlixPay) {
                return (IAlixPay) local;
            }
            // This proxy only wraps the binder; a real AIDL proxy would also send the interface's
            // calls through transact.
            return () -> binder;
        }
    }
}
