package unnamed;

import java.util.Arrays;

public final class ScopedKey<O extends ServiceApi.Options> {
    public final ServiceApi<O> backend;
    public final int hashValue;
    public final O option;
    public final String tag;

    public ScopedKey(ServiceApi<O> api, O option, String tag) {
        this.backend = api;
        this.option = option;
        this.tag = tag;
        // The hash is computed once at construction, so backend, option and tag must not change
        // while the key is in a hashed collection.
        this.hashValue = Arrays.hashCode(new Object[]{api, option, tag});
    }

    @Override
    public final boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object == this) {
            return true;
        }
        if (!(object instanceof ScopedKey)) {
            return false;
        }
        // Equal only when backend, option and tag all match, consistent with the cached hash.
        object = (ScopedKey)object;
        return ObjectUtils.equal(this.backend, ((ScopedKey)object).backend) && ObjectUtils.equal(this.option, ((ScopedKey)object).option) && ObjectUtils.equal(this.tag, ((ScopedKey)object).tag);
    }

    @Override
    public final int hashCode() {
        return this.hashValue;
    }
}
