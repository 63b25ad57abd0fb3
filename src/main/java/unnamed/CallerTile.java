package unnamed;

import com.android.volley.toolbox.ImageLoader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.altarel.mobile.android.rbtplus.ui.ContactUtils;
import com.altarel.mobile.android.rbtplus.ui.RbtPlusApplication;
import com.altarel.mobile.android.rbtplus.ui.ServerUrls;
import com.altarel.mobile.android.rbtplus.ui.activity.CallerListActivity;
import com.altarel.mobile.android.rbtplus.ui.activity.DefaultSettingsActivity;
import com.altarel.mobile.android.rbtplus.ui.activity.GroupListActivity;
import com.altarel.mobile.android.rbtplus.ui.activity.UserLibraryActivity;
import com.altarel.mobile.android.rbtplus.ui.widget.BetterNetworkImageView;
import com.altarel.mobile.android.rbtplus.ui.widget.FixedRatioLayoutWithSquares;

import de.tmobile.android.app.rbt.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import com.google.protobuf.Parser;

/**
 * Represents individual caller tile.
 */

public abstract class CallerTile implements View.OnClickListener {

    /**
     * Types limited to one contiguous run of tiles; bindTiles expands this run into one tile per
     * custom contact.
     */
    public static final EnumSet singleInstanceTypes = EnumSet.of(TileType.RECENT_CALLER);

    /**
     * Types whose tile object is rebuilt on every bind even when the inflated view is kept, so a
     * new contact or config replaces the old one.
     */
    public static final EnumSet persistentTypes = EnumSet.of(
            TileType.RECENT_CALLER,
            TileType.DEFAULT_SETTINGS
    );

    public final View view;
    public final TileListener listener;
    public final TileType type;

    /**
     * Creates new instance.
     *
     * @param view       Root view for this tile.
     * @param type       Type of this tile.
     * @param listener   Interaction listener.
     */
    public CallerTile(View view, TileType type, TileListener listener) {
        this.view = view;
        this.listener = listener;
        this.type = type;

        // The tile registers itself as the click listener, so every click on the root view goes to
        // this instance.
        view.setOnClickListener(this);
    }

