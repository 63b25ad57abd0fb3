/*
 * Shows the home screen as two sections of caller tiles, set up from the two AppConfig tile lists
 * parsed in onCreate. loadData starts a random-contacts loader sized to the larger section and
 * requests the user profile. populateTiles binds both sections only once the fragment is attached,
 * the profile is set and the contacts are loaded, or no contacts are needed. A tile click launches
 * the tile's own intent, or opens its screen through openTile. When CallerUtils.canDeleteProfile
 * rejects the profile, the click first goes through ForceActiveUserActivity, and its result
 * carries the tile and a fresh profile back through onActivityResult.
 */
package com.altarel.mobile.android.rbtplus.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.altarel.mobile.android.rbtplus.ui.AppConfig;
import com.altarel.mobile.android.rbtplus.ui.CallerUtils;
import com.altarel.mobile.android.rbtplus.ui.ContactPhotoLoader;
import com.altarel.mobile.android.rbtplus.ui.RandomContactsLoader;
import com.altarel.mobile.android.rbtplus.ui.ContactUtils;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.SettingsCache;
import com.altarel.mobile.android.rbtplus.ui.widget.FixedRatioLayoutWithSquares;

import de.tmobile.android.app.rbt.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CallerTile;
import unnamed.Loader;
import unnamed.LoaderManager;
import unnamed.OnboardingFragment;
import unnamed.ProfileLoadedCallback;
import unnamed.QueueTask;
import unnamed.RecordingType;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import unnamed.SelectionStore;
import unnamed.SettingsProto;
import unnamed.Strings;
import unnamed.Tracker;

/**
 * the home screen of the application, which shows the caller tiles,
 * the "show me more" link and the hibernation and suspension views
 *
 * @see #onTileClick(CallerTile.TileType, CallerTile, ContactUtils.Contact)
 */
public final class HomeFragment extends OnboardingFragment implements View.OnClickListener, LoaderManager.LoaderCallbacks, CallerTile.TileListener {

    public static final int TAB_INDEX = 0;

    /**
     * Loader id checked by onCreateLoader and onLoadFinished; any other id throws there.
     */
    private static final int TILES_LOADER_ID = 777;
    /**
     * Request code shared by onTileClick and onActivityResult for the ForceActiveUserActivity
     * round trip.
     */
    private static final int FORCE_ACTIVE_REQUEST = 1;

    /**
     * Stays null until the tile loader finishes, which keeps populateTiles waiting when tiles need
     * contacts.
     */
    public List<ContactUtils.Contact> loadedContacts = null;

    public SettingsProto.ServiceConfig userProfile = null;
    /** The latest profile request; an error of an older one is not shown. */
    public QueueTask profileRequest;

    public FixedRatioLayoutWithSquares tilesLayout1;
    public ViewGroup tilesLayout2;

    public View hibernationView;
    public View suspendedView;

    /**
     * Tiles and their optional argument strings are kept in parallel lists: index i of a Args list
     * belongs to index i of the matching Tiles list.
     */
    public ArrayList<CallerTile.TileType> firstRowTiles;
    public ArrayList<CallerTile.TileType> secondRowTiles;
    public ArrayList<String> firstRowTileArgs;
    public ArrayList<String> secondRowTileArgs;

    /**
     * The number of random contacts requested from RandomContactsLoader; 0 means no loader is
     * started.
     */
    public int tileLoaderCount;

    @Override
    public String getTrackerPageName() {
        return getString(R.string.tracker_home_page);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        final View root = inflater.inflate(R.layout.fragment_home, container, false);

        tilesLayout1 = root.findViewById(R.id.homeTiles1);
        tilesLayout2 = root.findViewById(R.id.homeTiles2);

        // The first section's grid size comes from configured column and row counts.
        tilesLayout1.setBaseWidth(AppConfig.homepageTilesSection1NumColumns.get());
        tilesLayout1.setBaseHeight(AppConfig.homepageTilesSection1NumRows.get());

        // Relies on the tile lists already filled by onCreate. The larger of the two counts is
        // used, so one set of loaded contacts can fill either section.
        tileLoaderCount = Math.max(CallerTile.countFilledSlots(tilesLayout1, firstRowTiles), CallerTile.countFilledSlots(tilesLayout2, secondRowTiles));

        final View moreDetailsLink = root.findViewById(R.id.show_me_more_link);
        // The link may be absent from the layout, so a click listener is attached only when it
        // exists.
        if (null != moreDetailsLink) {
            moreDetailsLink.setOnClickListener(this);
        }

        hibernationView = root.findViewById(R.id.include_hibernation);

        // When suspended users are blocked, no suspended view is looked up and the field stays
        // null.
        if (!AppConfig.subscriptionBlockSuspendedUsers.get()) {
            suspendedView = root.findViewById(R.id.include_suspended);
        } else {
            suspendedView = null;
        }

        return root;
    }

    // =========================== hibernation ===========================

    public final class HibernationListener implements Response.Listener, Response.ErrorListener {

