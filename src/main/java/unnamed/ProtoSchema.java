/*
 * Rebuilds in code the descriptor bytes that each generated proto class needs, with one static
 * method per proto file. Each method nests message and field calls into a FileDescriptorProto
 * builder and adds enums whose values come from the generated Java enums. It then passes the
 * result to file, which returns the bytes as a string with one char per byte. Files that refer to
 * another file's messages declare it as a dependency, so settings' descriptor needs shop's and
 * response's needs settings'. fields works the other way, reading a message's set fields through
 * such a descriptor.
 */
package unnamed;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.EnumDescriptorProto;
import com.google.protobuf.DescriptorProtos.EnumValueDescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The schema of the generated message files, as the serialized FileDescriptorProto that each one
 * hands to FileDescriptor.internalBuildGeneratedFileFrom (its descriptorData). Built from the
 * field tables of the generated code: its accessor tables (field order and names), parse
 * constructors (numbers and types) and isInitialized (required fields).
 */
public final class ProtoSchema {

    /**
     * Short aliases for labels and types, so that each field call below reads as name, number,
     * label, type and type name.
     */
    private static final FieldDescriptorProto.Label REQ = FieldDescriptorProto.Label.LABEL_REQUIRED;
    private static final FieldDescriptorProto.Label OPT = FieldDescriptorProto.Label.LABEL_OPTIONAL;
    private static final FieldDescriptorProto.Label REP = FieldDescriptorProto.Label.LABEL_REPEATED;
    private static final FieldDescriptorProto.Type STRING = FieldDescriptorProto.Type.TYPE_STRING;
    private static final FieldDescriptorProto.Type BOOL = FieldDescriptorProto.Type.TYPE_BOOL;
    private static final FieldDescriptorProto.Type INT32 = FieldDescriptorProto.Type.TYPE_INT32;
    private static final FieldDescriptorProto.Type FLOAT = FieldDescriptorProto.Type.TYPE_FLOAT;
    /**
     * FIXED64 is the 8-byte wire type used by the three date fields: Product.expire_date and
     * Subscription's purchase_date and expire_date.
     */
    private static final FieldDescriptorProto.Type FIXED64 = FieldDescriptorProto.Type.TYPE_FIXED64;
    private static final FieldDescriptorProto.Type MESSAGE = FieldDescriptorProto.Type.TYPE_MESSAGE;
    private static final FieldDescriptorProto.Type ENUM = FieldDescriptorProto.Type.TYPE_ENUM;

    private ProtoSchema() {
    }

    /** shop.proto: ProductList, Product, Shop, Banner. */
    public static String shop() {
        // Messages and their fields take indexes in the order added here, and the generated
        // accessor tables depend on that order. Product has no field 9, which shows that numbers
        // need not be contiguous. ProductList.tone refers to .Product, which is declared after it;
        // types are resolved only when the FileDescriptor is built, so declaration order does not
        // matter for lookup.
        return file(FileDescriptorProto.newBuilder().setName("shop.proto")
                .addMessageType(message("ProductList",
                        field("tone", 1, REP, MESSAGE, ".Product"),
                        field("total_count", 2, REQ, INT32, null)))
                .addMessageType(message("Product",
                        field("id", 1, REQ, STRING, null),
                        field("artist", 2, REQ, STRING, null),
                        field("title", 3, REQ, STRING, null),
                        field("genre_code", 4, OPT, STRING, null),
                        field("genre_name", 5, OPT, STRING, null),
                        field("cover", 6, REQ, STRING, null),
                        field("prelisten", 7, REQ, STRING, null),
                        field("price", 8, OPT, FLOAT, null),
                        field("ugc_enabled", 10, OPT, BOOL, null),
                        field("expire_date", 11, OPT, FIXED64, null),
                        field("ugc_token", 12, OPT, STRING, null),
                        field("numeric_short_code", 13, OPT, STRING, null),
                        field("textual_short_code", 14, OPT, STRING, null),
                        field("prelisten_alternative_audio", 15, OPT, STRING, null)))
                .addMessageType(message("Shop",
                        field("shop", 1, REP, MESSAGE, ".Banner")))
                .addMessageType(message("Banner",
                        field("id", 1, REQ, STRING, null),
                        field("title", 2, REQ, STRING, null),
                        field("image", 3, OPT, STRING, null))));
    }

