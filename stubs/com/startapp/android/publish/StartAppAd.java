/*
 * Stand-in for the StartApp ad service, which no registry here serves: it lets MainActivity run
 * and shows no ad.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public void onBackPressed() {
	}
}
