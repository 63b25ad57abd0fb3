/*
 * Process-wide cache of the user's profile that also coordinates reads with profile-changing
 * POSTs. requestProfile serves a fresh cache asynchronously, attaches the caller to a fetch
 * already in progress through PendingFetch, or starts a new one. While POSTs are outstanding,
 * reads are parked in queuedCallbacks and replayed when the last POST ends. sendRequest calls
 * beginRequest for each POST, and ResponseHandler closes it with endRequest. The cache is then
 * replaced with a server profile, merged locally through a ProfileMerger, kept, or cleared.
 * Refreshers are called whenever a new or merged profile is stored.
 */
package com.altarel.mobile.android.rbtplus.ui;

import android.os.Handler;
import android.os.SystemClock;

import com.altarel.mobile.android.analytics.install.InstallTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import com.android.volley.Response;
import androidx.collection.ArrayMap;
import unnamed.DeactivationMode;
import unnamed.SettingsProto;
import unnamed.ProtoPostRequest;
import unnamed.ImageRequest;
import com.android.volley.VolleyError;
import unnamed.ProfileSettingsProto;

public final class SettingsCache
{
    /**
     * Produces the new profile from the cached one and the profile the server returned after a
     * change; returning null clears the cache.
     */
    public interface ProfileMerger
    {
        public SettingsProto.ServiceConfig merge(SettingsProto.ServiceConfig profile, SettingsProto.ServiceConfig update);
    }

    public interface Refresher
    {
        void refresh();
    }

    /**
     * One in-flight profile GET shared by every reader that asks while it runs. completed makes
     * delivery happen at most once. beginRequest also sets it when it takes over the waiters,
     * after which a late response from this fetch is ignored.
     */
    public final class PendingFetch implements Response.Listener<SettingsProto.ServiceConfig>, Response.ErrorListener
    {
        public final ArrayList<QueuedCallback> callbacks = new ArrayList<QueuedCallback>();
        public boolean completed = false;

        @Override
        public final void onResponse(SettingsProto.ServiceConfig result)
        {
            if (this.completed) return;

            this.completed = true;

            // The cache is stored before the callbacks run, so a callback that reads the cache
            // sees this profile.
            updateCache(result);

            for (final QueuedCallback callback : this.callbacks)
            {
                if (callback.successListener != null)
                {
                    callback.successListener.onResponse(result);
                }
            }
        }

        @Override
        public final void onErrorResponse(VolleyError error)
        {
            // An error leaves the cache as it was; because this fetch is now completed, the next
            // read starts a new one.
            if (this.completed) return;

            this.completed = true;

            for (final QueuedCallback callback : this.callbacks)
            {
                if (callback.errorListener != null)
                {
                    callback.errorListener.onErrorResponse(error);
                }
            }
        }
    }

    public static final class QueuedCallback
    {
        public final Response.ErrorListener errorListener;
        public final Response.Listener<SettingsProto.ServiceConfig> successListener;

        public QueuedCallback(Response.Listener<SettingsProto.ServiceConfig> successListener,
                              Response.ErrorListener errorListener)
        {
            this.successListener = successListener;
            this.errorListener = errorListener;
        }
    }

    public static final SettingsCache INSTANCE = new SettingsCache();

    /**
     * Ensures InstallTracker.scheduleWork runs only on the first cache update in the process.
     */
    public boolean installTracked = false;

    public SettingsProto.ServiceConfig cachedProfile;
    public PendingFetch pendingFetch;
    /**
     * elapsedRealtime at the last store, compared with the expiration time in isCacheFresh.
     */
    public long cachedAt;
    /**
     * True while the profile is transitional; it selects the transitional expiration time and
     * blocks merging.
     */
    public boolean pendingActivation;
    /**
     * POSTs still outstanding; while above zero, reads are queued and getCachedProfile returns
     * null.
     */
    public int pendingRequests;
    /**
     * totalRequests and failedRequests count the POSTs since pendingRequests last reached zero;
     * endRequest uses them to decide the cache's fate.
     */
    public int totalRequests;
    public int failedRequests;
    /**
     * The merger from the latest beginRequest; endRequest uses it only when exactly one request
     * ran.
     */
    public ProfileMerger merger;
    public final ArrayList<QueuedCallback> queuedCallbacks;
    public final ArrayList<Refresher> listeners;
    public Handler handler;

    public SettingsCache()
    {
        this.cachedProfile = null;
        this.pendingFetch = null;
        this.cachedAt = 0;
        this.pendingRequests = 0;
        this.totalRequests = 0;
        this.failedRequests = 0;
        this.merger = null;
        this.queuedCallbacks = new ArrayList<QueuedCallback>();
        this.listeners = new ArrayList<Refresher>();
    }