    /** settings.proto (imports shop.proto): the service config and its rules. */
    public static String settings() {
        // addDependency on shop.proto is needed because ServiceConfig refers to .ProductList,
        // which could not be resolved without it. Fields are listed in declaration order, not by
        // number. time_of_day through day_of_year (numbers 12 to 15) sit before other_igt (number
        // 8), so time_of_day is field index 7. Nested enums are named by their path, as
        // .ServiceConfig.ServiceState and .RepeatSetting.PlaybackMode, while Weekday is top-level
        // and written .Weekday.
        return file(FileDescriptorProto.newBuilder().setName("settings.proto").addDependency("shop.proto")
                .addMessageType(message("ServiceConfig",
                        field("status", 1, REQ, ENUM, ".ServiceConfig.ServiceState"),
                        field("hibernate", 2, OPT, BOOL, null),
                        field("library", 3, OPT, MESSAGE, ".ProductList"),
                        field("shop_tones", 4, OPT, MESSAGE, ".ProductList"),
                        field("default", 5, OPT, MESSAGE, ".DeviceStatus"),
                        field("caller", 6, REP, MESSAGE, ".InfoSetting"),
                        field("group", 7, REP, MESSAGE, ".GroupSettings"),
                        field("time_of_day", 12, REP, MESSAGE, ".SettingValue"),
                        field("day_of_week", 13, REP, MESSAGE, ".MemberList"),
                        field("time_and_day_of_week", 14, REP, MESSAGE, ".ContactInfo"),
                        field("day_of_year", 15, REP, MESSAGE, ".DailyTimeRange"),
                        field("other_igt", 8, OPT, MESSAGE, ".ProductList"),
                        field("remaining_credits", 9, OPT, INT32, null),
                        field("corporate", 10, REQ, BOOL, null),
                        field("partner_id", 11, OPT, STRING, null),
                        field("title", 16, OPT, STRING, null),
                        field("is_dummy", 17, OPT, BOOL, null),
                        field("capa", 18, OPT, BOOL, null))
                        .addEnumType(enumType("ServiceState", SettingsProto.ServiceConfig.ServiceState.values())))
                .addMessageType(message("DeviceStatus",
                        field("label", 1, OPT, STRING, null),
                        field("rbt_setting", 2, REQ, MESSAGE, ".RepeatSetting"),
                        field("type", 3, REQ, STRING, null),
                        field("alias", 4, REQ, STRING, null),
                        field("alternative_audio_preferred", 5, OPT, BOOL, null)))
                .addMessageType(message("RepeatSetting",
                        field("type", 1, REQ, ENUM, ".RepeatSetting.PlaybackMode"),
                        field("name", 2, REP, STRING, null))
                        .addEnumType(enumType("PlaybackMode", SettingsProto.RepeatSetting.PlaybackMode.values())))
                .addMessageType(message("InfoSetting",
                        field("info", 1, REQ, MESSAGE, ".NameEntry"),
                        field("setting", 2, REQ, MESSAGE, ".DeviceStatus")))
                .addMessageType(message("GroupSettings",
                        field("name", 1, REQ, STRING, null),
                        field("member", 2, REP, MESSAGE, ".NameEntry"),
                        field("setting", 3, REQ, MESSAGE, ".DeviceStatus")))
                .addMessageType(message("NameEntry",
                        field("name", 1, REQ, STRING, null),
                        field("value", 2, REQ, STRING, null)))
                .addMessageType(message("MemberList",
                        field("weekday", 3, REP, ENUM, ".Weekday"),
                        field("setting", 4, REQ, MESSAGE, ".DeviceStatus")))
                .addMessageType(message("SettingValue",
                        field("start_time", 1, REQ, STRING, null),
                        field("end_time", 2, REQ, STRING, null),
                        field("setting", 4, REQ, MESSAGE, ".DeviceStatus")))
                .addMessageType(message("ContactInfo",
                        field("start_time", 1, REQ, STRING, null),
                        field("end_time", 2, REQ, STRING, null),
                        field("weekday", 3, REP, ENUM, ".Weekday"),
                        field("setting", 4, REQ, MESSAGE, ".DeviceStatus")))
                .addMessageType(message("DailyTimeRange",
                        field("month", 1, REQ, INT32, null),
                        field("day", 2, REQ, INT32, null),
                        field("setting", 4, REQ, MESSAGE, ".DeviceStatus")))
                .addEnumType(enumType("Weekday", SettingsProto.Weekday.values())));
    }

