/*
 * Defines the FeaturesByTrips GraphQL query, which takes one InputTrips argument and decodes the
 * featuresByTrips result through the FeaturesByTripsData fragment. The query object builds its
 * Variables once in the constructor and hands itself to the Apollo request composer and response
 * parser. The parser drives Data.Mapper, which reads the featuresByTrips object through
 * FeaturesByTrips.Mapper and then Fragments.Mapper, all from the same JSON object. Each marshaller
 * walks that nesting in the same order to write the data back out. The response classes are
 * immutable and cache their toString and hashCode after first use.
 */
package daltalor.graphql.api;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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

import daltalor.graphql.api.fragment.FeaturesByTripsData;
import daltalor.graphql.api.type.InputTrips;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeaturesByTripsQuery implements Query<FeaturesByTripsQuery.Data, FeaturesByTripsQuery.Data, FeaturesByTripsQuery.Variables> {
  /**
   * Constant identifier for this operation, returned unchanged by operationId() for the Apollo
   * library to use when it composes requests.
   */
  public static final String OPERATION_ID = "c345b43373f42073856bf03037ce1c8f0233fbb68e476daf8332880811a21d3e";

  /**
   * Minified once, at class load. The fragment definition must travel with the query because the
   * spread ...FeaturesByTripsData names it, and its selection is what FeaturesByTripsData.Mapper
   * reads back. The $params variable is declared non-null (InputTrips!), and the constructor
   * enforces that on the Java side.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query FeaturesByTrips($params: InputTrips!) {\n"
        + "  featuresByTrips(params: $params) {\n"
        + "    __typename\n"
        + "    ...FeaturesByTripsData\n"
        + "  }\n"
        + "}\n"
        + "fragment FeaturesByTripsData on FeaturesByTrips {\n"
        + "  __typename\n"
        + "  checkDate\n"
        + "  trip {\n"
        + "    __typename\n"
        + "    tripId\n"
        + "    endTripDatetime\n"
        + "    manMadeScore\n"
        + "    manMadeScoreType\n"
        + "    naturalScore\n"
        + "    naturalScoreType\n"
        + "    codIstat\n"
        + "    municipalityName\n"
        + "  }\n"
        + "}"
  );

  /**
   * Reported by name(). It matches the operation name written after "query" in QUERY_DOCUMENT, so
   * the server can select that operation by name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "FeaturesByTrips";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every request body composed from this
   * instance carries the same params.
   */
  private final FeaturesByTripsQuery.Variables variables;

  /**
   * Rejects a null params before wrapping it, so Variables always holds a non-null InputTrips. The
   * Builder runs the same check before it calls this constructor.
   */
  public FeaturesByTripsQuery(@NotNull InputTrips params) {
    Utils.checkNotNull(params, "params == null");
    variables = new FeaturesByTripsQuery.Variables(params);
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
  public FeaturesByTripsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<FeaturesByTripsQuery.Data> responseFieldMapper() {
    // Entry point the parser uses to turn the response's data object into Data. It returns a fresh
    // mapper on each call.
    return new FeaturesByTripsQuery.Data.Mapper();
  }

  @Override
  public FeaturesByTripsQuery.Data wrapData(FeaturesByTripsQuery.Data data) {
    // Data is both the parsed type and the wrapped type, so wrapping returns its input unchanged.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public @NotNull ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Default body: persisted-query mode is off (false) and the full query document is included
    // (true), with the scalar adapters supplied by the caller.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public @NotNull ByteString composeRequestBody() {
    // Same flags as the overload above, but with the library's default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<FeaturesByTripsQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The other parse overloads all end here. This one hands the source, this operation and the
    // adapters to Apollo's parser.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<FeaturesByTripsQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<FeaturesByTripsQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer so that the ByteString overloads can reuse the
    // BufferedSource path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<FeaturesByTripsQuery.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Starts null despite the annotation, and params() does not check its argument. A Builder
     * whose params() was never called, or was called with null, therefore fails only in build(),
     * with the message "params == null".
     */
    private @NotNull InputTrips params;

    Builder() {
    }

    public Builder params(@NotNull InputTrips params) {
      this.params = params;
      return this;
    }

    /**
     * May be called more than once. Each call creates a new query from the current params.
     */
    public FeaturesByTripsQuery build() {
      Utils.checkNotNull(params, "params == null");
      return new FeaturesByTripsQuery(params);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order. It holds only the "params" entry that the constructor
     * puts in, and because it is transient, default Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull InputTrips params;

    /**
     * Package-private: only the query constructor creates Variables, and it does so after
     * rejecting null.
     */
    Variables(@NotNull InputTrips params) {
      this.params = params;
      this.valueMap.put("params", params);
    }

    public @NotNull InputTrips params() {
      return params;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes params as a nested input object under the key "params", the name QUERY_DOCUMENT
          // declares as $params. The object's own fields come from the InputTrips marshaller.
          writer.writeObject("params", params.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single entry describing featuresByTrips. The argument map binds the field's params argument
     * to the $params variable (kind Variable, variableName params), the true flag marks the field
     * optional, and no conditions apply. Both the Mapper and the marshaller index this entry at
     * [0].
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("featuresByTrips", "featuresByTrips", new UnmodifiableMapBuilder<String, Object>(1)
          .put("params", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "params")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response's featuresByTrips is null, which the optional flag above allows.
     */
    final @Nullable FeaturesByTrips featuresByTrips;

    /**
     * The cached toString and hashCode are filled lazily and are volatile, so a value written by
     * one thread is visible to others. Two threads may both compute a value, but they get equal
     * results because the fields it is derived from are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable FeaturesByTrips featuresByTrips) {
      this.featuresByTrips = featuresByTrips;
    }

    public @Nullable FeaturesByTrips getFeaturesByTrips() {
      return this.featuresByTrips;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes a null marshaller when featuresByTrips is absent. Otherwise it delegates to the
          // FeaturesByTrips marshaller.
          writer.writeObject($responseFields[0], featuresByTrips != null ? featuresByTrips.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
        + "featuresByTrips=" + featuresByTrips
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
        // Null-aware comparison: two Data objects are equal when both featuresByTrips values are
        // null or the two are equal.
        return ((this.featuresByTrips == null) ? (that.featuresByTrips == null) : this.featuresByTrips.equals(that.featuresByTrips));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Formula: start at 1, multiply by 1000003, then XOR the field's hash, using 0 for null.
      // With featuresByTrips null the result is 1 * 1000003 ^ 0 = 1000003. The hash is stored
      // before the flag is set, and both are volatile, so a thread that sees the flag as true also
      // sees the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (featuresByTrips == null) ? 0 : featuresByTrips.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused on every map call.
       */
      final FeaturesByTrips.Mapper featuresByTripsFieldMapper = new FeaturesByTrips.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The inner reader runs on the featuresByTrips object. The result may be null, which the
        // Data constructor accepts.
        final FeaturesByTrips featuresByTrips = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<FeaturesByTrips>() {
          @Override
          public FeaturesByTrips read(ResponseReader reader) {
            return featuresByTripsFieldMapper.map(reader);
          }
        });

        return new Data(featuresByTrips);
      }
    }
  }

  public static class FeaturesByTrips {
    /**
     * Only __typename is read directly at this level, and the false flag makes it required. Every
     * other field of the object belongs to the fragment and is read by Fragments.Mapper from the
     * same reader.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * The fragment view of this same JSON object, not a nested child. The constructor requires it
     * to be non-null.
     */
    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public FeaturesByTrips(@NotNull String __typename, @NotNull Fragments fragments) {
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
          // Writes __typename first, then lets the fragment write its fields into the same writer.
          // The output is therefore one flat object, mirroring how Mapper read it.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FeaturesByTrips{"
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
      if (o instanceof FeaturesByTrips) {
        FeaturesByTrips that = (FeaturesByTrips) o;
        // Both fields are non-null by construction, so they are compared without null checks.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Two-field form of the same formula: ((1 * 1000003) ^ typenameHash) * 1000003 ^
        // fragmentsHash.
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

    public static final class Mapper implements ResponseFieldMapper<FeaturesByTrips> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public FeaturesByTrips map(ResponseReader reader) {
        // __typename is read first. The fragment mapper then receives the same reader rather than
        // a child reader, so it reads the FeaturesByTripsData fields from this object.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);

        return new FeaturesByTrips(__typename, fragments);
      }
    }

    public static class Fragments {
      /**
       * The fragment's typed view of the featuresByTrips object. It is never null.
       */
      final @NotNull FeaturesByTripsData featuresByTripsData;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull FeaturesByTripsData featuresByTripsData) {
        this.featuresByTripsData = Utils.checkNotNull(featuresByTripsData, "featuresByTripsData == null");
      }

      public @NotNull FeaturesByTripsData getFeaturesByTripsData() {
        return this.featuresByTripsData;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Hands the writer to the fragment's marshaller through writeFragment, so the
            // fragment's fields land in the enclosing object with no key of their own.
            writer.writeFragment(featuresByTripsData.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
          + "featuresByTripsData=" + featuresByTripsData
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
          return this.featuresByTripsData.equals(that.featuresByTripsData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= featuresByTripsData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Fragment descriptor passed to readFragment, keyed on __typename, with no conditions.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final FeaturesByTripsData.Mapper featuresByTripsDataFieldMapper = new FeaturesByTripsData.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // If readFragment returns null, the Fragments constructor rejects it. A FeaturesByTrips
          // is therefore only built when the fragment data is present.
          final FeaturesByTripsData featuresByTripsData = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<FeaturesByTripsData>() {
            @Override
            public FeaturesByTripsData read(ResponseReader reader) {
              return featuresByTripsDataFieldMapper.map(reader);
            }
          });

          return new Fragments(featuresByTripsData);
        }
      }
    }
  }
}
