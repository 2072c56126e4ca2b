/*
 * Builds the GraphQL request that fetches one policy's performance data by its id, and turns the
 * JSON response into a tree of immutable Java objects. The query object holds the query text, a
 * fixed operation id and name, and a Variables instance made from the id input. composeRequestBody
 * passes these to OperationRequestBodyComposer, and every parse overload ends in
 * SimpleOperationResponseParser, which drives Data.Mapper. Each nested class pairs a
 * $responseFields table with a Mapper that reads fields in that order and a marshaller that writes
 * them back with the same table. Every value class caches its toString and hashCode after the
 * first call.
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
import java.util.Iterator;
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
 * Data serves as both the raw and the wrapped result type, so the Data the parser maps is what
 * callers receive. Variables carries the single id variable, and the nested classes below mirror
 * the selection sets of the query one for one.
 */
public final class GetFundPerformanceQuery implements Query<GetFundPerformanceQuery.Data, GetFundPerformanceQuery.Data, GetFundPerformanceQuery.Variables> {
    /**
     * Fixed identifier returned by operationId(). It is a constant and is not computed from
     * QUERY_DOCUMENT, so a change to the query text does not change this value.
     */
    public static final String OPERATION_ID = "b13c9436904b4579484bab714ca7b6c32b5f4be8d4c2c4e3a6d1a46955466a22";

    /**
     * Asks for the policy whose policyId equals the $id variable and selects __typename at every
     * level. Each selection block has a matching nested class below, with the same fields in the
     * same order in its $responseFields, so adding a field means editing both the text and that
     * class. fundsComparison.valuation selects a single seriesPoint object, while
     * fundPerformance.valuation selects a seriesPoints list, which is why they map to Valuation
     * and Valuation1. minify collapses the layout whitespace before the string is stored.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query GetFundPerformance($id: String) {\n"
                    + "  policy(policyId: $id) {\n"
                    + "    __typename\n"
                    + "    policyId\n"
                    + "    performanceData {\n"
                    + "      __typename\n"
                    + "      fundsComparison {\n"
                    + "        __typename\n"
                    + "        levelValue\n"
                    + "        levelValueDescription\n"
                    + "        valuation {\n"
                    + "          __typename\n"
                    + "          calculationStartDate\n"
                    + "          seriesPoint {\n"
                    + "            __typename\n"
                    + "            date\n"
                    + "            value\n"
                    + "            percentage\n"
                    + "          }\n"
                    + "        }\n"
                    + "      }\n"
                    + "      fundPerformance {\n"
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
                    + "        shares {\n"
                    + "          __typename\n"
                    + "          calculationStartDate\n"
                    + "          seriesPoint {\n"
                    + "            __typename\n"
                    + "            date\n"
                    + "            value\n"
                    + "            percentage\n"
                    + "          }\n"
                    + "        }\n"
                    + "        nav {\n"
                    + "          __typename\n"
                    + "          calculationStartDate\n"
                    + "          seriesPoint {\n"
                    + "            __typename\n"
                    + "            date\n"
                    + "            value\n"
                    + "            percentage\n"
                    + "          }\n"
                    + "        }\n"
                    + "        cumulativeCashFlow {\n"
                    + "          __typename\n"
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
     * Returned by name(). The string matches the operation name written after the query keyword in
     * QUERY_DOCUMENT, so a rename has to touch both places.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "GetFundPerformance";
        }
    };

    /**
     * Created once in the constructor and never replaced, so the variables sent and what
     * valueMap() reports stay fixed for the life of this query object.
     */
    private final GetFundPerformanceQuery.Variables variables;

