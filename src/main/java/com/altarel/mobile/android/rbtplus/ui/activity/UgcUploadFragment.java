/*
 * Turns a recording into a named UGC tone on the server and returns it to the calling activity as
 * its result. A background task either encodes raw samples from the audio player to an AAC file in
 * the cache directory or takes a supplied path, then checks the file is readable and non-empty. A
 * valid file is posted as a multipart upload with a greeting name; success chains into a blocking
 * fetch of the created product and then a profile reload, each callback starting the next. Each
 * path ends by finishing with the tone, finishing canceled in background mode, or showing an error
 * dialog.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.AsyncTask;
import android.os.Bundle;

import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.SettingsCache;

import de.tmobile.android.app.rbt.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.AacFrameWriter;
import unnamed.AppUtils;
import unnamed.AudioPlayer;
import com.android.volley.Response;
import unnamed.FilePart;
import unnamed.FormStringPart;
import unnamed.MediaType;
import unnamed.MultipartRequest;
import unnamed.ProfileSettingsProto;
import unnamed.ImageRequest;
import unnamed.RequestCallback;
import com.android.volley.VolleyError;
import unnamed.SettingsProto;
import unnamed.ShopProto;
import unnamed.StringUtils;
import unnamed.Strings;
import unnamed.UploadFailureAction;

/**
 * Provides visual feedback for the user while we attempt to create a UGC tone from a recording.
 * <p>
 * Invokes {@link Activity#setResult(int)} and finishes the {@link Activity}. The result will be
 * {@link Activity#RESULT_OK} and delivered to {@link Activity#onActivityResult(int, int, Intent)}
 * if the upload was successful. The tone is included as the "ugc" serialized extra for
 * the returned {@link Intent} in onActivityResult.
 */
public class UgcUploadFragment extends TrackedActivity {
    /**
     * Result set whenever the activity finishes without a tone, including every background-mode
     * failure.
     */
    public static final int DEFAULT_RESULT = Activity.RESULT_CANCELED;

    // Arguments keys

    private static final String KEY_UGC_FILE_URL = "Ugc_FileUrl";
    private static final String KEY_UGC_IS_AUDIO_FORMAT_RAW = "Ugc_Audio_Format_Raw";
    private static final String KEY_UGC_USER_NAME = "Ugc_User_Name";
    private static final String KEY_UGC_MSG_NAME = "Ugc_Message_Name";
    private static final String KEY_UGC_RUN_IN_BACKGROUND = "Ugc_Upload_Run_In_Background";

    // Result keys

    private static final String RESULT_KEY_UGC_TONE = "ugc";
    private static final String RESULT_KEY_UGC_USER_NAME = "ugcUserName";

    /**
     * Null strings are left out of the bundle, so later getString calls return null for them and
     * getGreetingName falls back to a dated name. The instance is retained so the running task and
     * request callbacks keep pointing at it across configuration changes.
     */
    public static UgcUploadFragment newInstance(final boolean audioFormatIsRaw, final String name,
                                                final String userName, final String fileUrl, boolean runInBackground) {
        UgcUploadFragment fragment = new UgcUploadFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_UGC_IS_AUDIO_FORMAT_RAW, audioFormatIsRaw);
        if (name != null) {
            bundle.putString(KEY_UGC_MSG_NAME, name);
        }
        if (userName != null) {
            bundle.putString(KEY_UGC_USER_NAME, userName);
        }
        if (fileUrl != null) {
            bundle.putString(KEY_UGC_FILE_URL, fileUrl);
        }

