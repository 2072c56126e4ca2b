/*
 * Builds a GraphQL query that fetches one policy's performance trend by an optional string id, and
 * turns the JSON reply into a tree of immutable value objects. The top class holds the query text,
 * a fixed operation id and name, and the variables. It hands request-body composition and response
 * parsing to Apollo runtime helpers. Parsing runs through the nested Mapper classes: Data.Mapper
 * reads the policy list, Policy.Mapper reads performanceData, and so on down to the series points,
 * each mapper calling the next level's mapper. Each value class pairs a $responseFields table with
 * a marshaller that writes the same fields back by the same indices, plus a cached toString and
 * hashCode.
 */
package daltalor.graphql.api;

import com.apollographql.apollo.api.Input;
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
import java.util.List;
import java.util.Map;

import daltalor.graphql.api.type.PerformanceDataPeriod;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data serves as both the raw and the wrapped result type, and Variables carries the single
 * optional id. An instance is fixed once constructed, so the same query object can be composed and
 * parsed repeatedly.
 */
public final class GetPolicyTrendQuery implements Query<GetPolicyTrendQuery.Data, GetPolicyTrendQuery.Data, GetPolicyTrendQuery.Variables> {
  /**
   * Fixed identifier returned unchanged by operationId(). The request composer receives this query
   * together with the autoPersistQueries and withQueryDocument flags, so whether this id, the
   * document or both are sent depends on the flags chosen in composeRequestBody.
   */
  public static final String OPERATION_ID = "4ab05c07afe9287f54e78356e854f4a90d6653284ebbc86c6800f26bc73cd57a";

  /**
   * Query text minified once, when the class loads. Its selections must stay in step with the
   * $responseFields tables below. For example, mdr, mdrnet and mdrgross each select a single
   * seriesPoint object, while valuation selects seriesPoints, which Valuation reads as a list. The
   * policy field takes its policyId argument from $id, the same binding that Data.$responseFields
   * declares.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetPolicyTrend($id: String) {\n"
      + "  policy(policyId: $id) {\n"
      + "    __typename\n"
      + "    policyId\n"
      + "    performanceData {\n"
      + "      __typename\n"
      + "      policyTrend {\n"
      + "        __typename\n"
      + "        levelValue\n"
      + "        levelValueDescription\n"
      + "        mdr {\n"
      + "          __typename\n"
      + "          period\n"
      + "          calculationStartDate\n"
      + "          seriesPoint {\n"
      + "            __typename\n"
      + "            date\n"
      + "            value\n"
      + "            percentage\n"
      + "          }\n"
      + "        }\n"
      + "        mdrnet {\n"
      + "          __typename\n"
      + "          period\n"
      + "          calculationStartDate\n"
      + "          seriesPoint {\n"
      + "            __typename\n"
      + "            date\n"
      + "            value\n"
      + "            percentage\n"
      + "          }\n"
      + "        }\n"
      + "        mdrgross {\n"
      + "          __typename\n"
      + "          period\n"
      + "          calculationStartDate\n"
      + "          seriesPoint {\n"
      + "            __typename\n"
      + "            date\n"
      + "            value\n"
      + "            percentage\n"
      + "          }\n"
      + "        }\n"
      + "        valuation {\n"
      + "          __typename\n"
      + "          calculationStartDate\n"
      + "          seriesPoints {\n"
      + "            __typename\n"
      + "            date\n"
      + "            value\n"
      + "            percentage\n"
      + "          }\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}"
  );

  /**
   * One shared name instance; name() returns it, so every query object reports GetPolicyTrend
   * without allocating a new OperationName.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetPolicyTrend";
    }
  };

  /**
   * The only per-instance state of the query. It is set once in the constructor and handed out by
   * variables(), so two queries built from equal ids carry equal variable content.
   */
  private final GetPolicyTrendQuery.Variables variables;