    /**
     * Creates tile of appropriate type in the given placeholder and assigns given contact to it (if any).
     */
    public static void bindTile(FrameLayout placeholder, int defaultLayoutId, TileType defaultType,
                                String extra, ContactUtils.Contact contact, SettingsProto.ServiceConfig config,
                                TileListener clickListener) {

        // Keep the inflated view if the type matches; contact tiles get their tile object rebuilt.
        if(placeholder.getChildCount() > 0) {
            // The tag of the first child is always a CallerTile, because this method sets it right
            // after inflating.
            CallerTile tile = (CallerTile)placeholder.getChildAt(0).getTag();
            if(tile.type == defaultType) {
                if(persistentTypes.contains(defaultType)) {
                    // Clearing the tag keeps the view but forces a new tile object below, carrying
                    // the current contact and config.
                    placeholder.getChildAt(0).setTag(null);
                }
            } else {
                // A different type needs a different layout, so the old view is dropped and
                // inflated again below.
                placeholder.removeAllViews();
            }
        }

        // inflate the layout for empty placeholders.
        if(placeholder.getChildCount() == 0) {
            int defaultLayout;

            switch(defaultType) {
                case PROMOTION:
                case PROMOTION2:
                    defaultLayout = R.layout.tile_promotion;
                    break;

                case RECENT_CALLER:
                case DEFAULT_SETTINGS:
                    // Only contact-style tiles use the caller's layout; every other type picks a
                    // fixed layout by kind.
                    defaultLayout = defaultLayoutId;
                    break;

                default:
                    defaultLayout = R.layout.tile_special;
                    break;
            }

            View.inflate(placeholder.getContext(), defaultLayout, placeholder);
        }

        // Build tile if not already constructed.
        View tileView = placeholder.getChildAt(0);
        // A null tag means a fresh inflate or a persistent type reset above; any other tag is
        // reused unchanged.
        if(tileView.getTag() == null) {
            CallerTile tile;

            switch(defaultType) {
                case RECENT_CALLER:
                    tile = new ContactTile(tileView, defaultType, contact, config, clickListener);
                    break;

                case DEFAULT_SETTINGS:
                    tile = new ContactTile(tileView, defaultType, null, config, clickListener);
                    break;

                case PROMOTION:
                case PROMOTION2:
                    tile = new PromotionTile(tileView, defaultType, clickListener);
                    break;

                default:
                    // The placeholder tile gets the FrameLayout itself, not the inflated child,
                    // unlike the other tile kinds.
                    tile = new PlaceholderTile(placeholder, defaultType, clickListener);
                    break;
            }

            tileView.setTag(tile);
        }

        if(defaultType == TileType.PROMOTION || defaultType == TileType.PROMOTION2) {

            PromotionTile tile = (PromotionTile)tileView.getTag();

            // first entry is the promotion, the rest are key=value options.
            String[] args = extra != null ? extra.split(",") : new String[1];
            // A null extra gives a null id and no options, so nothing is requested. For
            // "42,pick=first" the id is "42" and one option follows.
            String promotionId = args[0];
            Boolean checkIntent = null;
            boolean pickFirst = false;

            for(int i = 1; i < args.length; i++) {
                String[] parts = args[i].split("=", 2);
                String key = parts[0];
                String value = parts.length > 1 ? parts[1] : "";

                switch(key) {
                    case "pick":
                        pickFirst = "first".equals(value);
                        break;
                    case "checkIntent":
                        // A bare "checkIntent" with no value counts as true; an unknown or
                        // misspelled key is ignored.
                        checkIntent = value.isEmpty() || Boolean.parseBoolean(value);
                        break;
                }
            }

            // With no explicit checkIntent, intent checking follows pickFirst, so "pick=first"
            // alone also turns it on.
            boolean shouldCheckIntent = checkIntent == null ? pickFirst : checkIntent;

            // reset the tile when it shows another promotion.
            if(!Objects.equals(promotionId, tile.promotionId)) {
                // Resetting requested allows a new load for the new id; the artwork is cleared so
                // the old image is not shown while it loads.
                tile.promotion = null;
                tile.promotionId = promotionId;
                tile.requested = false;
                tile.view.findViewById(R.id.title_container).setVisibility(View.INVISIBLE);

                BetterNetworkImageView artwork = (BetterNetworkImageView)tile.view.findViewById(R.id.artwork);
                ImageLoader imageLoader = RbtPlusApplication.instance.getImageLoader();
                artwork.loadImage(null, imageLoader);
            }

            // Only one request per promotion id while the tile keeps it; rebinding the same id
            // sends nothing more.
            if(!tile.requested && promotionId != null) {
                tile.requested = true;

                PromotionTile.LoadCallback callback = tile.new LoadCallback(promotionId, pickFirst, shouldCheckIntent);
                String url = ServerUrls.promotionUrl(tile.promotionId);
                PromotionProto.Promotion defaultPromotion = PromotionProto.Promotion.defaultInstance;
                Parser<PromotionProto.PromotionResponse> parser = PromotionProto.PromotionResponse.parser;
                ImageRequest request = new ImageRequest<>(0, url, parser, callback, callback);
                RbtPlusApplication.instance.enqueue(request);
            }
        }

        placeholder.setVisibility(View.VISIBLE);
    }

    /**
     * Returns number of slots left for custom tiles in the given layout.
     *
     * @param placeholderView Root layout, containing tile placeholder views.
     * @param defaults        Default tile types.
     *
     * @return Number of slots for custom tiles.
     */
    public static int countFilledSlots(ViewGroup placeholderView, List<TileType> defaults) {

        // get number of ui slots
        List<FrameLayout> placeholders = new ArrayList<>();
        ViewFinder.findViews(placeholderView, placeholders, FrameLayout.class, "tilePlaceholder");
        int numUiSlots = placeholders.size();

        if(defaults.size() > numUiSlots) {
            // Default types beyond the number of placeholders can never show, so they are cut off
            // before counting.
            defaults = defaults.subList(0, numUiSlots);
        }

        // get number of static slots
        int staticStart = TileSlots.indexOfFirst(defaults, singleInstanceTypes);
        // With no single-instance type among the defaults there is no custom run at all.
        if(staticStart < 0) {

            // no slot for custom tiles.
            return 0;
        }
        int staticEnd = TileSlots.indexOfLast(defaults, singleInstanceTypes);

        // report number of available tile slots (that could be filled).
        return numUiSlots - staticStart - (defaults.size() - (staticEnd + 1));
    }

