/*
 * Adapts one stored target to several callback interfaces. The constructor used fixes the target:
 * a session host, a session state, a scene root's overlay or an empty HashSet. Each callback casts
 * the target to its own type, so a mismatched call throws ClassCastException. The session-state
 * callbacks hold the session's lock for the whole update and notify observers before releasing it.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import java.util.HashSet;

public final class ObservableStateAdapter implements StateObserver, OverlayHook, ViewCallbacks {
		public static volatile ObservableStateAdapter instance;
		// Session state, session host, view overlay or set, depending on the constructor used.
		public final Object target;

		public ObservableStateAdapter(SessionHost adapter) {
				this.target = adapter;
		}

		@Override
		public final void setStatus(SessionStatus status) {
			((SessionState) target).lock.lock();
			try {
				final SessionState session = ((SessionState) target);
				session.status = status;
				SessionState.notifyChanged(session);
			} finally {
				((SessionState) target).lock.unlock();
			}
		}

		@Override
		public final void restoreState(Bundle state) {
			((SessionState) target).lock.lock();
			try {
				final SessionState session = ((SessionState) target);
				// The first restored bundle is adopted as is, and later ones are merged into it. A
				// null state leaves the existing bundle untouched, and the status is reset to
				// DISCONNECTED either way.
				if (session.bundle == null) {
					session.bundle = state;
				} else if (state != null) {
					session.bundle.putAll(state);
				}
				((SessionState) target).status = SessionStatus.DISCONNECTED;
				SessionState.notifyChanged((SessionState) target);
			} finally {
				((SessionState) target).lock.unlock();
			}
		}

		@Override
		public final void handleConnectionChange(int connectionId, boolean isConnected) {
			((SessionState) target).lock.lock();
			try {
				final SessionState session = ((SessionState) target);
				// If nothing is pending and the current status is active, the change is deferred:
				// pending is set and the manager is told the connection was lost. The next call
				// finds pending set, so it clears it and handles the connection directly.
				if (!session.pending && session.currentStatus != null && session.currentStatus.isActive()) {
					((SessionState) target).pending = true;
					((SessionState) target).connectionManager.onConnectionLost(connectionId);
				} else {
					((SessionState) target).pending = false;
					SessionState.handleConnection(((SessionState) target), connectionId, isConnected);
				}
			} finally {
				((SessionState) target).lock.unlock();
			}
		}

		public ObservableStateAdapter() {
				this.target = new HashSet<>();
		}

		public ObservableStateAdapter(ViewGroup sceneRoot) {
				this.target = sceneRoot.getOverlay();
		}

		public ObservableStateAdapter(SessionState target) {
				this.target = target;
		}

		@Override
		public final void removeView(View view) {
				((ViewGroupOverlay) target).remove(view);
		}

		@Override
		public final void dispatchFinish(Bundle result) {
				((SessionHost) target).onFinish();
		}
}
