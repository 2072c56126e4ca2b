/*
 * Defines the GetPortfolio GraphQL query for the Apollo runtime: a fixed query document with no
 * variables, its operation id and name, request-body composition and response parsing. Parsing
 * runs through SimpleOperationResponseParser into responseFieldMapper(), and then down a chain of
 * mappers: Data.Mapper reads the policy list, Policy.Mapper reads each element's __typename, and
 * Fragments.Mapper hands the same JSON object to PortfolioData.Mapper. Marshalling walks the same
 * tree in the other direction, with each value's marshaller() writing its fields and delegating to
 * its children. The Data, Policy and Fragments value types keep their fields final and cache
 * toString and hashCode lazily.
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

import daltalor.graphql.api.fragment.PortfolioData;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetPortfolioQuery implements Query<GetPortfolioQuery.Data, GetPortfolioQuery.Data, Operation.Variables> {
    /**
     * Returned by operationId(), this string identifies the operation to the server apart from the
     * query text.
     */
    public static final String OPERATION_ID = "181b9c1871656c1f486839489fa8572a1a207bfe0cd32e6317457eae554ec72e";

    /**
     * The query selects __typename and then spreads ...PortfolioData, so the fragment definition
     * has to travel in the same document. The fragment's field list has to match what
     * PortfolioData.Mapper reads. Minifying collapses the indentation and newlines written here,
     * leaving one compact string to send.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query GetPortfolio {\n"
                    + "  policy {\n"
                    + "    __typename\n"
                    + "    ...PortfolioData\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment PortfolioData on Policy {\n"
                    + "  __typename\n"
                    + "  policyId\n"
                    + "  portfolioData {\n"
                    + "    __typename\n"
                    + "    portfolioBreakdown {\n"
                    + "      __typename\n"
                    + "      mdr {\n"
                    + "        __typename\n"
                    + "        seriesPoint {\n"
                    + "          __typename\n"
                    + "          date\n"
                    + "          value\n"
                    + "          percentage\n"
                    + "        }\n"
                    + "      }\n"
                    + "      mdrnet {\n"
                    + "        __typename\n"
                    + "        seriesPoint {\n"
                    + "          __typename\n"
                    + "          date\n"
                    + "          value\n"
                    + "          percentage\n"
                    + "        }\n"
                    + "      }\n"
                    + "      mdrgross {\n"
                    + "        __typename\n"
                    + "        seriesPoint {\n"
                    + "          __typename\n"
                    + "          date\n"
                    + "          value\n"
                    + "          percentage\n"
                    + "        }\n"
                    + "      }\n"
                    + "      valuation {\n"
                    + "        __typename\n"
                    + "        seriesPoint {\n"
                    + "          __typename\n"
                    + "          date\n"
                    + "          value\n"
                    + "          percentage\n"
                    + "        }\n"
                    + "      }\n"
                    + "    }\n"
                    + "    portfolioPerformanceIndices {\n"
                    + "      __typename\n"
                    + "      mdr {\n"
                    + "        __typename\n"
                    + "        seriesPoint {\n"
                    + "          __typename\n"
                    + "          date\n"
                    + "          value\n"
                    + "          percentage\n"
                    + "        }\n"
                    + "      }\n"
                    + "      mdrnet {\n"
                    + "        __typename\n"
                    + "        calculationStartDate\n"
                    + "        seriesPoint {\n"
                    + "          __typename\n"
                    + "          date\n"
                    + "          value\n"
                    + "          percentage\n"
                    + "        }\n"
                    + "      }\n"
                    + "      mdrgross {\n"
                    + "        __typename\n"
                    + "        calculationStartDate\n"
                    + "        seriesPoint {\n"
                    + "          __typename\n"
                    + "          date\n"
                    + "          value\n"
                    + "          percentage\n"
                    + "        }\n"
                    + "      }\n"
                    + "      valuation {\n"
                    + "        __typename\n"
                    + "        seriesPoint {\n"
                    + "          __typename\n"
                    + "          date\n"
                    + "          value\n"
                    + "          percentage\n"
                    + "        }\n"
                    + "      }\n"
                    + "    }\n"
                    + "    breakdownByCategory {\n"
                    + "      __typename\n"
                    + "      valuation {\n"
                    + "        __typename\n"
                    + "        levelValue\n"
                    + "        levelValueDescription\n"
                    + "        seriesPoint {\n"
                    + "          __typename\n"
                    + "          date\n"
                    + "          value\n"
                    + "          percentage\n"
                    + "        }\n"
                    + "      }\n"
                    + "    }\n"
                    + "    breakdownByGeographicalArea {\n"
                    + "      __typename\n"
                    + "      valuation {\n"
                    + "        __typename\n"
                    + "        levelValue\n"
                    + "        levelValueDescription\n"
                    + "        seriesPoint {\n"
                    + "          __typename\n"
                    + "          date\n"
                    + "          value\n"
                    + "          percentage\n"
                    + "        }\n"
                    + "      }\n"
                    + "    }\n"
                    + "    periodicPerformance {\n"
                    + "      __typename\n"
                    + "      mdr {\n"
                    + "        __typename\n"
                    + "        seriesPoints {\n"
                    + "          __typename\n"
                    + "          date\n"
                    + "          value\n"
                    + "          percentage\n"
                    + "        }\n"
                    + "      }\n"
                    + "    }\n"
                    + "  }\n"
                    + "}"
    );

    /**
     * A single shared instance reports the operation name, which matches the "query GetPortfolio"
     * header of the document above.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "GetPortfolio";
        }
    };

    /**
     * GetPortfolio declares no arguments, so the library's empty variables object is used and no
     * builder setter exists to change it.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    @Override
    @NotNull
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    @NotNull
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    @NotNull
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    /**
     * For this query the raw data type and the wrapped type are both Data, so wrapping returns its
     * argument unchanged.
     */
    @Override public Data wrapData(Data data) {
        return data;
    }

    @Override
    @NotNull
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Each call builds a fresh mapper, which in turn builds one instance of each nested mapper
        // and reuses it for every element it maps.
        return new Data.Mapper();
    }

    @Override
    @NotNull
    public Response<Data> parse(@NotNull BufferedSource source,
        @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The shared parser reads the JSON response and uses responseFieldMapper() to turn its
        // data object into a Data. The result comes back wrapped in a Response.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    @NotNull
    public Response<Data> parse(@NotNull BufferedSource source) throws IOException {
        // Uses the library's default scalar adapters when the caller supplies none.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // Passes autoPersist false and withQueryDocument true, so this body always carries the
        // full query text rather than relying on a persisted id alone.
        return OperationRequestBodyComposer.compose(
                GetPortfolioQuery.this,
                false,
                true,
                scalarTypeAdapters
        );
    }

    @Override
    @NotNull
    public ByteString composeRequestBody() {
        // Same body as the adapter-taking overload, using the default scalar adapters.
        return composeRequestBody(ScalarTypeAdapters.DEFAULT);
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(boolean autoPersist,
        boolean withQueryDocument,
        @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // Lets the caller choose both flags, for example autoPersist true with withQueryDocument
        // false to send only the id-based form.
        return OperationRequestBodyComposer.compose(
                GetPortfolioQuery.this,
                autoPersist,
                withQueryDocument,
                scalarTypeAdapters
        );
    }

    @Override
    @NotNull
    public Response<Data> parse(@NotNull ByteString byteString,
        @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into an okio Buffer, which is a BufferedSource, so byte input takes the
        // same parsing path as stream input.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    @NotNull
    public Response<Data> parse(@NotNull ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Callers get instances through this factory because the Builder constructor is
     * package-private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Has nothing to configure, because the query takes no variables; build() returns a new,
     * independent query each time.
     */
    public static final class Builder {
        Builder() {
        }

        public GetPortfolioQuery build() {
            return new GetPortfolioQuery();
        }
    }

    /**
     * Root of the response tree. It holds only the top-level policy selection and gets filled
     * either by Data.Mapper or by its constructor.
     */
    public static class Data implements Operation.Data {
        /**
         * The response key and the schema field are both "policy", with no arguments. The optional
         * flag marks the field as nullable, so a null or missing list is allowed.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forList("policy", "policy", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nullable
        final List<Policy> policy;

        /**
         * Cached rendering, built on the first call to toString(); it is transient and so stays
         * out of serialised form.
         */
        private transient volatile String $toString;

        /**
         * Holds the cached hash, which is valid only once $hashCodeMemoized is true. Being
         * volatile, a value published by one thread is seen by others; a race just recomputes the
         * same number.
         */
        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(@Nullable List<Policy> policy) {
            this.policy = policy;
        }

        @Nullable
        public List<Policy> getPolicy() {
            return this.policy;
        }

        /**
         * Writes the policy list back through the writer, letting each element's own marshaller
         * write its object. Every element must be non-null, because item.marshaller() is called on
         * each one.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeList($responseFields[0], policy, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // ListWriter hands over a raw List, so the cast restores the element
                            // type that this field always holds.
                            for (Policy item : (List<Policy>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            // Because the fields are final, the string is built once and then reused, so later
            // changes inside the list would not show up in it.
            if ($toString == null) {
                $toString = "Data{"
                        + "policy=" + policy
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
                // Two Data objects whose policy is null count as equal; otherwise list equality
                // decides, element by element.
                return ((this.policy == null) ? (that.policy == null) : this.policy.equals(that.policy));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Starts at 1, multiplies by 1000003, then XORs in the field hash. With policy
                // null, h is 1 × 1000003 XOR 0 = 1000003.
                int h = 1;
                h *= 1000003;
                h ^= (policy == null) ? 0 : policy.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Keeps a single Policy.Mapper and reuses it for every list element rather than creating
         * one per item.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            final Policy.Mapper policyFieldMapper = new Policy.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // The reader calls this callback once for each array element. Each element is read
                // as an object, whose fields go to the shared Policy mapper.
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
                // When the policy field comes back null, the list passed on here is null too, and
                // Data holds it as is.
                return new Data(policy);
            }
        }
    }

    /**
     * One element of the policy list. It carries the element's __typename alongside the fragment
     * data read from the same JSON object.
     */
    public static class Policy {
        /**
         * Policy.Mapper and the marshaller below both use only the first entry, for __typename.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        final String __typename;

        @NotNull
        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Policy(@NotNull String __typename, @NotNull Fragments fragments) {
            // Both arguments are required: checkNotNull throws a NullPointerException with the
            // given message when one is null, so a response missing __typename fails here.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public String get__typename() {
            return this.__typename;
        }

        @NotNull
        public Fragments getFragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // First writes __typename, then writes the fragment's fields into the same
                    // writer, so both end up in one flat JSON object rather than a nested one.
                    writer.writeString($responseFields[0], __typename);
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Policy{"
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
            if (o instanceof Policy) {
                Policy that = (Policy) o;
                // Needs no null checks, because the constructor rejects null for both fields.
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
                // Uses the same multiply-then-XOR step as Data.hashCode, applied to __typename and
                // then to fragments, one field after the other.
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Policy> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public Policy map(ResponseReader reader) {
                // Reads __typename first and then passes the same reader to the fragments mapper,
                // which pulls its own fields out of the same object.
                final String __typename = reader.readString($responseFields[0]);
                final Fragments fragments = fragmentsFieldMapper.map(reader);
                return new Policy(__typename, fragments);
            }
        }

        /**
         * Holds the PortfolioData fragment read from the same object as its Policy, giving typed
         * access to the fields that the fragment spread selects.
         */
        public static class Fragments {
            @NotNull
            final PortfolioData portfolioData;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(@NotNull PortfolioData portfolioData) {
                this.portfolioData = Utils.checkNotNull(portfolioData, "portfolioData == null");
            }

            @NotNull
            public PortfolioData getPortfolioData() {
                return this.portfolioData;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // A local copy keeps the anonymous marshaller tied to the value that this
                        // Fragments holds.
                        final PortfolioData $portfolioData = portfolioData;
                        // writeFragment merges the fragment's fields into the object being
                        // written, rather than writing them under a key of their own.
                        writer.writeFragment($portfolioData.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "portfolioData=" + portfolioData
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
                    return this.portfolioData.equals(that.portfolioData);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= portfolioData.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * The fragment entry is keyed on __typename with an empty condition list, so no
                 * type condition limits when it is read.
                 */
                static final ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                final PortfolioData.Mapper portfolioDataFieldMapper = new PortfolioData.Mapper();

                @NotNull
                @Override
                public Fragments map(ResponseReader reader) {
                    // The callback gets a reader over the current Policy object, and
                    // PortfolioData.Mapper reads the fragment's selections from it.
                    final PortfolioData portfolioData = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<PortfolioData>() {
                        @Override
                        public PortfolioData read(ResponseReader reader) {
                            return portfolioDataFieldMapper.map(reader);
                        }
                    });
                    // If the fragment read yields null, the constructor's checkNotNull throws
                    // rather than creating a Fragments without data.
                    return new Fragments(portfolioData);
                }
            }
        }
    }
}
