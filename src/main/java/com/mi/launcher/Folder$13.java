/*
 * Forwards an alarm to the stored folder to complete a drag exit, or a ripple completion to the
 * stored launcher to open search; the stored object must match the callback used.
 */
package com.mi.launcher;

import com.example.search.view.RippleView;

import unnamed.OnRippleCompleteListener;

final class Folder$13 implements OnAlarmListener, OnRippleCompleteListener {
	final Object switching_field;

	public Folder$13(Object obj) {
		this.switching_field = obj;
	}

	@Override // com.mi.launcher.OnAlarmListener
	public void onAlarm() {
		((Folder) this.switching_field).completeDragExit();
	}


	@Override // unnamed.OnRippleCompleteListener
	public void onComplete(RippleView rippleView) {
		((Launcher) this.switching_field).onSearchRequested();
	}
}
