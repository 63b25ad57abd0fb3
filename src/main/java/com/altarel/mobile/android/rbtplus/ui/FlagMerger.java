/*
 * Builds a copy of a ServiceConfig whose flag field is forced to the value fixed at construction;
 * SET_TRUE and SET_FALSE are shared instances for the two values.
 */
package com.altarel.mobile.android.rbtplus.ui;

import unnamed.SettingsProto;

public final class FlagMerger implements SettingsCache.ProfileMerger {

    public static final FlagMerger SET_TRUE = new FlagMerger(true);

    public static final FlagMerger SET_FALSE = new FlagMerger(false);

    public final boolean enabled;

    public FlagMerger(final boolean e) {
        enabled = e;
    }

    @Override
    public final SettingsProto.ServiceConfig merge(final SettingsProto.ServiceConfig rhs,
                                                   final SettingsProto.ServiceConfig ugcTones) {
        final SettingsProto.ServiceConfig.Builder b = SettingsProto.ServiceConfig.newBuilder(rhs);
        // Presence bit 2 goes with flag_, as each field here is paired with its own bit.
        b.bitField0_ |= 2;
        b.flag_ = enabled;

        return b.build();
    }

}
