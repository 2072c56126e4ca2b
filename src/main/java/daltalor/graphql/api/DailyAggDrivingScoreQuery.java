/*
 * Builds the DailyAggDrivingScore GraphQL query for the Apollo client and decodes its reply. A
 * single non-null InputDailyAgg is held in Variables, and their marshaller writes it when the
 * request body is composed. The server's reply is read back into a Data tree from the top down.
 * Data.Mapper reads the optional dailyAggDrivingScore object, then DailyAggDrivingScore.Mapper
 * reads its __typename and hands the same reader to Fragments.Mapper, which fills the
 * DailyAggDrivingData fragment. Each value class writes itself back out in the same order through
 * its marshaller, and caches its toString and hashCode after first use, which relies on its fields
 * being final.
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

import daltalor.graphql.api.fragment.DailyAggDrivingData;
import daltalor.graphql.api.type.InputDailyAgg;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DailyAggDrivingScoreQuery implements Query<DailyAggDrivingScoreQuery.Data, DailyAggDrivingScoreQuery.Data, DailyAggDrivingScoreQuery.Variables> {
  /**
   * Fixed identifier handed out by operationId(); the request body composer can reach it through
   * the operation object it is given.
   */
  public static final String OPERATION_ID = "37eec88075489b55cc0fd6ce64c164fc8968cb60ee2c83fd821677a93e002668";

  /**
   * Minified once when the class loads. The query itself selects only __typename and the fragment
   * spread, so every score field, including the nested kmRatio selection, arrives through the
   * fragment text carried in the same document.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query DailyAggDrivingScore($params: InputDailyAgg!) {\n"
        + "  dailyAggDrivingScore(params: $params) {\n"
        + "    __typename\n"
        + "    ...DailyAggDrivingData\n"
        + "  }\n"
        + "}\n"
        + "fragment DailyAggDrivingData on DailyAggDrivingScore {\n"
        + "  __typename\n"
        + "  checkDate\n"
        + "  drivingScore\n"
        + "  drivingScoreTitleType\n"
        + "  drivingScoreSubtitleType\n"
        + "  accEventsPercentage\n"
        + "  accTitleType\n"
        + "  accSuggestType\n"
        + "  brakeEventsPercentage\n"
        + "  brakeTitleType\n"
        + "  brakeSuggestType\n"
        + "  urbanPercentage\n"
        + "  highwayPercentage\n"
        + "  extraUrbanPercentage\n"
        + "  streetScoreType\n"
        + "  aggDrivingScore\n"
        + "  aggDrivingTitleType\n"
        + "  aggDrivingSubtitleType\n"
        + "  totalKms\n"
        + "  tripsCount\n"
        + "  kmRatio {\n"
        + "    __typename\n"
        + "    date\n"
        + "    dateType\n"
        + "    percentage\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared name object; name() returns it, so every instance reports the same operation name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DailyAggDrivingScore";
    }
  };

  private final DailyAggDrivingScoreQuery.Variables variables;

  /**
   * A null params fails here, before Variables exist, so a query built through this constructor
   * carries input; the value is stored by reference, not copied.
   */
  public DailyAggDrivingScoreQuery(@NotNull InputDailyAgg params) {
    Utils.checkNotNull(params, "params == null");
    variables = new DailyAggDrivingScoreQuery.Variables(params);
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
  public DailyAggDrivingScoreQuery.Variables variables() {
    return variables;
  }

  /**
   * A new mapper per call; it keeps its nested mappers in final fields and builds each result in
   * local variables, so it holds no per-response state.
   */
  @Override
  public ResponseFieldMapper<DailyAggDrivingScoreQuery.Data> responseFieldMapper() {
    return new DailyAggDrivingScoreQuery.Data.Mapper();
  }

  /**
   * Raw and wrapped data are the same Data type, so the parsed value is passed through unchanged.
   */
  @Override
  public DailyAggDrivingScoreQuery.Data wrapData(DailyAggDrivingScoreQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public @NotNull ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Both short forms fix the flags to no automatic persisting (false) and the query document
    // included (true).
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public @NotNull ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Caller-chosen flags go straight to the composer, unlike the two overloads above.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<DailyAggDrivingScoreQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here; the parser is given this operation, whose
    // responseFieldMapper supplies a Data.Mapper.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<DailyAggDrivingScoreQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<DailyAggDrivingScoreQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // A new okio Buffer is a BufferedSource, so the bytes are wrapped in one and the stream-based
    // overload is reused.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<DailyAggDrivingScoreQuery.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * params stays null until params() is called; build() checks it, so forgetting the call fails in
   * build() with the message params == null.
   */
  public static final class Builder {
    private @NotNull InputDailyAgg params;

    Builder() {
    }

    /**
     * A later call overwrites an earlier one; a null passed here is only caught in build().
     */
    public Builder params(@NotNull InputDailyAgg params) {
      this.params = params;
      return this;
    }

    public DailyAggDrivingScoreQuery build() {
      Utils.checkNotNull(params, "params == null");
      return new DailyAggDrivingScoreQuery(params);
    }
  }

  /**
   * Holds the input in two forms: the typed field for callers and valueMap for the library, whose
   * key must match the $params variable in QUERY_DOCUMENT.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered, and transient, so Java serialization of Variables leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull InputDailyAgg params;

    Variables(@NotNull InputDailyAgg params) {
      this.params = params;
      this.valueMap.put("params", params);
    }

    public @NotNull InputDailyAgg params() {
      return params;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view, not a copy: callers cannot add or remove keys through it, but it
      // reflects the map it wraps.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input object under params, the same name as the query variable; its inner
          // fields come from InputDailyAgg's own marshaller.
          writer.writeObject("params", params.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One entry: the optional (true) object field dailyAggDrivingScore, whose params argument is
     * bound to the $params variable rather than a literal. Both Mapper and marshaller index it as
     * [0].
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("dailyAggDrivingScore", "dailyAggDrivingScore", new UnmodifiableMapBuilder<String, Object>(1)
          .put("params", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "params")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for the field, which the optional flag above allows.
     */
    final @Nullable DailyAggDrivingScore dailyAggDrivingScore;

    /**
     * Built on first toString() and volatile so other threads see the finished string; two threads
     * racing may each build it, giving equal strings.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash may be 0 and could then not be told apart
     * from the not-yet-computed state.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable DailyAggDrivingScore dailyAggDrivingScore) {
      this.dailyAggDrivingScore = dailyAggDrivingScore;
    }

    public @Nullable DailyAggDrivingScore getDailyAggDrivingScore() {
      return this.dailyAggDrivingScore;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the object is absent, null is written in place of a marshaller, mirroring the
          // nullable read.
          writer.writeObject($responseFields[0], dailyAggDrivingScore != null ? dailyAggDrivingScore.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
        + "dailyAggDrivingScore=" + dailyAggDrivingScore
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
        // Null-safe comparison: two Data objects whose scores are both null are equal.
        return ((this.dailyAggDrivingScore == null) ? (that.dailyAggDrivingScore == null) : this.dailyAggDrivingScore.equals(that.dailyAggDrivingScore));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Hash is (1 * 1000003) XOR the field's hash; with a null score that is 1000003 ^ 0 =
      // 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (dailyAggDrivingScore == null) ? 0 : dailyAggDrivingScore.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final DailyAggDrivingScore.Mapper dailyAggDrivingScoreFieldMapper = new DailyAggDrivingScore.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous reader delegates to the shared nested mapper, so one
        // DailyAggDrivingScore.Mapper serves every read made through this Data.Mapper.
        final DailyAggDrivingScore dailyAggDrivingScore = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DailyAggDrivingScore>() {
          @Override
          public DailyAggDrivingScore read(ResponseReader reader) {
            return dailyAggDrivingScoreFieldMapper.map(reader);
          }
        });

        return new Data(dailyAggDrivingScore);
      }
    }
  }

  /**
   * Wrapper for the returned object. Its own selection is only __typename, and every other field
   * is reached through getFragments().
   */
  public static class DailyAggDrivingScore {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DailyAggDrivingScore(@NotNull String __typename, @NotNull Fragments fragments) {
      // __typename and fragments are both required; a null for either fails here with a message
      // naming the field.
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
          // __typename is written first, then the fragment's fields go into the same object,
          // matching the read order in Mapper.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DailyAggDrivingScore{"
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
      if (o instanceof DailyAggDrivingScore) {
        DailyAggDrivingScore that = (DailyAggDrivingScore) o;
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
        // Two fields give h = ((1 * 1000003) ^ typenameHash) * 1000003 ^ fragmentsHash; int
        // overflow in the multiplication simply wraps.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DailyAggDrivingScore> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public DailyAggDrivingScore map(ResponseReader reader) {
        // The same reader serves both steps: the fragment is read from this object's own fields,
        // not from a nested object.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);

        return new DailyAggDrivingScore(__typename, fragments);
      }
    }

    /**
     * Groups the fragments spread into this selection; here there is only DailyAggDrivingData.
     */
    public static class Fragments {
      final @NotNull DailyAggDrivingData dailyAggDrivingData;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull DailyAggDrivingData dailyAggDrivingData) {
        // The fragment is required, so a null from the mapper fails here rather than later on
        // access.
        this.dailyAggDrivingData = Utils.checkNotNull(dailyAggDrivingData, "dailyAggDrivingData == null");
      }

      public @NotNull DailyAggDrivingData getDailyAggDrivingData() {
        return this.dailyAggDrivingData;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment's fields are written onto the enclosing writer instead of under a field
            // name of their own.
            writer.writeFragment(dailyAggDrivingData.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
          + "dailyAggDrivingData=" + dailyAggDrivingData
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
          return this.dailyAggDrivingData.equals(that.dailyAggDrivingData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= dailyAggDrivingData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Fragment field keyed on __typename with no conditions attached; readFragment takes it as
         * its field descriptor.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final DailyAggDrivingData.Mapper dailyAggDrivingDataFieldMapper = new DailyAggDrivingData.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // A null result here would make the Fragments constructor throw, since the fragment is
          // required.
          final DailyAggDrivingData dailyAggDrivingData = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<DailyAggDrivingData>() {
            @Override
            public DailyAggDrivingData read(ResponseReader reader) {
              return dailyAggDrivingDataFieldMapper.map(reader);
            }
          });

          return new Fragments(dailyAggDrivingData);
        }
      }
    }
  }
}
