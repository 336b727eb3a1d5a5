/*
 * Holds one deferred call behind a Runnable. The kind given at construction picks the call and how
 * the target and the three arguments are cast. Kind 0 schedules a transport event on a
 * DefaultScheduler and reports the outcome to a callback, and kind 1 delivers media load data to
 * an ExoPlayer listener. Kind 2 and kind 3 forward all four objects to static helpers. If the kind
 * does not match the argument types, run fails with a ClassCastException.
 */
package task.dispatch;

import text.HtmlBuilder;
import com.ralletia.android.ledlight.ui.ads.MultiCallbackHandler;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.calverex.sdk.home.OooOOo0$OooOOO0;
import com.calverex.sdk.home.OoooO;
import com.calverex.sdk.home.bean.ThingSecondaryListDataBean;
import com.calverex.sdk.matter.api.ThingMatterDpCallback;
import com.calverex.sdk.matter.control.ThingMatterController$bdpdqbp;
import com.calverex.smart.home.sdk.bean.HomeBean;

public final class MultiTaskRunnable implements Runnable {
  public final int kind;
  public final Object target;
  public final Object arg1;
  public final Object arg2;
  public final Object arg3;

  public MultiTaskRunnable(int kind, Object target, Object arg1, Object arg2, Object arg3) {
    this.kind = kind;
    this.target = target;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.arg3 = arg3;
  }

  // Runs one of several deferred tasks; kind selects the task and how the arguments are read.
  @Override
  public void run() {
    switch (kind) {
      case 0:
        {
          DefaultScheduler scheduler = (DefaultScheduler) target;
          TransportContext transportContext = (TransportContext) arg1;
          TransportScheduleCallback callback = (TransportScheduleCallback) arg2;
          EventInternal event = (EventInternal) arg3;
          try {
            // Looks up the backend by the context's b() value. A null result means none matched,
            // and the next branch reports that as an error instead of throwing.
            TransportBackend backend = scheduler.c.get(transportContext.b());
            if (backend == null) {
              String message =
                  String.format("Transport backend '%s' is not registered", transportContext.b());
              DefaultScheduler.f.warning(message);
              // The callback receives an IllegalArgumentException carrying the same text that was
              // logged, and no handler is passed to e.b.
              callback.b(new IllegalArgumentException(message));
            } else {
              // The backend may return a different event from the one it was given, and only the
              // returned event goes to MultiCallbackHandler.
              EventInternal decorated = backend.a(event);
              scheduler.e.b(new MultiCallbackHandler(scheduler, transportContext, decorated));
              // Null is the non-error outcome, passed right after e.b returns.
              callback.b(null);
            }
          } catch (Exception ex) {
            DefaultScheduler.f.warning(
                HtmlBuilder.newBuilder("Error scheduling event ").append(ex.getMessage()).toString());
            callback.b(ex);
          }
          return;
        }
      case 1:
        {
          MediaSourceEventListener.EventDispatcher dispatcher =
              (MediaSourceEventListener.EventDispatcher) target;
          MediaSourceEventListener listener = (MediaSourceEventListener) arg1;
          MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) arg2;
          MediaLoadData mediaLoadData = (MediaLoadData) arg3;
          // Only the listener is invoked here. The dispatcher contributes just its a field.
          listener.Y(dispatcher.a, mediaPeriodId, mediaLoadData);
          return;
        }
      case 2:
        OooOOo0$OooOOO0.b(
            (OooOOo0$OooOOO0) target,
            (OoooO) arg1,
            (HomeBean) arg2,
            (ThingSecondaryListDataBean) arg3);
        return;
      case 3:
      default:
        ThingMatterController$bdpdqbp.a(
            (ThingMatterController$bdpdqbp) target,
            (String) arg1,
            (String) arg2,
            (ThingMatterDpCallback) arg3);
    }
  }
}
