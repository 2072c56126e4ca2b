/*
 * Defines the GetInventoryItems GraphQL query, which takes no variables and asks for a list of
 * inventory items, each carrying the InventoryItemData fragment. The query object supplies its
 * fixed document, identifier and name to Apollo's request composer, and each of its parse
 * overloads ends in Apollo's response parser. Responses are mapped down a chain: Data.Mapper reads
 * the list, InventoryItem.Mapper reads each element's __typename and passes the same reader to
 * Fragments.Mapper, which delegates to InventoryItemData.Mapper. The marshallers walk the same
 * tree in the opposite direction to write a response back out.
 */
package daltalor.graphql.api;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import daltalor.graphql.api.fragment.InventoryItemData;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetInventoryItemsQuery implements Query<GetInventoryItemsQuery.Data, GetInventoryItemsQuery.Data, Operation.Variables> {
  /**
   * Returned by operationId(); it is a literal constant, so it is not recomputed from the document
   * at run time.
   */
  public static final String OPERATION_ID = "6d03e42350daf18c87ed377d08038684ec72b64e9fe5f70408fd1f1a34154fc2";

  /**
   * Minified once, when the class initialises, so every request reuses the same string. The
   * fragment definition has to travel with the query because the query spreads
   * ...InventoryItemData, and a GraphQL document must define every fragment it uses.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetInventoryItems {\n"
        + "  inventoryItems {\n"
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
   * A single shared instance; name() returns the operation name written in the document above.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetInventoryItems";
    }
  };

  /**
   * The query declares no variables, so the shared empty set from Operation is used and every
   * instance carries the same state.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  /**
   * A new Data.Mapper is made per call, and with it a new InventoryItem.Mapper, Fragments.Mapper
   * and InventoryItemData.Mapper, so mappers are not shared between calls.
   */
  @Override
  public ResponseFieldMapper<GetInventoryItemsQuery.Data> responseFieldMapper() {
    return new GetInventoryItemsQuery.Data.Mapper();
  }

  /**
   * Data is both the raw and the wrapped result type in this query's Query parameters, so no
   * conversion is needed.
   */
  @Override
  public GetInventoryItemsQuery.Data wrapData(GetInventoryItemsQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * This overload and the no-argument one pass autoPersistQueries false and withQueryDocument
   * true, matching the parameter order of the three-argument overload, so by default the full
   * document is sent; the no-argument form also uses the default scalar adapters.
   */
  @Override
  public @NotNull ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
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

  /**
   * Every other parse overload ends here; the parser is given this operation, through which
   * responseFieldMapper() is available to build Data.
   */
  @Override
  public @NotNull Response<GetInventoryItemsQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<GetInventoryItemsQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The bytes are copied into a fresh okio Buffer so they can be read as a BufferedSource by the
   * overload above.
   */
  @Override
  public @NotNull Response<GetInventoryItemsQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<GetInventoryItemsQuery.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The Builder constructor is package-private, so code outside this package obtains a query
   * through builder().build(); there is nothing to set because the query has no variables.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    Builder() {
    }

    public GetInventoryItemsQuery build() {
      return new GetInventoryItemsQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the single top-level field: a list named inventoryItems for both the response key
     * and field name, with no arguments and marked optional by the true flag, which is why the
     * list below may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("inventoryItems", "inventoryItems", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable List<InventoryItem> inventoryItems;

    /**
     * The three transient volatile fields cache toString() and hashCode(); they are filled lazily
     * and left out of Java serialisation.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<InventoryItem> inventoryItems) {
      this.inventoryItems = inventoryItems;
    }

    public @Nullable List<InventoryItem> getInventoryItems() {
      return this.inventoryItems;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      // Writes inventoryItems under the same ResponseField used for reading; ListWriter receives a
      // raw List, hence the cast back to InventoryItem, and each element is written as an object
      // through its own marshaller.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], inventoryItems, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (InventoryItem $item : (List<InventoryItem>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and cached; a later change to the list's contents is not reflected in
      // the cached string.
      if ($toString == null) {
        $toString = "Data{"
        + "inventoryItems=" + inventoryItems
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
        // Two Data values are equal when both lists are null or the lists are equal element by
        // element, which in turn uses InventoryItem.equals.
        return ((this.inventoryItems == null) ? (that.inventoryItems == null) : this.inventoryItems.equals(that.inventoryItems));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is stored before the flag is set, so a thread that sees the volatile flag true
      // also sees the value; concurrent first calls may both compute it from the same field. For a
      // null list: h = 1, then 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (inventoryItems == null) ? 0 : inventoryItems.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final InventoryItem.Mapper inventoryItemFieldMapper = new InventoryItem.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each list entry is read as an object and passed to the one shared InventoryItem.Mapper,
        // so elements are mapped in response order.
        final List<InventoryItem> inventoryItems = reader.readList($responseFields[0], new ResponseReader.ListReader<InventoryItem>() {
          @Override
          public InventoryItem read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<InventoryItem>() {
              @Override
              public InventoryItem read(ResponseReader reader) {
                return inventoryItemFieldMapper.map(reader);
              }
            });
          }
        });

        return new Data(inventoryItems);
      }
    }
  }

  public static class InventoryItem {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Non-null by construction: the constructor rejects a null __typename or fragments value.
     */
    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public InventoryItem(@NotNull String __typename, @NotNull Fragments fragments) {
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
          // The __typename is written first, then the fragment's fields are written through the
          // same writer, mirroring how the document spreads ...InventoryItemData directly inside
          // inventoryItems.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "InventoryItem{"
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
      if (o instanceof InventoryItem) {
        InventoryItem that = (InventoryItem) o;
        // Equality compares __typename and then the fragment data; both are non-null, so no null
        // checks are needed.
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
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<InventoryItem> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public InventoryItem map(ResponseReader reader) {
        // The __typename field is required (optional flag false), and the same reader is then
        // passed on so the fragment's fields are read from the same JSON object.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);

        return new InventoryItem(__typename, fragments);
      }
    }

    public static class Fragments {
      /**
       * Holds the InventoryItemData fragment read from the same object as the item's own
       * __typename; the constructor rejects null.
       */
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
         * A fragment field keyed on __typename with no conditions, given to readFragment so
         * InventoryItemData is read from the current object.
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
