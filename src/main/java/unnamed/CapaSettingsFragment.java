/*
 * Shows a CAPA settings screen made of a card with an on/off switch and a mute-ringtone checkbox,
 * followed by two prompt lists, and keeps the user's prompt selection between one and three
 * entries. Loading first fetches the service profile through SettingsCache. onCapaStatusLoaded
 * stores it in capaStatus and, unless the user is suspended or not subscribed, starts the
 * inherited list loading. onTonesLoaded then fills both lists and syncs the controls. Switch
 * changes may pass through confirmation dialogs whose answers return to onDialogResult by tag, and
 * every path that changes state ends in updateCapaStatus, whose reply goes to
 * SubscriptionCallback. capaStatus.hidden_ is read throughout as the current enabled state.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.altarel.mobile.android.rbtplus.ui.FlagTransformer;
import com.altarel.mobile.android.rbtplus.ui.CallerUtils;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.SettingsCache;
import com.altarel.mobile.android.rbtplus.ui.activity.BaseToneListFragment;
import com.altarel.mobile.android.rbtplus.ui.activity.ConfirmDialogFragment;
import com.altarel.mobile.android.rbtplus.ui.activity.HomeActivity;

import de.tmobile.android.app.rbt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

/**
 * Change the CAPA settings
 */
public class CapaSettingsFragment extends BaseToneListFragment implements CompoundButton.OnCheckedChangeListener, ListAdapterProvider, ConfirmDialogFragment.PopupListener
{
	public static final int DEFAULT_VALUE = 0;
	public SwitchCompat      capaToggle;
	public CheckBox          muteRingtoneCheckBox;
	/**
	 * Held as an ArrayList because it is edited in place: it is pruned and padded in
	 * onTonesLoaded, and added to and removed from in onItemClick.
	 */
	public ArrayList<ShopProto.Product> selectedPrompts;
	/**
	 * This is the last profile received from the server. showActiveIgtDialog, updateCapaStatus and
	 * the switch handler all dereference it, so onCapaStatusLoaded must have set it before any of
	 * them runs.
	 */
	public SettingsProto.ServiceConfig capaStatus;

