/*
 * Record button that draws a bitmap inside a circular progress wedge. It supports hold-to-talk and
 * tap-to-toggle recording, optionally synced to a karaoke video. Control flows from ACTION_DOWN to
 * a profile fetch; RecordingCallback then passes the fetched settings to startRecording, which
 * checks the UGC limit and the microphone permission. A release, video completion, focus loss or
 * error leads to stopRecording. That method either discards the take or sends the audio on to the
 * upload or create activity. The shared state is recording, curProgress, maxProgressMs, tapToggled
 * and touchDownTime.
 */
package com.altarel.mobile.android.rbtplus.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;
import android.widget.VideoView;

import com.altarel.mobile.android.rbtplus.ui.activity.ConfirmDialogFragment;
import com.altarel.mobile.android.rbtplus.ui.activity.CreateUgcActivity;
import com.altarel.mobile.android.rbtplus.ui.activity.UploadUgcActivity;

import de.tmobile.android.app.rbt.R;

import java.util.Arrays;

import unnamed.ActivityPermissions;
import unnamed.AppUtils;
import unnamed.AudioFilter;
import unnamed.AudioPlayer;
import unnamed.DelayedAudioSource;
import unnamed.BaseActivity;
import com.android.volley.Response;
import unnamed.FilterChain;
import unnamed.OffsetFilter;
import unnamed.PermissionChecker;
import unnamed.ProgressTicker;
import unnamed.RecordingType;
import unnamed.SettingsProto;
import unnamed.StyleableAttrs;
import unnamed.Tracker;
import unnamed.ViewFinder;
import unnamed.ViewRunnable;