    /**
     * Builds tiles within UI placeholders using given defaults.
     * If custom types are provided - fills available slots.
     *
     * @param placeholderView Root layout, containing tile placeholder views.
     * @param defaultLayoutId Default tile layout id.
     * @param defaultTypes    Default tile types.
     * @param defaultValues   Default tile values.
     * @param customValues    Custom list of values.
     * @param listener        Click listener.
     */
    public static void bindTiles(ViewGroup placeholderView, int defaultLayoutId, List<TileType> defaultTypes,
                                 List<String> defaultValues, List<ContactUtils.Contact> customValues,
                                 SettingsProto.ServiceConfig config, TileListener listener) {

        // get number of ui slots
        List<FrameLayout> placeholders = new ArrayList<>();
        ViewFinder.findViews(placeholderView, placeholders, FrameLayout.class, "tilePlaceholder");
        int numUiSlots = placeholders.size();

        if(defaultTypes.size() > numUiSlots) {
            defaultTypes = defaultTypes.subList(0, numUiSlots);
        }

        // static tiles in the beginning and in the end.
        int staticStart = TileSlots.indexOfFirst(defaultTypes, singleInstanceTypes);
        List<TileType> prependTypes;
        List<String> prependValues;
        List<TileType> appendTypes;
        List<String> appendValues;
        TileType customType = null;
        int numCustomTiles = 0;

        // no slot for custom tiles - bind all default types as they are.
        if(staticStart < 0) {
            prependTypes = defaultTypes;
            // When defaultValues is null every tile gets a null value, which leaves promotion
            // tiles without an id.
            prependValues = defaultValues != null ? defaultValues : Collections.<String>nCopies(defaultTypes.size(), null);

            appendTypes = Collections.emptyList();
            appendValues = Collections.emptyList();
        } else {

            // handle static tiles from provided defaults
            int staticEnd = TileSlots.indexOfLast(defaultTypes, singleInstanceTypes);
            // Types between staticStart and staticEnd are dropped; their positions are filled by
            // custom tiles of the first run type.
            prependTypes = defaultTypes.subList(0, staticStart);
            prependValues = defaultValues == null ? Collections.<String>nCopies(prependTypes.size(), null)
                    : defaultValues.subList(0, staticStart);

            appendTypes = defaultTypes.subList(staticEnd + 1, defaultTypes.size());
            appendValues = defaultValues == null ? Collections.<String>nCopies(appendTypes.size(), null)
                    : defaultValues.subList(staticEnd + 1, defaultTypes.size());

            // attempt to fill custom tiles
            customType = defaultTypes.get(staticStart);
            numCustomTiles = prependTypes.size();
            numCustomTiles += appendTypes.size();
            // Custom tiles take every slot not used by the fixed head and tail. Next they are
            // capped by the number of contacts, so a null or empty list gives none.
            numCustomTiles = numUiSlots - numCustomTiles;

            numCustomTiles = Math.min(numCustomTiles, customValues != null ? customValues.size() : 0);
        }

        // fill placeholders
        int slot = 0;

        // prepend values
        for(int i = 0; i < prependTypes.size(); i++) {
            // The slot counter runs across all three loops, so head, custom tiles and tail fill
            // placeholders in that order with no gaps.
            bindTile(placeholders.get(slot++), defaultLayoutId, prependTypes.get(i), prependValues.get(i),
                    null, config, listener);
        }

        // custom values
        for(int c = 0; c < numCustomTiles; c++) {
            ContactUtils.Contact contact = customValues.get(c);
            bindTile(placeholders.get(slot++), defaultLayoutId, customType, null, contact, config, listener);
        }

        // append values
        for(int i = 0; i < appendTypes.size(); i++) {
            bindTile(placeholders.get(slot++), defaultLayoutId, appendTypes.get(i), appendValues.get(i),
                    null, config, listener);
        }

        // clear unused tiles.
        for(int i = slot; i < numUiSlots; i++) {

            // empty and hide.
            FrameLayout tile = placeholders.get(i);
            // Removing the views makes a later bind inflate again rather than reuse a stale tile.
            tile.removeAllViews();
            tile.setVisibility(View.GONE);
        }

        // adapt the tile grid to the tiles being filled.
        if(placeholderView instanceof FixedRatioLayoutWithSquares) {
            FixedRatioLayoutWithSquares layout = (FixedRatioLayoutWithSquares)placeholderView;

            int numCols = layout.getBaseWidth();
            // Ceiling division. For 7 filled slots and 3 columns this gives (7 + 2) / 3 = 3 rows,
            // so a partial last row still counts.
            int numRows = (slot + numCols - 1) / numCols;
            layout.setBaseHeight(numRows);
        }
    }

