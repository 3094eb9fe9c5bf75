package unnamed;

import com.google.android.exoplayer2.source.rtsp.RtspMessageChannel;

import java.util.List;

/**
 * No-op error handlers for {@link RtspMessageChannel.MessageListener}.
 */
public final class MessageListenerDefaults {

  /**
   * Drops the error without logging or rethrowing it.
   */
  public static void onErrorIgnored(
      RtspMessageChannel.MessageListener listener, Exception error) {
    // Do nothing.
  }

  /**
   * Ignores both the message and the error, and does nothing.
   */
  public static void onMessageErrorIgnored(
      RtspMessageChannel.MessageListener listener, List message, Exception error) {
    // Do nothing.
  }
}
