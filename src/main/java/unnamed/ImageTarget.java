/*
 * Glide target contract: callbacks for a load starting, succeeding, failing and being cleared, a
 * size query answered through a callback, and storage of the current Request.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;
import android.graphics.drawable.Drawable;

public interface ImageTarget<R> extends LifecycleListener {
  /**
   * Integer.MIN_VALUE marks a width or height that has not been set.
   */
  int UNSET_DIMENSION = Integer.MIN_VALUE;

  void onLoadStarted(Drawable placeholder);

  void onResourceReady(R resource, GlideAnimation<? super R> animation);

  void onLoadFailed(Exception e, Drawable errorDrawable);

  void onLoadCleared(Drawable placeholder);

  void getSize(SizeReadyCallback cb);

  Request getRequest();

  void setRequest(Request request);
}
