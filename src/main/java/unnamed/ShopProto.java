package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ShopProto {
   public static ff.g descriptor;
   public static final ff.a bannerDescriptor;
   public static rl.e bannerFieldAccessorTable;
   public static final ff.a productListDescriptor;
   public static rl.e productListFieldAccessorTable;
   public static final ff.a productDescriptor;
   public static rl.e productFieldAccessorTable;
   public static final ff.a shopDescriptor;
   public static rl.e shopFieldAccessorTable;

   static {
      String[] descriptorData = new String[]{"", ""};
      ff.g.n(descriptorData, new ff.g[0], new ff.g.a() {
         @Override
         public final void a(ff.g fileDescriptor) {
            ShopProto.descriptor = fileDescriptor;
         }
      });
      bannerDescriptor = (ff.a) descriptor.l().get(3);
      String[] bannerFieldNames = new String[]{"", "Title", "Image"};
      bannerFieldAccessorTable = new rl.e(bannerDescriptor, bannerFieldNames);
      productListDescriptor = (ff.a) descriptor.l().get(0);
      String[] productListFieldNames = new String[]{"Tone", "TotalCount"};
      productListFieldAccessorTable = new rl.e(productListDescriptor, productListFieldNames);
      productDescriptor = (ff.a) descriptor.l().get(1);
      String[] productFieldNames = new String[]{"", "Artist", "Title", "GenreCode", "GenreName", "Cover", "Prelisten", "Price", "", "ExpireDate", "UgcToken", "NumericShortCode", "TextualShortCode", "PrelistenAlternativeAudio"};
      productFieldAccessorTable = new rl.e(productDescriptor, productFieldNames);
      shopDescriptor = (ff.a) descriptor.l().get(2);
      String[] shopFieldNames = new String[]{"Shop"};
      shopFieldAccessorTable = new rl.e(shopDescriptor, shopFieldNames);
   }

   public static final class Banner extends rl implements as {
      public int bitField;
      public static hw<ShopProto.Banner> PARSER = new l() {
         @Override
         public final Object a(t9 input, xh extensionRegistry) {
            return new ShopProto.Banner(input);
         }
      };
      public static final ShopProto.Banner DEFAULT_INSTANCE = new ShopProto.Banner();
      public byte memoizedIsInitialized = (byte) -1;
      public int memoizedSerializedSize = -1;
      public final t80 unknownFields;
      public Object id_;
      public Object title_;
      public Object image_;

      static {
         DEFAULT_INSTANCE.id_ = "";
         DEFAULT_INSTANCE.title_ = "";
         DEFAULT_INSTANCE.image_ = "";
      }

      public Banner(rl.a builder) {
         super(builder);
         this.unknownFields = builder.f_2;
      }

      @Override
      public final rl.e C() {
         rl.e table = ShopProto.bannerFieldAccessorTable;
         table.b(ShopProto.Banner.class, ShopProto.Banner.Builder.class);
         return table;
      }

      public final String getId() {
         Object value = this.id_;
         if (value instanceof String) {
            return (String) value;
         }
         s7 bytes = (s7) value;
         String text = bytes.n();
         if (bytes.j()) {
            this.id_ = text;
         }
         return text;
      }

      public final String getTitle() {
         Object value = this.title_;
         if (value instanceof String) {
            return (String) value;
         }
         s7 bytes = (s7) value;
         String text = bytes.n();
         if (bytes.j()) {
            this.title_ = text;
         }
         return text;
      }

      @Override
      public final int f() {
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         }
         int total = 0;
         if ((this.bitField & 1) == 1) {
            Object value = this.id_;
            s7 bytes;
            if (value instanceof String) {
               bytes = s7.g((String) value);
               this.id_ = bytes;
            } else {
               bytes = (s7) value;
            }
            total += u9.c(1, bytes);
         }
         if ((this.bitField & 2) == 2) {
            Object value = this.title_;
            s7 bytes;
            if (value instanceof String) {
               bytes = s7.g((String) value);
               this.title_ = bytes;
            } else {
               bytes = (s7) value;
            }
            total += u9.c(2, bytes);
         }
         if ((this.bitField & 4) == 4) {
            Object value = this.image_;
            s7 bytes;
            if (value instanceof String) {
               bytes = s7.g((String) value);
               this.image_ = bytes;
            } else {
               bytes = (s7) value;
            }
            total += u9.c(3, bytes);
         }
         return this.memoizedSerializedSize = this.unknownFields.f() + total;
      }

      @Override
      public final boolean isInitialized() {
         byte state = this.memoizedIsInitialized;
         if (state == 1) {
            return true;
         } else if (state == 0) {
            return false;
         } else if ((this.bitField & 1) != 1) {
            this.memoizedIsInitialized = 0;
            return false;
         } else if ((this.bitField & 2) != 2) {
            this.memoizedIsInitialized = 0;
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      @Override
      public final yr.a k() {
         ShopProto.Banner.Builder builder = new ShopProto.Banner.Builder();
         builder.mergeFrom(this);
         return builder;
      }

      @Override
      public final void v(u9 output) throws IOException {
         this.f();
         if ((this.bitField & 1) == 1) {
            Object value = this.id_;
            s7 bytes;
            if (value instanceof String) {
               bytes = s7.g((String) value);
               this.id_ = bytes;
            } else {
               bytes = (s7) value;
            }
            output.r(1, bytes);
         }
         if ((this.bitField & 2) == 2) {
            Object value = this.title_;
            s7 bytes;
            if (value instanceof String) {
               bytes = s7.g((String) value);
               this.title_ = bytes;
            } else {
               bytes = (s7) value;
            }
            output.r(2, bytes);
         }
         if ((this.bitField & 4) == 4) {
            Object value = this.image_;
            s7 bytes;
            if (value instanceof String) {
               bytes = s7.g((String) value);
               this.image_ = bytes;
            } else {
               bytes = (s7) value;
            }
            output.r(3, bytes);
         }
         this.unknownFields.v(output);
      }

      public Banner() {
         this.unknownFields = t80.d;
      }

      public Banner(t9 input) {
         try {
            this.id_ = "";
            this.title_ = "";
            this.image_ = "";
            t80.b unknownFieldsBuilder = t80.x();
            boolean done = false;
            while (!done) {
               try {
                  try {
                     if (false) {
                        throw (yo) null;
                     }
                     int tag = input.s();
                     if (tag != 0) {
                        if (tag == 10) {
                           s7 bytes = input.g();
                           this.bitField |= 1;
                           this.id_ = bytes;
                           continue;
                        }
                        if (tag == 18) {
                           s7 bytes = input.g();
                           this.bitField |= 2;
                           this.title_ = bytes;
                           continue;
                        }
                        if (tag == 26) {
                           s7 bytes = input.g();
                           this.bitField |= 4;
                           this.image_ = bytes;
                           continue;
                        }
                        if (unknownFieldsBuilder.A(tag, input)) {
                           continue;
                        }
                     }
                     done = true;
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
         } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
         }
      }

      @Override
      public final xr.a D(rl.b parent) {
         return new ShopProto.Banner.Builder(parent);
      }

      @Override
      public final xr.a h() {
         return new ShopProto.Banner.Builder();
      }

      @Override
      public final xr j() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public final t80 q() {
         return this.unknownFields;
      }

      @Override
      public final hw<ShopProto.Banner> s() {
         return PARSER;
      }

      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }

      public static final class Builder extends rl.a implements as {
         public int bitField;
         public Object id_ = "";
         public Object title_ = "";
         public Object image_ = "";

         public Builder() {
            super((rl.b) null);
            ShopProto.Banner defaultInstance = ShopProto.Banner.DEFAULT_INSTANCE;
         }

         @Override
         public final rl.e I() {
            rl.e table = ShopProto.bannerFieldAccessorTable;
            table.b(ShopProto.Banner.class, ShopProto.Banner.Builder.class);
            return table;
         }

         @Override
         public final ShopProto.Banner r() {
            ShopProto.Banner result = new ShopProto.Banner(this);
            int from = this.bitField;
            int to = 0;
            if ((from & 1) == 1) {
               to |= 1;
            }
            result.id_ = this.id_;
            if ((from & 2) == 2) {
               to |= 2;
            }
            result.title_ = this.title_;
            if ((from & 4) == 4) {
               to |= 4;
            }
            result.image_ = this.image_;
            result.bitField = to;
            this.K();
            return result;
         }

         public final Builder clearFields() {
            super.E_2();
            this.id_ = "";
            this.title_ = "";
            this.image_ = "";
            this.bitField = this.bitField & ~1 & ~2 & ~4;
            return this;
         }

         @Override
         public final Builder clone() {
            Builder builder = new Builder();
            builder.mergeFrom(this.r());
            return builder;
         }

         public final Builder mergeFrom(t9 input, xh extensionRegistry) {
            try {
               ShopProto.Banner partial = null;
               ShopProto.Banner parsed;
               try {
                  try {
                     if (false) {
                        throw (yo) null;
                     }
                     Objects.requireNonNull(ShopProto.Banner.PARSER);
                     parsed = new ShopProto.Banner(input);
                  } catch (yo parseError) {
                     partial = (ShopProto.Banner) parseError.c;
                     throw parseError;
                  }
               } catch (Throwable error) {
                  if (partial != null) {
                     this.mergeFrom(partial);
                  }
                  throw error;
               }
               this.mergeFrom(parsed);
               return this;
            } catch (Throwable thrown) {
               throw sneakyThrow(thrown);
            }
         }

         public final Builder mergeFrom(ShopProto.Banner other) {
            if (other == ShopProto.Banner.DEFAULT_INSTANCE) {
               return this;
            }
            if ((other.bitField & 1) == 1) {
               this.bitField |= 1;
               this.id_ = other.id_;
               this.L();
            }
            if ((other.bitField & 2) == 2) {
               this.bitField |= 2;
               this.title_ = other.title_;
               this.L();
            }
            if ((other.bitField & 4) == 4) {
               this.bitField |= 4;
               this.image_ = other.image_;
               this.L();
            }
            this.J(other.unknownFields);
            return this;
         }

         @Override
         public final xr a() {
            ShopProto.Banner result = this.r();
            if (!result.isInitialized()) {
               throw i.a.C(result);
            }
            return result;
         }

         @Override
         public final xr.a m(xr other) {
            if (other instanceof ShopProto.Banner) {
               this.mergeFrom((ShopProto.Banner) other);
            } else {
               super.z_3(other);
            }
            return this;
         }

         @Override
         public final i.a z_3(xr other) {
            if (other instanceof ShopProto.Banner) {
               this.mergeFrom((ShopProto.Banner) other);
            } else {
               super.z_3(other);
            }
            return this;
         }

         public Builder(rl.b parent) {
            super(parent);
            ShopProto.Banner defaultInstance = ShopProto.Banner.DEFAULT_INSTANCE;
         }

         @Override
         public final rl.a E_2() {
            this.clearFields();
            return this;
         }

         @Override
         public final ff.a b() {
            return ShopProto.bannerDescriptor;
         }

         @Override
         public final yr.a clear() {
            this.clearFields();
            return this;
         }

         @Override
         public final xr j() {
            return ShopProto.Banner.DEFAULT_INSTANCE;
         }

         @Override
         public final yr.a p(t9 input, xh extensionRegistry) {
            this.mergeFrom(input, extensionRegistry);
            return this;
         }

         @Override
         public final j.a x() {
            return this.clone();
         }

         @Override
         public final i.a y_2(t9 input, xh extensionRegistry) {
            this.mergeFrom(input, extensionRegistry);
            return this;
         }

         private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
         }
      }
   }

   public static final class Shop extends rl implements as {
      public static hw<ShopProto.Shop> PARSER = new l() {
         @Override
         public final Object a(t9 input, xh extensionRegistry) {
            return new ShopProto.Shop(input, extensionRegistry);
         }
      };
      public static final ShopProto.Shop DEFAULT_INSTANCE = new ShopProto.Shop();
      public byte memoizedIsInitialized = (byte) -1;
      public int memoizedSerializedSize = -1;
      public final t80 unknownFields;
      public List<ShopProto.Banner> banners_;

      static {
         DEFAULT_INSTANCE.banners_ = Collections.emptyList();
      }

      public Shop(rl.a builder) {
         super(builder);
         this.unknownFields = builder.f_2;
      }

      @Override
      public final rl.e C() {
         rl.e table = ShopProto.shopFieldAccessorTable;
         table.b(ShopProto.Shop.class, ShopProto.Shop.Builder.class);
         return table;
      }

      @Override
      public final int f() {
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         }
         int total = 0;
         for (int index = 0; index < this.banners_.size(); index++) {
            total += u9.j(1, this.banners_.get(index));
         }
         return this.memoizedSerializedSize = this.unknownFields.f() + total;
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
         for (int index = 0; index < this.getBannersCount(); index++) {
            if (!this.getBanners(index).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }
         this.memoizedIsInitialized = 1;
         return true;
      }

      @Override
      public final yr.a k() {
         ShopProto.Shop.Builder builder = new ShopProto.Shop.Builder();
         builder.mergeFrom(this);
         return builder;
      }

      @Override
      public final void v(u9 output) throws IOException {
         this.f();
         for (int index = 0; index < this.banners_.size(); index++) {
            output.x(1, this.banners_.get(index));
         }
         this.unknownFields.v(output);
      }

      public Shop() {
         this.unknownFields = t80.d;
      }

      public Shop(t9 input, xh extensionRegistry) {
         try {
            this.banners_ = Collections.emptyList();
            t80.b unknownFieldsBuilder = t80.x();
            boolean done = false;
            int mutableBits = 0;
            while (!done) {
               try {
                  try {
                     if (false) {
                        throw (yo) null;
                     }
                     int tag = input.s();
                     if (tag != 0) {
                        if (tag == 10) {
                           if ((mutableBits & 1) != 1) {
                              this.banners_ = new ArrayList<>();
                              mutableBits |= 1;
                           }
                           this.banners_.add(input.j(ShopProto.Banner.PARSER, extensionRegistry));
                           continue;
                        }
                        if (unknownFieldsBuilder.A(tag, input)) {
                           continue;
                        }
                     }
                     done = true;
                  } catch (yo parseError) {
                     parseError.c = this;
                     throw parseError;
                  } catch (IOException ioError) {
                     yo parseError = new yo(ioError.getMessage());
                     parseError.c = this;
                     throw parseError;
                  }
               } catch (Throwable error) {
                  if ((mutableBits & 1) == 1) {
                     this.banners_ = Collections.unmodifiableList(this.banners_);
                  }
                  this.unknownFields = unknownFieldsBuilder.a();
                  throw error;
               }
            }
            if ((mutableBits & 1) == 1) {
               this.banners_ = Collections.unmodifiableList(this.banners_);
            }
            this.unknownFields = unknownFieldsBuilder.a();
         } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
         }
      }

      @Override
      public final xr.a D(rl.b parent) {
         return new ShopProto.Shop.Builder(parent);
      }

      public final ShopProto.Banner getBanners(int index) {
         return this.banners_.get(index);
      }

      public final int getBannersCount() {
         return this.banners_.size();
      }

      @Override
      public final xr.a h() {
         return new ShopProto.Shop.Builder();
      }

      @Override
      public final xr j() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public final t80 q() {
         return this.unknownFields;
      }

      @Override
      public final hw<ShopProto.Shop> s() {
         return PARSER;
      }

      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }

      public static final class Builder extends rl.a implements as {
         public int bitField;
         public cz<ShopProto.Banner, ShopProto.Banner.Builder, Object> bannersBuilder_;
         public List<ShopProto.Banner> banners_ = Collections.emptyList();

         public Builder() {
            super((rl.b) null);
            ShopProto.Shop defaultInstance = ShopProto.Shop.DEFAULT_INSTANCE;
         }

         @Override
         public final rl.e I() {
            rl.e table = ShopProto.shopFieldAccessorTable;
            table.b(ShopProto.Shop.class, ShopProto.Shop.Builder.class);
            return table;
         }

         @Override
         public final ShopProto.Shop r() {
            ShopProto.Shop result = new ShopProto.Shop(this);
            int from = this.bitField;
            cz<ShopProto.Banner, ShopProto.Banner.Builder, Object> fieldBuilder = this.bannersBuilder_;
            if (fieldBuilder == null) {
               if ((from & 1) == 1) {
                  this.banners_ = Collections.unmodifiableList(this.banners_);
                  this.bitField &= ~1;
               }
               result.banners_ = this.banners_;
            } else {
               result.banners_ = fieldBuilder.d();
            }
            this.K();
            return result;
         }

         public final Builder clearFields() {
            super.E_2();
            cz<ShopProto.Banner, ShopProto.Banner.Builder, Object> fieldBuilder = this.bannersBuilder_;
            if (fieldBuilder == null) {
               this.banners_ = Collections.emptyList();
               this.bitField &= ~1;
            } else {
               fieldBuilder.e();
            }
            return this;
         }

         @Override
         public final Builder clone() {
            Builder builder = new Builder();
            builder.mergeFrom(this.r());
            return builder;
         }

         public final Builder mergeFrom(t9 input, xh extensionRegistry) {
            try {
               ShopProto.Shop partial = null;
               ShopProto.Shop parsed;
               try {
                  try {
                     if (false) {
                        throw (yo) null;
                     }
                     Objects.requireNonNull(ShopProto.Shop.PARSER);
                     parsed = new ShopProto.Shop(input, extensionRegistry);
                  } catch (yo parseError) {
                     partial = (ShopProto.Shop) parseError.c;
                     throw parseError;
                  }
               } catch (Throwable error) {
                  if (partial != null) {
                     this.mergeFrom(partial);
                  }
                  throw error;
               }
               this.mergeFrom(parsed);
               return this;
            } catch (Throwable thrown) {
               throw sneakyThrow(thrown);
            }
         }

         public final Builder mergeFrom(ShopProto.Shop other) {
            if (other == ShopProto.Shop.DEFAULT_INSTANCE) {
               return this;
            }
            if (this.bannersBuilder_ == null) {
               if (!other.banners_.isEmpty()) {
                  if (this.banners_.isEmpty()) {
                     this.banners_ = other.banners_;
                     this.bitField &= ~1;
                  } else {
                     if ((this.bitField & 1) != 1) {
                        this.banners_ = new ArrayList<>(this.banners_);
                        this.bitField |= 1;
                     }
                     this.banners_.addAll(other.banners_);
                  }
                  this.L();
               }
            } else if (!other.banners_.isEmpty()) {
               if (this.bannersBuilder_.h()) {
                  this.bannersBuilder_.a = null;
                  this.bannersBuilder_ = null;
                  this.banners_ = other.banners_;
                  this.bitField &= ~1;
                  ShopProto.Shop defaultInstance = ShopProto.Shop.DEFAULT_INSTANCE;
                  this.bannersBuilder_ = null;
               } else {
                  this.bannersBuilder_.b(other.banners_);
               }
            }
            this.J(other.unknownFields);
            return this;
         }

         @Override
         public final xr a() {
            ShopProto.Shop result = this.r();
            if (!result.isInitialized()) {
               throw i.a.C(result);
            }
            return result;
         }

         @Override
         public final xr.a m(xr other) {
            if (other instanceof ShopProto.Shop) {
               this.mergeFrom((ShopProto.Shop) other);
            } else {
               super.z_3(other);
            }
            return this;
         }

         @Override
         public final i.a z_3(xr other) {
            if (other instanceof ShopProto.Shop) {
               this.mergeFrom((ShopProto.Shop) other);
            } else {
               super.z_3(other);
            }
            return this;
         }

         public Builder(rl.b parent) {
            super(parent);
            ShopProto.Shop defaultInstance = ShopProto.Shop.DEFAULT_INSTANCE;
         }

         @Override
         public final rl.a E_2() {
            this.clearFields();
            return this;
         }

         @Override
         public final ff.a b() {
            return ShopProto.shopDescriptor;
         }

         @Override
         public final yr.a clear() {
            this.clearFields();
            return this;
         }

         @Override
         public final xr j() {
            return ShopProto.Shop.DEFAULT_INSTANCE;
         }

         @Override
         public final yr.a p(t9 input, xh extensionRegistry) {
            this.mergeFrom(input, extensionRegistry);
            return this;
         }

         @Override
         public final j.a x() {
            return this.clone();
         }

         @Override
         public final i.a y_2(t9 input, xh extensionRegistry) {
            this.mergeFrom(input, extensionRegistry);
            return this;
         }

         private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
         }
      }
   }

   public static final class Product extends rl implements as {
      public Object id_;
      public Object artist_;
      public Object title_;
      public Object genreCode_;
      public Object genreName_;
      public Object cover_;
      public Object prelisten_;
      public float price_;
      public boolean enabled_;
      public long expireDate_;
      public Object ugcToken_;
      public Object numericShortCode_;
      public Object textualShortCode_;
      public Object prelistenAlternativeAudio_;
      public int bitField;
      public static hw<ShopProto.Product> PARSER = new l() {
         @Override
         public final Object a(t9 input, xh extensionRegistry) {
            return new ShopProto.Product(input);
         }
      };
      public static final ShopProto.Product DEFAULT_INSTANCE = new ShopProto.Product();
      public byte memoizedIsInitialized = (byte) -1;
      public int memoizedSerializedSize = -1;
      public final t80 unknownFields;

      static {
         DEFAULT_INSTANCE.clearFields();
      }

      public Product(t9 input) {
         try {
            this.clearFields();
            t80.b unknownFieldsBuilder = t80.x();
            boolean done = false;
            while (!done) {
               try {
                  try {
                     if (false) {
                        throw (yo) null;
                     }
                     int tag = input.s();
                     switch (tag) {
                        case 0:
                           break;
                        case 10: {
                           s7 bytes = input.g();
                           this.bitField |= 1;
                           this.id_ = bytes;
                           continue;
                        }
                        case 18: {
                           s7 bytes = input.g();
                           this.bitField |= 2;
                           this.artist_ = bytes;
                           continue;
                        }
                        case 26: {
                           s7 bytes = input.g();
                           this.bitField |= 4;
                           this.title_ = bytes;
                           continue;
                        }
                        case 34: {
                           s7 bytes = input.g();
                           this.bitField |= 8;
                           this.genreCode_ = bytes;
                           continue;
                        }
                        case 42: {
                           s7 bytes = input.g();
                           this.bitField |= 16;
                           this.genreName_ = bytes;
                           continue;
                        }
                        case 50: {
                           s7 bytes = input.g();
                           this.bitField |= 32;
                           this.cover_ = bytes;
                           continue;
                        }
                        case 58: {
                           s7 bytes = input.g();
                           this.bitField |= 64;
                           this.prelisten_ = bytes;
                           continue;
                        }
                        case 69:
                           this.bitField |= 128;
                           this.price_ = input.h();
                           continue;
                        case 80:
                           this.bitField |= 256;
                           this.enabled_ = input.f();
                           continue;
                        case 89:
                           this.bitField |= 512;
                           this.expireDate_ = input.o();
                           continue;
                        case 98: {
                           s7 bytes = input.g();
                           this.bitField |= 1024;
                           this.ugcToken_ = bytes;
                           continue;
                        }
                        case 106: {
                           s7 bytes = input.g();
                           this.bitField |= 2048;
                           this.numericShortCode_ = bytes;
                           continue;
                        }
                        case 114: {
                           s7 bytes = input.g();
                           this.bitField |= 4096;
                           this.textualShortCode_ = bytes;
                           continue;
                        }
                        case 122: {
                           s7 bytes = input.g();
                           this.bitField |= 8192;
                           this.prelistenAlternativeAudio_ = bytes;
                           continue;
                        }
                        default:
                           if (!unknownFieldsBuilder.A(tag, input)) {
                              break;
                           }
                           continue;
                     }
                     done = true;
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
         } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
         }
      }

      public Product(rl.a builder) {
         super(builder);
         this.unknownFields = builder.f_2;
      }

      public Product() {
         this.unknownFields = t80.d;
      }

      @Override
      public final rl.e C() {
         rl.e table = ShopProto.productFieldAccessorTable;
         table.b(ShopProto.Product.class, ShopProto.Product.Builder.class);
         return table;
      }

      public final boolean hasExpireDate() {
         return (this.bitField & 512) == 512;
      }

      public final boolean hasPrelisten() {
         return (this.bitField & 64) == 64;
      }

      public final boolean hasPrelistenAlternativeAudio() {
         return (this.bitField & 8192) == 8192;
      }

      public final boolean hasPrice() {
         return (this.bitField & 128) == 128;
      }

      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }

      @Override
      public final boolean isInitialized() {
         byte state = this.memoizedIsInitialized;
         if (state == 1) {
            return true;
         } else if (state == 0) {
            return false;
         } else {
            if ((this.bitField & 1) != 1) {
               this.memoizedIsInitialized = 0;
               return false;
            } else if ((this.bitField & 2) != 2) {
               this.memoizedIsInitialized = 0;
               return false;
            } else if ((this.bitField & 4) != 4) {
               this.memoizedIsInitialized = 0;
               return false;
            } else if ((this.bitField & 32) != 32) {
               this.memoizedIsInitialized = 0;
               return false;
            } else if (!this.hasPrelisten()) {
               this.memoizedIsInitialized = 0;
               return false;
            } else {
               this.memoizedIsInitialized = 1;
               return true;
            }
         }
      }

      @Override
      public final yr.a k() {
         ShopProto.Product.Builder builder = new ShopProto.Product.Builder();
         builder.mergeFrom(this);
         return builder;
      }

      @Override
      public final void v(u9 output) throws IOException {
         this.f();
         if ((this.bitField & 1) == 1) {
            Object value = this.id_;
            s7 bytes;
            if (value instanceof String) {
               bytes = s7.g((String) value);
               this.id_ = bytes;
            } else {
               bytes = (s7) value;
            }
            output.r(1, bytes);
         }

         if ((this.bitField & 2) == 2) {
            Object value = this.artist_;
            s7 bytes;
            if (value instanceof String) {
               bytes = s7.g((String) value);
               this.artist_ = bytes;
            } else {
               bytes = (s7) value;
            }
            output.r(2, bytes);
         }

         if ((this.bitField & 4) == 4) {
            Object value = this.title_;
            s7 bytes;
            if (value instanceof String) {
               bytes = s7.g((String) value);
               this.title_ = bytes;
            } else {
               bytes = (s7) value;
            }
            output.r(3, bytes);
         }

         if ((this.bitField & 8) == 8) {
            Object value = this.genreCode_;
            s7 bytes;
            if (value instanceof String) {
               bytes = s7.g((String) value);
               this.genreCode_ = bytes;
            } else {
               bytes = (s7) value;
            }
            output.r(4, bytes);
         }

         if ((this.bitField & 16) == 16) {
            Object value = this.genreName_;
            s7 bytes;
            if (value instanceof String) {
               bytes = s7.g((String) value);
               this.genreName_ = bytes;
            } else {
               bytes = (s7) value;
            }
            output.r(5, bytes);
         }

         if ((this.bitField & 32) == 32) {
            Object value = this.cover_;
            s7 bytes;
            if (value instanceof String) {
               bytes = s7.g((String) value);
               this.cover_ = bytes;
            } else {
               bytes = (s7) value;
            }
            output.r(6, bytes);
         }

         if ((this.bitField & 64) == 64) {
            Object value = this.prelisten_;
            s7 bytes;
            if (value instanceof String) {
               bytes = s7.g((String) value);
               this.prelisten_ = bytes;
            } else {
               bytes = (s7) value;
            }
            output.r(7, bytes);
         }

         if ((this.bitField & 128) == 128) {
            output.u(8, this.price_);
         }

         if ((this.bitField & 256) == 256) {
            output.q(10, this.enabled_);
         }

         if ((this.bitField & 512) == 512) {
            output.G(11, this.expireDate_);
         }

         if ((this.bitField & 1024) == 1024) {
            Object value = this.ugcToken_;
            s7 bytes;
            if (value instanceof String) {
               bytes = s7.g((String) value);
               this.ugcToken_ = bytes;
            } else {
               bytes = (s7) value;
            }
            output.r(12, bytes);
         }

         if ((this.bitField & 2048) == 2048) {
            Object value = this.numericShortCode_;
            s7 bytes;
            if (value instanceof String) {
               bytes = s7.g((String) value);
               this.numericShortCode_ = bytes;
            } else {
               bytes = (s7) value;
            }
            output.r(13, bytes);
         }

         if ((this.bitField & 4096) == 4096) {
            Object value = this.textualShortCode_;
            s7 bytes;
            if (value instanceof String) {
               bytes = s7.g((String) value);
               this.textualShortCode_ = bytes;
            } else {
               bytes = (s7) value;
            }
            output.r(14, bytes);
         }

         if ((this.bitField & 8192) == 8192) {
            Object value = this.prelistenAlternativeAudio_;
            s7 bytes;
            if (value instanceof String) {
               bytes = s7.g((String) value);
               this.prelistenAlternativeAudio_ = bytes;
            } else {
               bytes = (s7) value;
            }
            output.r(15, bytes);
         }

         this.unknownFields.v(output);
      }

      @Override
      public final int f() {
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         }
         int total = 0;
         if ((this.bitField & 1) == 1) {
            Object value = this.id_;
            s7 bytes;
            if (value instanceof String) {
               bytes = s7.g((String) value);
               this.id_ = bytes;
            } else {
               bytes = (s7) value;
            }
            total += u9.c(1, bytes);
         }

         if ((this.bitField & 2) == 2) {
            Object value = this.artist_;
            s7 bytes;
            if (value instanceof String) {
               bytes = s7.g((String) value);
               this.artist_ = bytes;
            } else {
               bytes = (s7) value;
            }
            total += u9.c(2, bytes);
         }

         if ((this.bitField & 4) == 4) {
            Object value = this.title_;
            s7 bytes;
            if (value instanceof String) {
               bytes = s7.g((String) value);
               this.title_ = bytes;
            } else {
               bytes = (s7) value;
            }
            total += u9.c(3, bytes);
         }

         if ((this.bitField & 8) == 8) {
            Object value = this.genreCode_;
            s7 bytes;
            if (value instanceof String) {
               bytes = s7.g((String) value);
               this.genreCode_ = bytes;
            } else {
               bytes = (s7) value;
            }
            total += u9.c(4, bytes);
         }

         if ((this.bitField & 16) == 16) {
            Object value = this.genreName_;
            s7 bytes;
            if (value instanceof String) {
               bytes = s7.g((String) value);
               this.genreName_ = bytes;
            } else {
               bytes = (s7) value;
            }
            total += u9.c(5, bytes);
         }

         if ((this.bitField & 32) == 32) {
            Object value = this.cover_;
            s7 bytes;
            if (value instanceof String) {
               bytes = s7.g((String) value);
               this.cover_ = bytes;
            } else {
               bytes = (s7) value;
            }
            total += u9.c(6, bytes);
         }

         if ((this.bitField & 64) == 64) {
            Object value = this.prelisten_;
            s7 bytes;
            if (value instanceof String) {
               bytes = s7.g((String) value);
               this.prelisten_ = bytes;
            } else {
               bytes = (s7) value;
            }
            total += u9.c(7, bytes);
         }

         if ((this.bitField & 128) == 128) {
            total += u9.f(8);
         }

         if ((this.bitField & 256) == 256) {
            total += u9.b(10);
         }

         if ((this.bitField & 512) == 512) {
            total += u9.m(11);
         }

         if ((this.bitField & 1024) == 1024) {
            Object value = this.ugcToken_;
            s7 bytes;
            if (value instanceof String) {
               bytes = s7.g((String) value);
               this.ugcToken_ = bytes;
            } else {
               bytes = (s7) value;
            }
            total += u9.c(12, bytes);
         }

         if ((this.bitField & 2048) == 2048) {
            Object value = this.numericShortCode_;
            s7 bytes;
            if (value instanceof String) {
               bytes = s7.g((String) value);
               this.numericShortCode_ = bytes;
            } else {
               bytes = (s7) value;
            }
            total += u9.c(13, bytes);
         }

         if ((this.bitField & 4096) == 4096) {
            Object value = this.textualShortCode_;
            s7 bytes;
            if (value instanceof String) {
               bytes = s7.g((String) value);
               this.textualShortCode_ = bytes;
            } else {
               bytes = (s7) value;
            }
            total += u9.c(14, bytes);
         }

         if ((this.bitField & 8192) == 8192) {
            Object value = this.prelistenAlternativeAudio_;
            s7 bytes;
            if (value instanceof String) {
               bytes = s7.g((String) value);
               this.prelistenAlternativeAudio_ = bytes;
            } else {
               bytes = (s7) value;
            }
            total += u9.c(15, bytes);
         }

         return this.memoizedSerializedSize = this.unknownFields.f() + total;
      }

      @Override
      public final xr.a D(rl.b parent) {
         return new ShopProto.Product.Builder(parent);
      }

      @Override
      public final xr.a h() {
         return new ShopProto.Product.Builder();
      }

      @Override
      public final xr j() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public final t80 q() {
         return this.unknownFields;
      }

      @Override
      public final hw<ShopProto.Product> s() {
         return PARSER;
      }

      public final String getArtist() {
         Object value = this.artist_;
         if (value instanceof String) {
            return (String) value;
         }
         s7 bytes = (s7) value;
         String text = bytes.n();
         if (bytes.j()) {
            this.artist_ = text;
         }
         return text;
      }

      public final String getCover() {
         Object value = this.cover_;
         if (value instanceof String) {
            return (String) value;
         }
         s7 bytes = (s7) value;
         String text = bytes.n();
         if (bytes.j()) {
            this.cover_ = text;
         }
         return text;
      }

      public final String getId() {
         Object value = this.id_;
         if (value instanceof String) {
            return (String) value;
         }
         s7 bytes = (s7) value;
         String text = bytes.n();
         if (bytes.j()) {
            this.id_ = text;
         }
         return text;
      }

      public final String getPrelisten() {
         Object value = this.prelisten_;
         if (value instanceof String) {
            return (String) value;
         }
         s7 bytes = (s7) value;
         String text = bytes.n();
         if (bytes.j()) {
            this.prelisten_ = text;
         }
         return text;
      }

      public final String getTitle() {
         Object value = this.title_;
         if (value instanceof String) {
            return (String) value;
         }
         s7 bytes = (s7) value;
         String text = bytes.n();
         if (bytes.j()) {
            this.title_ = text;
         }
         return text;
      }

      public final String getUgcToken() {
         Object value = this.ugcToken_;
         if (value instanceof String) {
            return (String) value;
         }
         s7 bytes = (s7) value;
         String text = bytes.n();
         if (bytes.j()) {
            this.ugcToken_ = text;
         }
         return text;
      }

      public final void clearFields() {
         this.id_ = "";
         this.artist_ = "";
         this.title_ = "";
         this.genreCode_ = "";
         this.genreName_ = "";
         this.cover_ = "";
         this.prelisten_ = "";
         this.price_ = 0.0F;
         this.enabled_ = false;
         this.expireDate_ = 0L;
         this.ugcToken_ = "";
         this.numericShortCode_ = "";
         this.textualShortCode_ = "";
         this.prelistenAlternativeAudio_ = "";
      }

      public static final class Builder extends rl.a implements as {
         public Object id_ = "";
         public Object artist_ = "";
         public Object title_ = "";
         public Object genreCode_ = "";
         public Object genreName_ = "";
         public Object cover_ = "";
         public Object prelisten_ = "";
         public float price_;
         public boolean enabled_;
         public long expireDate_;
         public Object ugcToken_ = "";
         public Object numericShortCode_ = "";
         public Object textualShortCode_ = "";
         public Object prelistenAlternativeAudio_ = "";
         public int bitField;

         public Builder() {
            super((rl.b) null);
            ShopProto.Product defaultInstance = ShopProto.Product.DEFAULT_INSTANCE;
         }

         public Builder(rl.b parent) {
            super(parent);
            ShopProto.Product defaultInstance = ShopProto.Product.DEFAULT_INSTANCE;
         }

         @Override
         public final rl.e I() {
            rl.e table = ShopProto.productFieldAccessorTable;
            table.b(ShopProto.Product.class, ShopProto.Product.Builder.class);
            return table;
         }

         @Override
         public final ShopProto.Product a() {
            ShopProto.Product result = this.r();
            if (!result.isInitialized()) {
               throw i.a.C(result);
            }
            return result;
         }

         @Override
         public final ShopProto.Product r() {
            ShopProto.Product result = new ShopProto.Product(this);
            int from = this.bitField;
            int to = 0;
            if ((from & 1) == 1) {
               to |= 1;
            }
            result.id_ = this.id_;
            if ((from & 2) == 2) {
               to |= 2;
            }
            result.artist_ = this.artist_;
            if ((from & 4) == 4) {
               to |= 4;
            }
            result.title_ = this.title_;
            if ((from & 8) == 8) {
               to |= 8;
            }
            result.genreCode_ = this.genreCode_;
            if ((from & 16) == 16) {
               to |= 16;
            }
            result.genreName_ = this.genreName_;
            if ((from & 32) == 32) {
               to |= 32;
            }
            result.cover_ = this.cover_;
            if ((from & 64) == 64) {
               to |= 64;
            }
            result.prelisten_ = this.prelisten_;
            if ((from & 128) == 128) {
               to |= 128;
            }
            result.price_ = this.price_;
            if ((from & 256) == 256) {
               to |= 256;
            }
            result.enabled_ = this.enabled_;
            if ((from & 512) == 512) {
               to |= 512;
            }
            result.expireDate_ = this.expireDate_;
            if ((from & 1024) == 1024) {
               to |= 1024;
            }
            result.ugcToken_ = this.ugcToken_;
            if ((from & 2048) == 2048) {
               to |= 2048;
            }
            result.numericShortCode_ = this.numericShortCode_;
            if ((from & 4096) == 4096) {
               to |= 4096;
            }
            result.textualShortCode_ = this.textualShortCode_;
            if ((from & 8192) == 8192) {
               to |= 8192;
            }
            result.prelistenAlternativeAudio_ = this.prelistenAlternativeAudio_;
            result.bitField = to;
            this.K();
            return result;
         }

         private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
         }

         public final Builder clearFields() {
            super.E_2();
            this.id_ = "";
            int bits = this.bitField & -2;
            this.artist_ = "";
            this.title_ = "";
            this.genreCode_ = "";
            this.genreName_ = "";
            this.cover_ = "";
            this.prelisten_ = "";
            this.price_ = 0.0F;
            this.enabled_ = false;
            this.expireDate_ = 0L;
            this.ugcToken_ = "";
            this.numericShortCode_ = "";
            this.textualShortCode_ = "";
            this.prelistenAlternativeAudio_ = "";
            this.bitField = bits & -3 & -5 & -9 & -17 & -33 & -65 & -129 & -257 & -513 & -1025 & -2049 & -4097 & -8193;
            return this;
         }

         public final Builder mergeFrom(t9 input, xh extensionRegistry) {
            try {
               ShopProto.Product partial = null;
               ShopProto.Product parsed;
               try {
                  try {
                     if (false) {
                        throw (yo) null;
                     }
                     Objects.requireNonNull(ShopProto.Product.PARSER);
                     parsed = new ShopProto.Product(input);
                  } catch (yo parseError) {
                     partial = (ShopProto.Product) parseError.c;
                     throw parseError;
                  }
               } catch (Throwable error) {
                  if (partial != null) {
                     this.mergeFrom(partial);
                  }
                  throw error;
               }
               this.mergeFrom(parsed);
               return this;
            } catch (Throwable thrown) {
               throw sneakyThrow(thrown);
            }
         }

         @Override
         public final Builder clone() {
            Builder builder = new Builder();
            builder.mergeFrom(this.r());
            return builder;
         }

         public final Builder mergeFrom(ShopProto.Product other) {
            if (other == ShopProto.Product.DEFAULT_INSTANCE) {
               return this;
            } else {
               if ((other.bitField & 1) == 1) {
                  this.bitField |= 1;
                  this.id_ = other.id_;
                  this.L();
               }

               if ((other.bitField & 2) == 2) {
                  this.bitField |= 2;
                  this.artist_ = other.artist_;
                  this.L();
               }

               if ((other.bitField & 4) == 4) {
                  this.bitField |= 4;
                  this.title_ = other.title_;
                  this.L();
               }

               if ((other.bitField & 8) == 8) {
                  this.bitField |= 8;
                  this.genreCode_ = other.genreCode_;
                  this.L();
               }

               if ((other.bitField & 16) == 16) {
                  this.bitField |= 16;
                  this.genreName_ = other.genreName_;
                  this.L();
               }

               if ((other.bitField & 32) == 32) {
                  this.bitField |= 32;
                  this.cover_ = other.cover_;
                  this.L();
               }

               if (other.hasPrelisten()) {
                  this.bitField |= 64;
                  this.prelisten_ = other.prelisten_;
                  this.L();
               }

               if (other.hasPrice()) {
                  this.bitField |= 128;
                  this.price_ = other.price_;
                  this.L();
               }

               if ((other.bitField & 256) == 256) {
                  this.bitField |= 256;
                  this.enabled_ = other.enabled_;
                  this.L();
               }

               if (other.hasExpireDate()) {
                  this.bitField |= 512;
                  this.expireDate_ = other.expireDate_;
                  this.L();
               }

               if ((other.bitField & 1024) == 1024) {
                  this.bitField |= 1024;
                  this.ugcToken_ = other.ugcToken_;
                  this.L();
               }

               if ((other.bitField & 2048) == 2048) {
                  this.bitField |= 2048;
                  this.numericShortCode_ = other.numericShortCode_;
                  this.L();
               }

               if ((other.bitField & 4096) == 4096) {
                  this.bitField |= 4096;
                  this.textualShortCode_ = other.textualShortCode_;
                  this.L();
               }

               if (other.hasPrelistenAlternativeAudio()) {
                  this.bitField |= 8192;
                  this.prelistenAlternativeAudio_ = other.prelistenAlternativeAudio_;
                  this.L();
               }

               this.J(other.unknownFields);
               return this;
            }
         }

         public final Builder setId(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField |= 1;
               this.id_ = value;
               this.L();
               return this;
            }
         }

         public final Builder setPrelisten(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField |= 64;
               this.prelisten_ = value;
               this.L();
               return this;
            }
         }

         public final Builder setTitle(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField |= 4;
               this.title_ = value;
               this.L();
               return this;
            }
         }

         @Override
         public final xr.a m(xr other) {
            if (other instanceof ShopProto.Product) {
               this.mergeFrom((ShopProto.Product) other);
            } else {
               super.z_3(other);
            }
            return this;
         }

         @Override
         public final i.a z_3(xr other) {
            if (other instanceof ShopProto.Product) {
               this.mergeFrom((ShopProto.Product) other);
            } else {
               super.z_3(other);
            }
            return this;
         }

         @Override
         public final rl.a E_2() {
            this.clearFields();
            return this;
         }

         @Override
         public final ff.a b() {
            return ShopProto.productDescriptor;
         }

         @Override
         public final yr.a clear() {
            this.clearFields();
            return this;
         }

         @Override
         public final xr j() {
            return ShopProto.Product.DEFAULT_INSTANCE;
         }

         @Override
         public final yr.a p(t9 input, xh extensionRegistry) {
            this.mergeFrom(input, extensionRegistry);
            return this;
         }

         @Override
         public final j.a x() {
            return this.clone();
         }

         @Override
         public final i.a y_2(t9 input, xh extensionRegistry) {
            this.mergeFrom(input, extensionRegistry);
            return this;
         }
      }
   }

   public static final class ProductList extends rl implements as {
      public List<ShopProto.Product> products_;
      public int totalCount_;
      public int bitField;
      public static hw<ShopProto.ProductList> PARSER = new l() {
         @Override
         public final Object a(t9 input, xh extensionRegistry) {
            return new ShopProto.ProductList(input, extensionRegistry);
         }
      };
      public static final ShopProto.ProductList DEFAULT_INSTANCE = new ShopProto.ProductList();
      public byte memoizedIsInitialized = (byte) -1;
      public int memoizedSerializedSize = -1;
      public final t80 unknownFields;

      static {
         DEFAULT_INSTANCE.products_ = Collections.emptyList();
         DEFAULT_INSTANCE.totalCount_ = 0;
      }

      public ProductList(t9 input, xh extensionRegistry) {
         try {
            this.products_ = Collections.emptyList();
            boolean done = false;
            this.totalCount_ = 0;
            t80.b unknownFieldsBuilder = t80.x();
            int mutableBits = 0;
            while (!done) {
               try {
                  try {
                     if (false) {
                        throw (yo) null;
                     }
                     int tag = input.s();
                     if (tag != 0) {
                        if (tag == 10) {
                           if ((mutableBits & 1) != 1) {
                              this.products_ = new ArrayList<>();
                              mutableBits |= 1;
                           }
                           this.products_.add(input.j(ShopProto.Product.PARSER, extensionRegistry));
                           continue;
                        }
                        if (tag == 16) {
                           this.bitField |= 1;
                           this.totalCount_ = input.p();
                           continue;
                        }
                        if (unknownFieldsBuilder.A(tag, input)) {
                           continue;
                        }
                     }
                     done = true;
                  } catch (yo parseError) {
                     parseError.c = this;
                     throw parseError;
                  } catch (IOException ioError) {
                     yo parseError = new yo(ioError.getMessage());
                     parseError.c = this;
                     throw parseError;
                  }
               } catch (Throwable error) {
                  if ((mutableBits & 1) == 1) {
                     this.products_ = Collections.unmodifiableList(this.products_);
                  }
                  this.unknownFields = unknownFieldsBuilder.a();
                  throw error;
               }
            }
            if ((mutableBits & 1) == 1) {
               this.products_ = Collections.unmodifiableList(this.products_);
            }
            this.unknownFields = unknownFieldsBuilder.a();
         } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
         }
      }

      public ProductList(rl.a builder) {
         super(builder);
         this.unknownFields = builder.f_2;
      }

      public ProductList() {
         this.unknownFields = t80.d;
      }

      public static Builder newBuilder(ProductList prototype) {
         Builder builder = new Builder();
         builder.mergeFrom(prototype);
         return builder;
      }

      @Override
      public final rl.e C() {
         rl.e table = ShopProto.productListFieldAccessorTable;
         table.b(ShopProto.ProductList.class, Builder.class);
         return table;
      }

      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }

      @Override
      public final boolean isInitialized() {
         byte state = this.memoizedIsInitialized;
         if (state == 1) {
            return true;
         } else if (state == 0) {
            return false;
         } else if ((this.bitField & 1) != 1) {
            this.memoizedIsInitialized = 0;
            return false;
         } else {
            for (int index = 0; index < this.getProductsCount(); ++index) {
               if (!this.getProducts(index).isInitialized()) {
                  this.memoizedIsInitialized = 0;
                  return false;
               }
            }

            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      @Override
      public final void v(u9 output) throws IOException {
         this.f();

         for (int index = 0; index < this.products_.size(); ++index) {
            output.x(1, this.products_.get(index));
         }

         if ((this.bitField & 1) == 1) {
            output.v(2, this.totalCount_);
         }

         this.unknownFields.v(output);
      }

      @Override
      public final int f() {
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         }
         int total = 0;
         for (int index = 0; index < this.products_.size(); ++index) {
            total += u9.j(1, this.products_.get(index));
         }
         int withCount = (this.bitField & 1) == 1 ? total + u9.g(2, this.totalCount_) : total;
         return this.memoizedSerializedSize = this.unknownFields.f() + withCount;
      }

      @Override
      public final xr.a D(rl.b parent) {
         return new ShopProto.ProductList.Builder(parent);
      }

      public final ShopProto.Product getProducts(int index) {
         return this.products_.get(index);
      }

      public final int getProductsCount() {
         return this.products_.size();
      }

      @Override
      public final xr.a h() {
         return new ShopProto.ProductList.Builder();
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
         return this.unknownFields;
      }

      @Override
      public final hw<ShopProto.ProductList> s() {
         return PARSER;
      }

      public static final class Builder extends rl.a implements as {
         public List<ShopProto.Product> products_ = Collections.emptyList();
         public cz<ShopProto.Product, ShopProto.Product.Builder, Object> productsBuilder_;
         public int totalCount_;
         public int bitField;

         public Builder() {
            super((rl.b) null);
            ShopProto.ProductList defaultInstance = ShopProto.ProductList.DEFAULT_INSTANCE;
         }

         public Builder(rl.b parent) {
            super(parent);
            ShopProto.ProductList defaultInstance = ShopProto.ProductList.DEFAULT_INSTANCE;
         }

         @Override
         public final rl.e I() {
            rl.e table = ShopProto.productListFieldAccessorTable;
            table.b(ShopProto.ProductList.class, ShopProto.ProductList.Builder.class);
            return table;
         }

         @Override
         public final ShopProto.ProductList a() {
            ShopProto.ProductList result = this.r();
            if (!result.isInitialized()) {
               throw i.a.C(result);
            }
            return result;
         }

         @Override
         public final ShopProto.ProductList r() {
            ShopProto.ProductList result = new ShopProto.ProductList(this);
            int from = this.bitField;
            cz<ShopProto.Product, ShopProto.Product.Builder, Object> fieldBuilder = this.productsBuilder_;
            if (fieldBuilder == null) {
               if ((from & 1) == 1) {
                  this.products_ = Collections.unmodifiableList(this.products_);
                  this.bitField &= -2;
               }

               result.products_ = this.products_;
            } else {
               result.products_ = fieldBuilder.d();
            }

            int to = (from & 2) == 2 ? 1 : 0;
            result.totalCount_ = this.totalCount_;
            result.bitField = to;
            this.K();
            return result;
         }

         private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
         }

         public final Builder clearFields() {
            super.E_2();
            cz<ShopProto.Product, ShopProto.Product.Builder, Object> fieldBuilder = this.productsBuilder_;
            if (fieldBuilder == null) {
               this.products_ = Collections.emptyList();
               this.bitField &= -2;
            } else {
               fieldBuilder.e();
            }

            this.totalCount_ = 0;
            this.bitField &= -3;
            return this;
         }

         public final Builder mergeFrom(t9 input, xh extensionRegistry) {
            try {
               ShopProto.ProductList partial = null;
               ShopProto.ProductList parsed;
               try {
                  try {
                     if (false) {
                        throw (yo) null;
                     }
                     Objects.requireNonNull(ShopProto.ProductList.PARSER);
                     parsed = new ShopProto.ProductList(input, extensionRegistry);
                  } catch (yo parseError) {
                     partial = (ShopProto.ProductList) parseError.c;
                     throw parseError;
                  }
               } catch (Throwable error) {
                  if (partial != null) {
                     this.mergeFrom(partial);
                  }
                  throw error;
               }
               this.mergeFrom(parsed);
               return this;
            } catch (Throwable thrown) {
               throw sneakyThrow(thrown);
            }
         }

         @Override
         public final Builder clone() {
            Builder builder = new Builder();
            builder.mergeFrom(this.r());
            return builder;
         }

         public final Builder mergeFrom(ShopProto.ProductList other) {
            if (other == ShopProto.ProductList.DEFAULT_INSTANCE) {
               return this;
            } else {
               if (this.productsBuilder_ == null) {
                  if (!other.products_.isEmpty()) {
                     if (this.products_.isEmpty()) {
                        this.products_ = other.products_;
                        this.bitField &= -2;
                     } else {
                        this.ensureProductsIsMutable();
                        this.products_.addAll(other.products_);
                     }

                     this.L();
                  }
               } else if (!other.products_.isEmpty()) {
                  if (this.productsBuilder_.h()) {
                     this.productsBuilder_.a = null;
                     this.productsBuilder_ = null;
                     this.products_ = other.products_;
                     this.bitField &= -2;
                     ShopProto.ProductList defaultInstance = ShopProto.ProductList.DEFAULT_INSTANCE;
                     this.productsBuilder_ = null;
                  } else {
                     this.productsBuilder_.b(other.products_);
                  }
               }

               if ((other.bitField & 1) == 1) {
                  this.setTotalCount(other.totalCount_);
               }

               this.J(other.unknownFields);
               return this;
            }
         }

         @Override
         public final xr.a m(xr other) {
            if (other instanceof ShopProto.ProductList) {
               this.mergeFrom((ShopProto.ProductList) other);
            } else {
               super.z_3(other);
            }
            return this;
         }

         @Override
         public final i.a z_3(xr other) {
            if (other instanceof ShopProto.ProductList) {
               this.mergeFrom((ShopProto.ProductList) other);
            } else {
               super.z_3(other);
            }
            return this;
         }

         @Override
         public final rl.a E_2() {
            this.clearFields();
            return this;
         }

         @Override
         public final ff.a b() {
            return ShopProto.productListDescriptor;
         }

         @Override
         public final yr.a clear() {
            this.clearFields();
            return this;
         }

         @Override
         public final xr j() {
            return ShopProto.ProductList.DEFAULT_INSTANCE;
         }

         @Override
         public final yr.a p(t9 input, xh extensionRegistry) {
            this.mergeFrom(input, extensionRegistry);
            return this;
         }

         @Override
         public final j.a x() {
            return this.clone();
         }

         @Override
         public final i.a y_2(t9 input, xh extensionRegistry) {
            this.mergeFrom(input, extensionRegistry);
            return this;
         }

         public final void ensureProductsIsMutable() {
            if ((this.bitField & 1) != 1) {
               this.products_ = new ArrayList<>(this.products_);
               this.bitField |= 1;
            }

         }

         public final Builder addAllProducts(Iterable<? extends ShopProto.Product> values) {
            cz<ShopProto.Product, ShopProto.Product.Builder, Object> fieldBuilder = this.productsBuilder_;
            if (fieldBuilder == null) {
               this.ensureProductsIsMutable();
               j.a.w(values, this.products_);
               this.L();
            } else {
               fieldBuilder.b(values);
            }

            return this;
         }

         public final Builder addProducts(ShopProto.Product value) {
            cz<ShopProto.Product, ShopProto.Product.Builder, Object> fieldBuilder = this.productsBuilder_;
            if (fieldBuilder == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureProductsIsMutable();
               this.products_.add(value);
               this.L();
            } else {
               fieldBuilder.c(value);
            }

            return this;
         }

         public final Builder setTotalCount(int value) {
            this.bitField |= 2;
            this.totalCount_ = value;
            this.L();
            return this;
         }
      }
   }
}
