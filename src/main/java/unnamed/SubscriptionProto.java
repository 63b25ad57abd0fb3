package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class SubscriptionProto {
    public static ff.g fileDescriptor;

    public static final class Tone extends rl
            implements as {
        public Tone(rl.a builder) {
            super(builder);
            unknownFields = builder.f_2;
        }

        @Override
        public final t80 q() {
            return unknownFields;
        }

        public final t80 unknownFields;

        public Tone(t9 input,
                            xh extensionRegistry) {
            try {
                toneId = "";
                price = 0F;
                availableCredits = 0;
                offeredPackage = Collections.emptyList();

                t80.b unknownFields =
                        t80.x();

                int mutable_bitField0_ = 0;

                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.s();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 10: {
                                s7 bs = input.g();
                                bitField0 |= 1;
                                toneId = bs;
                                break;
                            }
                            case 21: {
                                bitField0 |= 2;
                                price = input.h();
                                break;
                            }
                            case 24: {
                                bitField0 |= 4;
                                availableCredits = input.p();
                                break;
                            }
                            case 34: {
                                if ((mutable_bitField0_ & 8) != 8) {
                                    offeredPackage =
                                            new ArrayList<Package>();
                                    mutable_bitField0_ |= 8;
                                }
                                offeredPackage.add(
                                        input.j(Package.PARSER, extensionRegistry)
                                );
                                break;
                            }
                            default: {
                                if (!unknownFields.A(tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (yo e) {
                    e.c = this;
                    throw e;
                } catch (
                        IOException e) {
                    yo wrapped = new yo(
                            e.getMessage());
                    wrapped.c = this;
                    throw wrapped;
                } finally {
                    if ((mutable_bitField0_ & 8) == 8) {
                        offeredPackage = Collections.unmodifiableList(offeredPackage);
                    }
                    this.unknownFields = unknownFields.a();
                }
            } catch (Throwable ex) {
                throw rethrowUnchecked(ex);
            }
        }

        @Override
        public final rl.e
        C() {
            rl.e accessor = SubscriptionProto.toneAccessor;
            accessor.b(
                            Tone.class, Tone.ToneBuilder.class);
            return accessor;
        }

        public static l<Tone> PARSER = new l<Tone>() {
                    @Override
                    public final Tone a(t9 input,
                                     xh extensionRegistry) {
                        return
                                new Tone(input, extensionRegistry);
                    }
                };

        public int bitField0;
        public int availableCredits;

        public Object toneId;

        public List<Package> offeredPackage;

        public float price;

        public byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            if (!((bitField0 & 1) == 1)) {
                memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < offeredPackage.size(); i++) {
                if (!offeredPackage.get(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void v(u9 output)
                throws IOException {
            f();
            if (((bitField0 & 1) == 1)) {
                Object ref = toneId;
                s7 bs;
                if (ref instanceof String) {
                    bs = s7.g((String) ref);
                    toneId = bs;
                } else {
                    bs = (s7) ref;
                }
                output.r(1, bs);
            }
            if (((bitField0 & 2) == 2)) {
                output.u(2, price);
            }
            if (((bitField0 & 4) == 4)) {
                output.v(3, availableCredits);
            }
            for (int i = 0; i < offeredPackage.size(); i++) {
                output.x(4, offeredPackage.get(i));
            }
            unknownFields.v(output);
        }

        public int memoizedSize = -1;

        @Override
        public final int f() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0 & 1) == 1)) {
                Object ref = toneId;
                s7 bs;
                if (ref instanceof String) {
                    bs = s7.g((String) ref);
                    toneId = bs;
                } else {
                    bs = (s7) ref;
                }
                size += u9.c(1, bs);
            }
            if (((bitField0 & 2) == 2)) {
                size += u9.f(2);
            }
            if (((bitField0 & 4) == 4)) {
                size += u9.g(3, availableCredits);
            }
            for (int i = 0; i < offeredPackage.size(); i++) {
                size += u9.j(4, offeredPackage.get(i));
            }
            size += unknownFields.f();
            memoizedSize = size;
            return size;
        }

        @Override
        public final yr.a k() {
            ToneBuilder builder = new ToneBuilder();
            builder.mergeFromTone(this);
            return builder;
        }

        @Override
        public final xr.a h() {
            return new ToneBuilder();
        }

        @Override
        public final xr.a D(
                rl.b builderParent) {
            ToneBuilder builder = new ToneBuilder(builderParent);
            return builder;
        }

        @Override
        public final xr j() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final hw<Tone> s() {
            return PARSER;
        }

        public static final Tone DEFAULT_INSTANCE = new Tone();

        static {
            DEFAULT_INSTANCE.toneId = "";
            DEFAULT_INSTANCE.price = 0F;
            DEFAULT_INSTANCE.availableCredits = 0;
            DEFAULT_INSTANCE.offeredPackage = Collections.emptyList();
        }

        public Tone() {
            unknownFields = t80.d;
        }

        // Throws a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static final class ToneBuilder extends rl.a
                implements as {
            @Override
            public final rl.e I() {
                rl.e accessor = SubscriptionProto.toneAccessor;
                accessor.b(
                                        Tone.class, Tone.ToneBuilder.class);
                return accessor;
            }

            public ToneBuilder() {
                super(null);
                Tone defaultInstance = Tone.DEFAULT_INSTANCE;
            }

            public ToneBuilder(
                    rl.b parent) {
                super(parent);
                Tone defaultInstance = Tone.DEFAULT_INSTANCE;
            }

            public final ToneBuilder clearFields() {
                super.E_2();
                toneId = "";

                bitField0 = (bitField0 & ~0x00000001);
                price = 0F;

                bitField0 = (bitField0 & ~0x00000002);
                availableCredits = 0;

                bitField0 = (bitField0 & ~0x00000004);
                if (offeredPackageBuilder == null) {
                    offeredPackage = Collections.emptyList();
                    bitField0 = (bitField0 & ~0x00000008);
                } else {
                    offeredPackageBuilder.e();
                }
                return this;
            }

            @Override
            public final ToneBuilder clone() {
                ToneBuilder builder = new ToneBuilder();
                builder.mergeFromTone(r());
                return builder;
            }

            @Override
            public final Tone a() {
                Tone result = r();
                if (!result.isInitialized()) {
                    throw i.a.C(result);
                }
                return result;
            }

            @Override
            public final Tone r() {
                Tone result = new Tone(this);
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.toneId = toneId;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.price = price;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.availableCredits = availableCredits;
                if (offeredPackageBuilder == null) {
                    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                        offeredPackage = Collections.unmodifiableList(offeredPackage);
                        bitField0 = (bitField0 & ~0x00000008);
                    }
                    result.offeredPackage = offeredPackage;
                } else {
                    result.offeredPackage = offeredPackageBuilder.d();
                }
                result.bitField0 = to_bitField0_;
                K();
                return result;
            }

            public final ToneBuilder mergeFromTone(Tone other) {
                if (other == Tone.DEFAULT_INSTANCE) return this;
                if ((other.bitField0 & 0x00000001) == 0x00000001) {
                    bitField0 |= 0x00000001;
                    toneId = other.toneId;
                    L();
                }
                if ((other.bitField0 & 0x00000002) == 0x00000002) {
                    bitField0 |= 0x00000002;
                    price = other.price;
                    L();
                }
                if ((other.bitField0 & 0x00000004) == 0x00000004) {
                    bitField0 |= 0x00000004;
                    availableCredits = other.availableCredits;
                    L();
                }
                if (offeredPackageBuilder == null) {
                    if (!other.offeredPackage.isEmpty()) {
                        if (offeredPackage.isEmpty()) {
                            offeredPackage = other.offeredPackage;
                            bitField0 = (bitField0 & ~0x00000008);
                        } else {
                            ensureOfferedPackageIsMutable();
                            offeredPackage.addAll(other.offeredPackage);
                        }
                        L();
                    }
                } else {
                    if (!other.offeredPackage.isEmpty()) {
                        if (offeredPackageBuilder.h()) {
                            offeredPackageBuilder.a = null;
                            offeredPackageBuilder = null;
                            offeredPackage = other.offeredPackage;
                            bitField0 = (bitField0 & ~0x00000008);
                            Tone defaultInstance = Tone.DEFAULT_INSTANCE;
                            offeredPackageBuilder = null;
                        } else {
                            offeredPackageBuilder.b(other.offeredPackage);
                        }
                    }
                }
                J(other.unknownFields);
                return this;
            }

            @Override
            public final xr.a m(xr message) {
                if (message instanceof Tone) {
                    mergeFromTone((Tone) message);
                } else {
                    super.z_3(message);
                }
                return this;
            }

            @Override
            public final i.a z_3(xr message) {
                if (message
                        instanceof Tone) {
                    mergeFromTone((Tone) message);
                } else {
                    super.z_3(message);
                }
                return this;
            }

            public int bitField0;

            public Object toneId = "";

            public List<Package> offeredPackage = Collections.emptyList();

            public final void ensureOfferedPackageIsMutable() {
                if (!((bitField0 & 0x00000008) == 0x00000008)) {
                    offeredPackage = new ArrayList<Package>(offeredPackage);
                    bitField0 |= 0x00000008;
                }
            }

            public cz<Package, Package.PackageBuilder, Object> offeredPackageBuilder;

            public float price;

            public int availableCredits;

            public final ToneBuilder mergeFromStream(t9 input, xh extensionRegistry) {
                try {
                    Tone parsedMessage = null;
                    try {
                        parsedMessage = new Tone(input, extensionRegistry);
                    } catch (Throwable e) {
                        // a yo carries the partly parsed message, which is still merged
                        if (e instanceof yo) {
                            parsedMessage = (Tone) ((yo) e).c;
                        }
                        throw e;
                    } finally {
                        if (parsedMessage != null) {
                            mergeFromTone(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable ex) {
                    throw rethrowUnchecked(ex);
                }
            }

            @Override
            public final rl.a E_2() {
                clearFields();
                return this;
            }

            @Override
            public final ff.a b() {
                return SubscriptionProto.toneDescriptor;
            }

            @Override
            public final yr.a clear() {
                clearFields();
                return this;
            }

            @Override
            public final xr j() {
                return Tone.DEFAULT_INSTANCE;
            }

            @Override
            public final yr.a p(t9 input, xh extensionRegistry) {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public final j.a x() {
                return clone();
            }

            @Override
            public final i.a y_2(t9 input, xh extensionRegistry) {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            // Throws a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    public static final class Package extends rl
            implements as {
        public Package(rl.a builder) {
            super(builder);
            unknownFields = builder.f_2;
        }

        @Override
        public final t80 q() {
            return unknownFields;
        }

        public final t80 unknownFields;

        public Package(
                t9 input) {
            try {
                initFields();

                t80.b unknownFields =
                        t80.x();

                try {
                    boolean done = false;
                    while (!done) {
                        final int tag = input.s();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 10: {
                                s7 bs = input.g();
                                bitField0 |= 1;
                                packageId = bs;
                                break;
                            }
                            case 18: {
                                s7 bs = input.g();
                                bitField0 |= 2;
                                name = bs;
                                break;
                            }
                            case 29: {
                                bitField0 |= 4;
                                price = input.h();
                                break;
                            }
                            case 32: {
                                bitField0 |= 8;
                                totalCredits = input.p();
                                break;
                            }
                            case 40: {
                                bitField0 |= 16;
                                recurring = input.f();
                                break;
                            }
                            case 48: {
                                final int rawValue = input.p();
                                final DurationUnit value = DurationUnit.forNumber(rawValue);
                                if (value == null) {
                                    unknownFields.D(
                                            6, rawValue);
                                } else {
                                    bitField0 |= 32;
                                    durationUnit = value;
                                }
                                break;
                            }
                            case 56: {
                                bitField0 |= 64;
                                durationValue = input.p();
                                break;
                            }
                            default: {
                                if (!unknownFields.A(tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (yo e) {
                    e.c = this;
                    throw e;
                } catch (
                        IOException e) {
                    yo wrapped = new yo(
                            e.getMessage());
                    wrapped.c = this;
                    throw wrapped;
                } finally {
                    this.unknownFields = unknownFields.a();
                }
            } catch (Throwable ex) {
                throw rethrowUnchecked(ex);
            }
        }

        @Override
        public final rl.e C() {
            rl.e accessor = SubscriptionProto.packageAccessor;
            accessor.b(
                            Package.class, Package.PackageBuilder.class);
            return accessor;
        }

        public static l<Package> PARSER = new l<Package>() {
                    @Override
                    public final Package a(t9 input,
                                     xh extensionRegistry) {
                        return
                                new Package(input);
                    }
                };

        public int bitField0;
        public DurationUnit durationUnit;
        public Object name;

        public int durationValue;

        public Object packageId;

        public boolean recurring;

        public int totalCredits;
        public float price;

        public final String getPackageId() {

            Object ref = packageId;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                s7 bs = (s7) ref;
                String s = bs.n();
                if (bs.j()) {
                    packageId = s;
                }
                return s;
            }
        }

        public final void initFields() {
            packageId = "";
            name = "";
            totalCredits = 0;
            price = 0F;
            recurring = false;
            durationUnit = DurationUnit.UNKNOWN_UNIT;
            durationValue = 0;
        }

        public byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            if (!((bitField0 & 1) == 1)) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!((bitField0 & 2) == 2)) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!((bitField0 & 4) == 4)) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!((bitField0 & 8) == 8)) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!((bitField0 & 16) == 16)) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void v(u9 output)
                throws IOException {
            f();
            if (((bitField0 & 1) == 1)) {
                Object ref = packageId;
                s7 bs;
                if (ref instanceof String) {
                    bs = s7.g((String) ref);
                    packageId = bs;
                } else {
                    bs = (s7) ref;
                }
                output.r(1, bs);
            }
            if (((bitField0 & 2) == 2)) {
                Object ref = name;
                s7 bs;
                if (ref instanceof String) {
                    bs = s7.g((String) ref);
                    name = bs;
                } else {
                    bs = (s7) ref;
                }
                output.r(2, bs);
            }
            if (((bitField0 & 4) == 4)) {
                output.u(3, price);
            }
            if (((bitField0 & 8) == 8)) {
                output.v(4, totalCredits);
            }
            if (((bitField0 & 16) == 16)) {
                output.q(5, recurring);
            }
            if (((bitField0 & 32) == 32)) {
                output.t(6, durationUnit.value);
            }
            if (((bitField0 & 64) == 64)) {
                output.v(7, durationValue);
            }
            unknownFields.v(output);
        }

        public int memoizedSize = -1;

        @Override
        public final int f() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0 & 1) == 1)) {
                Object ref = packageId;
                s7 bs;
                if (ref instanceof String) {
                    bs = s7.g((String) ref);
                    packageId = bs;
                } else {
                    bs = (s7) ref;
                }
                size += u9.c(1, bs);
            }
            if (((bitField0 & 2) == 2)) {
                Object ref = name;
                s7 bs;
                if (ref instanceof String) {
                    bs = s7.g((String) ref);
                    name = bs;
                } else {
                    bs = (s7) ref;
                }
                size += u9.c(2, bs);
            }
            if (((bitField0 & 4) == 4)) {
                size += u9.f(3);
            }
            if (((bitField0 & 8) == 8)) {
                size += u9.g(4, totalCredits);
            }
            if (((bitField0 & 16) == 16)) {
                size += u9.b(5);
            }
            if (((bitField0 & 32) == 32)) {
                size += u9.e(6, durationUnit.value);
            }
            if (((bitField0 & 64) == 64)) {
                size += u9.g(7, durationValue);
            }
            size += unknownFields.f();
            memoizedSize = size;
            return size;
        }

        @Override
        public final yr.a k() {
            PackageBuilder builder = new PackageBuilder();
            builder.mergeFromPackage(this);
            return builder;
        }

        @Override
        public final xr.a h() {
            return new PackageBuilder();
        }

        @Override
        public final xr.a D(
                rl.b builderParent) {
            PackageBuilder builder = new PackageBuilder(builderParent);
            return builder;
        }

        @Override
        public final xr j() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final hw<Package> s() {
            return PARSER;
        }

        public static final Package DEFAULT_INSTANCE = new Package();

        static {
            DEFAULT_INSTANCE.initFields();
        }

        public Package() {
            unknownFields = t80.d;
        }

        // Throws a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static final class PackageBuilder extends rl.a
                implements as {
            @Override
            public final rl.e I() {
                rl.e accessor = SubscriptionProto.packageAccessor;
                accessor.b(
                                        Package.class, Package.PackageBuilder.class);
                return accessor;
            }

            public PackageBuilder() {
                super(null);
                Package defaultInstance = Package.DEFAULT_INSTANCE;
            }

            public PackageBuilder(
                    rl.b parent) {
                super(parent);
                Package defaultInstance = Package.DEFAULT_INSTANCE;
            }

            public final PackageBuilder clearFields() {
                super.E_2();
                packageId = "";

                bitField0 = (bitField0 & ~0x00000001);
                name = "";

                bitField0 = (bitField0 & ~0x00000002);
                price = 0F;

                bitField0 = (bitField0 & ~0x00000004);
                totalCredits = 0;

                bitField0 = (bitField0 & ~0x00000008);
                recurring = false;

                bitField0 = (bitField0 & ~0x00000010);
                durationUnit = DurationUnit.UNKNOWN_UNIT;

                bitField0 = (bitField0 & ~0x00000020);
                durationValue = 0;

                bitField0 = (bitField0 & ~0x00000040);
                return this;
            }

            @Override
            public final PackageBuilder clone() {
                PackageBuilder builder = new PackageBuilder();
                builder.mergeFromPackage(r());
                return builder;
            }

            @Override
            public final Package a() {
                Package result = r();
                if (!result.isInitialized()) {
                    throw i.a.C(result);
                }
                return result;
            }

            @Override
            public final Package r() {
                Package result = new Package(this);
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.packageId = packageId;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.name = name;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.price = price;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.totalCredits = totalCredits;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.recurring = recurring;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.durationUnit = durationUnit;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.durationValue = durationValue;
                result.bitField0 = to_bitField0_;
                K();
                return result;
            }

            public final PackageBuilder mergeFromPackage(Package other) {
                if (other == Package.DEFAULT_INSTANCE)
                    return this;
                if ((other.bitField0 & 0x00000001) == 0x00000001) {
                    bitField0 |= 0x00000001;
                    packageId = other.packageId;
                    L();
                }
                if ((other.bitField0 & 0x00000002) == 0x00000002) {
                    bitField0 |= 0x00000002;
                    name = other.name;
                    L();
                }
                if ((other.bitField0 & 0x00000004) == 0x00000004) {
                    bitField0 |= 0x00000004;
                    price = other.price;
                    L();
                }
                if ((other.bitField0 & 0x00000008) == 0x00000008) {
                    bitField0 |= 0x00000008;
                    totalCredits = other.totalCredits;
                    L();
                }
                if ((other.bitField0 & 0x00000010) == 0x00000010) {
                    bitField0 |= 0x00000010;
                    recurring = other.recurring;
                    L();
                }
                if ((other.bitField0 & 0x00000020) == 0x00000020) {
                    DurationUnit value = other.durationUnit;
                    Objects.requireNonNull(value);
                    bitField0 |= 0x00000020;
                    durationUnit = value;
                    L();
                }
                if ((other.bitField0 & 0x00000040) == 0x00000040) {
                    bitField0 |= 0x00000040;
                    durationValue = other.durationValue;
                    L();
                }
                J(other.unknownFields);
                return this;
            }

            @Override
            public final xr.a m(xr message) {
                if (message instanceof Package) {
                    mergeFromPackage((Package) message);
                } else {
                    super.z_3(message);
                }
                return this;
            }

            @Override
            public final i.a z_3(xr message) {
                if (message
                        instanceof Package) {
                    mergeFromPackage((Package) message);
                } else {
                    super.z_3(message);
                }
                return this;
            }

            public int bitField0;

            public Object packageId = "";

            public Object name = "";

            public float price;

            public int totalCredits;

            public boolean recurring;

            public DurationUnit durationUnit = DurationUnit.UNKNOWN_UNIT;

            public int durationValue;

            public final PackageBuilder mergeFromStream(t9 input, xh extensionRegistry) {
                try {
                    Package parsedMessage = null;
                    try {
                        parsedMessage = new Package(input);
                    } catch (Throwable e) {
                        // a yo carries the partly parsed message, which is still merged
                        if (e instanceof yo) {
                            parsedMessage = (Package) ((yo) e).c;
                        }
                        throw e;
                    } finally {
                        if (parsedMessage != null) {
                            mergeFromPackage(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable ex) {
                    throw rethrowUnchecked(ex);
                }
            }

            @Override
            public final rl.a E_2() {
                clearFields();
                return this;
            }

            @Override
            public final ff.a b() {
                return SubscriptionProto.packageDescriptor;
            }

            @Override
            public final yr.a clear() {
                clearFields();
                return this;
            }

            @Override
            public final xr j() {
                return Package.DEFAULT_INSTANCE;
            }

            @Override
            public final yr.a p(t9 input, xh extensionRegistry) {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public final j.a x() {
                return clone();
            }

            @Override
            public final i.a y_2(t9 input, xh extensionRegistry) {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            // Throws a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    public static final class Subscription
            extends
            rl
            implements
            as {
        public Subscription(rl.a builder) {
            super(builder);
            unknownFields = builder.f_2;
        }

        @Override
        public final t80 q() {
            return unknownFields;
        }

        public final t80 unknownFields;

        public Subscription(
                t9 input,
                xh extensionRegistry) {
            try {
                offeredPackage = Package.DEFAULT_INSTANCE;
                purchaseDate = 0L;
                expireDate = 0L;
                stopped = false;
                cancellable = false;
                trial = false;
                remainingCredits = 0;

                t80.b unknownFields =
                        t80.x();

                try {
                    boolean done = false;
                    while (!done) {
                        final int tag = input.s();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 10: {
                                Package.PackageBuilder subBuilder = null;
                                if (((bitField0 & 0x00000001) == 0x00000001)) {
                                    subBuilder = new Package.PackageBuilder();
                                    subBuilder.mergeFromPackage(offeredPackage);
                                }
                                offeredPackage = input.j(Package.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFromPackage(offeredPackage);
                                    offeredPackage = subBuilder.r();
                                }
                                bitField0 |= 0x00000001;
                                break;
                            }
                            case 17: {
                                bitField0 |= 0x00000002;
                                purchaseDate = input.o();
                                break;
                            }
                            case 25: {
                                bitField0 |= 0x00000004;
                                expireDate = input.o();
                                break;
                            }
                            case 32: {
                                bitField0 |= 0x00000008;
                                stopped = input.f();
                                break;
                            }
                            case 40: {
                                bitField0 |= 0x00000010;
                                cancellable = input.f();
                                break;
                            }
                            case 48: {
                                bitField0 |= 0x00000020;
                                trial = input.f();
                                break;
                            }
                            case 56: {
                                bitField0 |= 0x00000040;
                                remainingCredits = input.p();
                                break;
                            }
                            default: {
                                if (!unknownFields.A(tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (yo e) {
                    e.c = this;
                    throw e;
                } catch (
                        IOException e) {
                    yo wrapped = new yo(
                            e.getMessage());
                    wrapped.c = this;
                    throw wrapped;
                } finally {
                    this.unknownFields = unknownFields.a();
                }
            } catch (Throwable ex) {
                throw rethrowUnchecked(ex);
            }
        }

        @Override
        public final rl.e
        C() {
            rl.e accessor = SubscriptionProto.subscriptionAccessor;
            accessor.b(
                            Subscription.class, Subscription.SubscriptionBuilder.class);
            return accessor;
        }

        public static l<Subscription> PARSER = new l<Subscription>() {
                    @Override
                    public final Subscription a(t9 input,
                                             xh extensionRegistry) {
                        return
                                new Subscription(input, extensionRegistry);
                    }
                };

        public int bitField0;
        public long purchaseDate;

        public long expireDate;

        public int remainingCredits;

        public Package offeredPackage;

        public boolean stopped;

        public boolean cancellable;
        public boolean trial;

        public byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            if (!((bitField0 & 1) == 1)) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!((bitField0 & 2) == 2)) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!((bitField0 & 8) == 8)) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!((bitField0 & 16) == 16)) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!((bitField0 & 32) == 32)) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!((bitField0 & 64) == 64)) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!offeredPackage.isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void v(u9 output)
                throws IOException {
            f();
            if (((bitField0 & 1) == 1)) {
                output.x(1, offeredPackage);
            }
            if (((bitField0 & 2) == 2)) {
                output.G(2, purchaseDate);
            }
            if (((bitField0 & 4) == 4)) {
                output.G(3, expireDate);
            }
            if (((bitField0 & 8) == 8)) {
                output.q(4, stopped);
            }
            if (((bitField0 & 16) == 16)) {
                output.q(5, cancellable);
            }
            if (((bitField0 & 32) == 32)) {
                output.q(6, trial);
            }
            if (((bitField0 & 64) == 64)) {
                output.v(7, remainingCredits);
            }
            unknownFields.v(output);
        }

        public int memoizedSize = -1;

        @Override
        public final int f() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0 & 1) == 1)) {
                size += u9.j(1, offeredPackage);
            }
            if (((bitField0 & 2) == 2)) {
                size += u9.m(2);
            }
            if (((bitField0 & 4) == 4)) {
                size += u9.m(3);
            }
            if (((bitField0 & 8) == 8)) {
                size += u9.b(4);
            }
            if (((bitField0 & 16) == 16)) {
                size += u9.b(5);
            }
            if (((bitField0 & 32) == 32)) {
                size += u9.b(6);
            }
            if (((bitField0 & 64) == 64)) {
                size += u9.g(7, remainingCredits);
            }
            size += unknownFields.f();
            memoizedSize = size;
            return size;
        }

        @Override
        public final yr.a k() {
            SubscriptionBuilder builder = new SubscriptionBuilder();
            builder.mergeFromSubscription(this);
            return builder;
        }

        @Override
        public final xr.a h() {
            return new SubscriptionBuilder();
        }

        @Override
        public final xr.a D(
                rl.b builderParent) {
            SubscriptionBuilder builder = new SubscriptionBuilder(builderParent);
            return builder;
        }

        @Override
        public final xr j() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final hw<Subscription> s() {
            return PARSER;
        }

        public static final Subscription DEFAULT_INSTANCE = new Subscription();

        static {
            DEFAULT_INSTANCE.offeredPackage = Package.DEFAULT_INSTANCE;
            DEFAULT_INSTANCE.purchaseDate = 0L;
            DEFAULT_INSTANCE.expireDate = 0L;
            DEFAULT_INSTANCE.stopped = false;
            DEFAULT_INSTANCE.cancellable = false;
            DEFAULT_INSTANCE.trial = false;
            DEFAULT_INSTANCE.remainingCredits = 0;
        }

        public Subscription() {
            unknownFields = t80.d;
        }

        // Throws a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static final class SubscriptionBuilder
                extends rl.a
                implements as {
            @Override
            public final rl.e I() {
                rl.e accessor = SubscriptionProto.subscriptionAccessor;
                accessor.b(
                                        Subscription.class, Subscription.SubscriptionBuilder.class);
                return accessor;
            }

            public SubscriptionBuilder() {
                super(null);
                Subscription defaultInstance = Subscription.DEFAULT_INSTANCE;
            }

            public SubscriptionBuilder(
                    rl.b parent) {
                super(parent);
                Subscription defaultInstance = Subscription.DEFAULT_INSTANCE;
            }

            public final SubscriptionBuilder clearFields() {
                super.E_2();
                offeredPackage = Package.DEFAULT_INSTANCE;
                bitField0 = (bitField0 & ~0x00000001);
                purchaseDate = 0L;

                bitField0 = (bitField0 & ~0x00000002);
                expireDate = 0L;

                bitField0 = (bitField0 & ~0x00000004);
                stopped = false;

                bitField0 = (bitField0 & ~0x00000008);
                cancellable = false;

                bitField0 = (bitField0 & ~0x00000010);
                trial = false;

                bitField0 = (bitField0 & ~0x00000020);
                remainingCredits = 0;

                bitField0 = (bitField0 & ~0x00000040);
                return this;
            }

            @Override
            public final SubscriptionBuilder clone() {
                SubscriptionBuilder builder = new SubscriptionBuilder();
                builder.mergeFromSubscription(r());
                return builder;
            }

            @Override
            public final Subscription r() {
                Subscription result = new Subscription(this);
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.offeredPackage = offeredPackage;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.purchaseDate = purchaseDate;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.expireDate = expireDate;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.stopped = stopped;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.cancellable = cancellable;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.trial = trial;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.remainingCredits = remainingCredits;
                result.bitField0 = to_bitField0_;
                K();
                return result;
            }

            public final SubscriptionBuilder mergeFromSubscription(Subscription other) {
                if (other == Subscription.DEFAULT_INSTANCE)
                    return this;
                if ((other.bitField0 & 0x00000001) == 0x00000001) {
                    Package value = other.offeredPackage;
                    if (((bitField0 & 0x00000001) == 0x00000001) &&
                            offeredPackage != Package.DEFAULT_INSTANCE) {
                        Package.PackageBuilder merged = new Package.PackageBuilder();
                        merged.mergeFromPackage(offeredPackage);
                        merged.mergeFromPackage(value);
                        offeredPackage = merged.r();
                    } else {
                        offeredPackage = value;
                    }
                    L();
                    bitField0 |= 0x00000001;
                }
                if ((other.bitField0 & 0x00000002) == 0x00000002) {
                    bitField0 |= 0x00000002;
                    purchaseDate = other.purchaseDate;
                    L();
                }
                if ((other.bitField0 & 0x00000004) == 0x00000004) {
                    bitField0 |= 0x00000004;
                    expireDate = other.expireDate;
                    L();
                }
                if ((other.bitField0 & 0x00000008) == 0x00000008) {
                    bitField0 |= 0x00000008;
                    stopped = other.stopped;
                    L();
                }
                if ((other.bitField0 & 0x00000010) == 0x00000010) {
                    bitField0 |= 0x00000010;
                    cancellable = other.cancellable;
                    L();
                }
                if ((other.bitField0 & 0x00000020) == 0x00000020) {
                    bitField0 |= 0x00000020;
                    trial = other.trial;
                    L();
                }
                if ((other.bitField0 & 0x00000040) == 0x00000040) {
                    bitField0 |= 0x00000040;
                    remainingCredits = other.remainingCredits;
                    L();
                }
                J(other.unknownFields);
                return this;
            }

            @Override
            public final xr a() {
                Subscription result = r();
                if (!result.isInitialized()) {
                    throw i.a.C(result);
                }
                return result;
            }

            @Override
            public final xr.a m(xr message) {
                if (message instanceof Subscription) {
                    mergeFromSubscription((Subscription) message);
                } else {
                    super.z_3(message);
                }
                return this;
            }

            @Override
            public final i.a z_3(xr message) {
                if (message
                        instanceof Subscription) {
                    mergeFromSubscription((Subscription) message);
                } else {
                    super.z_3(message);
                }
                return this;
            }

            public int bitField0;

            public Package offeredPackage = Package.DEFAULT_INSTANCE;

            public long purchaseDate;

            public long expireDate;

            public boolean stopped;

            public boolean cancellable;

            public boolean trial;

            public int remainingCredits;

            public final SubscriptionBuilder mergeFromStream(t9 input, xh extensionRegistry) {
                try {
                    Subscription parsedMessage = null;
                    try {
                        parsedMessage = new Subscription(input, extensionRegistry);
                    } catch (Throwable e) {
                        // a yo carries the partly parsed message, which is still merged
                        if (e instanceof yo) {
                            parsedMessage = (Subscription) ((yo) e).c;
                        }
                        throw e;
                    } finally {
                        if (parsedMessage != null) {
                            mergeFromSubscription(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable ex) {
                    throw rethrowUnchecked(ex);
                }
            }

            @Override
            public final rl.a E_2() {
                clearFields();
                return this;
            }

            @Override
            public final ff.a b() {
                return SubscriptionProto.subscriptionDescriptor;
            }

            @Override
            public final yr.a clear() {
                clearFields();
                return this;
            }

            @Override
            public final xr j() {
                return Subscription.DEFAULT_INSTANCE;
            }

            @Override
            public final yr.a p(t9 input, xh extensionRegistry) {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public final j.a x() {
                return clone();
            }

            @Override
            public final i.a y_2(t9 input, xh extensionRegistry) {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            // Throws a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    public static final class PackageCatalog extends
            rl
            implements
            as {
        public PackageCatalog(rl.a builder) {
            super(builder);
            unknownFields = builder.f_2;
        }

        @Override
        public final t80 q() {
            return unknownFields;
        }

        public final t80 unknownFields;

        public PackageCatalog(
                t9 input,
                xh extensionRegistry) {
            try {
                subscriptionPackages = Collections.emptyList();
                contentPackages = Collections.emptyList();

                t80.b unknownFields =
                        t80.x();

                int mutable_bitField0_ = 0;
                try {
                    boolean done = false;
                    while (!done) {
                        final int tag = input.s();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 10: {
                                if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                    subscriptionPackages = new ArrayList<Subscription>();
                                    mutable_bitField0_ |= 0x00000001;
                                }
                                subscriptionPackages.add(
                                        input.j(Subscription.PARSER, extensionRegistry));
                                break;
                            }
                            case 18: {
                                if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                                    contentPackages = new ArrayList<Subscription>();
                                    mutable_bitField0_ |= 0x00000002;
                                }
                                contentPackages.add(
                                        input.j(Subscription.PARSER, extensionRegistry));
                                break;
                            }
                            default: {
                                if (!unknownFields.A(tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (yo e) {
                    e.c = this;
                    throw e;
                } catch (
                        IOException e) {
                    yo wrapped = new yo(
                            e.getMessage());
                    wrapped.c = this;
                    throw wrapped;
                } finally {
                    if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                        subscriptionPackages = Collections.unmodifiableList(subscriptionPackages);
                    }
                    if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                        contentPackages = Collections.unmodifiableList(contentPackages);
                    }
                    this.unknownFields = unknownFields.a();
                }
            } catch (Throwable ex) {
                throw rethrowUnchecked(ex);
            }
        }

        @Override
        public final rl.e C() {
            rl.e accessor = SubscriptionProto.catalogAccessor;
            accessor.b(
                            PackageCatalog.class, PackageCatalog.CatalogBuilder.class);
            return accessor;
        }

        public static l<PackageCatalog> PARSER = new l<PackageCatalog>() {
                    @Override
                    public final PackageCatalog a(t9 input,
                                            xh extensionRegistry) {
                        return
                                new PackageCatalog(input, extensionRegistry);
                    }
                };

        public List<Subscription> subscriptionPackages;

        public List<Subscription> contentPackages;

        public byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            for (int i = 0; i < subscriptionPackages.size(); i++) {
                if (!subscriptionPackages.get(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int i = 0; i < contentPackages.size(); i++) {
                if (!contentPackages.get(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void v(u9 output)
                throws IOException {
            f();
            for (int i = 0; i < subscriptionPackages.size(); i++) {
                output.x(1,
                                subscriptionPackages.get(i));
            }
            for (int i = 0; i < contentPackages.size(); i++) {
                output.x(2,
                                contentPackages.get(i));
            }
            unknownFields.v(output);
        }

        public int memoizedSize = -1;

        @Override
        public final int f() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < subscriptionPackages.size(); i++) {
                size += u9
                        .j(1, subscriptionPackages.get(i));
            }
            for (int i = 0; i < contentPackages.size(); i++) {
                size += u9
                        .j(2, contentPackages.get(i));
            }
            size += unknownFields.f();
            memoizedSize = size;
            return size;
        }

        @Override
        public final yr.a k() {
            CatalogBuilder builder = new CatalogBuilder();
            builder.mergeFromCatalog(this);
            return builder;
        }

        @Override
        public final xr.a h() {
            return new CatalogBuilder();
        }

        @Override
        public final xr.a D(
                rl.b builderParent) {
            CatalogBuilder builder = new CatalogBuilder(builderParent);
            return builder;
        }

        @Override
        public final xr j() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final hw<PackageCatalog> s() {
            return PARSER;
        }

        public static final PackageCatalog DEFAULT_INSTANCE = new PackageCatalog();

        static {
            DEFAULT_INSTANCE.subscriptionPackages = Collections.emptyList();
            DEFAULT_INSTANCE.contentPackages = Collections.emptyList();
        }

        public PackageCatalog() {
            unknownFields = t80.d;
        }

        // Throws a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static final class CatalogBuilder
                extends rl.a
                implements
                as {
            @Override
            public final rl.e I() {
                rl.e accessor = SubscriptionProto.catalogAccessor;
                accessor.b(
                                        PackageCatalog.class,
                                        PackageCatalog.CatalogBuilder.class);
                return accessor;
            }

            public CatalogBuilder() {
                super(null);
                PackageCatalog defaultInstance = PackageCatalog.DEFAULT_INSTANCE;
            }

            public CatalogBuilder(
                    rl.b parent) {
                super(parent);
                PackageCatalog defaultInstance = PackageCatalog.DEFAULT_INSTANCE;
            }

            public final CatalogBuilder clearFields() {
                super.E_2();
                if (subscriptionPackagesBuilder == null) {
                    subscriptionPackages = Collections.emptyList();
                    bitField0 = (bitField0 & ~0x00000001);
                } else {
                    subscriptionPackagesBuilder.e();
                }
                if (contentPackagesBuilder == null) {
                    contentPackages = Collections.emptyList();
                    bitField0 = (bitField0 & ~0x00000002);
                } else {
                    contentPackagesBuilder.e();
                }
                return this;
            }

            @Override
            public final CatalogBuilder clone() {
                CatalogBuilder builder = new CatalogBuilder();
                builder.mergeFromCatalog(r());
                return builder;
            }

            @Override
            public final xr a() {
                PackageCatalog result = r();
                if (!result.isInitialized()) {
                    throw i.a.C(result);
                }
                return result;
            }

            @Override
            public final PackageCatalog r() {
                PackageCatalog result = new PackageCatalog(this);
                int from_bitField0_ = bitField0;
                if (subscriptionPackagesBuilder == null) {
                    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                        subscriptionPackages = Collections.unmodifiableList(subscriptionPackages);
                        bitField0 = (bitField0 & ~0x00000001);
                    }
                    result.subscriptionPackages = subscriptionPackages;
                } else {
                    result.subscriptionPackages = subscriptionPackagesBuilder.d();
                }
                if (contentPackagesBuilder == null) {
                    if (((bitField0 & 0x00000002) == 0x00000002)) {
                        contentPackages = Collections.unmodifiableList(contentPackages);
                        bitField0 = (bitField0 & ~0x00000002);
                    }
                    result.contentPackages = contentPackages;
                } else {
                    result.contentPackages = contentPackagesBuilder.d();
                }
                K();
                return result;
            }

            public final CatalogBuilder mergeFromCatalog(PackageCatalog other) {
                if (other == PackageCatalog.DEFAULT_INSTANCE) return this;
                if (subscriptionPackagesBuilder == null) {
                    if (!other.subscriptionPackages.isEmpty()) {
                        if (subscriptionPackages.isEmpty()) {
                            subscriptionPackages = other.subscriptionPackages;
                            bitField0 = (bitField0 & ~0x00000001);
                        } else {
                            if (!((bitField0 & 0x00000001) == 0x00000001)) {
                                subscriptionPackages = new ArrayList<Subscription>(subscriptionPackages);
                                bitField0 |= 0x00000001;
                            }
                            subscriptionPackages.addAll(other.subscriptionPackages);
                        }
                        L();
                    }
                } else {
                    if (!other.subscriptionPackages.isEmpty()) {
                        if (subscriptionPackagesBuilder.h()) {
                            subscriptionPackagesBuilder.a = null;
                            subscriptionPackagesBuilder = null;
                            subscriptionPackages = other.subscriptionPackages;
                            bitField0 = (bitField0 & ~0x00000001);
                            PackageCatalog defaultInstance = PackageCatalog.DEFAULT_INSTANCE;
                            subscriptionPackagesBuilder = null;
                        } else {
                            subscriptionPackagesBuilder.b(other.subscriptionPackages);
                        }
                    }
                }
                if (contentPackagesBuilder == null) {
                    if (!other.contentPackages.isEmpty()) {
                        if (contentPackages.isEmpty()) {
                            contentPackages = other.contentPackages;
                            bitField0 = (bitField0 & ~0x00000002);
                        } else {
                            if (!((bitField0 & 0x00000002) == 0x00000002)) {
                                contentPackages = new ArrayList<Subscription>(contentPackages);
                                bitField0 |= 0x00000002;
                            }
                            contentPackages.addAll(other.contentPackages);
                        }
                        L();
                    }
                } else {
                    if (!other.contentPackages.isEmpty()) {
                        if (contentPackagesBuilder.h()) {
                            contentPackagesBuilder.a = null;
                            contentPackagesBuilder = null;
                            contentPackages = other.contentPackages;
                            bitField0 = (bitField0 & ~0x00000002);
                            PackageCatalog defaultInstance = PackageCatalog.DEFAULT_INSTANCE;
                            contentPackagesBuilder = null;
                        } else {
                            contentPackagesBuilder.b(other.contentPackages);
                        }
                    }
                }
                J(other.unknownFields);
                return this;
            }

            @Override
            public final xr.a m(xr message) {
                if (message instanceof PackageCatalog) {
                    mergeFromCatalog((PackageCatalog) message);
                } else {
                    super.z_3(message);
                }
                return this;
            }

            @Override
            public final i.a z_3(xr message) {
                if (message
                        instanceof PackageCatalog) {
                    mergeFromCatalog((PackageCatalog) message);
                } else {
                    super.z_3(message);
                }
                return this;
            }

            public int bitField0;

            public List<Subscription> subscriptionPackages = Collections.emptyList();

            public cz<
                                    Subscription, Subscription.SubscriptionBuilder, Object> subscriptionPackagesBuilder;

            public List<Subscription> contentPackages = Collections.emptyList();

            public cz<
                                    Subscription, Subscription.SubscriptionBuilder, Object> contentPackagesBuilder;

            public final CatalogBuilder mergeFromStream(t9 input, xh extensionRegistry) {
                try {
                    PackageCatalog parsedMessage = null;
                    try {
                        parsedMessage = new PackageCatalog(input, extensionRegistry);
                    } catch (Throwable e) {
                        // a yo carries the partly parsed message, which is still merged
                        if (e instanceof yo) {
                            parsedMessage = (PackageCatalog) ((yo) e).c;
                        }
                        throw e;
                    } finally {
                        if (parsedMessage != null) {
                            mergeFromCatalog(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable ex) {
                    throw rethrowUnchecked(ex);
                }
            }

            @Override
            public final rl.a E_2() {
                clearFields();
                return this;
            }

            @Override
            public final ff.a b() {
                return SubscriptionProto.catalogDescriptor;
            }

            @Override
            public final yr.a clear() {
                clearFields();
                return this;
            }

            @Override
            public final xr j() {
                return PackageCatalog.DEFAULT_INSTANCE;
            }

            @Override
            public final yr.a p(t9 input, xh extensionRegistry) {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public final j.a x() {
                return clone();
            }

            @Override
            public final i.a y_2(t9 input, xh extensionRegistry) {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            // Throws a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    public enum DurationUnit
            implements xo.a {
        UNKNOWN_UNIT(0),
        MINUTE(1),
        DAY(2),
        MONTH(3),
        YEAR(4);

        public final int value;

        static {
            values();
        }

        DurationUnit(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value, or null if there is none.
         */
        public static DurationUnit forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_UNIT;
                case 1:
                    return MINUTE;
                case 2:
                    return DAY;
                case 3:
                    return MONTH;
                case 4:
                    return YEAR;
                default:
                    return null;
            }
        }

        @Override
        public final int a() {
            return value;
        }
    }

    public static final ff.a toneDescriptor;
    public static rl.e
            toneAccessor;
    public static final ff.a packageDescriptor;
    public static rl.e
            packageAccessor;
    public static final ff.a subscriptionDescriptor;
    public static rl.e
            subscriptionAccessor;
    public static final ff.a catalogDescriptor;
    public static rl.e
            catalogAccessor;

    static {
        String[] descriptorData = {
                "",
                "",
        };
        ff.g.a assigner = new ff.g.a() {
                    @Override
                    public final void a(ff.g root) {
                        fileDescriptor = root;
                    }
                };
        ff.g.n(descriptorData, new ff.g[0], assigner);
        toneDescriptor = (ff.a) fileDescriptor
                .l()
                .get(0);
        toneAccessor = new rl.e(toneDescriptor,
                new String[]{"ToneId", "Price", "AvailableCredits", "OfferedPackage"});
        packageDescriptor = (ff.a) fileDescriptor
                .l()
                .get(1);
        packageAccessor = new rl.e(packageDescriptor,
                new String[]{"", "Name", "Price", "TotalCredits", "Recurring", "DurationUnit", "DurationValue"});
        subscriptionDescriptor = (ff.a) fileDescriptor
                .l()
                .get(2);
        subscriptionAccessor = new rl.e(subscriptionDescriptor,
                new String[]{"OfferedPackage", "PurchaseDate", "ExpireDate", "Stopped", "Cancellable", "Trial", "RemainingCredits"});
        catalogDescriptor = (ff.a) fileDescriptor
                .l()
                .get(3);
        catalogAccessor = new rl.e(catalogDescriptor,
                new String[]{"SubscriptionPackages", "ContentPackages"});
    }
}
