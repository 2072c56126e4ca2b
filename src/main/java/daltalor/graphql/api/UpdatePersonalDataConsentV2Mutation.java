/*
 * Describes one GraphQL mutation that sends a DataConsentInput as the $data variable and reads
 * back a consent payload. The constructor, or the Builder, wraps the input in Variables, whose
 * marshaller writes it into the request body built by composeRequestBody. parse hands the response
 * to SimpleOperationResponseParser, which walks Data.Mapper, then
 * UpdatePersonalDataConsentV2.Mapper, then Fragments.Mapper, which passes the payload fields to
 * DataConsent.Mapper. The marshallers walk the same chain in the other direction to write a parsed
 * result back out. Every response object is immutable once built and caches its toString and
 * hashCode after first use.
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

import daltalor.graphql.api.fragment.DataConsent;
import daltalor.graphql.api.type.DataConsentInput;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdatePersonalDataConsentV2Mutation implements Mutation<UpdatePersonalDataConsentV2Mutation.Data, UpdatePersonalDataConsentV2Mutation.Data, UpdatePersonalDataConsentV2Mutation.Variables> {
  /**
   * Returned by operationId() as this operation's fixed identifier; it is a constant, so every
   * instance reports the same id whatever variables it carries.
   */
  public static final String OPERATION_ID = "e2680e61a45e28bd4539f7152991c02a2321f6683dc65e7569371a25357b9091";

  /**
   * Minified once, when the class loads. The document carries the DataConsent fragment text
   * inline, so the fields selected here must line up with what Data.Mapper and DataConsent.Mapper
   * read; if one side changes alone, parsing reads fields the server never sent or skips ones it
   * did.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdatePersonalDataConsentV2($data: DataConsentInput!) {\n"
        + "  updatePersonalDataConsentV2(data: $data) {\n"
        + "    __typename\n"
        + "    ...DataConsent\n"
        + "  }\n"
        + "}\n"
        + "fragment DataConsent on DataConsentPayload {\n"
        + "  __typename\n"
        + "  result\n"
        + "  validation {\n"
        + "    __typename\n"
        + "    email {\n"
        + "      __typename\n"
        + "      contact\n"
        + "      status\n"
        + "      statusCode\n"
        + "    }\n"
        + "    mobile {\n"
        + "      __typename\n"
        + "      contact\n"
        + "      status\n"
        + "      statusCode\n"
        + "    }\n"
        + "  }\n"
        + "  isEmptyThankyouPage\n"
        + "}"
  );

  /**
   * One shared instance returned by name(); its string matches the operation name declared in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdatePersonalDataConsentV2";
    }
  };

  /**
   * Built once in the constructor, so every request body composed from this instance carries the
   * same input.
   */
  private final UpdatePersonalDataConsentV2Mutation.Variables variables;

  public UpdatePersonalDataConsentV2Mutation(@NotNull DataConsentInput data) {
    // Rejects a null input at construction time, so the Variables marshaller never has to handle a
    // missing data object later, when the body is written.
    Utils.checkNotNull(data, "data == null");
    variables = new UpdatePersonalDataConsentV2Mutation.Variables(data);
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
  public UpdatePersonalDataConsentV2Mutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdatePersonalDataConsentV2Mutation.Data> responseFieldMapper() {
    // A new mapper on each call; each Data.Mapper creates its own nested mappers, so no mapper
    // state carries over from one response to the next.
    return new UpdatePersonalDataConsentV2Mutation.Data.Mapper();
  }

  @Override
  public UpdatePersonalDataConsentV2Mutation.Data wrapData(UpdatePersonalDataConsentV2Mutation.Data data) {
    // Data is both the raw and the wrapped result type of this operation, so the parsed object is
    // returned as it is.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public @NotNull ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Default body: the automatic persisted-query flag is off and the full query document is
    // included. The three-argument overload lets a caller switch either one.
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
  public @NotNull Response<UpdatePersonalDataConsentV2Mutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here. The ByteString forms first copy the bytes into a Buffer, and
    // the forms without adapters pass ScalarTypeAdapters.DEFAULT.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<UpdatePersonalDataConsentV2Mutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<UpdatePersonalDataConsentV2Mutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wrapping the bytes in an okio Buffer lets them take the same BufferedSource path as streamed
    // input.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<UpdatePersonalDataConsentV2Mutation.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one required input. data(...) may be called more than once, and the last value
   * wins.
   */
  public static final class Builder {
    private @NotNull DataConsentInput data;

    Builder() {
    }

    public Builder data(@NotNull DataConsentInput data) {
      this.data = data;
      return this;
    }

    public UpdatePersonalDataConsentV2Mutation build() {
      // The field stays null until data(...) is called, so this check rejects a build() that
      // skipped it; the constructor then runs the same check again.
      Utils.checkNotNull(data, "data == null");
      return new UpdatePersonalDataConsentV2Mutation(data);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Holds the variables under their GraphQL names, in insertion order. It is transient, so Java
     * serialization leaves it out, and callers only ever get an unmodifiable view of it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull DataConsentInput data;

    Variables(@NotNull DataConsentInput data) {
      this.data = data;
      // The key must equal the $data variable name in QUERY_DOCUMENT for the server to bind the
      // value.
      this.valueMap.put("data", data);
    }

    public @NotNull DataConsentInput data() {
      return data;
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
          // Writes the input under the name data and lets DataConsentInput's own marshaller write
          // its fields.
          writer.writeObject("data", data.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The one top-level field. The true argument marks it nullable, and its data argument is bound
     * to the $data variable. Both the Mapper and the marshaller reach it at index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updatePersonalDataConsentV2", "updatePersonalDataConsentV2", new UnmodifiableMapBuilder<String, Object>(1)
          .put("data", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "data")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for the field.
     */
    final @Nullable UpdatePersonalDataConsentV2 updatePersonalDataConsentV2;

    /**
     * Filled on the first toString call. Being volatile, it lets other threads see the finished
     * string; if two threads race, the same string is simply built twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash, so $hashCode alone cannot show whether
     * it has been computed yet.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable UpdatePersonalDataConsentV2 updatePersonalDataConsentV2) {
      this.updatePersonalDataConsentV2 = updatePersonalDataConsentV2;
    }

    public @Nullable UpdatePersonalDataConsentV2 getUpdatePersonalDataConsentV2() {
      return this.updatePersonalDataConsentV2;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for a null field; otherwise it hands off to the child's marshaller, which
          // writes the nested object.
          writer.writeObject($responseFields[0], updatePersonalDataConsentV2 != null ? updatePersonalDataConsentV2.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
        + "updatePersonalDataConsentV2=" + updatePersonalDataConsentV2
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
        // Null-safe: two Data objects are equal when both fields are null or when the two children
        // are equal.
        return ((this.updatePersonalDataConsentV2 == null) ? (that.updatePersonalDataConsentV2 == null) : this.updatePersonalDataConsentV2.equals(that.updatePersonalDataConsentV2));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then reused, which works because the field is final. With a null field,
      // h = 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updatePersonalDataConsentV2 == null) ? 0 : updatePersonalDataConsentV2.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created with this mapper and reused for every read it makes.
       */
      final UpdatePersonalDataConsentV2.Mapper updatePersonalDataConsentV2FieldMapper = new UpdatePersonalDataConsentV2.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject runs the inner reader only for a non-null object; a null field gives a null
        // here, and so a Data holding null.
        final UpdatePersonalDataConsentV2 updatePersonalDataConsentV2 = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdatePersonalDataConsentV2>() {
          @Override
          public UpdatePersonalDataConsentV2 read(ResponseReader reader) {
            return updatePersonalDataConsentV2FieldMapper.map(reader);
          }
        });

        return new Data(updatePersonalDataConsentV2);
      }
    }
  }

  /**
   * The mutation's result object: its __typename plus the DataConsent fragment, whose fields sit
   * in the same JSON object rather than in a nested one.
   */
  public static class UpdatePersonalDataConsentV2 {
    /**
     * Lists only __typename, which is marked non-nullable (false). The fragment's own fields are
     * declared by DataConsent.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdatePersonalDataConsentV2(@NotNull String __typename, @NotNull Fragments fragments) {
      // Both checks fail fast when a response lacks __typename or when the fragment could not be
      // read.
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
          // The fragment writes its fields into the same writer right after __typename, so the
          // output stays one flat object, as in the response.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdatePersonalDataConsentV2{"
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
      if (o instanceof UpdatePersonalDataConsentV2) {
        UpdatePersonalDataConsentV2 that = (UpdatePersonalDataConsentV2) o;
        // Two results are equal only when both the typename and the fragment data match.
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
        // Each field is folded in by multiplying by 1000003 and then XOR-ing in its hash, so
        // swapping field values changes the result.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdatePersonalDataConsentV2> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public UpdatePersonalDataConsentV2 map(ResponseReader reader) {
        // __typename is read first, and then the same reader goes to Fragments.Mapper, so both
        // read from the one JSON object.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);

        return new UpdatePersonalDataConsentV2(__typename, fragments);
      }
    }

    /**
     * Holds the fragments spread on this field. Here there is only DataConsent, and it is
     * required.
     */
    public static class Fragments {
      final @NotNull DataConsent dataConsent;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull DataConsent dataConsent) {
        this.dataConsent = Utils.checkNotNull(dataConsent, "dataConsent == null");
      }

      public @NotNull DataConsent getDataConsent() {
        return this.dataConsent;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets DataConsent write its fields straight into the enclosing object
            // instead of under a new key.
            writer.writeFragment(dataConsent.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
          + "dataConsent=" + dataConsent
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
          return this.dataConsent.equals(that.dataConsent);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= dataConsent.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment entry keyed on __typename with no type conditions, so mapping into
         * DataConsent is not limited to particular typenames.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final DataConsent.Mapper dataConsentFieldMapper = new DataConsent.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The inner reader works on the current object, so DataConsent.Mapper sees the same
          // fields as the enclosing mapper.
          final DataConsent dataConsent = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<DataConsent>() {
            @Override
            public DataConsent read(ResponseReader reader) {
              return dataConsentFieldMapper.map(reader);
            }
          });

          return new Fragments(dataConsent);
        }
      }
    }
  }
}
