/*
 * Sends the DeleteInventoryItems GraphQL mutation, which takes a list of strings, and decodes its
 * single optional boolean reply. The list is kept by reference in Variables and exposed to the
 * library through valueMap. The Variables marshaller writes it element by element when the request
 * body is composed. Data.Mapper turns the reply into Data, which caches toString and hashCode
 * after first use, relying on its final field.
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
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeleteInventoryItemsMutation implements Mutation<DeleteInventoryItemsMutation.Data, DeleteInventoryItemsMutation.Data, DeleteInventoryItemsMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(); the composer can reach it through the operation
   * object passed to it.
   */
  public static final String OPERATION_ID = "9dc76fa33d80705cbf28084d9ee3022cc26b682956ffd3898605e0d7e09d1aa6";

  /**
   * $item is typed [String!]!, a non-null list of non-null strings; the Java side checks only the
   * list reference for null.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation DeleteInventoryItems($item: [String!]!) {\n"
        + "  deleteInventoryItems(item: $item)\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteInventoryItems";
    }
  };

  private final DeleteInventoryItemsMutation.Variables variables;

  /**
   * The list is not copied, so changes the caller makes to it later show up in valueMap and in any
   * body composed afterward.
   */
  public DeleteInventoryItemsMutation(@NotNull List<String> item) {
    Utils.checkNotNull(item, "item == null");
    variables = new DeleteInventoryItemsMutation.Variables(item);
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
  public DeleteInventoryItemsMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<DeleteInventoryItemsMutation.Data> responseFieldMapper() {
    // A new mapper per call; it holds no state, so sharing or recreating it makes no difference.
    return new DeleteInventoryItemsMutation.Data.Mapper();
  }

  @Override
  public DeleteInventoryItemsMutation.Data wrapData(DeleteInventoryItemsMutation.Data data) {
    // Data is its own wrapped form, so the parsed value is returned unchanged.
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
  public @NotNull Response<DeleteInventoryItemsMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Each parse overload funnels here; the parser gets this operation and, through it, a new
    // Data.Mapper.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<DeleteInventoryItemsMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<DeleteInventoryItemsMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // A new okio Buffer is a BufferedSource, so the bytes are wrapped in one and the stream-based
    // overload is reused.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<DeleteInventoryItemsMutation.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * item stays null until item() is called; build() then fails with the message item == null. An
   * empty list passes the check.
   */
  public static final class Builder {
    private @NotNull List<String> item;

    Builder() {
    }

    public Builder item(@NotNull List<String> item) {
      this.item = item;
      return this;
    }

    public DeleteInventoryItemsMutation build() {
      Utils.checkNotNull(item, "item == null");
      return new DeleteInventoryItemsMutation(item);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull List<String> item;

    Variables(@NotNull List<String> item) {
      this.item = item;
      // The key item must match the $item variable name that Data's argument map refers to.
      this.valueMap.put("item", item);
    }

    public @NotNull List<String> item() {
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
          // Written as a list under item; an empty list gives an empty array, and elements keep
          // the list's iteration order, e.g. ["a", "b"] is sent as ["a","b"].
          writer.writeList("item", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : item) {
                // Each element is written as a plain string as given; elements themselves are not
                // checked for null here.
                listItemWriter.writeString($item);
              }
            }
          });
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
      ResponseField.forBoolean("deleteInventoryItems", "deleteInventoryItems", new UnmodifiableMapBuilder<String, Object>(1)
          .put("item", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "item")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Three states: true, false, or null when the server returns null.
     */
    final @Nullable Boolean deleteInventoryItems;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Boolean deleteInventoryItems) {
      this.deleteInventoryItems = deleteInventoryItems;
    }

    public @Nullable Boolean getDeleteInventoryItems() {
      return this.deleteInventoryItems;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The boxed value is passed as is, so a null result is written back as null.
          writer.writeBoolean($responseFields[0], deleteInventoryItems);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
        + "deleteInventoryItems=" + deleteInventoryItems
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
        return ((this.deleteInventoryItems == null) ? (that.deleteInventoryItems == null) : this.deleteInventoryItems.equals(that.deleteInventoryItems));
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
        h ^= (deleteInventoryItems == null) ? 0 : deleteInventoryItems.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // A boxed Boolean keeps a null reply distinct from false.
        final Boolean deleteInventoryItems = reader.readBoolean($responseFields[0]);

        return new Data(deleteInventoryItems);
      }
    }
  }
}