  /**
   * Takes an Input wrapper rather than a bare String, so the caller can tell an absent variable
   * from one given explicitly. The wrapper itself must not be null, though it may be
   * Input.absent().
   */
  public GetPolicyTrendQuery(@NotNull Input<String> id) {
    // Fails at once with the message id == null when the wrapper is null. Without this check,
    // Variables would dereference id.defined and fail later with a less clear error.
    Utils.checkNotNull(id, "id == null");
    variables = new GetPolicyTrendQuery.Variables(id);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * The parsed Data object is already the final result type, so it is passed back as is, with no
   * wrapping step.
   */
  @Override
  public GetPolicyTrendQuery.Data wrapData(GetPolicyTrendQuery.Data data) {
    return data;
  }

  @Override
  public GetPolicyTrendQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh Data.Mapper on each call. That mapper builds its nested mappers in its own
   * field initializers, so this one call yields the whole mapper chain down to the series points.
   */
  @Override
  public ResponseFieldMapper<GetPolicyTrendQuery.Data> responseFieldMapper() {
    return new GetPolicyTrendQuery.Data.Mapper();
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Default flags: automatic persisted queries off and the query document included, with the
    // library's default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Same flags as the no-argument form, but it uses the caller's adapters for scalar conversion
    // instead of the defaults.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Full form behind the two shorter overloads. The flags and adapters go straight to
    // OperationRequestBodyComposer together with this query, which gives it access to the
    // document, id, name and variables.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull BufferedSource source) throws IOException {
    // Parses with the default scalar adapters by delegating to the two-argument source overload.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here. SimpleOperationResponseParser reads the stream with this
    // operation in hand, so it can reach responseFieldMapper() to build Data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer, so the ByteString path reuses the BufferedSource
    // parser instead of duplicating it.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Entry point for building a query without handling Input directly. Each call returns a new
   * builder with the id still absent.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Starts absent, so calling build() without ever setting an id gives a query whose variables
     * hold no id entry at all.
     */
    private Input<String> id = Input.absent();

    Builder() {
    }

    public Builder id(@Nullable String id) {
      // Input.fromNullable marks the value as defined even when id is null, so id(null) differs
      // from never calling id. In that case the variable map holds id mapped to null, and the
      // marshaller writes it.
      this.id = Input.fromNullable(id);
      return this;
    }

    public Builder idInput(@NotNull Input<String> id) {
      // Accepts a ready Input, including Input.absent() to reset the builder. A null wrapper is
      // rejected here, at once, rather than later in build().
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    public GetPolicyTrendQuery build() {
      // Each call builds a new query from the builder's current id, so one builder can produce
      // several queries.
      return new GetPolicyTrendQuery(id);
    }
  }

  /**
   * Holds the single variable and exposes it in two forms, a map and a marshaller. Both skip id
   * when its Input is absent, so they never disagree about whether the variable exists.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered map filled only in the constructor. Being transient keeps it out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<String> id;

    Variables(Input<String> id) {
      this.id = id;
      // Only a defined Input gets an entry. An absent one leaves the map empty, so the variable is
      // left out instead of being sent as null.
      if (id.defined) {
        this.valueMap.put("id", id.value);
      }
    }

    public Input<String> id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the internal map, so callers cannot add or remove variables after
      // construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Repeats the constructor's defined check. Because id is final, the body written here
          // matches valueMap: either both carry id or neither does.
          if (id.defined) {
            writer.writeString("id", id.value);
          }
        }
      };
    }
  }

  /**
   * Root of the response. Its one field is the list under policy, read by Mapper and written back
   * by marshaller.
   */
  public static class Data implements Operation.Data {

    /**
     * Single-entry field table for the root. policy is read as a list and marked optional, and its
     * policyId argument is a variable reference to id rather than a literal value. This matches
     * policy(policyId: $id) in the query text.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("policy", "policy", new UnmodifiableMapBuilder<String, Object>(1)
        .put("policyId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries no policy value; otherwise the list exactly as the mapper
     * built it, stored without copying.
     */
    @Nullable final List<Policy> policy;

    /**
     * Cache for toString, filled on the first call. Because it is volatile, a value filled by one
     * thread is visible to the others.
     */
    private transient volatile String $toString;

    /**
     * Cached hash, read only after $hashCodeMemoized is seen as true.
     */
    private transient volatile int $hashCode;

    /**
     * Set to true after $hashCode is stored. A thread that reads true through this volatile flag
     * is therefore also guaranteed to see the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<Policy> policy) {
      this.policy = policy;
    }

    @Nullable
    public List<Policy> getPolicy() {
      return this.policy;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes the list to the writer with a callback that emits each Policy through its own
          // marshaller. policy may be null here and is passed along as is.
          writer.writeList($responseFields[0], policy, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, @NotNull ResponseWriter.ListItemWriter listItemWriter) {
              // The callback receives a raw List, which is cast back to Policy items. The only
              // list handed to this writer is the policy field, so its elements are always Policy
              // objects.
              for (Policy $item : (List<Policy>)items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built once from the final fields; later calls return the same string. Two threads racing
      // here may each build it, but they produce equal strings, so either result may be kept.
      if ($toString == null) {
        $toString = "Data{"
          + "policy=" + policy
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // Identity shortcut taken before any field comparison.
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-aware comparison: two null lists are equal, but a null list and a non-null one are
        // not. Non-null lists compare element by element through Policy.equals.
        return ((this.policy == null) ? (that.policy == null) : this.policy.equals(that.policy));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once, then memoized. With a null policy, h starts at 1, becomes 1 × 1000003 =
      // 1000003, and the XOR with 0 leaves 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (policy == null) ? 0 : policy.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every list element, since it keeps no per-call
       * state.
       */
      final Policy.Mapper policyFieldMapper = new Policy.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each item in the policy list is read as an object and converted by the shared Policy
        // mapper.
        final List<Policy> policy = reader.readList($responseFields[0], new ResponseReader.ListReader<Policy>() {
          @Override
          public Policy read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Policy>() {
              @Override
              public Policy read(ResponseReader reader) {
                return policyFieldMapper.map(reader);
              }
            });
          }
        });
        // The list, which may be null, goes into Data unchanged. Data's constructor does not check
        // it.
        return new Data(policy);
      }
    }
  }

  /**
   * Полис пользователя
   */
  public static class Policy {
    /**
     * Field table in selection order. Indices 0 and 1 are required strings, and index 2 is the
     * optional nested object. The marshaller and Mapper address these entries by index, so
     * reordering the array means updating both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("policyId", "policyId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("performanceData", "performanceData", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Object type name taken from the response. It is required, so the constructor rejects null.
     */
    @NotNull final String __typename;

    /**
     * Номер полиса
     */
    @NotNull final String policyId;

    /**
     * Данные значений параметров доходности полиса
     */
    @Nullable final PerformanceData performanceData;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and policyId must be non-null; the constructor fails otherwise, naming the field
     * in the message. performanceData may be null.
     */
    public Policy(@NotNull String __typename, @NotNull String policyId, @Nullable PerformanceData performanceData) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.policyId = Utils.checkNotNull(policyId, "policyId == null");
      this.performanceData = performanceData;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    /**
     * Номер полиса
     */
    @NotNull
    public String getPolicyId() {
      return this.policyId;
    }

    /**
     * Данные значений параметров доходности полиса
     */
    @Nullable
    public PerformanceData getPerformanceData() {
      return this.performanceData;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], policyId);
          // performanceData is asked for a marshaller only when present; otherwise null is passed
          // to writeObject.
          writer.writeObject($responseFields[2], performanceData != null ? performanceData.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Policy{"
          + "__typename=" + __typename + ", "
          + "policyId=" + policyId + ", "
          + "performanceData=" + performanceData
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Policy) {
        Policy that = (Policy) o;
        // __typename and policyId are compared directly, because the constructor guarantees both
        // are non-null. Only performanceData needs the null-aware form.
        return this.__typename.equals(that.__typename)
         && this.policyId.equals(that.policyId)
         && ((this.performanceData == null) ? (that.performanceData == null) : this.performanceData.equals(that.performanceData));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the fields in table order: start at 1, then for each field multiply by 1000003 and
      // XOR in its hash, with a null field adding 0. The int products overflow and wrap, as Java
      // defines for int arithmetic.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= policyId.hashCode();
        h *= 1000003;
        h ^= (performanceData == null) ? 0 : performanceData.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Policy> {
      /**
       * Nested mapper built once together with this Policy mapper and reused for each policy read.
       */
      final PerformanceData.Mapper performanceDataFieldMapper = new PerformanceData.Mapper();

      @Override
      public Policy map(ResponseReader reader) {
        // Reads follow the table: the two required strings first, then the optional
        // performanceData object through the nested mapper.
        final String __typename = reader.readString($responseFields[0]);
        final String policyId = reader.readString($responseFields[1]);
        final PerformanceData performanceData = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<PerformanceData>() {
          @Override
          public PerformanceData read(ResponseReader reader) {
            return performanceDataFieldMapper.map(reader);
          }
        });
        // If the reader yields a null __typename or policyId, this constructor throws. A reply
        // missing either field therefore fails here instead of producing a partial Policy.
        return new Policy(__typename, policyId, performanceData);
      }
    }
  }

  /**
   * Данные значений параметров доходности полиса
   */
  public static class PerformanceData {
    /**
     * Two entries, indexed 0 and 1 by both marshaller and Mapper: the required type name and the
     * optional policyTrend object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("policyTrend", "policyTrend", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    /**
     * Тренды по доходности
     */
    @Nullable final PolicyTrend policyTrend;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; policyTrend may be null when the response omits it.
     */
    public PerformanceData(@NotNull String __typename, @Nullable PolicyTrend policyTrend) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.policyTrend = policyTrend;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    /**
     * Тренды по доходности
     */
    @Nullable
    public PolicyTrend getPolicyTrend() {
      return this.policyTrend;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Same pattern as Policy: the nested marshaller is fetched only when policyTrend is
          // present; otherwise null goes to writeObject.
          writer.writeObject($responseFields[1], policyTrend != null ? policyTrend.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PerformanceData{"
          + "__typename=" + __typename + ", "
          + "policyTrend=" + policyTrend
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PerformanceData) {
        PerformanceData that = (PerformanceData) o;
        // Equal when the type names match and policyTrend is either equal or null on both sides.
        return this.__typename.equals(that.__typename)
         && ((this.policyTrend == null) ? (that.policyTrend == null) : this.policyTrend.equals(that.policyTrend));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked case with policyTrend null and t as the type name's hash: h becomes (1000003 ^ t)
        // × 1000003, wrapping in int, and the final XOR with 0 leaves it unchanged.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (policyTrend == null) ? 0 : policyTrend.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PerformanceData> {
      /**
       * Built when PerformanceData.Mapper is built, which in turn happens inside Policy.Mapper.
       * The whole chain is therefore created once for each Data.Mapper.
       */
      final PolicyTrend.Mapper policyTrendFieldMapper = new PolicyTrend.Mapper();

      @Override
      public PerformanceData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The object reader receives a reader for the nested policyTrend object, and the shared
        // PolicyTrend mapper builds the value from it.
        final PolicyTrend policyTrend = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<PolicyTrend>() {
          @Override
          public PolicyTrend read(ResponseReader reader) {
            return policyTrendFieldMapper.map(reader);
          }
        });
        return new PerformanceData(__typename, policyTrend);
      }
    }
  }

  /**
   * Тренды по доходности
   */
  public static class PolicyTrend {
    /**
     * Seven fields: the type name, two optional strings, three optional lists and the optional
     * valuation object. Indices 3 to 5 are read and written as lists, even though each of their
     * elements holds only one seriesPoint object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("levelValue", "levelValue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("levelValueDescription", "levelValueDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("mdr", "mdr", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("mdrnet", "mdrnet", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("mdrgross", "mdrgross", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("valuation", "valuation", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    /**
     * levelValue and levelValueDescription are plain optional strings, passed through without any
     * parsing.
     */
    @Nullable final String levelValue;

    @Nullable final String levelValueDescription;

    /**
     * Значения по доходности инвестиционного портфеля полиса до вычета инвестиционных издержек и с учетом возврата налога
     */
    @Nullable final List<Mdr> mdr;

    /**
     * Значения по доходности инвестиционного портфеля полиса после вычета инвестиционных издержек и с учетом возврата налога
     */
    @Nullable final List<Mdrnet> mdrnet;

    /**
     * Значения по доходности инвестиционного портфеля полиса до вычета инвестиционных издержек и без учета возврата налога
     */
    @Nullable final List<Mdrgross> mdrgross;

    /**
     * Значения стоимости полиса
     */
    @Nullable final Valuation valuation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required. Every other argument, including the three lists, may be null
     * and is stored without copying.
     */
    public PolicyTrend(@NotNull String __typename, @Nullable String levelValue,
        @Nullable String levelValueDescription, @Nullable List<Mdr> mdr,
        @Nullable List<Mdrnet> mdrnet, @Nullable List<Mdrgross> mdrgross,
        @Nullable Valuation valuation) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.levelValue = levelValue;
      this.levelValueDescription = levelValueDescription;
      this.mdr = mdr;
      this.mdrnet = mdrnet;
      this.mdrgross = mdrgross;
      this.valuation = valuation;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public String getLevelValue() {
      return this.levelValue;
    }

    @Nullable
    public String getLevelValueDescription() {
      return this.levelValueDescription;
    }

    /**
     * Значения по доходности инвестиционного портфеля полиса до вычета инвестиционных издержек и с учетом возврата налога
     */
    @Nullable
    public List<Mdr> getMdr() {
      return this.mdr;
    }

    /**
     * Значения по доходности инвестиционного портфеля полиса после вычета инвестиционных издержек и с учетом возврата налога
     */
    @Nullable
    public List<Mdrnet> getMdrnet() {
      return this.mdrnet;
    }

    /**
     * Значения по доходности инвестиционного портфеля полиса до вычета инвестиционных издержек и без учета возврата налога
     */
    @Nullable
    public List<Mdrgross> getMdrgross() {
      return this.mdrgross;
    }

    /**
     * Значения стоимости полиса
     */
    @Nullable
    public Valuation getValuation() {
      return this.valuation;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], levelValue);
          writer.writeString($responseFields[2], levelValueDescription);
          // Each list gets its own ListWriter, which walks the items and writes each one through
          // that element's marshaller. The three blocks differ only in field index and element
          // type.
          writer.writeList($responseFields[3], mdr, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, @NotNull ResponseWriter.ListItemWriter listItemWriter) {
              for (Mdr $item : (List<Mdr>)items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[4], mdrnet, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, @NotNull ResponseWriter.ListItemWriter listItemWriter) {
              for (Mdrnet $item : (List<Mdrnet>)items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[5], mdrgross, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, @NotNull ResponseWriter.ListItemWriter listItemWriter) {
              for (Mdrgross $item : (List<Mdrgross>)items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // valuation is a single object, so it is written with writeObject rather than writeList.
          writer.writeObject($responseFields[6], valuation != null ? valuation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PolicyTrend{"
          + "__typename=" + __typename + ", "
          + "levelValue=" + levelValue + ", "
          + "levelValueDescription=" + levelValueDescription + ", "
          + "mdr=" + mdr + ", "
          + "mdrnet=" + mdrnet + ", "
          + "mdrgross=" + mdrgross + ", "
          + "valuation=" + valuation
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PolicyTrend) {
        PolicyTrend that = (PolicyTrend) o;
        // Fields are compared in table order. All but __typename use the null-aware form, and the
        // lists compare element by element through their element types' equals.
        return this.__typename.equals(that.__typename)
         && ((this.levelValue == null) ? (that.levelValue == null) : this.levelValue.equals(that.levelValue))
         && ((this.levelValueDescription == null) ? (that.levelValueDescription == null) : this.levelValueDescription.equals(that.levelValueDescription))
         && ((this.mdr == null) ? (that.mdr == null) : this.mdr.equals(that.mdr))
         && ((this.mdrnet == null) ? (that.mdrnet == null) : this.mdrnet.equals(that.mdrnet))
         && ((this.mdrgross == null) ? (that.mdrgross == null) : this.mdrgross.equals(that.mdrgross))
         && ((this.valuation == null) ? (that.valuation == null) : this.valuation.equals(that.valuation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Seven rounds of multiplying by 1000003 and XORing, one per field in table order. For
      // example, if only __typename is set, each of the six null fields still costs one multiply
      // plus an XOR with 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (levelValue == null) ? 0 : levelValue.hashCode();
        h *= 1000003;
        h ^= (levelValueDescription == null) ? 0 : levelValueDescription.hashCode();
        h *= 1000003;
        h ^= (mdr == null) ? 0 : mdr.hashCode();
        h *= 1000003;
        h ^= (mdrnet == null) ? 0 : mdrnet.hashCode();
        h *= 1000003;
        h ^= (mdrgross == null) ? 0 : mdrgross.hashCode();
        h *= 1000003;
        h ^= (valuation == null) ? 0 : valuation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One mapper for each nested kind, created together with this mapper and shared across every
     * list element and every call.
     */
    public static final class Mapper implements ResponseFieldMapper<PolicyTrend> {
      final Mdr.Mapper mdrFieldMapper = new Mdr.Mapper();

      final Mdrnet.Mapper mdrnetFieldMapper = new Mdrnet.Mapper();

      final Mdrgross.Mapper mdrgrossFieldMapper = new Mdrgross.Mapper();

      final Valuation.Mapper valuationFieldMapper = new Valuation.Mapper();

      @Override
      public PolicyTrend map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String levelValue = reader.readString($responseFields[1]);
        final String levelValueDescription = reader.readString($responseFields[2]);
        // Each of the three list reads wraps its shared element mapper in a ListReader that reads
        // every item as an object. The three reads differ only in field index and element type.
        final List<Mdr> mdr = reader.readList($responseFields[3], new ResponseReader.ListReader<Mdr>() {
          @Override
          public Mdr read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Mdr>() {
              @Override
              public Mdr read(ResponseReader reader) {
                return mdrFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Mdrnet> mdrnet = reader.readList($responseFields[4], new ResponseReader.ListReader<Mdrnet>() {
          @Override
          public Mdrnet read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Mdrnet>() {
              @Override
              public Mdrnet read(ResponseReader reader) {
                return mdrnetFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Mdrgross> mdrgross = reader.readList($responseFields[5], new ResponseReader.ListReader<Mdrgross>() {
          @Override
          public Mdrgross read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Mdrgross>() {
              @Override
              public Mdrgross read(ResponseReader reader) {
                return mdrgrossFieldMapper.map(reader);
              }
            });
          }
        });
        // valuation is read as a single object through its own mapper, unlike the three lists
        // above.
        final Valuation valuation = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Valuation>() {
          @Override
          public Valuation read(ResponseReader reader) {
            return valuationFieldMapper.map(reader);
          }
        });
        // Argument order must match the constructor signature: mdr, mdrnet, mdrgross, then
        // valuation. Swapping two list arguments would not compile, because their element types
        // differ.
        return new PolicyTrend(__typename, levelValue, levelValueDescription, mdr, mdrnet, mdrgross, valuation);
      }
    }
  }

  /**
   * Значения стоимости полиса
   */
  public static class Valuation {
    /**
     * Differs from Mdr, Mdrnet and Mdrgross: it has no period, and its series field is the list
     * seriesPoints at index 2.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("calculationStartDate", "calculationStartDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("seriesPoints", "seriesPoints", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final String calculationStartDate;

    /**
     * Null when the response has no seriesPoints. Otherwise it holds SeriesPoint3 objects built by
     * the shared mapper.
     */
    @Nullable final List<SeriesPoint3> seriesPoints;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Valuation(@NotNull String __typename, @Nullable String calculationStartDate,
        @Nullable List<SeriesPoint3> seriesPoints) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.calculationStartDate = calculationStartDate;
      this.seriesPoints = seriesPoints;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public String getCalculationStartDate() {
      return this.calculationStartDate;
    }

    @Nullable
    public List<SeriesPoint3> getSeriesPoints() {
      return this.seriesPoints;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], calculationStartDate);
          // Each point is written through its own marshaller inside a list writer. This is the
          // list counterpart of the single seriesPoint that Mdr, Mdrnet and Mdrgross write with
          // writeObject.
          writer.writeList($responseFields[2], seriesPoints, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, @NotNull ResponseWriter.ListItemWriter listItemWriter) {
              for (SeriesPoint3 $item : (List<SeriesPoint3>)items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Valuation{"
          + "__typename=" + __typename + ", "
          + "calculationStartDate=" + calculationStartDate + ", "
          + "seriesPoints=" + seriesPoints
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Valuation) {
        Valuation that = (Valuation) o;
        return this.__typename.equals(that.__typename)
         && ((this.calculationStartDate == null) ? (that.calculationStartDate == null) : this.calculationStartDate.equals(that.calculationStartDate))
         && ((this.seriesPoints == null) ? (that.seriesPoints == null) : this.seriesPoints.equals(that.seriesPoints));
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
        h ^= (calculationStartDate == null) ? 0 : calculationStartDate.hashCode();
        h *= 1000003;
        h ^= (seriesPoints == null) ? 0 : seriesPoints.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Valuation> {
      /**
       * Shared SeriesPoint3 mapper, reused for every element of seriesPoints.
       */
      final SeriesPoint3.Mapper seriesPoint3FieldMapper = new SeriesPoint3.Mapper();

      @Override
      public Valuation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String calculationStartDate = reader.readString($responseFields[1]);
        // Reads seriesPoints as a list of objects, each converted by the shared mapper, and passes
        // the result on unchanged to the constructor.
        final List<SeriesPoint3> seriesPoints = reader.readList($responseFields[2], new ResponseReader.ListReader<SeriesPoint3>() {
          @Override
          public SeriesPoint3 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<SeriesPoint3>() {
              @Override
              public SeriesPoint3 read(ResponseReader reader) {
                return seriesPoint3FieldMapper.map(reader);
              }
            });
          }
        });
        return new Valuation(__typename, calculationStartDate, seriesPoints);
      }
    }
  }

  /**
   * Значения стоимости полиса
   */
  public static class SeriesPoint3 {
    /**
     * Point fields: a required type name, an optional date kept as a string, and two optional
     * numbers read as doubles.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("percentage", "percentage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    /**
     * The date stays as the raw response string; nothing here parses it or checks its format.
     */
    @Nullable final String date;

    /**
     * Boxed Double, so a missing number stays null instead of becoming 0.0.
     */
    @Nullable final Double value;

    @Nullable final Double percentage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SeriesPoint3(@NotNull String __typename, @Nullable String date, @Nullable Double value,
        @Nullable Double percentage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.date = date;
      this.value = value;
      this.percentage = percentage;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public String getDate() {
      return this.date;
    }

    @Nullable
    public Double getValue() {
      return this.value;
    }

    @Nullable
    public Double getPercentage() {
      return this.percentage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], date);
          // writeDouble receives the boxed values, null included, with no conversion here.
          writer.writeDouble($responseFields[2], value);
          writer.writeDouble($responseFields[3], percentage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SeriesPoint3{"
          + "__typename=" + __typename + ", "
          + "date=" + date + ", "
          + "value=" + value + ", "
          + "percentage=" + percentage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SeriesPoint3) {
        SeriesPoint3 that = (SeriesPoint3) o;
        // value and percentage compare through Double.equals. Unlike the == operator, it treats
        // NaN as equal to NaN and 0.0 as unequal to -0.0.
        return this.__typename.equals(that.__typename)
         && ((this.date == null) ? (that.date == null) : this.date.equals(that.date))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.percentage == null) ? (that.percentage == null) : this.percentage.equals(that.percentage));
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
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        // Double.hashCode mixes the high and low halves of the value's bits, which keeps it
        // consistent with the Double.equals used above.
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (percentage == null) ? 0 : percentage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SeriesPoint3> {
      @Override
      public SeriesPoint3 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String date = reader.readString($responseFields[1]);
        // readDouble returns a boxed Double, which the constructor accepts even when null.
        final Double value = reader.readDouble($responseFields[2]);
        final Double percentage = reader.readDouble($responseFields[3]);
        return new SeriesPoint3(__typename, date, value, percentage);
      }
    }
  }

  /**
   * Значения по доходности инвестиционного портфеля полиса до вычета инвестиционных издержек и без учета возврата налога
   */
  public static class Mdrgross {
    /**
     * Same four fields as Mdr and Mdrnet: the type name, period read as a string, the calculation
     * start date, and one seriesPoint object of type SeriesPoint2.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("period", "period", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("calculationStartDate", "calculationStartDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("seriesPoint", "seriesPoint", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    /**
     * Held as PerformanceDataPeriod but carried as a plain string in the response. The Mapper
     * converts it on read, and rawValue() converts it back on write.
     */
    @Nullable final PerformanceDataPeriod period;

    @Nullable final String calculationStartDate;

    @Nullable final SeriesPoint2 seriesPoint;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Mdrgross(@NotNull String __typename, @Nullable PerformanceDataPeriod period,
        @Nullable String calculationStartDate, @Nullable SeriesPoint2 seriesPoint) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.period = period;
      this.calculationStartDate = calculationStartDate;
      this.seriesPoint = seriesPoint;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public PerformanceDataPeriod getPeriod() {
      return this.period;
    }

    @Nullable
    public String getCalculationStartDate() {
      return this.calculationStartDate;
    }

    @Nullable
    public SeriesPoint2 getSeriesPoint() {
      return this.seriesPoint;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the period's raw string form, or null when period is null, so the output uses
          // the same string shape the Mapper reads.
          writer.writeString($responseFields[1], period != null ? period.rawValue() : null);
          writer.writeString($responseFields[2], calculationStartDate);
          writer.writeObject($responseFields[3], seriesPoint != null ? seriesPoint.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Mdrgross{"
          + "__typename=" + __typename + ", "
          + "period=" + period + ", "
          + "calculationStartDate=" + calculationStartDate + ", "
          + "seriesPoint=" + seriesPoint
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Mdrgross) {
        Mdrgross that = (Mdrgross) o;
        return this.__typename.equals(that.__typename)
         && ((this.period == null) ? (that.period == null) : this.period.equals(that.period))
         && ((this.calculationStartDate == null) ? (that.calculationStartDate == null) : this.calculationStartDate.equals(that.calculationStartDate))
         && ((this.seriesPoint == null) ? (that.seriesPoint == null) : this.seriesPoint.equals(that.seriesPoint));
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
        // period contributes its own hashCode, or 0 when null, like the other optional fields.
        h ^= (period == null) ? 0 : period.hashCode();
        h *= 1000003;
        h ^= (calculationStartDate == null) ? 0 : calculationStartDate.hashCode();
        h *= 1000003;
        h ^= (seriesPoint == null) ? 0 : seriesPoint.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Mdrgross> {
      /**
       * Mapper for the nested point, created with this mapper and shared across calls.
       */
      final SeriesPoint2.Mapper seriesPoint2FieldMapper = new SeriesPoint2.Mapper();

      @Override
      public Mdrgross map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the raw period text first and converts it only when non-null. A null value stays
        // null, and safeValueOf is never called with it.
        final String periodValue = reader.readString($responseFields[1]);
        final PerformanceDataPeriod period = periodValue != null ? PerformanceDataPeriod.safeValueOf(periodValue) : null;
        final String calculationStartDate = reader.readString($responseFields[2]);
        final SeriesPoint2 seriesPoint = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<SeriesPoint2>() {
          @Override
          public SeriesPoint2 read(ResponseReader reader) {
            return seriesPoint2FieldMapper.map(reader);
          }
        });
        // The converted period, not the raw string, is what gets stored.
        return new Mdrgross(__typename, period, calculationStartDate, seriesPoint);
      }
    }
  }

  /**
   * Значения по доходности инвестиционного портфеля полиса до вычета инвестиционных издержек и без учета возврата налога
   */
  public static class SeriesPoint2 {
    /**
     * Same shape as SeriesPoint and SeriesPoint3, but a separate class. Because equals checks
     * instanceof SeriesPoint2, a point here never equals a SeriesPoint or SeriesPoint1 with the
     * same values.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("percentage", "percentage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final String date;

    @Nullable final Double value;

    @Nullable final Double percentage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SeriesPoint2(@NotNull String __typename, @Nullable String date, @Nullable Double value,
        @Nullable Double percentage) {
      // Only the type name is checked; date, value and percentage may each be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.date = date;
      this.value = value;
      this.percentage = percentage;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public String getDate() {
      return this.date;
    }

    @Nullable
    public Double getValue() {
      return this.value;
    }

    @Nullable
    public Double getPercentage() {
      return this.percentage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], date);
          writer.writeDouble($responseFields[2], value);
          // Field order matches the table: two strings, then the two doubles.
          writer.writeDouble($responseFields[3], percentage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SeriesPoint2{"
          + "__typename=" + __typename + ", "
          + "date=" + date + ", "
          + "value=" + value + ", "
          + "percentage=" + percentage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SeriesPoint2) {
        SeriesPoint2 that = (SeriesPoint2) o;
        // All four fields are compared: the type name directly, the rest in null-aware form.
        return this.__typename.equals(that.__typename)
         && ((this.date == null) ? (that.date == null) : this.date.equals(that.date))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.percentage == null) ? (that.percentage == null) : this.percentage.equals(that.percentage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked case with only __typename set and t as its hash: h = (1000003 ^ t), multiplied by
        // 1000003 three more times with int wrap-around. Each null field adds an XOR with 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (percentage == null) ? 0 : percentage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SeriesPoint2> {
      @Override
      public SeriesPoint2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String date = reader.readString($responseFields[1]);
        final Double value = reader.readDouble($responseFields[2]);
        // Both numbers come back boxed and may be null.
        final Double percentage = reader.readDouble($responseFields[3]);
        return new SeriesPoint2(__typename, date, value, percentage);
      }
    }
  }

  /**
   * Значения по доходности инвестиционного портфеля полиса с учетом инвестиционных издержек и возврата налога
   */
  public static class Mdrnet {
    /**
     * Mirrors Mdr and Mdrgross field for field; only the point type, SeriesPoint1, differs.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("period", "period", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("calculationStartDate", "calculationStartDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("seriesPoint", "seriesPoint", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final PerformanceDataPeriod period;

    @Nullable final String calculationStartDate;

    /**
     * A single object, not a list; null when the response has none.
     */
    @Nullable final SeriesPoint1 seriesPoint;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Mdrnet(@NotNull String __typename, @Nullable PerformanceDataPeriod period,
        @Nullable String calculationStartDate, @Nullable SeriesPoint1 seriesPoint) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.period = period;
      this.calculationStartDate = calculationStartDate;
      this.seriesPoint = seriesPoint;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public PerformanceDataPeriod getPeriod() {
      return this.period;
    }

    @Nullable
    public String getCalculationStartDate() {
      return this.calculationStartDate;
    }

    @Nullable
    public SeriesPoint1 getSeriesPoint() {
      return this.seriesPoint;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Uses rawValue() for a present period, matching how the Mapper reads period as a
          // string.
          writer.writeString($responseFields[1], period != null ? period.rawValue() : null);
          writer.writeString($responseFields[2], calculationStartDate);
          // Fetches the point's marshaller only when seriesPoint is present.
          writer.writeObject($responseFields[3], seriesPoint != null ? seriesPoint.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Mdrnet{"
          + "__typename=" + __typename + ", "
          + "period=" + period + ", "
          + "calculationStartDate=" + calculationStartDate + ", "
          + "seriesPoint=" + seriesPoint
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Mdrnet) {
        Mdrnet that = (Mdrnet) o;
        // The type name is compared directly; period, start date and point use the null-aware
        // form.
        return this.__typename.equals(that.__typename)
         && ((this.period == null) ? (that.period == null) : this.period.equals(that.period))
         && ((this.calculationStartDate == null) ? (that.calculationStartDate == null) : this.calculationStartDate.equals(that.calculationStartDate))
         && ((this.seriesPoint == null) ? (that.seriesPoint == null) : this.seriesPoint.equals(that.seriesPoint));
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
        h ^= (period == null) ? 0 : period.hashCode();
        h *= 1000003;
        h ^= (calculationStartDate == null) ? 0 : calculationStartDate.hashCode();
        h *= 1000003;
        h ^= (seriesPoint == null) ? 0 : seriesPoint.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Mdrnet> {
      /**
       * Shared point mapper, created with this mapper.
       */
      final SeriesPoint1.Mapper seriesPoint1FieldMapper = new SeriesPoint1.Mapper();

      @Override
      public Mdrnet map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String periodValue = reader.readString($responseFields[1]);
        // Converts the raw period text only when it is non-null, the same rule Mdrgross.Mapper
        // follows.
        final PerformanceDataPeriod period = periodValue != null ? PerformanceDataPeriod.safeValueOf(periodValue) : null;
        final String calculationStartDate = reader.readString($responseFields[2]);
        final SeriesPoint1 seriesPoint = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<SeriesPoint1>() {
          @Override
          public SeriesPoint1 read(ResponseReader reader) {
            return seriesPoint1FieldMapper.map(reader);
          }
        });
        // A null __typename from the reader makes this constructor throw.
        return new Mdrnet(__typename, period, calculationStartDate, seriesPoint);
      }
    }
  }

  /**
   * Значения по доходности инвестиционного портфеля полиса с учетом инвестиционных издержек и возврата налога
   */
  public static class SeriesPoint1 {
    /**
     * Point table for Mdrnet: a required type name, then optional date, value and percentage, at
     * the indices the marshaller and Mapper use.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("percentage", "percentage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final String date;

    @Nullable final Double value;

    @Nullable final Double percentage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SeriesPoint1(@NotNull String __typename, @Nullable String date, @Nullable Double value,
        @Nullable Double percentage) {
      // Only the type name is required here.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.date = date;
      this.value = value;
      this.percentage = percentage;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public String getDate() {
      return this.date;
    }

    @Nullable
    public Double getValue() {
      return this.value;
    }

    @Nullable
    public Double getPercentage() {
      return this.percentage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], date);
          writer.writeDouble($responseFields[2], value);
          // percentage is written as a boxed double, null included.
          writer.writeDouble($responseFields[3], percentage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SeriesPoint1{"
          + "__typename=" + __typename + ", "
          + "date=" + date + ", "
          + "value=" + value + ", "
          + "percentage=" + percentage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SeriesPoint1) {
        SeriesPoint1 that = (SeriesPoint1) o;
        // The doubles compare with Double.equals, so NaN matches NaN and 0.0 differs from -0.0.
        return this.__typename.equals(that.__typename)
         && ((this.date == null) ? (that.date == null) : this.date.equals(that.date))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.percentage == null) ? (that.percentage == null) : this.percentage.equals(that.percentage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same fold as the other point classes: four rounds of multiplying by 1000003 and XORing,
        // with null fields adding 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (percentage == null) ? 0 : percentage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SeriesPoint1> {
      @Override
      public SeriesPoint1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String date = reader.readString($responseFields[1]);
        // value is read as a boxed Double and passed on as is.
        final Double value = reader.readDouble($responseFields[2]);
        final Double percentage = reader.readDouble($responseFields[3]);
        return new SeriesPoint1(__typename, date, value, percentage);
      }
    }
  }

  /**
   * Значения по доходности инвестиционного портфеля полиса до вычета инвестиционных издержек и с учетом возврата налога
   */
  public static class Mdr {
    /**
     * Same four fields as Mdrnet and Mdrgross, with SeriesPoint as its point type.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("period", "period", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("calculationStartDate", "calculationStartDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("seriesPoint", "seriesPoint", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final PerformanceDataPeriod period;

    @Nullable final String calculationStartDate;

    /**
     * A single nested object; null when the response has none.
     */
    @Nullable final SeriesPoint seriesPoint;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Mdr(@NotNull String __typename, @Nullable PerformanceDataPeriod period,
        @Nullable String calculationStartDate, @Nullable SeriesPoint seriesPoint) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.period = period;
      this.calculationStartDate = calculationStartDate;
      this.seriesPoint = seriesPoint;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public PerformanceDataPeriod getPeriod() {
      return this.period;
    }

    @Nullable
    public String getCalculationStartDate() {
      return this.calculationStartDate;
    }

    @Nullable
    public SeriesPoint getSeriesPoint() {
      return this.seriesPoint;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The period is written as its raw string, or null when absent.
          writer.writeString($responseFields[1], period != null ? period.rawValue() : null);
          writer.writeString($responseFields[2], calculationStartDate);
          writer.writeObject($responseFields[3], seriesPoint != null ? seriesPoint.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Mdr{"
          + "__typename=" + __typename + ", "
          + "period=" + period + ", "
          + "calculationStartDate=" + calculationStartDate + ", "
          + "seriesPoint=" + seriesPoint
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Mdr) {
        Mdr that = (Mdr) o;
        // Equal only when all four fields match, with optional fields compared null-aware.
        return this.__typename.equals(that.__typename)
         && ((this.period == null) ? (that.period == null) : this.period.equals(that.period))
         && ((this.calculationStartDate == null) ? (that.calculationStartDate == null) : this.calculationStartDate.equals(that.calculationStartDate))
         && ((this.seriesPoint == null) ? (that.seriesPoint == null) : this.seriesPoint.equals(that.seriesPoint));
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
        h ^= (period == null) ? 0 : period.hashCode();
        h *= 1000003;
        h ^= (calculationStartDate == null) ? 0 : calculationStartDate.hashCode();
        h *= 1000003;
        h ^= (seriesPoint == null) ? 0 : seriesPoint.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Mdr> {
      /**
       * Shared SeriesPoint mapper, reused on every call.
       */
      final SeriesPoint.Mapper seriesPointFieldMapper = new SeriesPoint.Mapper();

      @Override
      public Mdr map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String periodValue = reader.readString($responseFields[1]);
        // The raw period text is converted only when present; null passes through unchanged.
        final PerformanceDataPeriod period = periodValue != null ? PerformanceDataPeriod.safeValueOf(periodValue) : null;
        final String calculationStartDate = reader.readString($responseFields[2]);
        final SeriesPoint seriesPoint = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<SeriesPoint>() {
          @Override
          public SeriesPoint read(ResponseReader reader) {
            return seriesPointFieldMapper.map(reader);
          }
        });
        // Built from the four reads; a missing __typename makes the constructor throw.
        return new Mdr(__typename, period, calculationStartDate, seriesPoint);
      }
    }
  }

  /**
   * Значения по доходности инвестиционного портфеля полиса до вычета инвестиционных издержек и с учетом возврата налога
   */
  public static class SeriesPoint {
    /**
     * Point table for Mdr: a required type name, then optional date, value and percentage.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("percentage", "percentage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final String date;

    @Nullable final Double value;

    @Nullable final Double percentage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SeriesPoint(@NotNull String __typename, @Nullable String date, @Nullable Double value,
        @Nullable Double percentage) {
      // Only the type name is checked; the other three values may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.date = date;
      this.value = value;
      this.percentage = percentage;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public String getDate() {
      return this.date;
    }

    @Nullable
    public Double getValue() {
      return this.value;
    }

    @Nullable
    public Double getPercentage() {
      return this.percentage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], date);
          // The boxed value is written as is, null included.
          writer.writeDouble($responseFields[2], value);
          writer.writeDouble($responseFields[3], percentage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SeriesPoint{"
          + "__typename=" + __typename + ", "
          + "date=" + date + ", "
          + "value=" + value + ", "
          + "percentage=" + percentage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SeriesPoint) {
        SeriesPoint that = (SeriesPoint) o;
        // NaN values compare equal under Double.equals, while 0.0 and -0.0 do not.
        return this.__typename.equals(that.__typename)
         && ((this.date == null) ? (that.date == null) : this.date.equals(that.date))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.percentage == null) ? (that.percentage == null) : this.percentage.equals(that.percentage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Hash folds the four fields in table order, starting from 1 × 1000003.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (percentage == null) ? 0 : percentage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SeriesPoint> {
      @Override
      public SeriesPoint map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String date = reader.readString($responseFields[1]);
        final Double value = reader.readDouble($responseFields[2]);
        final Double percentage = reader.readDouble($responseFields[3]);
        // Builds the point from the four reads; a missing __typename makes the constructor throw.
        return new SeriesPoint(__typename, date, value, percentage);
      }
    }
  }
}
