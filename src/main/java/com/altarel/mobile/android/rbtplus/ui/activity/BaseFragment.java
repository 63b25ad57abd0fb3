/*
 * Base screen that shows loaded data in a LoadingErrorContentViewFlipper and tracks how long that
 * data stays fresh. A deadline in expiration is started once by startExpiration, kept across
 * recreation through the saved instance state, and checked in onResume, where a passed deadline
 * calls invalidate and so the subclass's reload. Load failures reach onError or
 * DetachableCallback: the first authentication failure opens a login screen, whose result
 * onActivityResult handles, and other failures show an error with a reload button. flipper exists
 * only between onCreateView and onDestroyView, so every view update checks it for null.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.CallerUtils;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.widget.LoadingErrorContentViewFlipper;

import de.tmobile.android.app.rbt.R;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import unnamed.FetchRunnable;
import unnamed.LoadingState;
import unnamed.ReloadClickListener;
import com.android.volley.VolleyError;
import unnamed.SettingsProto;

public abstract class BaseFragment extends TrackedActivity {

	public static final int NONE = 0;

	/**
	 * Absolute deadline on the elapsedRealtime clock; 0 or less means no deadline is running.
	 */
	public long expiration;
	/**
	 * Freshness period in milliseconds, read from AppConfig in onCreate.
	 */
	public long cacheTimeout;

	/**
	 * Set once the login screen has been opened for an auth failure, so a second auth failure
	 * shows the error view instead of prompting again; showError clears it.
	 */
	public boolean loginPrompted;
	public LoadingErrorContentViewFlipper flipper;
	public LoadingState errorState;

	public final void startExpiration() {
		// Starts the deadline only once: with cacheTimeout 60000 and a clock of 1000000 it becomes
		// 1060000, and later calls leave it there until invalidate resets it to 0.
		if (expiration <= 0) {
			expiration = SystemClock.elapsedRealtime() + cacheTimeout;
		}
	}

	public final boolean fetchData(SettingsProto.ServiceConfig config) {
		// The subscription step of the application must agree with the config's active flag; a
		// mismatch throws, naming the step and this page.
		if (RbtPlusApplication.instance.isSubscribing() != config.active_) {
			throw new IllegalStateException(
					RbtPlusApplication.instance.subscribeStep + ":" + getTrackerPageName());
		}
		// Fetching runs on the executor only for an inactive config whose profile cannot be
		// deleted; the return value tells the caller whether a fetch was queued.
		if (!config.active_ && !CallerUtils.canDeleteProfile(config)) {
			this.executor.execute(new FetchRunnable(this, config, 4));
			return true;
		}
		return false;
	}

	public final void invalidate() {
		// Clearing the deadline and error state before reload lets the next load start a fresh
		// deadline.
		expiration = 0;
		errorState = null;
		reload();
	}

	public void reload() {}

	public final void showError() {
		loginPrompted = false;
		if (flipper != null) {
			flipper.setDisplayedChild(2);
		}
	}

	public void onFailure(Throwable error) {}

	/**
	 * A new LoadingState is created for every error and handed to the flipper, so earlier error
	 * state is replaced.
	 */
	public final void onError(Throwable e) {
		getContext();
		errorState = new LoadingState();

		if (flipper != null) {
			// The login path needs a non-null tracker name; without one, auth failures fall
			// through to the plain error view.
			if (!loginPrompted && (e instanceof AuthFailureError) && getTrackerName() != null) {
				loginPrompted = true;
				AuthenticationActivity.startAuthentication(this, "com.altarel.mobile.android.rbtplus.LOGIN", 3256);
			} else {
				flipper.showError(new ReloadClickListener(this, 0), errorState);
			}
		}
	}

	/**
	 * Forwards only the first error to the screen, then drops its reference, so later errors are
	 * ignored and the request no longer holds the screen.
	 */
	public static final class DetachableCallback implements Response.ErrorListener {
		public BaseFragment activity;

		public DetachableCallback(BaseFragment activity) {
			this.activity = activity;
		}

		@Override
		public final void onErrorResponse(VolleyError error) {
			if (this.activity != null) {
				this.activity.onFailure(error);
				this.activity = null;
			}
		}
	}

	public final void showLoading() {
		if (flipper != null) {
			flipper.setDisplayedChild(0);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// result of the login request started in onError
		if (requestCode == 3256) {
			// NONE is 0, the value of Activity.RESULT_CANCELED, so backing out of the login closes
			// the whole activity.
			if (resultCode == NONE) {
				requireActivity().finish();
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// read the page expiration at creation time
		cacheTimeout = AppConfig.pageExpirationTime.getValue().value;

		if (savedInstanceState != null) {
			// Restores a running deadline; onResume then invalidates if it passed while the screen
			// was gone.
			expiration = savedInstanceState.getLong("data.expiration", 0);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_base, container, false);

		flipper = view.findViewById(R.id.fvf_fragment_base);

		return view;
	}

	@Override
	public void onDestroyView() {
		// Cleared so callbacks arriving after the view is gone skip their view updates.
		flipper = null;

		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();

		if (expiration > 0 && expiration < SystemClock.elapsedRealtime()) {
			invalidate();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putLong("data.expiration", expiration);
	}

}
