/*
 * Routes several unrelated callback interfaces through one object. The constructor stores a target
 * and an integer kind, and each callback casts target to the type it expects. onResponse and
 * onErrorResponse choose their behaviour by kind. upload, scheduleRefresh, onResult, then, execute
 * and restoreState ignore kind and assume one fixed target type. A kind and target that do not
 * match fail only at the cast, with ClassCastException. upload posts a gzip-compressed JSON body
 * and reports connection and encoding failures as 500 and 400 results instead of throwing.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.encoders.EncodingException;
import javax.inject.Provider;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.altarel.mobile.android.rbtplus.ui.CallerUtils;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.activity.AccountAdminFragment;
import com.altarel.mobile.android.rbtplus.ui.activity.ActivationFragment;
import com.altarel.mobile.android.rbtplus.ui.activity.BaseToneSettingsFragment;

import de.tmobile.android.app.rbt.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Bộ điều hợp gọi lại dùng chung; {@code kind} quyết định kiểu của {@code target} và hành vi được thực hiện.
 */
public final class CallbackAdapter implements
        SynchronizationGuard.CriticalSection,
        ViewCallbacks,
        Continuation,
        Response.Listener,
        RequestResultHandler,
        Response.ErrorListener {
    /**
     * Selects which branch of onResponse and onErrorResponse runs; the other callbacks ignore it.
     */
    public final int kind;
    /**
     * Receiver of every callback; its runtime type must match what the invoked method casts it to.
     */
    public final Object target;

    /**
     * Gửi yêu cầu đã nén gzip; lỗi kết nối trả về mã 500, lỗi mã hóa trả về mã 400.
     */
    public final Object upload(Object input) throws IOException {
        // Both casts throw ClassCastException unless target is a TransportBackend and input is an
        // HttpRequest.
        TransportBackend backend = (TransportBackend) target;
        TransportBackend.HttpRequest request = (TransportBackend.HttpRequest) input;
        Objects.requireNonNull(backend);
        Logging.d("CctTransportBackend", "Making request to: %s", request.url);
        HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed here; a 301, 302 or 307 goes back to the caller with its
        // Location instead.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.7"));
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.apiKey;
        // The API key header is sent only when the request carries a key.
        if(apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // The hand-written close handling mirrors try-with-resources: the gzip stream is closed
        // before the raw output stream, and a close failure during an error is attached as a
        // suppressed exception.
        try {
            OutputStream outputStream = connection.getOutputStream();
            try {
                OutputStream gzipStream = new GZIPOutputStream(outputStream);
                try {
                    backend.encoder.encode(request.requestBody, new BufferedWriter(new OutputStreamWriter(gzipStream)));
                }
                catch(Throwable writeError) {
                    try {
                        gzipStream.close();
                    }
                    catch(Throwable closeError) {
                        writeError.addSuppressed(closeError);
                    }
                    throw writeError;
                }
                gzipStream.close();
            }
            catch(Throwable streamError) {
                if(outputStream != null) {
                    try {
                        outputStream.close();
                    }
                    catch(Throwable closeError) {
                        streamError.addSuppressed(closeError);
                    }
                }
                throw streamError;
            }
            if(outputStream != null) {
                outputStream.close();
            }
        }
        catch(ConnectException | UnknownHostException connectError) {
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", connectError);
            return new TransportBackend.HttpResponse(500, null, 0L);
        }
        catch(EncodingException | IOException encodeError) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", encodeError);
            return new TransportBackend.HttpResponse(400, null, 0L);
        }
        int responseCode = connection.getResponseCode();
        Logging.d("CctTransportBackend", "Status Code: %d", responseCode);
        Logging.d("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        Logging.d("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // Example: a 307 with a Location header yields HttpResponse(307, that URL, 0).
        if(responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String location = connection.getHeaderField("Location");
            return new TransportBackend.HttpResponse(responseCode, new URL(location), 0L);
        }
        // Any other status, including other 2xx codes, returns just the code with wait 0, and the
        // body is not read.
        if(responseCode != 200) {
            return new TransportBackend.HttpResponse(responseCode, null, 0L);
        }
        TransportBackend.HttpResponse response;
        // The body is unzipped only when the server labels it gzip; the parsed next-request wait
        // in milliseconds becomes the response's third value.
        try(InputStream inputStream = connection.getInputStream()) {
            InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
            try {
                long waitMillis = LogResponse.fromJson(new BufferedReader(new InputStreamReader(stream))).getNextRequestWaitMillis();
                response = new TransportBackend.HttpResponse(responseCode, null, waitMillis);
            }
            catch(Throwable readError) {
                if(stream != null) {
                    try {
                        stream.close();
                    }
                    catch(Throwable closeError) {
                        readError.addSuppressed(closeError);
                    }
                }
                throw readError;
            }
            if(stream != null) {
                stream.close();
            }
        }
        return response;
    }

    /**
     * Casts target to ActivationFragment and queues a RefreshTask carrying the flag on that
     * fragment's executor, so the work runs on whatever thread the executor uses.
     */
    public final void scheduleRefresh(boolean enabled) {
        ShareJoyHost host = (ActivationFragment) target;
        int position = ActivationFragment.DEFAULT_POSITION;
        host.executor.execute(new RefreshTask(host, enabled, 1));
    }

    /**
     * RbtRequester reports whether the settings were sent under this name.
     */
    @Override
    public final void onResult(boolean success) {
        // Passes the flag unchanged to scheduleRefresh, so this callback also needs an
        // ActivationFragment target.
        scheduleRefresh(success);
    }

    @Override
    public final void onResponse(Object value) {
        switch(kind) {
            // Kind 7: target is a BaseToneSettingsFragment; the config is stored and the tone
            // fields and buttons are rebuilt from it.
            case 7: {
                BaseToneSettingsFragment fragment = (BaseToneSettingsFragment)target;
                SettingsProto.ServiceConfig config = (SettingsProto.ServiceConfig)value;
                int position = BaseToneSettingsFragment.DEFAULT_POSITION;
                // When fetchData returns true nothing else happens; everything below runs only
                // when it returns false.
                if(!fragment.fetchData(config)) {
                    fragment.subscription = config;
                    SettingsProto.DeviceStatus status = fragment.toRbtItem(config);
                    fragment.rbt = status;
                    // Without a status, the three derived fields are cleared so the views below
                    // fall back to their empty states.
                    if(status == null) {
                        fragment.toneSetting = null;
                        fragment.pendingIgt = null;
                        fragment.currentIgt = null;
                    }
                    else {
                        fragment.toneSetting = status.detail_;
                        // pendingIgt comes from pickRandomSetting and currentIgt from
                        // findSettingForHeader, both fed the stored subscription and the status.
                        fragment.pendingIgt = CallerUtils.pickRandomSetting(fragment.subscription, status);
                        fragment.currentIgt = CallerUtils.findSettingForHeader(fragment.subscription, status);
                    }
                    fragment.onSettingsReady();
                    // Views are touched only while the fragment is added; the fields set above are
                    // kept either way.
                    if(fragment.isAdded()) {
                        fragment.showContent();
                        TextView toneText = fragment.toneText;
                        // Every view update except updateToolbar depends on toneText having been
                        // created.
                        if(toneText != null) {
                            ShopProto.Product pendingIgt = fragment.pendingIgt;
                            // With no pending tone, show the select prompt, hide the artist text
                            // and pass false to updateRbtIcon.
                            if(pendingIgt == null) {
                                toneText.setText(R.string.settings_details_select_rbt_button);
                                fragment.toneArtistText.setVisibility(8);
                                fragment.updateRbtIcon(false);
                            }
                            else {
                                SettingsProto.RepeatSetting toneSetting = fragment.toneSetting;
                                Random random = CallerUtils.RANDOM;
                                boolean shuffleEnabled = true;
                                // shuffleEnabled stays true only when a toneSetting exists and its
                                // type is SHUFFLE or PLAYLIST; a null setting or any other type
                                // clears it.
                                if(toneSetting == null || toneSetting.type_ != SettingsProto.RepeatSetting.PlaybackMode.SHUFFLE && toneSetting.type_ != SettingsProto.RepeatSetting.PlaybackMode.PLAYLIST) {
                                    shuffleEnabled = false;
                                }
                                if(shuffleEnabled) {
                                    toneText.setText(R.string.settings_details_shuffle_enabled_button);
                                    fragment.toneArtistText.setVisibility(8);
                                    fragment.updateRbtIcon(true);
                                }
                                else {
                                    toneText.setText(pendingIgt.getGenreCode());
                                    fragment.toneArtistText.setText(fragment.pendingIgt.getTitle());
                                    fragment.toneArtistText.setVisibility(0);
                                    ShopProto.Product tone = fragment.pendingIgt;
                                    ImageLoader imageLoader = RbtPlusApplication.instance.getImageLoader();
                                    fragment.rbtImage.loadImage(ServerUrls.imageTemplateUrl(tone.getCover()), imageLoader);
                                    fragment.rbtImage.setVisibility(0);
                                    fragment.rbtIcon.setVisibility(4);
                                }
                                // The player gets currentIgt and then pendingIgt in that order;
                                // currentIgt may be null at this point.
                                PrelistenManager player = fragment.player = PrelistenManager.getInstance();
                                ArrayList<ShopProto.Product> tones = new ArrayList<>();
                                tones.add(fragment.currentIgt);
                                tones.add(fragment.pendingIgt);
                                player.attachListener(fragment, tones);
                            }
                            ShopProto.Product currentIgt = fragment.currentIgt;
                            if(currentIgt != null) {
                                fragment.igtText.setText(currentIgt.getGenreCode());
                                fragment.igtIcon.setImageResource(R.drawable.ic_record_act);
                            }
                            else {
                                fragment.igtText.setText(R.string.settings_details_record_message_button);
                                fragment.igtIcon.setImageResource(R.drawable.ic_record);
                            }
                            // hasSetting drives the delete button, the preview image and its
                            // drawable, and the preview text colour.
                            boolean hasSetting = fragment.toneSetting != null;
                            View deleteView = fragment.deleteButton;
                            if(deleteView != null) {
                                // Delete shows only when a setting exists and the shop is disabled.
                                deleteView.setVisibility((!hasSetting ? false : !fragment.shopEnabled) ? View.VISIBLE : View.GONE);
                            }
                            // Short-circuiting on hasSetting keeps toneSetting from being read
                            // when it is null; example: a SHUFFLE setting with no currentIgt still
                            // gives canReset true.
                            boolean canReset = hasSetting && (fragment.currentIgt != null || fragment.toneSetting.type_ != SettingsProto.RepeatSetting.PlaybackMode.STANDARD);
                            View resetView = fragment.resetButton;
                            if(resetView != null) {
                                // Reset and SMS show when canReset holds and the shop is disabled,
                                // next shows when canReset holds and the shop is enabled, so the
                                // two groups are never visible together (0 is VISIBLE, 8 is GONE).
                                resetView.setVisibility((!canReset ? false : !fragment.shopEnabled) ? 0 : 8);
                            }
                            View smsView = fragment.smsButton;
                            if(smsView != null) {
                                smsView.setVisibility((!canReset ? false : !fragment.shopEnabled) ? 0 : 8);
                            }
                            View nextView = fragment.nextButton;
                            if(nextView != null) {
                                nextView.setVisibility((!canReset ? false : fragment.shopEnabled) ? 0 : 8);
                            }
                            View containerView = fragment.playWithTootContainer;
                            if(containerView != null) {
                                // The container is hidden whenever it exists on this path.
                                containerView.setVisibility(8);
                            }
                            fragment.previewImage.setEnabled(hasSetting);
                            fragment.previewImage.setImageResource(hasSetting ? R.drawable.ic_play_main : R.drawable.ic_play_main_dis);
                            TextView previewText = fragment.previewText;
                            Context context = previewText.getContext();
                            int colorId = hasSetting ? R.color.preview_text_active : R.color.preview_text_inactive;
                            Object lock = ResourceHelper.LOCK;
                            previewText.setTextColor(ResourceHelper.ColorApi.getColor(context, colorId));
                            fragment.updateLayout();
                        }
                        fragment.updateToolbar();
                    }
                }
                return;
            }
            // Kind 4 stores the config before consulting fetchData, unlike kind 7, which stores it
            // only when fetchData returns false; updateView runs only on false.
            case 4: {
                AccountAdminFragment fragment = (AccountAdminFragment)target;
                SettingsProto.ServiceConfig config = (SettingsProto.ServiceConfig)value;
                fragment.subscriptionInfo = config;
                if(!fragment.fetchData(config)) {
                    fragment.updateView();
                }
                return;
            }
            // Kind 8 ignores the config and opens the activation screen for the fragment's
            // toneDetails id.
            case 8: {
                ToneSubscribeFragment fragment = (ToneSubscribeFragment)target;
                SettingsProto.ServiceConfig config = (SettingsProto.ServiceConfig)value;
                int position = ToneSubscribeFragment.DEFAULT_POSITION;
                ToneSubscribeFragment.showActivationFragment(fragment.getFragmentManager(), fragment.toneDetails.getId());
                return;
            }
            // Any other kind treats target as a BaseListFragment and, when fetchData returns
            // false, shows the config's weekday schedule.
            default: {
                BaseListFragment fragment = (BaseListFragment)target;
                SettingsProto.ServiceConfig config = (SettingsProto.ServiceConfig)value;
                int position = BaseListFragment.DEFAULT_POSITION;
                if(!fragment.fetchData(config)) {
                    fragment.showEntries(config.weekdaySchedule_);
                }
            }
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Kinds 6 and 10 hand the error to their fragment; any other kind expects a
        // QueryBar.Holder and never looks at the error itself.
        switch(kind) {
            case 6: {
                ((ApplyBackgroundNoiseFragment)target).onError(error);
                return;
            }
            case 10: {
                CapaIntroWelcomeFragment fragment = (CapaIntroWelcomeFragment)target;
                int position = CapaIntroWelcomeFragment.DEFAULT_POSITION;
                fragment.onError(error);
                return;
            }
            default: {
                QueryBar.Holder holder = (QueryBar.Holder)target;
                // The query and its text view are cleared only when the query is not already
                // empty, avoiding a redundant setText.
                if(!"".equals(holder.query)) {
                    holder.query = "";
                    holder.textView.setText("");
                }
            }
        }
    }

    /**
     * Nothing here ties kind to the type of target; a mismatch shows up only when a callback
     * casts.
     */
    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Counts the latch down once per call without looking at the task's outcome, then returns
     * null.
     */
    @Override
    public final Object then(Task taskResult) {
        CountDownLatch latch = (CountDownLatch)target;
        ExecutorService executorService = TaskAwaiter.awaitExecutor;
        latch.countDown();
        return null;
    }

    /**
     * Runs as the synchronization guard's critical section and returns whatever the Provider
     * target supplies.
     */
    @Override
    public final Object execute() {
        return ((Provider)target).get();
    }

    /**
     * Hands the bundle to the state object of a StateHolder target.
     */
    @Override
    public final void restoreState(Bundle state) {
        ((StateHolder)target).state.restoreState(state);
    }
}
