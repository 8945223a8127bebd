/*
 * Hands a bound service to its AlixServiceHolder: on connect it wraps the binder as IAlixPay and
 * stores it under the holder's lock, then wakes one thread waiting on that lock; on disconnect it
 * clears the reference.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.android.app.IAlixPay;

class AlixServiceConnection
  implements ServiceConnection
{
  final AlixServiceHolder owner;
  
  AlixServiceConnection(AlixServiceHolder holder)
  {
    owner = holder;
  }
  
  @Override
  public void onServiceConnected(ComponentName name, IBinder binder)
  {
    synchronized (owner.lock)
    {
      owner.service = IAlixPay.Stub.asInterface(binder);
      owner.lock.notify();
      return;
    }
  }
  
  @Override
  public void onServiceDisconnected(ComponentName name)
  {
    owner.service = null;
  }
}
