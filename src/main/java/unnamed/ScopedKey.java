/*
 * Map key combining an Api, its options and a tag, with value equality over all three.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class ScopedKey<O extends Api.ApiOptions> {
    public final Api<O> backend;
    public final int hashValue;
    public final O option;
    public final String tag;

    public ScopedKey(Api<O> api, O option, String tag) {
        this.backend = api;
        this.option = option;
        this.tag = tag;
        // The hash is computed once from the three values. equals compares the same three with the
        // null-safe Objects.equal, so equal keys hash alike as long as the components' own equals
        // and hashCode agree.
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
        object = (ScopedKey)object;
        return Objects.equal(this.backend, ((ScopedKey)object).backend) && Objects.equal(this.option, ((ScopedKey)object).option) && Objects.equal(this.tag, ((ScopedKey)object).tag);
    }

    @Override
    public final int hashCode() {
        return this.hashValue;
    }
}
