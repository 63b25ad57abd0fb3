package unnamed;

import android.graphics.Typeface;
import android.os.Handler;

/**
 * A utility class that dispatches a font loading result to a {@link FontLoadCallback} through a {@link Handler}.
 */
public final class FontResultDispatcher {
  public final FontLoadCallback callback;
  public final Handler handler;

  public FontResultDispatcher(FontLoadCallback callback, Handler handler) {
    this.callback = callback;
    this.handler = handler;
  }

  /**
   * Asynchronously dispatch font loading data to the provided {@link FontLoadCallback}.
   *
   * @param result the payload to propagate to client listener code
   */
  public final void dispatchResult(FontLoader.Result result) {
    // Status 0 means success; any other value is passed on as the failure reason.
    boolean success = result.status == 0;
    if (success) {
      final Typeface typeface = result.typeface;
      // Both outcomes are posted so the callback always runs on the handler's thread, never on the
      // caller's.
      handler.post(new TypefaceReadyTask(callback, typeface));
    } else {
      final int reason = result.status;
      handler.post(new FontFailureTask(callback, reason));
    }
  }
}
