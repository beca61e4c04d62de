/*
 * Broadcast receiver that accepts any intent delivered to it and ignores it; onReceive is empty.
 */
package com.mi.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UserInitializeReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(Context context, Intent intent) {
	}
}
