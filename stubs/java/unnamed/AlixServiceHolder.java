/* Stand-in for the Alipay SDK's pay helper that binds the Alipay app's pay service (obfuscated inside the SDK),
 * under the name AlixServiceConnection gives it: the service once bound, and the lock a caller waits on for it. */
package unnamed;

import com.alipay.android.app.IAlixPay;

class AlixServiceHolder {
    final Object lock = new Object();
    IAlixPay service;
}
