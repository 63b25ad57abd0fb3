/*
 * Backs a list of caller entries whose rows use the common caller layout. Each row's view holder
 * shows an entry's value as text together with a contact photo. Taps on the row's delete button go
 * to the listener along with the entry bound to that row.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import com.altarel.mobile.android.rbtplus.ui.ContactPhotoLoader;

import de.tmobile.android.app.rbt.R;

public final class CallerListAdapter extends ListAdapterBase<SettingsProto.NameEntry> {

    public final ListAdapterProvider<SettingsProto.NameEntry> listener;

    /**
     * The listener arrives untyped and is stored in a field typed for name entries, so the caller
     * must pass a provider that handles those entries.
     */
    public CallerListAdapter(Context context, ListAdapterProvider listener) {
        super(context, R.layout.layout_common_caller);
        this.listener = listener;
    }

    public final void setCallers(List<SettingsProto.NameEntry> callers) {
        setItems(callers);
    }

    @Override
    public final ViewHolder<SettingsProto.NameEntry> createViewHolder(View view) {
        return new CallerViewHolder(view, listener);
    }

    public static final class CallerViewHolder implements ViewHolder<SettingsProto.NameEntry>, View.OnClickListener {

        public final ListAdapterProvider<SettingsProto.NameEntry> listener;
        public final TextView nameView;
        public final ImageView avatarView;
        public SettingsProto.NameEntry caller;

        /**
         * Only the delete button gets this holder as its click listener, so taps elsewhere on the
         * row never reach the listener.
         */
        public CallerViewHolder(View row, ListAdapterProvider<SettingsProto.NameEntry> listener) {
            this.listener = listener;
            nameView = (TextView)row.findViewById(R.id.caller_name);
            avatarView = (ImageView)row.findViewById(R.id.caller_profile_img);

            row.findViewById(R.id.delete_caller).setOnClickListener(this);
        }

        @Override
        public final void bind(SettingsProto.NameEntry caller, int position) {
            // Storing the entry lets onClick report whichever caller this holder displayed most
            // recently.
            this.caller = caller;

            nameView.setText(caller.getValue());

            // The photo lookup gets both the entry's name and its value, while the visible text
            // uses only the value.
            ContactPhotoLoader.showPhoto(avatarView, caller.getName(), caller.getValue(), true);
        }

        @Override
        public final void onClick(View v) {
            // A click before any bind passes a null caller to the listener.
            listener.onItemClick(v, caller);
        }
    }
}