public class RecordButtonProgressView extends View implements View.OnTouchListener,
												MediaPlayer.OnErrorListener,
												MediaPlayer.OnInfoListener,
												MediaPlayer.OnCompletionListener,
                                                MediaPlayer.OnPreparedListener {
	public final RectF progressBounds;
	public final Paint progressPaint;

	public final Bitmap defaultImage;
	public final Bitmap activeImage;

	/**
	 * Offsets that centre the bitmap in the measured box, computed in onMeasure.
	 */
	public float bitmapX;
	public float bitmapY;

	public RecordingType voiceRecordingType = RecordingType.NORMAL;
	/**
	 * -1 means idle: no arc is drawn and the default image is shown. Any value of 0 or more draws
	 * the wedge and the active image.
	 */
	public int curProgress = -1;
	public boolean recording = false;
	/**
	 * Set from uptime after audio capture starts. With firstFrameTime, it gives the karaoke
	 * audio/video sync offset.
	 */
	public long recordStartTime = 0;
	public long firstFrameTime;
	/**
	 * Full-circle value for curProgress: the video duration in karaoke mode, otherwise the
	 * configured UGC maximum.
	 */
	public long maxProgressMs;
	public ProgressTicker progressTicker;
	/**
	 * Uptime of the last press. A release within 200 ms of it counts as a tap.
	 */
	public long touchDownTime;
	public VideoView karaokeVideoView;
    public boolean mixWithBackground;

    public RecordButtonProgressView(Context context,
                                    AttributeSet attrs) {
        super(context, attrs, 0);

        setOnTouchListener(this);

        // These drawables are used when attrs is null or an attribute is missing. Styleable index
        // 1 is the default image and index 0 the active one.
        int defaultImageRsrcId = R.drawable.ic_record_holdntalk;
        int activeImageRsrcId = R.drawable.ic_record_holdntalk_act;

		// get additional XML attribs
		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs,
					StyleableAttrs.recordButton, 0, 0);

			defaultImageRsrcId = typedArray.getResourceId(1,
					R.drawable.ic_record_holdntalk);
			activeImageRsrcId = typedArray.getResourceId(0,
					R.drawable.ic_record_holdntalk_act);

			typedArray.recycle();
		}

		// load bitmaps
		Resources res = getResources();
		defaultImage = BitmapFactory.decodeResource(res, defaultImageRsrcId);
		activeImage = BitmapFactory.decodeResource(res, activeImageRsrcId);

		// sanity check
		if (defaultImage.getWidth() != activeImage.getWidth()) {
			throw new RuntimeException("default image width "
					+ defaultImage.getWidth()
					+ " does not match inactive image width "
					+ activeImage.getWidth());
		}

		if (defaultImage.getHeight() != activeImage.getHeight()) {
			throw new RuntimeException("default image height "
					+ defaultImage.getHeight()
					+ " does not match inactive image height "
					+ activeImage.getHeight());
		}

		progressBounds = new RectF();
		progressPaint = new Paint();
		progressPaint.setColor(PermissionChecker.ColorResolver.getColor(getContext(),
				R.color.recording_progress));
		progressPaint.setStyle(Paint.Style.FILL);
	}

    @Override
	public final void onMeasure(final int widthMeasureSpec,
			final int heightMeasureSpec) {
		// calculate our size
		final int width = Math.round(defaultImage.getWidth() * 1.15f);
		final int height = Math.round(defaultImage.getHeight() * 1.15f);
		setMeasuredDimension(width, height);

		// compute XY coordinates to draw bitmap
		bitmapX = (width - defaultImage.getWidth()) / 2.0f;
		bitmapY = (height - defaultImage.getHeight()) / 2.0f;

		// compute bounds for progress bar
		progressBounds.set(0, 0, width, height);
	}

    /**
     * Render default background and progress bar
     */
    @Override
	public final void onDraw(Canvas c) {
		super.onDraw(c);

		// render progress bar background
		if (curProgress > -1) {
			// The wedge starts at 12 o'clock (270°) and grows clockwise in proportion to progress.
			// For example, 15000 of 30000 ms sweeps 180°.
			final float sweepAngle = 360f * curProgress / maxProgressMs;
			c.drawArc(progressBounds, 270, sweepAngle, true, progressPaint);
		}

		// draw bitmap
		Bitmap bm = curProgress > -1 ? activeImage : defaultImage;
		c.drawBitmap(bm, bitmapX, bitmapY, null);
	}

    public void setKaraokeVideoView(VideoView vv) {
		if (karaokeVideoView != null
				|| voiceRecordingType != RecordingType.KARAOKE) {
			// May be called only once, and only after the recording type is set to KARAOKE.
			// Otherwise it throws IllegalStateException.
			throw new IllegalStateException();
		}
		karaokeVideoView = vv;
		karaokeVideoView.setOnErrorListener(this);
		karaokeVideoView.setOnCompletionListener(this);
		karaokeVideoView.setOnPreparedListener(this);
		karaokeVideoView.setOnInfoListener(this);
	}

	public static void startRecording(RecordButtonProgressView caller, SettingsProto.ServiceConfig settings) {
		// Repeated profile responses while already recording are ignored.
		if (caller.recording) {
			return;
		}

		int numberOfProducts = settings.schedule_.products_.size();
		int maxNumberOfUgcs = AppConfig.maxNumberOfUgcs.get();

		// For example, with a maximum of 5 and 5 products already scheduled, the user sees the
		// limit dialog instead of a recording.
		if (numberOfProducts >= maxNumberOfUgcs) {
			String message = caller.getResources().getString(
					R.string.record_error_maximum_ugc_popup_message,
					maxNumberOfUgcs);

			ConfirmDialogFragment.showErrorWithMessage(message, ConfirmDialogFragment.DialogButton.DISMISS,
					R.string.tracker_record_error_maximum_ugc_popup,
					ViewFinder.findActivity(caller.getContext()).getDialogFragmentManager());

			// Called even though nothing is recording, to reset the pressed and toggle state.
			caller.stopRecording(true);
		} else if (PermissionChecker.checkSelfPermission(caller.getContext(),
				Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {

			// Asks for the microphone with request code 152. This press records nothing, even if
			// the user grants access.
			ActivityPermissions.requestPermissions(ViewFinder.findActivity(caller.getContext()),
					new String[]{Manifest.permission.RECORD_AUDIO},
					152);

			caller.stopRecording(true);
			Tracker.getInstance().trackEvent(R.string.tracker_record_failed_permission);
		} else {
			long maxRecordDurationMillis;

			try {
				if (caller.karaokeVideoView != null) {
					maxRecordDurationMillis = caller.karaokeVideoView
							.getDuration();
					// A non-positive video duration returns without starting to record.
					if (maxRecordDurationMillis <= 0) {
						return;
					}
					// firstFrameTime is cleared so that onInfo records the first frame of this
					// run. The video restarts from its beginning.
					caller.firstFrameTime = 0;
					caller.karaokeVideoView.seekTo(0);
					caller.karaokeVideoView.start();
					caller.postDelayed(new ViewRunnable(caller, 3),
							200L);
				} else {
					maxRecordDurationMillis = AppConfig.ugcMaximumDuration
							.get().value;
				}

				final long currentBootClockTime = SystemClock.uptimeMillis();
				AudioPlayer.getInstance().startRecording();

				// Taken after audio capture has started, so the sync offset is measured from that
				// point.
				caller.recordStartTime = SystemClock.uptimeMillis() + 0;

				caller.recording = true;
				caller.maxProgressMs = maxRecordDurationMillis;
				setProgress(caller, -1);
				caller.progressTicker = new ProgressTicker(caller);
				// The first tick is posted after 1000 / 60 = 16 ms in integer arithmetic, about
				// one 60 Hz frame.
				caller.postDelayed(caller.progressTicker, 1000 / 60);
			} catch (Exception e) {
				// Any failure is logged, and the view returns to idle with no wedge.
				AppUtils.logException(e);
				caller.recording = false;
				if (caller.progressTicker != null) {
					caller.progressTicker = null;
				}
				setProgress(caller, -1);
			}
		}
	}

	public static void setProgress(final RecordButtonProgressView caller,
			final int progress) {
		caller.setCurProgressBar(progress);
	}

	private void setCurProgressBar(int progress) {
		// Redraws only when the value actually changes.
		if (curProgress != progress) {
			curProgress = progress;
			invalidate();
		}
	}

	public final void stopRecording(boolean aborted) {
		// Press, toggle and tap timing are reset on every call, even when not recording.
		setPressed(false);
		tapToggled = false;
		touchDownTime = 0;

		if (!recording) {
			return;
		}

		if (progressTicker != null) {
			progressTicker = null;
		}
		setProgress(this, -1);

		// Audio capture stops first. A karaoke video is then paused and gets its placeholder
		// background back.
		AudioPlayer.getInstance().stopRecording();
		final boolean karaoke = karaokeVideoView != null;
		if (karaoke) {
			karaokeVideoView.setBackgroundResource(R.drawable.karaoke_video_background);
            karaokeVideoView.pause();
		}
        recording = false;

		// An aborted take is dropped here, with no length check and no follow-up activity.
		if (aborted) {
			return;
		}

        final AudioPlayer player = AudioPlayer.getInstance();
        short[] recordedAudio;
        synchronized (player.lock) {
            recordedAudio = player.rawData;
        }
        // Length in ms comes from the sample count. Missing data gives -1, which counts as too
        // short.
        int length = recordedAudio != null ? AudioPlayer.samplesToMillis(recordedAudio.length) : -1;

        // The minimum is 1000 ms, or 1000 ms plus the karaoke intro skip. With a 3000 ms skip, a
        // karaoke take needs at least 4000 ms.
        if (length < (karaoke ? 1000 + getResources().getInteger(R.integer.karaoke_intro_skip_ms) : 1000)) {
            Toast.makeText(RbtPlusApplication.instance, R.string.record_recording_too_short_toast, Toast.LENGTH_SHORT).show();
            return;
        }
        // Shoutouts go to the upload screen and all other types to the create screen, both with
        // request code 151.
        if (voiceRecordingType == RecordingType.SHOUTOUT) {

            BaseActivity activity = ViewFinder.findActivity(getContext());
            activity.startActivityForResult(UploadUgcActivity.createIntent(activity, true, null, null, false), 151);
        } else {
            if (karaoke) {
                final long syncOffset = firstFrameTime - recordStartTime;
                // Offsets larger than 2 s either way are treated as 0. This includes the case
                // where no frame was reported and firstFrameTime stayed 0. For example, first
                // frame at 10350 and start at 10100 give 250 ms.
                final long syncAdjust = Math.abs(syncOffset) > 2000 ? 0 : syncOffset;
                final int audioOffset = ((int) syncAdjust) + getResources().getInteger(R.integer.karaoke_intro_skip_ms);
                // Milliseconds become seconds: 250 plus a 3000 ms skip gives an offset of 3.25.
                OffsetFilter singleFilter = new OffsetFilter(audioOffset / 1000d);

                if (mixWithBackground) {
                // When mixing is on, the bundled karaoke track, delayed by the sync adjustment, is
                // combined ahead of the offset filter.
                player.setCodec(new FilterChain(Arrays.asList(new AudioFilter[]{new DelayedAudioSource(this.getContext(),
                        (Uri.parse("android.resource://" + getContext().getPackageName() + "/" + R.raw.karaoke)),
                        1, syncAdjust / 1000d),
                        singleFilter})));
                } else {
                    player.setCodec(singleFilter);
                }
                // Under the player lock, the processed samples replace the raw data and the codec
                // is cleared. The next screen therefore sees only the filtered audio.
                synchronized (player.lock) {
                    player.rawData = player.getConvertedData();
                    player.setCodec(null);
                }
            }

            BaseActivity ba = ViewFinder.findActivity(getContext());
            Intent intent = new Intent(ba, CreateUgcActivity.class);
            intent.putExtra("voiceRecordingType", voiceRecordingType);
            ba.startActivityForResult(intent, 151);
        }
	}

    @Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Masking drops the pointer index, so pointer-specific actions compare equal to the plain
		// constants.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_OUTSIDE:
			// A cancelled gesture or a touch outside aborts and discards the take.
			stopRecording(true);
			break;
		case MotionEvent.ACTION_UP:
			// A release more than 200 ms after the press keeps the take. A quicker first release
			// enters toggle mode, and the next release then stops. For example, press at 1000 and
			// release at 1150 toggles.
			if (tapToggled || event.getEventTime() > touchDownTime + 200) {
				// toggled or not a tap - just stop
				stopRecording(false);
			} else {
				// could be starting a toggle (one tap). do nothing for now.
				tapToggled = true;
			}
			break;
		case MotionEvent.ACTION_DOWN:
			// in the toggled state the next release stops the recording
			if (!tapToggled) {
				// the button is now pressed down
				v.setPressed(true);

				touchDownTime = event.getEventTime();

				Tracker.getInstance().trackEvent(R.string.tracker_common_record_event);

				if (!recording) {
					// We first fetch the settings to be sure that there is a
					// space for new UGC
					final long currentBootClockTime = SystemClock.uptimeMillis();
                    // Recording starts later, when the profile response reaches RecordingCallback,
                    // and only if nothing is recording yet.
                    CallerUtils.fetchProfile(new RecordingCallback(), null);
				}
			}
			break;
		}

		// Every event is consumed, so no click handling runs.
		return true;
	}

    @Override
	public final void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		// Losing window focus aborts and discards any running take.
		if (!hasWindowFocus) {
			this.stopRecording(true);
		}
	}

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
		switch (i) {
		case android.media.MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
            if (recording) {
                mediaPlayer.getCurrentPosition();
                // Uptime of the first rendered video frame, captured only while recording, for the
                // sync offset.
                firstFrameTime = SystemClock.uptimeMillis();
            }
			break;
		}
		// Returning false leaves other info handling to the player.
		return false;
	}

    @Override
	public final boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
		Toast.makeText(getContext(), R.string.karaoke_video_error_toast,
				Toast.LENGTH_LONG).show();
		stopRecording(true);
		// Returning true marks the error as handled, so the player does not also call
		// onCompletion.
		return true;
	}

	public boolean tapToggled;

    @Override
	public final void onCompletion(MediaPlayer mediaPlayer) {
		// The end of the video ends the take normally and keeps the audio.
		stopRecording(false);
	}

    public final class RecordingCallback implements Response.Listener {
        @Override
        public final void onResponse(Object serviceSettings) {
            // The response is cast to ServiceConfig; any other type throws ClassCastException.
            startRecording(RecordButtonProgressView.this, (SettingsProto.ServiceConfig) serviceSettings);
        }
    }

    public void setMixRecordingWithBackground(boolean mixWithBackground){
        this.mixWithBackground = mixWithBackground;
    }

    public void setVoiceRecordingType(RecordingType voiceRecordingType){
        // Set this to KARAOKE before calling setKaraokeVideoView, or that call throws.
        this.voiceRecordingType = voiceRecordingType;
    }
}
