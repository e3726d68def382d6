package com.google.zxing;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Finishes the given activity when a dialog is cancelled or one of its buttons is clicked.
 */
public final class FinishListener
    implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener {

  /**
   * The activity is finished on any dismissal, so one instance can serve as both the cancel and
   * the button listener.
   */
  private final Activity activityToFinish;

  public FinishListener(Activity activityToFinish) {
    this.activityToFinish = activityToFinish;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    run();
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // Any button finishes the activity. The button index i is ignored.
    run();
  }

  private void run() {
    activityToFinish.finish();
  }

}
