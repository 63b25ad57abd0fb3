package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altarel.mobile.android.rbtplus.ui.CallerUtils;
import com.altarel.mobile.android.rbtplus.ui.ContactPhotoLoader;
import com.altarel.mobile.android.rbtplus.ui.InviteManager;
import com.altarel.mobile.android.rbtplus.ui.SavedState;

import de.tmobile.android.app.rbt.R;

/**
 * A view holder for items representing a single call party in a list of call parties.
 */
public final class CallPartyViewHolder implements View.OnClickListener, ViewHolder {

    /**
     * The tracking page name of the list that shows this row.
     */
    public final String source;

    /**
     * The view for the name of the current party.
     */
    public final TextView nameView;
    /**
     * The View used to display the IGT.
     */
    public final TextView igtView;
    /**
     * The view for the RBT.
     */
    public final TextView rbtView;
    /**
     * The view for the set up status of the current party.
     */
    public final TextView setupView;
    /**
     * The view for the group/avatar of the caller.
     */
    public final ImageView avatarView;
    /**
     * The button used to invite this call party.
     */
    public final ImageView inviteButton;

    /**
     * The item last bound. onClick invites this party, so it stays null until bind has run.
     */
    public SavedState currentItem;

    /**
     * Create a new item.
     *
     * @param rootView The item's root view
     */
    public CallPartyViewHolder(View rootView, String source) {

        nameView = (TextView)rootView.findViewById(R.id.lbl_common_listitem_call_party_name);
        igtView = (TextView)rootView.findViewById(R.id.lbl_common_listitem_call_party_igt);
        rbtView = (TextView)rootView.findViewById(R.id.lbl_common_listitem_call_party_rbt);
        setupView = (TextView)rootView.findViewById(R.id.lbl_common_listitem_call_party_setup);
        avatarView = (ImageView)rootView.findViewById(R.id.img_common_listitem_call_party);
        inviteButton = (ImageView)rootView.findViewById(R.id.invite_button);

        this.source = source;
        this.inviteButton.setOnClickListener(this);
    }

    @Override
    public final void bind(Object item, int position) {
        // Take a reference to this item.
        SavedState callPartyItem = (SavedState)item;
        // Kept because the holder is reused for other items, and the invite click must act on the
        // row currently shown.
        currentItem = callPartyItem;

        // Are we supporting the invitation of new call parties?
        boolean showInviteButton = inviteButton.getResources().getBoolean(R.bool.invite_show_on_caller_list_items);

        // Handle the Set up status.
        if (callPartyItem.payloadType == null) {
            // Every visibility is set on both branches because a reused row still carries the
            // previous item's state.
            igtView.setVisibility(View.GONE);
            rbtView.setVisibility(View.GONE);
            // The party name is shown in the status label.
            setupView.setText(callPartyItem.name);
            setupView.setVisibility(View.VISIBLE);
            // The name label is hidden.
            nameView.setVisibility(View.GONE);
            // We are unable to invite a counterparty who does not exist
            showInviteButton = false;
        }
        // Otherwise we display the State and populate the IGT and RBT.
        else {
            // The status label hidden as it is unused.
            setupView.setVisibility(View.GONE);
            nameView.setVisibility(View.VISIBLE);
            igtView.setVisibility(View.VISIBLE);
            rbtView.setVisibility(View.VISIBLE);
            // Populate the IGT.
            int drawableResource;
            // The active icon marks an assigned primary payload, whose genre code becomes the
            // label.
            if (callPartyItem.primaryPayload != null) {
                drawableResource = R.drawable.ic_record_smaller_act;
                igtView.setText(callPartyItem.primaryPayload.getGenreCode());
            }
            else {
                drawableResource = R.drawable.ic_record_smaller;
                igtView.setText(R.string.settings_caller_list_empty_igt);
            }
            igtView.setCompoundDrawablesWithIntrinsicBounds(drawableResource, 0, 0, 0);
            // Handle the RBT.
            drawableResource = R.drawable.ic_song_small;
            // Shuffle and playlist show a fixed label and the active icon, whatever the secondary
            // payload holds.
            if (callPartyItem.payloadType == SettingsProto.RepeatSetting.PlaybackMode.SHUFFLE ||
                    callPartyItem.payloadType == SettingsProto.RepeatSetting.PlaybackMode.PLAYLIST) {
                drawableResource = R.drawable.ic_song_small_act;
                rbtView.setText(R.string.common_shuffle_button);
            }
            else {
                if (callPartyItem.secondaryPayload == null) {
                    // Clearing matters on reused rows, which may still show an earlier title.
                    rbtView.setText("");
                }
                else {
                    Context context = rbtView.getContext();
                    String title = callPartyItem.secondaryPayload.getGenreCode();
                    String artist = callPartyItem.secondaryPayload.getTitle();
                    rbtView.setText(context.getString(R.string.settings_tone_title_and_artist, title, artist));
                    // With a secondary payload set, only STANDARD mode keeps the inactive icon.
                    if (callPartyItem.payloadType != SettingsProto.RepeatSetting.PlaybackMode.STANDARD) {
                        drawableResource = R.drawable.ic_song_small_act;
                    }
                }
            }
            rbtView.setCompoundDrawablesWithIntrinsicBounds(drawableResource, 0, 0, 0);
        }

        // Handle a group.
        if (callPartyItem.mode == 2) {
            // It's a group, so don't display the invite button
            showInviteButton = false;
            Context context = nameView.getContext();
            // The group title format takes the name and selectedIndex as its two arguments.
            nameView.setText(context.getString(R.string.settings_group_list_item_group_title,
                    callPartyItem.name, callPartyItem.selectedIndex));
            // Groups get an avatar built from the name instead of a contact photo.
            GroupAvatarDrawable avatar = new GroupAvatarDrawable(avatarView.getContext(), callPartyItem.name);
            avatarView.setImageDrawable(avatar);
        }
        // Handle a single caller.
        else {
            // Populate the name.
            nameView.setText(callPartyItem.name);
            // Load the bitmap
            ContactPhotoLoader.showPhoto(avatarView, callPartyItem.number, callPartyItem.name, true);
        }
        // Show or hide the invite button.
        inviteButton.setVisibility(showInviteButton ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onClick(View view) {
        // The id check means that clicks on any other view never send an invite.
        if (view.getId() == R.id.invite_button) {
            // Invites the item last bound, tagged with the source given at construction.
            final SavedState invitee = currentItem;
            CallerUtils.fetchProfile(profile -> InviteManager.getInstance().sendInvite(invitee,
                    ViewFinder.find(view.getContext()), profile.getMsisdn()), error -> { });
        }
    }
}
