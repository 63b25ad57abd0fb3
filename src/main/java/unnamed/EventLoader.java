/*
 * Bundles a receiver object, an argument object and an int kind so that one instance can act as a
 * queued task, a database function and a network response listener. Each entry point casts the two
 * stored objects to the types it expects. apply reads one batch of events for a retry request and
 * attaches their metadata. load hands the same kind of request to an owner's store. onResponse
 * uses kind to decide how a tone details screen takes up a service configuration.
 */
package unnamed;

import com.android.volley.Response;
import android.database.sqlite.SQLiteDatabase;

import com.altarel.mobile.android.rbtplus.ui.CallerUtils;
import com.altarel.mobile.android.rbtplus.ui.ToneSelectionManager;
import com.altarel.mobile.android.rbtplus.ui.activity.ToneDetailsFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;

/**
 * Which casts are valid depends on the entry point the instance is handed to, so receiver and
 * argument must match it.
 */
public final class EventLoader implements TaskQueue.Task, EventDatabase.DbFunction, Response.Listener {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    @Override
    public final Object apply(Object obj) {
        EventDatabase store = (EventDatabase) this.receiver;
        RetryRequest request = (RetryRequest) this.argument;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        PayloadEncoding encoding = EventDatabase.ENCODING;
        Objects.requireNonNull(store);
        ArrayList events = new ArrayList();
        // Events are only read when the request maps to a stored context id; otherwise the list
        // stays empty.
        Long contextId = store.findContextId(database, request);
        if (contextId != null) {
            // Reads at most getLoadBatchSize rows for that context, and EventRowReader appends
            // each row to events.
            EventDatabase.withCursor(database.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(store.config.getLoadBatchSize())), new EventRowReader(store, events, request));
        }
        HashMap metadataById = new HashMap();
        // Builds the id list for the metadata query, putting commas only between ids; ids 4, 7 and
        // 9 give "event_id IN (4,7,9)".
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            sb.append(((StoredEvent) events.get(i)).getId());
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // RowCollector groups the metadata rows into metadataById, keyed by event id, with a set
        // of name/value entries per id.
        EventDatabase.withCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new RowCollector(metadataById, 1));
        // A ListIterator lets each enriched event replace its original in place, so the batch
        // keeps its order.
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            StoredEvent storedEvent = (StoredEvent) iterator.next();
            if (metadataById.containsKey(storedEvent.getId())) {
                EventRecord.Builder builder = storedEvent.getEvent().toBuilder();
                for (EventDatabase.Metadata metadata : (Set<EventDatabase.Metadata>) metadataById.get(storedEvent.getId())) {
                    builder.addMetadata(metadata.name, metadata.value);
                }
                long id = storedEvent.getId();
                RetryRequest eventRequest = storedEvent.getRetryRequest();
                EventRecord event = builder.build();
                // Events are rebuilt with their original id and request, so only the event payload
                // gains the metadata.
                iterator.set(new SimpleStoredEvent(id, eventRequest, event));
            }
        }
        return events;
    }

    @Override
    public final void onResponse(Object obj) {
        // Kind 2 is the first response handler; the instance it creates with kind 3 falls through
        // to the default branch.
        switch (this.kind) {
            case 2:
                ToneDetailsFragment toneDetailsFragment = (ToneDetailsFragment) this.receiver;
                Response.ErrorListener errorListener = (Response.ErrorListener) this.argument;
                SettingsProto.ServiceConfig serviceConfig = (SettingsProto.ServiceConfig) obj;
                int[] termsTextIds = ToneDetailsFragment.termsTextIds;
                Objects.requireNonNull(toneDetailsFragment);
                // An active config, or one that CallerUtils does not treat as new or deactivated,
                // is applied at once.
                if (serviceConfig.active_ || !CallerUtils.isNewOrDeactivated(serviceConfig)) {
                    toneDetailsFragment.subscription = serviceConfig;
                    toneDetailsFragment.refreshPurchaseOptions();
                    return;
                }
                // Fetch the current settings before using the subscription
                ToneSelectionManager.fetchCurrentSettings(new EventLoader(toneDetailsFragment, serviceConfig, 3), errorListener);
                return;
            default:
                ToneDetailsFragment toneDetailsFragment2 = (ToneDetailsFragment) this.receiver;
                SettingsProto.ServiceConfig serviceConfig2 = (SettingsProto.ServiceConfig) this.argument;
                SettingsProto.ServiceConfig serviceConfig3 = (SettingsProto.ServiceConfig) obj;
                // Assigns the config captured at construction; the response value in
                // serviceConfig3 is not assigned.
                toneDetailsFragment2.subscription = serviceConfig2;
                toneDetailsFragment2.refreshPurchaseOptions();
                return;
        }
    }

    /**
     * Parameter order is receiver, argument, then kind, unlike the field order.
     */
    public EventLoader(Object receiver, Object argument, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object load() {
        // Delegates to the owner's store, so the work runs on whatever thread runs the task.
        RetryOwner retryOwner = (RetryOwner) this.receiver;
        RetryRequest retryRequest = (RetryRequest) this.argument;
        return retryOwner.store.loadEvents(retryRequest);
    }
}