    /**
     * Handles a read in one of four ways, checked in this order: queue it behind outstanding
     * POSTs, answer from a fresh cache, join the running fetch, or start a new fetch.
     */
    public static void requestProfile(Response.Listener<SettingsProto.ServiceConfig> successListener,
                                      Response.ErrorListener errorListener)
    {
        if (INSTANCE.pendingRequests > 0)
        {
            INSTANCE.queuedCallbacks.add(new QueuedCallback(successListener, errorListener));
        }
        else if (INSTANCE.isCacheFresh())
        {
            if (successListener != null)
            {
                // The profile is captured now, so a later cache change does not alter what this
                // listener receives.
                final SettingsProto.ServiceConfig profile = INSTANCE.cachedProfile;

                if (INSTANCE.handler == null)
                {
                    // Created lazily on the first fresh-cache read, so it posts to that thread's
                    // Looper; posting keeps delivery asynchronous, as it is in the other cases.
                    INSTANCE.handler = new Handler();
                }

                INSTANCE.handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        successListener.onResponse(profile);
                    }
                });
            }
        }
        else if (INSTANCE.pendingFetch != null && !INSTANCE.pendingFetch.completed)
        {
            INSTANCE.pendingFetch.callbacks.add(new QueuedCallback(successListener, errorListener));
        }
        else
        {
            INSTANCE.pendingFetch = INSTANCE.new PendingFetch();
            INSTANCE.pendingFetch.callbacks.add(new QueuedCallback(successListener, errorListener));

            final String url = ServerUrls.baseUrl + "/authenticated/settings/profile";
            final ImageRequest request = new ImageRequest<>(0,
                                                            url,
                                                            new SettingsProto.ServiceConfig.Builder(),
                                                            INSTANCE.pendingFetch,
                                                            INSTANCE.pendingFetch);

            RbtPlusApplication.instance.enqueue(request);
        }
    }

    public final SettingsProto.ServiceConfig getCachedProfile()
    {
        // Returns null whenever the cache may be stale or about to change, so callers fall back to
        // requestProfile.
        return (this.pendingRequests > 0 || !isCacheFresh()) ? null : this.cachedProfile;
    }

    public final boolean isCacheFresh()
    {
        if (this.cachedProfile == null)
            return false;

        // Example: with cachedAt 10,000 and maxAge 60,000 ms, the cache is fresh up to 70,000 and
        // stale from 70,001.
        final long maxAge = (this.pendingActivation ? AppConfig.profileCacheExpirationTimeTransitional : AppConfig.profileCacheExpirationTime).get().millis;
        final long time = SystemClock.elapsedRealtime();

        if (time > (this.cachedAt + maxAge))
            return false;

        return true;
    }

    public final void notifyListeners()
    {
        for (final Refresher listener : this.listeners)
        {
            listener.refresh();
        }
    }

    /**
     * The first POST of a batch takes over the waiters of an in-flight GET. They move to
     * queuedCallbacks and the GET is marked completed, so its possibly outdated response is
     * dropped and the waiters are served after the POST ends. Only the latest merger is kept.
     */
    public final void beginRequest(ProfileMerger merger)
    {
        if (this.pendingRequests == 0 && this.pendingFetch != null && !this.pendingFetch.completed)
        {
            this.queuedCallbacks.addAll(this.pendingFetch.callbacks);
            this.pendingFetch.callbacks.clear();
            this.pendingFetch.completed = true;
        }

        this.merger = merger;
        ++this.pendingRequests;
        ++this.totalRequests;
    }

    public final void endRequest(boolean uiUpdate, boolean uiError, SettingsProto.ServiceConfig newProfile, SettingsProto.ServiceConfig partialProfile)
    {
        // Rejects an endRequest that has no matching beginRequest.
        if (this.pendingRequests <= 0)
            throw new IllegalStateException();

        --this.pendingRequests;

        if (uiError)
        {
            ++this.failedRequests;
        }

        // The cache is decided only once the last outstanding request ends, so the decision covers
        // the whole batch.
        if (this.pendingRequests > 0)
            return;

        // A single request whose response carried a partial profile has that profile stored
        // directly.
        if (this.totalRequests == 1 && partialProfile != null)
        {
            updateCache(partialProfile);
        }
        else if (this.failedRequests == this.totalRequests)
        {
            /* all requests have failed, don't invalidate the cache */ }
        else if (!uiUpdate || this.merger == null)
        {
            this.cachedProfile = null;
        }
        else if (this.cachedProfile == null || this.totalRequests != 1 || this.pendingActivation)
        {
            this.cachedProfile = null;
        }
        else if ((this.cachedProfile = this.merger.merge(this.cachedProfile, newProfile)) != null)
        {
            notifyListeners();
        }

        this.totalRequests = 0;
        this.failedRequests = 0;
        this.merger = null;

        // Queued reads are replayed now that no POST is outstanding; if the cache was cleared, the
        // first one starts a GET and the rest join it.
        if (!this.queuedCallbacks.isEmpty())
        {
            for (final QueuedCallback callback : this.queuedCallbacks)
            {
                SettingsCache.requestProfile(callback.successListener, callback.errorListener);
            }

            this.queuedCallbacks.clear();
        }
    }

    /**
     * Wraps the caller's listeners so that every POST response closes its request in endRequest
     * before the caller is told. A non-SUCCESS status counts as failed. A Volley error is counted
     * as neither success nor failure, so a lone errored request clears the cache.
     */
    public final class ResponseHandler
        implements Response.Listener<ProfileSettingsProto.Response>, Response.ErrorListener
    {
        public final Response.Listener<ProfileSettingsProto.Response> successCallback;
        public final Response.ErrorListener errorCallback;

        public ResponseHandler(Response.Listener<ProfileSettingsProto.Response> successCallback,
                               Response.ErrorListener errorCallback)
        {
            this.successCallback = successCallback;
            this.errorCallback = errorCallback;
        }

        @Override
        public final void onResponse(ProfileSettingsProto.Response response)
        {
            SettingsCache.this.endRequest(response.status == ProfileSettingsProto.ResultStatus.SUCCESS,
                                          response.status != ProfileSettingsProto.ResultStatus.SUCCESS,
                                          response.hasNewProfile() ? response.newProfile : null,
                                          response.hasPartialProfile() ? response.partialProfile : null);

            if (this.successCallback != null) this.successCallback.onResponse(response);
        }

        @Override
        public final void onErrorResponse(VolleyError error)
        {
            SettingsCache.this.endRequest(false, false, null, null);

            if (this.errorCallback != null) this.errorCallback.onErrorResponse(error);
        }
    }

    /**
     * Sends a profile-changing POST through the singleton using the configured long timeout.
     */
    public static void postRequest(String url,
                                   Response.ErrorListener errorListener,
                                   Response.Listener<ProfileSettingsProto.Response> successListener,
                                   Map<String, String> params,
                                   ProfileMerger merger)
    {
        final long timeout = AppConfig.volleyTimeoutThresholdLong.get().millis;

        INSTANCE.sendRequest(url, errorListener, successListener, params, merger, timeout);
    }

    public final void sendRequest(String url,
                                  Response.ErrorListener errorCallback,
                                  Response.Listener<ProfileSettingsProto.Response> successCallback,
                                  Map<String, String> params,
                                  ProfileMerger merger,
                                  long timeout)
    {
        if (merger != null)
        {
            final long time = SystemClock.elapsedRealtime();

            // The merger is dropped when there is no cache, the profile is transitional, another
            // POST is outstanding, or the cache is old. Example: with a lifetime of 60,000 ms and
            // cachedAt 0, merging stays allowed up to elapsedRealtime 48,000.
            if (this.cachedProfile == null || this.pendingActivation || this.pendingRequests > 0 || time > (this.cachedAt + AppConfig.profileCacheExpirationTime.get().millis * 80L / 100L))  // 80% of the cache lifetime
            {
                merger = null;
            }
        }

        // When the change cannot be merged locally and this is the only POST, addNewProfile is
        // added to ask for the new profile.
        final boolean fullProfile = (this.pendingRequests == 0 && merger == null);

        if (fullProfile)
        {
            if (params == null || params.isEmpty())
            {
                params = Collections.singletonMap("addNewProfile", "true");
            }
            else
            {
                // The caller's map is copied rather than modified, since it may be read-only or
                // reused.
                final ArrayMap<String, String> tmp = new ArrayMap<String, String>();

                tmp.putAll(params);
                tmp.put("addNewProfile", "true");
                params = tmp;
            }
        }

        // beginRequest runs before enqueueing, so the count is raised before any response can
        // reach endRequest.
        this.beginRequest(merger);

        final ResponseHandler successHandler = new ResponseHandler(successCallback,
                                                                   errorCallback);
        final ProtoPostRequest request = new ProtoPostRequest<>(url,
                                                                new ProfileSettingsProto.Response.Builder(),
                                                                successHandler,
                                                                successHandler,
                                                                params);

        RbtPlusApplication.instance.enqueueWithRetry(request, (int) timeout);
    }

    public final void updateCache(SettingsProto.ServiceConfig profile)
    {
        this.cachedProfile = profile;
        this.cachedAt = SystemClock.elapsedRealtime();
        // Awaiting activation, or awaiting deactivation in IMMEDIATE mode, marks the profile
        // transitional; that switches to the transitional expiration time and blocks merging in
        // sendRequest and endRequest.
        this.pendingActivation = (profile.state_ == SettingsProto.ServiceConfig.ServiceState.AWAITING_ACTIVATION)
                                 || ((profile.state_ == SettingsProto.ServiceConfig.ServiceState.AWAITING_DEACTIVATION)
                                     && (DeactivationMode.IMMEDIATE == AppConfig.subscriptionDeactivationMode.value()));

        if (!this.installTracked)
        {
            InstallTracker.scheduleWork();
            this.installTracked = true;
        }

        notifyListeners();
    }
}
