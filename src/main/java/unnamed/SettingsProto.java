package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import unnamed.ProductProto.ProductList;

public final class SettingsProto {
  public static ff.g descriptor;
  public static final ff.a statusDescriptor;
  public static rl.e statusAccessorTable;
  public static final ff.a rbtSettingDescriptor;
  public static rl.e rbtSettingAccessorTable;
  public static final ff.a typeDescriptor;
  public static rl.e typeAccessorTable;
  public static final ff.a infoDescriptor;
  public static rl.e infoAccessorTable;
  public static final ff.a memberDescriptor;
  public static rl.e memberAccessorTable;
  public static final ff.a nameDescriptor;
  public static rl.e nameAccessorTable;
  public static final ff.a settingDescriptor;
  public static rl.e settingAccessorTable;
  public static final ff.a timeRangeDescriptor;
  public static rl.e timeRangeAccessorTable;
  public static final ff.a timeRangeSettingDescriptor;
  public static rl.e timeRangeSettingAccessorTable;
  public static final ff.a monthDayDescriptor;
  public static rl.e monthDayAccessorTable;

  static {
    String[] descriptorData = {"",
        "",
        "",
        "",
        ""};
    ff.g.a assigner = new ff.g.a() {
      @Override
      public final void a(ff.g root) {
        SettingsProto.descriptor = root;
      }
    };
    ff.g.n(descriptorData, new ff.g[]{ProductProto.descriptor}, assigner);
    statusDescriptor = (ff.a) descriptor.l().get(0);
    String[] statusFields = {"Status", "Hibernate", "Library", "", "Default", "Caller", "Group", "TimeOfDay", "",
        "TimeAndDayOfWeek", "DayOfYear", "OtherIgt", "RemainingCredits", "Corporate", "PartnerId", "",
        "IsDummy", "Capa"};
    statusAccessorTable = new rl.e(statusDescriptor, statusFields);
    rbtSettingDescriptor = (ff.a) descriptor.l().get(1);
    String[] rbtSettingFields = {"", "RbtSetting", "Type", "", "AlternativeAudioPreferred"};
    rbtSettingAccessorTable = new rl.e(rbtSettingDescriptor, rbtSettingFields);
    typeDescriptor = (ff.a) descriptor.l().get(2);
    String[] typeFields = {"Type", ""};
    typeAccessorTable = new rl.e(typeDescriptor, typeFields);
    infoDescriptor = (ff.a) descriptor.l().get(3);
    String[] infoFields = {"Info", "Setting"};
    infoAccessorTable = new rl.e(infoDescriptor, infoFields);
    memberDescriptor = (ff.a) descriptor.l().get(4);
    String[] memberFields = {"Name", "Member", "Setting"};
    memberAccessorTable = new rl.e(memberDescriptor, memberFields);
    nameDescriptor = (ff.a) descriptor.l().get(5);
    String[] nameFields = {"Name", ""};
    nameAccessorTable = new rl.e(nameDescriptor, nameFields);
    settingDescriptor = (ff.a) descriptor.l().get(6);
    String[] settingFields = {"", "Setting"};
    settingAccessorTable = new rl.e(settingDescriptor, settingFields);
    timeRangeDescriptor = (ff.a) descriptor.l().get(7);
    String[] timeRangeFields = {"StartTime", "EndTime", "Setting"};
    timeRangeAccessorTable = new rl.e(timeRangeDescriptor, timeRangeFields);
    timeRangeSettingDescriptor = (ff.a) descriptor.l().get(8);
    String[] timeRangeSettingFields = {"StartTime", "EndTime", "", "Setting"};
    timeRangeSettingAccessorTable = new rl.e(timeRangeSettingDescriptor, timeRangeSettingFields);
    monthDayDescriptor = (ff.a) descriptor.l().get(9);
    String[] monthDayFields = {"Month", "Day", "Setting"};
    monthDayAccessorTable = new rl.e(monthDayDescriptor, monthDayFields);
    ff.a dependencyDescriptor = ProductProto.mainDescriptor;
  }

  public static final class ServiceConfig extends rl implements as {
    public static hw<ServiceConfig> PARSER = new unnamed.l() {
      @Override
      public final Object a(t9 input, xh extensionRegistry) {
        return new ServiceConfig(input, extensionRegistry);
      }
    };
    public static final ServiceConfig DEFAULT_INSTANCE = new ServiceConfig();
    public byte memoizedIsInitialized = -1;
    public int memoizedSize = -1;
    public final t80 unknownFields;
    public int bitField0_;
    public boolean hidden_;
    public boolean active_;
    public Object title_;
    public List<DailyTimeRange> timeRanges_;
    public List<ContactInfo> contacts_;
    public List<MemberList> members_;
    public List<SettingValue> settings_;
    public Object comment_;
    public boolean enabled_;
    public int priority_;
    public ProductList fallbackSchedule_;
    public List<GroupSettings> rules_;
    public List<InfoSetting> groups_;
    public DeviceStatus defaultMode_;
    public ProductList schedule_;
    public ProductList weekdaySchedule_;
    public boolean flag_;
    public ServiceState state_;

    static {
      DEFAULT_INSTANCE.initFields();
    }

    public ServiceConfig(rl.a builder) {
      super(builder);
      unknownFields = builder.f_2;
    }

    public static Builder newBuilder(ServiceConfig prototype) {
      Builder builder = new Builder();
      builder.mergeFrom(prototype);
      return builder;
    }

    @Override
    public final rl.e C() {
      rl.e table = SettingsProto.statusAccessorTable;
      table.b(ServiceConfig.class, Builder.class);
      return table;
    }

    public final String getTitle() {
      Object ref = title_;
      if (ref instanceof String) {
        return (String) ref;
      }
      s7 bytes = (s7) ref;
      String s = bytes.n();
      if (bytes.j()) {
        title_ = s;
      }
      return s;
    }

    public final void initFields() {
      state_ = ServiceState.NEW;
      flag_ = false;
      ProductList defaultProductList = ProductList.DEFAULT_INSTANCE;
      weekdaySchedule_ = defaultProductList;
      schedule_ = defaultProductList;
      defaultMode_ = DeviceStatus.DEFAULT_INSTANCE;
      groups_ = Collections.emptyList();
      rules_ = Collections.emptyList();
      settings_ = Collections.emptyList();
      members_ = Collections.emptyList();
      contacts_ = Collections.emptyList();
      timeRanges_ = Collections.emptyList();
      fallbackSchedule_ = defaultProductList;
      priority_ = 0;
      enabled_ = false;
      comment_ = "";
      title_ = "";
      active_ = false;
      hidden_ = false;
    }

