/*
 * ListenerFactory that ignores the Call and returns the same delegate every time.
 */
package unnamed;

import okhttp3.Call;
public class SingleListenerFactory implements CallEventListener.ListenerFactory {
  public final CallEventListener delegate;

  public SingleListenerFactory(CallEventListener theDelegate) {
    this.delegate = theDelegate;
  }

  @Override
  public CallEventListener create(Call call) {
    return delegate;
  }
}