        bundle.putBoolean(KEY_UGC_RUN_IN_BACKGROUND, runInBackground);
        fragment.setArguments(bundle);
        fragment.setRetainInstance(true);
        return fragment;
    }

    @Override
    public final String getPageName() {
        return getString(R.string.tracker_upload_ugc_page);
    }

    /*
     * Lifecycle
     */

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // In background mode no progress dialog is shown; the dismissProgress calls later in the
        // chain still run in both modes.
        if (!(getArguments().getBoolean(KEY_UGC_RUN_IN_BACKGROUND, false))) {
            ProgressDialogFragment.showProgress(R.string.record_upload_progress_popup_title,
                    R.string.record_upload_progress_popup_message, requireFragmentManager());
        }

        // The task takes no parameters; everything it needs comes from the arguments bundle and
        // the audio player singleton.
        new EncodeAndUploadTask().execute();
    }

    public enum UploadResult {
        OK,
        UGC_ENCODING_ERROR,
        UGC_NO_AUDIO
    }

    public final class EncodeAndUploadTask extends AsyncTask<String, Void, UploadResult> {
        public String outputPath = null;

        @Override
        protected final UploadResult doInBackground(final String... params) {
            boolean isOk = false;
            // Handle Ugc encoding only if raw audio data is expected
            if (getArguments().getBoolean(KEY_UGC_IS_AUDIO_FORMAT_RAW)) {
                AudioPlayer player = AudioPlayer.getInstance();
                // If raw format is expected but the player has no samples, outputPath stays null
                // and the file check below returns UGC_NO_AUDIO without encoding.
                if (player.hasRawData()) { // we try to encode and upload only if we have samples
                    Context context = requireContext();
                    // The output goes to the same cache path every time, so each recording
                    // overwrites the previous file.
                    outputPath = StringUtils.appendAll(new StringBuilder().append(context.getCacheDir()), File.separator,
                            "UGC_Recording", ".m4a");

                    // Encode the samples to AAC with MediaCodec and write the frames to the m4a file
                    AacFrameWriter writer = new AacFrameWriter();
                    short[] samples = player.getConvertedData();
                    File outputFile = new File(outputPath);
                    try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {
                        // The encoder is configured for one channel at 44100 Hz with a 65536 bit/s
                        // target; the samples are fed to it as 16-bit values.
                        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 1);
                        format.setInteger(MediaFormat.KEY_BIT_RATE, 65536);
                        format.setInteger(MediaFormat.KEY_AAC_PROFILE, 2);
                        MediaCodec codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
                        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                        codec.start();
                        ByteBuffer[] inputBuffers = codec.getInputBuffers();
                        ByteBuffer[] outputBuffers = codec.getOutputBuffers();
                        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                        int offset = 0;
                        boolean inputDone = false;
                        // Each pass queues at most one input buffer and drains at most one output
                        // buffer; the loop exits only when the encoder emits the end-of-stream
                        // flag, so the empty end-of-stream input must be queued once all samples
                        // are sent.
                        while (true) {
                            if (!inputDone) {
                                // The 10000 microsecond timeout keeps the loop from blocking on a
                                // busy encoder; a negative index means no buffer was free and this
                                // pass moves on to the output side.
                                int inputIndex = codec.dequeueInputBuffer(10000L);
                                if (inputIndex >= 0) {
                                    // Once every sample has been queued, the next free buffer
                                    // carries no data and the end-of-stream flag, and inputDone
                                    // stops further input.
                                    if (offset >= samples.length) {
                                        codec.queueInputBuffer(inputIndex, 0, 0, 0L,
                                                MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                        inputDone = true;
                                    } else {
                                        ByteBuffer buffer = inputBuffers[inputIndex];
                                        ((Buffer) buffer).clear();
                                        ShortBuffer shortBuffer = buffer.asShortBuffer();
                                        // Copies as many samples as fit: with 100000 samples,
                                        // offset 98304 and a buffer holding 4096 shorts, count is
                                        // min(1696, 4096) = 1696 and 3392 bytes are queued.
                                        int count = Math.min(samples.length - offset, shortBuffer.limit());
                                        shortBuffer.put(samples, offset, count);
                                        ((Buffer) buffer).flip();
                                        // two bytes per 16-bit sample
                                        codec.queueInputBuffer(inputIndex, 0, count * 2, 0L, 0);
                                        offset += count;
                                    }
                                }
                            }
                            int outputIndex = codec.dequeueOutputBuffer(info, 10000L);
                            // Neither case carries data, so the loop restarts, which also gives
                            // the input side another chance to queue.
                            if (outputIndex == MediaCodec.INFO_TRY_AGAIN_LATER
                                    || outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                                continue;
                            }
                            // The cached array is refreshed so writeAdtsFrame indexes the current
                            // output buffers.
                            if (outputIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                                outputBuffers = codec.getOutputBuffers();
                                continue;
                            }
                            // Codec config buffers are skipped; only encoded frames are passed to
                            // the writer and appended to the file.
                            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                                writer.writeAdtsFrame(outputBuffers, outputIndex, info, outputStream);
                            }
                            // Every returned index is handed back to the encoder, config buffers
                            // included, or it would run out of output buffers.
                            codec.releaseOutputBuffer(outputIndex, false);
                            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                codec.stop();
                                codec.release();
                                outputStream.flush();
                                outputStream.close();
                                break;
                            }
                        }
                        // Reached only after the end-of-stream break; any exception from encoder
                        // setup or writing skips this and is logged below.
                        isOk = true;
                    } catch (Exception exception) {
                        AppUtils.logError(exception);
                    }

                    if (!isOk) {
                        return UploadResult.UGC_ENCODING_ERROR;
                    }
                }
            } else {
                // Non-raw mode skips encoding and uses the supplied path, which is null if none
                // was passed.
                outputPath = getArguments().getString(KEY_UGC_FILE_URL);
            }

            isOk = false;
            File file = null;
            if (outputPath != null) {
                file = new File(outputPath);
            }

            // The file must exist, be a readable regular file and hold at least one byte, else the
            // result is UGC_NO_AUDIO.
            if (file != null && file.exists() && file.isFile() && file.canRead() && file.length() > 0) {
                isOk = true;
            }

            return isOk ? UploadResult.OK : UploadResult.UGC_NO_AUDIO;
        }

        @Override
        protected final void onPostExecute(final UploadResult result) {
            // Results other than OK, and an OK result while a subscription is in progress, go to
            // UploadFailureAction with the output path instead of uploading.
            if (result == UploadResult.OK && !RbtPlusApplication.instance.isSubscribing()) {
                File file = new File(outputPath);
                // The name is computed once and stored in the callback, so the upload and the
                // later getBlocking query use the same string even when it is generated from the
                // current date.
                String name = getGreetingName();
                GreetingNameCallback callback = new GreetingNameCallback(name);
                RequestCallback requestCallback = new RequestCallback<>(requestContext, callback, callback);

                MultipartRequest<ProfileSettingsProto.Response> request = new MultipartRequest<>(
                        Strings.appendBoth(new StringBuilder(), ServerUrls.baseUrl, "/authenticated/ugc/upload"),
                        new ProfileSettingsProto.Response.Builder(), requestCallback, requestCallback);
                // The greeting name is sent as a UTF-8 form field and the file as a file part
                // under its own file name.
                request.parts.addPart("greetingName", new FormStringPart(name,
                        MediaType.create(MediaType.FORM_FIELD.mimeType, StandardCharsets.UTF_8)));
                request.parts.addPart("file", new FilePart(file, MediaType.FORM_FILE, file.getName()));

                RbtPlusApplication.instance.enqueue(request);
            } else {
                post(new UploadFailureAction(UgcUploadFragment.this, result, outputPath, 1));
            }
        }
    }

    // Get the name chosen for the UGC
    public final String getGreetingName() {
        // An absent or empty name is replaced by a shout-out title built from the current date,
        // formatted with the pattern resource in the default locale.
        String name = getArguments().getString(KEY_UGC_MSG_NAME);
        if (name == null || name.isEmpty()) {
            name = getString(
                    R.string.record_ugc_shoutout_name,
                    new SimpleDateFormat(getString(R.string.record_ugc_shoutout_date_format), Locale.getDefault())
                            .format(new Date())
            );
        }
        return name;
    }

    public final void showErrorDialog(final int msgId) {
        // In background mode there is no dialog; the error ends the activity with the canceled
        // result instead.
        if (getArguments().getBoolean(KEY_UGC_RUN_IN_BACKGROUND, false)) {
            finishWithTone(null);
        } else {
            ConfirmDialogFragment.showError(msgId, R.string.tracker_common_error_popup,
                    requireFragmentManager());
        }
    }

    /**
     * A non-null tone is serialized with toByteArray into the "ugc" extra, with the user name
     * added only when one was passed; null finishes with DEFAULT_RESULT and no data.
     */
    public final void finishWithTone(ShopProto.Product tone) {
        Activity activity = requireActivity();
        if (tone != null) {
            Intent data = new Intent("com.altarel.mobile.android.rbtplus.UGC_CREATED");
            data.putExtra(RESULT_KEY_UGC_TONE, tone.toByteArray());
            String userName = getArguments().getString(KEY_UGC_USER_NAME);
            if (userName != null) {
                data.putExtra(RESULT_KEY_UGC_USER_NAME, userName);
            }
            activity.setResult(Activity.RESULT_OK, data);
        } else {
            activity.setResult(DEFAULT_RESULT);
        }

        activity.finish();
    }

    public static void dismissProgress(final UgcUploadFragment fragment) {
        ProgressDialogFragment.dismissProgress(fragment.requireFragmentManager());
    }

    public final class GreetingNameCallback implements Response.ErrorListener, Response.Listener<ProfileSettingsProto.Response> {
        public final String greetingName;

        public GreetingNameCallback(final String greetingName) {
            this.greetingName = greetingName;
        }

        @Override
        public final void onResponse(final ProfileSettingsProto.Response data) {
            // On success the created product is fetched from getBlocking by greeting name,
            // URL-encoded for the query, with a timeout taken from the configured value.
            if (data.status == ProfileSettingsProto.ResultStatus.SUCCESS) {
                ToneCreatedCallback callback = new ToneCreatedCallback();
                RequestCallback requestCallback = new RequestCallback<>(requestContext, callback, callback);
                String url = ServerUrls.baseUrl + "/authenticated/ugc/getBlocking?greetingName="
                        + ServerUrls.encodeParam(greetingName);
                ImageRequest request = new ImageRequest<>(0, url, new ShopProto.Product.Builder(),
                        requestCallback, requestCallback);
                RbtPlusApplication.instance.enqueueWithTimeout(request,
                        (int) AppConfig.ugcRequestTimeout.get().value);
            } else {
                dismissProgress(UgcUploadFragment.this);

                String message;
                // A duplicate name gets a message that includes the name; any other failure status
                // gets the generic upload error.
                if (data.errorCode == ProfileSettingsProto.ErrorCode.GREETING_NAME_EXISTS) {
                    message = getString(R.string.record_upload_error_already_exist_popup_message, greetingName);
                } else {
                    message = getString(R.string.record_upload_error_popup_message);
                }

                // Same background rule as showErrorDialog, but with the message built here.
                if (getArguments().getBoolean(KEY_UGC_RUN_IN_BACKGROUND, false)) {
                    finishWithTone(null);
                } else {
                    ConfirmDialogFragment.showErrorWithMessage(message, ConfirmDialogFragment.DialogButton.DISMISS,
                            R.string.tracker_common_error_popup, requireFragmentManager());
                }
            }
        }

        @Override
        public final void onErrorResponse(final VolleyError error) {
            dismissProgress(UgcUploadFragment.this);
            showErrorDialog(R.string.record_upload_error_popup_message);
        }
    }

    public final class ToneCreatedCallback implements Response.ErrorListener, Response.Listener<ShopProto.Product> {
        @Override
        public final void onResponse(final ShopProto.Product tone) {
            // beginRequest and endRequest are called back to back on the shared cache before the
            // profile is requested; the fetched tone is carried into ToneSavedCallback.
            SettingsCache cache = SettingsCache.INSTANCE;
            cache.beginRequest(null);
            cache.endRequest(false, false, null, null);
            ToneSavedCallback callback = new ToneSavedCallback(tone);
            RequestCallback requestCallback = new RequestCallback<>(requestContext, callback, callback);
            SettingsCache.requestProfile(requestCallback, requestCallback);
        }

        @Override
        public final void onErrorResponse(final VolleyError requestError) {
            dismissProgress(UgcUploadFragment.this);
            showErrorDialog(R.string.record_upload_error_popup_message);
        }
    }

    public final class ToneSavedCallback implements Response.ErrorListener, Response.Listener<SettingsProto.ServiceConfig> {
        public final ShopProto.Product tone;

        public ToneSavedCallback(ShopProto.Product tone) {
            this.tone = tone;
        }

        @Override
        public final void onResponse(final SettingsProto.ServiceConfig data) {
            dismissProgress(UgcUploadFragment.this);
            finishWithTone(tone);
        }

        @Override
        public final void onErrorResponse(final VolleyError requestError) {
            dismissProgress(UgcUploadFragment.this);
            finishWithTone(tone);
        }
    }
}
