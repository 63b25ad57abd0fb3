/*
 * Mutable snapshot of sync flags, a Requirement, an item collection and start and end times, where
 * -1 marks an unset time. It can be built with defaults, copied from another state or seeded from
 * a Builder that supplies the requirement and the items. equals and hashCode cover every field, so
 * two states match only when all flags, both times, the requirement and equal item collections
 * agree.
 */
package unnamed;

import java.util.HashSet;

public final class SyncState {
    /**
     * Shared default built from a fresh Builder, so it starts with NOT_REQUIRED, an empty new
     * ItemCollection, all flags false and both times at -1.
     */
    public static final SyncState INSTANCE = new SyncState(new Builder());
    public Requirement requirement = Requirement.NOT_REQUIRED; // initial value should be NOT_REQUIRED
    
    public boolean enabled;
    public boolean active;
    public boolean paused;
    public boolean visible;
    public ItemCollection items;
    public long startMillis = -1;
    public long endMillis = -1;
    
    public SyncState() {
        enabled = false;
        active = false;
        requirement = Requirement.NOT_REQUIRED;
        paused = false;
        visible = false;
        items = new ItemCollection();
        startMillis = -1;
        endMillis = -1;
    }
    
    /**
     * Copies the four flags and the requirement, but assigns the source's items reference, so both
     * states share one ItemCollection and changes to it show in both; startMillis and endMillis
     * keep their field initializer value of -1.
     */
    public SyncState(SyncState that) {
        items = new ItemCollection();
        enabled = that.enabled;
        active = that.active;
        requirement = that.requirement;
        paused = that.paused;
        visible = that.visible;
        items = that.items;
    }
    
    /**
     * Only the requirement and the items come from the builder; every flag resets to false and
     * both times to -1.
     */
    public SyncState(Builder builder) {
        new HashSet<>();
        enabled = false;
        active = false;
        requirement = builder.status;
        paused = false;
        visible = false;
        items = builder.items;
        startMillis = -1;
        endMillis = -1;
    }
    
    /**
     * Relies on ItemCollection.count, so an empty collection gives false.
     */
    public boolean hasItems() {
        return items.count() > 0;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        
        SyncState that = (SyncState) o;
        
        if (enabled != that.enabled) {
            return false;
        }
        if (active != that.active) {
            return false;
        }
        if (paused != that.paused) {
            return false;
        }
        if (visible != that.visible) {
            return false;
        }
        if (startMillis != that.startMillis) {
            return false;
        }
        if (endMillis != that.endMillis) {
            return false;
        }
        if (requirement != that.requirement) {
            return false;
        }
        // Items are compared last through ItemCollection.equals, after the cheaper field checks.
        return items.equals(that.items);
    }
    
    @Override
    public int hashCode() {
        int result = requirement.hashCode();
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (active ? 1 : 0);
        result = 31 * result + (paused ? 1 : 0);
        result = 31 * result + (visible ? 1 : 0);
        // Folds the 64-bit time into an int by XORing its halves; for the unset value -1 both
        // halves are all ones, so the term is 0.
        result = 31 * result + (int) (startMillis ^ (startMillis >>> 32));
        result = 31 * result + (int) (endMillis ^ (endMillis >>> 32));
        result = 31 * result + items.hashCode();
        return result;
    }
    
    /**
     * Supplies NOT_REQUIRED and an empty ItemCollection unless a caller sets status or items
     * before passing it to the constructor.
     */
    public static final class Builder {
        public Requirement status = Requirement.NOT_REQUIRED;
        public ItemCollection items = new ItemCollection();
    }
    
}
