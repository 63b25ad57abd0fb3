package unnamed;

import java.io.IOException;
import java.util.Objects;

import unnamed.SettingsProto.ServiceConfig;

public final class ProfileSettingsProto {
    public static ff.g fileDescriptor;
    public static final ff.a responseDescriptor;
    public static rl.e fieldAccessorTable;

    static {
        String[] descriptorData = new String[]{
                "",
                "",
                ""
        };

        ff.g.a assigner = new ff.g.a() {
            @Override
            public final void a(ff.g fileDescriptor) {
                ProfileSettingsProto.fileDescriptor = fileDescriptor;
                return;
            }
        };

        ff.g.n(descriptorData, new ff.g[]{SettingsProto.fileDescriptor}, assigner);

        responseDescriptor = (ff.a) ProfileSettingsProto.fileDescriptor.l().get(0);
        fieldAccessorTable = new rl.e(ProfileSettingsProto.responseDescriptor, new String[]{"ResultStatus", "ErrorCode", "NewSettingId", "PartialProfile", "NewProfile"});
        // Reads the dependency's descriptor so that class is initialized.
        ff.a settingsMessageDescriptor = SettingsProto.messageDescriptor;
    }

    public static final class Response extends rl implements as {
        public static hw<Response> PARSER;
        public static final Response DEFAULT_INSTANCE;
        public byte memoizedIsInitialized;
        public int memoizedSize;
        public final t80 unknownFields;
        public Object newSettingId;
        public ResultStatus status;
        public ServiceConfig newProfile;
        public ServiceConfig partialProfile;
        public ErrorCode errorCode;
        public int bitField;

        static {
            PARSER = new l() {
                @Override
                public final Object a(t9 input, xh extensionRegistry) {
                    return new Response(input, extensionRegistry);
                }
            };

            (DEFAULT_INSTANCE = new Response()).status = ResultStatus.SUCCESS;
            Response.DEFAULT_INSTANCE.errorCode = ErrorCode.DEFAULT;
            Response.DEFAULT_INSTANCE.newSettingId = "";
            Response.DEFAULT_INSTANCE.partialProfile = ServiceConfig.DEFAULT_INSTANCE;
            Response.DEFAULT_INSTANCE.newProfile = ServiceConfig.DEFAULT_INSTANCE;
        }

        @Override
        public final rl.e C() {
            rl.e table = ProfileSettingsProto.fieldAccessorTable;
            table.b(Response.class, Response.Builder.class);

            return table;
        }

        public Response(rl.a builder) {
            super(builder);

            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
            this.unknownFields = builder.f_2;
        }

        @Override
        public final int f() {
            int total;
            int size = this.memoizedSize;

            if (size != -1) {
                return size;
            }

            int fieldsSize = 0;
            int bits = this.bitField;
            int hasNewProfileBit = 1;

            if ( (bits & 1) == 1 ) {
                fieldsSize = u9.e(1, this.status.number) + 0;
            }

            if ( (this.bitField & 2) == 2 ) {
                fieldsSize += u9.e(2, this.errorCode.number);
            }

            if ( (this.bitField & 4) == 4 ) {
                Object settingId = this.newSettingId;
                if (settingId instanceof String) {
                    s7 bytes = s7.g(((String) settingId));
                    this.newSettingId = bytes;
                    settingId = bytes;
                }

                total = fieldsSize + u9.c(3, ((s7) settingId));
            } else {
                total = fieldsSize;
            }

            if ( (this.bitField & 8) == 8 ) {
                total += u9.j(4, this.partialProfile);
            }

            if ( (this.bitField & 16) != 16 ) {
                hasNewProfileBit = 0;
            }

            if (hasNewProfileBit != 0) {
                total += u9.j(5, this.newProfile);
            }

            return this.memoizedSize = this.unknownFields.f() + total;
        }