    /** promotion.proto: Promotion, PromotionResponse. */
    public static String promotion() {
        // Type names start with a dot because no file sets a package, so .Promotion is looked up
        // from the root scope. item is a repeated field, so a PromotionResponse can hold any
        // number of promotions, including none.
        return file(FileDescriptorProto.newBuilder().setName("promotion.proto")
                .addMessageType(message("Promotion",
                        field("title", 1, OPT, STRING, null),
                        field("artwork", 2, REQ, STRING, null),
                        field("target_url", 3, REQ, STRING, null),
                        field("format_version", 4, OPT, INT32, null),
                        field("description", 5, OPT, STRING, null),
                        field("button_label", 6, OPT, STRING, null)))
                .addMessageType(message("PromotionResponse",
                        field("promotion_id", 1, REQ, STRING, null),
                        field("item", 2, REP, MESSAGE, ".Promotion"))));
    }

    /** config.proto: the client configuration's entries and the text pages. */
    public static String config() {
        // Entry's key and value are both required, so a parsed Entry missing either fails
        // isInitialized. Of Page's fields, only content is optional.
        return file(FileDescriptorProto.newBuilder().setName("config.proto")
                .addMessageType(message("ConfigType",
                        field("config", 1, REP, MESSAGE, ".Entry")))
                .addMessageType(message("Entry",
                        field("key", 1, REQ, STRING, null),
                        field("value", 2, REQ, STRING, null)))
                .addMessageType(message("Page",
                        field("key", 1, REQ, STRING, null),
                        field("title", 2, REQ, STRING, null),
                        field("content", 3, OPT, STRING, null)))
                .addMessageType(message("PageList",
                        field("page", 1, REP, MESSAGE, ".Page"))));
    }

    /** subscription.proto: purchase options and booked packages. */
    public static String subscription() {
        // Package.duration_unit refers to the top-level .DurationUnit enum added at the end of
        // this same file, so no dependency is declared. Package is referred to before its own
        // declaration, which works because lookup happens when the FileDescriptor is built.
        return file(FileDescriptorProto.newBuilder().setName("subscription.proto")
                .addMessageType(message("Tone",
                        field("tone_id", 1, REQ, STRING, null),
                        field("price", 2, OPT, FLOAT, null),
                        field("available_credits", 3, OPT, INT32, null),
                        field("offered_package", 4, REP, MESSAGE, ".Package")))
                .addMessageType(message("Package",
                        field("id", 1, REQ, STRING, null),
                        field("name", 2, REQ, STRING, null),
                        field("price", 3, REQ, FLOAT, null),
                        field("total_credits", 4, REQ, INT32, null),
                        field("recurring", 5, REQ, BOOL, null),
                        field("duration_unit", 6, OPT, ENUM, ".DurationUnit"),
                        field("duration_value", 7, OPT, INT32, null)))
                .addMessageType(message("Subscription",
                        field("offered_package", 1, REQ, MESSAGE, ".Package"),
                        field("purchase_date", 2, REQ, FIXED64, null),
                        field("expire_date", 3, OPT, FIXED64, null),
                        field("stopped", 4, REQ, BOOL, null),
                        field("cancellable", 5, REQ, BOOL, null),
                        field("trial", 6, REQ, BOOL, null),
                        field("remaining_credits", 7, REQ, INT32, null)))
                .addMessageType(message("PackageCatalog",
                        field("subscription_packages", 1, REP, MESSAGE, ".Subscription"),
                        field("content_packages", 2, REP, MESSAGE, ".Subscription")))
                .addEnumType(enumType("DurationUnit", SubscriptionProto.DurationUnit.values())));
    }

    /** response.proto (imports settings.proto): the answer of the settings calls. */
    public static String response() {
        // Response refers directly only to ServiceConfig from settings.proto. The shop.proto types
        // inside ServiceConfig are resolved within settings' own descriptor, so shop.proto is not
        // listed here.
        return file(FileDescriptorProto.newBuilder().setName("response.proto").addDependency("settings.proto")
                .addMessageType(message("Response",
                        field("result_status", 1, REQ, ENUM, ".ResultStatus"),
                        field("error_code", 2, OPT, ENUM, ".ErrorCode"),
                        field("new_setting_id", 3, OPT, STRING, null),
                        field("partial_profile", 4, OPT, MESSAGE, ".ServiceConfig"),
                        field("new_profile", 5, OPT, MESSAGE, ".ServiceConfig")))
                .addEnumType(enumType("ErrorCode", ProfileSettingsProto.ErrorCode.values()))
                .addEnumType(enumType("ResultStatus", ProfileSettingsProto.ResultStatus.values())));
    }