	public CapaSettingsFragment()
	{
		// The instance survives configuration changes, so capaStatus and selectedPrompts stay;
		// only the view references are dropped, in onDestroyView.
		setRetainInstance(true);
	}

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		expiration = 0L;
	}

	@Override
	public final void onDestroyView()
	{
		// Cleared so the retained instance holds no views of a destroyed layout; buildAdapter sets
		// them again.
		capaToggle = null;
		muteRingtoneCheckBox = null;
		super.onDestroyView();
	}

	@Override
	public final void onStart()
	{
		super.onStart();

		// Reread on every start, replacing any in-memory list with the stored selection.
		selectedPrompts = (ArrayList<ShopProto.Product>) SelectionStore.load(getContext());
	}

	public final boolean isTrackingEnabled()
	{
		return true;
	}

	@NonNull
	@Override
	public final CompositeAdapter createAdapter(@NonNull Context context)
	{
		// Both lists use the same row layout and the same provider, this fragment.
		return buildAdapter(context, false, R.layout.listitem_capa_with_checkbox, this, R.layout.listitem_capa_with_checkbox, this);
	}

	@Override
	public final CompositeAdapter buildAdapter(Context context, boolean selectable, int ugcLayoutId, ListAdapterProvider<ShopProto.Product> ugcListener, int predefinedLayoutId, ListAdapterProvider<ShopProto.Product> predefinedListener)
	{
		final LayoutInflater inflater = LayoutInflater.from(context);
		final CompositeAdapter.Builder builder = new CompositeAdapter.Builder();

		// The card is inflated without being attached and becomes the first adapter section.
		// Because this fragment is registered as listener on both controls, later setChecked calls
		// also reach onCheckedChanged.
		final View view = inflater.inflate(R.layout.capa_settings_card, (ListView) listView, false);
		capaToggle = (SwitchCompat) view.findViewById(R.id.toggle_capa_status);
		muteRingtoneCheckBox = (CheckBox) view.findViewById(R.id.checkbox_mute_ringtone);
		capaToggle.setOnCheckedChangeListener(this);
		muteRingtoneCheckBox.setOnCheckedChangeListener(this);

		builder.add(new ListHeader(view, false));
		addHeading(builder, inflater, R.string.capa_settings_ugc_title);
		builder.add(new PromptListAdapter(context, ugcListener));
		addHeading(builder, inflater, R.string.capa_settings_predefined_title);
		builder.add(new PromptListAdapter(context, predefinedListener));

		return builder.build();
	}

	@Override
	public final void loadContent()
	{
		// Only the profile is fetched here; list loading starts later from onCapaStatusLoaded. A
		// null profile ends the flow with no further action.
		SettingsCache.requestProfile(r -> {
			final SettingsProto.ServiceConfig status = r;

			if (status != null)
			{
				onCapaStatusLoaded(this, status);
			}
		}, error -> {
			ConfirmDialogFragment.showCommonError(getParentFragmentManager());
			hideProgress();
		});
	}

	/**
	 * The application context is used for preferences, toasts and navigation. hidden_ is written
	 * to "capa.enabled" before branching, so the stored flag is updated even when the user is then
	 * sent home.
	 */
	public static void onCapaStatusLoaded(@NonNull CapaSettingsFragment fragment, @NonNull SettingsProto.ServiceConfig status)
	{
		final Context appContext = RbtPlusApplication.instance;

		PreferenceManager.getDefaultSharedPreferences(appContext).edit().putBoolean("capa.enabled", status.hidden_).apply();

		fragment.capaStatus = status;

		if (status.state_ == SettingsProto.ServiceConfig.ServiceState.SUSPENDED)
		{
			Toast.makeText(appContext, R.string.capa_user_suspended_toast, Toast.LENGTH_LONG).show();

			final Intent intent = HomeActivity.newGlobalIntent(appContext);
			// NEW_TASK is required to start an activity from a non-activity context; CLEAR_TASK
			// makes home the only screen of the new task.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			appContext.startActivity(intent);
		}
		else if (fragment.isNotSubscribed(status))
		{
			Toast.makeText(appContext, R.string.capa_user_not_subscribed_toast, Toast.LENGTH_LONG).show();
		}
		else
		{
			// Only an active, subscribed user gets the lists loaded.
			fragment.superRefreshCapaStatus();
		}
	}

	/**
	 * Expects group 0 to hold the user's own tones and group 1 the predefined ones. The adapter
	 * indices 2 and 4 used at the end follow buildAdapter's order: header, heading, UGC list,
	 * heading, predefined list.
	 */
	@Override
	public final void onTonesLoaded(@NonNull List<ShopProto.ProductList> settingGroups, @NonNull CompositeAdapter adapter)
	{
		final List<ShopProto.Product> ugcTones       = settingGroups.get(0).products_;
		final List<ShopProto.Product> predefinedTones = settingGroups.get(1).products_;

		// Drops stored prompts that are no longer offered. A prompt with enabled_ set is looked up
		// by artist in the UGC list, and any other prompt in the predefined list. Example: an
		// enabled_ prompt whose artist is missing from group 0 is removed even if group 1 has it.
		for (ListIterator<ShopProto.Product> it = selectedPrompts.listIterator(); it.hasNext(); )
		{
			ShopProto.Product prompt = it.next();
			if (prompt.enabled_ && CallerUtils.findSettingByName(ugcTones, prompt.getArtist()) == null)
			{
				it.remove();
			}
			else if (!prompt.enabled_ && CallerUtils.findSettingByName(predefinedTones, prompt.getArtist()) == null)
			{
				it.remove();
			}
		}

		// If nothing is left, the first three predefined tones become the selection, which fits
		// the one-to-three limit kept by onItemClick.
		if (selectedPrompts == null || selectedPrompts.isEmpty())
		{
			for (int i = 0; i < 3; i++)
			{
				selectedPrompts.add(predefinedTones.get(i));
			}
		}

		SelectionStore.save(getContext(), selectedPrompts);

		final boolean iscapaEnabled = SelectionStore.isCapaEnabled(requireContext());
		// This fires onCheckedChanged, which sends no request when the value equals
		// capaStatus.hidden_.
		capaToggle.setChecked(iscapaEnabled);

		// Mute defaults to true when never set, but it shows unchecked and disabled while CAPA is
		// off. This setChecked also writes the value back to the preference through
		// onCheckedChanged.
		final boolean muteRingtone = iscapaEnabled &&
				PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean("capa.mute.ringtone", true);
		muteRingtoneCheckBox.setChecked(muteRingtone);
		muteRingtoneCheckBox.setEnabled(iscapaEnabled);

		((PromptListAdapter) adapter.getAdapter(2)).setItems(ugcTones);
		((PromptListAdapter) adapter.getAdapter(4)).setItems(predefinedTones);
	}

	/**
	 * Returns true when a dialog was shown, telling the caller to wait for onDialogResult instead
	 * of sending the request.
	 */
	public final boolean showActiveIgtDialog()
	{
		final SettingsProto.ServiceConfig status = capaStatus;

		// An IGT counts as active if the default tone or any assigned rule tone is active
		boolean hasActiveIgt = status.defaultMode_.getEnabled();

		// Each later list is scanned only while nothing active has been found. Each scan stops at
		// the first entry with an enabled setting, and entries without a setting are skipped.
		if (!hasActiveIgt)
		{
			for (SettingsProto.InfoSetting rule : status.groups_)
			{
				if (rule.hasSetting() && rule.setting_.getEnabled())
				{
					hasActiveIgt = true;
					break;
				}
			}
		}

		if (!hasActiveIgt)
		{
			for (SettingsProto.GroupSettings rule : status.rules_)
			{
				if (rule.hasSetting() && rule.setting_.getEnabled())
				{
					hasActiveIgt = true;
					break;
				}
			}
		}

		if (!hasActiveIgt)
		{
			for (SettingsProto.SettingValue rule : status.settings_)
			{
				if (rule.hasSetting() && rule.setting_.getEnabled())
				{
					hasActiveIgt = true;
					break;
				}
			}
		}

		if (!hasActiveIgt)
		{
			for (SettingsProto.MemberList rule : status.members_)
			{
				if (rule.hasSetting() && rule.setting_.getEnabled())
				{
					hasActiveIgt = true;
					break;
				}
			}
		}

		if (!hasActiveIgt)
		{
			for (SettingsProto.ContactInfo rule : status.contacts_)
			{
				if (rule.hasSetting() && rule.setting_.getEnabled())
				{
					hasActiveIgt = true;
					break;
				}
			}
		}

		if (!hasActiveIgt)
		{
			for (SettingsProto.DailyTimeRange rule : status.timeRanges_)
			{
				if (rule.hasSetting() && rule.setting_.getEnabled())
				{
					hasActiveIgt = true;
					break;
				}
			}
		}

		if (hasActiveIgt)
		{
			final ConfirmDialogFragment.PopupBuilder popupBuilder = ConfirmDialogFragment.newBuilder();
			popupBuilder.setTitleId2(R.string.capa_settings_delete_active_igt_popup_title);
			popupBuilder.setMessageId2(R.string.capa_settings_delete_active_igt_popup_description);
			// The negative button is the delete choice: onDialogResult turns BUTTON_NEGATIVE into
			// disableAllIgt = true. OK keeps the tones and still enables CAPA.
			popupBuilder.setNegativeButton(ConfirmDialogFragment.DialogButton.CALLBACK, R.string.capa_settings_delete_active_igt_popup_delete_button);
			popupBuilder.setPositiveButton(ConfirmDialogFragment.DialogButton.CALLBACK, R.string.common_error_popup_button_ok);
			popupBuilder.setPageNameId2(R.string.tracker_capa_settings_delete_active_igt_popup);
			popupBuilder.setTargetFragment(this);
			popupBuilder.build().showDialog(getParentFragmentManager(), "dialogDisableAllIgt");

			return true;
		}

		return false;
	}

	public final void updateCapaStatus(boolean enable, boolean disableAllIgt)
	{
		// Does nothing when the requested state equals the current one. Since the request is sent
		// only when they differ, !hidden_ equals enable. Example: with hidden_ false and enable
		// true, "enable" is "true" and the transformer is ENABLED.
		final boolean changeStatus = capaStatus.hidden_ != enable;

		if (changeStatus)
		{
			final HashMap<String, String> params = new HashMap<>();
			params.put("enable", String.valueOf(!capaStatus.hidden_));
			params.put("addNewProfile", String.valueOf(true));
			params.put("disableAllIgt", Boolean.toString(disableAllIgt));

			// The same object receives the response and, through the wrapper, errors; it carries
			// disableAllIgt so the right toast can be chosen.
			final SubscriptionCallback cb = new SubscriptionCallback(disableAllIgt);
			// Progress is hidden again in both callback paths.
			showProgress();
			SettingsCache.postRequest(ServerUrls.baseUrl + "/authenticated/subscription/capa", RequestCallback.wrapErrorListener(requestContext, cb), cb, params, capaStatus.hidden_ ? FlagTransformer.DISABLED : FlagTransformer.ENABLED);
		}
	}

	@Override
	public final void onItemClick(View buttonView, Object item)
	{
		final ShopProto.Product prompt  = (ShopProto.Product) item;
		final ConfirmDialogFragment.DialogButton buttonClicked = ConfirmDialogFragment.DialogButton.DISMISS;

		switch (buttonView.getId())
		{
			// Keeps the selection between one and three prompts. Checking a fourth shows an error
			// and unchecks the box. Unchecking the last one offers deactivation and rechecks the
			// box. Example: with 3 selected, checking another leaves the list at 3.
			case R.id.lbl_capa_listitem_checkbox:
				CheckBox chbox = (CheckBox) buttonView;

				if (chbox.isChecked() && selectedPrompts.size() >= 3)
				{
					ConfirmDialogFragment.showErrorDialog(R.string.capa_settings_maximum_prompts_popup_title,
							R.string.capa_settings_maximum_prompts_popup_description,
							buttonClicked,
							R.string.tracker_capa_settings_maximum_prompts_popup,
							getParentFragmentManager());

					chbox.setChecked(false);
				}
				else if (!chbox.isChecked() && selectedPrompts.size() <= 1)
				{
					final ConfirmDialogFragment.PopupBuilder popupBuilder = ConfirmDialogFragment.newBuilder();
					popupBuilder.setTitleId2(R.string.capa_settings_minimum_prompts_popup_title);
					popupBuilder.setMessageId2(R.string.capa_settings_minimum_prompts_popup_description);
					// Only the deactivate button is a callback; it reaches onDialogResult as
					// "dialogDeactivate" and turns CAPA off.
					popupBuilder.setNegativeButton(ConfirmDialogFragment.DialogButton.CALLBACK, R.string.capa_settings_minimum_prompts_popup_deactivate_button);
					popupBuilder.setPositiveButton(buttonClicked, R.string.common_error_popup_button_ok);
					popupBuilder.setPageNameId2(R.string.tracker_capa_settings_minimum_prompts_popup);
					popupBuilder.setTargetFragment(this);
					popupBuilder.build().showDialog(getParentFragmentManager(), "dialogDeactivate");

					chbox.setChecked(true);
				}
				else
				{
					if (chbox.isChecked())
					{
						selectedPrompts.add(prompt);
					}
					else
					{
						// Removes every entry PromptMatcher accepts for this prompt, so duplicates
						// are removed as well.
						selectedPrompts.removeIf(new PromptMatcher(prompt));
					}

					// Saved only for accepted changes; rejected clicks leave the stored list as it
					// was.
					SelectionStore.save(getContext(), selectedPrompts);
				}
				break;
		}
	}

	@Override
	public final void onDialogResult(ConfirmDialogFragment dialog, int which, String tag)
	{
		// Tags match those passed to showDialog in this class; other tags are ignored.
		switch (tag)
		{
			case "dialogStayLoggedIn":
				// After the stay-logged-in notice, the active-IGT check still runs before CAPA is
				// enabled, in the same order as a direct toggle.
				if (!showActiveIgtDialog())
				{
					updateCapaStatus(true, false);
				}
				break;

			case "dialogDisableAllIgt":
				updateCapaStatus(true, which == Dialog.BUTTON_NEGATIVE);
				break;

			case "dialogDeactivate":
				updateCapaStatus(false, false);
				break;
		}
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		switch (buttonView.getId())
		{
			case R.id.toggle_capa_status:
			{
				// Stops programmatic setChecked calls and repeats, so only a real change goes
				// further.
				if (capaStatus.hidden_ == isChecked)
				{
					// State already matches
					return;
				}

				if (isChecked)
				{
					boolean stopDueToDialog = false;

					// Without the "fallback-new" entry in TokenManager's preferences, enabling
					// first shows a notice, and the flow continues from onDialogResult.
					if (!TokenManager.instance.prefs.contains("fallback-new"))
					{
						final ConfirmDialogFragment.PopupBuilder popupBuilder = ConfirmDialogFragment.newBuilder();
						popupBuilder.setTitleId2(R.string.capa_settings_stay_logged_in_popup_title);
						popupBuilder.setMessageId2(R.string.capa_settings_stay_logged_in_popup_description);
						popupBuilder.setPositiveButton(ConfirmDialogFragment.DialogButton.CALLBACK, R.string.common_error_popup_button_ok);
						popupBuilder.setPageNameId2(R.string.tracker_capa_settings_stay_logged_in_popup);
						popupBuilder.setTargetFragment(this);
						popupBuilder.build().showDialog(getParentFragmentManager(), "dialogStayLoggedIn");

						stopDueToDialog = true;
					}

					if (stopDueToDialog || showActiveIgtDialog())
					{
						return;
					}
				}

				// Turning off, or turning on with no dialog needed, sends the request directly
				// with disableAllIgt false.
				updateCapaStatus(isChecked, false);
				break;
			}

			case R.id.checkbox_mute_ringtone:
			{
				// Stored at once; no server request is sent for this option.
				PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
						.putBoolean("capa.mute.ringtone", isChecked).apply();

				break;
			}
		}
	}

	@Override
	public final void handleRecordingResult(@Nullable Intent data)
	{
		// Any result, including null data, triggers reload().
		reload();
	}

	@NonNull
	@Override
	public final String getTrackerPageName()
	{
		return getString(R.string.tracker_capa_settings_page);
	}

	public final class SubscriptionCallback implements Response.Listener, Response.ErrorListener
	{
		public final boolean disableAllIgt;

		public SubscriptionCallback(boolean disableAllIgt)
		{
			this.disableAllIgt = disableAllIgt;
		}

		@Override
		public final void onResponse(final Object result)
		{
			final ProfileSettingsProto.Response response = (ProfileSettingsProto.Response) result;
			// Without a new profile nothing is updated and only the progress view is hidden.
			final SettingsProto.ServiceConfig status = response.hasNewProfile() ? response.newProfile : null;

			if (status != null)
			{
				final Context appContext = RbtPlusApplication.instance;
				// Stores hidden_ under "capa.mute.ringtone", so enabling turns muting on and
				// disabling turns it off.
				PreferenceManager.getDefaultSharedPreferences(appContext).edit().putBoolean("capa.mute.ringtone", status.hidden_).apply();

				final int resId = status.hidden_ ? R.string.capa_settings_capa_activated_toast : R.string.capa_settings_capa_disabled_toast;

				// Example: enabling with disableAllIgt true shows the IGT-disabled text. With
				// hidden_ false, the disabled text is shown whatever disableAllIgt is.
				final int rId = disableAllIgt && status.hidden_ ? R.string.capa_settings_capa_activated_igt_disabled_toast : resId;

				Toast.makeText(appContext, rId, Toast.LENGTH_SHORT).show();
				// The new state is kept (capaStatus, "capa.enabled") and the screen shows it.
				onCapaStatusLoaded(CapaSettingsFragment.this, status);
			}

			hideProgress();
		}

		@Override
		public final void onErrorResponse(VolleyError error)
		{
			// Failures show the shared error dialog and leave capaStatus unchanged.
			ConfirmDialogFragment.showCommonError(getParentFragmentManager());
			hideProgress();
		}
	}

	private void superRefreshCapaStatus()
	{
		// Calls the inherited loadContent and skips this class's override. Calling the override
		// here would fetch the profile again and reach this method again in a loop.
		super.loadContent();
	}

	/**
	 * A user whose service is new or deactivated has no subscription to announce for.
	 */
	public final boolean isNotSubscribed(@NonNull SettingsProto.ServiceConfig status)
	{
		return CallerUtils.isNewOrDeactivated(status);
	}

	/**
	 * The loading view covers the list while a status change is sent.
	 */
	public final void showProgress()
	{
		showLoading();
	}

	public final void hideProgress()
	{
		// Does nothing while flipper is null; otherwise its child 2 is shown.
		if (flipper != null)
		{
			flipper.setDisplayedChild(2);
		}
	}
}