        @Override
        public final boolean isInitialized() {
            int hasStatus = 1;
            byte memo = this.memoizedIsInitialized;
            if (memo == 1) {
                return true;
            }

            if (memo == 0) {
                return false;
            }

            if ( (this.bitField & 1) == hasStatus ) {
            }
            else {
                hasStatus = 0;
            }
            if (hasStatus == 0) {
                this.memoizedIsInitialized = 0;
                return false;
            }

            if ( this.hasPartialProfile() ) {
                boolean partialInitialized = this.partialProfile.isInitialized();
                if (!partialInitialized) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }

            if ( this.hasNewProfile() ) {
                boolean newInitialized = this.newProfile.isInitialized();

                if (!newInitialized) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }

            this.memoizedIsInitialized = 1;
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
            this.f();
            if ( (this.bitField & 1) == 1 ) {
                output.t(1, this.status.number);
            }

            if ( (this.bitField & 2) == 2 ) {
                output.t(2, this.errorCode.number);
            }

            if ( (this.bitField & 4) == 4 ) {
                Object settingId = this.newSettingId;
                if (settingId instanceof String) {
                    s7 bytes = s7.g(((String) settingId));
                    this.newSettingId = bytes;
                    settingId = bytes;
                }

                output.r(3, ((s7) settingId));
            }

            if ( (this.bitField & 8) == 8 ) {
                output.x(4, this.partialProfile);
            }

            if ( (this.bitField & 16) == 16 ) {
                output.x(5, this.newProfile);
            }

            this.unknownFields.v(output);
        }

        public Response() {
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;

            this.unknownFields = t80.d;
        }

        public Response(t9 input, xh extensionRegistry) {
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
            try {
                this.status = ResultStatus.SUCCESS;
                this.errorCode = ErrorCode.DEFAULT;
                this.newSettingId = "";

                this.partialProfile = ServiceConfig.DEFAULT_INSTANCE;
                this.newProfile = ServiceConfig.DEFAULT_INSTANCE;

                t80.b unknownFieldsBuilder = t80.x();

                int done = 0;

                while (done == 0) {
                    try {
                        try {
                            int tag = input.s();

                            if (tag != 0) {
                                if (tag == 8) {
                                    ResultStatus statusValue = null;
                                    int value = input.p();
                                    if (value != 0) {
                                        if (value == 1) {
                                            statusValue = ResultStatus.SUCCESS;
                                        }
                                    } else {
                                        statusValue = ResultStatus.FAILED;
                                    }
                                    if (statusValue == null) {
                                        unknownFieldsBuilder.D(1, value);
                                    } else {
                                        this.bitField |= 1;
                                        this.status = statusValue;
                                    }
                                } else if (tag == 16) {
                                    int value = input.p();

                                    ErrorCode code = ErrorCode.forNumber(value);
                                    if (code == null) {
                                        unknownFieldsBuilder.D(2, value);
                                    } else {
                                        this.bitField |= 2;
                                        this.errorCode = code;
                                    }
                                } else if (tag == 26) {
                                    s7 bytes = input.g();
                                    this.bitField |= 4;
                                    this.newSettingId = bytes;
                                } else if (tag == 34) {
                                    ServiceConfig.Builder subBuilder = null;
                                    if ( (this.bitField & 8) == 8 ) {
                                        ServiceConfig current = this.partialProfile;
                                        Objects.requireNonNull(current);
                                        subBuilder = ServiceConfig.newBuilder(current);
                                    }

                                    ServiceConfig parsed = input.j(ServiceConfig.PARSER, extensionRegistry);
                                    this.partialProfile = parsed;
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(parsed);
                                        this.partialProfile = subBuilder.r();
                                    }

                                    this.bitField |= 8;
                                }
                                else if (tag == 42) {
                                    ServiceConfig.Builder subBuilder = null;
                                    if ( (this.bitField & 16) == 16 ) {
                                        ServiceConfig current = this.newProfile;
                                        Objects.requireNonNull(current);
                                        subBuilder = ServiceConfig.newBuilder(current);
                                    }

                                    ServiceConfig parsed = input.j(ServiceConfig.PARSER, extensionRegistry);
                                    this.newProfile = parsed;
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(parsed);
                                        this.newProfile = subBuilder.r();
                                    }

                                    this.bitField |= 16;
                                }
                                else if ( !unknownFieldsBuilder.A(tag, input) ) {
                                    done = 1;
                                }
                            } else {
                                done = 1;
                            }
                        } catch (yo parseError) {
                            parseError.c = this;

                            throw parseError;
                        } catch (IOException ioError) {
                            yo parseError = new yo(ioError.getMessage());
                            parseError.c = this;

                            throw parseError;
                        }
                    } catch (Throwable error) {
                        this.unknownFields = unknownFieldsBuilder.a();
                        throw error;
                    }
                }