    /**
     * Creates intent for the tile.
     */
    public Intent createIntent(Context context) {

        Intent intent = null;

        // An activity class takes precedence over a path; with neither set the result is null and
        // nothing is prepared.
        if(type.activityClass != null) {
            intent = new Intent(context, type.activityClass);
        } else if(type.path != null) {
            intent = AppUtils.intentForPath(context, type.path);
        }

        if(intent != null) {
            AppUtils.prepareIntent(intent, true, context, null, null);
        }

        return intent;
    }

    /**
     * Sends appropriate tracker event.
     */
    public void trackEvent(Tracker tracker) {
        tracker.track(this.type.trackerEventRes);
    }


    /**
     * Listens for user interaction with the view.
     */
    public interface TileListener {

        /**
         * Called when user clicks the view, passing contact associated with the tile (if any).
         *
         * @param type    Type of the tile.
         * @param tile    Clicked tile.
         * @param contact Contact associated with the tile.
         */
        void onTileClick(TileType type, CallerTile tile, ContactUtils.Contact contact);

        /**
         * Called when the tiles were bound again.
         */
        default void onTilesRefreshed() {
        }
    }


    /**
     * Basic actions for tiles.
     */
    public enum TileType {
        RECENT_CALLER(R.string.tracker_common_caller_event),
        PROMOTION(R.string.tracker_common_promotion_event),
        PROMOTION2(R.string.tracker_common_promotion_event),
        DEFAULT_SETTINGS(R.string.tracker_common_all_caller_event, R.string.caller_tiles_all_callers_overlay,
                R.drawable.ic_all_callers_bg, DefaultSettingsActivity.class),
        SHOUT_OUT(R.string.tracker_common_shout_out_event, R.string.caller_tiles_shout_out_tile_overlay,
                R.drawable.ic_shout_out_bg),
        INVITE(R.string.tracker_common_invite_event, R.string.caller_tiles_invite_tile_overlay,
                R.drawable.ic_invite_bg),
        CONTACT_PICKER(R.string.tracker_common_address_book_event, R.string.caller_tiles_contact_picker_overlay,
                R.drawable.ic_contact_picker, null, "/settings/addressBookPick"),
        KARAOKE(R.string.tracker_common_karaoke_event, R.string.caller_tiles_karaoke_overlay,
                R.drawable.ic_karaoke),
        CALLER_LIST(R.string.tracker_common_caller_list_event, R.string.caller_tiles_caller_list,
                R.drawable.ic_individual_callers_bg, CallerListActivity.class),
        GROUP_LIST(R.string.tracker_common_group_list_event, R.string.caller_tiles_group_list,
                R.drawable.ic_groups_bg, GroupListActivity.class),
        RBT_LIBRARY(R.string.tracker_common_rbt_library_event, R.string.caller_tiles_rbt_library,
                R.drawable.ic_my_rbts_bg, UserLibraryActivity.class),
        RECORD_UGC_AND_ASSIGN(R.string.tracker_common_record_event, R.string.caller_tiles_record_ugc,
                R.drawable.ic_record_new_ugc_bg),
        RECORD_UGC(R.string.tracker_common_record_event, R.string.caller_tiles_record_ugc,
                R.drawable.ic_record_new_ugc_bg),
        CRASH(R.string.debug_tracker_common_crash_event, R.string.debug_caller_tiles_crash_overlay,
                R.drawable.ic_invite_bg),
        CAPA(R.string.tracker_capa_tile_event, R.string.capa_tile, R.drawable.ic_capa_tile_bg);

        public final int trackerEventRes;
        public final int titleRes;
        public final int iconRes;
        public final Class<? extends Activity> activityClass;
        public final String path;

        TileType(int trackerEventRes) {
            this(trackerEventRes, 0, 0, null, null);
        }

        TileType(int trackerEventRes, int titleRes, int iconRes) {
            this(trackerEventRes, titleRes, iconRes, null, null);
        }

        TileType(int trackerEventRes, int titleRes, int iconRes, Class<? extends Activity> activityClass) {
            this(trackerEventRes, titleRes, iconRes, activityClass, null);
        }

        TileType(int trackerEventRes, int titleRes, int iconRes, Class<? extends Activity> activityClass,
                 String path) {

            this.trackerEventRes = trackerEventRes;
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.activityClass = activityClass;
            this.path = path;
        }
    }
}
