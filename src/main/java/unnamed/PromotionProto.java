package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class PromotionProto {
    public static ff.g fileDescriptor;
    public static final ff.a promotionDescriptor;
    public static rl.e promotionFieldTable;
    public static final ff.a bundleDescriptor;
    public static rl.e bundleFieldTable;

    public static final class Promotion extends rl implements as {
        public static hw<Promotion> parser = new l() {
            @Override
            public final Object a(t9 input, xh registry) {
                return new Promotion(input);
            }
        };
        public static final Promotion defaultInstance;

        public int fieldFlags;

        public Object title;

        public Object artwork;

        public Object targetUrl;

        public int formatVersion;

        public Object description;

        public Object buttonLabel;
        public byte memoizedIsInitialized = -1;
        public int memoizedSerializedSize = -1;
        public final t80 unknownFields;

        public static final class PromotionBuilder extends rl.a implements as {

            public int fieldFlags;

            public Object title = "";

            public Object artwork = "";

            public Object targetUrl = "";

            public int formatVersion;

            public Object description = "";

            public Object buttonLabel = "";

            public PromotionBuilder(rl.b parent) {
                super(parent);
                Promotion promotion = Promotion.defaultInstance;
            }

            public PromotionBuilder() {
                super(null);
                Promotion promotion = Promotion.defaultInstance;
            }

            @Override
            public final rl.e I() {
                rl.e table = PromotionProto.promotionFieldTable;
                table.b(Promotion.class, PromotionBuilder.class);
                return table;
            }

            @Override
            public final xr j() {
                return Promotion.defaultInstance;
            }

            @Override
            public final xr.a m(xr other) {
                if (other instanceof Promotion) {
                    mergeFrom((Promotion) other);
                } else {
                    super.z_3(other);
                }
                return this;
            }

            @Override
            public final i.a z_3(xr other) {
                if (other instanceof Promotion) {
                    mergeFrom((Promotion) other);
                } else {
                    super.z_3(other);
                }
                return this;
            }

            public final PromotionBuilder mergeFrom(Promotion promotion) {
                if (promotion == Promotion.defaultInstance) {
                    return this;
                }
                if ((promotion.fieldFlags & 1) == 1) {
                    this.fieldFlags |= 1;
                    this.title = promotion.title;
                    L();
                }
                if ((promotion.fieldFlags & 2) == 2) {
                    this.fieldFlags |= 2;
                    this.artwork = promotion.artwork;
                    L();
                }
                if ((promotion.fieldFlags & 4) == 4) {
                    this.fieldFlags |= 4;
                    this.targetUrl = promotion.targetUrl;
                    L();
                }
                if ((promotion.fieldFlags & 8) == 8) {
                    this.fieldFlags |= 8;
                    this.formatVersion = promotion.formatVersion;
                    L();
                }
                if ((promotion.fieldFlags & 16) == 16) {
                    this.fieldFlags |= 16;
                    this.description = promotion.description;
                    L();
                }
                if ((promotion.fieldFlags & 32) == 32) {
                    this.fieldFlags |= 32;
                    this.buttonLabel = promotion.buttonLabel;
                    L();
                }
                J(promotion.unknownFields);
                return this;
            }

            public final PromotionBuilder parsePartialFrom(t9 input, xh registry) {
                try {
                    Promotion partial = null;
                    Promotion parsed;
                    try {
                        try {
                            // the constructor throws yo without declaring it; this keeps the catch below legal
                            if (false) {
                                throw (yo) null;
                            }
                            Objects.requireNonNull(Promotion.parser);
                            parsed = new Promotion(input);
                        } catch (yo e) {
                            partial = (Promotion) e.c;
                            throw e;
                        }
                    } catch (Throwable e) {
                        if (partial != null) {
                            mergeFrom(partial);
                        }
                        throw e;
                    }
                    mergeFrom(parsed);
                    return this;
                } catch (Throwable error) {
                    throw rethrowUnchecked(error);
                }
            }

            @Override
            public final ff.a b() {
                return PromotionProto.promotionDescriptor;
            }

            @Override
            public final xr a() {
                Promotion promotion = r();
                if (!promotion.isInitialized()) {
                    throw i.a.C(promotion);
                }
                return promotion;
            }

            @Override
            public final PromotionBuilder clone() {
                PromotionBuilder builder = new PromotionBuilder();
                builder.mergeFrom(r());
                return builder;
            }

            @Override
            public final yr.a p(t9 input, xh registry) {
                parsePartialFrom(input, registry);
                return this;
            }

            public final PromotionBuilder clearFields() {
                super.E_2();
                this.title = "";
                this.fieldFlags &= -2;
                this.artwork = "";
                this.fieldFlags &= -3;
                this.targetUrl = "";
                this.fieldFlags &= -5;
                this.formatVersion = 0;
                this.fieldFlags &= -9;
                this.description = "";
                this.fieldFlags &= -17;
                this.buttonLabel = "";
                this.fieldFlags &= -33;
                return this;
            }

            @Override
            public final rl.a E_2() {
                clearFields();
                return this;
            }

            @Override
            public final yr.a clear() {
                clearFields();
                return this;
            }

            @Override
            public final Promotion r() {
                Promotion promotion = new Promotion(this);
                int flags = this.fieldFlags;
                int resultFlags = 1;
                if ((flags & 1) != 1) {
                    resultFlags = 0;
                }
                promotion.title = this.title;
                if ((flags & 2) == 2) {
                    resultFlags |= 2;
                }
                promotion.artwork = this.artwork;
                if ((flags & 4) == 4) {
                    resultFlags |= 4;
                }
                promotion.targetUrl = this.targetUrl;
                if ((flags & 8) == 8) {
                    resultFlags |= 8;
                }
                promotion.formatVersion = this.formatVersion;
                if ((flags & 16) == 16) {
                    resultFlags |= 16;
                }
                promotion.description = this.description;
                if ((flags & 32) == 32) {
                    resultFlags |= 32;
                }
                promotion.buttonLabel = this.buttonLabel;
                promotion.fieldFlags = resultFlags;
                K();
                return promotion;
            }

            @Override
            public final j.a x() {
                return clone();
            }

            @Override
            public final i.a y_2(t9 input, xh registry) {
                parsePartialFrom(input, registry);
                return this;
            }

            // lets a checked exception pass where none is declared
            private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        public Promotion() {
            this.unknownFields = t80.d;
        }

        public Promotion(rl.a builder) {
            super(builder);
            this.unknownFields = builder.f_2;
        }

        @Override
        public final xr j() {
            return defaultInstance;
        }

        @Override
        public final hw<Promotion> s() {
            return parser;
        }

        public Promotion(t9 input) {
            try {
                this.title = "";
                this.artwork = "";
                this.targetUrl = "";
                this.formatVersion = 0;
                this.description = "";
                this.buttonLabel = "";
                t80.b unknownBuilder = t80.x();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.s();
                            if (tag != 0) {
                                if (tag == 10) {
                                    s7 value = input.g();
                                    this.fieldFlags |= 1;
                                    this.title = value;
                                    continue;
                                }
                                if (tag == 18) {
                                    s7 value = input.g();
                                    this.fieldFlags |= 2;
                                    this.artwork = value;
                                    continue;
                                }
                                if (tag == 26) {
                                    s7 value = input.g();
                                    this.fieldFlags |= 4;
                                    this.targetUrl = value;
                                    continue;
                                }
                                if (tag == 32) {
                                    this.fieldFlags |= 8;
                                    this.formatVersion = input.p();
                                    continue;
                                }
                                if (tag == 42) {
                                    s7 value = input.g();
                                    this.fieldFlags |= 16;
                                    this.description = value;
                                    continue;
                                }
                                if (tag == 50) {
                                    s7 value = input.g();
                                    this.fieldFlags |= 32;
                                    this.buttonLabel = value;
                                    continue;
                                }
                                if (unknownBuilder.A(tag, input)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (yo e) {
                            e.c = this;
                            throw e;
                        } catch (IOException e) {
                            yo parseException = new yo(e.getMessage());
                            parseException.c = this;
                            throw parseException;
                        }
                    } catch (Throwable e) {
                        this.unknownFields = unknownBuilder.a();
                        throw e;
                    }
                }
                this.unknownFields = unknownBuilder.a();
            } catch (Throwable error) {
                throw rethrowUnchecked(error);
            }
        }

        @Override
        public final rl.e C() {
            rl.e table = PromotionProto.promotionFieldTable;
            table.b(Promotion.class, PromotionBuilder.class);
            return table;
        }

        @Override
        public final t80 q() {
            return this.unknownFields;
        }

        @Override
        public final boolean isInitialized() {
            byte state = this.memoizedIsInitialized;
            if (state == 1) {
                return true;
            }
            if (state == 0) {
                return false;
            }
            if ((this.fieldFlags & 2) != 2) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if ((this.fieldFlags & 4) != 4) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public final void v(u9 output) throws IOException {
            f();
            if ((this.fieldFlags & 1) == 1) {
                Object value = this.title;
                if (value instanceof String) {
                    value = s7.g((String) value);
                    this.title = value;
                }
                output.r(1, (s7) value);
            }
            if ((this.fieldFlags & 2) == 2) {
                Object value = this.artwork;
                if (value instanceof String) {
                    value = s7.g((String) value);
                    this.artwork = value;
                }
                output.r(2, (s7) value);
            }
            if ((this.fieldFlags & 4) == 4) {
                Object value = this.targetUrl;
                if (value instanceof String) {
                    value = s7.g((String) value);
                    this.targetUrl = value;
                }
                output.r(3, (s7) value);
            }
            if ((this.fieldFlags & 8) == 8) {
                output.v(4, this.formatVersion);
            }
            if ((this.fieldFlags & 16) == 16) {
                Object value = this.description;
                if (value instanceof String) {
                    value = s7.g((String) value);
                    this.description = value;
                }
                output.r(5, (s7) value);
            }
            if ((this.fieldFlags & 32) == 32) {
                Object value = this.buttonLabel;
                if (value instanceof String) {
                    value = s7.g((String) value);
                    this.buttonLabel = value;
                }
                output.r(6, (s7) value);
            }
            this.unknownFields.v(output);
        }

        @Override
        public final xr.a D(rl.b parent) {
            return new PromotionBuilder(parent);
        }

        @Override
        public final int f() {
            int size;
            int cached = this.memoizedSerializedSize;
            if (cached != -1) {
                return cached;
            }
            if ((this.fieldFlags & 1) == 1) {
                Object value = this.title;
                if (value instanceof String) {
                    value = s7.g((String) value);
                    this.title = value;
                }
                size = u9.c(1, (s7) value) + 0;
            } else {
                size = 0;
            }
            if ((this.fieldFlags & 2) == 2) {
                Object value = this.artwork;
                if (value instanceof String) {
                    value = s7.g((String) value);
                    this.artwork = value;
                }
                size += u9.c(2, (s7) value);
            }
            if ((this.fieldFlags & 4) == 4) {
                Object value = this.targetUrl;
                if (value instanceof String) {
                    value = s7.g((String) value);
                    this.targetUrl = value;
                }
                size += u9.c(3, (s7) value);
            }
            if ((this.fieldFlags & 8) == 8) {
                size += u9.g(4, this.formatVersion);
            }
            if ((this.fieldFlags & 16) == 16) {
                Object value = this.description;
                if (value instanceof String) {
                    value = s7.g((String) value);
                    this.description = value;
                }
                size += u9.c(5, (s7) value);
            }
            if ((this.fieldFlags & 32) == 32) {
                Object value = this.buttonLabel;
                if (value instanceof String) {
                    value = s7.g((String) value);
                    this.buttonLabel = value;
                }
                size += u9.c(6, (s7) value);
            }
            int total = this.unknownFields.f() + size;
            this.memoizedSerializedSize = total;
            return total;
        }

        @Override
        public final xr.a h() {
            return new PromotionBuilder();
        }

        @Override
        public final yr.a k() {
            PromotionBuilder builder = new PromotionBuilder();
            builder.mergeFrom(this);
            return builder;
        }

        static {
            Promotion promotion = new Promotion();
            defaultInstance = promotion;
            promotion.title = "";
            promotion.artwork = "";
            promotion.targetUrl = "";
            promotion.formatVersion = 0;
            promotion.description = "";
            promotion.buttonLabel = "";
        }

        public final String getTitle() {
            Object value = this.title;
            if (value instanceof String) {
                return (String) value;
            }
            s7 bytes = (s7) value;
            String text = bytes.n();
            if (bytes.j()) {
                this.title = text;
            }
            return text;
        }

        public final String getArtwork() {
            Object value = this.artwork;
            if (value instanceof String) {
                return (String) value;
            }
            s7 bytes = (s7) value;
            String text = bytes.n();
            if (bytes.j()) {
                this.artwork = text;
            }
            return text;
        }

        public final String getTargetUrl() {
            Object value = this.targetUrl;
            if (value instanceof String) {
                return (String) value;
            }
            s7 bytes = (s7) value;
            String text = bytes.n();
            if (bytes.j()) {
                this.targetUrl = text;
            }
            return text;
        }

        // lets a checked exception pass where none is declared
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static final class PromotionResponse extends rl implements as {
        public static hw<PromotionResponse> parser = new l() {
            @Override
            public final Object a(t9 input, xh registry) {
                return new PromotionResponse(input, registry);
            }
        };
        public static final PromotionResponse defaultInstance;

        public int fieldFlags;

        public Object promotionId;

        public List<Promotion> items;
        public byte memoizedIsInitialized = -1;
        public int memoizedSerializedSize = -1;
        public final t80 unknownFields;

        public static final class PromotionResponseBuilder extends rl.a implements as {

            public int fieldFlags;

            public Object promotionId = "";

            public List<Promotion> items = Collections.emptyList();

            public cz<Promotion, Promotion.PromotionBuilder, Object> itemsBuilder;

            public PromotionResponseBuilder(rl.b parent) {
                super(parent);
                PromotionResponse promotionResponse = PromotionResponse.defaultInstance;
            }

            public PromotionResponseBuilder() {
                super(null);
                PromotionResponse promotionResponse = PromotionResponse.defaultInstance;
            }

            @Override
            public final rl.e I() {
                rl.e table = PromotionProto.bundleFieldTable;
                table.b(PromotionResponse.class, PromotionResponseBuilder.class);
                return table;
            }

            public final PromotionResponseBuilder parsePartialFrom(t9 input, xh registry) {
                try {
                    PromotionResponse partial = null;
                    PromotionResponse parsed;
                    try {
                        try {
                            // the constructor throws yo without declaring it; this keeps the catch below legal
                            if (false) {
                                throw (yo) null;
                            }
                            Objects.requireNonNull(PromotionResponse.parser);
                            parsed = new PromotionResponse(input, registry);
                        } catch (yo e) {
                            partial = (PromotionResponse) e.c;
                            throw e;
                        }
                    } catch (Throwable e) {
                        if (partial != null) {
                            mergeFrom(partial);
                        }
                        throw e;
                    }
                    mergeFrom(parsed);
                    return this;
                } catch (Throwable error) {
                    throw rethrowUnchecked(error);
                }
            }

            @Override
            public final ff.a b() {
                return PromotionProto.bundleDescriptor;
            }

            @Override
            public final xr a() {
                PromotionResponse response = r();
                if (!response.isInitialized()) {
                    throw i.a.C(response);
                }
                return response;
            }

            @Override
            public final PromotionResponseBuilder clone() {
                PromotionResponseBuilder builder = new PromotionResponseBuilder();
                builder.mergeFrom(r());
                return builder;
            }

            @Override
            public final yr.a p(t9 input, xh registry) {
                parsePartialFrom(input, registry);
                return this;
            }

            public final PromotionResponseBuilder clearFields() {
                super.E_2();
                this.promotionId = "";
                this.fieldFlags &= -2;
                cz<Promotion, Promotion.PromotionBuilder, Object> builder = this.itemsBuilder;
                if (builder == null) {
                    this.items = Collections.emptyList();
                    this.fieldFlags &= -3;
                } else {
                    builder.e();
                }
                return this;
            }

            @Override
            public final rl.a E_2() {
                clearFields();
                return this;
            }

            @Override
            public final yr.a clear() {
                clearFields();
                return this;
            }

            @Override
            public final PromotionResponse r() {
                PromotionResponse response = new PromotionResponse(this);
                int flags = this.fieldFlags;
                int resultFlags = 1;
                if ((flags & 1) != 1) {
                    resultFlags = 0;
                }
                response.promotionId = this.promotionId;
                cz<Promotion, Promotion.PromotionBuilder, Object> builder = this.itemsBuilder;
                if (builder == null) {
                    if ((flags & 2) == 2) {
                        this.items = Collections.unmodifiableList(this.items);
                        this.fieldFlags &= -3;
                    }
                    response.items = this.items;
                } else {
                    response.items = builder.d();
                }
                response.fieldFlags = resultFlags;
                K();
                return response;
            }

            @Override
            public final xr j() {
                return PromotionResponse.defaultInstance;
            }

            @Override
            public final xr.a m(xr other) {
                if (other instanceof PromotionResponse) {
                    mergeFrom((PromotionResponse) other);
                } else {
                    super.z_3(other);
                }
                return this;
            }

            @Override
            public final i.a z_3(xr other) {
                if (other instanceof PromotionResponse) {
                    mergeFrom((PromotionResponse) other);
                } else {
                    super.z_3(other);
                }
                return this;
            }

            public final PromotionResponseBuilder mergeFrom(PromotionResponse promotionResponse) {
                if (promotionResponse == PromotionResponse.defaultInstance) {
                    return this;
                }
                if ((promotionResponse.fieldFlags & 1) == 1) {
                    this.fieldFlags |= 1;
                    this.promotionId = promotionResponse.promotionId;
                    L();
                }
                if (this.itemsBuilder == null) {
                    if (!promotionResponse.items.isEmpty()) {
                        if (this.items.isEmpty()) {
                            this.items = promotionResponse.items;
                            this.fieldFlags &= -3;
                        } else {
                            if ((this.fieldFlags & 2) != 2) {
                                this.items = new ArrayList<>(this.items);
                                this.fieldFlags |= 2;
                            }
                            this.items.addAll(promotionResponse.items);
                        }
                        L();
                    }
                } else if (!promotionResponse.items.isEmpty()) {
                    if (this.itemsBuilder.h()) {
                        this.itemsBuilder.a = null;
                        this.itemsBuilder = null;
                        this.items = promotionResponse.items;
                        this.fieldFlags &= -3;
                        PromotionResponse defaultResponse = PromotionResponse.defaultInstance;
                        this.itemsBuilder = null;
                    } else {
                        this.itemsBuilder.b(promotionResponse.items);
                    }
                }
                J(promotionResponse.unknownFields);
                return this;
            }

            @Override
            public final j.a x() {
                return clone();
            }

            @Override
            public final i.a y_2(t9 input, xh registry) {
                parsePartialFrom(input, registry);
                return this;
            }

            // lets a checked exception pass where none is declared
            private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        public PromotionResponse() {
            this.unknownFields = t80.d;
        }

        public PromotionResponse(rl.a builder) {
            super(builder);
            this.unknownFields = builder.f_2;
        }

        @Override
        public final xr j() {
            return defaultInstance;
        }

        @Override
        public final hw<PromotionResponse> s() {
            return parser;
        }

        public PromotionResponse(t9 input, xh registry) {
            try {
                this.promotionId = "";
                this.items = Collections.emptyList();
                t80.b unknownBuilder = t80.x();
                boolean done = false;
                int mutableFlags = 0;
                while (!done) {
                    try {
                        try {
                            int tag = input.s();
                            if (tag != 0) {
                                if (tag == 10) {
                                    s7 value = input.g();
                                    this.fieldFlags |= 1;
                                    this.promotionId = value;
                                    continue;
                                }
                                if (tag == 18) {
                                    if ((mutableFlags & 2) != 2) {
                                        this.items = new ArrayList<>();
                                        mutableFlags |= 2;
                                    }
                                    this.items.add(input.j(Promotion.parser, registry));
                                    continue;
                                }
                                if (unknownBuilder.A(tag, input)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (yo e) {
                            e.c = this;
                            throw e;
                        } catch (IOException e) {
                            yo parseException = new yo(e.getMessage());
                            parseException.c = this;
                            throw parseException;
                        }
                    } catch (Throwable e) {
                        if ((mutableFlags & 2) == 2) {
                            this.items = Collections.unmodifiableList(this.items);
                        }
                        this.unknownFields = unknownBuilder.a();
                        throw e;
                    }
                }
                if ((mutableFlags & 2) == 2) {
                    this.items = Collections.unmodifiableList(this.items);
                }
                this.unknownFields = unknownBuilder.a();
            } catch (Throwable error) {
                throw rethrowUnchecked(error);
            }
        }

        @Override
        public final rl.e C() {
            rl.e table = PromotionProto.bundleFieldTable;
            table.b(PromotionResponse.class, PromotionResponseBuilder.class);
            return table;
        }

        @Override
        public final t80 q() {
            return this.unknownFields;
        }

        @Override
        public final boolean isInitialized() {
            byte state = this.memoizedIsInitialized;
            if (state == 1) {
                return true;
            }
            if (state == 0) {
                return false;
            }
            if ((this.fieldFlags & 1) != 1) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            for (int index = 0; index < getItemCount(); index++) {
                if (!getItem(index).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void v(u9 output) throws IOException {
            f();
            if ((this.fieldFlags & 1) == 1) {
                Object value = this.promotionId;
                if (value instanceof String) {
                    value = s7.g((String) value);
                    this.promotionId = value;
                }
                output.r(1, (s7) value);
            }
            for (int index = 0; index < this.items.size(); index++) {
                output.x(2, this.items.get(index));
            }
            this.unknownFields.v(output);
        }

        @Override
        public final xr.a D(rl.b parent) {
            return new PromotionResponseBuilder(parent);
        }

        @Override
        public final int f() {
            int size;
            int cached = this.memoizedSerializedSize;
            if (cached != -1) {
                return cached;
            }
            if ((this.fieldFlags & 1) == 1) {
                Object value = this.promotionId;
                if (value instanceof String) {
                    value = s7.g((String) value);
                    this.promotionId = value;
                }
                size = u9.c(1, (s7) value) + 0;
            } else {
                size = 0;
            }
            for (int index = 0; index < this.items.size(); index++) {
                size += u9.j(2, this.items.get(index));
            }
            int total = this.unknownFields.f() + size;
            this.memoizedSerializedSize = total;
            return total;
        }

        @Override
        public final xr.a h() {
            return new PromotionResponseBuilder();
        }

        @Override
        public final yr.a k() {
            PromotionResponseBuilder builder = new PromotionResponseBuilder();
            builder.mergeFrom(this);
            return builder;
        }

        static {
            PromotionResponse promotionResponse = new PromotionResponse();
            defaultInstance = promotionResponse;
            promotionResponse.promotionId = "";
            promotionResponse.items = Collections.emptyList();
        }

        public final String getPromotionId() {
            Object value = this.promotionId;
            if (value instanceof String) {
                return (String) value;
            }
            s7 bytes = (s7) value;
            String text = bytes.n();
            if (bytes.j()) {
                this.promotionId = text;
            }
            return text;
        }

        public final Promotion getItem(int index) {
            return this.items.get(index);
        }

        public final int getItemCount() {
            return this.items.size();
        }

        // lets a checked exception pass where none is declared
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static {
        String[] descriptorData = {""};
        ff.g.a assigner = new ff.g.a() {
            @Override
            public final void a(ff.g descriptor) {
                PromotionProto.fileDescriptor = descriptor;
            }
        };
        ff.g.n(descriptorData, new ff.g[0], assigner);
        ff.a promotionType = (ff.a) fileDescriptor.l().get(0);
        promotionDescriptor = promotionType;
        promotionFieldTable = new rl.e(promotionType, new String[]{"Title", "Artwork", "TargetUrl", "FormatVersion", "Description", "ButtonLabel"});
        ff.a bundleType = (ff.a) fileDescriptor.l().get(1);
        bundleDescriptor = bundleType;
        bundleFieldTable = new rl.e(bundleType, new String[]{"PromotionId", "Item"});
    }
}
