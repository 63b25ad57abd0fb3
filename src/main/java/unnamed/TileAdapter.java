/*
 * Keeps a row of FlipItem tiles in step with a list of items, reusing tiles by position. setItems
 * binds each item to the tile at its index and inflates and adds new tiles when the list grows.
 * When the list shrinks, surplus tiles are hidden with GONE rather than removed. As the tiles'
 * animation delegate, the adapter flips a waiting tile to its front once the front image has
 * loaded. release detaches the delegates and forgets the tiles and the provider.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altarel.mobile.android.rbtplus.ui.widget.FlipItem;

import de.tmobile.android.app.rbt.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows items as flip tiles in a container: the front shows the item's image, the back the
 * delegate's view. With flipAfterLoad the tiles first show their back and flip to the front once
 * the image has loaded.
 */
public final class TileAdapter<T> implements FlipItem.AnimationDelegate {

    public final ViewGroup container;
    public final boolean flipAfterLoad;
    public final boolean flippingEnabled;
    public final FlipItem.FlipItemViewDelegate<T> viewDelegate;
    /**
     * This field is not final because release sets it to null.
     */
    public ListAdapterProvider<T> provider;
    public final List<FlipItem<T>> flipItems = new ArrayList<>();
    public List<T> items = Collections.emptyList();

    public TileAdapter(ViewGroup container, boolean flipAfterLoad, boolean flippingEnabled,
            FlipItem.FlipItemViewDelegate<T> viewDelegate, ListAdapterProvider<T> provider) {
        this.container = container;
        this.flipAfterLoad = flipAfterLoad;
        this.flippingEnabled = flippingEnabled;
        this.viewDelegate = viewDelegate;
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    public final void setItems(List<T> items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            FlipItem<T> tile;
            // For a reused tile, only one hidden by an earlier, shorter list is shown again, and
            // one still waiting for its cascade stays INVISIBLE until it flips.
            if (i < flipItems.size()) {
                tile = flipItems.get(i);
                if (tile.getVisibility() == View.GONE) {
                    tile.setVisibility(tile.waitingForInitialCascadeAnimation
                            ? View.INVISIBLE : View.VISIBLE);
                }
            } else {
                tile = (FlipItem<T>) LayoutInflater.from(container.getContext())
                        .inflate(R.layout.tile_flip_item, container, false);
                tile.setViewDelegate(viewDelegate);
                tile.setButtonClickedDelegate(provider);
                tile.setAnimationDelegate(this);
                tile.setFlipTileAnimation(flippingEnabled);
                // New tiles start invisible and waiting, so onFlipItemLoadStateChanged later flips
                // them in.
                if (flipAfterLoad) {
                    tile.setWaitingForInitialCascadeAnimation(true);
                    tile.setVisibility(View.INVISIBLE);
                }
                flipItems.add(tile);
                // A grid of placeholder cells takes each tile into its own cell.
                View cell = container.getChildAt(i);
                // A placeholder is used only when the child at the same index is a tagged
                // ViewGroup; any other child, or none past the end, falls back to appending the
                // tile to the container.
                if (cell instanceof ViewGroup && "tilePlaceholder".equals(cell.getTag())) {
                    ((ViewGroup) cell).addView(tile);
                    cell.setVisibility(View.VISIBLE);
                } else {
                    container.addView(tile);
                }
            }
            // Binding runs for reused and new tiles alike, so every visible tile shows the current
            // item at its position.
            tile.setItem(items.get(i));
        }
        // For example, going from 5 items to 3 leaves tiles 3 and 4 in place but GONE, and a later
        // list of 4 shows tile 3 again.
        for (int i = items.size(); i < flipItems.size(); i++) {
            flipItems.get(i).setVisibility(View.GONE);
        }
    }

    /** A tile waiting for the first cascade flips to its front once its image is there. */
    public final void onFlipItemLoadStateChanged(FlipItem<?> tile) {
        // Tiles that are not waiting ignore load changes, and a waiting tile whose image is not
        // loaded yet keeps waiting for a later call.
        if (tile.waitingForInitialCascadeAnimation && tile.frontImage.isLoaded()) {
            // The flag is cleared before the flip, so a repeated load notification does not flip
            // the tile a second time.
            tile.setWaitingForInitialCascadeAnimation(false);
            tile.flipBack(500);
        }
    }

    public final void onFlipAnimationEnd() {
        // Nothing waits for the end of a flip.
    }

    public final void release() {
        for (FlipItem<T> tile : flipItems) {
            tile.setAnimationDelegate(null);
            tile.setButtonClickedDelegate(null);
        }
        // The tiles stay in the container and only this adapter's references are dropped, so
        // setItems after release inflates fresh tiles, and those tiles get a null click delegate.
        flipItems.clear();
        provider = null;
    }
}
