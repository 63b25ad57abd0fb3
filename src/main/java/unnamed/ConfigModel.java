package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ConfigModel {
    public static rl.e configTypeFieldAccessorTable;
    public static rl.e entryFieldAccessorTable;
    public static rl.e pageFieldAccessorTable;
    public static rl.e pageListFieldAccessorTable;
    public static ff.g descriptor;
    public static final ff.a configTypeDescriptor;
    public static final ff.a entryDescriptor;
    public static final ff.a pageDescriptor;
    public static final ff.a pageListDescriptor;

    static {
        String[] descriptorData = {""};
        ff.g.a assigner = new ff.g.a() {
            @Override
            public final void a(ff.g root) {
                ConfigModel.descriptor = root;
            }
        };
        ff.g.n(descriptorData, new ff.g[0], assigner);

        configTypeDescriptor = (ff.a) descriptor.l().get(0);
        String[] configTypeFields = {"Config"};
        configTypeFieldAccessorTable = new rl.e(configTypeDescriptor, configTypeFields);
        entryDescriptor = (ff.a) descriptor.l().get(1);
        String[] entryFields = {"Key", "Value"};
        entryFieldAccessorTable = new rl.e(entryDescriptor, entryFields);
        pageDescriptor = (ff.a) descriptor.l().get(2);
        String[] pageFields = {"Key", "Title", "Content"};
        pageFieldAccessorTable = new rl.e(pageDescriptor, pageFields);
        pageListDescriptor = (ff.a) descriptor.l().get(3);
        String[] pageListFields = {""};
        pageListFieldAccessorTable = new rl.e(pageListDescriptor, pageListFields);
    }

    public static final class ConfigType extends rl implements as {
        public static hw<ConfigType> parser = new l() {
            @Override
            public final Object a(t9 p1, xh p2) {
                return new ConfigType(p1, p2);
            }
        };
        public static final ConfigType defaultInstance = new ConfigType();
        public byte memoizedIsInitialized;
        public int memoizedSize;
        public final t80 unknownFields;
        public List<Entry> entries;

        public ConfigType(rl.a builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
            this.unknownFields = builder.f_2;
        }

        public ConfigType() {
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
            this.unknownFields = t80.d;
        }

        @Override
        public final t80 q() {
            return this.unknownFields;
        }

        public ConfigType(t9 input, xh extensions) {
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
            entries = Collections.emptyList();
            t80.b unknownFields0 = t80.x();
            boolean done = false;
            int mutable0 = 0;
            try {
                while (!done) {
                    int tag0 = input.s();
                    if (tag0 != 0) {
                        if (tag0 == 10) {
                            if ((mutable0 & 1) != 1) {
                                entries = new ArrayList<>();
                                mutable0 |= 1;
                            }
                            entries.add(input.j(Entry.parser, extensions));
                        } else if (!unknownFields0.A(tag0, input)) {
                            done = true;
                        }
                    } else {
                        done = true;
                    }
                }
            } catch (yo e) {
                yo ex = e;
                ex.c = this;
                throw rethrow(ex);
            } catch (IOException ex2) {
                IOException e = ex2;
                yo ex = new yo(e.getMessage());
                ex.c = this;
                throw rethrow(ex);
            } finally {
                if ((mutable0 & 1) == 1) {
                    entries = Collections.unmodifiableList(entries);
                }
                this.unknownFields = unknownFields0.a();
            }
        }

        @Override
        public final rl.e C() {
            rl.e fieldAccessorTable = configTypeFieldAccessorTable;
            rl.e fieldAccessorTable2 = fieldAccessorTable;
            fieldAccessorTable2.b(ConfigType.class, ConfigBuilder.class);
            return fieldAccessorTable2;
        }

        @Override
        public final hw<ConfigType> s() {
            return parser;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            for (int i = 0; i < entries.size(); ++i) {
                if (!(entries.get(i)).isInitialized()) {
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
            for (int i = 0; i < entries.size(); ++i) {
                output.x(1, entries.get(i));
            }
            unknownFields.v(output);
        }

        @Override
        public final int f() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            for (int i = 0; i < entries.size(); ++i) {
                size += u9.j(1, entries.get(i));
            }
            return this.memoizedSize = size + unknownFields.f();
        }

        @Override
        public final xr.a D(rl.b parent) {
            return new ConfigBuilder(parent);
        }

        @Override
        public final xr j() {
            return defaultInstance;
        }

        @Override
        public final yr.a k() {
            ConfigBuilder builder = new ConfigBuilder();
            return builder.mergeFrom(this);
        }

        @Override
        public final xr.a h() {
            return new ConfigBuilder();
        }

        // lets a checked parse exception escape without a throws clause
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        static {
            defaultInstance.entries = Collections.emptyList();
        }

        public static final class ConfigBuilder extends rl.a implements as {
            public int bitField;
            public List<Entry> entries;
            public cz<Entry, Entry.EntryBuilder, Object> entriesBuilder;

            public ConfigBuilder(rl.b parent) {
                super(parent);
                this.entries = Collections.emptyList();
            }

            public ConfigBuilder() {
                super(null);
                this.entries = Collections.emptyList();
            }

            @Override
            public final rl.e I() {
                rl.e fieldAccessorTable = configTypeFieldAccessorTable;
                rl.e fieldAccessorTable2 = fieldAccessorTable;
                fieldAccessorTable2.b(ConfigType.class, ConfigBuilder.class);
                return fieldAccessorTable2;
            }

            @Override
            public final xr j() {
                return ConfigType.defaultInstance;
            }

            @Override
            public final xr a() {
                ConfigType result = this.r();
                if (result.isInitialized()) {
                    return result;
                }
                throw i.a.C(result);
            }

            @Override
            public final ConfigType r() {
                ConfigType result = new ConfigType(this);
                int builderBitField = this.bitField;

                if (entriesBuilder == null) {
                    if ((builderBitField & 1) == 1) {
                        entries = Collections.unmodifiableList(entries);
                        this.bitField &= -2;
                    }
                    result.entries = entries;
                } else {
                    result.entries = entriesBuilder.d();
                }

                K();
                return result;
            }

            public final ConfigBuilder clearFields() {
                super.E_2();
                if (entriesBuilder == null) {
                    entries = Collections.emptyList();
                    bitField &= -2;
                } else {
                    entriesBuilder.e();
                }
                return this;
            }

            @Override
            public final ConfigBuilder clone() {
                ConfigBuilder builder = new ConfigBuilder();
                return builder.mergeFrom(this.r());
            }

            @Override
            public final ff.a b() {
                return configTypeDescriptor;
            }

            public final ConfigBuilder mergeFromStream(t9 input, xh extensions) {
                ConfigType parsedMessage = null;

                try {
                    Objects.requireNonNull(ConfigType.parser);
                    parsedMessage = new ConfigType(input, extensions);
                } catch (Throwable e) {
                    // a parse error still carries the part read so far
                    if (e instanceof yo) {
                        parsedMessage = (ConfigType) ((yo) e).c;
                    }
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }

                return this;
            }

            @Override
            public final i.a y_2(t9 input, xh extensions) {
                mergeFromStream(input, extensions);
                return this;
            }

            @Override
            public final i.a z_3(xr other) {
                if (other instanceof ConfigType) {
                    ConfigType configType = (ConfigType) other;
                    mergeFrom(configType);
                } else {
                    super.z_3(other);
                }
                return this;
            }

            public final ConfigBuilder mergeFrom(ConfigType other) {
                if (other == ConfigType.defaultInstance) return this;

                if (entriesBuilder == null) {
                    if (!other.entries.isEmpty()) {
                        if (entries.isEmpty()) {
                            entries = other.entries;
                            bitField &= -2;
                        } else {
                            if ((bitField & 1) != 1) {
                                entries = new ArrayList<>(entries);
                                bitField |= 1;
                            }
                            entries.addAll(other.entries);
                        }
                        L();
                    }
                } else {
                    if (!other.entries.isEmpty()) {
                        if (entriesBuilder.h()) {
                            entriesBuilder.a = null;
                            entriesBuilder = null;
                            entries = other.entries;
                            bitField &= -2;
                            entriesBuilder = null;
                        } else {
                            entriesBuilder.b(other.entries);
                        }
                    }
                }

                J(other.unknownFields);
                return this;
            }

            @Override
            public final yr.a p(t9 input, xh extensions) {
                mergeFromStream(input, extensions);
                return this;
            }

            @Override
            public final xr.a m(xr other) {
                return (xr.a) z_3(other);
            }

            @Override
            public final j.a x() {
                return clone();
            }

            @Override
            public final yr.a clear() {
                clearFields();
                return this;
            }

            @Override
            public final rl.a E_2() {
                clearFields();
                return this;
            }
        }
    }

    public static final class Entry extends rl implements as {
        public static hw<Entry> parser = new l() {
            @Override
            public final Object a(t9 p1, xh p2) {
                return new Entry(p1);
            }
        };
        public static final Entry defaultInstance = new Entry();
        public byte memoizedIsInitialized;
        public int memoizedSize;
        public final t80 unknownFields;
        public int bitField;
        public Object key;
        public Object value;

        public Entry(rl.a builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
            this.unknownFields = builder.f_2;
        }

        public Entry() {
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
            this.unknownFields = t80.d;
        }

        @Override
        public final t80 q() {
            return this.unknownFields;
        }

        public Entry(t9 input) {
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
            key = "";
            value = "";

            t80.b unknownFields0 = t80.x();
            boolean done = false;
            try {
                while (!done) {
                    int tag0 = input.s();
                    if (tag0 != 0) {
                        if (tag0 == 10) {
                            s7 bs = input.g();
                            bitField |= 1;
                            key = bs;
                        } else if (tag0 == 18) {
                            s7 bs = input.g();
                            bitField |= 2;
                            value = bs;
                        } else if (!unknownFields0.A(tag0, input)) {
                            done = true;
                        }
                    } else {
                        done = true;
                    }
                }
            } catch (yo e) {
                yo ex = e;
                ex.c = this;
                throw rethrow(ex);
            } catch (IOException ex2) {
                IOException e = ex2;
                yo ex = new yo(e.getMessage());
                ex.c = this;
                throw rethrow(ex);
            } finally {
                this.unknownFields = unknownFields0.a();
            }
        }

        @Override
        public final rl.e C() {
            rl.e fieldAccessorTable = entryFieldAccessorTable;
            rl.e fieldAccessorTable2 = fieldAccessorTable;
            fieldAccessorTable2.b(Entry.class, EntryBuilder.class);
            return fieldAccessorTable2;
        }

        @Override
        public final hw<Entry> s() {
            return parser;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if ((this.bitField & 1) == 1) {
                if ((this.bitField & 2) == 2) {
                    this.memoizedIsInitialized = 1;
                    return true;
                }
                this.memoizedIsInitialized = 0;
                return false;
            }

            this.memoizedIsInitialized = 0;
            return false;
        }

        @Override
        public final void v(u9 output) throws IOException {
            f();
            if ((this.bitField & 1) == 1) {
                s7 bsn;
                if (key instanceof String) {
                    bsn = s7.g((String) key);
                    key = bsn;
                } else {
                    bsn = (s7) key;
                }

                output.r(1, bsn);
            }
            if ((this.bitField & 2) == 2) {
                s7 bsn3;
                if (value instanceof String) {
                    bsn3 = s7.g((String) value);
                    value = bsn3;
                } else {
                    bsn3 = (s7) value;
                }

                output.r(2, bsn3);
            }
            unknownFields.v(output);
        }

        @Override
        public final int f() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField & 1) == 1) {
                    s7 bsn;
                    if (key instanceof String) {
                        bsn = s7.g((String) key);
                        key = bsn;
                    } else {
                        bsn = (s7) key;
                    }

                    size = 0 + u9.c(1, bsn);
                }

                if ((this.bitField & 2) == 2) {
                    s7 bsn2;
                    if (value instanceof String) {
                        bsn2 = s7.g((String) value);
                        value = bsn2;
                    } else {
                        bsn2 = (s7) value;
                    }

                    size += u9.c(2, bsn2);
                }

                return this.memoizedSize = size + unknownFields.f();
            }
        }

        @Override
        public final xr.a D(rl.b parent) {
            return new EntryBuilder(parent);
        }

        @Override
        public final xr j() {
            return defaultInstance;
        }

        @Override
        public final yr.a k() {
            EntryBuilder builder = new EntryBuilder();
            return builder.mergeFrom(this);
        }

        @Override
        public final xr.a h() {
            return new EntryBuilder();
        }

        // lets a checked parse exception escape without a throws clause
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        static {
            defaultInstance.key = "";
            defaultInstance.value = "";
        }

        public static final class EntryBuilder extends rl.a implements as {
            public int bitField;
            public Object key;
            public Object value;

            public EntryBuilder(rl.b parent) {
                super(parent);
                this.key = "";
                this.value = "";
            }

            public EntryBuilder() {
                super(null);
                this.key = "";
                this.value = "";
            }

            @Override
            public final rl.e I() {
                rl.e fieldAccessorTable = entryFieldAccessorTable;
                rl.e fieldAccessorTable2 = fieldAccessorTable;
                fieldAccessorTable2.b(Entry.class, EntryBuilder.class);
                return fieldAccessorTable2;
            }

            @Override
            public final xr j() {
                return Entry.defaultInstance;
            }

            @Override
            public final xr a() {
                Entry result = this.r();
                if (result.isInitialized()) {
                    return result;
                }
                throw i.a.C(result);
            }

            @Override
            public final Entry r() {
                Entry result = new Entry(this);
                int builderBitField = this.bitField;
                int bitField1 = 0;

                if ((builderBitField & 1) == 1) {
                    bitField1 |= 1;
                }

                result.key = key;
                if ((builderBitField & 2) == 2) {
                    bitField1 |= 2;
                }

                result.value = value;
                result.bitField = bitField1;
                K();
                return result;
            }

            public final EntryBuilder clearFields() {
                super.E_2();
                key = "";
                bitField &= -2;
                value = "";
                bitField &= -3;
                return this;
            }

            @Override
            public final EntryBuilder clone() {
                EntryBuilder builder = new EntryBuilder();
                return builder.mergeFrom(this.r());
            }

            @Override
            public final ff.a b() {
                return entryDescriptor;
            }

            public final EntryBuilder mergeFromStream(t9 input, xh extensions) {
                Entry parsedMessage = null;

                try {
                    Objects.requireNonNull(Entry.parser);
                    parsedMessage = new Entry(input);
                } catch (Throwable e) {
                    // a parse error still carries the part read so far
                    if (e instanceof yo) {
                        parsedMessage = (Entry) ((yo) e).c;
                    }
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }

                return this;
            }

            @Override
            public final i.a y_2(t9 input, xh extensions) {
                mergeFromStream(input, extensions);
                return this;
            }

            @Override
            public final i.a z_3(xr other) {
                if (other instanceof Entry) {
                    Entry entry = (Entry) other;
                    mergeFrom(entry);
                } else {
                    super.z_3(other);
                }
                return this;
            }

            public final EntryBuilder mergeFrom(Entry other) {
                if (other == Entry.defaultInstance) return this;

                if ((other.bitField & 1) == 1) {
                    bitField |= 1;
                    key = other.key;
                    L();
                }

                if ((other.bitField & 2) == 2) {
                    bitField |= 2;
                    value = other.value;
                    L();
                }

                J(other.unknownFields);
                return this;
            }

            @Override
            public final yr.a p(t9 input, xh extensions) {
                mergeFromStream(input, extensions);
                return this;
            }

            @Override
            public final xr.a m(xr other) {
                return (xr.a) z_3(other);
            }

            @Override
            public final j.a x() {
                return clone();
            }

            @Override
            public final yr.a clear() {
                clearFields();
                return this;
            }

            @Override
            public final rl.a E_2() {
                clearFields();
                return this;
            }
        }
    }

    public static final class Page extends rl implements as {
        public static hw<Page> parser = new l() {
            @Override
            public final Object a(t9 p1, xh p2) {
                return new Page(p1);
            }
        };
        public static final Page defaultInstance = new Page();
        public byte memoizedIsInitialized;
        public int memoizedSize;
        public final t80 unknownFields;
        public int bitField;
        public Object key;
        public Object title;
        public Object content;

        public Page(rl.a builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
            this.unknownFields = builder.f_2;
        }

        public Page() {
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
            this.unknownFields = t80.d;
        }

        @Override
        public final t80 q() {
            return this.unknownFields;
        }

        public Page(t9 input) {
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
            key = "";
            title = "";
            content = "";

            t80.b unknownFields0 = t80.x();
            boolean done = false;
            try {
                while (!done) {
                    int tag0 = input.s();
                    if (tag0 != 0) {
                        if (tag0 == 10) {
                            s7 bs = input.g();
                            bitField |= 1;
                            key = bs;
                        } else if (tag0 == 18) {
                            s7 bs = input.g();
                            bitField |= 2;
                            title = bs;
                        } else if (tag0 == 26) {
                            s7 bs = input.g();
                            bitField |= 4;
                            content = bs;
                        } else if (!unknownFields0.A(tag0, input)) {
                            done = true;
                        }
                    } else {
                        done = true;
                    }
                }
            } catch (yo e) {
                yo ex = e;
                ex.c = this;
                throw rethrow(ex);
            } catch (IOException ex2) {
                IOException e = ex2;
                yo ex = new yo(e.getMessage());
                ex.c = this;
                throw rethrow(ex);
            } finally {
                this.unknownFields = unknownFields0.a();
            }
        }

        @Override
        public final rl.e C() {
            rl.e fieldAccessorTable = pageFieldAccessorTable;
            rl.e fieldAccessorTable2 = fieldAccessorTable;
            fieldAccessorTable2.b(Page.class, PageBuilder.class);
            return fieldAccessorTable2;
        }

        @Override
        public final hw<Page> s() {
            return parser;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if ((this.bitField & 1) == 1) {
                if ((this.bitField & 2) == 2) {
                    this.memoizedIsInitialized = 1;
                    return true;
                }
                this.memoizedIsInitialized = 0;
                return false;
            }

            this.memoizedIsInitialized = 0;
            return false;
        }

        @Override
        public final void v(u9 output) throws IOException {
            f();
            if ((this.bitField & 1) == 1) {
                s7 bsn;
                if (key instanceof String) {
                    bsn = s7.g((String) key);
                    key = bsn;
                } else {
                    bsn = (s7) key;
                }

                output.r(1, bsn);
            }
            if ((this.bitField & 2) == 2) {
                s7 bsn3;
                if (title instanceof String) {
                    bsn3 = s7.g((String) title);
                    title = bsn3;
                } else {
                    bsn3 = (s7) title;
                }

                output.r(2, bsn3);
            }
            if ((this.bitField & 4) == 4) {
                s7 bsn5;
                if (content instanceof String) {
                    bsn5 = s7.g((String) content);
                    content = bsn5;
                } else {
                    bsn5 = (s7) content;
                }

                output.r(3, bsn5);
            }
            unknownFields.v(output);
        }

        @Override
        public final int f() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField & 1) == 1) {
                    s7 bsn;
                    if (key instanceof String) {
                        bsn = s7.g((String) key);
                        key = bsn;
                    } else {
                        bsn = (s7) key;
                    }

                    size = 0 + u9.c(1, bsn);
                }

                if ((this.bitField & 2) == 2) {
                    s7 bsn2;
                    if (title instanceof String) {
                        bsn2 = s7.g((String) title);
                        title = bsn2;
                    } else {
                        bsn2 = (s7) title;
                    }

                    size += u9.c(2, bsn2);
                }

                if ((this.bitField & 4) == 4) {
                    s7 bsn4;
                    if (content instanceof String) {
                        bsn4 = s7.g((String) content);
                        content = bsn4;
                    } else {
                        bsn4 = (s7) content;
                    }

                    size += u9.c(3, bsn4);
                }

                return this.memoizedSize = size + unknownFields.f();
            }
        }

        @Override
        public final xr.a D(rl.b parent) {
            return new PageBuilder(parent);
        }

        @Override
        public final xr j() {
            return defaultInstance;
        }

        @Override
        public final yr.a k() {
            PageBuilder b = new PageBuilder();
            return b.mergeFrom(this);
        }

        @Override
        public final xr.a h() {
            return new PageBuilder();
        }

        // lets a checked parse exception escape without a throws clause
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        static {
            defaultInstance.key = "";
            defaultInstance.title = "";
            defaultInstance.content = "";
        }

        public static final class PageBuilder extends rl.a implements as {
            public int bitField;
            public Object key;
            public Object title;
            public Object content;

            public PageBuilder(rl.b parent) {
                super(parent);
                this.key = "";
                this.title = "";
                this.content = "";
            }

            public PageBuilder() {
                super(null);
                this.key = "";
                this.title = "";
                this.content = "";
            }

            @Override
            public final rl.e I() {
                rl.e fieldAccessorTable = pageFieldAccessorTable;
                rl.e fieldAccessorTable2 = fieldAccessorTable;
                fieldAccessorTable2.b(Page.class, PageBuilder.class);
                return fieldAccessorTable2;
            }

            @Override
            public final xr j() {
                return Page.defaultInstance;
            }

            @Override
            public final xr a() {
                Page result = this.r();
                if (result.isInitialized()) {
                    return result;
                }
                throw i.a.C(result);
            }

            @Override
            public final Page r() {
                Page result = new Page(this);
                int builderBitField = this.bitField;
                int bitField1 = 0;

                if ((builderBitField & 1) == 1) {
                    bitField1 |= 1;
                }

                result.key = key;
                if ((builderBitField & 2) == 2) {
                    bitField1 |= 2;
                }

                result.title = title;
                if ((builderBitField & 4) == 4) {
                    bitField1 |= 4;
                }

                result.content = content;
                result.bitField = bitField1;
                K();
                return result;
            }

            public final PageBuilder clearFields() {
                super.E_2();
                key = "";
                bitField &= -2;
                title = "";
                bitField &= -3;
                content = "";
                bitField &= -5;
                return this;
            }

            @Override
            public final PageBuilder clone() {
                PageBuilder builder = new PageBuilder();
                return builder.mergeFrom(this.r());
            }

            @Override
            public final ff.a b() {
                return pageDescriptor;
            }

            public final PageBuilder mergeFromStream(t9 input, xh extensions) {
                Page parsedMessage = null;

                try {
                    Objects.requireNonNull(Page.parser);
                    parsedMessage = new Page(input);
                } catch (Throwable e) {
                    // a parse error still carries the part read so far
                    if (e instanceof yo) {
                        parsedMessage = (Page) ((yo) e).c;
                    }
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }

                return this;
            }

            @Override
            public final i.a y_2(t9 input, xh extensions) {
                mergeFromStream(input, extensions);
                return this;
            }

            @Override
            public final i.a z_3(xr other) {
                if (other instanceof Page) {
                    Page page = (Page) other;
                    mergeFrom(page);
                } else {
                    super.z_3(other);
                }
                return this;
            }

            public final PageBuilder mergeFrom(Page other) {
                if (other == Page.defaultInstance) {
                    return this;
                } else {
                    if ((other.bitField & 1) == 1) {
                        bitField |= 1;
                        key = other.key;
                        L();
                    }

                    if ((other.bitField & 2) == 2) {
                        bitField |= 2;
                        title = other.title;
                        L();
                    }

                    if ((other.bitField & 4) == 4) {
                        bitField |= 4;
                        content = other.content;
                        L();
                    }

                    J(other.unknownFields);
                    return this;
                }
            }

            @Override
            public final yr.a p(t9 input, xh extensions) {
                mergeFromStream(input, extensions);
                return this;
            }

            @Override
            public final xr.a m(xr other) {
                return (xr.a) z_3(other);
            }

            @Override
            public final j.a x() {
                return clone();
            }

            @Override
            public final yr.a clear() {
                clearFields();
                return this;
            }

            @Override
            public final rl.a E_2() {
                clearFields();
                return this;
            }
        }
    }

    public static final class PageList extends rl implements as {
        public static hw<PageList> parser = new l() {
            @Override
            public final Object a(t9 p1, xh p2) {
                return new PageList(p1, p2);
            }
        };
        public static final PageList defaultInstance = new PageList();
        public byte memoizedIsInitialized;
        public int memoizedSize;
        public final t80 unknownFields;
        public List<Page> pages;

        public PageList(rl.a builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
            this.unknownFields = builder.f_2;
        }

        public PageList() {
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
            this.unknownFields = t80.d;
        }

        @Override
        public final t80 q() {
            return this.unknownFields;
        }

        public PageList(t9 input, xh extensions) {
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
            pages = Collections.emptyList();
            t80.b unknownFields0 = t80.x();
            boolean done = false;
            int mutable0 = 0;
            try {
                while (!done) {
                    int tag0 = input.s();
                    if (tag0 != 0) {
                        if (tag0 == 10) {
                            if ((mutable0 & 1) != 1) {
                                pages = new ArrayList<>();
                                mutable0 |= 1;
                            }
                            pages.add(input.j(Page.parser, extensions));
                        } else if (!unknownFields0.A(tag0, input)) {
                            done = true;
                        }
                    } else {
                        done = true;
                    }
                }
            } catch (yo e) {
                yo ex = e;
                ex.c = this;
                throw rethrow(ex);
            } catch (IOException ex2) {
                IOException e = ex2;
                yo ex = new yo(e.getMessage());
                ex.c = this;
                throw rethrow(ex);
            } finally {
                if ((mutable0 & 1) == 1) {
                    pages = Collections.unmodifiableList(pages);
                }
                this.unknownFields = unknownFields0.a();
            }
        }

        @Override
        public final rl.e C() {
            rl.e fieldAccessorTable = pageListFieldAccessorTable;
            rl.e fieldAccessorTable2 = fieldAccessorTable;
            fieldAccessorTable2.b(PageList.class, PageList.PageListBuilder.class);
            return fieldAccessorTable2;
        }

        @Override
        public final hw<PageList> s() {
            return parser;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            for (int i = 0; i < pages.size(); ++i) {
                if (!(pages.get(i)).isInitialized()) {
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

            for (int i = 0; i < pages.size(); ++i) {
                output.x(1, pages.get(i));
            }

            unknownFields.v(output);
        }

        @Override
        public final int f() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;

                for (int i = 0; i < pages.size(); ++i) {
                    size += u9.j(1, pages.get(i));
                }

                return this.memoizedSize = size + unknownFields.f();
            }
        }

        @Override
        public final xr.a D(rl.b parent) {
            return new PageList.PageListBuilder(parent);
        }

        @Override
        public final xr j() {
            return defaultInstance;
        }

        @Override
        public final yr.a k() {
            PageList.PageListBuilder builder = new PageList.PageListBuilder();
            return builder.mergeFrom(this);
        }

        @Override
        public final xr.a h() {
            return new PageList.PageListBuilder();
        }

        // lets a checked parse exception escape without a throws clause
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        static {
            defaultInstance.pages = Collections.emptyList();
        }

        public static final class PageListBuilder extends rl.a implements as {
            public int bitField;
            public List<Page> pages;
            public cz<Page, Page.PageBuilder, Object> pagesBuilder;

            public PageListBuilder(rl.b parent) {
                super(parent);
                this.pages = Collections.emptyList();
            }

            public PageListBuilder() {
                super(null);
                this.pages = Collections.emptyList();
            }

            @Override
            public final rl.e I() {
                rl.e fieldAccessorTable = pageListFieldAccessorTable;
                rl.e fieldAccessorTable2 = fieldAccessorTable;
                fieldAccessorTable2.b(PageList.class, PageList.PageListBuilder.class);
                return fieldAccessorTable2;
            }

            @Override
            public final xr j() {
                return PageList.defaultInstance;
            }

            @Override
            public final xr a() {
                PageList result = this.r();
                if (result.isInitialized()) {
                    return result;
                }
                throw i.a.C(result);
            }

            @Override
            public final PageList r() {
                PageList result = new PageList(this);
                int builderBitField = this.bitField;
                if (pagesBuilder == null) {
                    if ((builderBitField & 1) == 1) {
                        pages = Collections.unmodifiableList(pages);
                        this.bitField &= -2;
                    }

                    result.pages = pages;
                } else {
                    result.pages = pagesBuilder.d();
                }

                K();
                return result;
            }

            public final PageList.PageListBuilder clearFields() {
                super.E_2();
                if (pagesBuilder == null) {
                    pages = Collections.emptyList();
                    bitField &= -2;
                } else {
                    pagesBuilder.e();
                }

                return this;
            }

            @Override
            public final PageList.PageListBuilder clone() {
                PageList.PageListBuilder builder = new PageList.PageListBuilder();
                return builder.mergeFrom(this.r());
            }

            @Override
            public final ff.a b() {
                return pageListDescriptor;
            }

            public final PageList.PageListBuilder mergeFromStream(t9 input, xh extensions) {
                PageList parsedMessage = null;

                try {
                    Objects.requireNonNull(PageList.parser);
                    parsedMessage = new PageList(input, extensions);
                } catch (Throwable e) {
                    // a parse error still carries the part read so far
                    if (e instanceof yo) {
                        parsedMessage = (PageList) ((yo) e).c;
                    }
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }

                return this;
            }

            @Override
            public final i.a y_2(t9 input, xh extensions) {
                mergeFromStream(input, extensions);
                return this;
            }

            @Override
            public final i.a z_3(xr other) {
                if (other instanceof PageList) {
                    PageList list = (PageList) other;
                    mergeFrom(list);
                } else {
                    super.z_3(other);
                }
                return this;
            }

            public final PageList.PageListBuilder mergeFrom(PageList other) {
                if (other == PageList.defaultInstance) {
                    return this;
                } else {
                    if (pagesBuilder == null) {
                        if (!other.pages.isEmpty()) {
                            if (pages.isEmpty()) {
                                pages = other.pages;
                                bitField &= -2;
                            } else {
                                if ((bitField & 1) != 1) {
                                    pages = new ArrayList<>(pages);
                                    bitField |= 1;
                                }
                                pages.addAll(other.pages);
                            }
                            L();
                        }
                    } else if (!other.pages.isEmpty()) {
                        if (pagesBuilder.h()) {
                            pagesBuilder.a = null;
                            pagesBuilder = null;
                            pages = other.pages;
                            bitField &= -2;
                            pagesBuilder = null;
                        } else {
                            pagesBuilder.b(other.pages);
                        }
                    }

                    J(other.unknownFields);
                    return this;
                }
            }

            @Override
            public final yr.a p(t9 input, xh extensions) {
                mergeFromStream(input, extensions);
                return this;
            }

            @Override
            public final xr.a m(xr other) {
                return (xr.a) z_3(other);
            }

            @Override
            public final j.a x() {
                return clone();
            }

            @Override
            public final yr.a clear() {
                clearFields();
                return this;
            }

            @Override
            public final rl.a E_2() {
                clearFields();
                return this;
            }
        }
    }
}
