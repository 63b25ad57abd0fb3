/*
 * Profile merger that returns a copy of the left config with its hidden_ field set to this
 * instance's fixed flag. ENABLED and DISABLED are shared instances for the two values.
 */
package com.altarel.mobile.android.rbtplus.ui;

import unnamed.SettingsProto;

public final class FlagTransformer implements SettingsCache.ProfileMerger {

    public static final FlagTransformer ENABLED = new FlagTransformer(true);
    public static final FlagTransformer DISABLED = new FlagTransformer(false);

    public final boolean enabled;

    public FlagTransformer(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final SettingsProto.ServiceConfig merge(SettingsProto.ServiceConfig left, SettingsProto.ServiceConfig right) {
        final boolean value = this.enabled;
        final SettingsProto.ServiceConfig.Builder l = SettingsProto.ServiceConfig.newBuilder(left);
        // Bit 0x20000 of bitField0_ is set together with hidden_. The built config then carries
        // the assigned value, whatever left held before.
        l.bitField0_ |= 0x20000;
        l.hidden_ = value;
        return l.build();
    }
}