                this.unknownFields = unknownFieldsBuilder.a();
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        @Override
        public final xr.a D(rl.b parent) {
            return new Builder(parent);
        }

        @Override
        public final hw<Response> s() {
            return Response.PARSER;
        }

        @Override
        public final xr j() {
            return Response.DEFAULT_INSTANCE;
        }

        @Override
        public final xr.a h() {
            return new Builder();
        }

        @Override
        public final t80 q() {
            return this.unknownFields;
        }

        public final boolean hasNewProfile() {
            return (this.bitField & 16) == 16;
        }

        public final boolean hasPartialProfile() {
            if ( (this.bitField & 8) == 8 ) {
                return true;
            }

            return false;
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static final class Builder extends rl.a implements as {
            public int bitField;
            public ResultStatus status;
            public ErrorCode errorCode;
            public Object newSettingId;
            public ServiceConfig partialProfile;
            public ServiceConfig newProfile;

            @Override
            public final rl.a E_2() {
                return this.resetFields();
            }

            @Override
            public final xr a() {
                Response result = this.r();
                if (!result.isInitialized()) {
                    throw i.a.C(result);
                }

                return result;
            }

            @Override
            public final xr.a m(xr other) {
                if (other instanceof Response) {
                    this.mergeFrom(((Response) other));
                } else {
                    super.z_3(other);
                }
                return this;
            }

            @Override
            public final i.a z_3(xr other) {
                if (other instanceof Response) {
                    this.mergeFrom(((Response) other));
                } else {
                    super.z_3(other);
                }
                return this;
            }

            @Override
            public final rl.e I() {
                rl.e table = ProfileSettingsProto.fieldAccessorTable;
                table.b(Response.class, Builder.class);

                return table;
            }

            @Override
            public final yr.a clear() {
                this.resetFields();
                return this;
            }

            @Override
            public final xr j() {
                return Response.DEFAULT_INSTANCE;
            }

            @Override
            public final ff.a b() {
                return ProfileSettingsProto.responseDescriptor;
            }

            @Override
            public final Response r() {
                Response result = new Response(this);
                int resultBits = 1;
                ResultStatus statusValue = this.status;
                int bits = this.bitField;
                if ((bits & resultBits) != 1) {
                    resultBits = 0;
                }

                result.status = statusValue;
                if ( (this.bitField & 2) == 2 ) {
                    resultBits |= 2;
                }

                result.errorCode = this.errorCode;
                if ( (this.bitField & 4) == 4 ) {
                    resultBits |= 4;
                }

                result.newSettingId = this.newSettingId;
                if ( (this.bitField & 8) == 8 ) {
                    resultBits |= 8;
                }

                result.partialProfile = this.partialProfile;
                if ( (this.bitField & 16) == 16 ) {
                    resultBits |= 16;
                }

                result.newProfile = this.newProfile;
                result.bitField = resultBits;
                this.K();

                return result;
            }

            @Override
            public final yr.a p(t9 input, xh extensionRegistry) {
                this.mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public final j.a x() {
                return this.clone();
            }

            @Override
            public final i.a y_2(t9 input, xh extensionRegistry) {
                this.mergeFromStream(input, extensionRegistry);
                return this;
            }

            public final Builder resetFields() {
                super.E_2();
                this.status = ResultStatus.SUCCESS;
                this.bitField &= -2;
                this.errorCode = ErrorCode.DEFAULT;
                this.bitField &= -3;
                this.newSettingId = "";
                this.bitField &= -5;
                this.partialProfile = ServiceConfig.DEFAULT_INSTANCE;
                this.bitField &= -9;
                this.newProfile = ServiceConfig.DEFAULT_INSTANCE;
                this.bitField &= -17;

                return this;
            }

            @Override
            public final Builder clone() {
                Builder copy = new Builder();
                copy.mergeFrom(this.r());

                return copy;
            }

            public Builder() {
                super(null);
                this.status = ResultStatus.SUCCESS;
                this.errorCode = ErrorCode.DEFAULT;
                this.newSettingId = "";

                this.partialProfile = ServiceConfig.DEFAULT_INSTANCE;
                this.newProfile = ServiceConfig.DEFAULT_INSTANCE;

                Response defaultInstance = Response.DEFAULT_INSTANCE;
            }

            public Builder(rl.b parent) {
                super(parent);
                this.status = ResultStatus.SUCCESS;
                this.errorCode = ErrorCode.DEFAULT;
                this.newSettingId = "";

                this.partialProfile = ServiceConfig.DEFAULT_INSTANCE;
                this.newProfile = ServiceConfig.DEFAULT_INSTANCE;

                Response defaultInstance = Response.DEFAULT_INSTANCE;
            }

            public final Builder mergeFromStream(t9 input, xh extensionRegistry) {
                try {
                    Response partial = null;
                    Response parsed;

                    try {
                        try {
                            // Lets the undeclared parse exception be caught below.
                            if (false) {
                                throw (yo) null;
                            }
                            Objects.requireNonNull(Response.PARSER);

                            parsed = new Response(input, extensionRegistry);
                        }
                        catch (yo parseError) {
                            partial = (Response) parseError.c;

                            throw parseError;
                        }
                    }
                    catch (Throwable error) {
                        if (partial != null) {
                            this.mergeFrom(partial);
                        }
                        throw error;
                    }

                    this.mergeFrom(parsed);
                    return this;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            public final Builder mergeFrom(Response other) {
                if (other == Response.DEFAULT_INSTANCE) {
                    return this;
                }

                int flag = 1;
                if ( (other.bitField & flag) == flag ) {
                    ResultStatus otherStatus = other.status;
                    Objects.requireNonNull(otherStatus);
                    this.bitField |= flag;
                    this.status = otherStatus;
                    this.L();
                }

                if ( (other.bitField & 2) == 2 ) {
                    ErrorCode otherErrorCode = other.errorCode;
                    Objects.requireNonNull(otherErrorCode);
                    this.bitField |= 2;
                    this.errorCode = otherErrorCode;
                    this.L();
                }

                if ( (other.bitField & 4) != 4 ) {
                    flag = 0;
                }

                if (flag != 0) {
                    int bits = this.bitField | 4;
                    this.bitField = bits;
                    this.newSettingId = other.newSettingId;
                    this.L();
                }

                if ( other.hasPartialProfile() ) {
                    ServiceConfig otherPartial = other.partialProfile;
                    if ((this.bitField & 8) == 8 && this.partialProfile != ServiceConfig.DEFAULT_INSTANCE) {
                        ServiceConfig.Builder merged = ServiceConfig.newBuilder(this.partialProfile);

                        merged.mergeFrom(otherPartial);
                        this.partialProfile = merged.r();
                    } else {
                        this.partialProfile = otherPartial;
                    }

                    this.L();
                    this.bitField |= 8;
                }

                if ( other.hasNewProfile() ) {
                    ServiceConfig otherNew = other.newProfile;
                    if ((this.bitField & 16) == 16 && this.newProfile != ServiceConfig.DEFAULT_INSTANCE) {
                        ServiceConfig.Builder merged = ServiceConfig.newBuilder(this.newProfile);

                        merged.mergeFrom(otherNew);
                        this.newProfile = merged.r();
                    } else {
                        this.newProfile = otherNew;
                    }

                    this.L();
                    this.bitField |= 16;
                }

                this.J(other.unknownFields);

                return this;
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    public enum ErrorCode implements xo.a {
        DEFAULT(0),
        OUT_OF_CREDIT(1),
        BARRED(2),
        GREETING_NAME_EXISTS(3),
        CALLER_TOO_MANY(4),
        WRONG_OPERATOR(5),
        NOT_ELIGIBLE_FOR_PROMOTION(6),
        PIN_AUTH_TOO_MANY_SMS(7),
        PIN_AUTH_TOO_MANY_ATTEMPTS(8),
        PIN_AUTH_TOO_MUCH_LOAD(9),
        PIN_AUTH_INVALID_MSISDN(10),
        NOT_ALLOWED_WITH_INITIAL_CREDITS(11),
        AMOUNT_EXCEEDS_LIMIT(12),
        BARRED_FOR_MOBILE_PURCHASE(13),
        ACCOUNT_SUSPENDED(14),
        MSISDN_NOT_ACTIVE(15),
        CONTENT_NOT_SELLABLE(16),
        SHARED_UGC_TOKEN_INVALID(17),
        SHARED_UGC_TOKEN_EXPIRED(18);

        public final int number;

        static {
            values();
        }

        ErrorCode(int i) {
            this.number = i;
        }

        public static ErrorCode forNumber(int i) {
            switch (i) {
                case 0: {
                    return ErrorCode.DEFAULT;
                }
                case 1: {
                    return ErrorCode.OUT_OF_CREDIT;
                }
                case 2: {
                    return ErrorCode.BARRED;
                }
                case 3: {
                    return ErrorCode.GREETING_NAME_EXISTS;
                }
                case 4: {
                    return ErrorCode.CALLER_TOO_MANY;
                }
                case 5: {
                    return ErrorCode.WRONG_OPERATOR;
                }
                case 6: {
                    return ErrorCode.NOT_ELIGIBLE_FOR_PROMOTION;
                }
                case 7: {
                    return ErrorCode.PIN_AUTH_TOO_MANY_SMS;
                }
                case 8: {
                    return ErrorCode.PIN_AUTH_TOO_MANY_ATTEMPTS;
                }
                case 9: {
                    return ErrorCode.PIN_AUTH_TOO_MUCH_LOAD;
                }
                case 10: {
                    return ErrorCode.PIN_AUTH_INVALID_MSISDN;
                }
                case 11: {
                    return ErrorCode.NOT_ALLOWED_WITH_INITIAL_CREDITS;
                }
                case 12: {
                    return ErrorCode.AMOUNT_EXCEEDS_LIMIT;
                }
                case 13: {
                    return ErrorCode.BARRED_FOR_MOBILE_PURCHASE;
                }
                case 14: {
                    return ErrorCode.ACCOUNT_SUSPENDED;
                }
                case 15: {
                    return ErrorCode.MSISDN_NOT_ACTIVE;
                }
                case 16: {
                    return ErrorCode.CONTENT_NOT_SELLABLE;
                }
                case 17: {
                    return ErrorCode.SHARED_UGC_TOKEN_INVALID;
                }
                case 18: {
                    return ErrorCode.SHARED_UGC_TOKEN_EXPIRED;
                }
                default: {
                    return null;
                }
            }
        }

        @Override
        public final int a() {
            return this.number;
        }
    }

    public enum ResultStatus implements xo.a {
        SUCCESS(1),
        FAILED(0);

        public final int number;

        static {
            values();
        }

        ResultStatus(int i) {
            this.number = i;
        }

        @Override
        public final int a() {
            return this.number;
        }
    }
}