    /**
     * Takes the Input wrapper rather than a plain String, so an absent id can be told apart from
     * an explicit null. Only the wrapper must be non-null; its value may be null.
     */
    public GetFundPerformanceQuery(@NotNull Input<String> id) {
        // Fails at once with the message "id == null" when the wrapper itself is null, before any
        // Variables object is made.
        Utils.checkNotNull(id, "id == null");
        variables = new GetFundPerformanceQuery.Variables(id);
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
     * Raw and wrapped types are the same Data class, so no conversion is needed and the mapped
     * object is handed back as is.
     */
    @Override
    public GetFundPerformanceQuery.Data wrapData(GetFundPerformanceQuery.Data data) {
        return data;
    }

    @Override
    public GetFundPerformanceQuery.Variables variables() {
        return variables;
    }

    /**
     * Returns a fresh Data.Mapper on each call. Its field initialiser builds Policy.Mapper, which
     * builds the next level in turn, so one call creates the whole chain of child mappers once,
     * and each is reused for every list item it meets.
     */
    @Override
    public ResponseFieldMapper<GetFundPerformanceQuery.Data> responseFieldMapper() {
        return new GetFundPerformanceQuery.Data.Mapper();
    }

    /**
     * Default form: ScalarTypeAdapters.DEFAULT, no auto-persisted query, and the query document
     * included. The false and true follow the argument order of the three-parameter overload
     * below.
     */
    @Override
    public @NotNull ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public @NotNull ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // Same two flags as the no-argument form, but with caller-supplied scalar adapters for
        // custom scalar types.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public @NotNull ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // All compose overloads end here. The two booleans and the adapters pass straight through,
        // and this query supplies the document, operation id, name and variables that the composer
        // reads.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public @NotNull Response<GetFundPerformanceQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
        // One-argument forms fill in ScalarTypeAdapters.DEFAULT and forward, so all parsing
        // reaches the two-argument BufferedSource overload.
        return parse(source,ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public @NotNull Response<GetFundPerformanceQuery.Data> parse(@NotNull BufferedSource source, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The parser is given the operation itself, so it can reach responseFieldMapper() and
        // wrapData(). An IOException from reading the source passes straight to the caller.
        return SimpleOperationResponseParser.parse(source ,this ,scalarTypeAdapters);
    }

    @Override
    public @NotNull Response<GetFundPerformanceQuery.Data> parse(@NotNull ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public @NotNull Response<GetFundPerformanceQuery.Data> parse(@NotNull ByteString byteString, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // okio Buffer implements BufferedSource, so copying the bytes into one lets byte-string
        // input take the same streaming path as source input.
        return  parse(new Buffer().write( byteString),scalarTypeAdapters);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Starts with an absent id. Building without setting one yields a query whose variables map is
     * empty and whose marshaller writes no id at all.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Absent by default, which is not the same as id(null): absent leaves the variable out,
         * while id(null) defines it as null.
         */
        private Input<String> id = Input.absent();

        Builder() {
        }

        /**
         * Input.fromNullable marks the input as defined even when id is null. So id(null) sends an
         * explicit null for the variable, whereas never calling this method omits the variable
         * entirely.
         */
        public Builder id(@Nullable String id) {
            this.id = Input.fromNullable(id);
            return this;
        }

        /**
         * For callers that already hold an Input, such as Input.absent() to undo an earlier id
         * call. A null wrapper is rejected with "id == null".
         */
        public Builder idInput(@NotNull Input<String> id) {
            this.id = Utils.checkNotNull(id, "id == null");
            return this;
        }


        /**
         * Each call makes a new query from the current id, so the builder can be reused, and later
         * setter calls do not alter queries already built.
         */
        public GetFundPerformanceQuery build() {
            return new GetFundPerformanceQuery(id);
        }
    }

    /**
     * Keeps the single id variable in two forms: the Input, for the marshaller that writes the
     * request JSON, and a map of defined values, for valueMap().
     */
    public static final class Variables extends Operation.Variables {
        /**
         * LinkedHashMap keeps insertion order, and transient leaves the map out of Java
         * serialization. Only the constructor writes to it.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
        private final Input<String> id;

        Variables(Input<String> id) {
            this.id = id;
            // Only a defined input enters the map. Input.absent() gives {},
            // Input.fromNullable(null) gives {id=null}, and Input.fromNullable("P1") gives
            // {id=P1}; LinkedHashMap accepts the null value.
            if (id.defined) {
                this.valueMap.put("id", id.value);
            }
        }

        public Input<String> id() {
            return this.id ;
        }

        /**
         * Builds a new marshaller on each call, following the same defined-only rule as the
         * constructor, so the JSON variables and valueMap() agree. An absent id writes nothing,
         * and a defined null writes id as null.
         */
        public @NotNull InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    if (id.defined) {
                        writer.writeString("id", id.value);
                    }
                }
            };
        }

        /**
         * Read-only view over the internal map, so callers cannot add or remove variables through
         * it. The map is not changed after construction.
         */
        public @NotNull Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    /**
     * Root of the response tree, holding only the top-level policy field.
     */
    public static class Data implements Operation.Data {
        /**
         * One entry, a list field marked optional by the true flag. Its argument map records that
         * policyId takes its value from the variable named id, mirroring policy(policyId: $id) in
         * the query. Readers and writers that inspect field arguments therefore see the same
         * binding as the query text.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{
                ResponseField.forList("policy", "policy", new UnmodifiableMapBuilder(1).put("policyId", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "id").build()).build(), true, Collections.emptyList())
        };
        /**
         * Null when the response carries no value for policy; otherwise each item is a Policy
         * built by Policy.Mapper.
         */
        @Nullable
        final List<Policy> policy;

        /**
         * Caches for toString and hashCode. Volatile makes a value written by one thread visible
         * to others. Two threads racing on the first call may both compute it, which gives the
         * same result because the field they read is final.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;


        /**
         * No null check here: a null policy list is allowed, and toString, equals and hashCode
         * each handle it.
         */
        public Data(@Nullable List<Policy> policy) {
            this.policy=policy;
        }

        public @Nullable List<Policy> getPolicy() {
            return this.policy;
        }

        public @NotNull ResponseFieldMarshaller marshaller() {
            // Writes policy through the same $responseFields entry the mapper reads. Each list
            // item is written as an object using that Policy's own marshaller, and the same
            // pattern repeats down the tree.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeList(GetFundPerformanceQuery.Data.$responseFields[0], policy, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // The raw List is walked with an Iterator and each element is cast to
                            // Policy; an element of any other type would throw ClassCastException
                            // here.
                            Iterator iterator = items.iterator();

                            while(iterator.hasNext()) {
                                Policy item = (Policy)iterator.next();
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        public static final class Mapper implements ResponseFieldMapper<GetFundPerformanceQuery.Data> {
            /**
             * Created once per Data.Mapper and reused for every policy item that this mapper
             * reads.
             */
            final Policy.Mapper policyFieldMapper = new Policy.Mapper();

            public Mapper() {
            }

            public GetFundPerformanceQuery.Data map(ResponseReader reader) {
                // readList calls the ListReader once per element. Each element is read as a nested
                // object and handed to the shared Policy.Mapper, so item order in the result
                // follows the response.
                List<Policy> policy = reader.readList(GetFundPerformanceQuery.Data.$responseFields[0], new ResponseReader.ListReader<Policy>() {
                    public @NotNull Policy read(ResponseReader.ListItemReader reader) {
                        return (Policy)reader.readObject(new ResponseReader.ObjectReader<Policy>() {
                            public @NotNull Policy read(ResponseReader reader) {
                                return Mapper.this.policyFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new GetFundPerformanceQuery.Data(policy );
            }
        }

        public String toString() {
            if (this.$toString == null) {
                // Built on the first call and then cached. It embeds the policy list's own
                // toString, so it prints the whole nested tree, and later calls return the stored
                // string.
                this.$toString = "Data{policy=" + this.policy + "}";
            }

            return this.$toString;
        }

        /**
         * Equal when the other object is a Data and both policy lists are null, or are equal
         * element by element, which relies on Policy.equals.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                boolean result;
                if (o instanceof GetFundPerformanceQuery.Data) {
                    GetFundPerformanceQuery.Data that = (GetFundPerformanceQuery.Data)o;
                    List<Policy> policy = this.policy;

                    List<Policy> thatPolicy = that.policy;

                    // Null-aware: a null list equals only another null list, never an empty one.
                    result = policy == null ? thatPolicy == null : policy.equals(thatPolicy);
                } else {
                    result = false;
                }

                return result;
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Starts at 1, multiplies by 1000003 and XORs the list hash. With policy null, h
                // becomes 1 * 1000003 = 1000003, then 1000003 ^ 0 = 1000003. Equal Data objects
                // therefore hash alike.
                int h = 1;
                h *= 1000003;

                int policyHash = this.policy == null ? 0 : this.policy.hashCode();

                h ^= policyHash;
                // The hash is stored before the flag is set. Both fields are volatile, so a thread
                // that sees the flag true also sees the stored hash, not the default 0.
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }
    }

    /**
     * One policy: its GraphQL type name, its id, and an optional performanceData subtree.
     */
    public static class Policy {
        /**
         * Index order is shared by the mapper, which reads fields 0 to 2, and by the marshaller,
         * which writes them. __typename and policyId are marked required (false), and
         * performanceData is marked optional (true).
         */
        static final ResponseField[] $responseFields = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", (Map)null, false, Collections.emptyList()),
                ResponseField.forString("policyId", "policyId", (Map)null, false, Collections.emptyList()),
                ResponseField.forObject("performanceData", "performanceData", (Map)null, true, Collections.emptyList())
        };
        @NotNull
        final String __typename;
        @NotNull
        final String policyId;
        @Nullable
        final PerformanceData performanceData;

        public Policy(@NotNull String __typename, @NotNull String policyId, @Nullable PerformanceData performanceData) {
            // A response missing __typename or policyId fails here with the given message, rather
            // than producing a half-filled Policy.
            this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
            this.policyId = (String)Utils.checkNotNull(policyId, "policyId == null");
            // Left unchecked, so a policy with no performance data is kept with a null subtree.
            this.performanceData=performanceData;
        }

        public @NotNull String get__typename() {
            return this.__typename;
        }

        public @NotNull String getPolicyId() {
            return this.policyId;
        }
        public @Nullable PerformanceData getPerformanceData() {
            return this.performanceData;
        }

        public @NotNull ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString( $responseFields[0], __typename);
                    writer.writeString($responseFields[1], policyId);
                    // When there is no subtree, null is passed in place of a marshaller, so the
                    // field is still written, just without a nested object.
                    writer.writeObject($responseFields[2],performanceData!=null ? performanceData.marshaller() : null);
                }
            };
        }

        public static final class Mapper implements ResponseFieldMapper<Policy> {
            /**
             * Held once per Policy.Mapper and reused for every policy it maps.
             */
            final PerformanceData.Mapper performanceDataFieldMapper = new PerformanceData.Mapper();

            public Mapper() {  }

            /**
             * Java evaluates constructor arguments left to right, so fields 0, 1 and 2 are read in
             * index order before the Policy is built. The constructor then rejects a null
             * __typename or policyId.
             */
            public Policy map(ResponseReader reader) {
                    return new Policy(
                            reader.readString($responseFields[0]),
                            reader.readString( $responseFields[1]),
                            reader.readObject($responseFields[2], new ResponseReader.ObjectReader<PerformanceData>() {
                                public PerformanceData read(ResponseReader reader) {
                                    return Mapper.this.performanceDataFieldMapper.map(reader);
                                }
                            })
                    );
            }
        }

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * The assignment inside the conditional stores the string on the first call and returns
         * it; later calls take the stored branch.
         */
        public String toString() {
            return   $toString == null
                ? $toString = "Policy{__typename=" + __typename + ", policyId=" + policyId + ", performanceData=" + performanceData + "}"
                : $toString;

        }

        /**
         * && binds tighter than ||, so this reads as identity OR (same class AND all three fields
         * equal). __typename and policyId are compared without null checks because the constructor
         * guarantees both.
         */
        public boolean equals(Object o) {
                return o == this || o instanceof Policy &&
                        this.__typename.equals(((Policy)o).__typename) &&
                        this.policyId.equals(((Policy)o).policyId) &&
                        (this.performanceData==null ? ((Policy)o).performanceData==null : this.performanceData.equals(((Policy)o).performanceData));
        }

            /**
             * Mixes the fields in one expression rather than step by step. Like the other classes,
             * it multiplies by 1000003 between terms and uses 0 for a null performanceData.
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // Take a __typename hash of 1, a policyId hash of 2 and no performanceData. 1
                    // ^ 1000003 = 1000002, and 1000002 times 1000003 = 1000005000006, which wraps
                    // silently in int arithmetic. That result is XORed with 2, multiplied by
                    // 1000003 again, and XORed with 0. Equals uses the same three fields, so equal
                    // policies hash alike.
                    this.$hashCode = ((1000003 * (this.__typename.hashCode() ^ 1000003) ^ policyId.hashCode()) * 1000003)
                             ^ (performanceData==null ? 0 :performanceData.hashCode()) ;
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;

        }
    }
    /**
     * Holds the two lists that the query selects under performanceData; each list may be null on
     * its own.
     */
    public static class PerformanceData {
        /**
         * fundsComparison at index 1 and fundPerformance at index 2 are optional list fields whose
         * items are nested objects.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", (Map)null, false, Collections.emptyList()),
                ResponseField.forList("fundsComparison", "fundsComparison", (Map)null, true, Collections.emptyList()),
                ResponseField.forList("fundPerformance", "fundPerformance", (Map)null, true, Collections.emptyList())
        };
        @NotNull
        final String __typename;
        @Nullable
        final List<FundsComparison> fundsComparison;
        @Nullable
        final List<FundPerformance> fundPerformance;


        public PerformanceData(@NotNull String __typename, @Nullable List<FundsComparison> fundsComparison, @Nullable List<FundPerformance> fundPerformance) {
            // Only __typename is checked; either list may be null when the response gives none.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fundsComparison=fundsComparison;
            this.fundPerformance=fundPerformance;
        }

        public @NotNull String get__typename() {
            return this.__typename;
        }
        public @Nullable List<FundsComparison>  getFundsComparison(){
            return this.fundsComparison;
        }

        public @Nullable List<FundPerformance>  getFundPerformance(){
            return this.fundPerformance;
        }

        /**
         * Writes __typename, then both lists. Each list writer casts its items to the element type
         * and delegates to that item's own marshaller.
         */
        public @NotNull ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString( $responseFields[0], __typename);
                    writer.writeList($responseFields[1],fundsComparison,new ResponseWriter.ListWriter() {
                        @Override
                        public void write(@NotNull List fundsComparison, @NotNull ResponseWriter.ListItemWriter listItemWriter) {
                            // This fundsComparison is the list the writer passes in, and it hides
                            // the field of the same name. Items are cast to FundsComparison one at
                            // a time.
                            Iterator i = fundsComparison.iterator();
                            while (i.hasNext()) {
                                FundsComparison item = (FundsComparison) i.next();
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                    writer.writeList($responseFields[2], fundPerformance,new ResponseWriter.ListWriter() {
                        @Override
                        public void write(@NotNull List fundPerformance, @NotNull ResponseWriter.ListItemWriter listItemWriter) {
                            // Same loop for the second list: the parameter hides the
                            // fundPerformance field, and every element must be a FundPerformance
                            // for the cast to succeed.
                            Iterator i = fundPerformance.iterator();
                            while (i.hasNext()) {
                                FundPerformance item = (FundPerformance) i.next();
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }
        public static final class Mapper implements ResponseFieldMapper<PerformanceData> {
            /**
             * Both child mappers are created once with this mapper and reused for every item in
             * their lists.
             */
            final FundsComparison.Mapper fundsComparisonFieldMapper = new FundsComparison.Mapper();
            final FundPerformance.Mapper fundPerformanceFieldMapper = new FundPerformance.Mapper();

            public Mapper() {  }

            public PerformanceData map(ResponseReader reader) {
                // Reads __typename, then the fundsComparison list, then the fundPerformance list.
                // Each list item is read as a nested object and mapped by the matching child
                // mapper, keeping response order.
                return new PerformanceData(
                        reader.readString($responseFields[0]),
                        reader.readList( $responseFields[1], new ResponseReader.ListReader<FundsComparison>() {
                            @Override
                            public FundsComparison read(ResponseReader.ListItemReader reader) {
                                return reader.readObject(new ResponseReader.ObjectReader<FundsComparison>() {
                                    public FundsComparison read(ResponseReader reader) {
                                        return Mapper.this.fundsComparisonFieldMapper.map(reader);
                                    }
                                });
                            }
                        }),
                        reader.readList( $responseFields[2], new ResponseReader.ListReader<FundPerformance>() {
                            @Override
                            public FundPerformance read(ResponseReader.ListItemReader reader) {
                                return reader.readObject(new ResponseReader.ObjectReader<FundPerformance>() {
                                    public FundPerformance read(ResponseReader reader) {
                                        return Mapper.this.fundPerformanceFieldMapper.map(reader);
                                    }
                                });
                            }
                        })
                );
            }
        }

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public String toString() {
            // Prints both lists in full through their items' toString, so the first call walks the
            // entire subtree; the result is then reused.
            return $toString == null
                    ? $toString = "PerformanceData{__typename=" + __typename + ", fundsComparison=" + fundsComparison + ", fundPerformance=" + fundPerformance +  "}"
                    : $toString;

        }

        public boolean equals(Object o) {
            // Needs the same class and an equal __typename, with each list compared in a
            // null-aware way. Lists compare element by element, so the order of items matters.
            return o == this || o instanceof PerformanceData &&
                    this.__typename.equals(((PerformanceData)o).__typename) &&
                    (this.fundsComparison==null ? ((PerformanceData)o).fundsComparison==null : this.fundsComparison.equals(((PerformanceData)o).fundsComparison)) &&
                    (this.fundPerformance==null ? ((PerformanceData)o).fundPerformance==null : this.fundPerformance.equals(((PerformanceData)o).fundPerformance));
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Folds three fields: start at 1, then for each field multiply by 1000003 and XOR
                // its hash, with 0 for a null list. If the __typename hash were 0, the second step
                // would compute 1000003 * 1000003 = 1000006000009, which wraps to -721379959 in
                // int arithmetic. Java overflow is silent, so no exception arises.
                this.$hashCode = 1;
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.__typename.hashCode();
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.fundsComparison == null ? 0 : this.fundsComparison.hashCode();
                this.$hashCode*=1000003;
                this.$hashCode ^= this.fundPerformance == null ? 0 : this.fundPerformance.hashCode();
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }
    }
    /**
     * One item of performanceData.fundsComparison: two optional strings and an optional valuation
     * holding a single series point.
     */
    public static class FundsComparison{
        /**
         * Four entries. valuation at index 3 is an object field and passes plain null for its
         * argument map, the same value the (Map) null casts give.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", (Map)null, false, Collections.emptyList()),
                ResponseField.forString("levelValue", "levelValue", (Map)null, true, Collections.emptyList()),
                ResponseField.forString("levelValueDescription", "levelValueDescription", (Map)null, true, Collections.emptyList()),
                ResponseField.forObject("valuation","valuation",null,true,Collections.emptyList())
        };
        @NotNull
        final String __typename;
        @Nullable
        final String levelValue;
        @Nullable
        final String levelValueDescription;
        @Nullable
        final Valuation valuation;


        public FundsComparison(@NotNull String __typename, @Nullable String levelValue, @Nullable String levelValueDescription,
                               @Nullable Valuation valuation) {
            // Only __typename is required; levelValue, levelValueDescription and valuation may
            // each be null.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.levelValue=levelValue;
            this.levelValueDescription=levelValueDescription;
            this.valuation=valuation;
        }

        public @NotNull String get__typename() {
            return this.__typename;
        }
        public @Nullable String  getLevelValue(){
            return this.levelValue;
        }
        public @Nullable String  getLevelValueDescription(){
            return this.levelValueDescription;
        }

        public @Nullable Valuation getValuation(){
            return this.valuation;
        }
        public @NotNull ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString( $responseFields[0], __typename);
                    writer.writeString($responseFields[1], levelValue);
                    writer.writeString($responseFields[2], levelValueDescription);
                    // A missing valuation is written with a null marshaller, so the field appears
                    // without a nested object.
                    writer.writeObject($responseFields[3],valuation!=null ? valuation.marshaller() : null);
                }
            };
        }

        public static final class Mapper implements ResponseFieldMapper<FundsComparison> {
            /**
             * Created once per FundsComparison.Mapper and reused for each comparison item.
             */
            final Valuation.Mapper valuationFieldMapper = new Valuation.Mapper();

            public Mapper() {    }

            public FundsComparison map(ResponseReader reader) {
                // Reads the three strings in index order, then the valuation object through the
                // shared Valuation.Mapper.
                return new FundsComparison(
                        reader.readString($responseFields[0]),
                        reader.readString($responseFields[1]),
                        reader.readString($responseFields[2]),
                        reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Valuation>() {
                            public Valuation read(ResponseReader reader) {
                                return Mapper.this.valuationFieldMapper.map(reader);
                            }
                        })
                );
            }
        }

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public String toString() {
            // Cached on the first call; it embeds the nested valuation's own toString and
            // therefore its series point.
            return  $toString == null
                    ? $toString = "FundsComparison{__typename=" + __typename + ", levelValue=" + levelValue + ", levelValueDescription=" + levelValueDescription + ", valuation=" + valuation +  "}"
                    : $toString;

        }

        public boolean equals(Object o) {
            // Identity, or the same class with an equal __typename and the three nullable fields
            // each compared in a null-aware way.
            return o == this || o instanceof FundsComparison &&
                        this.__typename.equals(((FundsComparison)o).__typename) &&
                        (this.levelValue==null ? ((FundsComparison)o).levelValue==null : this.levelValue.equals(((FundsComparison)o).levelValue)) &&
                        (this.levelValueDescription==null ? ((FundsComparison)o).levelValueDescription==null : this.levelValueDescription.equals(((FundsComparison)o).levelValueDescription)) &&
                            (this.valuation==null ? ((FundsComparison)o).valuation==null : this.valuation.equals(((FundsComparison)o).valuation));
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                    // Same fold as the other classes, over four fields in constructor order:
                    // multiply by 1000003, then XOR the field hash, using 0 for null.
                    this.$hashCode = 1;
                    this.$hashCode *= 1000003;
                    this.$hashCode ^= this.__typename.hashCode();
                    this.$hashCode *= 1000003;
                    this.$hashCode ^= this.levelValue == null ? 0 : this.levelValue.hashCode();
                    this.$hashCode *= 1000003;
                    this.$hashCode ^= this.levelValueDescription == null ? 0 : this.levelValueDescription.hashCode();
                    this.$hashCode *= 1000003;
                    this.$hashCode ^= this.valuation == null ? 0 : this.valuation.hashCode();
                    this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }
    }
    /**
     * One item of performanceData.fundPerformance: two optional strings plus five optional series.
     * mdr is a list, and shares, nav, cumulativeCashFlow and valuation are single objects.
     */
    public static class FundPerformance{
        /**
         * Eight entries, addressed by number in the marshaller and the mapper. Indexes 3 to 7 must
         * stay in the same order as the constructor parameters they feed.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", (Map)null, false, Collections.emptyList()),
                ResponseField.forString("levelValue", "levelValue", (Map)null, true, Collections.emptyList()),
                ResponseField.forString("levelValueDescription", "levelValueDescription", (Map)null, true, Collections.emptyList()),
                ResponseField.forList("mdr","mdr",null,true,Collections.emptyList()),
                ResponseField.forObject("shares","shares",null,true,Collections.emptyList()),
                ResponseField.forObject("nav","nav",null,true,Collections.emptyList()),
                ResponseField.forObject("cumulativeCashFlow","cumulativeCashFlow",null,true,Collections.emptyList()),
                ResponseField.forObject("valuation","valuation",null,true,Collections.emptyList())
        };
        @NotNull
        final String __typename;
        @Nullable
        final String levelValue;
        @Nullable
        final String levelValueDescription;
        @Nullable
        final List<Mdr> mdr;
        @Nullable
        final Shares shares;
        @Nullable
        final Nav nav;
        @Nullable
        final CumulativeCashFlow cumulativeCashFlow;
        /**
         * Typed as Valuation1 rather than Valuation because this valuation selects a seriesPoints
         * list, not a single seriesPoint.
         */
        @Nullable
        final Valuation1 valuation;
        public FundPerformance(@NotNull String __typename, @Nullable String levelValue, @Nullable String levelValueDescription,
                               @Nullable List<Mdr> mdr, @Nullable Shares shares,  @Nullable Nav nav,
                               @Nullable CumulativeCashFlow cumulativeCashFlow, @Nullable Valuation1 valuation) {
            // Only __typename is required; the other seven fields are stored as given, null
            // included.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.levelValue=levelValue;
            this.levelValueDescription=levelValueDescription;
            this.mdr=mdr;
            this.shares=shares;
            this.nav=nav;
            this.cumulativeCashFlow=cumulativeCashFlow;
            this.valuation=valuation;
        }

        public @NotNull String get__typename() {
            return this.__typename;
        }
        public @Nullable String  getLevelValue(){
            return this.levelValue;
        }
        public @Nullable String  getLevelValueDescription(){
            return this.levelValueDescription;
        }

        public @Nullable List<Mdr> getMdr(){
            return this.mdr;
        }
        public @Nullable Shares getShares() { return this.shares;}
        public @Nullable Nav getNav(){ return this.nav;}
        public @Nullable CumulativeCashFlow getCumulativeCashFlow(){ return this.cumulativeCashFlow;}
        public @Nullable Valuation1 getValuation(){ return this.valuation;}

        public @NotNull ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString( $responseFields[0], __typename);
                    writer.writeString($responseFields[1], levelValue);
                    writer.writeString($responseFields[2], levelValueDescription);
                    // mdr is the only list among the five series. Its writer casts each item to
                    // Mdr and uses that item's marshaller.
                    writer.writeList($responseFields[3],mdr,new ResponseWriter.ListWriter() {
                        @Override
                        public void write(@NotNull List mdr, @NotNull ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator i = mdr.iterator();
                            while (i.hasNext()) {
                                Mdr item = (Mdr) i.next();
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                    // Each single-object series is written with its own marshaller, or with null
                    // when absent, in index order 4 to 7.
                    writer.writeObject($responseFields[4], shares!=null ? shares.marshaller() : null);
                    writer.writeObject($responseFields[5], nav!=null ? nav.marshaller() : null);
                    writer.writeObject($responseFields[6], cumulativeCashFlow!=null ? cumulativeCashFlow.marshaller() : null);
                    writer.writeObject($responseFields[7],valuation!=null ? valuation.marshaller() : null);
                }
            };
        }
        public static final class Mapper implements ResponseFieldMapper<FundPerformance> {
            /**
             * Five child mappers, one per nested type, created once and reused for every
             * FundPerformance item.
             */
            final Mdr.Mapper mdrFieldMapper = new Mdr.Mapper();
            final Shares.Mapper  sharesFieldMapper = new Shares.Mapper();
            final Nav.Mapper navFieldMapper=new Nav.Mapper();
            final CumulativeCashFlow.Mapper cumulativeCashFlowFieldMapper=new CumulativeCashFlow.Mapper();
            final Valuation1.Mapper valuation1FieldMapper = new Valuation1.Mapper();

            public Mapper() {    }

            public FundPerformance map(ResponseReader reader) {
                // Reads all eight fields in index order as constructor arguments. Only mdr goes
                // through a list reader; shares, nav, cumulativeCashFlow and valuation are each
                // read as one nested object.
                return new FundPerformance(
                        reader.readString($responseFields[0]),
                        reader.readString($responseFields[1]),
                        reader.readString($responseFields[2]),
                        reader.readList( $responseFields[3], new ResponseReader.ListReader<Mdr>() {
                            @Override
                            public Mdr read(ResponseReader.ListItemReader reader) {
                                return reader.readObject(new ResponseReader.ObjectReader<Mdr>() {
                                    @Override
                                    public Mdr read(ResponseReader reader) {
                                        return Mapper.this.mdrFieldMapper.map(reader);
                                    }
                                });
                            }
                        }),
                        reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Shares>() {
                            public Shares read(ResponseReader reader) {
                                return Mapper.this.sharesFieldMapper.map(reader);
                            }
                        }),
                        reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Nav>() {
                            public Nav read(ResponseReader reader) {
                                return Mapper.this.navFieldMapper.map(reader);
                            }
                        }),
                        reader.readObject($responseFields[6], new ResponseReader.ObjectReader<CumulativeCashFlow>() {
                            public CumulativeCashFlow read(ResponseReader reader) {
                                return Mapper.this.cumulativeCashFlowFieldMapper.map(reader);
                            }
                        }),
                        reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Valuation1>() {
                            public Valuation1 read(ResponseReader reader) {
                                return Mapper.this.valuation1FieldMapper.map(reader);
                            }
                        })
                );
            }
        }

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public String toString() {
            // Cached on the first call. It prints every series, so that first call walks all
            // nested points.
            return  $toString == null
                    ? $toString = "FundPerformance{__typename=" + __typename + ", levelValue=" + levelValue + ", levelValueDescription=" + levelValueDescription + ", mdr=" +mdr + ", shares=" + shares +
                        ", nav=" + nav + ", cumulativeCashFlow=" + cumulativeCashFlow + ", valuation=" + valuation + "}"
                    : $toString;

        }

        public boolean equals(Object o) {
            // Compares all eight fields, with the seven nullable ones null-aware. mdr compares as
            // a list, so item order matters.
            return o == this || o instanceof FundPerformance &&
                    this.__typename.equals(((FundPerformance)o).__typename) &&
                    (this.levelValue==null ? ((FundPerformance)o).levelValue==null : this.levelValue.equals(((FundPerformance)o).levelValue)) &&
                    (this.levelValueDescription==null ? ((FundPerformance)o).levelValueDescription==null : this.levelValueDescription.equals(((FundPerformance)o).levelValueDescription)) &&
                    (this.mdr==null ? ((FundPerformance)o).mdr==null : this.mdr.equals(((FundPerformance)o).mdr)) &&
                    (this.shares==null ? ((FundPerformance)o).shares==null : this.shares.equals(((FundPerformance)o).shares)) &&
                    (this.nav == null ? ((FundPerformance)o).nav==null : this.nav.equals(((FundPerformance)o).nav)) &&
                    (this.cumulativeCashFlow==null ? ((FundPerformance)o).cumulativeCashFlow==null : this.cumulativeCashFlow.equals(((FundPerformance)o).cumulativeCashFlow)) &&
                    (this.valuation==null ? ((FundPerformance)o).valuation==null : this.valuation.equals(((FundPerformance)o).valuation));
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Folds the eight fields in constructor order, multiplying by 1000003 before each
                // XOR and using 0 for any null. Equal objects have equal fields and so equal
                // hashes.
                this.$hashCode = 1;
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.__typename.hashCode();
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.levelValue == null ? 0 : this.levelValue.hashCode();
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.levelValueDescription == null ? 0 : this.levelValueDescription.hashCode();
                this.$hashCode*=1000003;
                this.$hashCode ^=this.mdr ==null ? 0 : this.mdr.hashCode();
                this.$hashCode*=1000003;
                this.$hashCode ^=this.shares==null ? 0 : this.shares.hashCode();
                this.$hashCode*=1000003;
                this.$hashCode ^= nav==null ? 0 : nav.hashCode();
                this.$hashCode*=1000003;
                this.$hashCode ^= cumulativeCashFlow==null ? 0 : cumulativeCashFlow.hashCode();
                this.$hashCode*=1000003;
                this.$hashCode ^= valuation==null ? 0 : valuation.hashCode();
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }
    }
    /**
     * One item of fundPerformance.mdr: an optional period enum, a start date kept as a string, and
     * one series point.
     */
    public static class Mdr{
        static final ResponseField[] $responseFields = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", (Map)null, false, Collections.emptyList()),
                ResponseField.forString("period", "period", (Map)null, true, Collections.emptyList()),
                ResponseField.forString("calculationStartDate", "calculationStartDate", (Map)null, true, Collections.emptyList()),
                ResponseField.forObject("seriesPoint","seriesPoint",null,true,Collections.emptyList())
        };
        @NotNull
        final String __typename;
        /**
         * Held as the enum type; in the response and in the marshalled output it travels as its
         * raw string.
         */
        @Nullable
        final PerformanceDataPeriod period;
        @Nullable
        final String calculationStartDate;
        @Nullable
        final SeriesPoint1 seriesPoint;


        public Mdr(@NotNull String __typename, @Nullable PerformanceDataPeriod period, @Nullable String calculationStartDate,
                               @Nullable SeriesPoint1 seriesPoint) {
            // Only __typename is checked. period arrives already converted, because the mapper
            // performs the string-to-enum step before calling this constructor.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.period=period;
            this.calculationStartDate=calculationStartDate;
            this.seriesPoint=seriesPoint;
        }

        public @NotNull String get__typename() {
            return this.__typename;
        }
        public @Nullable PerformanceDataPeriod  getPeriod(){
            return this.period;
        }
        public @Nullable String  getCalculationStartDate(){
            return this.calculationStartDate;
        }

        public @Nullable SeriesPoint1 getSeriesPoint(){
            return this.seriesPoint;
        }
        public @NotNull ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString( $responseFields[0], __typename);
                    // Writes the enum back as its rawValue string, the reverse of the safeValueOf
                    // step in the mapper; a null period writes null.
                    writer.writeString($responseFields[1], period!=null ? period.rawValue() :null );
                    writer.writeString($responseFields[2], calculationStartDate);
                    writer.writeObject($responseFields[3],seriesPoint!=null ? seriesPoint.marshaller() : null);
                }
            };
        }

        public static final class Mapper implements ResponseFieldMapper<Mdr> {
            /**
             * Created once per Mdr.Mapper and reused for each mdr item.
             */
            final SeriesPoint1.Mapper seriesPoint1FieldMapper = new SeriesPoint1.Mapper();

            public Mapper() {    }

            public Mdr map(ResponseReader reader) {
                // __typename is read into a local before period, so the read order stays 0, 1, 2,
                // 3 even though the value is passed to the constructor later.
                String __typename = reader.readString($responseFields[0]);
                // Reads period as a plain string first, so a null value can skip the enum
                // conversion.
                String periodValue = reader.readString($responseFields[1]);
                // Non-null strings go through PerformanceDataPeriod.safeValueOf; a null string
                // leaves period null without calling it.
                PerformanceDataPeriod period = periodValue != null ? PerformanceDataPeriod.safeValueOf(periodValue) : null;
                return new Mdr(
                        __typename,
                        period,
                        reader.readString($responseFields[2]),
                        reader.readObject($responseFields[3], new ResponseReader.ObjectReader<SeriesPoint1>() {
                            public SeriesPoint1 read(ResponseReader reader) {
                                return Mapper.this.seriesPoint1FieldMapper.map(reader);
                            }
                        })
                );
            }
        }

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public String toString() {
            return  $toString == null
                    ? $toString = "Mdr{__typename=" + __typename + ", period=" + period + ", calculationStartDate=" + calculationStartDate + ", seriesPoint=" + seriesPoint + "}"
                    : $toString;

        }

        public boolean equals(Object o) {
            // Two items match only when both periods are null or equal by equals, with the start
            // date and point compared the same null-aware way.
            return o == this || o instanceof Mdr &&
                    this.__typename.equals(((Mdr)o).__typename) &&
                    (this.period==null ? ((Mdr)o).period==null : this.period.equals(((Mdr)o).period)) &&
                    (this.calculationStartDate==null ? ((Mdr)o).calculationStartDate==null : this.calculationStartDate.equals(((Mdr)o).calculationStartDate)) &&
                    (this.seriesPoint==null ? ((Mdr)o).seriesPoint==null : this.seriesPoint.equals(((Mdr)o).seriesPoint));
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Four fields in constructor order, with the usual multiply by 1000003 and XOR; a
                // null period, date or point contributes 0.
                this.$hashCode = 1;
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.__typename.hashCode();
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.period == null ? 0 : this.period.hashCode();
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.calculationStartDate == null ? 0 : this.calculationStartDate.hashCode();
                this.$hashCode*=1000003;
                this.$hashCode ^=this.seriesPoint==null ? 0 : this.seriesPoint.hashCode();
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }
    }
    /**
     * A single shares series under fundPerformance: a start date and one point of type
     * SeriesPoint2. Nav and CumulativeCashFlow have the same fields, but each uses its own point
     * class.
     */
    public static class Shares{
        /**
         * Three entries; seriesPoint at index 2 is one object, not a list.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()),
                ResponseField.forString("calculationStartDate", "calculationStartDate", (Map) null, true, Collections.emptyList()),
                ResponseField.forObject("seriesPoint", "seriesPoint", null, true, Collections.emptyList())
        };
        @NotNull
        final String __typename;
        @Nullable
        final String calculationStartDate;
        @Nullable
        final SeriesPoint2 seriesPoint;


        public Shares(@NotNull String __typename, @Nullable String calculationStartDate,
                           @Nullable SeriesPoint2 seriesPoint) {
            // Only __typename is required; a shares series may have neither date nor point.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.calculationStartDate = calculationStartDate;
            this.seriesPoint = seriesPoint;
        }

        public @NotNull String get__typename() {
            return this.__typename;
        }

        public @Nullable String getCalculationStartDate() {
            return this.calculationStartDate;
        }

        public @Nullable SeriesPoint2 getSeriesPoint() {
            return this.seriesPoint;
        }

        public @NotNull ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], calculationStartDate);
                    // A missing point is written as the field with a null marshaller, so no nested
                    // object follows.
                    writer.writeObject($responseFields[2], seriesPoint != null ? seriesPoint.marshaller() : null);
                }
            };
        }

        public static final class Mapper implements ResponseFieldMapper<Shares> {
            /**
             * Created once per Shares.Mapper and reused for each shares object read.
             */
            final SeriesPoint2.Mapper seriesPoint2FieldMapper = new SeriesPoint2.Mapper();

            public Mapper() {
            }

            public Shares map(ResponseReader reader) {
                // Reads fields 0, 1 and 2 in order as constructor arguments, mapping the point
                // through the shared SeriesPoint2.Mapper.
                return new Shares(
                        reader.readString($responseFields[0]),
                        reader.readString($responseFields[1]),
                        reader.readObject($responseFields[2], new ResponseReader.ObjectReader<SeriesPoint2>() {
                            public SeriesPoint2 read(ResponseReader reader) {
                                return Mapper.this.seriesPoint2FieldMapper.map(reader);
                            }
                        })
                );
            }
        }

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public String toString() {
            return $toString == null
                    ? $toString = "Shares{__typename=" + __typename + ", calculationStartDate=" + calculationStartDate + ", seriesPoint=" + seriesPoint + "}"
                    : $toString;

        }

        public boolean equals(Object o) {
            // Identity, or the same class with an equal __typename and a null-aware comparison of
            // start date and point.
            return o == this || o instanceof Shares &&
                    this.__typename.equals(((Shares) o).__typename) &&
                    (this.calculationStartDate == null ? ((Shares) o).calculationStartDate == null : this.calculationStartDate.equals(((Shares) o).calculationStartDate)) &&
                    (this.seriesPoint == null ? ((Shares) o).seriesPoint == null : this.seriesPoint.equals(((Shares) o).seriesPoint));
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Three-field fold: start at 1; times 1000003, XOR the __typename hash; times
                // 1000003, XOR the date hash or 0; times 1000003, XOR the point hash or 0.
                this.$hashCode = 1;
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.__typename.hashCode();
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.calculationStartDate == null ? 0 : this.calculationStartDate.hashCode();
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.seriesPoint == null ? 0 : this.seriesPoint.hashCode();
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }
    }

    /**
     * A single nav series under fundPerformance, with its own SeriesPoint3 point type; its fields
     * match those of Shares and CumulativeCashFlow.
     */
    public static class Nav{
        /**
         * Same three-entry layout as Shares: required __typename, optional date string, optional
         * single point object.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()),
                ResponseField.forString("calculationStartDate", "calculationStartDate", (Map) null, true, Collections.emptyList()),
                ResponseField.forObject("seriesPoint", "seriesPoint", null, true, Collections.emptyList())
        };
        @NotNull
        final String __typename;
        @Nullable
        final String calculationStartDate;
        @Nullable
        final SeriesPoint3 seriesPoint;


        public Nav(@NotNull String __typename, @Nullable String calculationStartDate,
                      @Nullable SeriesPoint3 seriesPoint) {
            // __typename is the only checked field; date and point may both be null.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.calculationStartDate = calculationStartDate;
            this.seriesPoint = seriesPoint;
        }

        public @NotNull String get__typename() {
            return this.__typename;
        }

        public @Nullable String getCalculationStartDate() {
            return this.calculationStartDate;
        }

        public @Nullable SeriesPoint3 getSeriesPoint() {
            return this.seriesPoint;
        }

        public @NotNull ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], calculationStartDate);
                    // Writes the point through its own marshaller, or null when there is none,
                    // after the two string fields.
                    writer.writeObject($responseFields[2], seriesPoint != null ? seriesPoint.marshaller() : null);
                }
            };
        }

        public static final class Mapper implements ResponseFieldMapper<Nav> {
            /**
             * Created once per Nav.Mapper and reused for each nav object read.
             */
            final SeriesPoint3.Mapper seriesPoint3FieldMapper = new SeriesPoint3.Mapper();

            public Mapper() {
            }

            public Nav map(ResponseReader reader) {
                // Reads the two strings, then the point through the shared SeriesPoint3.Mapper, in
                // index order.
                return new Nav(
                        reader.readString($responseFields[0]),
                        reader.readString($responseFields[1]),
                        reader.readObject($responseFields[2], new ResponseReader.ObjectReader<SeriesPoint3>() {
                            public SeriesPoint3 read(ResponseReader reader) {
                                return Mapper.this.seriesPoint3FieldMapper.map(reader);
                            }
                        })
                );
            }
        }

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public String toString() {
            return $toString == null
                    ? $toString = "Nav{__typename=" + __typename + ", calculationStartDate=" + calculationStartDate + ", seriesPoint=" + seriesPoint + "}"
                    : $toString;

        }

        public boolean equals(Object o) {
            // Identity, or the same class with an equal __typename and null-aware date and point
            // checks.
            return o == this || o instanceof Nav &&
                    this.__typename.equals(((Nav) o).__typename) &&
                    (this.calculationStartDate == null ? ((Nav) o).calculationStartDate == null : this.calculationStartDate.equals(((Nav) o).calculationStartDate)) &&
                    (this.seriesPoint == null ? ((Nav) o).seriesPoint == null : this.seriesPoint.equals(((Nav) o).seriesPoint));
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Three fields folded with the multiply-by-1000003-then-XOR step, with 0 standing
                // in for a null date or point.
                this.$hashCode = 1;
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.__typename.hashCode();
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.calculationStartDate == null ? 0 : this.calculationStartDate.hashCode();
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.seriesPoint == null ? 0 : this.seriesPoint.hashCode();
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }
    }
    /**
     * The cumulativeCashFlow series under fundPerformance, with its own SeriesPoint4 point type
     * and the same three fields as Shares and Nav.
     */
    public static class CumulativeCashFlow {
        /**
         * Required __typename at index 0, optional date at 1, and an optional single point object
         * at 2.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()),
                ResponseField.forString("calculationStartDate", "calculationStartDate", (Map) null, true, Collections.emptyList()),
                ResponseField.forObject("seriesPoint", "seriesPoint", null, true, Collections.emptyList())
        };
        @NotNull
        final String __typename;
        @Nullable
        final String calculationStartDate;
        @Nullable
        final SeriesPoint4 seriesPoint;

        public CumulativeCashFlow(@NotNull String __typename, @Nullable String calculationStartDate,
                                  @Nullable SeriesPoint4 seriesPoint) {
            // Only __typename is checked; date and point are stored as given.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.calculationStartDate = calculationStartDate;
            this.seriesPoint = seriesPoint;
        }

        public @NotNull String get__typename() {
            return this.__typename;
        }

        public @Nullable String getCalculationStartDate() {
            return this.calculationStartDate;
        }

        public @Nullable SeriesPoint4 getSeriesPoint() {
            return this.seriesPoint;
        }

        public @NotNull ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], calculationStartDate);
                    // A null point is written as a field with no nested object; otherwise
                    // SeriesPoint4's marshaller writes it.
                    writer.writeObject($responseFields[2], seriesPoint != null ? seriesPoint.marshaller() : null);
                }
            };
        }

        public static final class Mapper implements ResponseFieldMapper<CumulativeCashFlow> {
            /**
             * Created once per CumulativeCashFlow.Mapper and reused for every object it maps.
             */
            final SeriesPoint4.Mapper seriesPoint4FieldMapper = new SeriesPoint4.Mapper();

            public Mapper() {
            }

            public CumulativeCashFlow map(ResponseReader reader) {
                // Reads fields in index order and maps the point through the shared
                // SeriesPoint4.Mapper.
                return new CumulativeCashFlow(
                        reader.readString($responseFields[0]),
                        reader.readString($responseFields[1]),
                        reader.readObject($responseFields[2], new ResponseReader.ObjectReader<SeriesPoint4>() {
                            public SeriesPoint4 read(ResponseReader reader) {
                                return Mapper.this.seriesPoint4FieldMapper.map(reader);
                            }
                        })
                );
            }
        }

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public String toString() {
            return $toString == null
                    ? $toString = "CumulativeCashFlow{__typename=" + __typename + ", calculationStartDate=" + calculationStartDate + ", seriesPoint=" + seriesPoint + "}"
                    : $toString;

        }

        public boolean equals(Object o) {
            // Identity, or the same class with an equal __typename and null-aware date and point
            // checks.
            return o == this || o instanceof CumulativeCashFlow &&
                    this.__typename.equals(((CumulativeCashFlow) o).__typename) &&
                    (this.calculationStartDate == null ? ((CumulativeCashFlow) o).calculationStartDate == null : this.calculationStartDate.equals(((CumulativeCashFlow) o).calculationStartDate)) &&
                    (this.seriesPoint == null ? ((CumulativeCashFlow) o).seriesPoint == null : this.seriesPoint.equals(((CumulativeCashFlow) o).seriesPoint));
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Same three-step fold as Shares and Nav; a class with equal fields yields an
                // equal hash.
                this.$hashCode = 1;
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.__typename.hashCode();
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.calculationStartDate == null ? 0 : this.calculationStartDate.hashCode();
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.seriesPoint == null ? 0 : this.seriesPoint.hashCode();
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }
    }
    /**
     * The valuation under fundPerformance, whose points come as a list of SeriesPoint5 rather than
     * a single point.
     */
    public static class Valuation1{
        /**
         * seriesPoints at index 2 is a list field, unlike the single seriesPoint object in
         * Valuation.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()),
                ResponseField.forString("calculationStartDate", "calculationStartDate", (Map) null, true, Collections.emptyList()),
                ResponseField.forList("seriesPoints","seriesPoints",null,true,Collections.emptyList())
        };
        @NotNull
        final String __typename;
        @Nullable
        final String calculationStartDate;
        @Nullable
        final List<SeriesPoint5> seriesPoints;


        public Valuation1(@NotNull String __typename, @Nullable String calculationStartDate,
                           @Nullable List<SeriesPoint5> seriesPoints) {
            // Only __typename is checked; a null list and an empty list are both accepted and stay
            // distinct.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.calculationStartDate = calculationStartDate;
            this.seriesPoints = seriesPoints;
        }

        public @NotNull String get__typename() {
            return this.__typename;
        }

        public @Nullable String getCalculationStartDate() {
            return this.calculationStartDate;
        }

        public @Nullable List<SeriesPoint5> getSeriesPoints() {
            return this.seriesPoints;
        }

        public @NotNull ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], calculationStartDate);
                    // The list writer casts each element to SeriesPoint5 and writes it with that
                    // point's marshaller, keeping list order.
                    writer.writeList($responseFields[2],seriesPoints,new ResponseWriter.ListWriter() {
                        @Override
                        public void write(@NotNull List seriesPoints, @NotNull ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator i = seriesPoints.iterator();
                            while (i.hasNext()){
                                SeriesPoint5 item = (SeriesPoint5)i.next();
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        public static final class Mapper implements ResponseFieldMapper<Valuation1> {
            /**
             * Created once per Valuation1.Mapper and reused for every point in every list it
             * reads.
             */
            final SeriesPoint5.Mapper  seriesPoint5FieldMapper= new SeriesPoint5.Mapper();

            public Mapper() {
            }

            public Valuation1 map(ResponseReader reader) {
                // Reads the two strings, then the list; each list item is read as a nested object
                // and mapped by the shared SeriesPoint5.Mapper.
                return new Valuation1(
                        reader.readString($responseFields[0]),
                        reader.readString($responseFields[1]),
                        reader.readList($responseFields[2], new ResponseReader.ListReader<SeriesPoint5>() {
                            @Override
                            public SeriesPoint5 read(ResponseReader.ListItemReader reader) {
                                 return reader.readObject(new ResponseReader.ObjectReader<SeriesPoint5>() {
                                    @Override
                                    public SeriesPoint5 read(ResponseReader reader) {
                                        return Mapper.this.seriesPoint5FieldMapper.map(reader);
                                    }
                                });
                            }
                        })
                );
            }
        }

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public String toString() {
            // Cached on the first call; it prints every point in the list, so a long series gives
            // a long string.
            return $toString == null
                    ? $toString = "Valuation1{__typename=" + __typename + ", calculationStartDate=" + calculationStartDate + ", seriesPoints=" + seriesPoints + "}"
                    : $toString;

        }

        public boolean equals(Object o) {
            // Compares the lists element by element, so two valuations with the same points in a
            // different order are not equal.
            return o == this || o instanceof Valuation1 &&
                    this.__typename.equals(((Valuation1) o).__typename) &&
                    (this.calculationStartDate == null ? ((Valuation1) o).calculationStartDate == null : this.calculationStartDate.equals(((Valuation1) o).calculationStartDate)) &&
                    (this.seriesPoints == null ? ((Valuation1) o).seriesPoints == null : this.seriesPoints.equals(((Valuation1) o).seriesPoints));
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Folds the three fields with the multiply-then-XOR step; the list hash depends on
                // item order, in line with equals.
                this.$hashCode = 1;
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.__typename.hashCode();
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.calculationStartDate == null ? 0 : this.calculationStartDate.hashCode();
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.seriesPoints == null ? 0 : this.seriesPoints.hashCode();
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }
    }
    /**
     * The valuation under fundsComparison, holding one SeriesPoint object.
     */
    public static class Valuation{
        /**
         * Three entries, with seriesPoint at index 2 as a single object field.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()),
                ResponseField.forString("calculationStartDate", "calculationStartDate", (Map) null, true, Collections.emptyList()),
                ResponseField.forObject("seriesPoint", "seriesPoint", null, true, Collections.emptyList())
        };
        @NotNull
        final String __typename;
        @Nullable
        final String calculationStartDate;
        @Nullable
        final SeriesPoint seriesPoint;


        public Valuation(@NotNull String __typename, @Nullable String calculationStartDate,
                          @Nullable SeriesPoint seriesPoint) {
            // Only __typename is checked; a valuation with no date and no point is kept as is.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.calculationStartDate = calculationStartDate;
            this.seriesPoint = seriesPoint;
        }

        public @NotNull String get__typename() {
            return this.__typename;
        }

        public @Nullable String getCalculationStartDate() {
            return this.calculationStartDate;
        }

        public @Nullable SeriesPoint getSeriesPoint() {
            return this.seriesPoint;
        }

        public @NotNull ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], calculationStartDate);
                    // Writes the single point with SeriesPoint's marshaller, or null when absent.
                    writer.writeObject($responseFields[2], seriesPoint != null ? seriesPoint.marshaller() : null);
                }
            };
        }

        public static final class Mapper implements ResponseFieldMapper<Valuation> {
            /**
             * Created once per Valuation.Mapper and reused for each valuation read.
             */
            final SeriesPoint.Mapper seriesPointFieldMapper = new SeriesPoint.Mapper();

            public Mapper() {
            }

            public Valuation map(ResponseReader reader) {
                // Reads fields 0 to 2 in order; the point goes through the shared
                // SeriesPoint.Mapper.
                return new Valuation(
                        reader.readString($responseFields[0]),
                        reader.readString($responseFields[1]),
                        reader.readObject($responseFields[2], new ResponseReader.ObjectReader<SeriesPoint>() {
                            public SeriesPoint read(ResponseReader reader) {
                                return Mapper.this.seriesPointFieldMapper.map(reader);
                            }
                        })
                );
            }
        }

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public String toString() {
            return $toString == null
                    ? $toString = "Valuation{__typename=" + __typename + ", calculationStartDate=" + calculationStartDate + ", seriesPoint=" + seriesPoint + "}"
                    : $toString;

        }

        public boolean equals(Object o) {
            // Identity, or the same class with an equal __typename and null-aware date and point
            // comparisons.
            return o == this || o instanceof Valuation &&
                    this.__typename.equals(((Valuation) o).__typename) &&
                    (this.calculationStartDate == null ? ((Valuation) o).calculationStartDate == null : this.calculationStartDate.equals(((Valuation) o).calculationStartDate)) &&
                    (this.seriesPoint == null ? ((Valuation) o).seriesPoint == null : this.seriesPoint.equals(((Valuation) o).seriesPoint));
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Three-field fold matching equals: multiply by 1000003, XOR each field hash, with
                // 0 for null.
                this.$hashCode = 1;
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.__typename.hashCode();
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.calculationStartDate == null ? 0 : this.calculationStartDate.hashCode();
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.seriesPoint == null ? 0 : this.seriesPoint.hashCode();
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }
    }
    /**
     * One point under fundsComparison.valuation: a date kept as a raw string and two optional
     * numbers.
     */
    public static class SeriesPoint {
        /**
         * value and percentage are declared as double fields, so they go through readDouble and
         * writeDouble. The boxed Double fields let a missing number stay null.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()),
                ResponseField.forString("date", "date", (Map) null, true, Collections.emptyList()),
                ResponseField.forDouble("value", "value", (Map) null, true, Collections.emptyList()),
                ResponseField.forDouble("percentage", "percentage", (Map) null, true, Collections.emptyList())
        };
        @NotNull
        final String __typename;
        @Nullable
        final String date;
        @Nullable
        final Double value;
        @Nullable
        final Double percentage;


        public SeriesPoint(@NotNull String __typename, @Nullable String date, @Nullable Double value,
                              @Nullable Double percentage) {
            // Only __typename is checked; date, value and percentage may each be null.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            // date is stored exactly as read; no parsing or format check happens here.
            this.date = date;
            this.value = value;
            this.percentage = percentage;
        }

        public @NotNull String get__typename() {
            return this.__typename;
        }

        public @Nullable String getDate() {
            return this.date;
        }

        public @Nullable Double getValue() {
            return this.value;
        }

        public @Nullable Double getPercentage() {
            return this.percentage;
        }

        public @NotNull ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], date);
                    // Both numbers are written as doubles, null included when the point has none.
                    writer.writeDouble($responseFields[2], value);
                    writer.writeDouble($responseFields[3], percentage);
                }
            };
        }

        public static final class Mapper implements ResponseFieldMapper<SeriesPoint> {
            public Mapper() {
            }

            public SeriesPoint map(ResponseReader reader) {
                // Reads the two strings, then the two doubles, in index order.
                return new SeriesPoint(
                        reader.readString($responseFields[0]),
                        reader.readString($responseFields[1]),
                        reader.readDouble($responseFields[2]),
                        reader.readDouble($responseFields[3])
                );
            }
        }

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public String toString() {
            return $toString == null
                    ? $toString = "SeriesPoint{__typename=" + __typename + ", date=" + date + ", value=" + value + ", percentage=" + percentage + "}"
                    : $toString;

        }

        public boolean equals(Object o) {
            // Double.equals compares bit patterns, so here NaN equals NaN and 0.0 differs from
            // -0.0, unlike == on primitives.
            return o == this || o instanceof SeriesPoint &&
                    this.__typename.equals(((SeriesPoint) o).__typename) &&
                    (this.date == null ? ((SeriesPoint) o).date == null : this.date.equals(((SeriesPoint) o).date)) &&
                    (this.value == null ? ((SeriesPoint) o).value == null : this.value.equals(((SeriesPoint) o).value)) &&
                    (this.percentage == null ? ((SeriesPoint) o).percentage == null : this.percentage.equals(((SeriesPoint) o).percentage));
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Double.hashCode XORs the high and low halves of the 64-bit pattern, so 0.0
                // hashes to 0 and -0.0 to -2147483648, matching the equals rule above.
                this.$hashCode = 1;
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.__typename.hashCode();
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.date == null ? 0 : this.date.hashCode();
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.value == null ? 0 : this.value.hashCode();
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.percentage == null ? 0 : this.percentage.hashCode();
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }
    }
    /**
     * The point inside each Mdr item. It has the same four fields as SeriesPoint but is a separate
     * class, so the two never compare equal.
     */
    public static class SeriesPoint1 {
        /**
         * Same layout as SeriesPoint: required __typename, optional date string, and two optional
         * doubles.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()),
                ResponseField.forString("date", "date", (Map) null, true, Collections.emptyList()),
                ResponseField.forDouble("value", "value", (Map) null, true, Collections.emptyList()),
                ResponseField.forDouble("percentage", "percentage", (Map) null, true, Collections.emptyList())
        };
        @NotNull
        final String __typename;
        @Nullable
        final String date;
        @Nullable
        final Double value;
        @Nullable
        final Double percentage;


        public SeriesPoint1(@NotNull String __typename, @Nullable String date, @Nullable Double value,
                          @Nullable Double percentage) {
            // Only __typename is checked; any of the other three may be null.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.date = date;
            this.value = value;
            this.percentage = percentage;
        }

        public @NotNull String get__typename() {
            return this.__typename;
        }

        public @Nullable String getDate() {
            return this.date;
        }

        public @Nullable Double getValue() {
            return this.value;
        }

        public @Nullable Double getPercentage() {
            return this.percentage;
        }

        public @NotNull ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // Writes date as a string and value and percentage as doubles, in index order.
                    writer.writeString($responseFields[1], date);
                    writer.writeDouble($responseFields[2], value);
                    writer.writeDouble($responseFields[3], percentage);
                }
            };
        }

        public static final class Mapper implements ResponseFieldMapper<SeriesPoint1> {
            public Mapper() {
            }

            public SeriesPoint1 map(ResponseReader reader) {
                // Reads fields 0 to 3 in order; there is no nested object, so no child mapper is
                // needed.
                return new SeriesPoint1(
                        reader.readString($responseFields[0]),
                        reader.readString($responseFields[1]),
                        reader.readDouble($responseFields[2]),
                        reader.readDouble($responseFields[3])
                );
            }
        }

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public String toString() {
            return $toString == null
                    ? $toString = "SeriesPoint1{__typename=" + __typename + ", date=" + date + ", value=" + value + ", percentage=" + percentage + "}"
                    : $toString;

        }

        public boolean equals(Object o) {
            // instanceof SeriesPoint1 means a SeriesPoint with identical fields is still not
            // equal. Doubles compare by bit pattern through Double.equals.
            return o == this || o instanceof SeriesPoint1 &&
                    this.__typename.equals(((SeriesPoint1) o).__typename) &&
                    (this.date == null ? ((SeriesPoint1) o).date == null : this.date.equals(((SeriesPoint1) o).date)) &&
                    (this.value == null ? ((SeriesPoint1) o).value == null : this.value.equals(((SeriesPoint1) o).value)) &&
                    (this.percentage == null ? ((SeriesPoint1) o).percentage == null : this.percentage.equals(((SeriesPoint1) o).percentage));
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Four-field fold in constructor order, multiplying by 1000003 before each XOR;
                // null fields contribute 0.
                this.$hashCode = 1;
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.__typename.hashCode();
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.date == null ? 0 : this.date.hashCode();
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.value == null ? 0 : this.value.hashCode();
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.percentage == null ? 0 : this.percentage.hashCode();
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }
    }
    /**
     * The single point inside Shares, with the same four fields as the other point classes.
     */
    public static class SeriesPoint2{
        /**
         * Index 0 is required, and indexes 1 to 3 are optional; value and percentage are double
         * fields.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()),
                ResponseField.forString("date", "date", (Map) null, true, Collections.emptyList()),
                ResponseField.forDouble("value", "value", (Map) null, true, Collections.emptyList()),
                ResponseField.forDouble("percentage", "percentage", (Map) null, true, Collections.emptyList())
        };
        @NotNull
        final String __typename;
        @Nullable
        final String date;
        @Nullable
        final Double value;
        @Nullable
        final Double percentage;


        public SeriesPoint2(@NotNull String __typename, @Nullable String date, @Nullable Double value,
                            @Nullable Double percentage) {
            // Only __typename is checked.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.date = date;
            this.value = value;
            this.percentage = percentage;
        }

        public @NotNull String get__typename() {
            return this.__typename;
        }

        public @Nullable String getDate() {
            return this.date;
        }

        public @Nullable Double getValue() {
            return this.value;
        }

        public @Nullable Double getPercentage() {
            return this.percentage;
        }

        public @NotNull ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // date is written as the raw string it was read as; the two numbers follow as
                    // doubles.
                    writer.writeString($responseFields[1], date);
                    writer.writeDouble($responseFields[2], value);
                    writer.writeDouble($responseFields[3], percentage);
                }
            };
        }

        public static final class Mapper implements ResponseFieldMapper<SeriesPoint2> {
            public Mapper() {
            }

            public SeriesPoint2 map(ResponseReader reader) {
                // Reads fields 0 to 3 in index order into the constructor.
                return new SeriesPoint2(
                        reader.readString($responseFields[0]),
                        reader.readString($responseFields[1]),
                        reader.readDouble($responseFields[2]),
                        reader.readDouble($responseFields[3])
                );
            }
        }

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public String toString() {
            return $toString == null
                    ? $toString = "SeriesPoint2{__typename=" + __typename + ", date=" + date + ", value=" + value + ", percentage=" + percentage + "}"
                    : $toString;

        }

        public boolean equals(Object o) {
            // Identity, or a SeriesPoint2 with an equal __typename and null-aware date, value and
            // percentage.
            return o == this || o instanceof SeriesPoint2 &&
                    this.__typename.equals(((SeriesPoint2) o).__typename) &&
                    (this.date == null ? ((SeriesPoint2) o).date == null : this.date.equals(((SeriesPoint2) o).date)) &&
                    (this.value == null ? ((SeriesPoint2) o).value == null : this.value.equals(((SeriesPoint2) o).value)) &&
                    (this.percentage == null ? ((SeriesPoint2) o).percentage == null : this.percentage.equals(((SeriesPoint2) o).percentage));
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Four-field fold matching equals, so equal points hash alike.
                this.$hashCode = 1;
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.__typename.hashCode();
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.date == null ? 0 : this.date.hashCode();
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.value == null ? 0 : this.value.hashCode();
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.percentage == null ? 0 : this.percentage.hashCode();
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }
    }

    /**
     * The single point inside Nav, with the same four fields as the other point classes.
     */
    public static class SeriesPoint3 {
        /**
         * Required __typename, optional date string, and two optional doubles.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()),
                ResponseField.forString("date", "date", (Map) null, true, Collections.emptyList()),
                ResponseField.forDouble("value", "value", (Map) null, true, Collections.emptyList()),
                ResponseField.forDouble("percentage", "percentage", (Map) null, true, Collections.emptyList())
        };
        @NotNull
        final String __typename;
        @Nullable
        final String date;
        @Nullable
        final Double value;
        @Nullable
        final Double percentage;


        public SeriesPoint3(@NotNull String __typename, @Nullable String date, @Nullable Double value,
                            @Nullable Double percentage) {
            // Only __typename is checked.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.date = date;
            this.value = value;
            this.percentage = percentage;
        }

        public @NotNull String get__typename() {
            return this.__typename;
        }

        public @Nullable String getDate() {
            return this.date;
        }

        public @Nullable Double getValue() {
            return this.value;
        }

        public @Nullable Double getPercentage() {
            return this.percentage;
        }

        public @NotNull ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], date);
                    // value and percentage are written with writeDouble, which takes the boxed
                    // Double, so null reaches the writer unchanged.
                    writer.writeDouble($responseFields[2], value);
                    writer.writeDouble($responseFields[3], percentage);
                }
            };
        }

        public static final class Mapper implements ResponseFieldMapper<SeriesPoint3> {
            public Mapper() {
            }

            public SeriesPoint3 map(ResponseReader reader) {
                // Reads fields 0 to 3 in order; no child mapper is needed because there is no
                // nesting.
                return new SeriesPoint3(
                        reader.readString($responseFields[0]),
                        reader.readString($responseFields[1]),
                        reader.readDouble($responseFields[2]),
                        reader.readDouble($responseFields[3])
                );
            }
        }

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public String toString() {
            return $toString == null
                    ? $toString = "SeriesPoint3{__typename=" + __typename + ", date=" + date + ", value=" + value + ", percentage=" + percentage + "}"
                    : $toString;

        }

        public boolean equals(Object o) {
            // Identity, or a SeriesPoint3 with an equal __typename and null-aware comparisons of
            // the other three fields.
            return o == this || o instanceof SeriesPoint3 &&
                    this.__typename.equals(((SeriesPoint3) o).__typename) &&
                    (this.date == null ? ((SeriesPoint3) o).date == null : this.date.equals(((SeriesPoint3) o).date)) &&
                    (this.value == null ? ((SeriesPoint3) o).value == null : this.value.equals(((SeriesPoint3) o).value)) &&
                    (this.percentage == null ? ((SeriesPoint3) o).percentage == null : this.percentage.equals(((SeriesPoint3) o).percentage));
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Four-field fold: start at 1, and for each field multiply by 1000003 and XOR its
                // hash, or 0 for null.
                this.$hashCode = 1;
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.__typename.hashCode();
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.date == null ? 0 : this.date.hashCode();
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.value == null ? 0 : this.value.hashCode();
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.percentage == null ? 0 : this.percentage.hashCode();
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }
    }
    /**
     * The single point inside CumulativeCashFlow, with the same four fields as the other point
     * classes.
     */
    public static class SeriesPoint4 {
        /**
         * Required __typename and three optional fields, the last two read as doubles.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()),
                ResponseField.forString("date", "date", (Map) null, true, Collections.emptyList()),
                ResponseField.forDouble("value", "value", (Map) null, true, Collections.emptyList()),
                ResponseField.forDouble("percentage", "percentage", (Map) null, true, Collections.emptyList())
        };
        @NotNull
        final String __typename;
        @Nullable
        final String date;
        @Nullable
        final Double value;
        @Nullable
        final Double percentage;


        public SeriesPoint4(@NotNull String __typename, @Nullable String date, @Nullable Double value,
                            @Nullable Double percentage) {
            // Only __typename is checked.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.date = date;
            this.value = value;
            this.percentage = percentage;
        }

        public @NotNull String get__typename() {
            return this.__typename;
        }

        public @Nullable String getDate() {
            return this.date;
        }

        public @Nullable Double getValue() {
            return this.value;
        }

        public @Nullable Double getPercentage() {
            return this.percentage;
        }

        public @NotNull ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], date);
                    // Numbers are written as doubles after the two strings, keeping the index
                    // order the mapper reads.
                    writer.writeDouble($responseFields[2], value);
                    writer.writeDouble($responseFields[3], percentage);
                }
            };
        }

        public static final class Mapper implements ResponseFieldMapper<SeriesPoint4> {
            public Mapper() {
            }

            public SeriesPoint4 map(ResponseReader reader) {
                // Reads the fields in index order; the two doubles come back boxed, so a missing
                // number stays null.
                return new SeriesPoint4(
                        reader.readString($responseFields[0]),
                        reader.readString($responseFields[1]),
                        reader.readDouble($responseFields[2]),
                        reader.readDouble($responseFields[3])
                );
            }
        }

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public String toString() {
            return $toString == null
                    ? $toString = "SeriesPoint4{__typename=" + __typename + ", date=" + date + ", value=" + value + ", percentage=" + percentage + "}"
                    : $toString;

        }

        public boolean equals(Object o) {
            // Identity, or a SeriesPoint4 with an equal __typename and null-aware date and number
            // comparisons.
            return o == this || o instanceof SeriesPoint4 &&
                    this.__typename.equals(((SeriesPoint4) o).__typename) &&
                    (this.date == null ? ((SeriesPoint4) o).date == null : this.date.equals(((SeriesPoint4) o).date)) &&
                    (this.value == null ? ((SeriesPoint4) o).value == null : this.value.equals(((SeriesPoint4) o).value)) &&
                    (this.percentage == null ? ((SeriesPoint4) o).percentage == null : this.percentage.equals(((SeriesPoint4) o).percentage));
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Four-field fold matching equals; a point with every nullable field null hashes
                // from __typename alone.
                this.$hashCode = 1;
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.__typename.hashCode();
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.date == null ? 0 : this.date.hashCode();
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.value == null ? 0 : this.value.hashCode();
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.percentage == null ? 0 : this.percentage.hashCode();
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }
    }
    /**
     * One element of Valuation1's seriesPoints list, with the same four fields as the other point
     * classes.
     */
    public static class SeriesPoint5{
        /**
         * Required __typename, optional date string, and two optional doubles.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()),
                ResponseField.forString("date", "date", (Map) null, true, Collections.emptyList()),
                ResponseField.forDouble("value", "value", (Map) null, true, Collections.emptyList()),
                ResponseField.forDouble("percentage", "percentage", (Map) null, true, Collections.emptyList())
        };
        @NotNull
        final String __typename;
        @Nullable
        final String date;
        @Nullable
        final Double value;
        @Nullable
        final Double percentage;


        public SeriesPoint5(@NotNull String __typename, @Nullable String date, @Nullable Double value,
                            @Nullable Double percentage) {
            // Only __typename is checked, so each list element must carry a type name.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.date = date;
            this.value = value;
            this.percentage = percentage;
        }

        public @NotNull String get__typename() {
            return this.__typename;
        }

        public @Nullable String getDate() {
            return this.date;
        }

        public @Nullable Double getValue() {
            return this.value;
        }

        public @Nullable Double getPercentage() {
            return this.percentage;
        }

        public @NotNull ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], date);
                    // The numbers are written with writeDouble in index order, after the two
                    // strings.
                    writer.writeDouble($responseFields[2], value);
                    writer.writeDouble($responseFields[3], percentage);
                }
            };
        }

        public static final class Mapper implements ResponseFieldMapper<SeriesPoint5> {
            public Mapper() {
            }

            public SeriesPoint5 map(ResponseReader reader) {
                // Called once per list element by Valuation1.Mapper, reading fields 0 to 3 in
                // order.
                return new SeriesPoint5(
                        reader.readString($responseFields[0]),
                        reader.readString($responseFields[1]),
                        reader.readDouble($responseFields[2]),
                        reader.readDouble($responseFields[3])
                );
            }
        }

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public String toString() {
            return $toString == null
                    ? $toString = "SeriesPoint5{__typename=" + __typename + ", date=" + date + ", value=" + value + ", percentage=" + percentage + "}"
                    : $toString;

        }

        public boolean equals(Object o) {
            // Identity, or a SeriesPoint5 with an equal __typename and null-aware comparisons.
            // Valuation1's list equality calls this for each pair of elements.
            return o == this || o instanceof SeriesPoint5 &&
                    this.__typename.equals(((SeriesPoint5) o).__typename) &&
                    (this.date == null ? ((SeriesPoint5) o).date == null : this.date.equals(((SeriesPoint5) o).date)) &&
                    (this.value == null ? ((SeriesPoint5) o).value == null : this.value.equals(((SeriesPoint5) o).value)) &&
                    (this.percentage == null ? ((SeriesPoint5) o).percentage == null : this.percentage.equals(((SeriesPoint5) o).percentage));
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Four-field fold matching equals. Valuation1's list hash combines these
                // per-element values in list order.
                this.$hashCode = 1;
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.__typename.hashCode();
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.date == null ? 0 : this.date.hashCode();
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.value == null ? 0 : this.value.hashCode();
                this.$hashCode *= 1000003;
                this.$hashCode ^= this.percentage == null ? 0 : this.percentage.hashCode();
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }
    }
}
