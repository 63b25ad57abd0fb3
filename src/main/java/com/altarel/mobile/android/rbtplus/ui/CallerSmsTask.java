/*
 * Sends the list of selected callers to the server's caller SMS endpoint without blocking the UI
 * thread. doInBackground looks up the profile name for profileId and turns each contact into a
 * JSON object holding its name and msisdn. It posts that JSON array, as one string, together with
 * the profile name as form arguments. A callback object built on the owning sender receives the
 * response.
 */
package com.altarel.mobile.android.rbtplus.ui;

import android.os.AsyncTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ProtoPostRequest;
import unnamed.ProfileSettingsProto;

public final class CallerSmsTask extends AsyncTask<Void, Void, Void>
{
    /**
     * The sender whose inner SmsSendCallback class handles the response; doInBackground creates
     * that inner instance on it, so it must be non-null.
     */
    public final RbtSmsSender owner;
    public final List<ContactUtils.Contact> callers;
    public final String profileId;

    public CallerSmsTask(RbtSmsSender owner, String profileId, List<ContactUtils.Contact> callers)
    {
        this.owner = owner;
        this.profileId = profileId;
        this.callers = callers;
    }

    @Override
    public final Void doInBackground(Void... params)
    {
        final String profileName = ContactUtils.getProfileName(RbtPlusApplication.instance, profileId);

        final Map<String, String> arguments = new HashMap<String, String>();

        JSONArray callersList = new JSONArray();
        // An empty callers list still sends the request, with callersList serialized as "[]".
        for(ContactUtils.Contact contact : callers)
        {
            JSONObject caller = new JSONObject();
            try
            {
                caller.put("name", contact.name);
                caller.put("msisdn", contact.number);
            }
            catch(JSONException e)
            {
                // The keys are non-null literals, so the checked exception is only wrapped, not
                // handled.
                throw new RuntimeException(e);
            }
            callersList.put(caller);
        }
        arguments.put("callersList", callersList.toString());

        arguments.put("profileName", profileName);

        // One handler object serves as both the success and the error listener of the request
        // below.
        final RbtSmsSender.SmsSendCallback responseHandler = owner.new SmsSendCallback(callers, null);
        final ProtoPostRequest saveCallerRequest = new ProtoPostRequest<>(ServerUrls.baseUrl + "/authenticated/sms/caller",
                                                                          new ProfileSettingsProto.Response.Builder(),
                                                                          responseHandler,
                                                                          responseHandler,
                                                                          arguments);

        // Enqueuing returns at once and the response arrives later through responseHandler, so the
        // task always returns null.
        RbtPlusApplication.instance.enqueue(saveCallerRequest);

        return null;
    }
}
