package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

public final class ShopProto {
   public static Descriptors.FileDescriptor descriptor;
   public static final Descriptors.Descriptor bannerDescriptor;
   public static GeneratedMessage.FieldAccessorTable bannerFieldAccessorTable;
   public static final Descriptors.Descriptor productListDescriptor;
   public static GeneratedMessage.FieldAccessorTable productListFieldAccessorTable;
   public static final Descriptors.Descriptor productDescriptor;
   public static GeneratedMessage.FieldAccessorTable productFieldAccessorTable;
   public static final Descriptors.Descriptor shopDescriptor;
   public static GeneratedMessage.FieldAccessorTable shopFieldAccessorTable;

   static {
      String[] descriptorData = new String[]{ProtoSchema.shop(), ""};
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
         @Override
         public final ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
            ShopProto.descriptor = fileDescriptor;
            return null;
         }
      });
      bannerDescriptor = (Descriptors.Descriptor) descriptor.getMessageTypes().get(3);
      String[] bannerFieldNames = new String[]{"", "Title", "Image"};
      bannerFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(bannerDescriptor, bannerFieldNames);
      productListDescriptor = (Descriptors.Descriptor) descriptor.getMessageTypes().get(0);
      String[] productListFieldNames = new String[]{"Tone", "TotalCount"};
      productListFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(productListDescriptor, productListFieldNames);
      productDescriptor = (Descriptors.Descriptor) descriptor.getMessageTypes().get(1);
      String[] productFieldNames = new String[]{"", "Artist", "Title", "GenreCode", "GenreName", "Cover", "Prelisten", "Price", "", "ExpireDate", "UgcToken", "NumericShortCode", "TextualShortCode", "PrelistenAlternativeAudio"};
      productFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(productDescriptor, productFieldNames);
      shopDescriptor = (Descriptors.Descriptor) descriptor.getMessageTypes().get(2);
      String[] shopFieldNames = new String[]{"Shop"};
      shopFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(shopDescriptor, shopFieldNames);
   }

   public static final class Banner extends GeneratedMessage implements MessageOrBuilder {
      public int bitField;
      public static Parser<ShopProto.Banner> PARSER = new AbstractParser() {
         @Override
         public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return new ShopProto.Banner(input);
         }
      };
      public static final ShopProto.Banner DEFAULT_INSTANCE = new ShopProto.Banner();
      public byte memoizedIsInitialized = (byte) -1;
      public int memoizedSerializedSize = -1;
      public final UnknownFieldSet unknownFields;
      public Object id_;
      public Object title_;
      public Object image_;

      static {
         DEFAULT_INSTANCE.id_ = "";
         DEFAULT_INSTANCE.title_ = "";
         DEFAULT_INSTANCE.image_ = "";
      }

      public Banner(GeneratedMessage.Builder<?> builder) {
         super(builder);
         this.unknownFields = builder.getUnknownFields();
      }

      @Override
      public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
         GeneratedMessage.FieldAccessorTable table = ShopProto.bannerFieldAccessorTable;
         table.ensureFieldAccessorsInitialized(ShopProto.Banner.class, ShopProto.Banner.Builder.class);
         return table;
      }

      public final String getId() {
         Object value = this.id_;
         if (value instanceof String) {
            return (String) value;
         }
         ByteString bytes = (ByteString) value;
         String text = bytes.toStringUtf8();
         if (bytes.isValidUtf8()) {
            this.id_ = text;
         }
         return text;
      }

      public final String getTitle() {
         Object value = this.title_;
         if (value instanceof String) {
            return (String) value;
         }
         ByteString bytes = (ByteString) value;
         String text = bytes.toStringUtf8();
         if (bytes.isValidUtf8()) {
            this.title_ = text;
         }
         return text;
      }

      public final String getImage() {
         Object value = this.image_;
         if (value instanceof String) {
            return (String) value;
         }
         ByteString bytes = (ByteString) value;
         String text = bytes.toStringUtf8();
         if (bytes.isValidUtf8()) {
            this.image_ = text;
         }
         return text;
      }

      @Override
      public final int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         }
         int total = 0;
         if ((this.bitField & 1) == 1) {
            Object value = this.id_;
            ByteString bytes;
            if (value instanceof String) {
               bytes = ByteString.copyFromUtf8((String) value);
               this.id_ = bytes;
            } else {
               bytes = (ByteString) value;
            }
            total += CodedOutputStream.computeBytesSize(1, bytes);
         }
         if ((this.bitField & 2) == 2) {
            Object value = this.title_;
            ByteString bytes;
            if (value instanceof String) {
               bytes = ByteString.copyFromUtf8((String) value);
               this.title_ = bytes;
            } else {
               bytes = (ByteString) value;
            }
            total += CodedOutputStream.computeBytesSize(2, bytes);
         }
         if ((this.bitField & 4) == 4) {
            Object value = this.image_;
            ByteString bytes;
            if (value instanceof String) {
               bytes = ByteString.copyFromUtf8((String) value);
               this.image_ = bytes;
            } else {
               bytes = (ByteString) value;
            }
            total += CodedOutputStream.computeBytesSize(3, bytes);
         }
         return this.memoizedSerializedSize = this.unknownFields.getSerializedSize() + total;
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
      public final Message.Builder toBuilder() {
         ShopProto.Banner.Builder builder = new ShopProto.Banner.Builder();
         builder.mergeFrom(this);
         return builder;
      }

      @Override
      public final void writeTo(CodedOutputStream output) throws IOException {
         this.getSerializedSize();
         if ((this.bitField & 1) == 1) {
            Object value = this.id_;
            ByteString bytes;
            if (value instanceof String) {
               bytes = ByteString.copyFromUtf8((String) value);
               this.id_ = bytes;
            } else {
               bytes = (ByteString) value;
            }
            output.writeBytes(1, bytes);
         }
         if ((this.bitField & 2) == 2) {
            Object value = this.title_;
            ByteString bytes;
            if (value instanceof String) {
               bytes = ByteString.copyFromUtf8((String) value);
               this.title_ = bytes;
            } else {
               bytes = (ByteString) value;
            }
            output.writeBytes(2, bytes);
         }
         if ((this.bitField & 4) == 4) {
            Object value = this.image_;
            ByteString bytes;
            if (value instanceof String) {
               bytes = ByteString.copyFromUtf8((String) value);
               this.image_ = bytes;
            } else {
               bytes = (ByteString) value;
            }
            output.writeBytes(3, bytes);
         }
         this.unknownFields.writeTo(output);
      }

      public Banner() {
         this.unknownFields = UnknownFieldSet.getDefaultInstance();
      }

      public Banner(CodedInputStream input) {
         try {
            this.id_ = "";
            this.title_ = "";
            this.image_ = "";
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
               try {
                  try {
                     if (false) {
                        throw (InvalidProtocolBufferException) null;
                     }
                     int tag = input.readTag();
                     if (tag != 0) {
                        if (tag == 10) {
                           ByteString bytes = input.readBytes();
                           this.bitField |= 1;
                           this.id_ = bytes;
                           continue;
                        }
                        if (tag == 18) {
                           ByteString bytes = input.readBytes();
                           this.bitField |= 2;
                           this.title_ = bytes;
                           continue;
                        }
                        if (tag == 26) {
                           ByteString bytes = input.readBytes();
                           this.bitField |= 4;
                           this.image_ = bytes;
                           continue;
                        }
                        if (unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                           continue;
                        }
                     }
                     done = true;
                  } catch (InvalidProtocolBufferException parseError) {
                     parseError.setUnfinishedMessage(this);
                     throw parseError;
                  } catch (IOException ioError) {
                     InvalidProtocolBufferException parseError = new InvalidProtocolBufferException(ioError.getMessage());
                     parseError.setUnfinishedMessage(this);
                     throw parseError;
                  }
               } catch (Throwable error) {
                  this.unknownFields = unknownFieldsBuilder.build();
                  throw error;
               }
            }
            this.unknownFields = unknownFieldsBuilder.build();
         } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
         }
      }

      @Override
      public final Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
         return new ShopProto.Banner.Builder(parent);
      }

      @Override
      public final Message.Builder newBuilderForType() {
         return new ShopProto.Banner.Builder();
      }

      @Override
      public final Banner getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      @Override
      public final Parser<ShopProto.Banner> getParserForType() {
         return PARSER;
      }

      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }

      public static final class Builder extends GeneratedMessage.Builder<Builder> implements MessageOrBuilder {
         public int bitField;
         public Object id_ = "";
         public Object title_ = "";
         public Object image_ = "";

         public Builder() {
            super((GeneratedMessage.BuilderParent) null);
            ShopProto.Banner defaultInstance = ShopProto.Banner.DEFAULT_INSTANCE;
         }

         @Override
         public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessage.FieldAccessorTable table = ShopProto.bannerFieldAccessorTable;
            table.ensureFieldAccessorsInitialized(ShopProto.Banner.class, ShopProto.Banner.Builder.class);
            return table;
         }

         @Override
         public final ShopProto.Banner buildPartial() {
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
            this.onBuilt();
            return result;
         }

         public final Builder clearFields() {
            super.clear();
            this.id_ = "";
            this.title_ = "";
            this.image_ = "";
            this.bitField = this.bitField & ~1 & ~2 & ~4;
            return this;
         }

         @Override
         public final Builder clone() {
            Builder builder = new Builder();
            builder.mergeFrom(this.buildPartial());
            return builder;
         }

         public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
               ShopProto.Banner partial = null;
               ShopProto.Banner parsed;
               try {
                  try {
                     if (false) {
                        throw (InvalidProtocolBufferException) null;
                     }
                     Objects.requireNonNull(ShopProto.Banner.PARSER);
                     parsed = new ShopProto.Banner(input);
                  } catch (InvalidProtocolBufferException parseError) {
                     partial = (ShopProto.Banner) parseError.getUnfinishedMessage();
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
               this.onChanged();
            }
            if ((other.bitField & 2) == 2) {
               this.bitField |= 2;
               this.title_ = other.title_;
               this.onChanged();
            }
            if ((other.bitField & 4) == 4) {
               this.bitField |= 4;
               this.image_ = other.image_;
               this.onChanged();
            }
            this.mergeUnknownFields(other.unknownFields);
            return this;
         }

         @Override
         public final Banner build() {
            ShopProto.Banner result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            }
            return result;
         }


         @Override
         public final Builder mergeFrom(Message other) {
            if (other instanceof ShopProto.Banner) {
               this.mergeFrom((ShopProto.Banner) other);
            } else {
               super.mergeFrom(other);
            }
            return this;
         }

         public Builder(GeneratedMessage.BuilderParent parent) {
            super(parent);
            ShopProto.Banner defaultInstance = ShopProto.Banner.DEFAULT_INSTANCE;
         }


         @Override
         public final Descriptors.Descriptor getDescriptorForType() {
            return ShopProto.bannerDescriptor;
         }

         @Override
         public final Builder clear() {
            this.clearFields();
            return this;
         }

         @Override
         public final Banner getDefaultInstanceForType() {
            return ShopProto.Banner.DEFAULT_INSTANCE;
         }


         private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
         }
      }
   }

   public static final class Shop extends GeneratedMessage implements MessageOrBuilder {
      public static Parser<ShopProto.Shop> PARSER = new AbstractParser() {
         @Override
         public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return new ShopProto.Shop(input, extensionRegistry);
         }
      };
      public static final ShopProto.Shop DEFAULT_INSTANCE = new ShopProto.Shop();
      public byte memoizedIsInitialized = (byte) -1;
      public int memoizedSerializedSize = -1;
      public final UnknownFieldSet unknownFields;
      public List<ShopProto.Banner> banners_;

      static {
         DEFAULT_INSTANCE.banners_ = Collections.emptyList();
      }

      public Shop(GeneratedMessage.Builder<?> builder) {
         super(builder);
         this.unknownFields = builder.getUnknownFields();
      }

      @Override
      public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
         GeneratedMessage.FieldAccessorTable table = ShopProto.shopFieldAccessorTable;
         table.ensureFieldAccessorsInitialized(ShopProto.Shop.class, ShopProto.Shop.Builder.class);
         return table;
      }

      @Override
      public final int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         }
         int total = 0;
         for (int index = 0; index < this.banners_.size(); index++) {
            total += CodedOutputStream.computeMessageSize(1, this.banners_.get(index));
         }
         return this.memoizedSerializedSize = this.unknownFields.getSerializedSize() + total;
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
      public final Message.Builder toBuilder() {
         ShopProto.Shop.Builder builder = new ShopProto.Shop.Builder();
         builder.mergeFrom(this);
         return builder;
      }

      @Override
      public final void writeTo(CodedOutputStream output) throws IOException {
         this.getSerializedSize();
         for (int index = 0; index < this.banners_.size(); index++) {
            output.writeMessage(1, this.banners_.get(index));
         }
         this.unknownFields.writeTo(output);
      }

      public Shop() {
         this.unknownFields = UnknownFieldSet.getDefaultInstance();
      }

      public Shop(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
         try {
            this.banners_ = Collections.emptyList();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            int mutableBits = 0;
            while (!done) {
               try {
                  try {
                     if (false) {
                        throw (InvalidProtocolBufferException) null;
                     }
                     int tag = input.readTag();
                     if (tag != 0) {
                        if (tag == 10) {
                           if ((mutableBits & 1) != 1) {
                              this.banners_ = new ArrayList<>();
                              mutableBits |= 1;
                           }
                           this.banners_.add(input.readMessage(ShopProto.Banner.PARSER, extensionRegistry));
                           continue;
                        }
                        if (unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                           continue;
                        }
                     }
                     done = true;
                  } catch (InvalidProtocolBufferException parseError) {
                     parseError.setUnfinishedMessage(this);
                     throw parseError;
                  } catch (IOException ioError) {
                     InvalidProtocolBufferException parseError = new InvalidProtocolBufferException(ioError.getMessage());
                     parseError.setUnfinishedMessage(this);
                     throw parseError;
                  }
               } catch (Throwable error) {
                  if ((mutableBits & 1) == 1) {
                     this.banners_ = Collections.unmodifiableList(this.banners_);
                  }
                  this.unknownFields = unknownFieldsBuilder.build();
                  throw error;
               }
            }
            if ((mutableBits & 1) == 1) {
               this.banners_ = Collections.unmodifiableList(this.banners_);
            }
            this.unknownFields = unknownFieldsBuilder.build();
         } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
         }
      }

      @Override
      public final Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
         return new ShopProto.Shop.Builder(parent);
      }

      public final ShopProto.Banner getBanners(int index) {
         return this.banners_.get(index);
      }

      public final int getBannersCount() {
         return this.banners_.size();
      }

      @Override
      public final Message.Builder newBuilderForType() {
         return new ShopProto.Shop.Builder();
      }

      @Override
      public final Shop getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      @Override
      public final Parser<ShopProto.Shop> getParserForType() {
         return PARSER;
      }

      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }

      public static final class Builder extends GeneratedMessage.Builder<Builder> implements MessageOrBuilder {
         public int bitField;
         public RepeatedFieldBuilder<ShopProto.Banner, ShopProto.Banner.Builder, MessageOrBuilder> bannersBuilder_;
         public List<ShopProto.Banner> banners_ = Collections.emptyList();

         public Builder() {
            super((GeneratedMessage.BuilderParent) null);
            ShopProto.Shop defaultInstance = ShopProto.Shop.DEFAULT_INSTANCE;
         }

         @Override
         public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessage.FieldAccessorTable table = ShopProto.shopFieldAccessorTable;
            table.ensureFieldAccessorsInitialized(ShopProto.Shop.class, ShopProto.Shop.Builder.class);
            return table;
         }

         @Override
         public final ShopProto.Shop buildPartial() {
            ShopProto.Shop result = new ShopProto.Shop(this);
            int from = this.bitField;
            RepeatedFieldBuilder<ShopProto.Banner, ShopProto.Banner.Builder, MessageOrBuilder> fieldBuilder = this.bannersBuilder_;
            if (fieldBuilder == null) {
               if ((from & 1) == 1) {
                  this.banners_ = Collections.unmodifiableList(this.banners_);
                  this.bitField &= ~1;
               }
               result.banners_ = this.banners_;
            } else {
               result.banners_ = fieldBuilder.build();
            }
            this.onBuilt();
            return result;
         }

         public final Builder clearFields() {
            super.clear();
            RepeatedFieldBuilder<ShopProto.Banner, ShopProto.Banner.Builder, MessageOrBuilder> fieldBuilder = this.bannersBuilder_;
            if (fieldBuilder == null) {
               this.banners_ = Collections.emptyList();
               this.bitField &= ~1;
            } else {
               fieldBuilder.clear();
            }
            return this;
         }

         @Override
         public final Builder clone() {
            Builder builder = new Builder();
            builder.mergeFrom(this.buildPartial());
            return builder;
         }

         public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
               ShopProto.Shop partial = null;
               ShopProto.Shop parsed;
               try {
                  try {
                     if (false) {
                        throw (InvalidProtocolBufferException) null;
                     }
                     Objects.requireNonNull(ShopProto.Shop.PARSER);
                     parsed = new ShopProto.Shop(input, extensionRegistry);
                  } catch (InvalidProtocolBufferException parseError) {
                     partial = (ShopProto.Shop) parseError.getUnfinishedMessage();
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
                  this.onChanged();
               }
            } else if (!other.banners_.isEmpty()) {
               if (this.bannersBuilder_.isEmpty()) {
                  this.bannersBuilder_.dispose();
                  this.bannersBuilder_ = null;
                  this.banners_ = other.banners_;
                  this.bitField &= ~1;
                  ShopProto.Shop defaultInstance = ShopProto.Shop.DEFAULT_INSTANCE;
                  this.bannersBuilder_ = null;
               } else {
                  this.bannersBuilder_.addAllMessages(other.banners_);
               }
            }
            this.mergeUnknownFields(other.unknownFields);
            return this;
         }

         @Override
         public final Shop build() {
            ShopProto.Shop result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            }
            return result;
         }


         @Override
         public final Builder mergeFrom(Message other) {
            if (other instanceof ShopProto.Shop) {
               this.mergeFrom((ShopProto.Shop) other);
            } else {
               super.mergeFrom(other);
            }
            return this;
         }

         public Builder(GeneratedMessage.BuilderParent parent) {
            super(parent);
            ShopProto.Shop defaultInstance = ShopProto.Shop.DEFAULT_INSTANCE;
         }


         @Override
         public final Descriptors.Descriptor getDescriptorForType() {
            return ShopProto.shopDescriptor;
         }

         @Override
         public final Builder clear() {
            this.clearFields();
            return this;
         }

         @Override
         public final Shop getDefaultInstanceForType() {
            return ShopProto.Shop.DEFAULT_INSTANCE;
         }


         private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
         }
      }
   }

   public static final class Product extends GeneratedMessage implements MessageOrBuilder {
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
      public static Parser<ShopProto.Product> PARSER = new AbstractParser() {
         @Override
         public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return new ShopProto.Product(input);
         }
      };
      public static final ShopProto.Product DEFAULT_INSTANCE = new ShopProto.Product();
      public byte memoizedIsInitialized = (byte) -1;
      public int memoizedSerializedSize = -1;
      public final UnknownFieldSet unknownFields;

      static {
         DEFAULT_INSTANCE.clearFields();
      }

      public Product(CodedInputStream input) {
         try {
            this.clearFields();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
               try {
                  try {
                     if (false) {
                        throw (InvalidProtocolBufferException) null;
                     }
                     int tag = input.readTag();
                     switch (tag) {
                        case 0:
                           break;
                        case 10: {
                           ByteString bytes = input.readBytes();
                           this.bitField |= 1;
                           this.id_ = bytes;
                           continue;
                        }
                        case 18: {
                           ByteString bytes = input.readBytes();
                           this.bitField |= 2;
                           this.artist_ = bytes;
                           continue;
                        }
                        case 26: {
                           ByteString bytes = input.readBytes();
                           this.bitField |= 4;
                           this.title_ = bytes;
                           continue;
                        }
                        case 34: {
                           ByteString bytes = input.readBytes();
                           this.bitField |= 8;
                           this.genreCode_ = bytes;
                           continue;
                        }
                        case 42: {
                           ByteString bytes = input.readBytes();
                           this.bitField |= 16;
                           this.genreName_ = bytes;
                           continue;
                        }
                        case 50: {
                           ByteString bytes = input.readBytes();
                           this.bitField |= 32;
                           this.cover_ = bytes;
                           continue;
                        }
                        case 58: {
                           ByteString bytes = input.readBytes();
                           this.bitField |= 64;
                           this.prelisten_ = bytes;
                           continue;
                        }
                        case 69:
                           this.bitField |= 128;
                           this.price_ = input.readFloat();
                           continue;
                        case 80:
                           this.bitField |= 256;
                           this.enabled_ = input.readBool();
                           continue;
                        case 89:
                           this.bitField |= 512;
                           this.expireDate_ = input.readFixed64();
                           continue;
                        case 98: {
                           ByteString bytes = input.readBytes();
                           this.bitField |= 1024;
                           this.ugcToken_ = bytes;
                           continue;
                        }
                        case 106: {
                           ByteString bytes = input.readBytes();
                           this.bitField |= 2048;
                           this.numericShortCode_ = bytes;
                           continue;
                        }
                        case 114: {
                           ByteString bytes = input.readBytes();
                           this.bitField |= 4096;
                           this.textualShortCode_ = bytes;
                           continue;
                        }
                        case 122: {
                           ByteString bytes = input.readBytes();
                           this.bitField |= 8192;
                           this.prelistenAlternativeAudio_ = bytes;
                           continue;
                        }
                        default:
                           if (!unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                              break;
                           }
                           continue;
                     }
                     done = true;
                  } catch (InvalidProtocolBufferException parseError) {
                     parseError.setUnfinishedMessage(this);
                     throw parseError;
                  } catch (IOException ioError) {
                     InvalidProtocolBufferException parseError = new InvalidProtocolBufferException(ioError.getMessage());
                     parseError.setUnfinishedMessage(this);
                     throw parseError;
                  }
               } catch (Throwable error) {
                  this.unknownFields = unknownFieldsBuilder.build();
                  throw error;
               }
            }
            this.unknownFields = unknownFieldsBuilder.build();
         } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
         }
      }

      public Product(GeneratedMessage.Builder<?> builder) {
         super(builder);
         this.unknownFields = builder.getUnknownFields();
      }

      public Product() {
         this.unknownFields = UnknownFieldSet.getDefaultInstance();
      }

      @Override
      public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
         GeneratedMessage.FieldAccessorTable table = ShopProto.productFieldAccessorTable;
         table.ensureFieldAccessorsInitialized(ShopProto.Product.class, ShopProto.Product.Builder.class);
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

      public final float getPrice() {
         return this.price_;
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
      public final Message.Builder toBuilder() {
         ShopProto.Product.Builder builder = new ShopProto.Product.Builder();
         builder.mergeFrom(this);
         return builder;
      }

      @Override
      public final void writeTo(CodedOutputStream output) throws IOException {
         this.getSerializedSize();
         if ((this.bitField & 1) == 1) {
            Object value = this.id_;
            ByteString bytes;
            if (value instanceof String) {
               bytes = ByteString.copyFromUtf8((String) value);
               this.id_ = bytes;
            } else {
               bytes = (ByteString) value;
            }
            output.writeBytes(1, bytes);
         }

         if ((this.bitField & 2) == 2) {
            Object value = this.artist_;
            ByteString bytes;
            if (value instanceof String) {
               bytes = ByteString.copyFromUtf8((String) value);
               this.artist_ = bytes;
            } else {
               bytes = (ByteString) value;
            }
            output.writeBytes(2, bytes);
         }

         if ((this.bitField & 4) == 4) {
            Object value = this.title_;
            ByteString bytes;
            if (value instanceof String) {
               bytes = ByteString.copyFromUtf8((String) value);
               this.title_ = bytes;
            } else {
               bytes = (ByteString) value;
            }
            output.writeBytes(3, bytes);
         }

         if ((this.bitField & 8) == 8) {
            Object value = this.genreCode_;
            ByteString bytes;
            if (value instanceof String) {
               bytes = ByteString.copyFromUtf8((String) value);
               this.genreCode_ = bytes;
            } else {
               bytes = (ByteString) value;
            }
            output.writeBytes(4, bytes);
         }

         if ((this.bitField & 16) == 16) {
            Object value = this.genreName_;
            ByteString bytes;
            if (value instanceof String) {
               bytes = ByteString.copyFromUtf8((String) value);
               this.genreName_ = bytes;
            } else {
               bytes = (ByteString) value;
            }
            output.writeBytes(5, bytes);
         }

         if ((this.bitField & 32) == 32) {
            Object value = this.cover_;
            ByteString bytes;
            if (value instanceof String) {
               bytes = ByteString.copyFromUtf8((String) value);
               this.cover_ = bytes;
            } else {
               bytes = (ByteString) value;
            }
            output.writeBytes(6, bytes);
         }

         if ((this.bitField & 64) == 64) {
            Object value = this.prelisten_;
            ByteString bytes;
            if (value instanceof String) {
               bytes = ByteString.copyFromUtf8((String) value);
               this.prelisten_ = bytes;
            } else {
               bytes = (ByteString) value;
            }
            output.writeBytes(7, bytes);
         }

         if ((this.bitField & 128) == 128) {
            output.writeFloat(8, this.price_);
         }

         if ((this.bitField & 256) == 256) {
            output.writeBool(10, this.enabled_);
         }

         if ((this.bitField & 512) == 512) {
            output.writeFixed64(11, this.expireDate_);
         }

         if ((this.bitField & 1024) == 1024) {
            Object value = this.ugcToken_;
            ByteString bytes;
            if (value instanceof String) {
               bytes = ByteString.copyFromUtf8((String) value);
               this.ugcToken_ = bytes;
            } else {
               bytes = (ByteString) value;
            }
            output.writeBytes(12, bytes);
         }

         if ((this.bitField & 2048) == 2048) {
            Object value = this.numericShortCode_;
            ByteString bytes;
            if (value instanceof String) {
               bytes = ByteString.copyFromUtf8((String) value);
               this.numericShortCode_ = bytes;
            } else {
               bytes = (ByteString) value;
            }
            output.writeBytes(13, bytes);
         }

         if ((this.bitField & 4096) == 4096) {
            Object value = this.textualShortCode_;
            ByteString bytes;
            if (value instanceof String) {
               bytes = ByteString.copyFromUtf8((String) value);
               this.textualShortCode_ = bytes;
            } else {
               bytes = (ByteString) value;
            }
            output.writeBytes(14, bytes);
         }

         if ((this.bitField & 8192) == 8192) {
            Object value = this.prelistenAlternativeAudio_;
            ByteString bytes;
            if (value instanceof String) {
               bytes = ByteString.copyFromUtf8((String) value);
               this.prelistenAlternativeAudio_ = bytes;
            } else {
               bytes = (ByteString) value;
            }
            output.writeBytes(15, bytes);
         }

         this.unknownFields.writeTo(output);
      }

      @Override
      public final int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         }
         int total = 0;
         if ((this.bitField & 1) == 1) {
            Object value = this.id_;
            ByteString bytes;
            if (value instanceof String) {
               bytes = ByteString.copyFromUtf8((String) value);
               this.id_ = bytes;
            } else {
               bytes = (ByteString) value;
            }
            total += CodedOutputStream.computeBytesSize(1, bytes);
         }

         if ((this.bitField & 2) == 2) {
            Object value = this.artist_;
            ByteString bytes;
            if (value instanceof String) {
               bytes = ByteString.copyFromUtf8((String) value);
               this.artist_ = bytes;
            } else {
               bytes = (ByteString) value;
            }
            total += CodedOutputStream.computeBytesSize(2, bytes);
         }

         if ((this.bitField & 4) == 4) {
            Object value = this.title_;
            ByteString bytes;
            if (value instanceof String) {
               bytes = ByteString.copyFromUtf8((String) value);
               this.title_ = bytes;
            } else {
               bytes = (ByteString) value;
            }
            total += CodedOutputStream.computeBytesSize(3, bytes);
         }

         if ((this.bitField & 8) == 8) {
            Object value = this.genreCode_;
            ByteString bytes;
            if (value instanceof String) {
               bytes = ByteString.copyFromUtf8((String) value);
               this.genreCode_ = bytes;
            } else {
               bytes = (ByteString) value;
            }
            total += CodedOutputStream.computeBytesSize(4, bytes);
         }

         if ((this.bitField & 16) == 16) {
            Object value = this.genreName_;
            ByteString bytes;
            if (value instanceof String) {
               bytes = ByteString.copyFromUtf8((String) value);
               this.genreName_ = bytes;
            } else {
               bytes = (ByteString) value;
            }
            total += CodedOutputStream.computeBytesSize(5, bytes);
         }

         if ((this.bitField & 32) == 32) {
            Object value = this.cover_;
            ByteString bytes;
            if (value instanceof String) {
               bytes = ByteString.copyFromUtf8((String) value);
               this.cover_ = bytes;
            } else {
               bytes = (ByteString) value;
            }
            total += CodedOutputStream.computeBytesSize(6, bytes);
         }

         if ((this.bitField & 64) == 64) {
            Object value = this.prelisten_;
            ByteString bytes;
            if (value instanceof String) {
               bytes = ByteString.copyFromUtf8((String) value);
               this.prelisten_ = bytes;
            } else {
               bytes = (ByteString) value;
            }
            total += CodedOutputStream.computeBytesSize(7, bytes);
         }

         if ((this.bitField & 128) == 128) {
            total += CodedOutputStream.computeFloatSize(8, 0f);
         }

         if ((this.bitField & 256) == 256) {
            total += CodedOutputStream.computeBoolSize(10, false);
         }

         if ((this.bitField & 512) == 512) {
            total += CodedOutputStream.computeFixed64Size(11, 0L);
         }

         if ((this.bitField & 1024) == 1024) {
            Object value = this.ugcToken_;
            ByteString bytes;
            if (value instanceof String) {
               bytes = ByteString.copyFromUtf8((String) value);
               this.ugcToken_ = bytes;
            } else {
               bytes = (ByteString) value;
            }
            total += CodedOutputStream.computeBytesSize(12, bytes);
         }

         if ((this.bitField & 2048) == 2048) {
            Object value = this.numericShortCode_;
            ByteString bytes;
            if (value instanceof String) {
               bytes = ByteString.copyFromUtf8((String) value);
               this.numericShortCode_ = bytes;
            } else {
               bytes = (ByteString) value;
            }
            total += CodedOutputStream.computeBytesSize(13, bytes);
         }

         if ((this.bitField & 4096) == 4096) {
            Object value = this.textualShortCode_;
            ByteString bytes;
            if (value instanceof String) {
               bytes = ByteString.copyFromUtf8((String) value);
               this.textualShortCode_ = bytes;
            } else {
               bytes = (ByteString) value;
            }
            total += CodedOutputStream.computeBytesSize(14, bytes);
         }

         if ((this.bitField & 8192) == 8192) {
            Object value = this.prelistenAlternativeAudio_;
            ByteString bytes;
            if (value instanceof String) {
               bytes = ByteString.copyFromUtf8((String) value);
               this.prelistenAlternativeAudio_ = bytes;
            } else {
               bytes = (ByteString) value;
            }
            total += CodedOutputStream.computeBytesSize(15, bytes);
         }

         return this.memoizedSerializedSize = this.unknownFields.getSerializedSize() + total;
      }

      @Override
      public final Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
         return new ShopProto.Product.Builder(parent);
      }

      @Override
      public final Message.Builder newBuilderForType() {
         return new ShopProto.Product.Builder();
      }

      @Override
      public final Product getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      @Override
      public final Parser<ShopProto.Product> getParserForType() {
         return PARSER;
      }

      public final String getArtist() {
         Object value = this.artist_;
         if (value instanceof String) {
            return (String) value;
         }
         ByteString bytes = (ByteString) value;
         String text = bytes.toStringUtf8();
         if (bytes.isValidUtf8()) {
            this.artist_ = text;
         }
         return text;
      }

      public static ShopProto.Product getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public final String getGenreCode() {
         Object value = this.genreCode_;
         if (value instanceof String) {
            return (String) value;
         }
         ByteString bytes = (ByteString) value;
         String text = bytes.toStringUtf8();
         if (bytes.isValidUtf8()) {
            this.genreCode_ = text;
         }
         return text;
      }

      public final String getCover() {
         Object value = this.cover_;
         if (value instanceof String) {
            return (String) value;
         }
         ByteString bytes = (ByteString) value;
         String text = bytes.toStringUtf8();
         if (bytes.isValidUtf8()) {
            this.cover_ = text;
         }
         return text;
      }

      public final String getId() {
         Object value = this.id_;
         if (value instanceof String) {
            return (String) value;
         }
         ByteString bytes = (ByteString) value;
         String text = bytes.toStringUtf8();
         if (bytes.isValidUtf8()) {
            this.id_ = text;
         }
         return text;
      }

      public final String getPrelisten() {
         Object value = this.prelisten_;
         if (value instanceof String) {
            return (String) value;
         }
         ByteString bytes = (ByteString) value;
         String text = bytes.toStringUtf8();
         if (bytes.isValidUtf8()) {
            this.prelisten_ = text;
         }
         return text;
      }

      public final String getTitle() {
         Object value = this.title_;
         if (value instanceof String) {
            return (String) value;
         }
         ByteString bytes = (ByteString) value;
         String text = bytes.toStringUtf8();
         if (bytes.isValidUtf8()) {
            this.title_ = text;
         }
         return text;
      }

      public final String getUgcToken() {
         Object value = this.ugcToken_;
         if (value instanceof String) {
            return (String) value;
         }
         ByteString bytes = (ByteString) value;
         String text = bytes.toStringUtf8();
         if (bytes.isValidUtf8()) {
            this.ugcToken_ = text;
         }
         return text;
      }

      public final byte[] toBytes() {
         return toByteArray();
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

      public static final class Builder extends GeneratedMessage.Builder<Builder> implements MessageOrBuilder {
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
            super((GeneratedMessage.BuilderParent) null);
            ShopProto.Product defaultInstance = ShopProto.Product.DEFAULT_INSTANCE;
         }

         public Builder(GeneratedMessage.BuilderParent parent) {
            super(parent);
            ShopProto.Product defaultInstance = ShopProto.Product.DEFAULT_INSTANCE;
         }

         @Override
         public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessage.FieldAccessorTable table = ShopProto.productFieldAccessorTable;
            table.ensureFieldAccessorsInitialized(ShopProto.Product.class, ShopProto.Product.Builder.class);
            return table;
         }

         @Override
         public final ShopProto.Product build() {
            ShopProto.Product result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            }
            return result;
         }

         @Override
         public final ShopProto.Product buildPartial() {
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
            this.onBuilt();
            return result;
         }

         private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
         }

         public final Builder clearFields() {
            super.clear();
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

         public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
               ShopProto.Product partial = null;
               ShopProto.Product parsed;
               try {
                  try {
                     if (false) {
                        throw (InvalidProtocolBufferException) null;
                     }
                     Objects.requireNonNull(ShopProto.Product.PARSER);
                     parsed = new ShopProto.Product(input);
                  } catch (InvalidProtocolBufferException parseError) {
                     partial = (ShopProto.Product) parseError.getUnfinishedMessage();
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
            builder.mergeFrom(this.buildPartial());
            return builder;
         }

         public final Builder mergeFrom(ShopProto.Product other) {
            if (other == ShopProto.Product.DEFAULT_INSTANCE) {
               return this;
            } else {
               if ((other.bitField & 1) == 1) {
                  this.bitField |= 1;
                  this.id_ = other.id_;
                  this.onChanged();
               }

               if ((other.bitField & 2) == 2) {
                  this.bitField |= 2;
                  this.artist_ = other.artist_;
                  this.onChanged();
               }

               if ((other.bitField & 4) == 4) {
                  this.bitField |= 4;
                  this.title_ = other.title_;
                  this.onChanged();
               }

               if ((other.bitField & 8) == 8) {
                  this.bitField |= 8;
                  this.genreCode_ = other.genreCode_;
                  this.onChanged();
               }

               if ((other.bitField & 16) == 16) {
                  this.bitField |= 16;
                  this.genreName_ = other.genreName_;
                  this.onChanged();
               }

               if ((other.bitField & 32) == 32) {
                  this.bitField |= 32;
                  this.cover_ = other.cover_;
                  this.onChanged();
               }

               if (other.hasPrelisten()) {
                  this.bitField |= 64;
                  this.prelisten_ = other.prelisten_;
                  this.onChanged();
               }

               if (other.hasPrice()) {
                  this.bitField |= 128;
                  this.price_ = other.price_;
                  this.onChanged();
               }

               if ((other.bitField & 256) == 256) {
                  this.bitField |= 256;
                  this.enabled_ = other.enabled_;
                  this.onChanged();
               }

               if (other.hasExpireDate()) {
                  this.bitField |= 512;
                  this.expireDate_ = other.expireDate_;
                  this.onChanged();
               }

               if ((other.bitField & 1024) == 1024) {
                  this.bitField |= 1024;
                  this.ugcToken_ = other.ugcToken_;
                  this.onChanged();
               }

               if ((other.bitField & 2048) == 2048) {
                  this.bitField |= 2048;
                  this.numericShortCode_ = other.numericShortCode_;
                  this.onChanged();
               }

               if ((other.bitField & 4096) == 4096) {
                  this.bitField |= 4096;
                  this.textualShortCode_ = other.textualShortCode_;
                  this.onChanged();
               }

               if (other.hasPrelistenAlternativeAudio()) {
                  this.bitField |= 8192;
                  this.prelistenAlternativeAudio_ = other.prelistenAlternativeAudio_;
                  this.onChanged();
               }

               this.mergeUnknownFields(other.unknownFields);
               return this;
            }
         }

         public final Builder setId(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField |= 1;
               this.id_ = value;
               this.onChanged();
               return this;
            }
         }

         public final Builder setPrelisten(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField |= 64;
               this.prelisten_ = value;
               this.onChanged();
               return this;
            }
         }

         public final Builder setTitle(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField |= 4;
               this.title_ = value;
               this.onChanged();
               return this;
            }
         }

         public final Builder setGenreName(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField |= 16;
               this.genreName_ = value;
               this.onChanged();
               return this;
            }
         }

         public final Builder setArtist(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField |= 2;
               this.artist_ = value;
               this.onChanged();
               return this;
            }
         }

         public final Builder setCover(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField |= 32;
               this.cover_ = value;
               this.onChanged();
               return this;
            }
         }

         public final Builder setGenreCode(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField |= 8;
               this.genreCode_ = value;
               this.onChanged();
               return this;
            }
         }

         public final Builder setPrice(float value) {
            this.bitField |= 128;
            this.price_ = value;
            this.onChanged();
            return this;
         }


         @Override
         public final Builder mergeFrom(Message other) {
            if (other instanceof ShopProto.Product) {
               this.mergeFrom((ShopProto.Product) other);
            } else {
               super.mergeFrom(other);
            }
            return this;
         }


         @Override
         public final Descriptors.Descriptor getDescriptorForType() {
            return ShopProto.productDescriptor;
         }

         @Override
         public final Builder clear() {
            this.clearFields();
            return this;
         }

         @Override
         public final Product getDefaultInstanceForType() {
            return ShopProto.Product.DEFAULT_INSTANCE;
         }


      }
   }

   public static final class ProductList extends GeneratedMessage implements MessageOrBuilder {
      public List<ShopProto.Product> products_;
      public int totalCount_;
      public int bitField;
      public static Parser<ShopProto.ProductList> PARSER = new AbstractParser() {
         @Override
         public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return new ShopProto.ProductList(input, extensionRegistry);
         }
      };
      public static final ShopProto.ProductList DEFAULT_INSTANCE = new ShopProto.ProductList();
      public byte memoizedIsInitialized = (byte) -1;
      public int memoizedSerializedSize = -1;
      public final UnknownFieldSet unknownFields;

      static {
         DEFAULT_INSTANCE.products_ = Collections.emptyList();
         DEFAULT_INSTANCE.totalCount_ = 0;
      }

      public ProductList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
         try {
            this.products_ = Collections.emptyList();
            boolean done = false;
            this.totalCount_ = 0;
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            int mutableBits = 0;
            while (!done) {
               try {
                  try {
                     if (false) {
                        throw (InvalidProtocolBufferException) null;
                     }
                     int tag = input.readTag();
                     if (tag != 0) {
                        if (tag == 10) {
                           if ((mutableBits & 1) != 1) {
                              this.products_ = new ArrayList<>();
                              mutableBits |= 1;
                           }
                           this.products_.add(input.readMessage(ShopProto.Product.PARSER, extensionRegistry));
                           continue;
                        }
                        if (tag == 16) {
                           this.bitField |= 1;
                           this.totalCount_ = input.readRawVarint32();
                           continue;
                        }
                        if (unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                           continue;
                        }
                     }
                     done = true;
                  } catch (InvalidProtocolBufferException parseError) {
                     parseError.setUnfinishedMessage(this);
                     throw parseError;
                  } catch (IOException ioError) {
                     InvalidProtocolBufferException parseError = new InvalidProtocolBufferException(ioError.getMessage());
                     parseError.setUnfinishedMessage(this);
                     throw parseError;
                  }
               } catch (Throwable error) {
                  if ((mutableBits & 1) == 1) {
                     this.products_ = Collections.unmodifiableList(this.products_);
                  }
                  this.unknownFields = unknownFieldsBuilder.build();
                  throw error;
               }
            }
            if ((mutableBits & 1) == 1) {
               this.products_ = Collections.unmodifiableList(this.products_);
            }
            this.unknownFields = unknownFieldsBuilder.build();
         } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
         }
      }

      public ProductList(GeneratedMessage.Builder<?> builder) {
         super(builder);
         this.unknownFields = builder.getUnknownFields();
      }

      public ProductList() {
         this.unknownFields = UnknownFieldSet.getDefaultInstance();
      }

      public static Builder newBuilder() {
         return new Builder();
      }

      public static Builder newBuilder(ProductList prototype) {
         Builder builder = new Builder();
         builder.mergeFrom(prototype);
         return builder;
      }

      @Override
      public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
         GeneratedMessage.FieldAccessorTable table = ShopProto.productListFieldAccessorTable;
         table.ensureFieldAccessorsInitialized(ShopProto.ProductList.class, Builder.class);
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
      public final void writeTo(CodedOutputStream output) throws IOException {
         this.getSerializedSize();

         for (int index = 0; index < this.products_.size(); ++index) {
            output.writeMessage(1, this.products_.get(index));
         }

         if ((this.bitField & 1) == 1) {
            output.writeInt32(2, this.totalCount_);
         }

         this.unknownFields.writeTo(output);
      }

      @Override
      public final int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         }
         int total = 0;
         for (int index = 0; index < this.products_.size(); ++index) {
            total += CodedOutputStream.computeMessageSize(1, this.products_.get(index));
         }
         int withCount = (this.bitField & 1) == 1 ? total + CodedOutputStream.computeInt32Size(2, this.totalCount_) : total;
         return this.memoizedSerializedSize = this.unknownFields.getSerializedSize() + withCount;
      }

      @Override
      public final Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
         return new ShopProto.ProductList.Builder(parent);
      }

      public final ShopProto.Product getProducts(int index) {
         return this.products_.get(index);
      }

      public final int getProductsCount() {
         return this.products_.size();
      }

      @Override
      public final Message.Builder newBuilderForType() {
         return new ShopProto.ProductList.Builder();
      }

      @Override
      public final ProductList getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public final Message.Builder toBuilder() {
         return newBuilder(this);
      }

      @Override
      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      @Override
      public final Parser<ShopProto.ProductList> getParserForType() {
         return PARSER;
      }

      public static final class Builder extends GeneratedMessage.Builder<Builder> implements MessageOrBuilder {
         public List<ShopProto.Product> products_ = Collections.emptyList();
         public RepeatedFieldBuilder<ShopProto.Product, ShopProto.Product.Builder, MessageOrBuilder> productsBuilder_;
         public int totalCount_;
         public int bitField;

         public Builder() {
            super((GeneratedMessage.BuilderParent) null);
            ShopProto.ProductList defaultInstance = ShopProto.ProductList.DEFAULT_INSTANCE;
         }

         public Builder(GeneratedMessage.BuilderParent parent) {
            super(parent);
            ShopProto.ProductList defaultInstance = ShopProto.ProductList.DEFAULT_INSTANCE;
         }

         @Override
         public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessage.FieldAccessorTable table = ShopProto.productListFieldAccessorTable;
            table.ensureFieldAccessorsInitialized(ShopProto.ProductList.class, ShopProto.ProductList.Builder.class);
            return table;
         }

         @Override
         public final ShopProto.ProductList build() {
            ShopProto.ProductList result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            }
            return result;
         }

         @Override
         public final ShopProto.ProductList buildPartial() {
            ShopProto.ProductList result = new ShopProto.ProductList(this);
            int from = this.bitField;
            RepeatedFieldBuilder<ShopProto.Product, ShopProto.Product.Builder, MessageOrBuilder> fieldBuilder = this.productsBuilder_;
            if (fieldBuilder == null) {
               if ((from & 1) == 1) {
                  this.products_ = Collections.unmodifiableList(this.products_);
                  this.bitField &= -2;
               }

               result.products_ = this.products_;
            } else {
               result.products_ = fieldBuilder.build();
            }

            int to = (from & 2) == 2 ? 1 : 0;
            result.totalCount_ = this.totalCount_;
            result.bitField = to;
            this.onBuilt();
            return result;
         }

         private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
         }

         public final Builder clearFields() {
            super.clear();
            RepeatedFieldBuilder<ShopProto.Product, ShopProto.Product.Builder, MessageOrBuilder> fieldBuilder = this.productsBuilder_;
            if (fieldBuilder == null) {
               this.products_ = Collections.emptyList();
               this.bitField &= -2;
            } else {
               fieldBuilder.clear();
            }

            this.totalCount_ = 0;
            this.bitField &= -3;
            return this;
         }

         public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
               ShopProto.ProductList partial = null;
               ShopProto.ProductList parsed;
               try {
                  try {
                     if (false) {
                        throw (InvalidProtocolBufferException) null;
                     }
                     Objects.requireNonNull(ShopProto.ProductList.PARSER);
                     parsed = new ShopProto.ProductList(input, extensionRegistry);
                  } catch (InvalidProtocolBufferException parseError) {
                     partial = (ShopProto.ProductList) parseError.getUnfinishedMessage();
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
            builder.mergeFrom(this.buildPartial());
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

                     this.onChanged();
                  }
               } else if (!other.products_.isEmpty()) {
                  if (this.productsBuilder_.isEmpty()) {
                     this.productsBuilder_.dispose();
                     this.productsBuilder_ = null;
                     this.products_ = other.products_;
                     this.bitField &= -2;
                     ShopProto.ProductList defaultInstance = ShopProto.ProductList.DEFAULT_INSTANCE;
                     this.productsBuilder_ = null;
                  } else {
                     this.productsBuilder_.addAllMessages(other.products_);
                  }
               }

               if ((other.bitField & 1) == 1) {
                  this.setTotalCount(other.totalCount_);
               }

               this.mergeUnknownFields(other.unknownFields);
               return this;
            }
         }


         @Override
         public final Builder mergeFrom(Message other) {
            if (other instanceof ShopProto.ProductList) {
               this.mergeFrom((ShopProto.ProductList) other);
            } else {
               super.mergeFrom(other);
            }
            return this;
         }


         @Override
         public final Descriptors.Descriptor getDescriptorForType() {
            return ShopProto.productListDescriptor;
         }

         @Override
         public final Builder clear() {
            this.clearFields();
            return this;
         }

         @Override
         public final ProductList getDefaultInstanceForType() {
            return ShopProto.ProductList.DEFAULT_INSTANCE;
         }


         public final void ensureProductsIsMutable() {
            if ((this.bitField & 1) != 1) {
               this.products_ = new ArrayList<>(this.products_);
               this.bitField |= 1;
            }

         }

         public final Builder addAllProducts(Iterable<? extends ShopProto.Product> values) {
            RepeatedFieldBuilder<ShopProto.Product, ShopProto.Product.Builder, MessageOrBuilder> fieldBuilder = this.productsBuilder_;
            if (fieldBuilder == null) {
               this.ensureProductsIsMutable();
               addAll(values, this.products_);
               this.onChanged();
            } else {
               fieldBuilder.addAllMessages(values);
            }

            return this;
         }

         public final Builder addProducts(ShopProto.Product value) {
            RepeatedFieldBuilder<ShopProto.Product, ShopProto.Product.Builder, MessageOrBuilder> fieldBuilder = this.productsBuilder_;
            if (fieldBuilder == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureProductsIsMutable();
               this.products_.add(value);
               this.onChanged();
            } else {
               fieldBuilder.addMessage(value);
            }

            return this;
         }

         public final Builder setTotalCount(int value) {
            this.bitField |= 2;
            this.totalCount_ = value;
            this.onChanged();
            return this;
         }
      }
   }
}
