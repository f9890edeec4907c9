/*
 * A SipTask that carries a Context and an Intent for a RouteChangeReceiver and, when run, passes
 * both to RouteChangeReceiver.handleIntent along with the receiver's isSticky result for that
 * intent.
 */
package com.lansalin.service.receiver;

import android.content.Context;
import android.content.Intent;

import com.lansalin.service.SipTask;

final class ReceiverDispatchTask extends SipTask {
  final RouteChangeReceiver owner;
  private final Context context;
  private final Intent intent;

  ReceiverDispatchTask(RouteChangeReceiver owner, Context context, Intent intent) {
    this.owner = owner;
    this.context = context;
    this.intent = intent;
  }

  @Override
  public final void execute() {
    RouteChangeReceiver.handleIntent(owner, context, intent, owner.isSticky(intent));
  }
}
