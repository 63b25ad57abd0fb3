/*
 * Defines protobuf message classes for a service configuration and the settings nested in it. The
 * static block builds the file descriptor from ProtoSchema.settings() on top of
 * ShopProto.descriptor and takes ten message descriptors by index, each paired with the accessor
 * table of one message class. Each message parses itself in a CodedInputStream constructor, tracks
 * field presence in bitField0_, memoizes its size and required-field check, and writes fields in
 * ascending field-number order. Builders keep their own presence bits and copy-on-write lists,
 * which buildPartial maps onto message bits. ServiceConfig is the root, and every list element
 * type it holds carries a DeviceStatus.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import unnamed.ShopProto.ProductList;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

/**
 * Holds the file descriptor plus the per-message descriptors and accessor tables shared by every
 * message class below. All of them are set once, in the static block, when this class is first
 * initialized. Message classes only read these fields inside methods such as
 * internalGetFieldAccessorTable and getDescriptorForType, so the first such call on any message
 * triggers that block.
 */
public final class SettingsProto {
  /**
   * Not final because the anonymous assigner sets it from inside internalBuildGeneratedFileFrom.
   * Before that call it is null, and the getMessageTypes lookups further down depend on the
   * assigner having run, synchronously, before the call returns.
   */
  public static Descriptors.FileDescriptor descriptor;
  /**
   * Each descriptor and table pair is filled in the static block from the message type at a fixed
   * index: status 0 (ServiceConfig), rbtSetting 1 (DeviceStatus), type 2 (RepeatSetting), info 3
   * (InfoSetting), member 4 (GroupSettings), name 5 (NameEntry), setting 6 (MemberList), timeRange
   * 7 (SettingValue), timeRangeSetting 8 (ContactInfo), monthDay 9 (DailyTimeRange). The pairing
   * comes from the index and from which class reads which field, not from the field names.
   */
  public static final Descriptors.Descriptor statusDescriptor;
  /**
   * The tables are only constructed in the static block. Resolving their accessor methods by
   * reflection happens later, on each message class's first internalGetFieldAccessorTable call,
   * through ensureFieldAccessorsInitialized with that class and its Builder.
   */
  public static GeneratedMessage.FieldAccessorTable statusAccessorTable;
  public static final Descriptors.Descriptor rbtSettingDescriptor;
  public static GeneratedMessage.FieldAccessorTable rbtSettingAccessorTable;
  public static final Descriptors.Descriptor typeDescriptor;
  public static GeneratedMessage.FieldAccessorTable typeAccessorTable;
  public static final Descriptors.Descriptor infoDescriptor;
  public static GeneratedMessage.FieldAccessorTable infoAccessorTable;
  public static final Descriptors.Descriptor memberDescriptor;
  public static GeneratedMessage.FieldAccessorTable memberAccessorTable;
  public static final Descriptors.Descriptor nameDescriptor;
  public static GeneratedMessage.FieldAccessorTable nameAccessorTable;
  public static final Descriptors.Descriptor settingDescriptor;
  public static GeneratedMessage.FieldAccessorTable settingAccessorTable;
  public static final Descriptors.Descriptor timeRangeDescriptor;
  public static GeneratedMessage.FieldAccessorTable timeRangeAccessorTable;
  public static final Descriptors.Descriptor timeRangeSettingDescriptor;
  public static GeneratedMessage.FieldAccessorTable timeRangeSettingAccessorTable;
  public static final Descriptors.Descriptor monthDayDescriptor;
  public static GeneratedMessage.FieldAccessorTable monthDayAccessorTable;