    /** search_suggestion.proto: SearchSuggestion, SuggestionList. */
    public static String searchSuggestion() {
        // SearchType's values are read from the generated enum at call time, so a constant added
        // there appears in this descriptor too.
        return file(FileDescriptorProto.newBuilder().setName("search_suggestion.proto")
                .addMessageType(message("SearchSuggestion",
                        field("type", 1, REQ, ENUM, ".SearchType"),
                        field("search_term", 2, REQ, STRING, null)))
                .addMessageType(message("SuggestionList",
                        field("input", 1, REQ, STRING, null),
                        field("suggestion", 2, REP, MESSAGE, ".SearchSuggestion")))
                .addEnumType(enumType("SearchType", SearchSuggestionProto.SearchType.values())));
    }

    /**
     * The fields of a message read back through its descriptor: the generated classes lack most of
     * the accessors that the reflection of GeneratedMessage looks up by name.
     */
    public static Map<Descriptors.FieldDescriptor, Object> fields(Descriptors.Descriptor type, Message message) {
        // Re-parses the message's bytes under the given descriptor instead of using the message's
        // own reflection. Field numbers that type does not declare are kept as unknown fields and
        // left out of the map.
        try {
            // buildPartial skips the required-field check, so a message missing, for example,
            // Product.id still yields a map. getAllFields lists only fields that are set, or, for
            // repeated ones, non-empty.
            return DynamicMessage.newBuilder(type).mergeFrom(message.toByteString()).buildPartial().getAllFields();
        } catch (InvalidProtocolBufferException e) {
            // A parse failure is rethrown unchecked, so callers need no catch.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the builder rather than a built DescriptorProto, so callers can still chain
     * addEnumType for nested enums, as ServiceConfig and RepeatSetting do.
     */
    private static DescriptorProto.Builder message(String name, FieldDescriptorProto... fields) {
        DescriptorProto.Builder message = DescriptorProto.newBuilder().setName(name);
        // Fields are added in varargs order, and that order becomes each field's index in the
        // message.
        for (FieldDescriptorProto field : fields) {
            message.addField(field);
        }
        return message;
    }

    /**
     * typeName is null for scalar types and a dotted name for MESSAGE and ENUM. The name is the
     * snake_case proto form, from which protobuf derives camelCase names such as totalCount.
     */
    private static FieldDescriptorProto field(String name, int number, FieldDescriptorProto.Label label,
            FieldDescriptorProto.Type type, String typeName) {
        FieldDescriptorProto.Builder field = FieldDescriptorProto.newBuilder().setName(name).setNumber(number)
                .setLabel(label).setType(type);
        // A MESSAGE or ENUM field with no type name cannot be resolved when the descriptor is
        // built, so callers pass one for those two types only.
        if (typeName != null) {
            field.setTypeName(typeName);
        }
        return field.build();
    }

    /**
     * Each value keeps the Java constant's name and the proto number from getNumber. Every
     * constant must implement EnumLite, or the cast throws ClassCastException.
     */
    private static EnumDescriptorProto enumType(String name, Enum<?>[] values) {
        EnumDescriptorProto.Builder type = EnumDescriptorProto.newBuilder().setName(name);
        for (Enum<?> value : values) {
            // Values follow values(), that is, declaration order, and the first one becomes the
            // proto2 default for fields of this type.
            type.addValue(EnumValueDescriptorProto.newBuilder().setName(value.name())
                    .setNumber(((com.google.protobuf.Internal.EnumLite) value).getNumber()));
        }
        return type.build();
    }

    /**
     * ISO-8859-1 maps each byte from 0 to 255 to the char with the same value, for example byte
     * 200 to char 200. The string therefore turns back into the identical bytes when encoded with
     * that charset, which is the form descriptorData takes in generated code.
     */
    private static String file(FileDescriptorProto.Builder file) {
        return new String(file.build().toByteArray(), StandardCharsets.ISO_8859_1);
    }
}
