/*
 * Builds, sends and decodes one GraphQL mutation that passes a single `DataConsentInput` as
 * `$data` and reads back a payload made of `__typename` plus the fields of the `DataConsent`
 * fragment. The outer class holds the variables and the document text. It composes the request
 * body and routes every `parse` overload into `SimpleOperationResponseParser`, which decodes the
 * reply with `Data.Mapper`. Decoding goes from `Data.Mapper` to `UpdatePersonalDataConsent.Mapper`
 * and then to `Fragments.Mapper`. Each step reads from the same `ResponseReader`, and each
 * `marshaller()` writes the same shape back out in the same order. Response objects are immutable
 * and cache their `toString` and `hashCode` lazily.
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

public final class UpdatePersonalDataConsentMutation implements Mutation<UpdatePersonalDataConsentMutation.Data, UpdatePersonalDataConsentMutation.Data, UpdatePersonalDataConsentMutation.Variables> {
  /**
   * Returned unchanged by `operationId()` and handed to the body composer through `this`.
   */
  public static final String OPERATION_ID = "494b30e6f35d92ab6652b2b57a6caaa98d2763c3637a2c2d34969be844eca97d";

  /**
   * Minified once at class load. The fragment definition travels in the same document so the
   * server can resolve `...DataConsent`. Field names here must match the `$responseFields` arrays
   * below, or the mappers will not find the selected values.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdatePersonalDataConsent($data: DataConsentInput!) {\n"
        + "  updatePersonalDataConsent(data: $data) {\n"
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
   * One shared instance; its name matches the operation name declared in `QUERY_DOCUMENT`.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdatePersonalDataConsent";
    }
  };

  private final UpdatePersonalDataConsentMutation.Variables variables;

  /**
   * Fails fast with "data == null" before any `Variables` exist, so every instance carries a
   * non-null input.
   */
  public UpdatePersonalDataConsentMutation(@NotNull DataConsentInput data) {
    Utils.checkNotNull(data, "data == null");
    variables = new UpdatePersonalDataConsentMutation.Variables(data);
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
  public UpdatePersonalDataConsentMutation.Variables variables() {
    return variables;
  }

  /**
   * A fresh `Data.Mapper` per call, which in turn builds its nested mappers once.
   */
  @Override
  public ResponseFieldMapper<UpdatePersonalDataConsentMutation.Data> responseFieldMapper() {
    return new UpdatePersonalDataConsentMutation.Data.Mapper();
  }

  @Override
  public UpdatePersonalDataConsentMutation.Data wrapData(UpdatePersonalDataConsentMutation.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public @NotNull ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // `autoPersistQueries` is false and `withQueryDocument` is true, so the body carries the full
    // document text alongside the variables.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public @NotNull ByteString composeRequestBody() {
    // Same as above but with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose both flags; the other two overloads fix them at false and true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<UpdatePersonalDataConsentMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every `parse` overload ends here; the parser decodes through this operation's
    // `responseFieldMapper()`.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<UpdatePersonalDataConsentMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<UpdatePersonalDataConsentMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio `Buffer` so they can be read as a `BufferedSource` by the
    // overload above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<UpdatePersonalDataConsentMutation.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Builder alternative to the constructor; `data(...)` must be called before `build()`.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until `data(...)` is called.
     */
    private @NotNull DataConsentInput data;

    Builder() {
    }

    public Builder data(@NotNull DataConsentInput data) {
      this.data = data;
      return this;
    }

    public UpdatePersonalDataConsentMutation build() {
      // Throws if `data(...)` was never called or was given null.
      Utils.checkNotNull(data, "data == null");
      return new UpdatePersonalDataConsentMutation(data);
    }
  }

  /**
   * Holds the single `$data` variable, both as a typed field and in the generic map form.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered, and excluded from Java serialization; it only ever holds the key "data".
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull DataConsentInput data;

    Variables(@NotNull DataConsentInput data) {
      this.data = data;
      this.valueMap.put("data", data);
    }

    public @NotNull DataConsentInput data() {
      return data;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so callers cannot add or remove variables behind the typed field.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key must equal the `$data` variable name in `QUERY_DOCUMENT`. The input object
          // writes its own nested fields through its marshaller.
          writer.writeObject("data", data.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map `{data: {kind: Variable, variableName: data}}` records that the field's
     * `data` argument is bound to the `$data` variable. The `true` flag marks the field as
     * optional, and the condition list is empty.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updatePersonalDataConsent", "updatePersonalDataConsent", new UnmodifiableMapBuilder<String, Object>(1)
          .put("data", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "data")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries null for this field.
     */
    final @Nullable UpdatePersonalDataConsent updatePersonalDataConsent;

    /**
     * The `toString` cache is built on first use. Because the fields are final, a value computed
     * by any thread stays correct, and volatile makes it visible to other threads.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable UpdatePersonalDataConsent updatePersonalDataConsent) {
      this.updatePersonalDataConsent = updatePersonalDataConsent;
    }

    public @Nullable UpdatePersonalDataConsent getUpdatePersonalDataConsent() {
      return this.updatePersonalDataConsent;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes an explicit null when the payload is absent, so the output keeps the field.
          writer.writeObject($responseFields[0], updatePersonalDataConsent != null ? updatePersonalDataConsent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
        + "updatePersonalDataConsent=" + updatePersonalDataConsent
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
        // Two instances with null payloads are equal; otherwise equality defers to
        // `UpdatePersonalDataConsent.equals`.
        return ((this.updatePersonalDataConsent == null) ? (that.updatePersonalDataConsent == null) : this.updatePersonalDataConsent.equals(that.updatePersonalDataConsent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // h starts at 1 and is multiplied to 1000003, then XORed with the field hash. A null
        // payload therefore hashes to 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (updatePersonalDataConsent == null) ? 0 : updatePersonalDataConsent.hashCode();
        // The hash is stored before the flag is set, so a thread that sees the flag true also sees
        // the stored value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per `Data.Mapper` and reused for each `map` call.
       */
      final UpdatePersonalDataConsent.Mapper updatePersonalDataConsentFieldMapper = new UpdatePersonalDataConsent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader is positioned inside the `updatePersonalDataConsent` object and is
        // passed down to that type's mapper.
        final UpdatePersonalDataConsent updatePersonalDataConsent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdatePersonalDataConsent>() {
          @Override
          public UpdatePersonalDataConsent read(ResponseReader reader) {
            return updatePersonalDataConsentFieldMapper.map(reader);
          }
        });

        return new Data(updatePersonalDataConsent);
      }
    }
  }

  public static class UpdatePersonalDataConsent {
    /**
     * Only `__typename` is declared here. The fragment's fields are read from the same object by
     * `Fragments.Mapper`.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdatePersonalDataConsent(@NotNull String __typename, @NotNull Fragments fragments) {
      // A response lacking `__typename`, or a mapper producing null fragments, fails here with a
      // NullPointerException naming the field.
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
          // Writes `__typename` and then the fragment fields into the same writer, so they sit
          // flat in one object, mirroring how `Mapper.map` reads them.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdatePersonalDataConsent{"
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
      if (o instanceof UpdatePersonalDataConsent) {
        UpdatePersonalDataConsent that = (UpdatePersonalDataConsent) o;
        // Both parts must match; neither can be null, because the constructor rejects null.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // With two fields the hash is ((1·1000003) ^ typenameHash) · 1000003 ^ fragmentsHash. Each
        // factor of 1000003 spreads the earlier bits before the next XOR.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdatePersonalDataConsent> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public UpdatePersonalDataConsent map(ResponseReader reader) {
        // `__typename` is read first, then the same reader is handed on to the fragment mapper,
        // because both come from one JSON object.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);

        return new UpdatePersonalDataConsent(__typename, fragments);
      }
    }

    /**
     * Wraps the one fragment spread in this selection; further spreads would become further fields
     * here.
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
            // `writeFragment` merges the fragment's fields into the current object rather than
            // nesting them under a new key.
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
         * A fragment entry keyed on `__typename` with no conditions attached. `readFragment` uses
         * it to decide how to read the spread from the current object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final DataConsent.Mapper dataConsentFieldMapper = new DataConsent.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The callback receives a reader over the same object, so `DataConsent.Mapper` reads the
          // fragment's own fields beside `__typename`.
          final DataConsent dataConsent = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<DataConsent>() {
            @Override
            public DataConsent read(ResponseReader reader) {
              return dataConsentFieldMapper.map(reader);
            }
          });

          // The `Fragments` constructor rejects a null `DataConsent` with "dataConsent == null".
          return new Fragments(dataConsent);
        }
      }
    }
  }
}