  static {
    // The entries are joined in order into one serialized schema before parsing. The first chunk
    // comes from ProtoSchema.settings(), so the layout of the whole file, including the order of
    // message types that the index lookups below depend on, is defined there.
    String[] descriptorData = {ProtoSchema.settings(),
        "",
        "",
        "",
        ""};
    // Receives the finished FileDescriptor while internalBuildGeneratedFileFrom runs and publishes
    // it through the static descriptor field. Returning null tells the library that this file has
    // no extensions to register, so no second build pass is made.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
      @Override
      public final ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        SettingsProto.descriptor = root;
        return null;
      }
    };
    // ShopProto.descriptor is passed as the only dependency because the schema refers to
    // ProductList; reading it here also forces ShopProto's own static setup to finish first. The
    // call parses the joined data, links it against that dependency and invokes the assigner
    // before it returns.
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{ShopProto.descriptor}, assigner);
    // getMessageTypes lists top-level messages in schema declaration order, so each index from 0
    // to 9 binds one descriptor. A reordering in the schema would change which descriptor each
    // class below reports and reflects through, without any change in this file.
    statusDescriptor = (Descriptors.Descriptor) descriptor.getMessageTypes().get(0);
    // Entry i gives the accessor-name stem for the descriptor's field i. When
    // ensureFieldAccessorsInitialized first runs, the table looks up methods such as get, set, has
    // and clear followed by that stem on the message and builder classes by reflection.
    String[] statusFields = {"Status", "Hibernate", "Library", "", "Default", "Caller", "Group", "TimeOfDay", "",
        "TimeAndDayOfWeek", "DayOfYear", "OtherIgt", "RemainingCredits", "Corporate", "PartnerId", "",
        "IsDummy", "Capa"};
    statusAccessorTable = new GeneratedMessage.FieldAccessorTable(statusDescriptor, statusFields);
    rbtSettingDescriptor = (Descriptors.Descriptor) descriptor.getMessageTypes().get(1);
    String[] rbtSettingFields = {"", "RbtSetting", "Type", "", "AlternativeAudioPreferred"};
    rbtSettingAccessorTable = new GeneratedMessage.FieldAccessorTable(rbtSettingDescriptor, rbtSettingFields);
    typeDescriptor = (Descriptors.Descriptor) descriptor.getMessageTypes().get(2);
    String[] typeFields = {"Type", ""};
    typeAccessorTable = new GeneratedMessage.FieldAccessorTable(typeDescriptor, typeFields);
    infoDescriptor = (Descriptors.Descriptor) descriptor.getMessageTypes().get(3);
    String[] infoFields = {"Info", "Setting"};
    infoAccessorTable = new GeneratedMessage.FieldAccessorTable(infoDescriptor, infoFields);
    memberDescriptor = (Descriptors.Descriptor) descriptor.getMessageTypes().get(4);
    String[] memberFields = {"Name", "Member", "Setting"};
    memberAccessorTable = new GeneratedMessage.FieldAccessorTable(memberDescriptor, memberFields);
    nameDescriptor = (Descriptors.Descriptor) descriptor.getMessageTypes().get(5);
    String[] nameFields = {"Name", ""};
    nameAccessorTable = new GeneratedMessage.FieldAccessorTable(nameDescriptor, nameFields);
    settingDescriptor = (Descriptors.Descriptor) descriptor.getMessageTypes().get(6);
    String[] settingFields = {"", "Setting"};
    settingAccessorTable = new GeneratedMessage.FieldAccessorTable(settingDescriptor, settingFields);
    timeRangeDescriptor = (Descriptors.Descriptor) descriptor.getMessageTypes().get(7);
    String[] timeRangeFields = {"StartTime", "EndTime", "Setting"};
    timeRangeAccessorTable = new GeneratedMessage.FieldAccessorTable(timeRangeDescriptor, timeRangeFields);
    timeRangeSettingDescriptor = (Descriptors.Descriptor) descriptor.getMessageTypes().get(8);
    String[] timeRangeSettingFields = {"StartTime", "EndTime", "", "Setting"};
    timeRangeSettingAccessorTable = new GeneratedMessage.FieldAccessorTable(timeRangeSettingDescriptor, timeRangeSettingFields);
    monthDayDescriptor = (Descriptors.Descriptor) descriptor.getMessageTypes().get(9);
    String[] monthDayFields = {"Month", "Day", "Setting"};
    monthDayAccessorTable = new GeneratedMessage.FieldAccessorTable(monthDayDescriptor, monthDayFields);
    Descriptors.Descriptor dependencyDescriptor = ShopProto.productListDescriptor;
  }

  /**
   * Root message with eighteen fields: 1 state (ServiceState), 2 flag, 3 weekdaySchedule, 4
   * schedule and 8 fallbackSchedule (ProductList), 5 defaultMode (DeviceStatus), 6 groups
   * (InfoSetting), 7 rules (GroupSettings), 9 priority, 10 enabled, 11 comment, 12 settings
   * (SettingValue), 13 members (MemberList), 14 contacts (ContactInfo), 15 timeRanges
   * (DailyTimeRange), 16 title, 17 active and 18 hidden. Fields 1 and 10 are required. A built
   * instance shares its lists and submessages with the builder that made it.
   */
  public static final class ServiceConfig extends GeneratedMessage implements MessageOrBuilder {
    /**
     * Every parse of this type goes through the stream constructor below. AbstractParser's
     * parseFrom methods call this and then reject a result whose isInitialized is false, while
     * parsePartialFrom hands it back unchecked; the extension registry is only passed on to the
     * nested message parsers.
     */
    public static Parser<ServiceConfig> PARSER = new AbstractParser() {
      @Override
      public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return new ServiceConfig(input, extensionRegistry);
      }
    };
    /**
     * Built with the no-argument constructor, so bitField0_ is 0 and it serializes to nothing
     * beyond its empty unknown-field set; the static block below fills its field values.
     * Builder.mergeFrom returns at once when handed this exact instance, by identity rather than
     * by content.
     */
    public static final ServiceConfig DEFAULT_INSTANCE = new ServiceConfig();
    /**
     * Tri-state cache for isInitialized: -1 means not yet computed, 0 false, 1 true. It is never
     * reset, so the first answer stands even if a public field is changed afterwards.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Cached result of getSerializedSize, -1 until the first call. It includes the unknown fields
     * and, like the flag above, is never invalidated once set.
     */
    public int memoizedSize = -1;
    /**
     * Holds fields whose tags no case recognizes and enum numbers that forNumber rejected. writeTo
     * emits them after all known fields, so they survive a parse and re-serialize round trip.
     */
    public final UnknownFieldSet unknownFields;
    /**
     * Presence bits in message layout: 0x1 state, 0x2 flag, 0x4 weekdaySchedule, 0x8 schedule,
     * 0x10 defaultMode, 0x20 fallbackSchedule, 0x40 priority, 0x80 enabled, 0x100 comment, 0x200
     * title, 0x400 active, 0x800 hidden. The six list fields have no bit; an empty list means
     * absent. The Builder uses a different layout, and buildPartial translates between the two.
     */
    public int bitField0_;
    public boolean hidden_;
    public boolean active_;
    /**
     * Either a String or the raw ByteString read from the wire. getTitle swaps valid bytes to a
     * String and getSerializedSize swaps a String to bytes, each keeping the swap, so the runtime
     * type can flip as the message is read and written.
     */
    public Object title_;
    /**
     * Element lists are unmodifiable once the message has been parsed or built; an absent list is
     * Collections.emptyList(), never null.
     */
    public List<DailyTimeRange> timeRanges_;
    public List<ContactInfo> contacts_;
    public List<MemberList> members_;
    public List<SettingValue> settings_;
    /**
     * Same String-or-ByteString storage as title_, for field 11; only getSerializedSize and
     * writeTo convert it here.
     */
    public Object comment_;
    public boolean enabled_;
    public int priority_;
    /**
     * ProductList comes from ShopProto. All three ProductList fields default to the same shared
     * ProductList.DEFAULT_INSTANCE, which the merge code recognizes by identity.
     */
    public ProductList fallbackSchedule_;
    public List<GroupSettings> rules_;
    public List<InfoSetting> groups_;
    public DeviceStatus defaultMode_;
    public ProductList schedule_;
    public ProductList weekdaySchedule_;
    public boolean flag_;
    public ServiceState state_;

    static {
      // The no-argument constructor leaves every reference field null, so without this call
      // getters and size computations on the default instance would meet null. bitField0_ stays 0,
      // so none of these defaults counts as present.
      DEFAULT_INSTANCE.initFields();
    }

    /**
     * Only the unknown fields are taken from the builder here; Builder.buildPartial assigns every
     * other field and bitField0_ right after this constructor returns.
     */
    public ServiceConfig(GeneratedMessage.Builder<?> builder) {
      super(builder);
      unknownFields = builder.getUnknownFields();
    }

    /**
     * Copies through mergeFrom, so only fields marked present in the prototype, non-empty lists
     * and unknown fields reach the builder. The builder records presence in its own layout; for
     * example the prototype's priority bit 0x40 lands on builder bit 0x1000.
     */
    public static Builder newBuilder(ServiceConfig prototype) {
      Builder builder = new Builder();
      builder.mergeFrom(prototype);
      return builder;
    }

    /**
     * Each call makes sure the reflective accessors for ServiceConfig and its Builder have been
     * resolved against the index-0 table before returning it; only the first call does that work.
     */
    @Override
    public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      GeneratedMessage.FieldAccessorTable table = SettingsProto.statusAccessorTable;
      table.ensureFieldAccessorsInitialized(ServiceConfig.class, Builder.class);
      return table;
    }

    /**
     * Delegates to ProtoSchema.fields with the index-0 descriptor and this message.
     */
    @Override
    public final java.util.Map<Descriptors.FieldDescriptor, Object> getAllFields() {
      return ProtoSchema.fields(statusDescriptor, this);
    }

    /**
     * Decodes lazily. If title_ still holds parsed bytes, they are decoded as UTF-8 and the String
     * is cached only when the bytes are valid UTF-8. Invalid bytes decode with replacement
     * characters on every call and stay stored as bytes, so re-serializing writes back the
     * original bytes rather than the lossy text. Example: bytes 0x48 0x69 return "Hi" and replace
     * title_.
     */
    public final String getTitle() {
      Object ref = title_;
      if (ref instanceof String) {
        return (String) ref;
      }
      ByteString bytes = (ByteString) ref;
      String s = bytes.toStringUtf8();
      if (bytes.isValidUtf8()) {
        title_ = s;
      }
      return s;
    }

    /**
     * Sets every field to its default without touching bitField0_. The stream constructor calls it
     * before reading so that fields absent from the input are never null; the Builder constructors
     * set the same defaults, so a new field needs its default in all three places.
     */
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

    /**
     * Sums the encoded size of each present field and of every list element, then adds the unknown
     * fields and caches the total. A bool costs a tag plus one value byte whatever its value, so
     * computeBoolSize with false matches what writeTo emits: 2 bytes for fields 2 and 10, and 3
     * bytes for fields 17 and 18, whose tags 136 and 144 need two varint bytes.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if ((bitField0_ & 1) == 1) {
        // State numbers 0 to 6 fit one varint byte, so a present state costs 2 bytes, tag 8 plus
        // value.
        size += CodedOutputStream.computeEnumSize(1, state_.value);
      }
      if ((bitField0_ & 2) == 2) {
        size += CodedOutputStream.computeBoolSize(2, false);
      }
      if ((bitField0_ & 4) == 4) {
        // computeMessageSize adds the tag byte, a varint length and the nested size, which it
        // takes from the nested message's own memoized getSerializedSize.
        size += CodedOutputStream.computeMessageSize(3, weekdaySchedule_);
      }
      if ((bitField0_ & 8) == 8) {
        size += CodedOutputStream.computeMessageSize(4, schedule_);
      }
      if ((bitField0_ & 0x10) == 16) {
        size += CodedOutputStream.computeMessageSize(5, defaultMode_);
      }
      // Repeated message fields are unpacked: each element pays its own tag and length prefix, so
      // three groups cost three tag bytes, three length varints and their three bodies.
      for (int i = 0; i < groups_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(6, groups_.get(i));
      }
      for (int i = 0; i < rules_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(7, rules_.get(i));
      }
      if ((bitField0_ & 0x20) == 32) {
        size += CodedOutputStream.computeMessageSize(8, fallbackSchedule_);
      }
      if ((bitField0_ & 0x40) == 64) {
        // int32 goes out as a plain varint: a priority of 300 costs 1 tag byte plus 2 value bytes,
        // while any negative priority is sign-extended to 10 value bytes, 11 bytes in all.
        size += CodedOutputStream.computeInt32Size(9, priority_);
      }
      if ((bitField0_ & 0x80) == 128) {
        size += CodedOutputStream.computeBoolSize(10, false);
      }
      if ((bitField0_ & 0x100) == 256) {
        // A String value is encoded once and the ByteString is stored back into comment_, so
        // writeTo, which calls this method first, finds bytes and does not encode again.
        Object ref = comment_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          comment_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        size += CodedOutputStream.computeBytesSize(11, bytes);
      }
      for (int i = 0; i < settings_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(12, settings_.get(i));
      }
      for (int i = 0; i < members_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(13, members_.get(i));
      }
      for (int i = 0; i < contacts_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(14, contacts_.get(i));
      }
      for (int i = 0; i < timeRanges_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(15, timeRanges_.get(i));
      }
      if ((bitField0_ & 0x200) == 512) {
        Object ref = title_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          title_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        // Field 16 is the first whose tag needs two bytes, so a 5-byte title costs 2 + 1 + 5 = 8
        // bytes.
        size += CodedOutputStream.computeBytesSize(16, bytes);
      }
      if ((bitField0_ & 0x400) == 1024) {
        size += CodedOutputStream.computeBoolSize(17, false);
      }
      if ((bitField0_ & 0x800) == 2048) {
        size += CodedOutputStream.computeBoolSize(18, false);
      }
      // The cache is written only here, after the full sum, so later calls return it without
      // walking the lists again.
      memoizedSize = unknownFields.getSerializedSize() + size;
      return memoizedSize;
    }

    /**
     * Fails unless state (bit 0x1) and enabled (bit 0x80) are present, then requires every present
     * submessage and every list element to pass its own check. Example: a message parsed from
     * input holding only field 1 with value 2 has bit 0x1 but not 0x80, so it caches 0 and returns
     * false even though its state is valid.
     */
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
      // enabled counts as present whenever field 10 appeared at all, so an explicit false passes
      // this check just as true does.
      if ((bits & 0x80) != 128) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Submessages are checked only when present; an absent ProductList field holds the shared
      // default instance and is skipped.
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
      // One uninitialized element anywhere in any list fails the whole message. Each loop stops at
      // the first failure and caches 0, so later calls do not revisit the elements.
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
      // The fallback schedule is checked after the lists; the order only decides which failing
      // check runs first, not the outcome.
      if ((bitField0_ & 0x20) == 32 && !fallbackSchedule_.isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in ascending number order, repeated fields at their own numbers, then the
     * unknown fields. The getSerializedSize call up front memoizes this message's and every nested
     * message's size, which writeMessage needs for length prefixes, and turns the String fields
     * into ByteStrings that the branches below then reuse.
     */
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      if ((bitField0_ & 1) == 1) {
        // Writes the enum's value field, its wire number, not its ordinal.
        output.writeEnum(1, state_.value);
      }
      if ((bitField0_ & 2) == 2) {
        // Here the real flag_ value is written, unlike the size computation, which only needs its
        // byte count.
        output.writeBool(2, flag_);
      }
      if ((bitField0_ & 4) == 4) {
        output.writeMessage(3, weekdaySchedule_);
      }
      if ((bitField0_ & 8) == 8) {
        output.writeMessage(4, schedule_);
      }
      if ((bitField0_ & 0x10) == 16) {
        output.writeMessage(5, defaultMode_);
      }
      // Each element goes out as a separate field-6 entry: tag byte 50, the element's memoized
      // size as a varint, then its bytes.
      for (int i = 0; i < groups_.size(); i++) {
        output.writeMessage(6, groups_.get(i));
      }
      for (int i = 0; i < rules_.size(); i++) {
        output.writeMessage(7, rules_.get(i));
      }
      if ((bitField0_ & 0x20) == 32) {
        output.writeMessage(8, fallbackSchedule_);
      }
      if ((bitField0_ & 0x40) == 64) {
        output.writeInt32(9, priority_);
      }
      if ((bitField0_ & 0x80) == 128) {
        output.writeBool(10, enabled_);
      }
      if ((bitField0_ & 0x100) == 256) {
        Object ref = comment_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          comment_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        output.writeBytes(11, bytes);
      }
      for (int i = 0; i < settings_.size(); i++) {
        output.writeMessage(12, settings_.get(i));
      }
      for (int i = 0; i < members_.size(); i++) {
        output.writeMessage(13, members_.get(i));
      }
      for (int i = 0; i < contacts_.size(); i++) {
        output.writeMessage(14, contacts_.get(i));
      }
      for (int i = 0; i < timeRanges_.size(); i++) {
        output.writeMessage(15, timeRanges_.get(i));
      }
      // The title takes the same String-to-ByteString swap as the comment; since getSerializedSize
      // ran first, title_ normally holds bytes already.
      if ((bitField0_ & 0x200) == 512) {
        Object ref = title_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          title_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        output.writeBytes(16, bytes);
      }
      if ((bitField0_ & 0x400) == 1024) {
        output.writeBool(17, active_);
      }
      if ((bitField0_ & 0x800) == 2048) {
        output.writeBool(18, hidden_);
      }
      // Unknown fields always follow the known ones, so a field that was unknown when parsed moves
      // to the end of the output even if it originally sat between known fields.
      unknownFields.writeTo(output);
    }

    public ServiceConfig() {
      unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Parses a whole message from the stream. initFields runs first so absent fields keep their
     * defaults; the loop then reads tags until tag 0, the end of input or of an enclosing length
     * limit, or until an end-group tag stops it. Each case value is field number times 8 plus wire
     * type, e.g. 26 = 3 × 8 + 2 for the length-delimited field 3.
     */
    public ServiceConfig(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
        initFields();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        // Local bits, one per list, set when this constructor first allocates a fresh ArrayList
        // for it; the finally block uses them to freeze exactly the lists it allocated. They are
        // separate from bitField0_ even where the numeric values overlap.
        int mutable_bitField0_ = 0;
        try {
          boolean done = false;
          while (!done) {
            // keeps the checked catch clauses below reachable
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Field 1 as a varint. A number outside 0 to 6 is kept as an unknown varint field 1
              // so it is written back unchanged, but bit 0x1 stays clear, so a message whose only
              // state value was, say, 9 fails isInitialized.
              case 8: {
                int rawValue = input.readRawVarint32();
                ServiceState value = ServiceState.forNumber(rawValue);
                if (value == null) {
                  unknownFields.mergeVarintField(1, rawValue);
                } else {
                  bitField0_ |= 1;
                  state_ = value;
                }
                break;
              }
              case 16:
                bitField0_ |= 2;
                flag_ = input.readBool();
                break;
              // Field 3 is a singular message. If it appears again in the input, the new value is
              // merged into the one already read rather than replacing it, as protobuf requires
              // for repeated occurrences of a message field.
              case 26: {
                ProductList.Builder subBuilder = null;
                if ((bitField0_ & 4) == 4) {
                  subBuilder = ProductList.newBuilder(weekdaySchedule_);
                }
                weekdaySchedule_ = input.readMessage(ProductList.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(weekdaySchedule_);
                  weekdaySchedule_ = subBuilder.buildPartial();
                }
                bitField0_ |= 4;
                break;
              }
              case 34: {
                ProductList.Builder subBuilder = null;
                if ((bitField0_ & 8) == 8) {
                  subBuilder = ProductList.newBuilder(schedule_);
                }
                schedule_ = input.readMessage(ProductList.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(schedule_);
                  schedule_ = subBuilder.buildPartial();
                }
                bitField0_ |= 8;
                break;
              }
              case 42: {
                DeviceStatus.Builder subBuilder = null;
                if ((bitField0_ & 0x10) == 16) {
                  subBuilder = DeviceStatus.newBuilder(defaultMode_);
                }
                defaultMode_ = input.readMessage(DeviceStatus.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(defaultMode_);
                  defaultMode_ = subBuilder.buildPartial();
                }
                bitField0_ |= 0x10;
                break;
              }
              // Field 6 (tag 50). The list is allocated only when the first element arrives, so a
              // message without groups keeps the shared empty list; later elements append in input
              // order.
              case 50:
                if ((mutable_bitField0_ & 0x20) != 32) {
                  groups_ = new ArrayList<>();
                  mutable_bitField0_ |= 0x20;
                }
                groups_.add(input.readMessage(InfoSetting.PARSER, extensionRegistry));
                break;
              case 58:
                if ((mutable_bitField0_ & 0x40) != 64) {
                  rules_ = new ArrayList<>();
                  mutable_bitField0_ |= 0x40;
                }
                rules_.add(input.readMessage(GroupSettings.PARSER, extensionRegistry));
                break;
              case 66: {
                ProductList.Builder subBuilder = null;
                if ((bitField0_ & 0x20) == 32) {
                  subBuilder = ProductList.newBuilder(fallbackSchedule_);
                }
                fallbackSchedule_ = input.readMessage(ProductList.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(fallbackSchedule_);
                  fallbackSchedule_ = subBuilder.buildPartial();
                }
                bitField0_ |= 0x20;
                break;
              }
              // Field 9 (tag 72). readRawVarint32 keeps the low 32 bits, so a negative int32
              // written as a 10-byte varint reads back as the same negative value.
              case 72:
                bitField0_ |= 0x40;
                priority_ = input.readRawVarint32();
                break;
              case 80:
                bitField0_ |= 0x80;
                enabled_ = input.readBool();
                break;
              // Field 11 (tag 90). The bytes are stored raw with no UTF-8 check, so malformed text
              // does not fail the parse; any decoding is left for later.
              case 90: {
                ByteString bs = input.readBytes();
                bitField0_ |= 0x100;
                comment_ = bs;
                break;
              }
              case 98:
                if ((mutable_bitField0_ & 0x80) != 128) {
                  settings_ = new ArrayList<>();
                  mutable_bitField0_ |= 0x80;
                }
                settings_.add(input.readMessage(SettingValue.PARSER, extensionRegistry));
                break;
              case 106:
                if ((mutable_bitField0_ & 0x100) != 256) {
                  members_ = new ArrayList<>();
                  mutable_bitField0_ |= 0x100;
                }
                members_.add(input.readMessage(MemberList.PARSER, extensionRegistry));
                break;
              case 114:
                if ((mutable_bitField0_ & 0x200) != 512) {
                  contacts_ = new ArrayList<>();
                  mutable_bitField0_ |= 0x200;
                }
                contacts_.add(input.readMessage(ContactInfo.PARSER, extensionRegistry));
                break;
              case 122:
                if ((mutable_bitField0_ & 0x400) != 1024) {
                  timeRanges_ = new ArrayList<>();
                  mutable_bitField0_ |= 0x400;
                }
                timeRanges_.add(input.readMessage(DailyTimeRange.PARSER, extensionRegistry));
                break;
              // Field 16: 16 × 8 + 2 = 130. From here on the tags need two varint bytes, which
              // readTag returns like any other tag.
              case 130: {
                ByteString bs = input.readBytes();
                bitField0_ |= 0x200;
                title_ = bs;
                break;
              }
              // Field 17 (tag 136) and, below, field 18 (tag 144) are bools; readBool treats any
              // non-zero varint as true.
              case 136:
                bitField0_ |= 0x400;
                active_ = input.readBool();
                break;
              case 144:
                bitField0_ |= 0x800;
                hidden_ = input.readBool();
                break;
              // Any other tag, including a known field number sent with an unexpected wire type,
              // goes into the unknown fields. mergeFieldFrom returns false only for an end-group
              // tag, which ends this message.
              default:
                if (!unknownFields.mergeFieldFrom(tag, input)) {
                  done = true;
                }
                break;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Attaches the partly filled message to the exception so
          // Builder.mergeFrom(CodedInputStream) can still merge what was read before the failure.
          e.setUnfinishedMessage(this);
          throw e;
        } catch (IOException e) {
          // Other I/O errors are converted so callers only ever see
          // InvalidProtocolBufferException, again carrying the partial message.
          InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage());
          exception.setUnfinishedMessage(this);
          throw exception;
        } finally {
          // The finally block runs on success and failure alike, so even a partial message handed
          // out through the exception has unmodifiable lists and a non-null unknownFields.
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
          this.unknownFields = unknownFields.build();
        }
      } catch (Throwable thrown) {
        // rethrow never returns; the throw in front only tells the compiler that this path ends,
        // and the original exception, checked or not, reaches the caller unchanged.
        throw rethrow(thrown);
      }
    }

    /**
     * The new builder gets a parent, so its changes are reported to that parent through onChanged.
     */
    @Override
    public final Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getGroupCount() - 1.
     */
    public final InfoSetting getGroup(int index) {
      return groups_.get(index);
    }

    public final int getGroupCount() {
      return groups_.size();
    }

    public final int getRuleCount() {
      return rules_.size();
    }

    /**
     * Presence of field 5; when false, defaultMode_ holds DeviceStatus.DEFAULT_INSTANCE and
     * isInitialized skips it.
     */
    public final boolean hasDefaultMode() {
      return (bitField0_ & 0x10) == 16;
    }

    /**
     * Bit 0x8 marks field 4, the ProductList schedule_; isInitialized and Builder.mergeFrom both
     * branch on it.
     */
    public final boolean hasSchedule() {
      return (bitField0_ & 8) == 8;
    }

    public final boolean hasWeekdaySchedule() {
      return (bitField0_ & 4) == 4;
    }

    /** The subscriber's number, held in the title field. */
    public final String getMsisdn() {
      return getTitle();
    }

    @Override
    public final Message.Builder newBuilderForType() {
      return new Builder();
    }

    @Override
    public final ServiceConfig getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Returns a builder seeded through newBuilder's mergeFrom. Changes made through the builder's
     * methods leave this message as it is, because any shared list is copied before the builder
     * appends to it.
     */
    @Override
    public final Message.Builder toBuilder() {
      return newBuilder(this);
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    @Override
    public final Parser<ServiceConfig> getParserForType() {
      return PARSER;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    /**
     * Mutable counterpart of ServiceConfig with its own bit layout: 0x1 state, 0x2 flag, 0x4
     * weekdaySchedule, 0x8 schedule, 0x10 defaultMode; 0x20 to 0x400 mean the builder owns a
     * private ArrayList for groups, rules, settings, members, contacts and timeRanges in that
     * order; then 0x800 fallbackSchedule, 0x1000 priority, 0x2000 enabled, 0x4000 comment, 0x8000
     * title, 0x10000 active, 0x20000 hidden. A clear ownership bit means the list may be shared
     * and must be copied before any change.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements MessageOrBuilder {
      public int priority_;
      public boolean enabled_;
      public boolean active_;
      public boolean hidden_;
      public int bitField0_;
      public boolean flag_;
      /**
       * When one of these field builders is non-null it holds the list in place of the plain
       * field, and every clear, merge and build path checks it first.
       */
      public RepeatedFieldBuilder<InfoSetting, InfoSetting.Builder, MessageOrBuilder> groupsBuilder_;
      public RepeatedFieldBuilder<GroupSettings, GroupSettings.Builder, MessageOrBuilder> rulesBuilder_;
      public RepeatedFieldBuilder<SettingValue, SettingValue.Builder, MessageOrBuilder> settingsBuilder_;
      public RepeatedFieldBuilder<MemberList, MemberList.Builder, MessageOrBuilder> membersBuilder_;
      public RepeatedFieldBuilder<ContactInfo, ContactInfo.Builder, MessageOrBuilder> contactsBuilder_;
      public RepeatedFieldBuilder<DailyTimeRange, DailyTimeRange.Builder, MessageOrBuilder> timeRangesBuilder_;
      /**
       * Created on demand by getFallbackScheduleFieldBuilder; once it exists, fallbackSchedule_ is
       * null and the value lives only here.
       */
      public SingleFieldBuilder<ProductList, ProductList.Builder, MessageOrBuilder> fallbackScheduleBuilder_;
      /**
       * This default and those set in the constructors match initFields. Presence bits start at 0,
       * so nothing counts as set until a setter or a merge runs.
       */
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

      /**
       * No parent, so onChanged has nobody to notify; the values set below are the same defaults
       * ServiceConfig.initFields uses.
       */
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
      public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessage.FieldAccessorTable table = SettingsProto.statusAccessorTable;
        table.ensureFieldAccessorsInitialized(ServiceConfig.class, Builder.class);
        return table;
      }

      /**
       * Like buildPartial but throws UninitializedMessageException when required data is missing.
       * Example: a builder that only had setState(ServiceState.ACTIVE) called produces a message
       * without bit 0x80, so build throws; adding setEnabled(false) makes it pass.
       */
      @Override
      public final ServiceConfig build() {
        ServiceConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies references into a new message and translates presence bits; submessages and frozen
       * lists are shared, not copied. Lists the builder owns are wrapped unmodifiable and their
       * ownership bit is cleared, so a later add on this builder copies first instead of changing
       * the built message. Example: builder bits 0x1 | 0x1000 | 0x2000 (state, priority, enabled)
       * become message bits 0x1 | 0x40 | 0x80 = 0xC1.
       */
      @Override
      public final ServiceConfig buildPartial() {
        ServiceConfig result = new ServiceConfig(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1) {
          to_bitField0_ |= 1;
        }
        // Fields are copied whether or not their bit is set, so an unset field carries the
        // builder's default into the message.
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
        // Without a field builder the plain list is used; if the builder owned it, it is frozen
        // here and shared with the result.
        if (groupsBuilder_ == null) {
          if ((from_bitField0_ & 0x20) == 32) {
            groups_ = Collections.unmodifiableList(groups_);
            bitField0_ &= ~0x20;
          }
          result.groups_ = groups_;
        } else {
          result.groups_ = groupsBuilder_.build();
        }
        if (rulesBuilder_ == null) {
          if ((bitField0_ & 0x40) == 64) {
            rules_ = Collections.unmodifiableList(rules_);
            bitField0_ &= ~0x40;
          }
          result.rules_ = rules_;
        } else {
          result.rules_ = rulesBuilder_.build();
        }
        if (settingsBuilder_ == null) {
          if ((bitField0_ & 0x80) == 128) {
            settings_ = Collections.unmodifiableList(settings_);
            bitField0_ &= ~0x80;
          }
          result.settings_ = settings_;
        } else {
          result.settings_ = settingsBuilder_.build();
        }
        if (membersBuilder_ == null) {
          if ((bitField0_ & 0x100) == 256) {
            members_ = Collections.unmodifiableList(members_);
            bitField0_ &= ~0x100;
          }
          result.members_ = members_;
        } else {
          result.members_ = membersBuilder_.build();
        }
        if (contactsBuilder_ == null) {
          if ((bitField0_ & 0x200) == 512) {
            contacts_ = Collections.unmodifiableList(contacts_);
            bitField0_ &= ~0x200;
          }
          result.contacts_ = contacts_;
        } else {
          result.contacts_ = contactsBuilder_.build();
        }
        if (timeRangesBuilder_ == null) {
          if ((bitField0_ & 0x400) == 1024) {
            timeRanges_ = Collections.unmodifiableList(timeRanges_);
            bitField0_ &= ~0x400;
          }
          result.timeRanges_ = timeRanges_;
        } else {
          result.timeRanges_ = timeRangesBuilder_.build();
        }
        // Builder bit 0x800 becomes message bit 0x20. From here on each builder bit sits higher
        // than its message counterpart because the six ownership bits occupy 0x20 to 0x400 in the
        // builder.
        if ((from_bitField0_ & 0x800) == 2048) {
          to_bitField0_ |= 0x20;
        }
        // If getFallbackScheduleFieldBuilder was called, the value must come from that field
        // builder, since fallbackSchedule_ is then null.
        if (fallbackScheduleBuilder_ == null) {
          result.fallbackSchedule_ = fallbackSchedule_;
        } else {
          result.fallbackSchedule_ = fallbackScheduleBuilder_.build();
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
        // Marks the builder as built, so a parent, if there is one, is told again about the next
        // change.
        onBuilt();
        return result;
      }

      /**
       * Resets every field to its default and clears every presence and ownership bit;
       * super.clear() also drops the builder's unknown fields. Lists held by field builders are
       * cleared in place rather than replaced.
       */
      public final Builder clearFields() {
        super.clear();
        state_ = ServiceState.NEW;
        bitField0_ &= ~1;
        flag_ = false;
        bitField0_ &= ~2;
        ProductList defaultProductList = ProductList.DEFAULT_INSTANCE;
        weekdaySchedule_ = defaultProductList;
        schedule_ = defaultProductList;
        // One mask clears both schedule bits, 0x4 and 0x8.
        bitField0_ &= ~4 & ~8;
        defaultMode_ = DeviceStatus.DEFAULT_INSTANCE;
        bitField0_ &= ~0x10;
        if (groupsBuilder_ == null) {
          groups_ = Collections.emptyList();
          bitField0_ &= ~0x20;
        } else {
          groupsBuilder_.clear();
        }
        if (rulesBuilder_ == null) {
          rules_ = Collections.emptyList();
          bitField0_ &= ~0x40;
        } else {
          rulesBuilder_.clear();
        }
        if (settingsBuilder_ == null) {
          settings_ = Collections.emptyList();
          bitField0_ &= ~0x80;
        } else {
          settingsBuilder_.clear();
        }
        if (membersBuilder_ == null) {
          members_ = Collections.emptyList();
          bitField0_ &= ~0x100;
        } else {
          membersBuilder_.clear();
        }
        if (contactsBuilder_ == null) {
          contacts_ = Collections.emptyList();
          bitField0_ &= ~0x200;
        } else {
          contactsBuilder_.clear();
        }
        if (timeRangesBuilder_ == null) {
          timeRanges_ = Collections.emptyList();
          bitField0_ &= ~0x400;
        } else {
          timeRangesBuilder_.clear();
        }
        if (fallbackScheduleBuilder_ == null) {
          fallbackSchedule_ = defaultProductList;
        } else {
          fallbackScheduleBuilder_.clear();
        }
        bitField0_ &= ~0x800;
        priority_ = 0;
        enabled_ = false;
        comment_ = "";
        title_ = "";
        active_ = false;
        hidden_ = false;
        // Clears the presence bits of priority through hidden in one mask; 0x800, the fallback
        // bit, was cleared just above.
        bitField0_ &= ~0x1000 & ~0x2000 & ~0x4000 & ~0x8000 & ~0x10000 & ~0x20000;
        return this;
      }

      /**
       * On the plain-list path the shared empty list replaces the old one, so a list that a built
       * message still holds is left intact.
       */
      public final Builder clearGroups() {
        if (groupsBuilder_ == null) {
          groups_ = Collections.emptyList();
          bitField0_ &= ~0x20;
          onChanged();
        } else {
          groupsBuilder_.clear();
        }
        return this;
      }

      /**
       * Goes through buildPartial, which freezes the lists this builder owns; afterwards both
       * builders share them and each copies before its next append. The call also fires onBuilt on
       * this builder.
       */
      @Override
      public final Builder clone() {
        Builder builder = new Builder();
        builder.mergeFrom(buildPartial());
        return builder;
      }

      /**
       * Copy-on-write: if the list may be shared (bit 0x20 clear), copy it into a private
       * ArrayList before the caller appends. Example: after mergeFrom adopted another message's
       * two-element list, adding one group copies those two and appends the third, leaving the
       * other message's list at two.
       */
      public final void ensureGroupsIsMutable() {
        if ((bitField0_ & 0x20) != 32) {
          groups_ = new ArrayList<>(groups_);
          bitField0_ |= 0x20;
        }
      }

      /**
       * Same copy-on-write rule for rules_, with ownership bit 0x40.
       */
      public final void ensureRulesIsMutable() {
        if ((bitField0_ & 0x40) != 64) {
          rules_ = new ArrayList<>(rules_);
          bitField0_ |= 0x40;
        }
      }

      /**
       * Creates the field builder once, seeded with the current fallbackSchedule_ value, the
       * parent link and the clean flag, then sets fallbackSchedule_ to null so the field builder
       * is the only holder. From then on buildPartial, clearFields and mergeFrom go through it.
       */
      public final SingleFieldBuilder<ProductList, ProductList.Builder, MessageOrBuilder> getFallbackScheduleFieldBuilder() {
        SingleFieldBuilder<ProductList, ProductList.Builder, MessageOrBuilder> builder = fallbackScheduleBuilder_;
        if (builder == null) {
          fallbackScheduleBuilder_ = new SingleFieldBuilder<>(builder == null ? fallbackSchedule_ : (ProductList) builder.getMessage(), getParentForChildren(), isClean());
          fallbackSchedule_ = null;
        }
        return fallbackScheduleBuilder_;
      }

      /**
       * Parses a whole ServiceConfig and merges it into this builder. On a parse error the partial
       * message attached to the exception is merged first and the exception is then rethrown, so
       * fields read before the failure stay in the builder.
       */
      public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
          ServiceConfig parsedMessage = null;
          try {
            // keeps the checked catch clause below reachable
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            parsedMessage = new ServiceConfig(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ServiceConfig) e.getUnfinishedMessage();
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

      /**
       * Merges other with protobuf rules: present scalars and strings overwrite, present
       * submessages merge into existing non-default ones, lists append and unknown fields merge.
       * Presence is read from other's message bits and recorded in this builder's bits; for
       * example other's priority bit 0x40 sets 0x1000 here.
       */
      public final Builder mergeFrom(ServiceConfig other) {
        if (other == ServiceConfig.DEFAULT_INSTANCE) {
          return this;
        }
        if ((other.bitField0_ & 1) == 1) {
          setState(other.state_);
        }
        // flag uses bit 0x2 in both layouts, so the bit carries across unchanged.
        if ((other.bitField0_ & 2) == 2) {
          boolean value = other.flag_;
          bitField0_ |= 2;
          flag_ = value;
          onChanged();
        }
        if ((other.bitField0_ & 4) == 4) {
          ProductList value = other.weekdaySchedule_;
          // A merge happens only when this builder already holds a non-default value; a value that
          // is present but is the default instance itself is simply replaced, which gives the same
          // result.
          if ((bitField0_ & 4) == 4 && weekdaySchedule_ != ProductList.DEFAULT_INSTANCE) {
            ProductList.Builder subBuilder = ProductList.newBuilder(weekdaySchedule_);
            subBuilder.mergeFrom(value);
            weekdaySchedule_ = subBuilder.buildPartial();
          } else {
            weekdaySchedule_ = value;
          }
          onChanged();
          bitField0_ |= 4;
        }
        // hasSchedule reads other's message bit 0x8, which is also the builder bit for schedule.
        if (other.hasSchedule()) {
          ProductList value = other.schedule_;
          if ((bitField0_ & 8) == 8 && schedule_ != ProductList.DEFAULT_INSTANCE) {
            ProductList.Builder subBuilder = ProductList.newBuilder(schedule_);
            subBuilder.mergeFrom(value);
            schedule_ = subBuilder.buildPartial();
          } else {
            schedule_ = value;
          }
          onChanged();
          bitField0_ |= 8;
        }
        if (other.hasDefaultMode()) {
          DeviceStatus value = other.defaultMode_;
          if ((bitField0_ & 0x10) == 16 && defaultMode_ != DeviceStatus.DEFAULT_INSTANCE) {
            DeviceStatus.Builder subBuilder = DeviceStatus.newBuilder(defaultMode_);
            subBuilder.mergeFrom(value);
            defaultMode_ = subBuilder.buildPartial();
          } else {
            defaultMode_ = value;
          }
          onChanged();
          bitField0_ |= 0x10;
        }
        // When this builder's list is empty it adopts other's list object without copying and
        // clears ownership bit 0x20; otherwise it copies if needed and appends. Example: ours [a]
        // plus other's [b, c] gives [a, b, c], with duplicates kept.
        if (groupsBuilder_ == null) {
          if (!other.groups_.isEmpty()) {
            if (groups_.isEmpty()) {
              groups_ = other.groups_;
              bitField0_ &= ~0x20;
            } else {
              ensureGroupsIsMutable();
              groups_.addAll(other.groups_);
            }
            onChanged();
          }
        } else if (!other.groups_.isEmpty()) {
          // An empty field builder is disposed and dropped so the plain list can adopt other's
          // list; a non-empty one appends the messages itself.
          if (groupsBuilder_.isEmpty()) {
            groupsBuilder_.dispose();
            groupsBuilder_ = null;
            groups_ = other.groups_;
            bitField0_ &= ~0x20;
            ServiceConfig defaultInstance = ServiceConfig.DEFAULT_INSTANCE;
            groupsBuilder_ = null;
          } else {
            groupsBuilder_.addAllMessages(other.groups_);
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
            onChanged();
          }
        } else if (!other.rules_.isEmpty()) {
          if (rulesBuilder_.isEmpty()) {
            rulesBuilder_.dispose();
            rulesBuilder_ = null;
            rules_ = other.rules_;
            bitField0_ &= ~0x40;
            ServiceConfig defaultInstance = ServiceConfig.DEFAULT_INSTANCE;
            rulesBuilder_ = null;
          } else {
            rulesBuilder_.addAllMessages(other.rules_);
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
            onChanged();
          }
        } else if (!other.settings_.isEmpty()) {
          if (settingsBuilder_.isEmpty()) {
            settingsBuilder_.dispose();
            settingsBuilder_ = null;
            settings_ = other.settings_;
            bitField0_ &= ~0x80;
            ServiceConfig defaultInstance = ServiceConfig.DEFAULT_INSTANCE;
            settingsBuilder_ = null;
          } else {
            settingsBuilder_.addAllMessages(other.settings_);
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
            onChanged();
          }
        } else if (!other.members_.isEmpty()) {
          if (membersBuilder_.isEmpty()) {
            membersBuilder_.dispose();
            membersBuilder_ = null;
            members_ = other.members_;
            bitField0_ &= ~0x100;
            ServiceConfig defaultInstance = ServiceConfig.DEFAULT_INSTANCE;
            membersBuilder_ = null;
          } else {
            membersBuilder_.addAllMessages(other.members_);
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
            onChanged();
          }
        } else if (!other.contacts_.isEmpty()) {
          if (contactsBuilder_.isEmpty()) {
            contactsBuilder_.dispose();
            contactsBuilder_ = null;
            contacts_ = other.contacts_;
            bitField0_ &= ~0x200;
            ServiceConfig defaultInstance = ServiceConfig.DEFAULT_INSTANCE;
            contactsBuilder_ = null;
          } else {
            contactsBuilder_.addAllMessages(other.contacts_);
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
            onChanged();
          }
        } else if (!other.timeRanges_.isEmpty()) {
          if (timeRangesBuilder_.isEmpty()) {
            timeRangesBuilder_.dispose();
            timeRangesBuilder_ = null;
            timeRanges_ = other.timeRanges_;
            bitField0_ &= ~0x400;
            ServiceConfig defaultInstance = ServiceConfig.DEFAULT_INSTANCE;
            timeRangesBuilder_ = null;
          } else {
            timeRangesBuilder_.addAllMessages(other.timeRanges_);
          }
        }
        // other's message bit 0x20 is the fallback schedule; here it maps to builder bit 0x800,
        // and a field builder, when present, performs the merge itself.
        if ((other.bitField0_ & 0x20) == 32) {
          ProductList value = other.fallbackSchedule_;
          SingleFieldBuilder<ProductList, ProductList.Builder, MessageOrBuilder> builder = fallbackScheduleBuilder_;
          if (builder == null) {
            if ((bitField0_ & 0x800) == 2048 && fallbackSchedule_ != ProductList.DEFAULT_INSTANCE) {
              ProductList.Builder subBuilder = ProductList.newBuilder(fallbackSchedule_);
              subBuilder.mergeFrom(value);
              fallbackSchedule_ = subBuilder.buildPartial();
            } else {
              fallbackSchedule_ = value;
            }
            onChanged();
          } else {
            builder.mergeFrom(value);
          }
          bitField0_ |= 0x800;
        }
        // Message bit 0x40 maps to builder bit 0x1000; the value overwrites whatever priority was
        // here.
        if ((other.bitField0_ & 0x40) == 64) {
          int value = other.priority_;
          bitField0_ |= 0x1000;
          priority_ = value;
          onChanged();
        }
        if ((other.bitField0_ & 0x80) == 128) {
          setEnabled(other.enabled_);
        }
        // The stored object is copied as is, String or ByteString, so no decoding or encoding
        // happens during a merge.
        if ((other.bitField0_ & 0x100) == 256) {
          bitField0_ |= 0x4000;
          comment_ = other.comment_;
          onChanged();
        }
        if ((other.bitField0_ & 0x200) == 512) {
          bitField0_ |= 0x8000;
          title_ = other.title_;
          onChanged();
        }
        if ((other.bitField0_ & 0x400) == 1024) {
          setActive(other.active_);
        }
        // Message bit 0x800, field 18, maps to builder bit 0x20000.
        if ((other.bitField0_ & 0x800) == 2048) {
          boolean value = other.hidden_;
          bitField0_ |= 0x20000;
          hidden_ = value;
          onChanged();
        }
        mergeUnknownFields(other.unknownFields);
        return this;
      }

      /**
       * Sets presence even for false, which is what satisfies the required enabled field at build
       * time.
       */
      public final Builder setEnabled(boolean value) {
        bitField0_ |= 0x2000;
        enabled_ = value;
        onChanged();
        return this;
      }

      /**
       * Identical to clearFields, including dropping unknown fields.
       */
      public final Builder resetFields() {
        return clearFields();
      }

      /** The caller rules are the InfoSetting list (field 6). */
      public final Builder clearRules() {
        return clearGroups();
      }

      /**
       * Writes defaultMode_ (field 5, bit 0x10) through setDefaultMode; schedule_, the field-4
       * ProductList, is not touched.
       */
      public final Builder setSchedule(DeviceStatus value) {
        return setDefaultMode(value);
      }

      /**
       * Replaces the value rather than merging; a null value throws NullPointerException before
       * any field or bit changes.
       */
      public final Builder setDefaultMode(DeviceStatus value) {
        Objects.requireNonNull(value);
        defaultMode_ = value;
        onChanged();
        bitField0_ |= 0x10;
        return this;
      }

      public final Builder clearDefaultMode() {
        defaultMode_ = DeviceStatus.DEFAULT_INSTANCE;
        onChanged();
        bitField0_ &= ~0x10;
        return this;
      }

      /**
       * A null value throws before anything changes; otherwise the element goes onto a private
       * copy of the list, or into the field builder when one exists.
       */
      public final Builder addGroups(InfoSetting value) {
        Objects.requireNonNull(value);
        if (groupsBuilder_ == null) {
          ensureGroupsIsMutable();
          groups_.add(value);
          onChanged();
        } else {
          groupsBuilder_.addMessage(value);
        }
        return this;
      }

      /**
       * Builder bit 0x10000 maps to message bit 0x400, field 17.
       */
      public final Builder setActive(boolean value) {
        bitField0_ |= 0x10000;
        active_ = value;
        onChanged();
        return this;
      }

      /**
       * state is required, so a builder needs this call, or a merge that brings field 1, before
       * build succeeds.
       */
      public final Builder setState(ServiceState value) {
        Objects.requireNonNull(value);
        bitField0_ |= 1;
        state_ = value;
        onChanged();
        return this;
      }


      /**
       * Another ServiceConfig takes the typed path; any other message falls back to the library's
       * descriptor-based merge, which rejects a message of a different type.
       */
      @Override
      public final Builder mergeFrom(Message other) {
        if (other instanceof ServiceConfig) {
          mergeFrom((ServiceConfig) other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }

      /**
       * Same defaults as the no-argument constructor, but with a parent that onChanged reports to.
       */
      public Builder(GeneratedMessage.BuilderParent parent) {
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


      /**
       * Index 0, the same descriptor that ServiceConfig's accessor table was built from.
       */
      @Override
      public final Descriptors.Descriptor getDescriptorForType() {
        return SettingsProto.statusDescriptor;
      }

      @Override
      public final Builder clear() {
        clearFields();
        return this;
      }

      @Override
      public final ServiceConfig getDefaultInstanceForType() {
        return ServiceConfig.DEFAULT_INSTANCE;
      }


      // Throws a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }

    /**
     * Values of field 1. Each constant's value is its wire number, and forNumber is the reverse
     * mapping the parser uses.
     */
    public enum ServiceState implements Internal.EnumLite {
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

      /**
       * Returns null for numbers outside 0 to 6; the parser then keeps the raw number among the
       * unknown fields instead of failing.
       */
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
      public final int getNumber() {
        return value;
      }
    }
  }

  /**
   * Message with startTime (field 1, int32), endTime (field 2, int32) and setting (field 4,
   * DeviceStatus); field 3 is not used. All three are required. It reports the index-9 descriptor
   * and accessor table and is the element type of ServiceConfig's field 15.
   */
  public static final class DailyTimeRange extends GeneratedMessage implements MessageOrBuilder {
    public static Parser<DailyTimeRange> PARSER = new AbstractParser() {
      @Override
      public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return new DailyTimeRange(input, extensionRegistry);
      }
    };
    /**
     * Its fields are filled by the static block below, since the no-argument constructor leaves
     * them unset; bitField0_ stays 0.
     */
    public static final DailyTimeRange DEFAULT_INSTANCE = new DailyTimeRange();
    public byte memoizedIsInitialized = -1;
    public int memoizedSize = -1;
    public final UnknownFieldSet unknownFields;
    public int startTime_;
    public int endTime_;
    public DeviceStatus setting_;
    public int bitField0_;

    static {
      DEFAULT_INSTANCE.startTime_ = 0;
      DEFAULT_INSTANCE.endTime_ = 0;
      DEFAULT_INSTANCE.setting_ = DeviceStatus.DEFAULT_INSTANCE;
    }

    public DailyTimeRange(GeneratedMessage.Builder<?> builder) {
      super(builder);
      unknownFields = builder.getUnknownFields();
    }

    @Override
    public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      GeneratedMessage.FieldAccessorTable table = SettingsProto.monthDayAccessorTable;
      table.ensureFieldAccessorsInitialized(DailyTimeRange.class, Builder.class);
      return table;
    }

    /**
     * Both times are plain int32 varints: a startTime of 540 costs 1 tag byte plus 2 value bytes,
     * and any negative value costs 11. The setting uses tag 34 and a length prefix.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if ((bitField0_ & 1) == 1) {
        size += CodedOutputStream.computeInt32Size(1, startTime_);
      }
      if ((bitField0_ & 2) == 2) {
        size += CodedOutputStream.computeInt32Size(2, endTime_);
      }
      if ((bitField0_ & 4) == 4) {
        size += CodedOutputStream.computeMessageSize(4, setting_);
      }
      memoizedSize = unknownFields.getSerializedSize() + size;
      return memoizedSize;
    }

    /**
     * Requires both times and the setting, then the setting's own required fields; the first
     * missing piece decides the cached result.
     */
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

    /**
     * Builds a fresh builder and merges this message in, so only present fields carry over.
     */
    @Override
    public final Message.Builder toBuilder() {
      Builder builder = new Builder();
      builder.mergeFrom(this);
      return builder;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      // The size call first memoizes the nested setting's size, which writeMessage needs for its
      // length prefix.
      getSerializedSize();
      if ((bitField0_ & 1) == 1) {
        output.writeInt32(1, startTime_);
      }
      if ((bitField0_ & 2) == 2) {
        output.writeInt32(2, endTime_);
      }
      if ((bitField0_ & 4) == 4) {
        output.writeMessage(4, setting_);
      }
      unknownFields.writeTo(output);
    }

    public DailyTimeRange() {
      unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Parses fields 1, 2 and 4. With no lists there are no mutable bits, and the finally block
     * only builds the unknown fields.
     */
    public DailyTimeRange(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
        startTime_ = 0;
        endTime_ = 0;
        setting_ = DeviceStatus.DEFAULT_INSTANCE;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
          boolean done = false;
          while (!done) {
            // keeps the checked catch clauses below reachable
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8:
                bitField0_ |= 1;
                // readRawVarint32 returns the low 32 bits, so negative times written as 10-byte
                // varints read back correctly.
                startTime_ = input.readRawVarint32();
                break;
              case 16:
                bitField0_ |= 2;
                endTime_ = input.readRawVarint32();
                break;
              // Tag 34 = 4 × 8 + 2. A second field-4 entry merges into the first through a
              // DeviceStatus builder.
              case 34: {
                DeviceStatus.Builder subBuilder = null;
                if ((bitField0_ & 4) == 4) {
                  subBuilder = DeviceStatus.newBuilder(setting_);
                }
                setting_ = input.readMessage(DeviceStatus.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(setting_);
                  setting_ = subBuilder.buildPartial();
                }
                bitField0_ |= 4;
                break;
              }
              default:
                if (!unknownFields.mergeFieldFrom(tag, input)) {
                  done = true;
                }
                break;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          e.setUnfinishedMessage(this);
          throw e;
        } catch (IOException e) {
          InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage());
          exception.setUnfinishedMessage(this);
          throw exception;
        } finally {
          this.unknownFields = unknownFields.build();
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public final boolean hasSetting() {
      return (bitField0_ & 4) == 4;
    }

    @Override
    public final Message.Builder newBuilderForType() {
      return new Builder();
    }

    @Override
    public final DailyTimeRange getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    @Override
    public final Parser<DailyTimeRange> getParserForType() {
      return PARSER;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    /**
     * Builder bits match the message bits one for one: 0x1 startTime, 0x2 endTime, 0x4 setting.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements MessageOrBuilder {
      public int bitField0_;
      public int startTime_;
      public int endTime_;
      public DeviceStatus setting_ = DeviceStatus.DEFAULT_INSTANCE;

      public Builder() {
        super(null);
        DailyTimeRange defaultInstance = DailyTimeRange.DEFAULT_INSTANCE;
      }

      @Override
      public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessage.FieldAccessorTable table = SettingsProto.monthDayAccessorTable;
        table.ensureFieldAccessorsInitialized(DailyTimeRange.class, Builder.class);
        return table;
      }

      /**
       * With equal layouts, each set bit is copied straight across.
       */
      @Override
      public final DailyTimeRange buildPartial() {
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
        onBuilt();
        return result;
      }

      /**
       * Also drops the builder's unknown fields through super.clear().
       */
      public final Builder clearFields() {
        super.clear();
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
        builder.mergeFrom(buildPartial());
        return builder;
      }

      public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
          DailyTimeRange parsedMessage = null;
          try {
            // keeps the checked catch clause below reachable
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            parsedMessage = new DailyTimeRange(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (DailyTimeRange) e.getUnfinishedMessage();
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

      /**
       * Times overwrite when present in other; a present setting merges into a non-default one
       * already held here.
       */
      public final Builder mergeFrom(DailyTimeRange other) {
        if (other == DailyTimeRange.DEFAULT_INSTANCE) {
          return this;
        }
        if ((other.bitField0_ & 1) == 1) {
          int value = other.startTime_;
          bitField0_ |= 1;
          startTime_ = value;
          onChanged();
        }
        if ((other.bitField0_ & 2) == 2) {
          int value = other.endTime_;
          bitField0_ |= 2;
          endTime_ = value;
          onChanged();
        }
        if (other.hasSetting()) {
          DeviceStatus value = other.setting_;
          if ((bitField0_ & 4) == 4 && setting_ != DeviceStatus.DEFAULT_INSTANCE) {
            DeviceStatus.Builder subBuilder = DeviceStatus.newBuilder(setting_);
            subBuilder.mergeFrom(value);
            setting_ = subBuilder.buildPartial();
          } else {
            setting_ = value;
          }
          onChanged();
          bitField0_ |= 4;
        }
        mergeUnknownFields(other.unknownFields);
        return this;
      }

      /**
       * Throws when startTime, endTime or setting is missing, or when the setting fails its own
       * check.
       */
      @Override
      public final DailyTimeRange build() {
        DailyTimeRange result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }


      @Override
      public final Builder mergeFrom(Message other) {
        if (other instanceof DailyTimeRange) {
          mergeFrom((DailyTimeRange) other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }

      public Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        DailyTimeRange defaultInstance = DailyTimeRange.DEFAULT_INSTANCE;
      }


      /**
       * Index 9, matching the table that internalGetFieldAccessorTable returns.
       */
      @Override
      public final Descriptors.Descriptor getDescriptorForType() {
        return SettingsProto.monthDayDescriptor;
      }

      @Override
      public final Builder clear() {
        clearFields();
        return this;
      }

      @Override
      public final DailyTimeRange getDefaultInstanceForType() {
        return DailyTimeRange.DEFAULT_INSTANCE;
      }


      // Throws a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }

  /**
   * Message with type (field 1, PlaybackMode, required) and name (field 2, repeated string) kept
   * in a LazyStringList. It reports the index-2 descriptor and table and is nested as
   * DeviceStatus's field 2.
   */
  public static final class RepeatSetting extends GeneratedMessage implements MessageOrBuilder {
    /**
     * The stream constructor takes no extension registry, so the one passed here is dropped.
     */
    public static Parser<RepeatSetting> PARSER = new AbstractParser() {
      @Override
      public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return new RepeatSetting(input);
      }
    };
    public static final RepeatSetting DEFAULT_INSTANCE = new RepeatSetting();
    public byte memoizedIsInitialized = -1;
    public int memoizedSize = -1;
    public final UnknownFieldSet unknownFields;
    public PlaybackMode type_;
    public LazyStringList name_;
    public int bitField0_;

    static {
      DEFAULT_INSTANCE.type_ = PlaybackMode.TONE;
      DEFAULT_INSTANCE.name_ = LazyStringArrayList.EMPTY;
    }

    public RepeatSetting(GeneratedMessage.Builder<?> builder) {
      super(builder);
      unknownFields = builder.getUnknownFields();
    }

    @Override
    public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      GeneratedMessage.FieldAccessorTable table = SettingsProto.typeAccessorTable;
      table.ensureFieldAccessorsInitialized(RepeatSetting.class, Builder.class);
      return table;
    }

    @Override
    public final int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }
      // Starts from the enum's size when type is present, then adds each name's length prefix and
      // bytes.
      size = (bitField0_ & 1) == 1 ? CodedOutputStream.computeEnumSize(1, type_.value) : 0;
      int dataSize = 0;
      for (int i = 0; i < name_.size(); i++) {
        dataSize += CodedOutputStream.computeBytesSizeNoTag(name_.getByteString(i));
      }
      // Each name pays a one-byte tag (18): names "ab" and "c" give dataSize (1 + 2) + (1 + 1) =
      // 5, plus 2 tag bytes, 7 in all before the type.
      size = name_.size() * 1 + (size + dataSize);
      memoizedSize = unknownFields.getSerializedSize() + size;
      return memoizedSize;
    }

    /**
     * Only type is required; names are optional and not checked.
     */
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
    public final Message.Builder toBuilder() {
      Builder builder = new Builder();
      builder.mergeFrom(this);
      return builder;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      if ((bitField0_ & 1) == 1) {
        output.writeEnum(1, type_.value);
      }
      // Each name becomes its own field-2 entry, in list order; getByteString hands back the
      // stored bytes.
      for (int i = 0; i < name_.size(); i++) {
        output.writeBytes(2, name_.getByteString(i));
      }
      unknownFields.writeTo(output);
    }

    public RepeatSetting() {
      unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Same loop shape as the other parsers; mutable bit 0x2 marks that the name list was freshly
     * allocated.
     */
    public RepeatSetting(CodedInputStream input) {
      try {
        type_ = PlaybackMode.TONE;
        name_ = LazyStringArrayList.EMPTY;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        int mutable_bitField0_ = 0;
        try {
          boolean done = false;
          while (!done) {
            // keeps the checked catch clauses below reachable
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {
                int rawValue = input.readRawVarint32();
                PlaybackMode value = PlaybackMode.forNumber(rawValue);
                // A number outside 0 to 3 goes to the unknown fields and leaves type unset, so
                // such a message fails isInitialized.
                if (value == null) {
                  unknownFields.mergeVarintField(1, rawValue);
                } else {
                  bitField0_ |= 1;
                  type_ = value;
                }
                break;
              }
              // Tag 18 = 2 × 8 + 2. The raw bytes are appended to a fresh LazyStringArrayList,
              // which decodes them only when a String is requested.
              case 18: {
                ByteString bs = input.readBytes();
                if ((mutable_bitField0_ & 2) != 2) {
                  name_ = new LazyStringArrayList();
                  mutable_bitField0_ |= 2;
                }
                name_.add(bs);
                break;
              }
              default:
                if (!unknownFields.mergeFieldFrom(tag, input)) {
                  done = true;
                }
                break;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          e.setUnfinishedMessage(this);
          throw e;
        } catch (IOException e) {
          InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage());
          exception.setUnfinishedMessage(this);
          throw exception;
        } finally {
          // getUnmodifiableView freezes the name list for the parsed message.
          if ((mutable_bitField0_ & 2) == 2) {
            name_ = name_.getUnmodifiableView();
          }
          this.unknownFields = unknownFields.build();
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    /**
     * Returns the first name; with an empty name list it throws IndexOutOfBoundsException.
     */
    public final String getFirstName() {
      return (String) name_.get(0);
    }

    @Override
    public final Message.Builder newBuilderForType() {
      return new Builder();
    }

    @Override
    public final RepeatSetting getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    @Override
    public final Parser<RepeatSetting> getParserForType() {
      return PARSER;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    /**
     * Builder bits: 0x1 type, 0x2 the builder owns a private name list.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements MessageOrBuilder {
      public int bitField0_;
      public PlaybackMode type_ = PlaybackMode.TONE;
      public LazyStringList name_ = LazyStringArrayList.EMPTY;

      public Builder() {
        super(null);
        RepeatSetting defaultInstance = RepeatSetting.DEFAULT_INSTANCE;
      }

      @Override
      public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessage.FieldAccessorTable table = SettingsProto.typeAccessorTable;
        table.ensureFieldAccessorsInitialized(RepeatSetting.class, Builder.class);
        return table;
      }

      @Override
      public final RepeatSetting build() {
        RepeatSetting result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Only bit 0x1 is carried over. An owned name list is frozen and handed to the result, and
       * ownership bit 0x2 is cleared so the next change copies it.
       */
      @Override
      public final RepeatSetting buildPartial() {
        RepeatSetting result = new RepeatSetting(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1) {
          to_bitField0_ |= 1;
        }
        result.type_ = type_;
        if ((from_bitField0_ & 2) == 2) {
          name_ = name_.getUnmodifiableView();
          bitField0_ &= ~2;
        }
        result.name_ = name_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public final Builder clearFields() {
        super.clear();
        type_ = PlaybackMode.TONE;
        bitField0_ &= ~1;
        name_ = LazyStringArrayList.EMPTY;
        bitField0_ &= ~2;
        return this;
      }

      @Override
      public final Builder clone() {
        Builder builder = new Builder();
        builder.mergeFrom(buildPartial());
        return builder;
      }

      /**
       * Copy-on-write: a list that may be shared is copied into a new LazyStringArrayList before
       * any change.
       */
      public final void ensureNameIsMutable() {
        if ((bitField0_ & 2) != 2) {
          name_ = new LazyStringArrayList(name_);
          bitField0_ |= 2;
        }
      }

      public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
          RepeatSetting parsedMessage = null;
          try {
            // keeps the checked catch clause below reachable
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            parsedMessage = new RepeatSetting(input);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (RepeatSetting) e.getUnfinishedMessage();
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

      /**
       * type overwrites when present; names append after any names already here, adopting other's
       * list outright when ours is empty.
       */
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
          onChanged();
        }
        mergeUnknownFields(other.unknownFields);
        return this;
      }

      /**
       * Alias for setType; both reject null.
       */
      public final Builder setMode(PlaybackMode value) {
        return setType(value);
      }

      /**
       * Alias for ensureNameIsMutable.
       */
      public final void ensureNamesIsMutable() {
        ensureNameIsMutable();
      }

      /**
       * Sets presence bit 0x1, which is all RepeatSetting.isInitialized needs.
       */
      public final Builder setType(PlaybackMode value) {
        Objects.requireNonNull(value);
        bitField0_ |= 1;
        type_ = value;
        onChanged();
        return this;
      }


      @Override
      public final Builder mergeFrom(Message other) {
        if (other instanceof RepeatSetting) {
          mergeFrom((RepeatSetting) other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }

      public Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        RepeatSetting defaultInstance = RepeatSetting.DEFAULT_INSTANCE;
      }


      @Override
      public final Descriptors.Descriptor getDescriptorForType() {
        return SettingsProto.typeDescriptor;
      }

      @Override
      public final Builder clear() {
        clearFields();
        return this;
      }

      @Override
      public final RepeatSetting getDefaultInstanceForType() {
        return RepeatSetting.DEFAULT_INSTANCE;
      }


      // Throws a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }

    /**
     * Values of RepeatSetting's field 1; constants are declared in wire-number order 0 to 3.
     */
    public enum PlaybackMode implements Internal.EnumLite {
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

      public static PlaybackMode fromValue(int value) {
        return forNumber(value);
      }

      /**
       * The nested comparisons map 0 to 3 onto the constants; any other number, negative ones
       * included, gives null.
       */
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
      public final int getNumber() {
        return value;
      }
    }
  }

  /**
   * Message with label (field 1), detail (field 2, RepeatSetting), note (field 3), alias (field 4)
   * and enabled (field 5, bool). isInitialized requires detail, note and alias plus a valid
   * detail; label and enabled are optional. It reports the index-1 descriptor and table and is the
   * setting type held by ServiceConfig's field 5 and by every list element type.
   */
  public static final class DeviceStatus extends GeneratedMessage implements MessageOrBuilder {
    public static Parser<DeviceStatus> PARSER = new AbstractParser() {
      @Override
      public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return new DeviceStatus(input, extensionRegistry);
      }
    };
    /**
     * Its fields are set by the static block below; with bitField0_ at 0 it writes nothing.
     */
    public static final DeviceStatus DEFAULT_INSTANCE = new DeviceStatus();
    public byte memoizedIsInitialized = -1;
    public int memoizedSize = -1;
    public final UnknownFieldSet unknownFields;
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

    public DeviceStatus(GeneratedMessage.Builder<?> builder) {
      super(builder);
      unknownFields = builder.getUnknownFields();
    }

    /**
     * Copies the present fields of prototype into a fresh builder through mergeFrom.
     */
    public static Builder newBuilder(DeviceStatus prototype) {
      Builder builder = new Builder();
      builder.mergeFrom(prototype);
      return builder;
    }

    @Override
    public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      GeneratedMessage.FieldAccessorTable table = SettingsProto.rbtSettingAccessorTable;
      table.ensureFieldAccessorsInitialized(DeviceStatus.class, Builder.class);
      return table;
    }

    /**
     * Lazy UTF-8 decoding of field 4; the decoded String replaces alias_ only when the bytes are
     * valid UTF-8.
     */
    public final String getAlias() {
      Object ref = alias_;
      if (ref instanceof String) {
        return (String) ref;
      }
      ByteString bytes = (ByteString) ref;
      String s = bytes.toStringUtf8();
      if (bytes.isValidUtf8()) {
        alias_ = s;
      }
      return s;
    }

    /**
     * Same lazy decoding for field 1; when label is absent it returns the default set at
     * construction.
     */
    public final String getLabel() {
      Object ref = label_;
      if (ref instanceof String) {
        return (String) ref;
      }
      ByteString bytes = (ByteString) ref;
      String s = bytes.toStringUtf8();
      if (bytes.isValidUtf8()) {
        label_ = s;
      }
      return s;
    }

    /**
     * Same lazy decoding for field 3; note is required, so build() rejects a builder without one.
     */
    public final String getNote() {
      Object ref = note_;
      if (ref instanceof String) {
        return (String) ref;
      }
      ByteString bytes = (ByteString) ref;
      String s = bytes.toStringUtf8();
      if (bytes.isValidUtf8()) {
        note_ = s;
      }
      return s;
    }

    /** Whether a personal message (IGT) is set: its id is the label, field 1 (callers pair this with getLabel()). */
    public final boolean hasEnabled() {
      return hasLabel();
    }

    /**
     * Returns the stored value whether or not field 5 was present; an absent field reads as false.
     */
    public final boolean getEnabled() {
      return enabled_;
    }

    /** The setting type ("caller", "group" or "default"), used as the path key of the settings URL. */
    public final String getMsisdn() {
      return getNote();
    }

    /** The id of the caller or group entry this setting belongs to. */
    public final String getId() {
      return getAlias();
    }

    /**
     * Sums the present fields, swapping strings to ByteStrings as they are measured. The enabled
     * flag costs 2 bytes either way, so computing it with false gives the same size as writeTo's
     * real value.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if ((bitField0_ & 1) == 1) {
        Object ref = label_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          label_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        size += CodedOutputStream.computeBytesSize(1, bytes);
      }
      if ((bitField0_ & 2) == 2) {
        size += CodedOutputStream.computeMessageSize(2, detail_);
      }
      if ((bitField0_ & 4) == 4) {
        Object ref = note_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          note_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        size += CodedOutputStream.computeBytesSize(3, bytes);
      }
      if ((bitField0_ & 8) == 8) {
        Object ref = alias_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          alias_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        size += CodedOutputStream.computeBytesSize(4, bytes);
      }
      if ((bitField0_ & 0x10) == 16) {
        size += CodedOutputStream.computeBoolSize(5, false);
      }
      memoizedSize = unknownFields.getSerializedSize() + size;
      return memoizedSize;
    }

    /**
     * Requires detail, note and alias, then detail's own type. Example: a DeviceStatus holding
     * label, note and alias but no detail caches 0 at the first check.
     */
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

    /**
     * Same field order and String-to-ByteString swaps as getSerializedSize; here the real enabled_
     * value is written.
     */
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      if ((bitField0_ & 1) == 1) {
        Object ref = label_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          label_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        output.writeBytes(1, bytes);
      }
      if ((bitField0_ & 2) == 2) {
        output.writeMessage(2, detail_);
      }
      if ((bitField0_ & 4) == 4) {
        Object ref = note_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          note_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        output.writeBytes(3, bytes);
      }
      if ((bitField0_ & 8) == 8) {
        Object ref = alias_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          alias_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        output.writeBytes(4, bytes);
      }
      if ((bitField0_ & 0x10) == 16) {
        output.writeBool(5, enabled_);
      }
      unknownFields.writeTo(output);
    }

    public DeviceStatus() {
      unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Fields are reset to defaults first so anything absent from the input stays non-null.
     */
    public DeviceStatus(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
        label_ = "";
        detail_ = RepeatSetting.DEFAULT_INSTANCE;
        note_ = "";
        alias_ = "";
        enabled_ = false;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
          boolean done = false;
          while (!done) {
            // keeps the checked catch clauses below reachable
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 10 = field 1, length-delimited; the raw bytes are kept without validation.
              case 10: {
                ByteString bs = input.readBytes();
                bitField0_ |= 1;
                label_ = bs;
                break;
              }
              // A repeated field 2 merges into the previous detail, using a builder made with new
              // RepeatSetting.Builder() and mergeFrom.
              case 18: {
                RepeatSetting.Builder subBuilder = null;
                if ((bitField0_ & 2) == 2) {
                  subBuilder = new RepeatSetting.Builder();
                  subBuilder.mergeFrom(detail_);
                }
                detail_ = input.readMessage(RepeatSetting.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(detail_);
                  detail_ = subBuilder.buildPartial();
                }
                bitField0_ |= 2;
                break;
              }
              case 26: {
                ByteString bs = input.readBytes();
                bitField0_ |= 4;
                note_ = bs;
                break;
              }
              case 34: {
                ByteString bs = input.readBytes();
                bitField0_ |= 8;
                alias_ = bs;
                break;
              }
              // Tag 40 = 5 × 8 + 0, a varint bool.
              case 40:
                bitField0_ |= 0x10;
                enabled_ = input.readBool();
                break;
              default:
                if (!unknownFields.mergeFieldFrom(tag, input)) {
                  done = true;
                }
                break;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          e.setUnfinishedMessage(this);
          throw e;
        } catch (IOException e) {
          InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage());
          exception.setUnfinishedMessage(this);
          throw exception;
        } finally {
          this.unknownFields = unknownFields.build();
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public final boolean hasLabel() {
      return (bitField0_ & 1) == 1;
    }

    @Override
    public final Message.Builder newBuilderForType() {
      return new Builder();
    }

    @Override
    public final DeviceStatus getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final Message.Builder toBuilder() {
      return newBuilder(this);
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    @Override
    public final Parser<DeviceStatus> getParserForType() {
      return PARSER;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    /**
     * Builder bits equal message bits: 0x1 label, 0x2 detail, 0x4 note, 0x8 alias, 0x10 enabled.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements MessageOrBuilder {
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
      public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessage.FieldAccessorTable table = SettingsProto.rbtSettingAccessorTable;
        table.ensureFieldAccessorsInitialized(DeviceStatus.class, Builder.class);
        return table;
      }

      @Override
      public final DeviceStatus build() {
        DeviceStatus result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Bits copy straight across; strings set through setLabel stay Strings until the built
       * message measures itself.
       */
      @Override
      public final DeviceStatus buildPartial() {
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
        onBuilt();
        return result;
      }

      /**
       * One mask clears bits 0x2 to 0x10; label's bit was cleared first.
       */
      public final Builder clearFields() {
        super.clear();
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
        builder.mergeFrom(buildPartial());
        return builder;
      }

      public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
          DeviceStatus parsedMessage = null;
          try {
            // keeps the checked catch clause below reachable
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            parsedMessage = new DeviceStatus(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (DeviceStatus) e.getUnfinishedMessage();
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

      /**
       * Strings and enabled overwrite when present in other; detail merges into a non-default
       * detail already held.
       */
      public final Builder mergeFrom(DeviceStatus other) {
        if (other == DeviceStatus.DEFAULT_INSTANCE) {
          return this;
        }
        if (other.hasLabel()) {
          bitField0_ |= 1;
          label_ = other.label_;
          onChanged();
        }
        if ((other.bitField0_ & 2) == 2) {
          RepeatSetting value = other.detail_;
          // Builds a RepeatSetting.Builder from the current detail and merges the new one into it,
          // so names accumulate and a present type overwrites.
          if ((bitField0_ & 2) == 2 && detail_ != RepeatSetting.DEFAULT_INSTANCE) {
            RepeatSetting.Builder subBuilder = new RepeatSetting.Builder();
            subBuilder.mergeFrom(detail_);
            subBuilder.mergeFrom(value);
            detail_ = subBuilder.buildPartial();
          } else {
            detail_ = value;
          }
          onChanged();
          bitField0_ |= 2;
        }
        if ((other.bitField0_ & 4) == 4) {
          bitField0_ |= 4;
          note_ = other.note_;
          onChanged();
        }
        if ((other.bitField0_ & 8) == 8) {
          bitField0_ |= 8;
          alias_ = other.alias_;
          onChanged();
        }
        if ((other.bitField0_ & 0x10) == 16) {
          boolean value = other.enabled_;
          bitField0_ |= 0x10;
          enabled_ = value;
          onChanged();
        }
        mergeUnknownFields(other.unknownFields);
        return this;
      }

      /**
       * Replaces detail; a null value throws before anything changes.
       */
      public final Builder setDetail(RepeatSetting value) {
        Objects.requireNonNull(value);
        detail_ = value;
        onChanged();
        bitField0_ |= 2;
        return this;
      }

      /**
       * Stores the String as given; UTF-8 encoding happens on the built message's first size
       * computation.
       */
      public final Builder setLabel(String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 1;
        label_ = value;
        onChanged();
        return this;
      }


      @Override
      public final Builder mergeFrom(Message other) {
        if (other instanceof DeviceStatus) {
          mergeFrom((DeviceStatus) other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }

      public Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        DeviceStatus defaultInstance = DeviceStatus.DEFAULT_INSTANCE;
      }


      @Override
      public final Descriptors.Descriptor getDescriptorForType() {
        return SettingsProto.rbtSettingDescriptor;
      }

      @Override
      public final Builder clear() {
        clearFields();
        return this;
      }

      @Override
      public final DeviceStatus getDefaultInstanceForType() {
        return DeviceStatus.DEFAULT_INSTANCE;
      }


      // Throws a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }

  /**
   * Message with name (field 1, string, required), members (field 2, repeated NameEntry) and
   * setting (field 3, DeviceStatus, required). It reports the index-4 descriptor and table and is
   * the element type of ServiceConfig's field 7.
   */
  public static final class GroupSettings extends GeneratedMessage implements MessageOrBuilder {
    public static Parser<GroupSettings> PARSER = new AbstractParser() {
      @Override
      public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return new GroupSettings(input, extensionRegistry);
      }
    };
    public static final GroupSettings DEFAULT_INSTANCE = new GroupSettings();
    public byte memoizedIsInitialized = -1;
    public int memoizedSize = -1;
    public final UnknownFieldSet unknownFields;
    public Object name_;
    public List<NameEntry> members_;
    public DeviceStatus setting_;
    public int bitField0_;

    static {
      DEFAULT_INSTANCE.name_ = "";
      DEFAULT_INSTANCE.members_ = Collections.emptyList();
      DEFAULT_INSTANCE.setting_ = DeviceStatus.DEFAULT_INSTANCE;
    }

    public GroupSettings(GeneratedMessage.Builder<?> builder) {
      super(builder);
      unknownFields = builder.getUnknownFields();
    }

    @Override
    public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      GeneratedMessage.FieldAccessorTable table = SettingsProto.memberAccessorTable;
      table.ensureFieldAccessorsInitialized(GroupSettings.class, Builder.class);
      return table;
    }

    /**
     * Decodes name_ lazily and keeps the String only for valid UTF-8.
     */
    public final String getName() {
      Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      }
      ByteString bytes = (ByteString) ref;
      String s = bytes.toStringUtf8();
      if (bytes.isValidUtf8()) {
        name_ = s;
      }
      return s;
    }

    /**
     * Measures name, then each member as its own field-2 entry, then the setting; each nested size
     * comes from that message's memoized getSerializedSize.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if ((bitField0_ & 1) == 1) {
        Object ref = name_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          name_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        size += CodedOutputStream.computeBytesSize(1, bytes);
      }
      for (int i = 0; i < members_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(2, members_.get(i));
      }
      if ((bitField0_ & 2) == 2) {
        size += CodedOutputStream.computeMessageSize(3, setting_);
      }
      memoizedSize = unknownFields.getSerializedSize() + size;
      return memoizedSize;
    }

    /**
     * Checks name and setting presence first, then every member, then the setting itself; one
     * member missing its value or name fails the whole group.
     */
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
    public final Message.Builder toBuilder() {
      Builder builder = new Builder();
      builder.mergeFrom(this);
      return builder;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      if ((bitField0_ & 1) == 1) {
        Object ref = name_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          name_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        output.writeBytes(1, bytes);
      }
      for (int i = 0; i < members_.size(); i++) {
        output.writeMessage(2, members_.get(i));
      }
      if ((bitField0_ & 2) == 2) {
        output.writeMessage(3, setting_);
      }
      unknownFields.writeTo(output);
    }

    public GroupSettings() {
      unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Mutable bit 0x2 marks the member list as freshly allocated; the finally block freezes it.
     */
    public GroupSettings(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
        name_ = "";
        members_ = Collections.emptyList();
        setting_ = DeviceStatus.DEFAULT_INSTANCE;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        int mutable_bitField0_ = 0;
        try {
          boolean done = false;
          while (!done) {
            // keeps the checked catch clauses below reachable
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                ByteString bs = input.readBytes();
                bitField0_ |= 1;
                name_ = bs;
                break;
              }
              // Tag 18; each member is parsed through NameEntry.PARSER and appended in input
              // order.
              case 18:
                if ((mutable_bitField0_ & 2) != 2) {
                  members_ = new ArrayList<>();
                  mutable_bitField0_ |= 2;
                }
                members_.add(input.readMessage(NameEntry.PARSER, extensionRegistry));
                break;
              // Tag 26 = field 3; a repeated occurrence merges into the earlier setting.
              case 26: {
                DeviceStatus.Builder subBuilder = null;
                if ((bitField0_ & 2) == 2) {
                  subBuilder = DeviceStatus.newBuilder(setting_);
                }
                setting_ = input.readMessage(DeviceStatus.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(setting_);
                  setting_ = subBuilder.buildPartial();
                }
                bitField0_ |= 2;
                break;
              }
              default:
                if (!unknownFields.mergeFieldFrom(tag, input)) {
                  done = true;
                }
                break;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          e.setUnfinishedMessage(this);
          throw e;
        } catch (IOException e) {
          InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage());
          exception.setUnfinishedMessage(this);
          throw exception;
        } finally {
          if ((mutable_bitField0_ & 2) == 2) {
            members_ = Collections.unmodifiableList(members_);
          }
          this.unknownFields = unknownFields.build();
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public final int getMemberCount() {
      return members_.size();
    }

    public final boolean hasSetting() {
      return (bitField0_ & 2) == 2;
    }

    @Override
    public final Message.Builder newBuilderForType() {
      return new Builder();
    }

    @Override
    public final GroupSettings getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    @Override
    public final Parser<GroupSettings> getParserForType() {
      return PARSER;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    /**
     * Builder bits: 0x1 name, 0x2 the builder owns a private member list, 0x4 setting; the message
     * uses 0x1 and 0x2 for name and setting.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements MessageOrBuilder {
      public int bitField0_;
      public RepeatedFieldBuilder<NameEntry, NameEntry.Builder, MessageOrBuilder> membersBuilder_;
      public Object name_ = "";
      public List<NameEntry> members_ = Collections.emptyList();
      public DeviceStatus setting_ = DeviceStatus.DEFAULT_INSTANCE;

      public Builder() {
        super(null);
        GroupSettings defaultInstance = GroupSettings.DEFAULT_INSTANCE;
      }

      @Override
      public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessage.FieldAccessorTable table = SettingsProto.memberAccessorTable;
        table.ensureFieldAccessorsInitialized(GroupSettings.class, Builder.class);
        return table;
      }

      /**
       * Maps builder 0x4 to message 0x2 and freezes an owned member list before sharing it with
       * the result.
       */
      @Override
      public final GroupSettings buildPartial() {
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
          result.members_ = membersBuilder_.build();
        }
        if ((from_bitField0_ & 4) == 4) {
          to_bitField0_ |= 2;
        }
        result.setting_ = setting_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public final Builder clearFields() {
        super.clear();
        name_ = "";
        bitField0_ &= ~1;
        if (membersBuilder_ == null) {
          members_ = Collections.emptyList();
          bitField0_ &= ~2;
        } else {
          membersBuilder_.clear();
        }
        setting_ = DeviceStatus.DEFAULT_INSTANCE;
        bitField0_ &= ~4;
        return this;
      }

      @Override
      public final Builder clone() {
        Builder builder = new Builder();
        builder.mergeFrom(buildPartial());
        return builder;
      }

      public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
          GroupSettings parsedMessage = null;
          try {
            // keeps the checked catch clause below reachable
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            parsedMessage = new GroupSettings(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (GroupSettings) e.getUnfinishedMessage();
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

      /**
       * name overwrites, members append (adopting other's list when ours is empty), and setting
       * merges into a non-default existing one.
       */
      public final Builder mergeFrom(GroupSettings other) {
        if (other == GroupSettings.DEFAULT_INSTANCE) {
          return this;
        }
        if ((other.bitField0_ & 1) == 1) {
          bitField0_ |= 1;
          name_ = other.name_;
          onChanged();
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
            onChanged();
          }
        } else if (!other.members_.isEmpty()) {
          if (membersBuilder_.isEmpty()) {
            membersBuilder_.dispose();
            membersBuilder_ = null;
            members_ = other.members_;
            bitField0_ &= ~2;
            GroupSettings defaultInstance = GroupSettings.DEFAULT_INSTANCE;
            membersBuilder_ = null;
          } else {
            membersBuilder_.addAllMessages(other.members_);
          }
        }
        if (other.hasSetting()) {
          DeviceStatus value = other.setting_;
          if ((bitField0_ & 4) == 4 && setting_ != DeviceStatus.DEFAULT_INSTANCE) {
            DeviceStatus.Builder subBuilder = DeviceStatus.newBuilder(setting_);
            subBuilder.mergeFrom(value);
            setting_ = subBuilder.buildPartial();
          } else {
            setting_ = value;
          }
          onChanged();
          bitField0_ |= 4;
        }
        mergeUnknownFields(other.unknownFields);
        return this;
      }

      @Override
      public final GroupSettings build() {
        GroupSettings result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }


      @Override
      public final Builder mergeFrom(Message other) {
        if (other instanceof GroupSettings) {
          mergeFrom((GroupSettings) other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }

      public Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        GroupSettings defaultInstance = GroupSettings.DEFAULT_INSTANCE;
      }


      @Override
      public final Descriptors.Descriptor getDescriptorForType() {
        return SettingsProto.memberDescriptor;
      }

      @Override
      public final Builder clear() {
        clearFields();
        return this;
      }

      @Override
      public final GroupSettings getDefaultInstanceForType() {
        return GroupSettings.DEFAULT_INSTANCE;
      }


      // Throws a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }

  /**
   * Message with two required strings, value (field 1) and name (field 2). It reports the index-5
   * descriptor and table and is the element type of GroupSettings' members and the type of
   * InfoSetting's info.
   */
  public static final class NameEntry extends GeneratedMessage implements MessageOrBuilder {
    /**
     * The stream constructor takes no registry, so the argument is dropped.
     */
    public static Parser<NameEntry> PARSER = new AbstractParser() {
      @Override
      public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return new NameEntry(input);
      }
    };
    public static final NameEntry DEFAULT_INSTANCE = new NameEntry();
    public byte memoizedIsInitialized = -1;
    public int memoizedSize = -1;
    public final UnknownFieldSet unknownFields;
    public Object value_;
    public Object name_;
    public int bitField0_;

    static {
      DEFAULT_INSTANCE.value_ = "";
      DEFAULT_INSTANCE.name_ = "";
    }

    public NameEntry(GeneratedMessage.Builder<?> builder) {
      super(builder);
      unknownFields = builder.getUnknownFields();
    }

    @Override
    public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      GeneratedMessage.FieldAccessorTable table = SettingsProto.nameAccessorTable;
      table.ensureFieldAccessorsInitialized(NameEntry.class, Builder.class);
      return table;
    }

    public final String getName() {
      Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      }
      ByteString bytes = (ByteString) ref;
      String s = bytes.toStringUtf8();
      if (bytes.isValidUtf8()) {
        name_ = s;
      }
      return s;
    }

    /**
     * Same lazy decoding as getName, for field 1.
     */
    public final String getValue() {
      Object ref = value_;
      if (ref instanceof String) {
        return (String) ref;
      }
      ByteString bytes = (ByteString) ref;
      String s = bytes.toStringUtf8();
      if (bytes.isValidUtf8()) {
        value_ = s;
      }
      return s;
    }

    /**
     * Each present string costs tag, length varint and bytes: a one-byte value and a two-byte name
     * give 3 + 4 = 7 bytes.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if ((bitField0_ & 1) == 1) {
        Object ref = value_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          value_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        size += CodedOutputStream.computeBytesSize(1, bytes);
      }
      if ((bitField0_ & 2) == 2) {
        Object ref = name_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          name_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        size += CodedOutputStream.computeBytesSize(2, bytes);
      }
      memoizedSize = unknownFields.getSerializedSize() + size;
      return memoizedSize;
    }

    /**
     * Both strings must be present; their contents are not checked.
     */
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
    public final Message.Builder toBuilder() {
      Builder builder = new Builder();
      builder.mergeFrom(this);
      return builder;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      if ((bitField0_ & 1) == 1) {
        Object ref = value_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          value_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        output.writeBytes(1, bytes);
      }
      if ((bitField0_ & 2) == 2) {
        Object ref = name_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          name_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        output.writeBytes(2, bytes);
      }
      unknownFields.writeTo(output);
    }

    public NameEntry() {
      unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Fields 1 and 2 are both length-delimited (tags 10 and 18) and kept as raw bytes.
     */
    public NameEntry(CodedInputStream input) {
      try {
        value_ = "";
        name_ = "";
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
          boolean done = false;
          while (!done) {
            // keeps the checked catch clauses below reachable
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                ByteString bs = input.readBytes();
                bitField0_ |= 1;
                value_ = bs;
                break;
              }
              case 18: {
                ByteString bs = input.readBytes();
                bitField0_ |= 2;
                name_ = bs;
                break;
              }
              default:
                if (!unknownFields.mergeFieldFrom(tag, input)) {
                  done = true;
                }
                break;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          e.setUnfinishedMessage(this);
          throw e;
        } catch (IOException e) {
          InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage());
          exception.setUnfinishedMessage(this);
          throw exception;
        } finally {
          this.unknownFields = unknownFields.build();
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    @Override
    public final Message.Builder newBuilderForType() {
      return new Builder();
    }

    @Override
    public final NameEntry getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    @Override
    public final Parser<NameEntry> getParserForType() {
      return PARSER;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    /**
     * Builder bits equal message bits: 0x1 value, 0x2 name.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements MessageOrBuilder {
      public int bitField0_;
      public Object value_ = "";
      public Object name_ = "";

      public Builder() {
        super(null);
        NameEntry defaultInstance = NameEntry.DEFAULT_INSTANCE;
      }

      @Override
      public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessage.FieldAccessorTable table = SettingsProto.nameAccessorTable;
        table.ensureFieldAccessorsInitialized(NameEntry.class, Builder.class);
        return table;
      }

      @Override
      public final NameEntry build() {
        NameEntry result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public final NameEntry buildPartial() {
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
        onBuilt();
        return result;
      }

      public final Builder clearFields() {
        super.clear();
        value_ = "";
        bitField0_ &= ~1;
        name_ = "";
        bitField0_ &= ~2;
        return this;
      }

      @Override
      public final Builder clone() {
        Builder builder = new Builder();
        builder.mergeFrom(buildPartial());
        return builder;
      }

      public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
          NameEntry parsedMessage = null;
          try {
            // keeps the checked catch clause below reachable
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            parsedMessage = new NameEntry(input);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (NameEntry) e.getUnfinishedMessage();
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

      /**
       * Each string present in other overwrites ours; there is no nested message to merge.
       */
      public final Builder mergeFrom(NameEntry other) {
        if (other == NameEntry.DEFAULT_INSTANCE) {
          return this;
        }
        if ((other.bitField0_ & 1) == 1) {
          bitField0_ |= 1;
          value_ = other.value_;
          onChanged();
        }
        if ((other.bitField0_ & 2) == 2) {
          bitField0_ |= 2;
          name_ = other.name_;
          onChanged();
        }
        mergeUnknownFields(other.unknownFields);
        return this;
      }


      @Override
      public final Builder mergeFrom(Message other) {
        if (other instanceof NameEntry) {
          mergeFrom((NameEntry) other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }

      public Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        NameEntry defaultInstance = NameEntry.DEFAULT_INSTANCE;
      }


      @Override
      public final Descriptors.Descriptor getDescriptorForType() {
        return SettingsProto.nameDescriptor;
      }

      @Override
      public final Builder clear() {
        clearFields();
        return this;
      }

      @Override
      public final NameEntry getDefaultInstanceForType() {
        return NameEntry.DEFAULT_INSTANCE;
      }


      // Throws a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }

  /**
   * Message pairing info (field 1, NameEntry) with setting (field 2, DeviceStatus); both are
   * required. It reports the index-3 descriptor and table and is the element type of
   * ServiceConfig's field 6.
   */
  public static final class InfoSetting extends GeneratedMessage implements MessageOrBuilder {
    public static Parser<InfoSetting> PARSER = new AbstractParser() {
      @Override
      public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return new InfoSetting(input, extensionRegistry);
      }
    };
    public static final InfoSetting DEFAULT_INSTANCE = new InfoSetting();
    public byte memoizedIsInitialized = -1;
    public int memoizedSize = -1;
    public final UnknownFieldSet unknownFields;
    public NameEntry info_;
    public DeviceStatus setting_;
    public int bitField0_;

    static {
      DEFAULT_INSTANCE.info_ = NameEntry.DEFAULT_INSTANCE;
      DEFAULT_INSTANCE.setting_ = DeviceStatus.DEFAULT_INSTANCE;
    }

    public InfoSetting(GeneratedMessage.Builder<?> builder) {
      super(builder);
      unknownFields = builder.getUnknownFields();
    }

    @Override
    public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      GeneratedMessage.FieldAccessorTable table = SettingsProto.infoAccessorTable;
      table.ensureFieldAccessorsInitialized(InfoSetting.class, Builder.class);
      return table;
    }

    /**
     * Two nested messages, each with a one-byte tag, a length varint and its memoized size.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if ((bitField0_ & 1) == 1) {
        size += CodedOutputStream.computeMessageSize(1, info_);
      }
      if ((bitField0_ & 2) == 2) {
        size += CodedOutputStream.computeMessageSize(2, setting_);
      }
      memoizedSize = unknownFields.getSerializedSize() + size;
      return memoizedSize;
    }

    /**
     * Both fields must be present and each must pass its own check: the NameEntry needs value and
     * name, and the DeviceStatus needs detail, note and alias.
     */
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
    public final Message.Builder toBuilder() {
      Builder builder = new Builder();
      builder.mergeFrom(this);
      return builder;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      if ((bitField0_ & 1) == 1) {
        output.writeMessage(1, info_);
      }
      if ((bitField0_ & 2) == 2) {
        output.writeMessage(2, setting_);
      }
      unknownFields.writeTo(output);
    }

    public InfoSetting() {
      unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public InfoSetting(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
        info_ = NameEntry.DEFAULT_INSTANCE;
        setting_ = DeviceStatus.DEFAULT_INSTANCE;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
          boolean done = false;
          while (!done) {
            // keeps the checked catch clauses below reachable
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // A repeated field 1 merges into the earlier NameEntry, so a later value or name
              // overwrites only what it carries.
              case 10: {
                NameEntry.Builder subBuilder = null;
                if ((bitField0_ & 1) == 1) {
                  subBuilder = new NameEntry.Builder();
                  subBuilder.mergeFrom(info_);
                }
                info_ = input.readMessage(NameEntry.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(info_);
                  info_ = subBuilder.buildPartial();
                }
                bitField0_ |= 1;
                break;
              }
              case 18: {
                DeviceStatus.Builder subBuilder = null;
                if ((bitField0_ & 2) == 2) {
                  subBuilder = DeviceStatus.newBuilder(setting_);
                }
                setting_ = input.readMessage(DeviceStatus.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(setting_);
                  setting_ = subBuilder.buildPartial();
                }
                bitField0_ |= 2;
                break;
              }
              default:
                if (!unknownFields.mergeFieldFrom(tag, input)) {
                  done = true;
                }
                break;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          e.setUnfinishedMessage(this);
          throw e;
        } catch (IOException e) {
          InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage());
          exception.setUnfinishedMessage(this);
          throw exception;
        } finally {
          this.unknownFields = unknownFields.build();
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public final boolean hasSetting() {
      return (bitField0_ & 2) == 2;
    }

    @Override
    public final Message.Builder newBuilderForType() {
      return new Builder();
    }

    @Override
    public final InfoSetting getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    @Override
    public final Parser<InfoSetting> getParserForType() {
      return PARSER;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    /**
     * Builder bits equal message bits: 0x1 info, 0x2 setting.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements MessageOrBuilder {
      public int bitField0_;
      public NameEntry info_ = NameEntry.DEFAULT_INSTANCE;
      public DeviceStatus setting_ = DeviceStatus.DEFAULT_INSTANCE;

      public Builder() {
        super(null);
        InfoSetting defaultInstance = InfoSetting.DEFAULT_INSTANCE;
      }

      @Override
      public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessage.FieldAccessorTable table = SettingsProto.infoAccessorTable;
        table.ensureFieldAccessorsInitialized(InfoSetting.class, Builder.class);
        return table;
      }

      @Override
      public final InfoSetting build() {
        InfoSetting result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public final InfoSetting buildPartial() {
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
        onBuilt();
        return result;
      }

      public final Builder clearFields() {
        super.clear();
        info_ = NameEntry.DEFAULT_INSTANCE;
        bitField0_ &= ~1;
        setting_ = DeviceStatus.DEFAULT_INSTANCE;
        bitField0_ &= ~2;
        return this;
      }

      @Override
      public final Builder clone() {
        Builder builder = new Builder();
        builder.mergeFrom(buildPartial());
        return builder;
      }

      public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
          InfoSetting parsedMessage = null;
          try {
            // keeps the checked catch clause below reachable
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            parsedMessage = new InfoSetting(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (InfoSetting) e.getUnfinishedMessage();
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

      /**
       * Nested fields merge into non-default existing ones; the NameEntry merge goes through a
       * fresh NameEntry.Builder.
       */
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
            info_ = subBuilder.buildPartial();
          } else {
            info_ = value;
          }
          onChanged();
          bitField0_ |= 1;
        }
        if (other.hasSetting()) {
          DeviceStatus value = other.setting_;
          if ((bitField0_ & 2) == 2 && setting_ != DeviceStatus.DEFAULT_INSTANCE) {
            DeviceStatus.Builder subBuilder = DeviceStatus.newBuilder(setting_);
            subBuilder.mergeFrom(value);
            setting_ = subBuilder.buildPartial();
          } else {
            setting_ = value;
          }
          onChanged();
          bitField0_ |= 2;
        }
        mergeUnknownFields(other.unknownFields);
        return this;
      }

      /**
       * Replaces the setting; null throws before anything changes.
       */
      public final Builder setSetting(DeviceStatus value) {
        Objects.requireNonNull(value);
        setting_ = value;
        onChanged();
        bitField0_ |= 2;
        return this;
      }


      @Override
      public final Builder mergeFrom(Message other) {
        if (other instanceof InfoSetting) {
          mergeFrom((InfoSetting) other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }

      public Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        InfoSetting defaultInstance = InfoSetting.DEFAULT_INSTANCE;
      }


      @Override
      public final Descriptors.Descriptor getDescriptorForType() {
        return SettingsProto.infoDescriptor;
      }

      @Override
      public final Builder clear() {
        clearFields();
        return this;
      }

      @Override
      public final InfoSetting getDefaultInstanceForType() {
        return InfoSetting.DEFAULT_INSTANCE;
      }


      // Throws a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }

  /**
   * Message with name (field 1), value (field 2) and setting (field 4, DeviceStatus), all
   * required; field 3 is not used. It reports the index-7 descriptor and table and is the element
   * type of ServiceConfig's field 12.
   */
  public static final class SettingValue extends GeneratedMessage implements MessageOrBuilder {
    public static Parser<SettingValue> PARSER = new AbstractParser() {
      @Override
      public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return new SettingValue(input, extensionRegistry);
      }
    };
    public static final SettingValue DEFAULT_INSTANCE = new SettingValue();
    public byte memoizedIsInitialized = -1;
    public int memoizedSize = -1;
    public final UnknownFieldSet unknownFields;
    public Object name_;
    public Object value_;
    public DeviceStatus setting_;
    public int bitField0_;

    static {
      DEFAULT_INSTANCE.name_ = "";
      DEFAULT_INSTANCE.value_ = "";
      DEFAULT_INSTANCE.setting_ = DeviceStatus.DEFAULT_INSTANCE;
    }

    public SettingValue(GeneratedMessage.Builder<?> builder) {
      super(builder);
      unknownFields = builder.getUnknownFields();
    }

    @Override
    public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      GeneratedMessage.FieldAccessorTable table = SettingsProto.timeRangeAccessorTable;
      table.ensureFieldAccessorsInitialized(SettingValue.class, Builder.class);
      return table;
    }

    /**
     * Strings are swapped to ByteStrings while measured; the setting uses tag 34.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if ((bitField0_ & 1) == 1) {
        Object ref = name_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          name_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        size += CodedOutputStream.computeBytesSize(1, bytes);
      }
      if ((bitField0_ & 2) == 2) {
        Object ref = value_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          value_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        size += CodedOutputStream.computeBytesSize(2, bytes);
      }
      if ((bitField0_ & 4) == 4) {
        size += CodedOutputStream.computeMessageSize(4, setting_);
      }
      memoizedSize = unknownFields.getSerializedSize() + size;
      return memoizedSize;
    }

    /**
     * Needs both strings, the setting, and a setting that passes its own check.
     */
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
    public final Message.Builder toBuilder() {
      Builder builder = new Builder();
      builder.mergeFrom(this);
      return builder;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      if ((bitField0_ & 1) == 1) {
        Object ref = name_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          name_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        output.writeBytes(1, bytes);
      }
      if ((bitField0_ & 2) == 2) {
        Object ref = value_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          value_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        output.writeBytes(2, bytes);
      }
      if ((bitField0_ & 4) == 4) {
        output.writeMessage(4, setting_);
      }
      unknownFields.writeTo(output);
    }

    public SettingValue() {
      unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Same parse loop as DailyTimeRange, with fields 1 and 2 read as raw bytes.
     */
    public SettingValue(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
        name_ = "";
        value_ = "";
        setting_ = DeviceStatus.DEFAULT_INSTANCE;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
          boolean done = false;
          while (!done) {
            // keeps the checked catch clauses below reachable
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                ByteString bs = input.readBytes();
                bitField0_ |= 1;
                name_ = bs;
                break;
              }
              case 18: {
                ByteString bs = input.readBytes();
                bitField0_ |= 2;
                value_ = bs;
                break;
              }
              case 34: {
                DeviceStatus.Builder subBuilder = null;
                if ((bitField0_ & 4) == 4) {
                  subBuilder = DeviceStatus.newBuilder(setting_);
                }
                setting_ = input.readMessage(DeviceStatus.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(setting_);
                  setting_ = subBuilder.buildPartial();
                }
                bitField0_ |= 4;
                break;
              }
              default:
                if (!unknownFields.mergeFieldFrom(tag, input)) {
                  done = true;
                }
                break;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          e.setUnfinishedMessage(this);
          throw e;
        } catch (IOException e) {
          InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage());
          exception.setUnfinishedMessage(this);
          throw exception;
        } finally {
          this.unknownFields = unknownFields.build();
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public final boolean hasSetting() {
      return (bitField0_ & 4) == 4;
    }

    @Override
    public final Message.Builder newBuilderForType() {
      return new Builder();
    }

    @Override
    public final SettingValue getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    @Override
    public final Parser<SettingValue> getParserForType() {
      return PARSER;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    /**
     * Builder bits equal message bits: 0x1 name, 0x2 value, 0x4 setting.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements MessageOrBuilder {
      public int bitField0_;
      public Object name_ = "";
      public Object value_ = "";
      public DeviceStatus setting_ = DeviceStatus.DEFAULT_INSTANCE;

      public Builder() {
        super(null);
        SettingValue defaultInstance = SettingValue.DEFAULT_INSTANCE;
      }

      @Override
      public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessage.FieldAccessorTable table = SettingsProto.timeRangeAccessorTable;
        table.ensureFieldAccessorsInitialized(SettingValue.class, Builder.class);
        return table;
      }

      @Override
      public final SettingValue buildPartial() {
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
        onBuilt();
        return result;
      }

      public final Builder clearFields() {
        super.clear();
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
        builder.mergeFrom(buildPartial());
        return builder;
      }

      public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
          SettingValue parsedMessage = null;
          try {
            // keeps the checked catch clause below reachable
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            parsedMessage = new SettingValue(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (SettingValue) e.getUnfinishedMessage();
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

      /**
       * Strings overwrite when present; the setting merges into a non-default one.
       */
      public final Builder mergeFrom(SettingValue other) {
        if (other == SettingValue.DEFAULT_INSTANCE) {
          return this;
        }
        if ((other.bitField0_ & 1) == 1) {
          bitField0_ |= 1;
          name_ = other.name_;
          onChanged();
        }
        if ((other.bitField0_ & 2) == 2) {
          bitField0_ |= 2;
          value_ = other.value_;
          onChanged();
        }
        if (other.hasSetting()) {
          DeviceStatus value = other.setting_;
          if ((bitField0_ & 4) == 4 && setting_ != DeviceStatus.DEFAULT_INSTANCE) {
            DeviceStatus.Builder subBuilder = DeviceStatus.newBuilder(setting_);
            subBuilder.mergeFrom(value);
            setting_ = subBuilder.buildPartial();
          } else {
            setting_ = value;
          }
          onChanged();
          bitField0_ |= 4;
        }
        mergeUnknownFields(other.unknownFields);
        return this;
      }

      @Override
      public final SettingValue build() {
        SettingValue result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }


      @Override
      public final Builder mergeFrom(Message other) {
        if (other instanceof SettingValue) {
          mergeFrom((SettingValue) other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }

      public Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        SettingValue defaultInstance = SettingValue.DEFAULT_INSTANCE;
      }


      @Override
      public final Descriptors.Descriptor getDescriptorForType() {
        return SettingsProto.timeRangeDescriptor;
      }

      @Override
      public final Builder clear() {
        clearFields();
        return this;
      }

      @Override
      public final SettingValue getDefaultInstanceForType() {
        return SettingValue.DEFAULT_INSTANCE;
      }


      // Throws a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }

  /**
   * Message with a repeated Weekday list (field 3) and setting (field 4, DeviceStatus, required);
   * fields 1 and 2 are not used. It reports the index-6 descriptor and table and is the element
   * type of ServiceConfig's field 13.
   */
  public static final class MemberList extends GeneratedMessage implements MessageOrBuilder {
    public static Parser<MemberList> PARSER = new AbstractParser() {
      @Override
      public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return new MemberList(input, extensionRegistry);
      }
    };
    public static final MemberList DEFAULT_INSTANCE = new MemberList();
    public byte memoizedIsInitialized = -1;
    public int memoizedSize = -1;
    public final UnknownFieldSet unknownFields;
    public List<Weekday> members_;
    public DeviceStatus setting_;
    public int bitField0_;

    static {
      DEFAULT_INSTANCE.members_ = Collections.emptyList();
      DEFAULT_INSTANCE.setting_ = DeviceStatus.DEFAULT_INSTANCE;
    }

    public MemberList(GeneratedMessage.Builder<?> builder) {
      super(builder);
      unknownFields = builder.getUnknownFields();
    }

    @Override
    public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      GeneratedMessage.FieldAccessorTable table = SettingsProto.settingAccessorTable;
      table.ensureFieldAccessorsInitialized(MemberList.class, Builder.class);
      return table;
    }

    /**
     * Days are written unpacked, one tag (24) per day: MONDAY and SUNDAY (numbers 0 and 6) each
     * take one value byte, so 2 + 2 = 4 bytes before the setting.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }
      int dataSize = 0;
      for (int i = 0; i < members_.size(); i++) {
        dataSize += CodedOutputStream.computeEnumSizeNoTag(members_.get(i).value);
      }
      size = members_.size() * 1 + (0 + dataSize);
      if ((bitField0_ & 1) == 1) {
        size += CodedOutputStream.computeMessageSize(4, setting_);
      }
      memoizedSize = unknownFields.getSerializedSize() + size;
      return memoizedSize;
    }

    /**
     * Only the setting is required; the day list may be empty or hold repeats.
     */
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
    public final Message.Builder toBuilder() {
      Builder builder = new Builder();
      builder.mergeFrom(this);
      return builder;
    }

    /**
     * Days go out unpacked in list order, even when they were read in the packed form.
     */
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      for (int i = 0; i < members_.size(); i++) {
        output.writeEnum(3, members_.get(i).value);
      }
      if ((bitField0_ & 1) == 1) {
        output.writeMessage(4, setting_);
      }
      unknownFields.writeTo(output);
    }

    public MemberList() {
      unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public MemberList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
        members_ = Collections.emptyList();
        setting_ = DeviceStatus.DEFAULT_INSTANCE;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        int mutable_bitField0_ = 0;
        try {
          boolean done = false;
          while (!done) {
            // keeps the checked catch clauses below reachable
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 24: one unpacked day. An unknown number goes to the unknown fields and leaves
              // the list as it is.
              case 24: {
                int rawValue = input.readRawVarint32();
                Weekday value = Weekday.forNumber(rawValue);
                if (value == null) {
                  unknownFields.mergeVarintField(3, rawValue);
                  break;
                }
                if ((mutable_bitField0_ & 1) != 1) {
                  members_ = new ArrayList<>();
                  mutable_bitField0_ |= 1;
                }
                members_.add(value);
                break;
              }
              // Tag 26: packed days. The length prefix becomes a temporary limit, varints are read
              // until it is used up, and popLimit restores the outer limit. Example: bytes 26, 2,
              // 0, 6 add MONDAY then SUNDAY.
              case 26: {
                int oldLimit = input.pushLimit(input.readRawVarint32());
                while (input.getBytesUntilLimit() > 0) {
                  int rawValue = input.readRawVarint32();
                  Weekday value = Weekday.forNumber(rawValue);
                  if (value == null) {
                    unknownFields.mergeVarintField(3, rawValue);
                    // An unknown number inside a packed run is stored as a separate unpacked
                    // varint, so re-serializing writes it after the known fields.
                    continue;
                  }
                  if ((mutable_bitField0_ & 1) != 1) {
                    members_ = new ArrayList<>();
                    mutable_bitField0_ |= 1;
                  }
                  members_.add(value);
                }
                input.popLimit(oldLimit);
                break;
              }
              case 34: {
                DeviceStatus.Builder subBuilder = null;
                if ((bitField0_ & 1) == 1) {
                  subBuilder = DeviceStatus.newBuilder(setting_);
                }
                setting_ = input.readMessage(DeviceStatus.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(setting_);
                  setting_ = subBuilder.buildPartial();
                }
                bitField0_ |= 1;
                break;
              }
              default:
                if (!unknownFields.mergeFieldFrom(tag, input)) {
                  done = true;
                }
                break;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          e.setUnfinishedMessage(this);
          throw e;
        } catch (IOException e) {
          InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage());
          exception.setUnfinishedMessage(this);
          throw exception;
        } finally {
          if ((mutable_bitField0_ & 1) == 1) {
            members_ = Collections.unmodifiableList(members_);
          }
          this.unknownFields = unknownFields.build();
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public final boolean hasSetting() {
      return (bitField0_ & 1) == 1;
    }

    @Override
    public final Message.Builder newBuilderForType() {
      return new Builder();
    }

    @Override
    public final MemberList getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    @Override
    public final Parser<MemberList> getParserForType() {
      return PARSER;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    /**
     * Builder bits: 0x1 the builder owns a private day list, 0x2 setting; the message keeps the
     * setting at 0x1.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements MessageOrBuilder {
      public int bitField0_;
      public List<Weekday> members_ = Collections.emptyList();
      public DeviceStatus setting_ = DeviceStatus.DEFAULT_INSTANCE;

      public Builder() {
        super(null);
        MemberList defaultInstance = MemberList.DEFAULT_INSTANCE;
      }

      @Override
      public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessage.FieldAccessorTable table = SettingsProto.settingAccessorTable;
        table.ensureFieldAccessorsInitialized(MemberList.class, Builder.class);
        return table;
      }

      /**
       * Freezes an owned day list before sharing it and moves the setting bit from 0x2 to 0x1.
       */
      @Override
      public final MemberList buildPartial() {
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
        onBuilt();
        return result;
      }

      public final Builder clearFields() {
        super.clear();
        members_ = Collections.emptyList();
        bitField0_ &= ~1;
        setting_ = DeviceStatus.DEFAULT_INSTANCE;
        bitField0_ &= ~2;
        return this;
      }

      @Override
      public final Builder clone() {
        Builder builder = new Builder();
        builder.mergeFrom(buildPartial());
        return builder;
      }

      public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
          MemberList parsedMessage = null;
          try {
            // keeps the checked catch clause below reachable
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            parsedMessage = new MemberList(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (MemberList) e.getUnfinishedMessage();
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

      /**
       * Days append in order with duplicates kept; the setting merges into a non-default one.
       */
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
          onChanged();
        }
        if (other.hasSetting()) {
          DeviceStatus value = other.setting_;
          if ((bitField0_ & 2) == 2 && setting_ != DeviceStatus.DEFAULT_INSTANCE) {
            DeviceStatus.Builder subBuilder = DeviceStatus.newBuilder(setting_);
            subBuilder.mergeFrom(value);
            setting_ = subBuilder.buildPartial();
          } else {
            setting_ = value;
          }
          onChanged();
          bitField0_ |= 2;
        }
        mergeUnknownFields(other.unknownFields);
        return this;
      }

      @Override
      public final MemberList build() {
        MemberList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }


      @Override
      public final Builder mergeFrom(Message other) {
        if (other instanceof MemberList) {
          mergeFrom((MemberList) other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }

      public Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        MemberList defaultInstance = MemberList.DEFAULT_INSTANCE;
      }


      @Override
      public final Descriptors.Descriptor getDescriptorForType() {
        return SettingsProto.settingDescriptor;
      }

      @Override
      public final Builder clear() {
        clearFields();
        return this;
      }

      @Override
      public final MemberList getDefaultInstanceForType() {
        return MemberList.DEFAULT_INSTANCE;
      }


      // Throws a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }

  /**
   * Message with name (field 1), address (field 2), days (field 3, repeated Weekday) and setting
   * (field 4). name, address and setting are required. It reports the index-8 descriptor and table
   * and is the element type of ServiceConfig's field 14.
   */
  public static final class ContactInfo extends GeneratedMessage implements MessageOrBuilder {
    public static Parser<ContactInfo> PARSER = new AbstractParser() {
      @Override
      public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return new ContactInfo(input, extensionRegistry);
      }
    };
    public static final ContactInfo DEFAULT_INSTANCE = new ContactInfo();
    public byte memoizedIsInitialized = -1;
    public int memoizedSize = -1;
    public final UnknownFieldSet unknownFields;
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

    public ContactInfo(GeneratedMessage.Builder<?> builder) {
      super(builder);
      unknownFields = builder.getUnknownFields();
    }

    @Override
    public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      GeneratedMessage.FieldAccessorTable table = SettingsProto.timeRangeSettingAccessorTable;
      table.ensureFieldAccessorsInitialized(ContactInfo.class, Builder.class);
      return table;
    }

    /**
     * Days are counted after the two strings, one tag byte each, then the setting with tag 34.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if ((bitField0_ & 1) == 1) {
        Object ref = name_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          name_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        size += CodedOutputStream.computeBytesSize(1, bytes);
      }
      if ((bitField0_ & 2) == 2) {
        Object ref = address_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          address_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        size += CodedOutputStream.computeBytesSize(2, bytes);
      }
      int dataSize = 0;
      for (int i = 0; i < days_.size(); i++) {
        dataSize += CodedOutputStream.computeEnumSizeNoTag(days_.get(i).value);
      }
      // size already holds the string sizes, so this adds one tag byte per day plus the day
      // values; three days give 3 + 3 = 6 more bytes.
      size = days_.size() * 1 + (size + dataSize);
      if ((bitField0_ & 4) == 4) {
        size += CodedOutputStream.computeMessageSize(4, setting_);
      }
      memoizedSize = unknownFields.getSerializedSize() + size;
      return memoizedSize;
    }

    /**
     * name, address and setting must be present and the setting must pass its own check; days are
     * optional.
     */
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
    public final Message.Builder toBuilder() {
      Builder builder = new Builder();
      builder.mergeFrom(this);
      return builder;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      if ((bitField0_ & 1) == 1) {
        Object ref = name_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          name_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        output.writeBytes(1, bytes);
      }
      if ((bitField0_ & 2) == 2) {
        Object ref = address_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          address_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        output.writeBytes(2, bytes);
      }
      for (int i = 0; i < days_.size(); i++) {
        output.writeEnum(3, days_.get(i).value);
      }
      if ((bitField0_ & 4) == 4) {
        output.writeMessage(4, setting_);
      }
      unknownFields.writeTo(output);
    }

    public ContactInfo() {
      unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public ContactInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
        name_ = "";
        address_ = "";
        days_ = Collections.emptyList();
        setting_ = DeviceStatus.DEFAULT_INSTANCE;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        int mutable_bitField0_ = 0;
        try {
          boolean done = false;
          while (!done) {
            // keeps the checked catch clauses below reachable
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                ByteString bs = input.readBytes();
                bitField0_ |= 1;
                name_ = bs;
                break;
              }
              case 18: {
                ByteString bs = input.readBytes();
                bitField0_ |= 2;
                address_ = bs;
                break;
              }
              // Tag 24 reads one unpacked day and tag 26 below a packed run; both append to the
              // same list.
              case 24: {
                int rawValue = input.readRawVarint32();
                Weekday value = Weekday.forNumber(rawValue);
                if (value == null) {
                  unknownFields.mergeVarintField(3, rawValue);
                  break;
                }
                if ((mutable_bitField0_ & 4) != 4) {
                  days_ = new ArrayList<>();
                  mutable_bitField0_ |= 4;
                }
                days_.add(value);
                break;
              }
              // Same packed-run handling as MemberList: read varints up to the pushed limit, then
              // restore it.
              case 26: {
                int oldLimit = input.pushLimit(input.readRawVarint32());
                while (input.getBytesUntilLimit() > 0) {
                  int rawValue = input.readRawVarint32();
                  Weekday value = Weekday.forNumber(rawValue);
                  if (value == null) {
                    unknownFields.mergeVarintField(3, rawValue);
                    continue;
                  }
                  if ((mutable_bitField0_ & 4) != 4) {
                    days_ = new ArrayList<>();
                    mutable_bitField0_ |= 4;
                  }
                  days_.add(value);
                }
                input.popLimit(oldLimit);
                break;
              }
              case 34: {
                DeviceStatus.Builder subBuilder = null;
                if ((bitField0_ & 4) == 4) {
                  subBuilder = DeviceStatus.newBuilder(setting_);
                }
                setting_ = input.readMessage(DeviceStatus.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(setting_);
                  setting_ = subBuilder.buildPartial();
                }
                bitField0_ |= 4;
                break;
              }
              default:
                if (!unknownFields.mergeFieldFrom(tag, input)) {
                  done = true;
                }
                break;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          e.setUnfinishedMessage(this);
          throw e;
        } catch (IOException e) {
          InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage());
          exception.setUnfinishedMessage(this);
          throw exception;
        } finally {
          if ((mutable_bitField0_ & 4) == 4) {
            days_ = Collections.unmodifiableList(days_);
          }
          this.unknownFields = unknownFields.build();
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public final boolean hasSetting() {
      return (bitField0_ & 4) == 4;
    }

    @Override
    public final Message.Builder newBuilderForType() {
      return new Builder();
    }

    @Override
    public final ContactInfo getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    @Override
    public final Parser<ContactInfo> getParserForType() {
      return PARSER;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    /**
     * Builder bits: 0x1 name, 0x2 address, 0x4 owns a private day list, 0x8 setting; the message
     * uses 0x4 for the setting.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements MessageOrBuilder {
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
      public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessage.FieldAccessorTable table = SettingsProto.timeRangeSettingAccessorTable;
        table.ensureFieldAccessorsInitialized(ContactInfo.class, Builder.class);
        return table;
      }

      /**
       * Freezes an owned day list and maps builder 0x8 to message 0x4.
       */
      @Override
      public final ContactInfo buildPartial() {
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
        onBuilt();
        return result;
      }

      public final Builder clearFields() {
        super.clear();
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
        builder.mergeFrom(buildPartial());
        return builder;
      }

      public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
          ContactInfo parsedMessage = null;
          try {
            // keeps the checked catch clause below reachable
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            parsedMessage = new ContactInfo(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ContactInfo) e.getUnfinishedMessage();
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

      /**
       * Strings overwrite, days append, and the setting merges into a non-default existing one.
       */
      public final Builder mergeFrom(ContactInfo other) {
        if (other == ContactInfo.DEFAULT_INSTANCE) {
          return this;
        }
        if ((other.bitField0_ & 1) == 1) {
          bitField0_ |= 1;
          name_ = other.name_;
          onChanged();
        }
        if ((other.bitField0_ & 2) == 2) {
          bitField0_ |= 2;
          address_ = other.address_;
          onChanged();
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
          onChanged();
        }
        if (other.hasSetting()) {
          DeviceStatus value = other.setting_;
          if ((bitField0_ & 8) == 8 && setting_ != DeviceStatus.DEFAULT_INSTANCE) {
            DeviceStatus.Builder subBuilder = DeviceStatus.newBuilder(setting_);
            subBuilder.mergeFrom(value);
            setting_ = subBuilder.buildPartial();
          } else {
            setting_ = value;
          }
          onChanged();
          bitField0_ |= 8;
        }
        mergeUnknownFields(other.unknownFields);
        return this;
      }

      @Override
      public final ContactInfo build() {
        ContactInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }


      @Override
      public final Builder mergeFrom(Message other) {
        if (other instanceof ContactInfo) {
          mergeFrom((ContactInfo) other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }

      public Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        ContactInfo defaultInstance = ContactInfo.DEFAULT_INSTANCE;
      }


      @Override
      public final Descriptors.Descriptor getDescriptorForType() {
        return SettingsProto.timeRangeSettingDescriptor;
      }

      @Override
      public final Builder clear() {
        clearFields();
        return this;
      }

      @Override
      public final ContactInfo getDefaultInstanceForType() {
        return ContactInfo.DEFAULT_INSTANCE;
      }


      // Throws a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }

  /**
   * Weekday values used by MemberList and ContactInfo; constants are declared in wire-number
   * order, MONDAY 0 to SUNDAY 6.
   */
  public enum Weekday implements Internal.EnumLite {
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

    /**
     * Numbers outside 0 to 6 return null; both parsers then keep the raw number as an unknown
     * field 3.
     */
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
    public final int getNumber() {
      return value;
    }
  }
}
