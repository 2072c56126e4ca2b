/*
 * Sends the DeleteInventoryItem GraphQL mutation through the Apollo client and decodes its reply.
 * One non-null InventoryItemDeleteInput is held in Variables, and its own marshaller serialises it
 * when the request body is composed. The reply is a single optional boolean, which Data.Mapper
 * reads into Data. Data caches its toString and hashCode after first use, which stays correct
 * because its only field is final.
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

import daltalor.graphql.api.type.InventoryItemDeleteInput;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeleteInventoryItemMutation implements Mutation<DeleteInventoryItemMutation.Data, DeleteInventoryItemMutation.Data, DeleteInventoryItemMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(); the composer can reach it through the operation
   * object passed to it.
   */
  public static final String OPERATION_ID = "01c5d7ffa633d9ebe7939042a152aadf9b4064f6fcb11f8027a2de2a18e09670";

  /**
   * No sub-fields are selected because deleteInventoryItem yields a scalar, which is why Data
   * holds a Boolean and no nested types.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation DeleteInventoryItem($item: InventoryItemDeleteInput!) {\n"
        + "  deleteInventoryItem(item: $item)\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteInventoryItem";
    }
  };

  private final DeleteInventoryItemMutation.Variables variables;

  /**
   * A null item fails here, so an instance built through this constructor holds an input; the
   * object is kept by reference.
   */
  public DeleteInventoryItemMutation(@NotNull InventoryItemDeleteInput item) {
    Utils.checkNotNull(item, "item == null");
    variables = new DeleteInventoryItemMutation.Variables(item);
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
  public DeleteInventoryItemMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<DeleteInventoryItemMutation.Data> responseFieldMapper() {
    return new DeleteInventoryItemMutation.Data.Mapper();
  }

  @Override
  public DeleteInventoryItemMutation.Data wrapData(DeleteInventoryItemMutation.Data data) {
    // Data is its own wrapped form, so the parsed value is returned as is.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public @NotNull ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Short forms default to no automatic persisting and the full document in the body.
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
  public @NotNull Response<DeleteInventoryItemMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Each parse overload funnels here; the parser gets this operation and, through it, a new
    // Data.Mapper.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<DeleteInventoryItemMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<DeleteInventoryItemMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // A new okio Buffer is a BufferedSource, so the bytes are wrapped in one and the stream-based
    // overload is reused.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<DeleteInventoryItemMutation.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * item stays null until item() is called; build() then fails with the message item == null.
   */
  public static final class Builder {
    private @NotNull InventoryItemDeleteInput item;

    Builder() {
    }

    public Builder item(@NotNull InventoryItemDeleteInput item) {
      this.item = item;
      return this;
    }

    public DeleteInventoryItemMutation build() {
      Utils.checkNotNull(item, "item == null");
      return new DeleteInventoryItemMutation(item);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull InventoryItemDeleteInput item;

    Variables(@NotNull InventoryItemDeleteInput item) {
      this.item = item;
      // The key item must match the $item variable name, since Data's argument map refers to the
      // variable by that name.
      this.valueMap.put("item", item);
    }

    public @NotNull InventoryItemDeleteInput item() {
      return item;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Delegates to the input type's marshaller, which writes the object's fields under item.
          writer.writeObject("item", item.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Optional boolean field whose item argument is bound to the $item variable rather than a
     * literal value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("deleteInventoryItem", "deleteInventoryItem", new UnmodifiableMapBuilder<String, Object>(1)
          .put("item", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "item")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Three states: true, false, or null when the server returns null.
     */
    final @Nullable Boolean deleteInventoryItem;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Boolean deleteInventoryItem) {
      this.deleteInventoryItem = deleteInventoryItem;
    }

    public @Nullable Boolean getDeleteInventoryItem() {
      return this.deleteInventoryItem;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The boxed value is passed as is, so a null result is written back as null.
          writer.writeBoolean($responseFields[0], deleteInventoryItem);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
        + "deleteInventoryItem=" + deleteInventoryItem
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
        // Null-safe: two Data objects whose results are both null are equal.
        return ((this.deleteInventoryItem == null) ? (that.deleteInventoryItem == null) : this.deleteInventoryItem.equals(that.deleteInventoryItem));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Hash is 1000003 ^ fieldHash: null gives 1000003, TRUE (hash 1231) gives 1001100, FALSE
      // (hash 1237) gives 1001110. The flag is kept apart from the value because a hash may be 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (deleteInventoryItem == null) ? 0 : deleteInventoryItem.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // A boxed Boolean keeps a null reply distinct from false.
        final Boolean deleteInventoryItem = reader.readBoolean($responseFields[0]);

        return new Data(deleteInventoryItem);
      }
    }
  }
}