        /**
         * The view and reload are touched only while attached. Tracking and the toast, which uses
         * the application context, run even when the fragment is gone.
         */
        @Override
        public void onResponse(Object response) {
            // hide the hibernation view and reload once the user is active again
            if (isAdded()) {
                hibernationView.setVisibility(View.GONE);
                loadData(true);
            }

            // tracking
            Tracker.getInstance().trackEvent(R.string.tracker_hibernation_deactivated_event);

            Toast.makeText(RbtPlusApplication.instance, R.string.home_hibernation_turned_off_toast, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // A failed request is shown only while attached; showContent first replaces any
            // loading state behind the error dialog.
            if (isAdded()) {
                showContent();

                ConfirmDialogFragment.showCommonError(requireFragmentManager());
            }
        }
    }

    // =========================== tiles stuff ===========================

    @Override
    public void loadData(boolean allowReload) {
        // The loader is only needed when at least one tile slot shows a contact.
        if (tileLoaderCount > 0) {
            getLoaderManager().initLoader(TILES_LOADER_ID, null, this);
        }

        // A new task is made on every call and stored as profileRequest before the request starts,
        // and the same task is handed to the callback.
        final QueueTask caller = new QueueTask(this, 5);
        profileRequest = caller;

        SettingsCache.requestProfile(caller, new ProfileLoadedCallback(this, caller));
    }

    public void populateTiles() {
        final SettingsProto.ServiceConfig userSubscription;

        // All three conditions must hold. When tileLoaderCount is 0, tiles are bound with a null
        // contact list as soon as the profile is there.
        if (isAdded()
                && (userSubscription = userProfile) != null
                && (null != loadedContacts || tileLoaderCount == 0)) {
            CallerTile.bindTiles(
                    tilesLayout1, R.layout.tile_contact, firstRowTiles, firstRowTileArgs,
                    loadedContacts, userSubscription, this);

            CallerTile.bindTiles(
                    tilesLayout2, R.layout.tile_contact, secondRowTiles, secondRowTileArgs,
                    loadedContacts, userSubscription, this);

            showContent();
        }
    }

    // =========================== load tiles ===========================

    @Override
    public Loader<List<ContactUtils.Contact>> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case TILES_LOADER_ID:
                // Asks for exactly tileLoaderCount contacts, the larger filled-slot count computed
                // in onCreateView.
                return new RandomContactsLoader(requireContext(), tileLoaderCount);

            default:
                throw new IllegalArgumentException(Strings.concatNumber("invalid loader ID ", id));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onLoadFinished(Loader loader, Object data) {
        final List<ContactUtils.Contact> contacts = (List<ContactUtils.Contact>) data;
        // The loader's id field tells which load finished; only the tile loader is expected.
        final int loaderId = loader.mId;

        switch (loaderId) {
            case TILES_LOADER_ID:
                loadedContacts = contacts;
                populateTiles();

                break;
            default:
                throw new IllegalArgumentException(Strings.concatNumber("invalid loader ID ", loaderId));
        }
    }

    @Override
    public void onTileClick(CallerTile.TileType type, CallerTile tile, ContactUtils.Contact contact) {
        // activate tile tracking
        tile.trackEvent(Tracker.getInstance());

        // Clicking a CRASH tile throws at once, before any screen is opened.
        if (type == CallerTile.TileType.CRASH) {
            throw new RuntimeException("crash tile clicked");
        }

        final BaseActivity activity = (BaseActivity) requireActivity();

        // If the tile defines its own intent, launch it and don't
        // process the tile further.
        Intent tileIntent = tile.createIntent(activity);
        if (tileIntent != null) {
            AppUtils.launchIntent(activity, tileIntent);
            return;
        }

        // The contact and the tile type's ordinal are stored in a bundle that
        // ForceActiveUserActivity returns unchanged, so the click can be finished in
        // onActivityResult.
        if (!CallerUtils.canDeleteProfile(userProfile)) {
            final Bundle passThrough = new Bundle();

            passThrough.putParcelable("contact", contact);
            passThrough.putInt("tileType", type.ordinal());

            final Intent requestIntent = new Intent(activity, ForceActiveUserActivity.class);

            requestIntent.putExtra("passThroughData", passThrough);

            startActivityForResult(requestIntent, FORCE_ACTIVE_REQUEST);
        } else {
            openTile(type, contact, activity, userProfile);
        }
    }

    @Override
    public void onTilesRefreshed() {
        
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case FORCE_ACTIVE_REQUEST: {
                // A cancelled round trip drops the tile click.
                if (resultCode != android.app.Activity.RESULT_OK) {
                    break;
                }

                final byte[] profileData = data.getByteArrayExtra("profile");
                // The profile returned by ForceActiveUserActivity is used for this tile instead of
                // userProfile, which this method does not update.
                final SettingsProto.ServiceConfig subscription = CallerUtils.parseProfile(profileData);
                final Bundle passThrough = data.getBundleExtra("passThroughData");
                // Rebuilds the tile type from the ordinal stored in onTileClick; it relies on
                // TileType keeping the same order between the two calls.
                final CallerTile.TileType tileType = CallerTile.TileType.values()[passThrough.getInt("tileType")];
                final ContactUtils.Contact contact = passThrough.getParcelable("contact");

                openTile(tileType, contact, (BaseActivity) requireActivity(), subscription);
                
                break;
            }

            default: {
                super.onActivityResult(requestCode, resultCode, data);
                break;
            }
        }
    }

