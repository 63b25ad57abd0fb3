package com.altarel.mobile.android.rbtplus.ui;

import android.util.Log;

import java.util.Objects;

import unnamed.SettingsProto;
import unnamed.ShopProto;

/**
 * Merges one caller, group or default change into the cached profile locally. Returns null when
 * the change cannot be applied, and the cache is then dropped.
 */
public final class ProfileUpdater implements SettingsCache.ProfileMerger
{
    public final boolean createIfMissing;
    public final String callerNumber;
    public final String settingName;

    public final ShopProto.Product defaultSetting;

    public ProfileUpdater(String settingName, String callerNumber, boolean createIfMissing, ShopProto.Product defaultSetting)
    {
        // Without a number there is nothing to look up, so creating must be allowed.
        if ((callerNumber == null) && !createIfMissing)
        {
            throw new IllegalArgumentException((String) null);
        }

        this.settingName = settingName;
        this.callerNumber = callerNumber;
        this.createIfMissing = createIfMissing;
        // A deleted default tone is treated as absent.
        this.defaultSetting = (defaultSetting != null && !defaultSetting.deleted) ? defaultSetting : null;
    }

    @Override
    public final SettingsProto.ServiceConfig merge(SettingsProto.ServiceConfig currentProfile, SettingsProto.ServiceConfig update)
    {
        if ((update == null) && this.createIfMissing)
        {
            return null;
        }

        final SettingsProto.ServiceConfig.Builder builder = SettingsProto.ServiceConfig.newBuilder(currentProfile);
        // With no number to replace, nothing has to be found.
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
                    for (int i = 0; i < (builder.groupBuilder == null ? builder.groupList.size() : builder.groupBuilder.getCount()); ++i)
                    {
                        final SettingsProto.GroupSettings caller = builder.groupBuilder == null
                                                                  ? builder.groupList.get(i)
                                                                  : (SettingsProto.GroupSettings) builder.groupBuilder.messages.get(i);

                        if (this.callerNumber.equals(caller.info.getName()))
                        {
                            if (builder.groupBuilder == null)
                            {
                                builder.ensureGroupListIsMutable();
                                builder.groupList.remove(i);
                                builder.onChanged();
                            }
                            else
                            {
                                builder.groupBuilder.ensureMutableMessageList();
                                builder.groupBuilder.messages.remove(i);
                                builder.groupBuilder.onChanged();
                            }

                            // The replacement goes back at the removed entry's position, so order
                            // is kept; with nothing removed it goes to the front.
                            index = i;
                            found = true;
                            break;
                        }
                    }
                }

                if (this.createIfMissing)
                {
                    // The update must carry exactly one entry; otherwise the merge is not applied.
                    if (update.getRuleCount() != 1)
                    {
                        return null;
                    }

                    final SettingsProto.GroupSettings caller = update.groupList.get(0);
                    Objects.requireNonNull(caller);

                    if (builder.groupBuilder == null)
                    {
                        builder.ensureGroupListIsMutable();
                        builder.groupList.add(index, caller);
                        builder.onChanged();
                    }
                    else
                    {
                        builder.groupBuilder.ensureMutableMessageList();
                        builder.groupBuilder.messages.add(index, caller);
                        builder.groupBuilder.onChanged();
                    }

                    selection = caller.info;
                }
                break;
            }
            case "caller":
            {
                // position of the removed entry, the replacement is inserted there
                int index = 0;

                if (this.callerNumber != null)
                {
                    for (int i = 0; i < (builder.infoBuilder == null ? builder.infoList.size() : builder.infoBuilder.getCount()); ++i)
                    {
                        final SettingsProto.InfoSetting caller = builder.infoBuilder == null
                                                                ? builder.infoList.get(i)
                                                                : (SettingsProto.InfoSetting) builder.infoBuilder.messages.get(i);

                        if (this.callerNumber.equals(caller.repeatSetting.getName()))
                        {
                            if (builder.infoBuilder == null)
                            {
                                builder.ensureInfoListIsMutable();
                                builder.infoList.remove(i);
                                builder.onChanged();
                            }
                            else
                            {
                                builder.infoBuilder.ensureMutableMessageList();
                                builder.infoBuilder.messages.remove(i);
                                builder.infoBuilder.onChanged();
                            }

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

                    if (builder.infoBuilder == null)
                    {
                        builder.ensureInfoListIsMutable();
                        builder.infoList.add(index, caller);
                        builder.onChanged();
                    }
                    else
                    {
                        builder.infoBuilder.ensureMutableMessageList();
                        builder.infoBuilder.messages.add(index, caller);
                        builder.infoBuilder.onChanged();
                    }

                    selection = caller.repeatSetting;
                }
                break;
            }
            case "default":
            {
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

        if (!found)
        {
            return null;
        }

        // An enabled selection must reference a known tone. The default tone is added to the shop
        // tones when it matches the alias; any other unknown alias aborts the merge.
        if ((selection != null) && selection.getEnabled() && (CallerUtils.findSettingForHeader(currentProfile, selection) == null))
        {
            if (this.defaultSetting != null && this.defaultSetting.getName().equals(selection.getAlias()))
            {
                // Marks the shop tones field as set before its builder is changed.
                builder.bitField0 |= 0x800;
                builder.onChanged();

                final ShopProto.ProductList.Builder shopTones = (ShopProto.ProductList.Builder) builder.getShopTonesFieldBuilder().getBuilder();
                shopTones.addProducts(defaultSetting);
                // The total count is kept equal to the product count after the add.
                shopTones.setTotalCount(shopTones.productsBuilder == null
                                        ? shopTones.products.size()
                                        : shopTones.productsBuilder.getCount());
            }
            else
            {
                Log.w("RbtPlus", "updateProfile: add setting has IGT ID " + selection.getAlias()
                                 + ", but this IGT is not available");
                return null;
            }
        }

        return builder.build();
    }
}
