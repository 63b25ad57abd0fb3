/*
 * Wraps a BasePendingResult so that, when the garbage collector finalizes this wrapper, the
 * result's h field is passed to BasePendingResult.l before normal finalization runs.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultReleaser {
    public final BasePendingResult result;
    
    public PendingResultReleaser(BasePendingResult result) {
        this.result = result;
    }
    
    @Override
    public void finalize() throws Throwable {
        BasePendingResult.l(result.h);
        super.finalize();
    }
}
