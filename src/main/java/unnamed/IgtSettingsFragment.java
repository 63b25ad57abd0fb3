/*
 * Shows one caller's personal message setting and lets the user pick it. newInstance stores the
 * raw setting bytes and the caller name in the fragment arguments. onCreateView parses the bytes
 * to show the title. The button returns the same bytes, unparsed, as the activity's OK result and
 * closes the activity. Only instances made by newInstance work, since both methods read those
 * arguments.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altarel.mobile.android.rbtplus.ui.CallerUtils;

import de.tmobile.android.app.rbt.R;

/**
 * Shows the personal message set for a caller; its button hands the message back, as a chosen
 * one, to the screen that opened IgtManageSettingsActivity.
 */
public class IgtSettingsFragment extends Fragment implements View.OnClickListener {

    /**
     * The data is held in arguments rather than fields so that it survives the system recreating
     * the fragment.
     */
    public static IgtSettingsFragment newInstance(byte[] toneData, String callerName) {
        IgtSettingsFragment fragment = new IgtSettingsFragment();
        Bundle args = new Bundle();
        args.putByteArray("igtTone", toneData);
        args.putString("callerName", callerName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_igt_settings, container, false);
        // The setting is parsed only for display; the bytes themselves are what goes back to the
        // opener.
        ShopProto.Product igt = CallerUtils.parseSetting(getArguments().getByteArray("igtTone"));
        ((TextView) view.findViewById(R.id.settings_igt_text)).setText(igt.getTitle());
        ((TextView) view.findViewById(R.id.caller_name)).setText(getArguments().getString("callerName"));
        view.findViewById(R.id.settings_igt_button).setOnClickListener(this);
        return view;
    }

    /**
     * Sets RESULT_OK with the TONE_SELECTED intent carrying the unchanged bytes under selectedIgt,
     * then finishes the hosting activity, so the opener receives them in onActivityResult.
     */
    @Override
    public void onClick(View v) {
        Intent data = new Intent("com.altarel.mobile.android.rbtplus.TONE_SELECTED");
        data.putExtra("selectedIgt", getArguments().getByteArray("igtTone"));
        Activity activity = getActivity();
        // The result must be set before finish for it to reach the opener.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