    /**
     * Opens the screen that belongs to a tile
     *
     * @param type of the tile
     * @param contact of the tile
     * @param context activity that starts the screen
     * @param subscription profile of the user
     */
    public void openTile(CallerTile.TileType type, ContactUtils.Contact contact, BaseActivity context, SettingsProto.ServiceConfig subscription) {
        // Chosen by the type's ordinal. Ordinals 11 and 12 both open the recorder in NORMAL mode
        // and differ only in request codes 102 and 103. Ordinals not listed do nothing.
        switch (type.ordinal()) {
            case 11:
                context.startActivityForResult(
                        VoiceRecorderActivity.createIntent(
                                context,
                                RecordingType.NORMAL,
                                getString(R.string.actionbar_create_ugc_title)
                        ),
                        102
                );
                break;

            case 12:
                context.startActivityForResult(
                        VoiceRecorderActivity.createIntent(
                                context,
                                RecordingType.NORMAL,
                                getString(R.string.actionbar_create_ugc_title)
                        ),
                        103
                );
                break;

            case 14:
                // A suspended user gets a long toast instead of the store screen.
                if (subscription.state_ == SettingsProto.ServiceConfig.ServiceState.SUSPENDED) {
                    Toast.makeText(
                            context,
                            R.string.capa_user_suspended_toast,
                            Toast.LENGTH_LONG
                    ).show();
                } else {
                    context.startActivity(SelectionStore.createIntent(context));
                }
                break;

            case 4:
                context.startActivityForResult(
                        VoiceRecorderActivity.createIntent(
                                context,
                                RecordingType.SHOUTOUT,
                                getString(R.string.actionbar_create_ugc_title)
                        ),
                        100
                );
                break;

            case 7:
                context.startActivityForResult(
                        VoiceRecorderActivity.createIntent(
                                context,
                                RecordingType.KARAOKE,
                                context.getString(R.string.actionbar_karaoke_title)
                        ),
                        101
                );
                break;

            case 5:
                final FragmentManager fm = context.getSupportFragmentManager();

                // Checking the tag first means repeated clicks add at most one InviteFragment.
                if (fm.findFragmentByTag("InviteFragment") == null) {
                    final InviteFragment fragment = new InviteFragment();
                    final Bundle args = new Bundle();
                    fragment.setArguments(args);

                    final androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
                    // Container id 0 adds the fragment without placing a view in any container.
                    transaction.add(0, fragment, "InviteFragment");
                    transaction.commit();
                }
                
                break;

            case 0:
                CallerUtils.openCallerSettings(contact, subscription, context);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The lists are filled here, so they exist before onCreateView counts the filled slots.
        firstRowTiles = new ArrayList<>();
        secondRowTiles = new ArrayList<>();
        firstRowTileArgs = new ArrayList<>();
        secondRowTileArgs = new ArrayList<>();

        parseTileTypes(AppConfig.homepageTilesSection1, firstRowTiles, firstRowTileArgs);
        parseTileTypes(AppConfig.homepageTilesSection2, secondRowTiles, secondRowTileArgs);
    }

    /**
     * Each entry is split into a type name and an optional argument: an entry such as
     * "TYPE(extra)" gives TYPE and "extra", a plain "TYPE" gives TYPE and null, and "TYPE(extra"
     * without a closing parenthesis gives TYPE and null. An entry naming no TileType is logged and
     * skipped, so both lists grow together and stay the same length.
     */
    public void parseTileTypes(AppConfig.StringListSetting setting, List<CallerTile.TileType> tiles, List<String> tileArgs) {
        for (String tile : setting.getList()) {
            String payload;
            int paren = tile.indexOf('(');
            if (paren >= 0) {
                payload = tile.substring(0, paren);
            } else {
                payload = tile;
            }

            CallerTile.TileType type;
            try {
                type = CallerTile.TileType.valueOf(payload);
            } catch (IllegalArgumentException e) {
                AppUtils.logError(e);
                continue;
            }

            // karaoke and CAPA tiles are skipped
            if (type == CallerTile.TileType.KARAOKE || type == CallerTile.TileType.CAPA) {
                continue;
            }

            if (paren >= 0 && tile.endsWith(")")) {
                tile = tile.substring(paren + 1, tile.length() - 1);
            } else {
                tile = null;
            }

            tiles.add(type);
            tileArgs.add(tile);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.show_me_more_link: {
                final Activity hostActivity = requireActivity();
                final Intent intent = ShopSwipeTabActivity.createDefaultIntent(hostActivity);

                // The intent is prepared with the host activity before it is started.
                AppUtils.prepareIntent(intent, true, hostActivity, null, null);
                hostActivity.startActivity(intent);
                break;
            }

            default: {
                // intentionally empty
                break;
            }
        }
    }
}
