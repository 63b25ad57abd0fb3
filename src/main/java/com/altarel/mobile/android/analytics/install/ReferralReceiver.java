/*
 * Handles the Play Store install-referrer broadcast. It may first forward the intent to
 * CampaignReceiver, then URL-decodes the referrer extra. Only the utm_source, utm_medium and
 * utm_campaign pairs are kept, in the private "referralSource" preferences, before
 * InstallSourceChain runs. parseReferrerParams turns the decoded string into non-empty key/value
 * pairs, and onReceive filters them by referralKeys.
 */
package com.altarel.mobile.android.analytics.install;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.altarel.mobile.android.rbtplus.R;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import unnamed.CampaignReceiver;
import unnamed.InstallSourceChain;

public class ReferralReceiver
    extends BroadcastReceiver
{
    /**
     * Only pairs whose key is in this list are written to preferences; every other parsed pair is
     * dropped.
     */
    private static final String[] referralKeys = {
        "utm_source",
        "utm_medium",
        "utm_campaign"
    };

    @Override
    public void onReceive(Context context, final Intent intent)
    {
        // Forward the broadcast to the campaign receiver when it is enabled in the resources
        if (context.getResources().getBoolean(R.bool.gauge_install_receiver_flag))
        {
            // The forward happens before the action check, so every broadcast this receiver gets
            // reaches CampaignReceiver whenever the flag is true.
            new CampaignReceiver().onReceive(context, intent);
        }

        // Check that it is the action we're looking for
        if (intent.getAction().equals("com.android.vending.INSTALL_REFERRER"))
        {
            String referrer = intent.getStringExtra("referrer");
            if (!TextUtils.isEmpty(referrer))
            {
                try
                {
                    // The whole extra is decoded before it is split, so the stored values are
                    // plain text rather than percent-encoded.
                    referrer = URLDecoder.decode(referrer, "UTF-8");
                    if (!parseReferrerParams(referrer).isEmpty())
                    {
                        List<NameValuePair> referralParamList = parseReferrerParams(referrer);
                        SharedPreferences prefs = context.getSharedPreferences("referralSource", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        for (NameValuePair keyValue : referralParamList)
                        {
                            // Saved values for keys missing from this referrer are left as they
                            // were, since only matching keys are written.
                            if (Arrays.asList(referralKeys).contains(keyValue.getName()))
                            {
                                editor.putString(keyValue.getName(), keyValue.getValue());
                            }
                        }
                        editor.apply();
                    }

                    // Runs whenever the referrer is non-empty and decodes without error, even if
                    // no pair was stored.
                    InstallSourceChain.getInstance(context).process();
                }
                catch (Exception e)
                {
                    // Malformed referrer data is ignored
                }
            }
        }
    }


    private static List<NameValuePair> parseReferrerParams(String referrer)
    {
        List<NameValuePair> referralParamList = new ArrayList<NameValuePair>();
        String[] params = referrer.split("&");
        for (String param : params)
        {
            // A pair needs exactly one '='. For example, "utm_source=web&utm_medium=&x=a=b" yields
            // only utm_source=web: "utm_medium=" splits to one part (trailing empty strings are
            // dropped) and "x=a=b" splits to three.
            String[] keyValueString = param.split("=");
            if (keyValueString.length == 2)
            {
                String key = keyValueString[0].trim();
                String value = keyValueString[1].trim();

                if (!TextUtils.isEmpty(key) &&
                    !TextUtils.isEmpty(value))
                {
                    referralParamList.add(new BasicNameValuePair(key, value));
                }
            }
        }
        return referralParamList;
    }
}
