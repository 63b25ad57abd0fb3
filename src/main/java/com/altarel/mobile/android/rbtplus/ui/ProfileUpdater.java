/*
 * Applies the result of one settings change to the cached profile so the cache can be kept without
 * a refetch. The constructor fixes the section ("group", "caller" or "default") and the entry to
 * change. merge copies the current profile and removes the entry keyed by callerNumber. It then
 * inserts the entry from the server update at the same position and checks that any tone the new
 * selection names is known. A null result means the change could not be merged, and SettingsCache
 * then clears its cached profile.
 */
package com.altarel.mobile.android.rbtplus.ui;

import android.util.Log;

import java.util.Objects;

import unnamed.SettingsProto;
import unnamed.ShopProto;

public final class ProfileUpdater implements SettingsCache.ProfileMerger
{
    /**
     * When true, the update must carry a replacement entry; when false, merge only removes the
     * entry, and the "default" section cannot be merged at all.
     */
    public final boolean createIfMissing;
    public final String callerNumber;
    public final String settingName;

    public final ShopProto.Product defaultSetting;

    /**
     * A null callerNumber is accepted only when an entry is created, since there is then nothing
     * to remove; any other combination throws.
     */
    public ProfileUpdater(String settingName, String callerNumber, boolean createIfMissing, ShopProto.Product defaultSetting)
    {
        if ((callerNumber == null) && !createIfMissing)
        {
            throw new IllegalArgumentException((String) null);
        }

        this.settingName = settingName;
        this.callerNumber = callerNumber;
        this.createIfMissing = createIfMissing;
        // A UGC default tone is treated as absent: only a shop tone is added to the shop tones below.
        this.defaultSetting = (defaultSetting != null && !defaultSetting.enabled_) ? defaultSetting : null;
    }

    @Override
    public final SettingsProto.ServiceConfig merge(SettingsProto.ServiceConfig currentProfile, SettingsProto.ServiceConfig update)
    {
        // A create request without a server update has nothing to insert, so merging is refused.
        if ((update == null) && this.createIfMissing)
        {
            return null;
        }

        final SettingsProto.ServiceConfig.Builder builder = SettingsProto.ServiceConfig.newBuilder(currentProfile);
        // With no number to remove, nothing has to be found, so found starts true.
        boolean found = (this.callerNumber == null);
        SettingsProto.DeviceStatus selection = null;

        switch (this.settingName)
        {
            case "group":
            {
                // position of the removed entry, the replacement is inserted there
                int index = 0;

                if (this.callerNumber != null)
                {
                    // Each repeated field is held either as a plain list or, once field builders
                    // exist, in rulesBuilder_; every read and write checks which one is live.
                    for (int i = 0; i < (builder.rulesBuilder_ == null ? builder.rules_.size() : builder.rulesBuilder_.getCount()); ++i)
                    {
                        final SettingsProto.GroupSettings caller = builder.rulesBuilder_ == null
                                                                  ? builder.rules_.get(i)
                                                                  : builder.rulesBuilder_.getMessage(i);

                        if (this.callerNumber.equals(caller.getName()))
                        {
                            if (builder.rulesBuilder_ == null)
                            {
                                builder.ensureRulesIsMutable();
                                builder.rules_.remove(i);
                            }
                            else
                            {
                                builder.rulesBuilder_.remove(i);
                            }

                            // Reinserting at i keeps the replaced group in place; for example,
                            // replacing entry 2 of 5 puts the new group back at 2. If nothing
                            // matched, index stays 0 and a new group goes to the front.
                            index = i;
                            found = true;
                            break;
                        }
                    }
                }

                if (this.createIfMissing)
                {
                    // Exactly one group must come back to take the single replaced entry's place;
                    // zero or several fail the merge.
                    if (update.getRuleCount() != 1)
                    {
                        return null;
                    }

                    final SettingsProto.GroupSettings caller = update.rules_.get(0);
                    Objects.requireNonNull(caller);

                    if (builder.rulesBuilder_ == null)
                    {
                        builder.ensureRulesIsMutable();
                        builder.rules_.add(index, caller);
                    }
                    else
                    {
                        builder.rulesBuilder_.addMessage(index, caller);
                    }

                    // The new entry's tone selection is checked below against the tones the
                    // profile knows.
                    selection = caller.setting_;
                }
                break;
            }
            case "caller":
            {
                // position of the removed entry, the replacement is inserted there
                int index = 0;

                if (this.callerNumber != null)
                {
                    for (int i = 0; i < (builder.groupsBuilder_ == null ? builder.groups_.size() : builder.groupsBuilder_.getCount()); ++i)
                    {
                        final SettingsProto.InfoSetting caller = builder.groupsBuilder_ == null
                                                                ? builder.groups_.get(i)
                                                                : builder.groupsBuilder_.getMessage(i);

                        // Callers are matched by the name inside their info sub-message, not by a
                        // top-level name as groups are.
                        if (this.callerNumber.equals(caller.info_.getName()))
                        {
                            if (builder.groupsBuilder_ == null)
                            {
                                builder.ensureGroupsIsMutable();
                                builder.groups_.remove(i);
                            }
                            else
                            {
                                builder.groupsBuilder_.remove(i);
                            }

                            // As with groups, the replacement goes back to position i, or to the
                            // front when nothing matched.
                            index = i;
                            found = true;
                            break;
                        }
                    }
                }

                if (this.createIfMissing)
                {
                    if (update.getGroupCount() != 1)
                    {
                        return null;
                    }

                    final SettingsProto.InfoSetting caller = update.getGroup(0);
                    Objects.requireNonNull(caller);

                    if (builder.groupsBuilder_ == null)
                    {
                        builder.ensureGroupsIsMutable();
                        builder.groups_.add(index, caller);
                    }
                    else
                    {
                        builder.groupsBuilder_.addMessage(index, caller);
                    }

                    selection = caller.setting_;
                }
                break;
            }
            case "default":
            {
                // The default entry can only be replaced, never removed, so a removal-only updater
                // fails here.
                if (!this.createIfMissing)
                {
                    return null;
                }

                if (!update.hasDefaultMode())
                {
                    return null;
                }

                selection = update.defaultMode_;
                builder.setDefaultMode(selection);
                // the default setting is always present
                found = true;
                break;
            }
            default:
            {
                return null;
            }
        }

        // A callerNumber that matched no entry fails the whole merge.
        if (!found)
        {
            return null;
        }

        // An enabled selection that names a tone findSettingForHeader cannot find in the current
        // profile must have that tone added. Only the constructor's defaultSetting can supply it,
        // and only when its id equals the selection's label.
        if ((selection != null) && selection.hasEnabled() && (CallerUtils.findSettingForHeader(currentProfile, selection) == null))
        {
            if (this.defaultSetting != null && this.defaultSetting.getId().equals(selection.getLabel()))
            {
                builder.bitField0_ |= 0x800;

                // The tone is appended to fallbackSchedule, the first list findSettingForHeader
                // searches, and totalCount is set to the new product count.
                final ShopProto.ProductList.Builder shopTones = (ShopProto.ProductList.Builder) builder.getFallbackScheduleFieldBuilder().getBuilder();
                shopTones.addProducts(defaultSetting);
                shopTones.setTotalCount(shopTones.productsBuilder_ == null
                                        ? shopTones.products_.size()
                                        : shopTones.productsBuilder_.getCount());
            }
            else
            {
                // No other tone can be supplied locally, so the merge fails.
                Log.w("RbtPlus", "updateProfile: add setting has IGT ID " + selection.getLabel()
                                 + ", but this IGT is not available");
                return null;
            }
        }

        return builder.build();
    }
}