    @Override
    public final int f() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if ((bitField0_ & 1) == 1) {
        size += u9.e(1, state_.value);
      }
      if ((bitField0_ & 2) == 2) {
        size += u9.b(2);
      }
      if ((bitField0_ & 4) == 4) {
        size += u9.j(3, weekdaySchedule_);
      }
      if ((bitField0_ & 8) == 8) {
        size += u9.j(4, schedule_);
      }
      if ((bitField0_ & 0x10) == 16) {
        size += u9.j(5, defaultMode_);
      }
      for (int i = 0; i < groups_.size(); i++) {
        size += u9.j(6, groups_.get(i));
      }
      for (int i = 0; i < rules_.size(); i++) {
        size += u9.j(7, rules_.get(i));
      }
      if ((bitField0_ & 0x20) == 32) {
        size += u9.j(8, fallbackSchedule_);
      }
      if ((bitField0_ & 0x40) == 64) {
        size += u9.g(9, priority_);
      }
      if ((bitField0_ & 0x80) == 128) {
        size += u9.b(10);
      }
      if ((bitField0_ & 0x100) == 256) {
        Object ref = comment_;
        s7 bytes;
        if (ref instanceof String) {
          bytes = s7.g((String) ref);
          comment_ = bytes;
        } else {
          bytes = (s7) ref;
        }
        size += u9.c(11, bytes);
      }
      for (int i = 0; i < settings_.size(); i++) {
        size += u9.j(12, settings_.get(i));
      }
      for (int i = 0; i < members_.size(); i++) {
        size += u9.j(13, members_.get(i));
      }
      for (int i = 0; i < contacts_.size(); i++) {
        size += u9.j(14, contacts_.get(i));
      }
      for (int i = 0; i < timeRanges_.size(); i++) {
        size += u9.j(15, timeRanges_.get(i));
      }
      if ((bitField0_ & 0x200) == 512) {
        Object ref = title_;
        s7 bytes;
        if (ref instanceof String) {
          bytes = s7.g((String) ref);
          title_ = bytes;
        } else {
          bytes = (s7) ref;
        }
        size += u9.c(16, bytes);
      }
      if ((bitField0_ & 0x400) == 1024) {
        size += u9.b(17);
      }
      if ((bitField0_ & 0x800) == 2048) {
        size += u9.b(18);
      }
      memoizedSize = unknownFields.f() + size;
      return memoizedSize;
    }

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }
      int bits = bitField0_;
      if ((bits & 1) != 1) {
        memoizedIsInitialized = 0;
        return false;
      }
      if ((bits & 0x80) != 128) {
        memoizedIsInitialized = 0;
        return false;
      }
      if ((bits & 4) == 4 && !weekdaySchedule_.isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (hasSchedule() && !schedule_.isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (hasDefaultMode() && !defaultMode_.isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      for (int i = 0; i < getGroupCount(); i++) {
        if (!getGroup(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int i = 0; i < getRuleCount(); i++) {
        if (!rules_.get(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int i = 0; i < settings_.size(); i++) {
        if (!settings_.get(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int i = 0; i < members_.size(); i++) {
        if (!members_.get(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int i = 0; i < contacts_.size(); i++) {
        if (!contacts_.get(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int i = 0; i < timeRanges_.size(); i++) {
        if (!timeRanges_.get(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if ((bitField0_ & 0x20) == 32 && !fallbackSchedule_.isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final void v(u9 output) throws IOException {
      f();
      if ((bitField0_ & 1) == 1) {
        output.t(1, state_.value);
      }
      if ((bitField0_ & 2) == 2) {
        output.q(2, flag_);
      }
      if ((bitField0_ & 4) == 4) {
        output.x(3, weekdaySchedule_);
      }
      if ((bitField0_ & 8) == 8) {
        output.x(4, schedule_);
      }
      if ((bitField0_ & 0x10) == 16) {
        output.x(5, defaultMode_);
      }
      for (int i = 0; i < groups_.size(); i++) {
        output.x(6, groups_.get(i));
      }
      for (int i = 0; i < rules_.size(); i++) {
        output.x(7, rules_.get(i));
      }
      if ((bitField0_ & 0x20) == 32) {
        output.x(8, fallbackSchedule_);
      }
      if ((bitField0_ & 0x40) == 64) {
        output.v(9, priority_);
      }
      if ((bitField0_ & 0x80) == 128) {
        output.q(10, enabled_);
      }
      if ((bitField0_ & 0x100) == 256) {
        Object ref = comment_;
        s7 bytes;
        if (ref instanceof String) {
          bytes = s7.g((String) ref);
          comment_ = bytes;
        } else {
          bytes = (s7) ref;
        }
        output.r(11, bytes);
      }
      for (int i = 0; i < settings_.size(); i++) {
        output.x(12, settings_.get(i));
      }
      for (int i = 0; i < members_.size(); i++) {
        output.x(13, members_.get(i));
      }
      for (int i = 0; i < contacts_.size(); i++) {
        output.x(14, contacts_.get(i));
      }
      for (int i = 0; i < timeRanges_.size(); i++) {
        output.x(15, timeRanges_.get(i));
      }
      if ((bitField0_ & 0x200) == 512) {
        Object ref = title_;
        s7 bytes;
        if (ref instanceof String) {
          bytes = s7.g((String) ref);
          title_ = bytes;
        } else {
          bytes = (s7) ref;
        }
        output.r(16, bytes);
      }
      if ((bitField0_ & 0x400) == 1024) {
        output.q(17, active_);
      }
      if ((bitField0_ & 0x800) == 2048) {
        output.q(18, hidden_);
      }
      unknownFields.v(output);
    }

    public ServiceConfig() {
      unknownFields = t80.d;
    }

    public ServiceConfig(t9 input, xh extensionRegistry) {
      try {
        initFields();
        t80.b unknownFields = t80.x();
        int mutable_bitField0_ = 0;
        try {
          boolean done = false;
          while (!done) {
            // keeps the checked catch clauses below reachable
            if (false) {
              throw (yo) null;
            }
            int tag = input.s();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {
                int rawValue = input.p();
                ServiceState value = ServiceState.forNumber(rawValue);
                if (value == null) {
                  unknownFields.D(1, rawValue);
                } else {
                  bitField0_ |= 1;
                  state_ = value;
                }
                break;
              }
              case 16:
                bitField0_ |= 2;
                flag_ = input.f();
                break;
              case 26: {
                ProductList.Builder subBuilder = null;
                if ((bitField0_ & 4) == 4) {
                  subBuilder = ProductList.newBuilder(weekdaySchedule_);
                }
                weekdaySchedule_ = input.j(ProductList.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(weekdaySchedule_);
                  weekdaySchedule_ = subBuilder.r();
                }
                bitField0_ |= 4;
                break;
              }
              case 34: {
                ProductList.Builder subBuilder = null;
                if ((bitField0_ & 8) == 8) {
                  subBuilder = ProductList.newBuilder(schedule_);
                }
                schedule_ = input.j(ProductList.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(schedule_);
                  schedule_ = subBuilder.r();
                }
                bitField0_ |= 8;
                break;
              }
              case 42: {
                DeviceStatus.Builder subBuilder = null;
                if ((bitField0_ & 0x10) == 16) {
                  subBuilder = DeviceStatus.newBuilder(defaultMode_);
                }
                defaultMode_ = input.j(DeviceStatus.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(defaultMode_);
                  defaultMode_ = subBuilder.r();
                }
                bitField0_ |= 0x10;
                break;
              }
              case 50:
                if ((mutable_bitField0_ & 0x20) != 32) {
                  groups_ = new ArrayList<>();
                  mutable_bitField0_ |= 0x20;
                }
                groups_.add(input.j(InfoSetting.PARSER, extensionRegistry));
                break;
              case 58:
                if ((mutable_bitField0_ & 0x40) != 64) {
                  rules_ = new ArrayList<>();
                  mutable_bitField0_ |= 0x40;
                }
                rules_.add(input.j(GroupSettings.PARSER, extensionRegistry));
                break;
              case 66: {
                ProductList.Builder subBuilder = null;
                if ((bitField0_ & 0x20) == 32) {
                  subBuilder = ProductList.newBuilder(fallbackSchedule_);
                }
                fallbackSchedule_ = input.j(ProductList.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(fallbackSchedule_);
                  fallbackSchedule_ = subBuilder.r();
                }
                bitField0_ |= 0x20;
                break;
              }
              case 72:
                bitField0_ |= 0x40;
                priority_ = input.p();
                break;
              case 80:
                bitField0_ |= 0x80;
                enabled_ = input.f();
                break;
              case 90: {
                s7 bs = input.g();
                bitField0_ |= 0x100;
                comment_ = bs;
                break;
              }
              case 98:
                if ((mutable_bitField0_ & 0x80) != 128) {
                  settings_ = new ArrayList<>();
                  mutable_bitField0_ |= 0x80;
                }
                settings_.add(input.j(SettingValue.PARSER, extensionRegistry));
                break;
              case 106:
                if ((mutable_bitField0_ & 0x100) != 256) {
                  members_ = new ArrayList<>();
                  mutable_bitField0_ |= 0x100;
                }
                members_.add(input.j(MemberList.PARSER, extensionRegistry));
                break;
              case 114:
                if ((mutable_bitField0_ & 0x200) != 512) {
                  contacts_ = new ArrayList<>();
                  mutable_bitField0_ |= 0x200;
                }
                contacts_.add(input.j(ContactInfo.PARSER, extensionRegistry));
                break;
              case 122:
                if ((mutable_bitField0_ & 0x400) != 1024) {
                  timeRanges_ = new ArrayList<>();
                  mutable_bitField0_ |= 0x400;
                }
                timeRanges_.add(input.j(DailyTimeRange.PARSER, extensionRegistry));
                break;
              case 130: {
                s7 bs = input.g();
                bitField0_ |= 0x200;
                title_ = bs;
                break;
              }
              case 136:
                bitField0_ |= 0x400;
                active_ = input.f();
                break;
              case 144:
                bitField0_ |= 0x800;
                hidden_ = input.f();
                break;
              default:
                if (!unknownFields.A(tag, input)) {
                  done = true;
                }
                break;
            }
          }
        } catch (yo e) {
          e.c = this;
          throw e;
        } catch (IOException e) {
          yo exception = new yo(e.getMessage());
          exception.c = this;
          throw exception;
        } finally {
          if ((mutable_bitField0_ & 0x20) == 32) {
            groups_ = Collections.unmodifiableList(groups_);
          }
          if ((mutable_bitField0_ & 0x40) == 64) {
            rules_ = Collections.unmodifiableList(rules_);
          }
          if ((mutable_bitField0_ & 0x80) == 128) {
            settings_ = Collections.unmodifiableList(settings_);
          }
          if ((mutable_bitField0_ & 0x100) == 256) {
            members_ = Collections.unmodifiableList(members_);
          }
          if ((mutable_bitField0_ & 0x200) == 512) {
            contacts_ = Collections.unmodifiableList(contacts_);
          }
          if ((mutable_bitField0_ & 0x400) == 1024) {
            timeRanges_ = Collections.unmodifiableList(timeRanges_);
          }
          this.unknownFields = unknownFields.a();
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    @Override
    public final xr.a D(rl.b parent) {
      return new Builder(parent);
    }

    public final InfoSetting getGroup(int index) {
      return groups_.get(index);
    }

    public final int getGroupCount() {
      return groups_.size();
    }

    public final int getRuleCount() {
      return rules_.size();
    }

    public final boolean hasDefaultMode() {
      return (bitField0_ & 0x10) == 16;
    }

    public final boolean hasSchedule() {
      return (bitField0_ & 8) == 8;
    }

    @Override
    public final xr.a h() {
      return new Builder();
    }

    @Override
    public final xr j() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final yr.a k() {
      return newBuilder(this);
    }

    @Override
    public final t80 q() {
      return unknownFields;
    }

    @Override
    public final hw<ServiceConfig> s() {
      return PARSER;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    public static final class Builder extends rl.a implements as {
      public int priority_;
      public boolean enabled_;
      public boolean active_;
      public boolean hidden_;
      public int bitField0_;
      public boolean flag_;
      public cz<InfoSetting, InfoSetting.Builder, Object> groupsBuilder_;
      public cz<GroupSettings, GroupSettings.Builder, Object> rulesBuilder_;
      public cz<SettingValue, SettingValue.Builder, Object> settingsBuilder_;
      public cz<MemberList, MemberList.Builder, Object> membersBuilder_;
      public cz<ContactInfo, ContactInfo.Builder, Object> contactsBuilder_;
      public cz<DailyTimeRange, DailyTimeRange.Builder, Object> timeRangesBuilder_;
      public h30<ProductList, ProductList.Builder, Object> fallbackScheduleBuilder_;
      public ServiceState state_ = ServiceState.NEW;
      public ProductList weekdaySchedule_;
      public ProductList schedule_;
      public DeviceStatus defaultMode_;
      public List<InfoSetting> groups_;
      public List<GroupSettings> rules_;
      public List<SettingValue> settings_;
      public List<MemberList> members_;
      public List<ContactInfo> contacts_;
      public List<DailyTimeRange> timeRanges_;
      public ProductList fallbackSchedule_;
      public Object comment_;
      public Object title_;

      public Builder() {
        super(null);
        ProductList defaultProductList = ProductList.DEFAULT_INSTANCE;
        weekdaySchedule_ = defaultProductList;
        schedule_ = defaultProductList;
        defaultMode_ = DeviceStatus.DEFAULT_INSTANCE;
        groups_ = Collections.emptyList();
        rules_ = Collections.emptyList();
        settings_ = Collections.emptyList();
        members_ = Collections.emptyList();
        contacts_ = Collections.emptyList();
        timeRanges_ = Collections.emptyList();
        fallbackSchedule_ = defaultProductList;
        comment_ = "";
        title_ = "";
        ServiceConfig defaultInstance = ServiceConfig.DEFAULT_INSTANCE;
      }

      @Override
      public final rl.e I() {
        rl.e table = SettingsProto.statusAccessorTable;
        table.b(ServiceConfig.class, Builder.class);
        return table;
      }

      @Override
      public final ServiceConfig a() {
        ServiceConfig result = r();
        if (!result.isInitialized()) {
          throw unnamed.i.a.C(result);
        }
        return result;
      }

      @Override
      public final ServiceConfig r() {
        ServiceConfig result = new ServiceConfig(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1) {
          to_bitField0_ |= 1;
        }
        result.state_ = state_;
        if ((from_bitField0_ & 2) == 2) {
          to_bitField0_ |= 2;
        }
        result.flag_ = flag_;
        if ((from_bitField0_ & 4) == 4) {
          to_bitField0_ |= 4;
        }
        result.weekdaySchedule_ = weekdaySchedule_;
        if ((from_bitField0_ & 8) == 8) {
          to_bitField0_ |= 8;
        }
        result.schedule_ = schedule_;
        if ((from_bitField0_ & 0x10) == 16) {
          to_bitField0_ |= 0x10;
        }
        result.defaultMode_ = defaultMode_;
        if (groupsBuilder_ == null) {
          if ((from_bitField0_ & 0x20) == 32) {
            groups_ = Collections.unmodifiableList(groups_);
            bitField0_ &= ~0x20;
          }
          result.groups_ = groups_;
        } else {
          result.groups_ = groupsBuilder_.d();
        }
        if (rulesBuilder_ == null) {
          if ((bitField0_ & 0x40) == 64) {
            rules_ = Collections.unmodifiableList(rules_);
            bitField0_ &= ~0x40;
          }
          result.rules_ = rules_;
        } else {
          result.rules_ = rulesBuilder_.d();
        }
        if (settingsBuilder_ == null) {
          if ((bitField0_ & 0x80) == 128) {
            settings_ = Collections.unmodifiableList(settings_);
            bitField0_ &= ~0x80;
          }
          result.settings_ = settings_;
        } else {
          result.settings_ = settingsBuilder_.d();
        }
        if (membersBuilder_ == null) {
          if ((bitField0_ & 0x100) == 256) {
            members_ = Collections.unmodifiableList(members_);
            bitField0_ &= ~0x100;
          }
          result.members_ = members_;
        } else {
          result.members_ = membersBuilder_.d();
        }
        if (contactsBuilder_ == null) {
          if ((bitField0_ & 0x200) == 512) {
            contacts_ = Collections.unmodifiableList(contacts_);
            bitField0_ &= ~0x200;
          }
          result.contacts_ = contacts_;
        } else {
          result.contacts_ = contactsBuilder_.d();
        }
        if (timeRangesBuilder_ == null) {
          if ((bitField0_ & 0x400) == 1024) {
            timeRanges_ = Collections.unmodifiableList(timeRanges_);
            bitField0_ &= ~0x400;
          }
          result.timeRanges_ = timeRanges_;
        } else {
          result.timeRanges_ = timeRangesBuilder_.d();
        }
        if ((from_bitField0_ & 0x800) == 2048) {
          to_bitField0_ |= 0x20;
        }
        if (fallbackScheduleBuilder_ == null) {
          result.fallbackSchedule_ = fallbackSchedule_;
        } else {
          result.fallbackSchedule_ = fallbackScheduleBuilder_.b();
        }
        if ((from_bitField0_ & 0x1000) == 4096) {
          to_bitField0_ |= 0x40;
        }
        result.priority_ = priority_;
        if ((from_bitField0_ & 0x2000) == 8192) {
          to_bitField0_ |= 0x80;
        }
        result.enabled_ = enabled_;
        if ((from_bitField0_ & 0x4000) == 16384) {
          to_bitField0_ |= 0x100;
        }
        result.comment_ = comment_;
        if ((from_bitField0_ & 0x8000) == 32768) {
          to_bitField0_ |= 0x200;
        }
        result.title_ = title_;
        if ((from_bitField0_ & 0x10000) == 65536) {
          to_bitField0_ |= 0x400;
        }
        result.active_ = active_;
        if ((from_bitField0_ & 0x20000) == 131072) {
          to_bitField0_ |= 0x800;
        }
        result.hidden_ = hidden_;
        result.bitField0_ = to_bitField0_;
        K();
        return result;
      }

      public final Builder clearFields() {
        super.E_2();
        state_ = ServiceState.NEW;
        bitField0_ &= ~1;
        flag_ = false;
        bitField0_ &= ~2;
        ProductList defaultProductList = ProductList.DEFAULT_INSTANCE;
        weekdaySchedule_ = defaultProductList;
        schedule_ = defaultProductList;
        bitField0_ &= ~4 & ~8;
        defaultMode_ = DeviceStatus.DEFAULT_INSTANCE;
        bitField0_ &= ~0x10;
        if (groupsBuilder_ == null) {
          groups_ = Collections.emptyList();
          bitField0_ &= ~0x20;
        } else {
          groupsBuilder_.e();
        }
        if (rulesBuilder_ == null) {
          rules_ = Collections.emptyList();
          bitField0_ &= ~0x40;
        } else {
          rulesBuilder_.e();
        }
        if (settingsBuilder_ == null) {
          settings_ = Collections.emptyList();
          bitField0_ &= ~0x80;
        } else {
          settingsBuilder_.e();
        }
        if (membersBuilder_ == null) {
          members_ = Collections.emptyList();
          bitField0_ &= ~0x100;
        } else {
          membersBuilder_.e();
        }
        if (contactsBuilder_ == null) {
          contacts_ = Collections.emptyList();
          bitField0_ &= ~0x200;
        } else {
          contactsBuilder_.e();
        }
        if (timeRangesBuilder_ == null) {
          timeRanges_ = Collections.emptyList();
          bitField0_ &= ~0x400;
        } else {
          timeRangesBuilder_.e();
        }
        if (fallbackScheduleBuilder_ == null) {
          fallbackSchedule_ = defaultProductList;
        } else {
          fallbackScheduleBuilder_.c();
        }
        bitField0_ &= ~0x800;
        priority_ = 0;
        enabled_ = false;
        comment_ = "";
        title_ = "";
        active_ = false;
        hidden_ = false;
        bitField0_ &= ~0x1000 & ~0x2000 & ~0x4000 & ~0x8000 & ~0x10000 & ~0x20000;
        return this;
      }

      public final Builder clearGroups() {
        if (groupsBuilder_ == null) {
          groups_ = Collections.emptyList();
          bitField0_ &= ~0x20;
          L();
        } else {
          groupsBuilder_.e();
        }
        return this;
      }

      @Override
      public final Builder clone() {
        Builder builder = new Builder();
        builder.mergeFrom(r());
        return builder;
      }

      public final void ensureGroupsIsMutable() {
        if ((bitField0_ & 0x20) != 32) {
          groups_ = new ArrayList<>(groups_);
          bitField0_ |= 0x20;
        }
      }

      public final void ensureRulesIsMutable() {
        if ((bitField0_ & 0x40) != 64) {
          rules_ = new ArrayList<>(rules_);
          bitField0_ |= 0x40;
        }
      }

      public final h30<ProductList, ProductList.Builder, Object> getFallbackScheduleFieldBuilder() {
        h30<ProductList, ProductList.Builder, Object> builder = fallbackScheduleBuilder_;
        if (builder == null) {
          fallbackScheduleBuilder_ = new h30<>(builder == null ? fallbackSchedule_ : (ProductList) builder.e(), H(), e_3);
          fallbackSchedule_ = null;
        }
        return fallbackScheduleBuilder_;
      }

      public final Builder mergeFrom(t9 input, xh extensionRegistry) {
        try {
          ServiceConfig parsedMessage = null;
          try {
            // keeps the checked catch clause below reachable
            if (false) {
              throw (yo) null;
            }
            parsedMessage = new ServiceConfig(input, extensionRegistry);
          } catch (yo e) {
            parsedMessage = (ServiceConfig) e.c;
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      public final Builder mergeFrom(ServiceConfig other) {
        if (other == ServiceConfig.DEFAULT_INSTANCE) {
          return this;
        }
        if ((other.bitField0_ & 1) == 1) {
          setState(other.state_);
        }
        if ((other.bitField0_ & 2) == 2) {
          boolean value = other.flag_;
          bitField0_ |= 2;
          flag_ = value;
          L();
        }
        if ((other.bitField0_ & 4) == 4) {
          ProductList value = other.weekdaySchedule_;
          if ((bitField0_ & 4) == 4 && weekdaySchedule_ != ProductList.DEFAULT_INSTANCE) {
            ProductList.Builder subBuilder = ProductList.newBuilder(weekdaySchedule_);
            subBuilder.mergeFrom(value);
            weekdaySchedule_ = subBuilder.r();
          } else {
            weekdaySchedule_ = value;
          }
          L();
          bitField0_ |= 4;
        }
        if (other.hasSchedule()) {
          ProductList value = other.schedule_;
          if ((bitField0_ & 8) == 8 && schedule_ != ProductList.DEFAULT_INSTANCE) {
            ProductList.Builder subBuilder = ProductList.newBuilder(schedule_);
            subBuilder.mergeFrom(value);
            schedule_ = subBuilder.r();
          } else {
            schedule_ = value;
          }
          L();
          bitField0_ |= 8;
        }
        if (other.hasDefaultMode()) {
          DeviceStatus value = other.defaultMode_;
          if ((bitField0_ & 0x10) == 16 && defaultMode_ != DeviceStatus.DEFAULT_INSTANCE) {
            DeviceStatus.Builder subBuilder = DeviceStatus.newBuilder(defaultMode_);
            subBuilder.mergeFrom(value);
            defaultMode_ = subBuilder.r();
          } else {
            defaultMode_ = value;
          }
          L();
          bitField0_ |= 0x10;
        }
        if (groupsBuilder_ == null) {
          if (!other.groups_.isEmpty()) {
            if (groups_.isEmpty()) {
              groups_ = other.groups_;
              bitField0_ &= ~0x20;
            } else {
              ensureGroupsIsMutable();
              groups_.addAll(other.groups_);
            }
            L();
          }
        } else if (!other.groups_.isEmpty()) {
          if (groupsBuilder_.h()) {
            groupsBuilder_.a = null;
            groupsBuilder_ = null;
            groups_ = other.groups_;
            bitField0_ &= ~0x20;
            ServiceConfig defaultInstance = ServiceConfig.DEFAULT_INSTANCE;
            groupsBuilder_ = null;
          } else {
            groupsBuilder_.b(other.groups_);
          }
        }
        if (rulesBuilder_ == null) {
          if (!other.rules_.isEmpty()) {
            if (rules_.isEmpty()) {
              rules_ = other.rules_;
              bitField0_ &= ~0x40;
            } else {
              ensureRulesIsMutable();
              rules_.addAll(other.rules_);
            }
            L();
          }
        } else if (!other.rules_.isEmpty()) {
          if (rulesBuilder_.h()) {
            rulesBuilder_.a = null;
            rulesBuilder_ = null;
            rules_ = other.rules_;
            bitField0_ &= ~0x40;
            ServiceConfig defaultInstance = ServiceConfig.DEFAULT_INSTANCE;
            rulesBuilder_ = null;
          } else {
            rulesBuilder_.b(other.rules_);
          }
        }
        if (settingsBuilder_ == null) {
          if (!other.settings_.isEmpty()) {
            if (settings_.isEmpty()) {
              settings_ = other.settings_;
              bitField0_ &= ~0x80;
            } else {
              if ((bitField0_ & 0x80) != 128) {
                settings_ = new ArrayList<>(settings_);
                bitField0_ |= 0x80;
              }
              settings_.addAll(other.settings_);
            }
            L();
          }
        } else if (!other.settings_.isEmpty()) {
          if (settingsBuilder_.h()) {
            settingsBuilder_.a = null;
            settingsBuilder_ = null;
            settings_ = other.settings_;
            bitField0_ &= ~0x80;
            ServiceConfig defaultInstance = ServiceConfig.DEFAULT_INSTANCE;
            settingsBuilder_ = null;
          } else {
            settingsBuilder_.b(other.settings_);
          }
        }
        if (membersBuilder_ == null) {
          if (!other.members_.isEmpty()) {
            if (members_.isEmpty()) {
              members_ = other.members_;
              bitField0_ &= ~0x100;
            } else {
              if ((bitField0_ & 0x100) != 256) {
                members_ = new ArrayList<>(members_);
                bitField0_ |= 0x100;
              }
              members_.addAll(other.members_);
            }
            L();
          }
        } else if (!other.members_.isEmpty()) {
          if (membersBuilder_.h()) {
            membersBuilder_.a = null;
            membersBuilder_ = null;
            members_ = other.members_;
            bitField0_ &= ~0x100;
            ServiceConfig defaultInstance = ServiceConfig.DEFAULT_INSTANCE;
            membersBuilder_ = null;
          } else {
            membersBuilder_.b(other.members_);
          }
        }
        if (contactsBuilder_ == null) {
          if (!other.contacts_.isEmpty()) {
            if (contacts_.isEmpty()) {
              contacts_ = other.contacts_;
              bitField0_ &= ~0x200;
            } else {
              if ((bitField0_ & 0x200) != 512) {
                contacts_ = new ArrayList<>(contacts_);
                bitField0_ |= 0x200;
              }
              contacts_.addAll(other.contacts_);
            }
            L();
          }
        } else if (!other.contacts_.isEmpty()) {
          if (contactsBuilder_.h()) {
            contactsBuilder_.a = null;
            contactsBuilder_ = null;
            contacts_ = other.contacts_;
            bitField0_ &= ~0x200;
            ServiceConfig defaultInstance = ServiceConfig.DEFAULT_INSTANCE;
            contactsBuilder_ = null;
          } else {
            contactsBuilder_.b(other.contacts_);
          }
        }
        if (timeRangesBuilder_ == null) {
          if (!other.timeRanges_.isEmpty()) {
            if (timeRanges_.isEmpty()) {
              timeRanges_ = other.timeRanges_;
              bitField0_ &= ~0x400;
            } else {
              if ((bitField0_ & 0x400) != 1024) {
                timeRanges_ = new ArrayList<>(timeRanges_);
                bitField0_ |= 0x400;
              }
              timeRanges_.addAll(other.timeRanges_);
            }
            L();
          }
        } else if (!other.timeRanges_.isEmpty()) {
          if (timeRangesBuilder_.h()) {
            timeRangesBuilder_.a = null;
            timeRangesBuilder_ = null;
            timeRanges_ = other.timeRanges_;
            bitField0_ &= ~0x400;
            ServiceConfig defaultInstance = ServiceConfig.DEFAULT_INSTANCE;
            timeRangesBuilder_ = null;
          } else {
            timeRangesBuilder_.b(other.timeRanges_);
          }
        }
        if ((other.bitField0_ & 0x20) == 32) {
          ProductList value = other.fallbackSchedule_;
          h30<ProductList, ProductList.Builder, Object> builder = fallbackScheduleBuilder_;
          if (builder == null) {
            if ((bitField0_ & 0x800) == 2048 && fallbackSchedule_ != ProductList.DEFAULT_INSTANCE) {
              ProductList.Builder subBuilder = ProductList.newBuilder(fallbackSchedule_);
              subBuilder.mergeFrom(value);
              fallbackSchedule_ = subBuilder.r();
            } else {
              fallbackSchedule_ = value;
            }
            L();
          } else {
            builder.f(value);
          }
          bitField0_ |= 0x800;
        }
        if ((other.bitField0_ & 0x40) == 64) {
          int value = other.priority_;
          bitField0_ |= 0x1000;
          priority_ = value;
          L();
        }
        if ((other.bitField0_ & 0x80) == 128) {
          setEnabled(other.enabled_);
        }
        if ((other.bitField0_ & 0x100) == 256) {
          bitField0_ |= 0x4000;
          comment_ = other.comment_;
          L();
        }
        if ((other.bitField0_ & 0x200) == 512) {
          bitField0_ |= 0x8000;
          title_ = other.title_;
          L();
        }
        if ((other.bitField0_ & 0x400) == 1024) {
          setActive(other.active_);
        }
        if ((other.bitField0_ & 0x800) == 2048) {
          boolean value = other.hidden_;
          bitField0_ |= 0x20000;
          hidden_ = value;
          L();
        }
        J(other.unknownFields);
        return this;
      }

      public final Builder setEnabled(boolean value) {
        bitField0_ |= 0x2000;
        enabled_ = value;
        L();
        return this;
      }

      public final Builder setDefaultMode(DeviceStatus value) {
        Objects.requireNonNull(value);
        defaultMode_ = value;
        L();
        bitField0_ |= 0x10;
        return this;
      }

      public final Builder setActive(boolean value) {
        bitField0_ |= 0x10000;
        active_ = value;
        L();
        return this;
      }

      public final Builder setState(ServiceState value) {
        Objects.requireNonNull(value);
        bitField0_ |= 1;
        state_ = value;
        L();
        return this;
      }

      @Override
      public final xr.a m(xr other) {
        if (other instanceof ServiceConfig) {
          mergeFrom((ServiceConfig) other);
        } else {
          super.z_3(other);
        }
        return this;
      }

      @Override
      public final unnamed.i.a z_3(xr other) {
        if (other instanceof ServiceConfig) {
          mergeFrom((ServiceConfig) other);
        } else {
          super.z_3(other);
        }
        return this;
      }

      public Builder(rl.b parent) {
        super(parent);
        ProductList defaultProductList = ProductList.DEFAULT_INSTANCE;
        weekdaySchedule_ = defaultProductList;
        schedule_ = defaultProductList;
        defaultMode_ = DeviceStatus.DEFAULT_INSTANCE;
        groups_ = Collections.emptyList();
        rules_ = Collections.emptyList();
        settings_ = Collections.emptyList();
        members_ = Collections.emptyList();
        contacts_ = Collections.emptyList();
        timeRanges_ = Collections.emptyList();
        fallbackSchedule_ = defaultProductList;
        comment_ = "";
        title_ = "";
        ServiceConfig defaultInstance = ServiceConfig.DEFAULT_INSTANCE;
      }

      @Override
      public final rl.a E_2() {
        clearFields();
        return this;
      }

      @Override
      public final ff.a b() {
        return SettingsProto.statusDescriptor;
      }

      @Override
      public final yr.a clear() {
        clearFields();
        return this;
      }

      @Override
      public final xr j() {
        return ServiceConfig.DEFAULT_INSTANCE;
      }

      @Override
      public final yr.a p(t9 input, xh extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
      }

      @Override
      public final unnamed.j.a x() {
        return clone();
      }

      @Override
      public final unnamed.i.a y_2(t9 input, xh extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
      }

      // Throws a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }

    public enum ServiceState implements xo.a {
      NEW(0),
      AWAITING_ACTIVATION(1),
      ACTIVE(2),
      AWAITING_DEACTIVATION(3),
      DEACTIVATED(4),
      SUSPENDED(5),
      CONTRACT_SUSPENDED(6);

      public final int value;

      static {
        values();
      }

      ServiceState(int value) {
        this.value = value;
      }

      public static ServiceState forNumber(int number) {
        switch (number) {
          case 0:
            return NEW;
          case 1:
            return AWAITING_ACTIVATION;
          case 2:
            return ACTIVE;
          case 3:
            return AWAITING_DEACTIVATION;
          case 4:
            return DEACTIVATED;
          case 5:
            return SUSPENDED;
          case 6:
            return CONTRACT_SUSPENDED;
          default:
            return null;
        }
      }

      @Override
      public final int a() {
        return value;
      }
    }
  }

  public static final class DailyTimeRange extends rl implements as {
    public static hw<DailyTimeRange> PARSER = new unnamed.l() {
      @Override
      public final Object a(t9 input, xh extensionRegistry) {
        return new DailyTimeRange(input, extensionRegistry);
      }
    };
    public static final DailyTimeRange DEFAULT_INSTANCE = new DailyTimeRange();
    public byte memoizedIsInitialized = -1;
    public int memoizedSize = -1;
    public final t80 unknownFields;
    public int startTime_;
    public int endTime_;
    public DeviceStatus setting_;
    public int bitField0_;

    static {
      DEFAULT_INSTANCE.startTime_ = 0;
      DEFAULT_INSTANCE.endTime_ = 0;
      DEFAULT_INSTANCE.setting_ = DeviceStatus.DEFAULT_INSTANCE;
    }

    public DailyTimeRange(rl.a builder) {
      super(builder);
      unknownFields = builder.f_2;
    }

    @Override
    public final rl.e C() {
      rl.e table = SettingsProto.monthDayAccessorTable;
      table.b(DailyTimeRange.class, Builder.class);
      return table;
    }

    @Override
    public final int f() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if ((bitField0_ & 1) == 1) {
        size += u9.g(1, startTime_);
      }
      if ((bitField0_ & 2) == 2) {
        size += u9.g(2, endTime_);
      }
      if ((bitField0_ & 4) == 4) {
        size += u9.j(4, setting_);
      }
      memoizedSize = unknownFields.f() + size;
      return memoizedSize;
    }

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }
      int bits = bitField0_;
      if ((bits & 1) != 1) {
        memoizedIsInitialized = 0;
        return false;
      }
      if ((bits & 2) != 2) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSetting()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!setting_.isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final yr.a k() {
      Builder builder = new Builder();
      builder.mergeFrom(this);
      return builder;
    }

    @Override
    public final void v(u9 output) throws IOException {
      f();
      if ((bitField0_ & 1) == 1) {
        output.v(1, startTime_);
      }
      if ((bitField0_ & 2) == 2) {
        output.v(2, endTime_);
      }
      if ((bitField0_ & 4) == 4) {
        output.x(4, setting_);
      }
      unknownFields.v(output);
    }

    public DailyTimeRange() {
      unknownFields = t80.d;
    }

    public DailyTimeRange(t9 input, xh extensionRegistry) {
      try {
        startTime_ = 0;
        endTime_ = 0;
        setting_ = DeviceStatus.DEFAULT_INSTANCE;
        t80.b unknownFields = t80.x();
        try {
          boolean done = false;
          while (!done) {
            // keeps the checked catch clauses below reachable
            if (false) {
              throw (yo) null;
            }
            int tag = input.s();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8:
                bitField0_ |= 1;
                startTime_ = input.p();
                break;
              case 16:
                bitField0_ |= 2;
                endTime_ = input.p();
                break;
              case 34: {
                DeviceStatus.Builder subBuilder = null;
                if ((bitField0_ & 4) == 4) {
                  subBuilder = DeviceStatus.newBuilder(setting_);
                }
                setting_ = input.j(DeviceStatus.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(setting_);
                  setting_ = subBuilder.r();
                }
                bitField0_ |= 4;
                break;
              }
              default:
                if (!unknownFields.A(tag, input)) {
                  done = true;
                }
                break;
            }
          }
        } catch (yo e) {
          e.c = this;
          throw e;
        } catch (IOException e) {
          yo exception = new yo(e.getMessage());
          exception.c = this;
          throw exception;
        } finally {
          this.unknownFields = unknownFields.a();
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    @Override
    public final xr.a D(rl.b parent) {
      return new Builder(parent);
    }

    public final boolean hasSetting() {
      return (bitField0_ & 4) == 4;
    }

    @Override
    public final xr.a h() {
      return new Builder();
    }

    @Override
    public final xr j() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final t80 q() {
      return unknownFields;
    }

    @Override
    public final hw<DailyTimeRange> s() {
      return PARSER;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    public static final class Builder extends rl.a implements as {
      public int bitField0_;
      public int startTime_;
      public int endTime_;
      public DeviceStatus setting_ = DeviceStatus.DEFAULT_INSTANCE;

      public Builder() {
        super(null);
        DailyTimeRange defaultInstance = DailyTimeRange.DEFAULT_INSTANCE;
      }

      @Override
      public final rl.e I() {
        rl.e table = SettingsProto.monthDayAccessorTable;
        table.b(DailyTimeRange.class, Builder.class);
        return table;
      }

      @Override
      public final DailyTimeRange r() {
        DailyTimeRange result = new DailyTimeRange(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1) {
          to_bitField0_ |= 1;
        }
        result.startTime_ = startTime_;
        if ((from_bitField0_ & 2) == 2) {
          to_bitField0_ |= 2;
        }
        result.endTime_ = endTime_;
        if ((from_bitField0_ & 4) == 4) {
          to_bitField0_ |= 4;
        }
        result.setting_ = setting_;
        result.bitField0_ = to_bitField0_;
        K();
        return result;
      }

      public final Builder clearFields() {
        super.E_2();
        startTime_ = 0;
        bitField0_ &= ~1;
        endTime_ = 0;
        bitField0_ &= ~2;
        setting_ = DeviceStatus.DEFAULT_INSTANCE;
        bitField0_ &= ~4;
        return this;
      }

      @Override
      public final Builder clone() {
        Builder builder = new Builder();
        builder.mergeFrom(r());
        return builder;
      }

      public final Builder mergeFrom(t9 input, xh extensionRegistry) {
        try {
          DailyTimeRange parsedMessage = null;
          try {
            // keeps the checked catch clause below reachable
            if (false) {
              throw (yo) null;
            }
            parsedMessage = new DailyTimeRange(input, extensionRegistry);
          } catch (yo e) {
            parsedMessage = (DailyTimeRange) e.c;
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      public final Builder mergeFrom(DailyTimeRange other) {
        if (other == DailyTimeRange.DEFAULT_INSTANCE) {
          return this;
        }
        if ((other.bitField0_ & 1) == 1) {
          int value = other.startTime_;
          bitField0_ |= 1;
          startTime_ = value;
          L();
        }
        if ((other.bitField0_ & 2) == 2) {
          int value = other.endTime_;
          bitField0_ |= 2;
          endTime_ = value;
          L();
        }
        if (other.hasSetting()) {
          DeviceStatus value = other.setting_;
          if ((bitField0_ & 4) == 4 && setting_ != DeviceStatus.DEFAULT_INSTANCE) {
            DeviceStatus.Builder subBuilder = DeviceStatus.newBuilder(setting_);
            subBuilder.mergeFrom(value);
            setting_ = subBuilder.r();
          } else {
            setting_ = value;
          }
          L();
          bitField0_ |= 4;
        }
        J(other.unknownFields);
        return this;
      }

      @Override
      public final xr a() {
        DailyTimeRange result = r();
        if (!result.isInitialized()) {
          throw unnamed.i.a.C(result);
        }
        return result;
      }

      @Override
      public final xr.a m(xr other) {
        if (other instanceof DailyTimeRange) {
          mergeFrom((DailyTimeRange) other);
        } else {
          super.z_3(other);
        }
        return this;
      }

      @Override
      public final unnamed.i.a z_3(xr other) {
        if (other instanceof DailyTimeRange) {
          mergeFrom((DailyTimeRange) other);
        } else {
          super.z_3(other);
        }
        return this;
      }

      public Builder(rl.b parent) {
        super(parent);
        DailyTimeRange defaultInstance = DailyTimeRange.DEFAULT_INSTANCE;
      }

      @Override
      public final rl.a E_2() {
        clearFields();
        return this;
      }

      @Override
      public final ff.a b() {
        return SettingsProto.monthDayDescriptor;
      }

      @Override
      public final yr.a clear() {
        clearFields();
        return this;
      }

      @Override
      public final xr j() {
        return DailyTimeRange.DEFAULT_INSTANCE;
      }

      @Override
      public final yr.a p(t9 input, xh extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
      }

      @Override
      public final unnamed.j.a x() {
        return clone();
      }

      @Override
      public final unnamed.i.a y_2(t9 input, xh extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
      }

      // Throws a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }

  public static final class RepeatSetting extends rl implements as {
    public static hw<RepeatSetting> PARSER = new unnamed.l() {
      @Override
      public final Object a(t9 input, xh extensionRegistry) {
        return new RepeatSetting(input);
      }
    };
    public static final RepeatSetting DEFAULT_INSTANCE = new RepeatSetting();
    public byte memoizedIsInitialized = -1;
    public int memoizedSize = -1;
    public final t80 unknownFields;
    public PlaybackMode type_;
    public up name_;
    public int bitField0_;

    static {
      DEFAULT_INSTANCE.type_ = PlaybackMode.TONE;
      DEFAULT_INSTANCE.name_ = tp.d;
    }

    public RepeatSetting(rl.a builder) {
      super(builder);
      unknownFields = builder.f_2;
    }

    @Override
    public final rl.e C() {
      rl.e table = SettingsProto.typeAccessorTable;
      table.b(RepeatSetting.class, Builder.class);
      return table;
    }

    @Override
    public final int f() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }
      size = (bitField0_ & 1) == 1 ? u9.e(1, type_.value) : 0;
      int dataSize = 0;
      for (int i = 0; i < name_.size(); i++) {
        dataSize += u9.d(name_.d(i));
      }
      size = name_.size() * 1 + (size + dataSize);
      memoizedSize = unknownFields.f() + size;
      return memoizedSize;
    }

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }
      if ((bitField0_ & 1) != 1) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final yr.a k() {
      Builder builder = new Builder();
      builder.mergeFrom(this);
      return builder;
    }

    @Override
    public final void v(u9 output) throws IOException {
      f();
      if ((bitField0_ & 1) == 1) {
        output.t(1, type_.value);
      }
      for (int i = 0; i < name_.size(); i++) {
        output.r(2, name_.d(i));
      }
      unknownFields.v(output);
    }

    public RepeatSetting() {
      unknownFields = t80.d;
    }

    public RepeatSetting(t9 input) {
      try {
        type_ = PlaybackMode.TONE;
        name_ = tp.d;
        t80.b unknownFields = t80.x();
        int mutable_bitField0_ = 0;
        try {
          boolean done = false;
          while (!done) {
            // keeps the checked catch clauses below reachable
            if (false) {
              throw (yo) null;
            }
            int tag = input.s();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {
                int rawValue = input.p();
                PlaybackMode value = PlaybackMode.forNumber(rawValue);
                if (value == null) {
                  unknownFields.D(1, rawValue);
                } else {
                  bitField0_ |= 1;
                  type_ = value;
                }
                break;
              }
              case 18: {
                s7 bs = input.g();
                if ((mutable_bitField0_ & 2) != 2) {
                  name_ = new tp();
                  mutable_bitField0_ |= 2;
                }
                name_.b(bs);
                break;
              }
              default:
                if (!unknownFields.A(tag, input)) {
                  done = true;
                }
                break;
            }
          }
        } catch (yo e) {
          e.c = this;
          throw e;
        } catch (IOException e) {
          yo exception = new yo(e.getMessage());
          exception.c = this;
          throw exception;
        } finally {
          if ((mutable_bitField0_ & 2) == 2) {
            name_ = name_.a();
          }
          this.unknownFields = unknownFields.a();
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    @Override
    public final xr.a D(rl.b parent) {
      return new Builder(parent);
    }

    public final String getFirstName() {
      return (String) name_.get(0);
    }

    @Override
    public final xr.a h() {
      return new Builder();
    }

    @Override
    public final xr j() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final t80 q() {
      return unknownFields;
    }

    @Override
    public final hw<RepeatSetting> s() {
      return PARSER;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    public static final class Builder extends rl.a implements as {
      public int bitField0_;
      public PlaybackMode type_ = PlaybackMode.TONE;
      public up name_ = tp.d;

      public Builder() {
        super(null);
        RepeatSetting defaultInstance = RepeatSetting.DEFAULT_INSTANCE;
      }

      @Override
      public final rl.e I() {
        rl.e table = SettingsProto.typeAccessorTable;
        table.b(RepeatSetting.class, Builder.class);
        return table;
      }

      @Override
      public final RepeatSetting a() {
        RepeatSetting result = r();
        if (!result.isInitialized()) {
          throw unnamed.i.a.C(result);
        }
        return result;
      }

      @Override
      public final RepeatSetting r() {
        RepeatSetting result = new RepeatSetting(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1) {
          to_bitField0_ |= 1;
        }
        result.type_ = type_;
        if ((from_bitField0_ & 2) == 2) {
          name_ = name_.a();
          bitField0_ &= ~2;
        }
        result.name_ = name_;
        result.bitField0_ = to_bitField0_;
        K();
        return result;
      }

      public final Builder clearFields() {
        super.E_2();
        type_ = PlaybackMode.TONE;
        bitField0_ &= ~1;
        name_ = tp.d;
        bitField0_ &= ~2;
        return this;
      }

      @Override
      public final Builder clone() {
        Builder builder = new Builder();
        builder.mergeFrom(r());
        return builder;
      }

      public final void ensureNameIsMutable() {
        if ((bitField0_ & 2) != 2) {
          name_ = new tp(name_);
          bitField0_ |= 2;
        }
      }

      public final Builder mergeFrom(t9 input, xh extensionRegistry) {
        try {
          RepeatSetting parsedMessage = null;
          try {
            // keeps the checked catch clause below reachable
            if (false) {
              throw (yo) null;
            }
            parsedMessage = new RepeatSetting(input);
          } catch (yo e) {
            parsedMessage = (RepeatSetting) e.c;
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      public final Builder mergeFrom(RepeatSetting other) {
        if (other == RepeatSetting.DEFAULT_INSTANCE) {
          return this;
        }
        if ((other.bitField0_ & 1) == 1) {
          setType(other.type_);
        }
        if (!other.name_.isEmpty()) {
          if (name_.isEmpty()) {
            name_ = other.name_;
            bitField0_ &= ~2;
          } else {
            ensureNameIsMutable();
            name_.addAll(other.name_);
          }
          L();
        }
        J(other.unknownFields);
        return this;
      }

      public final Builder setType(PlaybackMode value) {
        Objects.requireNonNull(value);
        bitField0_ |= 1;
        type_ = value;
        L();
        return this;
      }

      @Override
      public final xr.a m(xr other) {
        if (other instanceof RepeatSetting) {
          mergeFrom((RepeatSetting) other);
        } else {
          super.z_3(other);
        }
        return this;
      }

      @Override
      public final unnamed.i.a z_3(xr other) {
        if (other instanceof RepeatSetting) {
          mergeFrom((RepeatSetting) other);
        } else {
          super.z_3(other);
        }
        return this;
      }

      public Builder(rl.b parent) {
        super(parent);
        RepeatSetting defaultInstance = RepeatSetting.DEFAULT_INSTANCE;
      }

      @Override
      public final rl.a E_2() {
        clearFields();
        return this;
      }

      @Override
      public final ff.a b() {
        return SettingsProto.typeDescriptor;
      }

      @Override
      public final yr.a clear() {
        clearFields();
        return this;
      }

      @Override
      public final xr j() {
        return RepeatSetting.DEFAULT_INSTANCE;
      }

      @Override
      public final yr.a p(t9 input, xh extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
      }

      @Override
      public final unnamed.j.a x() {
        return clone();
      }

      @Override
      public final unnamed.i.a y_2(t9 input, xh extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
      }

      // Throws a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }

    public enum PlaybackMode implements xo.a {
      TONE(0),
      STANDARD(1),
      SHUFFLE(2),
      PLAYLIST(3);

      public final int value;

      static {
        values();
      }

      PlaybackMode(int value) {
        this.value = value;
      }

      public static PlaybackMode forNumber(int number) {
        if (number != 0) {
          if (number != 1) {
            if (number != 2) {
              if (number != 3) {
                return null;
              }
              return PLAYLIST;
            }
            return SHUFFLE;
          }
          return STANDARD;
        }
        return TONE;
      }

      @Override
      public final int a() {
        return value;
      }
    }
  }

  public static final class DeviceStatus extends rl implements as {
    public static hw<DeviceStatus> PARSER = new unnamed.l() {
      @Override
      public final Object a(t9 input, xh extensionRegistry) {
        return new DeviceStatus(input, extensionRegistry);
      }
    };
    public static final DeviceStatus DEFAULT_INSTANCE = new DeviceStatus();
    public byte memoizedIsInitialized = -1;
    public int memoizedSize = -1;
    public final t80 unknownFields;
    public Object label_;
    public RepeatSetting detail_;
    public Object note_;
    public Object alias_;
    public boolean enabled_;
    public int bitField0_;

    static {
      DEFAULT_INSTANCE.label_ = "";
      DEFAULT_INSTANCE.detail_ = RepeatSetting.DEFAULT_INSTANCE;
      DEFAULT_INSTANCE.note_ = "";
      DEFAULT_INSTANCE.alias_ = "";
      DEFAULT_INSTANCE.enabled_ = false;
    }

    public DeviceStatus(rl.a builder) {
      super(builder);
      unknownFields = builder.f_2;
    }

    public static Builder newBuilder(DeviceStatus prototype) {
      Builder builder = new Builder();
      builder.mergeFrom(prototype);
      return builder;
    }

    @Override
    public final rl.e C() {
      rl.e table = SettingsProto.rbtSettingAccessorTable;
      table.b(DeviceStatus.class, Builder.class);
      return table;
    }

    public final String getAlias() {
      Object ref = alias_;
      if (ref instanceof String) {
        return (String) ref;
      }
      s7 bytes = (s7) ref;
      String s = bytes.n();
      if (bytes.j()) {
        alias_ = s;
      }
      return s;
    }

    public final String getLabel() {
      Object ref = label_;
      if (ref instanceof String) {
        return (String) ref;
      }
      s7 bytes = (s7) ref;
      String s = bytes.n();
      if (bytes.j()) {
        label_ = s;
      }
      return s;
    }

    public final String getNote() {
      Object ref = note_;
      if (ref instanceof String) {
        return (String) ref;
      }
      s7 bytes = (s7) ref;
      String s = bytes.n();
      if (bytes.j()) {
        note_ = s;
      }
      return s;
    }

    @Override
    public final int f() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if ((bitField0_ & 1) == 1) {
        Object ref = label_;
        s7 bytes;
        if (ref instanceof String) {
          bytes = s7.g((String) ref);
          label_ = bytes;
        } else {
          bytes = (s7) ref;
        }
        size += u9.c(1, bytes);
      }
      if ((bitField0_ & 2) == 2) {
        size += u9.j(2, detail_);
      }
      if ((bitField0_ & 4) == 4) {
        Object ref = note_;
        s7 bytes;
        if (ref instanceof String) {
          bytes = s7.g((String) ref);
          note_ = bytes;
        } else {
          bytes = (s7) ref;
        }
        size += u9.c(3, bytes);
      }
      if ((bitField0_ & 8) == 8) {
        Object ref = alias_;
        s7 bytes;
        if (ref instanceof String) {
          bytes = s7.g((String) ref);
          alias_ = bytes;
        } else {
          bytes = (s7) ref;
        }
        size += u9.c(4, bytes);
      }
      if ((bitField0_ & 0x10) == 16) {
        size += u9.b(5);
      }
      memoizedSize = unknownFields.f() + size;
      return memoizedSize;
    }

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }
      int bits = bitField0_;
      if ((bits & 2) != 2) {
        memoizedIsInitialized = 0;
        return false;
      }
      if ((bits & 4) != 4) {
        memoizedIsInitialized = 0;
        return false;
      }
      if ((bits & 8) != 8) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!detail_.isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final void v(u9 output) throws IOException {
      f();
      if ((bitField0_ & 1) == 1) {
        Object ref = label_;
        s7 bytes;
        if (ref instanceof String) {
          bytes = s7.g((String) ref);
          label_ = bytes;
        } else {
          bytes = (s7) ref;
        }
        output.r(1, bytes);
      }
      if ((bitField0_ & 2) == 2) {
        output.x(2, detail_);
      }
      if ((bitField0_ & 4) == 4) {
        Object ref = note_;
        s7 bytes;
        if (ref instanceof String) {
          bytes = s7.g((String) ref);
          note_ = bytes;
        } else {
          bytes = (s7) ref;
        }
        output.r(3, bytes);
      }
      if ((bitField0_ & 8) == 8) {
        Object ref = alias_;
        s7 bytes;
        if (ref instanceof String) {
          bytes = s7.g((String) ref);
          alias_ = bytes;
        } else {
          bytes = (s7) ref;
        }
        output.r(4, bytes);
      }
      if ((bitField0_ & 0x10) == 16) {
        output.q(5, enabled_);
      }
      unknownFields.v(output);
    }

    public DeviceStatus() {
      unknownFields = t80.d;
    }

    public DeviceStatus(t9 input, xh extensionRegistry) {
      try {
        label_ = "";
        detail_ = RepeatSetting.DEFAULT_INSTANCE;
        note_ = "";
        alias_ = "";
        enabled_ = false;
        t80.b unknownFields = t80.x();
        try {
          boolean done = false;
          while (!done) {
            // keeps the checked catch clauses below reachable
            if (false) {
              throw (yo) null;
            }
            int tag = input.s();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                s7 bs = input.g();
                bitField0_ |= 1;
                label_ = bs;
                break;
              }
              case 18: {
                RepeatSetting.Builder subBuilder = null;
                if ((bitField0_ & 2) == 2) {
                  subBuilder = new RepeatSetting.Builder();
                  subBuilder.mergeFrom(detail_);
                }
                detail_ = input.j(RepeatSetting.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(detail_);
                  detail_ = subBuilder.r();
                }
                bitField0_ |= 2;
                break;
              }
              case 26: {
                s7 bs = input.g();
                bitField0_ |= 4;
                note_ = bs;
                break;
              }
              case 34: {
                s7 bs = input.g();
                bitField0_ |= 8;
                alias_ = bs;
                break;
              }
              case 40:
                bitField0_ |= 0x10;
                enabled_ = input.f();
                break;
              default:
                if (!unknownFields.A(tag, input)) {
                  done = true;
                }
                break;
            }
          }
        } catch (yo e) {
          e.c = this;
          throw e;
        } catch (IOException e) {
          yo exception = new yo(e.getMessage());
          exception.c = this;
          throw exception;
        } finally {
          this.unknownFields = unknownFields.a();
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    @Override
    public final xr.a D(rl.b parent) {
      return new Builder(parent);
    }

    public final boolean hasLabel() {
      return (bitField0_ & 1) == 1;
    }

    @Override
    public final xr.a h() {
      return new Builder();
    }

    @Override
    public final xr j() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final yr.a k() {
      return newBuilder(this);
    }

    @Override
    public final t80 q() {
      return unknownFields;
    }

    @Override
    public final hw<DeviceStatus> s() {
      return PARSER;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    public static final class Builder extends rl.a implements as {
      public int bitField0_;
      public boolean enabled_;
      public Object label_ = "";
      public RepeatSetting detail_ = RepeatSetting.DEFAULT_INSTANCE;
      public Object note_ = "";
      public Object alias_ = "";

      public Builder() {
        super(null);
        DeviceStatus defaultInstance = DeviceStatus.DEFAULT_INSTANCE;
      }

      @Override
      public final rl.e I() {
        rl.e table = SettingsProto.rbtSettingAccessorTable;
        table.b(DeviceStatus.class, Builder.class);
        return table;
      }

      @Override
      public final DeviceStatus a() {
        DeviceStatus result = r();
        if (!result.isInitialized()) {
          throw unnamed.i.a.C(result);
        }
        return result;
      }

      @Override
      public final DeviceStatus r() {
        DeviceStatus result = new DeviceStatus(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1) {
          to_bitField0_ |= 1;
        }
        result.label_ = label_;
        if ((from_bitField0_ & 2) == 2) {
          to_bitField0_ |= 2;
        }
        result.detail_ = detail_;
        if ((from_bitField0_ & 4) == 4) {
          to_bitField0_ |= 4;
        }
        result.note_ = note_;
        if ((from_bitField0_ & 8) == 8) {
          to_bitField0_ |= 8;
        }
        result.alias_ = alias_;
        if ((from_bitField0_ & 0x10) == 16) {
          to_bitField0_ |= 0x10;
        }
        result.enabled_ = enabled_;
        result.bitField0_ = to_bitField0_;
        K();
        return result;
      }

      public final Builder clearFields() {
        super.E_2();
        label_ = "";
        bitField0_ &= ~1;
        detail_ = RepeatSetting.DEFAULT_INSTANCE;
        note_ = "";
        alias_ = "";
        enabled_ = false;
        bitField0_ &= ~2 & ~4 & ~8 & ~0x10;
        return this;
      }

      @Override
      public final Builder clone() {
        Builder builder = new Builder();
        builder.mergeFrom(r());
        return builder;
      }

      public final Builder mergeFrom(t9 input, xh extensionRegistry) {
        try {
          DeviceStatus parsedMessage = null;
          try {
            // keeps the checked catch clause below reachable
            if (false) {
              throw (yo) null;
            }
            parsedMessage = new DeviceStatus(input, extensionRegistry);
          } catch (yo e) {
            parsedMessage = (DeviceStatus) e.c;
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      public final Builder mergeFrom(DeviceStatus other) {
        if (other == DeviceStatus.DEFAULT_INSTANCE) {
          return this;
        }
        if (other.hasLabel()) {
          bitField0_ |= 1;
          label_ = other.label_;
          L();
        }
        if ((other.bitField0_ & 2) == 2) {
          RepeatSetting value = other.detail_;
          if ((bitField0_ & 2) == 2 && detail_ != RepeatSetting.DEFAULT_INSTANCE) {
            RepeatSetting.Builder subBuilder = new RepeatSetting.Builder();
            subBuilder.mergeFrom(detail_);
            subBuilder.mergeFrom(value);
            detail_ = subBuilder.r();
          } else {
            detail_ = value;
          }
          L();
          bitField0_ |= 2;
        }
        if ((other.bitField0_ & 4) == 4) {
          bitField0_ |= 4;
          note_ = other.note_;
          L();
        }
        if ((other.bitField0_ & 8) == 8) {
          bitField0_ |= 8;
          alias_ = other.alias_;
          L();
        }
        if ((other.bitField0_ & 0x10) == 16) {
          boolean value = other.enabled_;
          bitField0_ |= 0x10;
          enabled_ = value;
          L();
        }
        J(other.unknownFields);
        return this;
      }

      public final Builder setDetail(RepeatSetting value) {
        Objects.requireNonNull(value);
        detail_ = value;
        L();
        bitField0_ |= 2;
        return this;
      }

      @Override
      public final xr.a m(xr other) {
        if (other instanceof DeviceStatus) {
          mergeFrom((DeviceStatus) other);
        } else {
          super.z_3(other);
        }
        return this;
      }

      @Override
      public final unnamed.i.a z_3(xr other) {
        if (other instanceof DeviceStatus) {
          mergeFrom((DeviceStatus) other);
        } else {
          super.z_3(other);
        }
        return this;
      }

      public Builder(rl.b parent) {
        super(parent);
        DeviceStatus defaultInstance = DeviceStatus.DEFAULT_INSTANCE;
      }

      @Override
      public final rl.a E_2() {
        clearFields();
        return this;
      }

      @Override
      public final ff.a b() {
        return SettingsProto.rbtSettingDescriptor;
      }

      @Override
      public final yr.a clear() {
        clearFields();
        return this;
      }

      @Override
      public final xr j() {
        return DeviceStatus.DEFAULT_INSTANCE;
      }

      @Override
      public final yr.a p(t9 input, xh extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
      }

      @Override
      public final unnamed.j.a x() {
        return clone();
      }

      @Override
      public final unnamed.i.a y_2(t9 input, xh extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
      }

      // Throws a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }

  public static final class GroupSettings extends rl implements as {
    public static hw<GroupSettings> PARSER = new unnamed.l() {
      @Override
      public final Object a(t9 input, xh extensionRegistry) {
        return new GroupSettings(input, extensionRegistry);
      }
    };
    public static final GroupSettings DEFAULT_INSTANCE = new GroupSettings();
    public byte memoizedIsInitialized = -1;
    public int memoizedSize = -1;
    public final t80 unknownFields;
    public Object name_;
    public List<NameEntry> members_;
    public DeviceStatus setting_;
    public int bitField0_;

    static {
      DEFAULT_INSTANCE.name_ = "";
      DEFAULT_INSTANCE.members_ = Collections.emptyList();
      DEFAULT_INSTANCE.setting_ = DeviceStatus.DEFAULT_INSTANCE;
    }

    public GroupSettings(rl.a builder) {
      super(builder);
      unknownFields = builder.f_2;
    }

    @Override
    public final rl.e C() {
      rl.e table = SettingsProto.memberAccessorTable;
      table.b(GroupSettings.class, Builder.class);
      return table;
    }

    public final String getName() {
      Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      }
      s7 bytes = (s7) ref;
      String s = bytes.n();
      if (bytes.j()) {
        name_ = s;
      }
      return s;
    }

    @Override
    public final int f() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if ((bitField0_ & 1) == 1) {
        Object ref = name_;
        s7 bytes;
        if (ref instanceof String) {
          bytes = s7.g((String) ref);
          name_ = bytes;
        } else {
          bytes = (s7) ref;
        }
        size += u9.c(1, bytes);
      }
      for (int i = 0; i < members_.size(); i++) {
        size += u9.j(2, members_.get(i));
      }
      if ((bitField0_ & 2) == 2) {
        size += u9.j(3, setting_);
      }
      memoizedSize = unknownFields.f() + size;
      return memoizedSize;
    }

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }
      if ((bitField0_ & 1) != 1) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSetting()) {
        memoizedIsInitialized = 0;
        return false;
      }
      for (int i = 0; i < getMemberCount(); i++) {
        if (!members_.get(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (!setting_.isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final yr.a k() {
      Builder builder = new Builder();
      builder.mergeFrom(this);
      return builder;
    }

    @Override
    public final void v(u9 output) throws IOException {
      f();
      if ((bitField0_ & 1) == 1) {
        Object ref = name_;
        s7 bytes;
        if (ref instanceof String) {
          bytes = s7.g((String) ref);
          name_ = bytes;
        } else {
          bytes = (s7) ref;
        }
        output.r(1, bytes);
      }
      for (int i = 0; i < members_.size(); i++) {
        output.x(2, members_.get(i));
      }
      if ((bitField0_ & 2) == 2) {
        output.x(3, setting_);
      }
      unknownFields.v(output);
    }

    public GroupSettings() {
      unknownFields = t80.d;
    }

    public GroupSettings(t9 input, xh extensionRegistry) {
      try {
        name_ = "";
        members_ = Collections.emptyList();
        setting_ = DeviceStatus.DEFAULT_INSTANCE;
        t80.b unknownFields = t80.x();
        int mutable_bitField0_ = 0;
        try {
          boolean done = false;
          while (!done) {
            // keeps the checked catch clauses below reachable
            if (false) {
              throw (yo) null;
            }
            int tag = input.s();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                s7 bs = input.g();
                bitField0_ |= 1;
                name_ = bs;
                break;
              }
              case 18:
                if ((mutable_bitField0_ & 2) != 2) {
                  members_ = new ArrayList<>();
                  mutable_bitField0_ |= 2;
                }
                members_.add(input.j(NameEntry.PARSER, extensionRegistry));
                break;
              case 26: {
                DeviceStatus.Builder subBuilder = null;
                if ((bitField0_ & 2) == 2) {
                  subBuilder = DeviceStatus.newBuilder(setting_);
                }
                setting_ = input.j(DeviceStatus.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(setting_);
                  setting_ = subBuilder.r();
                }
                bitField0_ |= 2;
                break;
              }
              default:
                if (!unknownFields.A(tag, input)) {
                  done = true;
                }
                break;
            }
          }
        } catch (yo e) {
          e.c = this;
          throw e;
        } catch (IOException e) {
          yo exception = new yo(e.getMessage());
          exception.c = this;
          throw exception;
        } finally {
          if ((mutable_bitField0_ & 2) == 2) {
            members_ = Collections.unmodifiableList(members_);
          }
          this.unknownFields = unknownFields.a();
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    @Override
    public final xr.a D(rl.b parent) {
      return new Builder(parent);
    }

    public final int getMemberCount() {
      return members_.size();
    }

    public final boolean hasSetting() {
      return (bitField0_ & 2) == 2;
    }

    @Override
    public final xr.a h() {
      return new Builder();
    }

    @Override
    public final xr j() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final t80 q() {
      return unknownFields;
    }

    @Override
    public final hw<GroupSettings> s() {
      return PARSER;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    public static final class Builder extends rl.a implements as {
      public int bitField0_;
      public cz<NameEntry, NameEntry.Builder, Object> membersBuilder_;
      public Object name_ = "";
      public List<NameEntry> members_ = Collections.emptyList();
      public DeviceStatus setting_ = DeviceStatus.DEFAULT_INSTANCE;

      public Builder() {
        super(null);
        GroupSettings defaultInstance = GroupSettings.DEFAULT_INSTANCE;
      }

      @Override
      public final rl.e I() {
        rl.e table = SettingsProto.memberAccessorTable;
        table.b(GroupSettings.class, Builder.class);
        return table;
      }

      @Override
      public final GroupSettings r() {
        GroupSettings result = new GroupSettings(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1) {
          to_bitField0_ |= 1;
        }
        result.name_ = name_;
        if (membersBuilder_ == null) {
          if ((from_bitField0_ & 2) == 2) {
            members_ = Collections.unmodifiableList(members_);
            bitField0_ &= ~2;
          }
          result.members_ = members_;
        } else {
          result.members_ = membersBuilder_.d();
        }
        if ((from_bitField0_ & 4) == 4) {
          to_bitField0_ |= 2;
        }
        result.setting_ = setting_;
        result.bitField0_ = to_bitField0_;
        K();
        return result;
      }

      public final Builder clearFields() {
        super.E_2();
        name_ = "";
        bitField0_ &= ~1;
        if (membersBuilder_ == null) {
          members_ = Collections.emptyList();
          bitField0_ &= ~2;
        } else {
          membersBuilder_.e();
        }
        setting_ = DeviceStatus.DEFAULT_INSTANCE;
        bitField0_ &= ~4;
        return this;
      }

      @Override
      public final Builder clone() {
        Builder builder = new Builder();
        builder.mergeFrom(r());
        return builder;
      }

      public final Builder mergeFrom(t9 input, xh extensionRegistry) {
        try {
          GroupSettings parsedMessage = null;
          try {
            // keeps the checked catch clause below reachable
            if (false) {
              throw (yo) null;
            }
            parsedMessage = new GroupSettings(input, extensionRegistry);
          } catch (yo e) {
            parsedMessage = (GroupSettings) e.c;
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      public final Builder mergeFrom(GroupSettings other) {
        if (other == GroupSettings.DEFAULT_INSTANCE) {
          return this;
        }
        if ((other.bitField0_ & 1) == 1) {
          bitField0_ |= 1;
          name_ = other.name_;
          L();
        }
        if (membersBuilder_ == null) {
          if (!other.members_.isEmpty()) {
            if (members_.isEmpty()) {
              members_ = other.members_;
              bitField0_ &= ~2;
            } else {
              if ((bitField0_ & 2) != 2) {
                members_ = new ArrayList<>(members_);
                bitField0_ |= 2;
              }
              members_.addAll(other.members_);
            }
            L();
          }
        } else if (!other.members_.isEmpty()) {
          if (membersBuilder_.h()) {
            membersBuilder_.a = null;
            membersBuilder_ = null;
            members_ = other.members_;
            bitField0_ &= ~2;
            GroupSettings defaultInstance = GroupSettings.DEFAULT_INSTANCE;
            membersBuilder_ = null;
          } else {
            membersBuilder_.b(other.members_);
          }
        }
        if (other.hasSetting()) {
          DeviceStatus value = other.setting_;
          if ((bitField0_ & 4) == 4 && setting_ != DeviceStatus.DEFAULT_INSTANCE) {
            DeviceStatus.Builder subBuilder = DeviceStatus.newBuilder(setting_);
            subBuilder.mergeFrom(value);
            setting_ = subBuilder.r();
          } else {
            setting_ = value;
          }
          L();
          bitField0_ |= 4;
        }
        J(other.unknownFields);
        return this;
      }

      @Override
      public final xr a() {
        GroupSettings result = r();
        if (!result.isInitialized()) {
          throw unnamed.i.a.C(result);
        }
        return result;
      }

      @Override
      public final xr.a m(xr other) {
        if (other instanceof GroupSettings) {
          mergeFrom((GroupSettings) other);
        } else {
          super.z_3(other);
        }
        return this;
      }

      @Override
      public final unnamed.i.a z_3(xr other) {
        if (other instanceof GroupSettings) {
          mergeFrom((GroupSettings) other);
        } else {
          super.z_3(other);
        }
        return this;
      }

      public Builder(rl.b parent) {
        super(parent);
        GroupSettings defaultInstance = GroupSettings.DEFAULT_INSTANCE;
      }

      @Override
      public final rl.a E_2() {
        clearFields();
        return this;
      }

      @Override
      public final ff.a b() {
        return SettingsProto.memberDescriptor;
      }

      @Override
      public final yr.a clear() {
        clearFields();
        return this;
      }

      @Override
      public final xr j() {
        return GroupSettings.DEFAULT_INSTANCE;
      }

      @Override
      public final yr.a p(t9 input, xh extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
      }

      @Override
      public final unnamed.j.a x() {
        return clone();
      }

      @Override
      public final unnamed.i.a y_2(t9 input, xh extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
      }

      // Throws a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }

  public static final class NameEntry extends rl implements as {
    public static hw<NameEntry> PARSER = new unnamed.l() {
      @Override
      public final Object a(t9 input, xh extensionRegistry) {
        return new NameEntry(input);
      }
    };
    public static final NameEntry DEFAULT_INSTANCE = new NameEntry();
    public byte memoizedIsInitialized = -1;
    public int memoizedSize = -1;
    public final t80 unknownFields;
    public Object value_;
    public Object name_;
    public int bitField0_;

    static {
      DEFAULT_INSTANCE.value_ = "";
      DEFAULT_INSTANCE.name_ = "";
    }

    public NameEntry(rl.a builder) {
      super(builder);
      unknownFields = builder.f_2;
    }

    @Override
    public final rl.e C() {
      rl.e table = SettingsProto.nameAccessorTable;
      table.b(NameEntry.class, Builder.class);
      return table;
    }

    public final String getName() {
      Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      }
      s7 bytes = (s7) ref;
      String s = bytes.n();
      if (bytes.j()) {
        name_ = s;
      }
      return s;
    }

    public final String getValue() {
      Object ref = value_;
      if (ref instanceof String) {
        return (String) ref;
      }
      s7 bytes = (s7) ref;
      String s = bytes.n();
      if (bytes.j()) {
        value_ = s;
      }
      return s;
    }

    @Override
    public final int f() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if ((bitField0_ & 1) == 1) {
        Object ref = value_;
        s7 bytes;
        if (ref instanceof String) {
          bytes = s7.g((String) ref);
          value_ = bytes;
        } else {
          bytes = (s7) ref;
        }
        size += u9.c(1, bytes);
      }
      if ((bitField0_ & 2) == 2) {
        Object ref = name_;
        s7 bytes;
        if (ref instanceof String) {
          bytes = s7.g((String) ref);
          name_ = bytes;
        } else {
          bytes = (s7) ref;
        }
        size += u9.c(2, bytes);
      }
      memoizedSize = unknownFields.f() + size;
      return memoizedSize;
    }

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }
      int bits = bitField0_;
      if ((bits & 1) != 1) {
        memoizedIsInitialized = 0;
        return false;
      }
      if ((bits & 2) != 2) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final yr.a k() {
      Builder builder = new Builder();
      builder.mergeFrom(this);
      return builder;
    }

    @Override
    public final void v(u9 output) throws IOException {
      f();
      if ((bitField0_ & 1) == 1) {
        Object ref = value_;
        s7 bytes;
        if (ref instanceof String) {
          bytes = s7.g((String) ref);
          value_ = bytes;
        } else {
          bytes = (s7) ref;
        }
        output.r(1, bytes);
      }
      if ((bitField0_ & 2) == 2) {
        Object ref = name_;
        s7 bytes;
        if (ref instanceof String) {
          bytes = s7.g((String) ref);
          name_ = bytes;
        } else {
          bytes = (s7) ref;
        }
        output.r(2, bytes);
      }
      unknownFields.v(output);
    }

    public NameEntry() {
      unknownFields = t80.d;
    }

    public NameEntry(t9 input) {
      try {
        value_ = "";
        name_ = "";
        t80.b unknownFields = t80.x();
        try {
          boolean done = false;
          while (!done) {
            // keeps the checked catch clauses below reachable
            if (false) {
              throw (yo) null;
            }
            int tag = input.s();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                s7 bs = input.g();
                bitField0_ |= 1;
                value_ = bs;
                break;
              }
              case 18: {
                s7 bs = input.g();
                bitField0_ |= 2;
                name_ = bs;
                break;
              }
              default:
                if (!unknownFields.A(tag, input)) {
                  done = true;
                }
                break;
            }
          }
        } catch (yo e) {
          e.c = this;
          throw e;
        } catch (IOException e) {
          yo exception = new yo(e.getMessage());
          exception.c = this;
          throw exception;
        } finally {
          this.unknownFields = unknownFields.a();
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    @Override
    public final xr.a D(rl.b parent) {
      return new Builder(parent);
    }

    @Override
    public final xr.a h() {
      return new Builder();
    }

    @Override
    public final xr j() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final t80 q() {
      return unknownFields;
    }

    @Override
    public final hw<NameEntry> s() {
      return PARSER;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    public static final class Builder extends rl.a implements as {
      public int bitField0_;
      public Object value_ = "";
      public Object name_ = "";

      public Builder() {
        super(null);
        NameEntry defaultInstance = NameEntry.DEFAULT_INSTANCE;
      }

      @Override
      public final rl.e I() {
        rl.e table = SettingsProto.nameAccessorTable;
        table.b(NameEntry.class, Builder.class);
        return table;
      }

      @Override
      public final NameEntry a() {
        NameEntry result = r();
        if (!result.isInitialized()) {
          throw unnamed.i.a.C(result);
        }
        return result;
      }

      @Override
      public final NameEntry r() {
        NameEntry result = new NameEntry(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1) {
          to_bitField0_ |= 1;
        }
        result.value_ = value_;
        if ((from_bitField0_ & 2) == 2) {
          to_bitField0_ |= 2;
        }
        result.name_ = name_;
        result.bitField0_ = to_bitField0_;
        K();
        return result;
      }

      public final Builder clearFields() {
        super.E_2();
        value_ = "";
        bitField0_ &= ~1;
        name_ = "";
        bitField0_ &= ~2;
        return this;
      }

      @Override
      public final Builder clone() {
        Builder builder = new Builder();
        builder.mergeFrom(r());
        return builder;
      }

      public final Builder mergeFrom(t9 input, xh extensionRegistry) {
        try {
          NameEntry parsedMessage = null;
          try {
            // keeps the checked catch clause below reachable
            if (false) {
              throw (yo) null;
            }
            parsedMessage = new NameEntry(input);
          } catch (yo e) {
            parsedMessage = (NameEntry) e.c;
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      public final Builder mergeFrom(NameEntry other) {
        if (other == NameEntry.DEFAULT_INSTANCE) {
          return this;
        }
        if ((other.bitField0_ & 1) == 1) {
          bitField0_ |= 1;
          value_ = other.value_;
          L();
        }
        if ((other.bitField0_ & 2) == 2) {
          bitField0_ |= 2;
          name_ = other.name_;
          L();
        }
        J(other.unknownFields);
        return this;
      }

      @Override
      public final xr.a m(xr other) {
        if (other instanceof NameEntry) {
          mergeFrom((NameEntry) other);
        } else {
          super.z_3(other);
        }
        return this;
      }

      @Override
      public final unnamed.i.a z_3(xr other) {
        if (other instanceof NameEntry) {
          mergeFrom((NameEntry) other);
        } else {
          super.z_3(other);
        }
        return this;
      }

      public Builder(rl.b parent) {
        super(parent);
        NameEntry defaultInstance = NameEntry.DEFAULT_INSTANCE;
      }

      @Override
      public final rl.a E_2() {
        clearFields();
        return this;
      }

      @Override
      public final ff.a b() {
        return SettingsProto.nameDescriptor;
      }

      @Override
      public final yr.a clear() {
        clearFields();
        return this;
      }

      @Override
      public final xr j() {
        return NameEntry.DEFAULT_INSTANCE;
      }

      @Override
      public final yr.a p(t9 input, xh extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
      }

      @Override
      public final unnamed.j.a x() {
        return clone();
      }

      @Override
      public final unnamed.i.a y_2(t9 input, xh extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
      }

      // Throws a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }

  public static final class InfoSetting extends rl implements as {
    public static hw<InfoSetting> PARSER = new unnamed.l() {
      @Override
      public final Object a(t9 input, xh extensionRegistry) {
        return new InfoSetting(input, extensionRegistry);
      }
    };
    public static final InfoSetting DEFAULT_INSTANCE = new InfoSetting();
    public byte memoizedIsInitialized = -1;
    public int memoizedSize = -1;
    public final t80 unknownFields;
    public NameEntry info_;
    public DeviceStatus setting_;
    public int bitField0_;

    static {
      DEFAULT_INSTANCE.info_ = NameEntry.DEFAULT_INSTANCE;
      DEFAULT_INSTANCE.setting_ = DeviceStatus.DEFAULT_INSTANCE;
    }

    public InfoSetting(rl.a builder) {
      super(builder);
      unknownFields = builder.f_2;
    }

    @Override
    public final rl.e C() {
      rl.e table = SettingsProto.infoAccessorTable;
      table.b(InfoSetting.class, Builder.class);
      return table;
    }

    @Override
    public final int f() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if ((bitField0_ & 1) == 1) {
        size += u9.j(1, info_);
      }
      if ((bitField0_ & 2) == 2) {
        size += u9.j(2, setting_);
      }
      memoizedSize = unknownFields.f() + size;
      return memoizedSize;
    }

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }
      if ((bitField0_ & 1) != 1) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSetting()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!info_.isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!setting_.isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final yr.a k() {
      Builder builder = new Builder();
      builder.mergeFrom(this);
      return builder;
    }

    @Override
    public final void v(u9 output) throws IOException {
      f();
      if ((bitField0_ & 1) == 1) {
        output.x(1, info_);
      }
      if ((bitField0_ & 2) == 2) {
        output.x(2, setting_);
      }
      unknownFields.v(output);
    }

    public InfoSetting() {
      unknownFields = t80.d;
    }

    public InfoSetting(t9 input, xh extensionRegistry) {
      try {
        info_ = NameEntry.DEFAULT_INSTANCE;
        setting_ = DeviceStatus.DEFAULT_INSTANCE;
        t80.b unknownFields = t80.x();
        try {
          boolean done = false;
          while (!done) {
            // keeps the checked catch clauses below reachable
            if (false) {
              throw (yo) null;
            }
            int tag = input.s();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                NameEntry.Builder subBuilder = null;
                if ((bitField0_ & 1) == 1) {
                  subBuilder = new NameEntry.Builder();
                  subBuilder.mergeFrom(info_);
                }
                info_ = input.j(NameEntry.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(info_);
                  info_ = subBuilder.r();
                }
                bitField0_ |= 1;
                break;
              }
              case 18: {
                DeviceStatus.Builder subBuilder = null;
                if ((bitField0_ & 2) == 2) {
                  subBuilder = DeviceStatus.newBuilder(setting_);
                }
                setting_ = input.j(DeviceStatus.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(setting_);
                  setting_ = subBuilder.r();
                }
                bitField0_ |= 2;
                break;
              }
              default:
                if (!unknownFields.A(tag, input)) {
                  done = true;
                }
                break;
            }
          }
        } catch (yo e) {
          e.c = this;
          throw e;
        } catch (IOException e) {
          yo exception = new yo(e.getMessage());
          exception.c = this;
          throw exception;
        } finally {
          this.unknownFields = unknownFields.a();
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    @Override
    public final xr.a D(rl.b parent) {
      return new Builder(parent);
    }

    public final boolean hasSetting() {
      return (bitField0_ & 2) == 2;
    }

    @Override
    public final xr.a h() {
      return new Builder();
    }

    @Override
    public final xr j() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final t80 q() {
      return unknownFields;
    }

    @Override
    public final hw<InfoSetting> s() {
      return PARSER;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    public static final class Builder extends rl.a implements as {
      public int bitField0_;
      public NameEntry info_ = NameEntry.DEFAULT_INSTANCE;
      public DeviceStatus setting_ = DeviceStatus.DEFAULT_INSTANCE;

      public Builder() {
        super(null);
        InfoSetting defaultInstance = InfoSetting.DEFAULT_INSTANCE;
      }

      @Override
      public final rl.e I() {
        rl.e table = SettingsProto.infoAccessorTable;
        table.b(InfoSetting.class, Builder.class);
        return table;
      }

      @Override
      public final InfoSetting a() {
        InfoSetting result = r();
        if (!result.isInitialized()) {
          throw unnamed.i.a.C(result);
        }
        return result;
      }

      @Override
      public final InfoSetting r() {
        InfoSetting result = new InfoSetting(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1) {
          to_bitField0_ |= 1;
        }
        result.info_ = info_;
        if ((from_bitField0_ & 2) == 2) {
          to_bitField0_ |= 2;
        }
        result.setting_ = setting_;
        result.bitField0_ = to_bitField0_;
        K();
        return result;
      }

      public final Builder clearFields() {
        super.E_2();
        info_ = NameEntry.DEFAULT_INSTANCE;
        bitField0_ &= ~1;
        setting_ = DeviceStatus.DEFAULT_INSTANCE;
        bitField0_ &= ~2;
        return this;
      }

      @Override
      public final Builder clone() {
        Builder builder = new Builder();
        builder.mergeFrom(r());
        return builder;
      }

      public final Builder mergeFrom(t9 input, xh extensionRegistry) {
        try {
          InfoSetting parsedMessage = null;
          try {
            // keeps the checked catch clause below reachable
            if (false) {
              throw (yo) null;
            }
            parsedMessage = new InfoSetting(input, extensionRegistry);
          } catch (yo e) {
            parsedMessage = (InfoSetting) e.c;
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      public final Builder mergeFrom(InfoSetting other) {
        if (other == InfoSetting.DEFAULT_INSTANCE) {
          return this;
        }
        if ((other.bitField0_ & 1) == 1) {
          NameEntry value = other.info_;
          if ((bitField0_ & 1) == 1 && info_ != NameEntry.DEFAULT_INSTANCE) {
            NameEntry.Builder subBuilder = new NameEntry.Builder();
            subBuilder.mergeFrom(info_);
            subBuilder.mergeFrom(value);
            info_ = subBuilder.r();
          } else {
            info_ = value;
          }
          L();
          bitField0_ |= 1;
        }
        if (other.hasSetting()) {
          DeviceStatus value = other.setting_;
          if ((bitField0_ & 2) == 2 && setting_ != DeviceStatus.DEFAULT_INSTANCE) {
            DeviceStatus.Builder subBuilder = DeviceStatus.newBuilder(setting_);
            subBuilder.mergeFrom(value);
            setting_ = subBuilder.r();
          } else {
            setting_ = value;
          }
          L();
          bitField0_ |= 2;
        }
        J(other.unknownFields);
        return this;
      }

      @Override
      public final xr.a m(xr other) {
        if (other instanceof InfoSetting) {
          mergeFrom((InfoSetting) other);
        } else {
          super.z_3(other);
        }
        return this;
      }

      @Override
      public final unnamed.i.a z_3(xr other) {
        if (other instanceof InfoSetting) {
          mergeFrom((InfoSetting) other);
        } else {
          super.z_3(other);
        }
        return this;
      }

      public Builder(rl.b parent) {
        super(parent);
        InfoSetting defaultInstance = InfoSetting.DEFAULT_INSTANCE;
      }

      @Override
      public final rl.a E_2() {
        clearFields();
        return this;
      }

      @Override
      public final ff.a b() {
        return SettingsProto.infoDescriptor;
      }

      @Override
      public final yr.a clear() {
        clearFields();
        return this;
      }

      @Override
      public final xr j() {
        return InfoSetting.DEFAULT_INSTANCE;
      }

      @Override
      public final yr.a p(t9 input, xh extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
      }

      @Override
      public final unnamed.j.a x() {
        return clone();
      }

      @Override
      public final unnamed.i.a y_2(t9 input, xh extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
      }

      // Throws a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }

  public static final class SettingValue extends rl implements as {
    public static hw<SettingValue> PARSER = new unnamed.l() {
      @Override
      public final Object a(t9 input, xh extensionRegistry) {
        return new SettingValue(input, extensionRegistry);
      }
    };
    public static final SettingValue DEFAULT_INSTANCE = new SettingValue();
    public byte memoizedIsInitialized = -1;
    public int memoizedSize = -1;
    public final t80 unknownFields;
    public Object name_;
    public Object value_;
    public DeviceStatus setting_;
    public int bitField0_;

    static {
      DEFAULT_INSTANCE.name_ = "";
      DEFAULT_INSTANCE.value_ = "";
      DEFAULT_INSTANCE.setting_ = DeviceStatus.DEFAULT_INSTANCE;
    }

    public SettingValue(rl.a builder) {
      super(builder);
      unknownFields = builder.f_2;
    }

    @Override
    public final rl.e C() {
      rl.e table = SettingsProto.timeRangeAccessorTable;
      table.b(SettingValue.class, Builder.class);
      return table;
    }

    @Override
    public final int f() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if ((bitField0_ & 1) == 1) {
        Object ref = name_;
        s7 bytes;
        if (ref instanceof String) {
          bytes = s7.g((String) ref);
          name_ = bytes;
        } else {
          bytes = (s7) ref;
        }
        size += u9.c(1, bytes);
      }
      if ((bitField0_ & 2) == 2) {
        Object ref = value_;
        s7 bytes;
        if (ref instanceof String) {
          bytes = s7.g((String) ref);
          value_ = bytes;
        } else {
          bytes = (s7) ref;
        }
        size += u9.c(2, bytes);
      }
      if ((bitField0_ & 4) == 4) {
        size += u9.j(4, setting_);
      }
      memoizedSize = unknownFields.f() + size;
      return memoizedSize;
    }

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }
      int bits = bitField0_;
      if ((bits & 1) != 1) {
        memoizedIsInitialized = 0;
        return false;
      }
      if ((bits & 2) != 2) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSetting()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!setting_.isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final yr.a k() {
      Builder builder = new Builder();
      builder.mergeFrom(this);
      return builder;
    }

    @Override
    public final void v(u9 output) throws IOException {
      f();
      if ((bitField0_ & 1) == 1) {
        Object ref = name_;
        s7 bytes;
        if (ref instanceof String) {
          bytes = s7.g((String) ref);
          name_ = bytes;
        } else {
          bytes = (s7) ref;
        }
        output.r(1, bytes);
      }
      if ((bitField0_ & 2) == 2) {
        Object ref = value_;
        s7 bytes;
        if (ref instanceof String) {
          bytes = s7.g((String) ref);
          value_ = bytes;
        } else {
          bytes = (s7) ref;
        }
        output.r(2, bytes);
      }
      if ((bitField0_ & 4) == 4) {
        output.x(4, setting_);
      }
      unknownFields.v(output);
    }

    public SettingValue() {
      unknownFields = t80.d;
    }

    public SettingValue(t9 input, xh extensionRegistry) {
      try {
        name_ = "";
        value_ = "";
        setting_ = DeviceStatus.DEFAULT_INSTANCE;
        t80.b unknownFields = t80.x();
        try {
          boolean done = false;
          while (!done) {
            // keeps the checked catch clauses below reachable
            if (false) {
              throw (yo) null;
            }
            int tag = input.s();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                s7 bs = input.g();
                bitField0_ |= 1;
                name_ = bs;
                break;
              }
              case 18: {
                s7 bs = input.g();
                bitField0_ |= 2;
                value_ = bs;
                break;
              }
              case 34: {
                DeviceStatus.Builder subBuilder = null;
                if ((bitField0_ & 4) == 4) {
                  subBuilder = DeviceStatus.newBuilder(setting_);
                }
                setting_ = input.j(DeviceStatus.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(setting_);
                  setting_ = subBuilder.r();
                }
                bitField0_ |= 4;
                break;
              }
              default:
                if (!unknownFields.A(tag, input)) {
                  done = true;
                }
                break;
            }
          }
        } catch (yo e) {
          e.c = this;
          throw e;
        } catch (IOException e) {
          yo exception = new yo(e.getMessage());
          exception.c = this;
          throw exception;
        } finally {
          this.unknownFields = unknownFields.a();
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    @Override
    public final xr.a D(rl.b parent) {
      return new Builder(parent);
    }

    public final boolean hasSetting() {
      return (bitField0_ & 4) == 4;
    }

    @Override
    public final xr.a h() {
      return new Builder();
    }

    @Override
    public final xr j() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final t80 q() {
      return unknownFields;
    }

    @Override
    public final hw<SettingValue> s() {
      return PARSER;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    public static final class Builder extends rl.a implements as {
      public int bitField0_;
      public Object name_ = "";
      public Object value_ = "";
      public DeviceStatus setting_ = DeviceStatus.DEFAULT_INSTANCE;

      public Builder() {
        super(null);
        SettingValue defaultInstance = SettingValue.DEFAULT_INSTANCE;
      }

      @Override
      public final rl.e I() {
        rl.e table = SettingsProto.timeRangeAccessorTable;
        table.b(SettingValue.class, Builder.class);
        return table;
      }

      @Override
      public final SettingValue r() {
        SettingValue result = new SettingValue(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1) {
          to_bitField0_ |= 1;
        }
        result.name_ = name_;
        if ((from_bitField0_ & 2) == 2) {
          to_bitField0_ |= 2;
        }
        result.value_ = value_;
        if ((from_bitField0_ & 4) == 4) {
          to_bitField0_ |= 4;
        }
        result.setting_ = setting_;
        result.bitField0_ = to_bitField0_;
        K();
        return result;
      }

      public final Builder clearFields() {
        super.E_2();
        name_ = "";
        bitField0_ &= ~1;
        value_ = "";
        bitField0_ &= ~2;
        setting_ = DeviceStatus.DEFAULT_INSTANCE;
        bitField0_ &= ~4;
        return this;
      }

      @Override
      public final Builder clone() {
        Builder builder = new Builder();
        builder.mergeFrom(r());
        return builder;
      }

      public final Builder mergeFrom(t9 input, xh extensionRegistry) {
        try {
          SettingValue parsedMessage = null;
          try {
            // keeps the checked catch clause below reachable
            if (false) {
              throw (yo) null;
            }
            parsedMessage = new SettingValue(input, extensionRegistry);
          } catch (yo e) {
            parsedMessage = (SettingValue) e.c;
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      public final Builder mergeFrom(SettingValue other) {
        if (other == SettingValue.DEFAULT_INSTANCE) {
          return this;
        }
        if ((other.bitField0_ & 1) == 1) {
          bitField0_ |= 1;
          name_ = other.name_;
          L();
        }
        if ((other.bitField0_ & 2) == 2) {
          bitField0_ |= 2;
          value_ = other.value_;
          L();
        }
        if (other.hasSetting()) {
          DeviceStatus value = other.setting_;
          if ((bitField0_ & 4) == 4 && setting_ != DeviceStatus.DEFAULT_INSTANCE) {
            DeviceStatus.Builder subBuilder = DeviceStatus.newBuilder(setting_);
            subBuilder.mergeFrom(value);
            setting_ = subBuilder.r();
          } else {
            setting_ = value;
          }
          L();
          bitField0_ |= 4;
        }
        J(other.unknownFields);
        return this;
      }

      @Override
      public final xr a() {
        SettingValue result = r();
        if (!result.isInitialized()) {
          throw unnamed.i.a.C(result);
        }
        return result;
      }

      @Override
      public final xr.a m(xr other) {
        if (other instanceof SettingValue) {
          mergeFrom((SettingValue) other);
        } else {
          super.z_3(other);
        }
        return this;
      }

      @Override
      public final unnamed.i.a z_3(xr other) {
        if (other instanceof SettingValue) {
          mergeFrom((SettingValue) other);
        } else {
          super.z_3(other);
        }
        return this;
      }

      public Builder(rl.b parent) {
        super(parent);
        SettingValue defaultInstance = SettingValue.DEFAULT_INSTANCE;
      }

      @Override
      public final rl.a E_2() {
        clearFields();
        return this;
      }

      @Override
      public final ff.a b() {
        return SettingsProto.timeRangeDescriptor;
      }

      @Override
      public final yr.a clear() {
        clearFields();
        return this;
      }

      @Override
      public final xr j() {
        return SettingValue.DEFAULT_INSTANCE;
      }

      @Override
      public final yr.a p(t9 input, xh extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
      }

      @Override
      public final unnamed.j.a x() {
        return clone();
      }

      @Override
      public final unnamed.i.a y_2(t9 input, xh extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
      }

      // Throws a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }

  public static final class MemberList extends rl implements as {
    public static hw<MemberList> PARSER = new unnamed.l() {
      @Override
      public final Object a(t9 input, xh extensionRegistry) {
        return new MemberList(input, extensionRegistry);
      }
    };
    public static final MemberList DEFAULT_INSTANCE = new MemberList();
    public byte memoizedIsInitialized = -1;
    public int memoizedSize = -1;
    public final t80 unknownFields;
    public List<Weekday> members_;
    public DeviceStatus setting_;
    public int bitField0_;

    static {
      DEFAULT_INSTANCE.members_ = Collections.emptyList();
      DEFAULT_INSTANCE.setting_ = DeviceStatus.DEFAULT_INSTANCE;
    }

    public MemberList(rl.a builder) {
      super(builder);
      unknownFields = builder.f_2;
    }

    @Override
    public final rl.e C() {
      rl.e table = SettingsProto.settingAccessorTable;
      table.b(MemberList.class, Builder.class);
      return table;
    }

    @Override
    public final int f() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }
      int dataSize = 0;
      for (int i = 0; i < members_.size(); i++) {
        dataSize += u9.h(members_.get(i).value);
      }
      size = members_.size() * 1 + (0 + dataSize);
      if ((bitField0_ & 1) == 1) {
        size += u9.j(4, setting_);
      }
      memoizedSize = unknownFields.f() + size;
      return memoizedSize;
    }

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }
      if (!hasSetting()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!setting_.isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final yr.a k() {
      Builder builder = new Builder();
      builder.mergeFrom(this);
      return builder;
    }

    @Override
    public final void v(u9 output) throws IOException {
      f();
      for (int i = 0; i < members_.size(); i++) {
        output.t(3, members_.get(i).value);
      }
      if ((bitField0_ & 1) == 1) {
        output.x(4, setting_);
      }
      unknownFields.v(output);
    }

    public MemberList() {
      unknownFields = t80.d;
    }

    public MemberList(t9 input, xh extensionRegistry) {
      try {
        members_ = Collections.emptyList();
        setting_ = DeviceStatus.DEFAULT_INSTANCE;
        t80.b unknownFields = t80.x();
        int mutable_bitField0_ = 0;
        try {
          boolean done = false;
          while (!done) {
            // keeps the checked catch clauses below reachable
            if (false) {
              throw (yo) null;
            }
            int tag = input.s();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 24: {
                int rawValue = input.p();
                Weekday value = Weekday.forNumber(rawValue);
                if (value == null) {
                  unknownFields.D(3, rawValue);
                  break;
                }
                if ((mutable_bitField0_ & 1) != 1) {
                  members_ = new ArrayList<>();
                  mutable_bitField0_ |= 1;
                }
                members_.add(value);
                break;
              }
              case 26: {
                int oldLimit = input.e(input.p());
                while (input.b() > 0) {
                  int rawValue = input.p();
                  Weekday value = Weekday.forNumber(rawValue);
                  if (value == null) {
                    unknownFields.D(3, rawValue);
                    continue;
                  }
                  if ((mutable_bitField0_ & 1) != 1) {
                    members_ = new ArrayList<>();
                    mutable_bitField0_ |= 1;
                  }
                  members_.add(value);
                }
                input.d(oldLimit);
                break;
              }
              case 34: {
                DeviceStatus.Builder subBuilder = null;
                if ((bitField0_ & 1) == 1) {
                  subBuilder = DeviceStatus.newBuilder(setting_);
                }
                setting_ = input.j(DeviceStatus.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(setting_);
                  setting_ = subBuilder.r();
                }
                bitField0_ |= 1;
                break;
              }
              default:
                if (!unknownFields.A(tag, input)) {
                  done = true;
                }
                break;
            }
          }
        } catch (yo e) {
          e.c = this;
          throw e;
        } catch (IOException e) {
          yo exception = new yo(e.getMessage());
          exception.c = this;
          throw exception;
        } finally {
          if ((mutable_bitField0_ & 1) == 1) {
            members_ = Collections.unmodifiableList(members_);
          }
          this.unknownFields = unknownFields.a();
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    @Override
    public final xr.a D(rl.b parent) {
      return new Builder(parent);
    }

    public final boolean hasSetting() {
      return (bitField0_ & 1) == 1;
    }

    @Override
    public final xr.a h() {
      return new Builder();
    }

    @Override
    public final xr j() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final t80 q() {
      return unknownFields;
    }

    @Override
    public final hw<MemberList> s() {
      return PARSER;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    public static final class Builder extends rl.a implements as {
      public int bitField0_;
      public List<Weekday> members_ = Collections.emptyList();
      public DeviceStatus setting_ = DeviceStatus.DEFAULT_INSTANCE;

      public Builder() {
        super(null);
        MemberList defaultInstance = MemberList.DEFAULT_INSTANCE;
      }

      @Override
      public final rl.e I() {
        rl.e table = SettingsProto.settingAccessorTable;
        table.b(MemberList.class, Builder.class);
        return table;
      }

      @Override
      public final MemberList r() {
        MemberList result = new MemberList(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1) {
          members_ = Collections.unmodifiableList(members_);
          bitField0_ &= ~1;
        }
        result.members_ = members_;
        if ((from_bitField0_ & 2) == 2) {
          to_bitField0_ |= 1;
        }
        result.setting_ = setting_;
        result.bitField0_ = to_bitField0_;
        K();
        return result;
      }

      public final Builder clearFields() {
        super.E_2();
        members_ = Collections.emptyList();
        bitField0_ &= ~1;
        setting_ = DeviceStatus.DEFAULT_INSTANCE;
        bitField0_ &= ~2;
        return this;
      }

      @Override
      public final Builder clone() {
        Builder builder = new Builder();
        builder.mergeFrom(r());
        return builder;
      }

      public final Builder mergeFrom(t9 input, xh extensionRegistry) {
        try {
          MemberList parsedMessage = null;
          try {
            // keeps the checked catch clause below reachable
            if (false) {
              throw (yo) null;
            }
            parsedMessage = new MemberList(input, extensionRegistry);
          } catch (yo e) {
            parsedMessage = (MemberList) e.c;
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      public final Builder mergeFrom(MemberList other) {
        if (other == MemberList.DEFAULT_INSTANCE) {
          return this;
        }
        if (!other.members_.isEmpty()) {
          if (members_.isEmpty()) {
            members_ = other.members_;
            bitField0_ &= ~1;
          } else {
            if ((bitField0_ & 1) != 1) {
              members_ = new ArrayList<>(members_);
              bitField0_ |= 1;
            }
            members_.addAll(other.members_);
          }
          L();
        }
        if (other.hasSetting()) {
          DeviceStatus value = other.setting_;
          if ((bitField0_ & 2) == 2 && setting_ != DeviceStatus.DEFAULT_INSTANCE) {
            DeviceStatus.Builder subBuilder = DeviceStatus.newBuilder(setting_);
            subBuilder.mergeFrom(value);
            setting_ = subBuilder.r();
          } else {
            setting_ = value;
          }
          L();
          bitField0_ |= 2;
        }
        J(other.unknownFields);
        return this;
      }

      @Override
      public final xr a() {
        MemberList result = r();
        if (!result.isInitialized()) {
          throw unnamed.i.a.C(result);
        }
        return result;
      }

      @Override
      public final xr.a m(xr other) {
        if (other instanceof MemberList) {
          mergeFrom((MemberList) other);
        } else {
          super.z_3(other);
        }
        return this;
      }

      @Override
      public final unnamed.i.a z_3(xr other) {
        if (other instanceof MemberList) {
          mergeFrom((MemberList) other);
        } else {
          super.z_3(other);
        }
        return this;
      }

      public Builder(rl.b parent) {
        super(parent);
        MemberList defaultInstance = MemberList.DEFAULT_INSTANCE;
      }

      @Override
      public final rl.a E_2() {
        clearFields();
        return this;
      }

      @Override
      public final ff.a b() {
        return SettingsProto.settingDescriptor;
      }

      @Override
      public final yr.a clear() {
        clearFields();
        return this;
      }

      @Override
      public final xr j() {
        return MemberList.DEFAULT_INSTANCE;
      }

      @Override
      public final yr.a p(t9 input, xh extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
      }

      @Override
      public final unnamed.j.a x() {
        return clone();
      }

      @Override
      public final unnamed.i.a y_2(t9 input, xh extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
      }

      // Throws a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }

  public static final class ContactInfo extends rl implements as {
    public static hw<ContactInfo> PARSER = new unnamed.l() {
      @Override
      public final Object a(t9 input, xh extensionRegistry) {
        return new ContactInfo(input, extensionRegistry);
      }
    };
    public static final ContactInfo DEFAULT_INSTANCE = new ContactInfo();
    public byte memoizedIsInitialized = -1;
    public int memoizedSize = -1;
    public final t80 unknownFields;
    public Object name_;
    public Object address_;
    public List<Weekday> days_;
    public DeviceStatus setting_;
    public int bitField0_;

    static {
      DEFAULT_INSTANCE.name_ = "";
      DEFAULT_INSTANCE.address_ = "";
      DEFAULT_INSTANCE.days_ = Collections.emptyList();
      DEFAULT_INSTANCE.setting_ = DeviceStatus.DEFAULT_INSTANCE;
    }

    public ContactInfo(rl.a builder) {
      super(builder);
      unknownFields = builder.f_2;
    }

    @Override
    public final rl.e C() {
      rl.e table = SettingsProto.timeRangeSettingAccessorTable;
      table.b(ContactInfo.class, Builder.class);
      return table;
    }

    @Override
    public final int f() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if ((bitField0_ & 1) == 1) {
        Object ref = name_;
        s7 bytes;
        if (ref instanceof String) {
          bytes = s7.g((String) ref);
          name_ = bytes;
        } else {
          bytes = (s7) ref;
        }
        size += u9.c(1, bytes);
      }
      if ((bitField0_ & 2) == 2) {
        Object ref = address_;
        s7 bytes;
        if (ref instanceof String) {
          bytes = s7.g((String) ref);
          address_ = bytes;
        } else {
          bytes = (s7) ref;
        }
        size += u9.c(2, bytes);
      }
      int dataSize = 0;
      for (int i = 0; i < days_.size(); i++) {
        dataSize += u9.h(days_.get(i).value);
      }
      size = days_.size() * 1 + (size + dataSize);
      if ((bitField0_ & 4) == 4) {
        size += u9.j(4, setting_);
      }
      memoizedSize = unknownFields.f() + size;
      return memoizedSize;
    }

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }
      int bits = bitField0_;
      if ((bits & 1) != 1) {
        memoizedIsInitialized = 0;
        return false;
      }
      if ((bits & 2) != 2) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSetting()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!setting_.isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final yr.a k() {
      Builder builder = new Builder();
      builder.mergeFrom(this);
      return builder;
    }

    @Override
    public final void v(u9 output) throws IOException {
      f();
      if ((bitField0_ & 1) == 1) {
        Object ref = name_;
        s7 bytes;
        if (ref instanceof String) {
          bytes = s7.g((String) ref);
          name_ = bytes;
        } else {
          bytes = (s7) ref;
        }
        output.r(1, bytes);
      }
      if ((bitField0_ & 2) == 2) {
        Object ref = address_;
        s7 bytes;
        if (ref instanceof String) {
          bytes = s7.g((String) ref);
          address_ = bytes;
        } else {
          bytes = (s7) ref;
        }
        output.r(2, bytes);
      }
      for (int i = 0; i < days_.size(); i++) {
        output.t(3, days_.get(i).value);
      }
      if ((bitField0_ & 4) == 4) {
        output.x(4, setting_);
      }
      unknownFields.v(output);
    }

    public ContactInfo() {
      unknownFields = t80.d;
    }

    public ContactInfo(t9 input, xh extensionRegistry) {
      try {
        name_ = "";
        address_ = "";
        days_ = Collections.emptyList();
        setting_ = DeviceStatus.DEFAULT_INSTANCE;
        t80.b unknownFields = t80.x();
        int mutable_bitField0_ = 0;
        try {
          boolean done = false;
          while (!done) {
            // keeps the checked catch clauses below reachable
            if (false) {
              throw (yo) null;
            }
            int tag = input.s();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                s7 bs = input.g();
                bitField0_ |= 1;
                name_ = bs;
                break;
              }
              case 18: {
                s7 bs = input.g();
                bitField0_ |= 2;
                address_ = bs;
                break;
              }
              case 24: {
                int rawValue = input.p();
                Weekday value = Weekday.forNumber(rawValue);
                if (value == null) {
                  unknownFields.D(3, rawValue);
                  break;
                }
                if ((mutable_bitField0_ & 4) != 4) {
                  days_ = new ArrayList<>();
                  mutable_bitField0_ |= 4;
                }
                days_.add(value);
                break;
              }
              case 26: {
                int oldLimit = input.e(input.p());
                while (input.b() > 0) {
                  int rawValue = input.p();
                  Weekday value = Weekday.forNumber(rawValue);
                  if (value == null) {
                    unknownFields.D(3, rawValue);
                    continue;
                  }
                  if ((mutable_bitField0_ & 4) != 4) {
                    days_ = new ArrayList<>();
                    mutable_bitField0_ |= 4;
                  }
                  days_.add(value);
                }
                input.d(oldLimit);
                break;
              }
              case 34: {
                DeviceStatus.Builder subBuilder = null;
                if ((bitField0_ & 4) == 4) {
                  subBuilder = DeviceStatus.newBuilder(setting_);
                }
                setting_ = input.j(DeviceStatus.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(setting_);
                  setting_ = subBuilder.r();
                }
                bitField0_ |= 4;
                break;
              }
              default:
                if (!unknownFields.A(tag, input)) {
                  done = true;
                }
                break;
            }
          }
        } catch (yo e) {
          e.c = this;
          throw e;
        } catch (IOException e) {
          yo exception = new yo(e.getMessage());
          exception.c = this;
          throw exception;
        } finally {
          if ((mutable_bitField0_ & 4) == 4) {
            days_ = Collections.unmodifiableList(days_);
          }
          this.unknownFields = unknownFields.a();
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    @Override
    public final xr.a D(rl.b parent) {
      return new Builder(parent);
    }

    public final boolean hasSetting() {
      return (bitField0_ & 4) == 4;
    }

    @Override
    public final xr.a h() {
      return new Builder();
    }

    @Override
    public final xr j() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final t80 q() {
      return unknownFields;
    }

    @Override
    public final hw<ContactInfo> s() {
      return PARSER;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    public static final class Builder extends rl.a implements as {
      public int bitField0_;
      public Object name_ = "";
      public Object address_ = "";
      public List<Weekday> days_ = Collections.emptyList();
      public DeviceStatus setting_ = DeviceStatus.DEFAULT_INSTANCE;

      public Builder() {
        super(null);
        ContactInfo defaultInstance = ContactInfo.DEFAULT_INSTANCE;
      }

      @Override
      public final rl.e I() {
        rl.e table = SettingsProto.timeRangeSettingAccessorTable;
        table.b(ContactInfo.class, Builder.class);
        return table;
      }

      @Override
      public final ContactInfo r() {
        ContactInfo result = new ContactInfo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1) {
          to_bitField0_ |= 1;
        }
        result.name_ = name_;
        if ((from_bitField0_ & 2) == 2) {
          to_bitField0_ |= 2;
        }
        result.address_ = address_;
        if ((from_bitField0_ & 4) == 4) {
          days_ = Collections.unmodifiableList(days_);
          bitField0_ &= ~4;
        }
        result.days_ = days_;
        if ((from_bitField0_ & 8) == 8) {
          to_bitField0_ |= 4;
        }
        result.setting_ = setting_;
        result.bitField0_ = to_bitField0_;
        K();
        return result;
      }

      public final Builder clearFields() {
        super.E_2();
        name_ = "";
        bitField0_ &= ~1;
        address_ = "";
        bitField0_ &= ~2;
        days_ = Collections.emptyList();
        bitField0_ &= ~4;
        setting_ = DeviceStatus.DEFAULT_INSTANCE;
        bitField0_ &= ~8;
        return this;
      }

      @Override
      public final Builder clone() {
        Builder builder = new Builder();
        builder.mergeFrom(r());
        return builder;
      }

      public final Builder mergeFrom(t9 input, xh extensionRegistry) {
        try {
          ContactInfo parsedMessage = null;
          try {
            // keeps the checked catch clause below reachable
            if (false) {
              throw (yo) null;
            }
            parsedMessage = new ContactInfo(input, extensionRegistry);
          } catch (yo e) {
            parsedMessage = (ContactInfo) e.c;
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      public final Builder mergeFrom(ContactInfo other) {
        if (other == ContactInfo.DEFAULT_INSTANCE) {
          return this;
        }
        if ((other.bitField0_ & 1) == 1) {
          bitField0_ |= 1;
          name_ = other.name_;
          L();
        }
        if ((other.bitField0_ & 2) == 2) {
          bitField0_ |= 2;
          address_ = other.address_;
          L();
        }
        if (!other.days_.isEmpty()) {
          if (days_.isEmpty()) {
            days_ = other.days_;
            bitField0_ &= ~4;
          } else {
            if ((bitField0_ & 4) != 4) {
              days_ = new ArrayList<>(days_);
              bitField0_ |= 4;
            }
            days_.addAll(other.days_);
          }
          L();
        }
        if (other.hasSetting()) {
          DeviceStatus value = other.setting_;
          if ((bitField0_ & 8) == 8 && setting_ != DeviceStatus.DEFAULT_INSTANCE) {
            DeviceStatus.Builder subBuilder = DeviceStatus.newBuilder(setting_);
            subBuilder.mergeFrom(value);
            setting_ = subBuilder.r();
          } else {
            setting_ = value;
          }
          L();
          bitField0_ |= 8;
        }
        J(other.unknownFields);
        return this;
      }

      @Override
      public final xr a() {
        ContactInfo result = r();
        if (!result.isInitialized()) {
          throw unnamed.i.a.C(result);
        }
        return result;
      }

      @Override
      public final xr.a m(xr other) {
        if (other instanceof ContactInfo) {
          mergeFrom((ContactInfo) other);
        } else {
          super.z_3(other);
        }
        return this;
      }

      @Override
      public final unnamed.i.a z_3(xr other) {
        if (other instanceof ContactInfo) {
          mergeFrom((ContactInfo) other);
        } else {
          super.z_3(other);
        }
        return this;
      }

      public Builder(rl.b parent) {
        super(parent);
        ContactInfo defaultInstance = ContactInfo.DEFAULT_INSTANCE;
      }

      @Override
      public final rl.a E_2() {
        clearFields();
        return this;
      }

      @Override
      public final ff.a b() {
        return SettingsProto.timeRangeSettingDescriptor;
      }

      @Override
      public final yr.a clear() {
        clearFields();
        return this;
      }

      @Override
      public final xr j() {
        return ContactInfo.DEFAULT_INSTANCE;
      }

      @Override
      public final yr.a p(t9 input, xh extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
      }

      @Override
      public final unnamed.j.a x() {
        return clone();
      }

      @Override
      public final unnamed.i.a y_2(t9 input, xh extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
      }

      // Throws a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }

  public enum Weekday implements xo.a {
    MONDAY(0),
    TUESDAY(1),
    WEDNESDAY(2),
    THURSDAY(3),
    FRIDAY(4),
    SATURDAY(5),
    SUNDAY(6);

    public final int value;

    static {
      values();
    }

    Weekday(int value) {
      this.value = value;
    }

    public static Weekday forNumber(int number) {
      switch (number) {
        case 0:
          return MONDAY;
        case 1:
          return TUESDAY;
        case 2:
          return WEDNESDAY;
        case 3:
          return THURSDAY;
        case 4:
          return FRIDAY;
        case 5:
          return SATURDAY;
        case 6:
          return SUNDAY;
        default:
          return null;
      }
    }

    @Override
    public final int a() {
      return value;
    }
  }
}
