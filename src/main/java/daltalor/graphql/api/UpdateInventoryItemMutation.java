/*
 * Describes one GraphQL mutation that sends a single InventoryItemModifyInput as the variable item
 * and reads back the changed item through the InventoryItemData fragment. A caller creates it with
 * the constructor or with Builder. The Apollo runtime then turns variables() and QUERY_DOCUMENT
 * into a request body through composeRequestBody. Every parse overload ends in
 * SimpleOperationResponseParser, which applies Data.Mapper; that mapper descends into
 * UpdateInventoryItem.Mapper and then Fragments.Mapper, all reading from the same response object.
 * The result objects never change after construction and cache their toString and hashCode in
 * volatile fields.
 */
package daltalor.graphql.api;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import daltalor.graphql.api.fragment.InventoryItemData;
import daltalor.graphql.api.type.InventoryItemModifyInput;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateInventoryItemMutation implements Mutation<UpdateInventoryItemMutation.Data, UpdateInventoryItemMutation.Data, UpdateInventoryItemMutation.Variables> {
  /**
   * Identifier returned by operationId(); the request body composer can send it for persisted
   * queries, so it has to stay paired with QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "618883b223f14c4ff95e30fd93e9e01ec70737e583d34531c2d9f24061a881ac";

  /**
   * Minified once at class load. The fragment definition is part of the same document because the
   * selection spreads ...InventoryItemData, and the fields it selects must match what
   * InventoryItemData.Mapper reads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateInventoryItem($item: InventoryItemModifyInput!) {\n"
        + "  updateInventoryItem(item: $item) {\n"
        + "    __typename\n"
        + "    ...InventoryItemData\n"
        + "  }\n"
        + "}\n"
        + "fragment InventoryItemData on InventoryItem {\n"
        + "  __typename\n"
        + "  id\n"
        + "  policyId\n"
        + "  publicId\n"
        + "  name\n"
        + "  description\n"
        + "  itemAmount\n"
        + "  warrantyEndDate\n"
        + "  estimatedValue\n"
        + "  attachments {\n"
        + "    __typename\n"
        + "    resourceId\n"
        + "    mimeType\n"
        + "    label\n"
        + "  }\n"
        + "  category {\n"
        + "    __typename\n"
        + "    id\n"
        + "    description\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returned by name(); the string matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateInventoryItem";
    }
  };

  private final UpdateInventoryItemMutation.Variables variables;

  /**
   * Rejects a null item up front through Utils.checkNotNull with the message "item == null", so
   * Variables never holds null.
   */
  public UpdateInventoryItemMutation(@NotNull InventoryItemModifyInput item) {
    Utils.checkNotNull(item, "item == null");
    variables = new UpdateInventoryItemMutation.Variables(item);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdateInventoryItemMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateInventoryItemMutation.Data> responseFieldMapper() {
    // Builds a fresh mapper on each call; parse applies it to the data part of the reply to
    // produce Data.
    return new UpdateInventoryItemMutation.Data.Mapper();
  }

  @Override
  public UpdateInventoryItemMutation.Data wrapData(UpdateInventoryItemMutation.Data data) {
    // Data is both the raw and the wrapped type here, so the wrapping step returns its argument
    // unchanged.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public @NotNull ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // autoPersistQueries is false and withQueryDocument is true, so the body carries the full
    // QUERY_DOCUMENT along with the serialized variables; the no-argument overload does the same
    // with ScalarTypeAdapters.DEFAULT.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public @NotNull ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<UpdateInventoryItemMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every other parse overload ends up here, and this operation's responseFieldMapper() is what
    // turns the data object into Data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<UpdateInventoryItemMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<UpdateInventoryItemMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<UpdateInventoryItemMutation.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable holder reached through builder(), since its constructor is package-private. item
   * starts null, and build() refuses to construct the mutation until item() has set it.
   */
  public static final class Builder {
    private @NotNull InventoryItemModifyInput item;

    Builder() {
    }

    public Builder item(@NotNull InventoryItemModifyInput item) {
      this.item = item;
      return this;
    }

    public UpdateInventoryItemMutation build() {
      Utils.checkNotNull(item, "item == null");
      return new UpdateInventoryItemMutation(item);
    }
  }

  /**
   * Variable set for one request. valueMap() and marshaller() both expose the single entry keyed
   * "item". That key must equal the variableName in Data.$responseFields and $item in
   * QUERY_DOCUMENT.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, and transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull InventoryItemModifyInput item;

    Variables(@NotNull InventoryItemModifyInput item) {
      this.item = item;
      this.valueMap.put("item", item);
    }

    public @NotNull InventoryItemModifyInput item() {
      return item;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the internal map, so callers cannot add or remove variables
      // through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The nested input object's own fields are written by InventoryItemModifyInput's
          // marshaller.
          writer.writeObject("item", item.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One field, updateInventoryItem, whose argument item is bound to the operation variable named
     * item. The true flag marks the field as optional, which is why updateInventoryItem may be
     * null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateInventoryItem", "updateInventoryItem", new UnmodifiableMapBuilder<String, Object>(1)
          .put("item", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "item")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable UpdateInventoryItem updateInventoryItem;

    /**
     * Caches for toString and hashCode. volatile makes a filled cache visible to other threads,
     * and a race between threads only recomputes the same value from the final field.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Separate flag, so that a computed hash of 0 still counts as cached.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable UpdateInventoryItem updateInventoryItem) {
      this.updateInventoryItem = updateInventoryItem;
    }

    public @Nullable UpdateInventoryItem getUpdateInventoryItem() {
      return this.updateInventoryItem;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null updateInventoryItem is written as null rather than skipped.
          writer.writeObject($responseFields[0], updateInventoryItem != null ? updateInventoryItem.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
        + "updateInventoryItem=" + updateInventoryItem
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.updateInventoryItem == null) ? (that.updateInventoryItem == null) : this.updateInventoryItem.equals(that.updateInventoryItem));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with updateInventoryItem null, h = 1 * 1000003 = 1000003, and XOR with 0
      // leaves 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateInventoryItem == null) ? 0 : updateInventoryItem.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UpdateInventoryItem.Mapper updateInventoryItemFieldMapper = new UpdateInventoryItem.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the nested object with the one UpdateInventoryItem.Mapper held by this mapper; a
        // null value for this optional field leaves updateInventoryItem null.
        final UpdateInventoryItem updateInventoryItem = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateInventoryItem>() {
          @Override
          public UpdateInventoryItem read(ResponseReader reader) {
            return updateInventoryItemFieldMapper.map(reader);
          }
        });

        return new Data(updateInventoryItem);
      }
    }
  }

  /**
   * Holds the returned object's __typename plus the InventoryItemData fragment, both read from the
   * same JSON object.
   */
  public static class UpdateInventoryItem {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdateInventoryItem(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @NotNull Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Fragment fields go into the same writer after __typename, so they land in this object
          // rather than in a nested one.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateInventoryItem{"
        + "__typename=" + __typename + ", "
        + "fragments=" + fragments
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateInventoryItem) {
        UpdateInventoryItem that = (UpdateInventoryItem) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Same multiply-by-1000003-then-XOR step per field as in Data. The order of fields
        // matters, so swapping these lines changes every hash.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateInventoryItem> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public UpdateInventoryItem map(ResponseReader reader) {
        // __typename is read first, and then the same reader is handed to the fragment mapper,
        // which reads the fragment's fields from this object.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);

        return new UpdateInventoryItem(__typename, fragments);
      }
    }

    /**
     * Wraps the single fragment this selection spreads. inventoryItemData is required, so a reply
     * that yields none fails in the constructor.
     */
    public static class Fragments {
      final @NotNull InventoryItemData inventoryItemData;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull InventoryItemData inventoryItemData) {
        this.inventoryItemData = Utils.checkNotNull(inventoryItemData, "inventoryItemData == null");
      }

      public @NotNull InventoryItemData getInventoryItemData() {
        return this.inventoryItemData;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(inventoryItemData.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
          + "inventoryItemData=" + inventoryItemData
          + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.inventoryItemData.equals(that.inventoryItemData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= inventoryItemData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * forFragment is keyed on __typename with an empty condition list, so readFragment is not
         * gated on any type condition here.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final InventoryItemData.Mapper inventoryItemDataFieldMapper = new InventoryItemData.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final InventoryItemData inventoryItemData = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<InventoryItemData>() {
            @Override
            public InventoryItemData read(ResponseReader reader) {
              return inventoryItemDataFieldMapper.map(reader);
            }
          });

          return new Fragments(inventoryItemData);
        }
      }
    }
  }
}
