/*
 * Builds an Apollo GraphQL query that fetches the quote documents for one proposal number, and
 * turns the JSON reply into Java objects with final fields. The constructor, or Builder.build,
 * wraps the proposal number in Variables, and composeRequestBody serializes the query text and
 * those variables into a request body. On the way back, every parse overload ends in
 * SimpleOperationResponseParser, which walks the reply through Data.Mapper, Quote.Mapper and
 * QuoteDocument.Mapper in that nesting order. Each result class can write itself back out through
 * its marshaller, and caches its toString and hashCode after the first call.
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
import java.util.List;
import java.util.Map;

import daltalor.graphql.api.type.CustomType;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("ALL")
public final class QuoteDocumentQuery implements Query<QuoteDocumentQuery.Data, QuoteDocumentQuery.Data, QuoteDocumentQuery.Variables> {
    /**
     * Fixed identifier returned by operationId(). It is not computed from QUERY_DOCUMENT at
     * runtime, so editing the query text leaves this value unchanged.
     */
    public static final String OPERATION_ID = "bd34b8b24999a7fb1edab890b13b0c36695ce310ff85b3dea9735ba67732b2b3";

    /**
     * Minified once, at class load. The response names in each $responseFields array below must
     * match the selections here, and $proposalNumber is declared non-null (String!), which is why
     * the constructor rejects null.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query QuoteDocument($proposalNumber: String!) {\n"
                    + "  quote {\n"
                    + "    __typename\n"
                    + "    quoteDocument(proposalNumber: $proposalNumber) {\n"
                    + "      __typename\n"
                    + "      documentId\n"
                    + "      documentType\n"
                    + "      documentName\n"
                    + "      proposalNumber\n"
                    + "      releaseDate\n"
                    + "      isUnique\n"
                    + "      groupId\n"
                    + "    }\n"
                    + "  }\n"
                    + "}"
    );

    /**
     * Single shared instance, so name() hands every caller the same object.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "QuoteDocument";
        }
    };

    /**
     * Set once in the constructor and never replaced, so the variables sent for a given query
     * instance cannot change after construction.
     */
    private final QuoteDocumentQuery.Variables variables;

    /**
     * Fails fast on a null proposal number; an empty string passes the check and is sent as is.
     */
    public QuoteDocumentQuery(@NotNull String proposalNumber) {
        Utils.checkNotNull(proposalNumber, "proposalNumber == null");
        this.variables = new QuoteDocumentQuery.Variables(proposalNumber);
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
    public Data wrapData(Data data) {
        return data;
    }

    @Override
    public QuoteDocumentQuery.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    @Override
    @NotNull
    public ByteString composeRequestBody() {
        // Defaults: no automatic persisted-query flag, the full query text included, and the
        // default scalar adapters.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(
            @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // Same defaults as the no-argument form, except that the caller supplies the scalar
        // adapters used to write variables.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
                                         @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // Passes both flags straight through, so the caller chooses whether to ask for a persisted
        // query and whether the query text goes in the body.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    @NotNull
    public Response<Data> parse(@NotNull BufferedSource source) throws IOException {
        // Uses the default scalar adapters, so a custom DATE adapter is only applied through the
        // two-argument overload.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    @NotNull
    public Response<Data> parse(@NotNull BufferedSource source,
                                @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The parser reads the reply through this query's responseFieldMapper, so the mapper chain
        // below decides how the data object is built.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    @NotNull
    public Response<Data> parse(@NotNull ByteString byteString) throws IOException {
        // Delegates with the default adapters to the ByteString overload below.
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    @NotNull
    public Response<Data> parse(@NotNull ByteString byteString,
                                @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into an Okio Buffer so that ByteString input takes the same
        // BufferedSource path as streamed input.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * The Builder starts empty; proposalNumber must be set before build() is called.
     */
    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("ALL")
    public static final class Builder {
        @NotNull
        private String proposalNumber;

        Builder() {
        }

        public Builder proposalNumber(@NotNull String proposalNumber) {
            this.proposalNumber = proposalNumber;
            return this;
        }

        /**
         * Repeats the constructor's null check so that the failure happens here, with the same
         * message, when the setter was never called.
         */
        public QuoteDocumentQuery build() {
            Utils.checkNotNull(proposalNumber, "proposalNumber == null");
            return new QuoteDocumentQuery(proposalNumber);
        }
    }

    /**
     * Holds the single proposalNumber variable, both as a field and as an entry in an ordered map.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * LinkedHashMap keeps insertion order, so valueMap() lists variables in the order they
         * were put. It is transient, so Java serialization skips it.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        @NotNull
        private final String proposalNumber;

        Variables(@NotNull String proposalNumber) {
            this.proposalNumber = proposalNumber;
            // The key must match the $proposalNumber variable name in QUERY_DOCUMENT and the
            // variableName in the quoteDocument argument map.
            this.valueMap.put("proposalNumber", proposalNumber);
        }

        @NotNull
        public String proposalNumber() {
            return proposalNumber;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view; any attempt to add or remove entries through it
            // throws.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the same value under the same key as valueMap, as a plain string.
                    writer.writeString("proposalNumber", proposalNumber);
                }
            };
        }
    }

    /**
     * Root of the reply: the quote object, which may be null.
     */
    @SuppressWarnings("ALL")
    public static class Data implements Operation.Data {
        /**
         * The boolean true marks quote as optional, so a null quote in the reply is accepted
         * rather than rejected.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("quote", "quote", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nullable
        final Quote quote;

        public Data(@Nullable Quote quote) {
            this.quote = quote;
        }

        @Nullable
        public Quote getQuote() {
            return this.quote;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null quote is written as a JSON null instead of calling a marshaller.
                    writer.writeObject($responseFields[0], quote != null ? quote.marshaller() : null);
                }
            };
        }

        public String toString() {
            // Built on the first call and reused afterwards; this stays correct because quote is
            // final and is never reassigned.
            if ($toString == null) {
                $toString = "Data{"
                        + "quote=" + quote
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
                // Null-aware comparison: two Data objects with no quote are equal.
                return ((this.quote == null) ? (that.quote == null) : this.quote.equals(that.quote));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Memoized like toString. Worked example: with a null quote, h = 1 × 1000003 XOR 0, so
            // the hash is 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (quote == null) ? 0 : quote.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Cache fields are transient and volatile, and equals and hashCode ignore them, so they do
         * not affect equality.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per Data.Mapper and reused for every quote object this mapper reads.
             */
            final Quote.Mapper quoteFieldMapper = new Quote.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // Reads the quote field by its ResponseField entry and hands the nested object's
                // reader to the Quote mapper.
                final Quote quote = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Quote>() {
                    @Override
                    public Quote read(ResponseReader reader) {
                        return quoteFieldMapper.map(reader);
                    }
                });
                return new Data(quote);
            }
        }
    }

    /**
     * A quote object with its required __typename and an optional list of documents.
     */
    @SuppressWarnings("ALL")
    public static class Quote {
        /**
         * The quoteDocument entry does not carry a literal argument: the map {kind: Variable,
         * variableName: proposalNumber} tells Apollo to take the argument value from the
         * operation's variables when reading or writing.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("quoteDocument", "quoteDocument", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("proposalNumber", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "proposalNumber")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Required; the constructor rejects null, so equals and hashCode can call it directly.
         */
        @NotNull
        final String __typename;

        /**
         * Null when the server returns no list, which is different from an empty list.
         */
        @Nullable
        final List<QuoteDocument> quoteDocument;

        public Quote(@NotNull String __typename,
                     @Nullable List<QuoteDocument> quoteDocument) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.quoteDocument = quoteDocument;
        }

        @NotNull
        public String get__typename() {
            return this.__typename;
        }

        @Nullable
        public List<QuoteDocument> getQuoteDocument() {
            return this.quoteDocument;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // Writes each list item in order with that item's own marshaller. The cast
                    // assumes every element is a QuoteDocument, which holds for lists built by
                    // Quote.Mapper.
                    writer.writeList($responseFields[1], quoteDocument, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                listItemWriter.writeObject(((QuoteDocument) item).marshaller());
                            }
                        }
                    });
                }
            };
        }

        public String toString() {
            // Memoized on first call; both fields are final, so the cached text stays current.
            if ($toString == null) {
                $toString = "Quote{"
                        + "__typename=" + __typename + ", "
                        + "quoteDocument=" + quoteDocument
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Quote) {
                Quote that = (Quote) o;
                // __typename is compared directly because the constructor guarantees it is
                // non-null; the list is compared null-aware and element by element through
                // List.equals.
                return this.__typename.equals(that.__typename)
                        && ((this.quoteDocument == null) ? (that.quoteDocument == null) : this.quoteDocument.equals(that.quoteDocument));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Each field takes a multiply-then-XOR round, and int overflow simply wraps. Worked
            // example with a null list: h = ((1 × 1000003) XOR typenameHash) × 1000003 XOR 0.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (quoteDocument == null) ? 0 : quoteDocument.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public static final class Mapper implements ResponseFieldMapper<Quote> {
            /**
             * Shared by every list item this mapper reads, which works because
             * QuoteDocument.Mapper keeps no state.
             */
            final QuoteDocument.Mapper quoteDocumentFieldMapper = new QuoteDocument.Mapper();

            @Override
            public Quote map(ResponseReader reader) {
                // Fields are read by index into $responseFields, so reordering that array means
                // updating these indexes too.
                final String __typename = reader.readString($responseFields[0]);
                // The outer reader handles one list element; the inner ObjectReader maps that
                // element's fields into a QuoteDocument.
                final List<QuoteDocument> quoteDocument = reader.readList($responseFields[1], new ResponseReader.ListReader<QuoteDocument>() {
                    @Override
                    public QuoteDocument read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<QuoteDocument>() {
                            @Override
                            public QuoteDocument read(ResponseReader reader) {
                                return quoteDocumentFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // If the reply lacks __typename, the null check in the constructor throws here
                // rather than producing a partial object.
                return new Quote(__typename, quoteDocument);
            }
        }
    }

    /**
     * One document entry: a required __typename and seven optional fields, with boxed Boolean and
     * Integer so that null can mean absent.
     */
    @SuppressWarnings("ALL")
    public static class QuoteDocument {
        /**
         * The marshaller and the mapper both use these eight entries by position, from 0
         * (__typename) to 7 (groupId). Only __typename is marked non-optional.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("documentId", "documentId", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("documentType", "documentType", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("documentName", "documentName", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("proposalNumber", "proposalNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("releaseDate", "releaseDate", null, true, CustomType.DATE, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("isUnique", "isUnique", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("groupId", "groupId", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        final String __typename;

        @Nullable
        final String documentId;

        @Nullable
        final String documentType;

        @Nullable
        final String documentName;

        @Nullable
        final String proposalNumber;

        /**
         * Kept as a String; the mapper casts the adapted DATE value to String, so any adapter
         * registered for CustomType.DATE has to yield a String.
         */
        @Nullable
        final String releaseDate;

        @Nullable
        final Boolean isUnique;

        @Nullable
        final Integer groupId;

        public QuoteDocument(@NotNull String __typename, @Nullable String documentId,
                             @Nullable String documentType, @Nullable String documentName,
                             @Nullable String proposalNumber, @Nullable String releaseDate,
                             @Nullable Boolean isUnique, @Nullable Integer groupId) {
            // The one required field; the other seven are stored as given, including null.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.documentId = documentId;
            this.documentType = documentType;
            this.documentName = documentName;
            this.proposalNumber = proposalNumber;
            this.releaseDate = releaseDate;
            this.isUnique = isUnique;
            this.groupId = groupId;
        }

        @NotNull
        public String get__typename() {
            return this.__typename;
        }

        @Nullable
        public String getDocumentId() {
            return this.documentId;
        }

        @Nullable
        public String getDocumentType() {
            return this.documentType;
        }

        @Nullable
        public String getDocumentName() {
            return this.documentName;
        }

        @Nullable
        public String getProposalNumber() {
            return this.proposalNumber;
        }

        @Nullable
        public String getReleaseDate() {
            return this.releaseDate;
        }

        @Nullable
        public Boolean getIsUnique() {
            return this.isUnique;
        }

        @Nullable
        public Integer getGroupId() {
            return this.groupId;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], documentId);
                    writer.writeString($responseFields[2], documentType);
                    writer.writeString($responseFields[3], documentName);
                    writer.writeString($responseFields[4], proposalNumber);
                    // The cast is needed because writeCustom takes a CustomTypeField, the subtype
                    // that forCustomType creates for entry 5.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], releaseDate);
                    writer.writeBoolean($responseFields[6], isUnique);
                    // Boxed values are passed through, so a null isUnique or groupId is written as
                    // a JSON null.
                    writer.writeInt($responseFields[7], groupId);
                }
            };
        }

        public String toString() {
            // Cached on first call and reused, which is valid because all eight fields are final.
            if ($toString == null) {
                $toString = "QuoteDocument{"
                        + "__typename=" + __typename + ", "
                        + "documentId=" + documentId + ", "
                        + "documentType=" + documentType + ", "
                        + "documentName=" + documentName + ", "
                        + "proposalNumber=" + proposalNumber + ", "
                        + "releaseDate=" + releaseDate + ", "
                        + "isUnique=" + isUnique + ", "
                        + "groupId=" + groupId
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof QuoteDocument) {
                QuoteDocument that = (QuoteDocument) o;
                // Every optional field is compared null-aware, so two documents with the same
                // nulls in the same places are equal.
                return this.__typename.equals(that.__typename)
                        && ((this.documentId == null) ? (that.documentId == null) : this.documentId.equals(that.documentId))
                        && ((this.documentType == null) ? (that.documentType == null) : this.documentType.equals(that.documentType))
                        && ((this.documentName == null) ? (that.documentName == null) : this.documentName.equals(that.documentName))
                        && ((this.proposalNumber == null) ? (that.proposalNumber == null) : this.proposalNumber.equals(that.proposalNumber))
                        && ((this.releaseDate == null) ? (that.releaseDate == null) : this.releaseDate.equals(that.releaseDate))
                        && ((this.isUnique == null) ? (that.isUnique == null) : this.isUnique.equals(that.isUnique))
                        && ((this.groupId == null) ? (that.groupId == null) : this.groupId.equals(that.groupId));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Eight multiply-then-XOR rounds in field order, so changing the field order changes
            // the hash. A null field contributes 0 in its round.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (documentId == null) ? 0 : documentId.hashCode();
                h *= 1000003;
                h ^= (documentType == null) ? 0 : documentType.hashCode();
                h *= 1000003;
                h ^= (documentName == null) ? 0 : documentName.hashCode();
                h *= 1000003;
                h ^= (proposalNumber == null) ? 0 : proposalNumber.hashCode();
                h *= 1000003;
                h ^= (releaseDate == null) ? 0 : releaseDate.hashCode();
                h *= 1000003;
                h ^= (isUnique == null) ? 0 : isUnique.hashCode();
                h *= 1000003;
                h ^= (groupId == null) ? 0 : groupId.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Holds no state, so Quote.Mapper can reuse one instance for every list element.
         */
        public static final class Mapper implements ResponseFieldMapper<QuoteDocument> {
            @Override
            public QuoteDocument map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String documentId = reader.readString($responseFields[1]);
                final String documentType = reader.readString($responseFields[2]);
                final String documentName = reader.readString($responseFields[3]);
                final String proposalNumber = reader.readString($responseFields[4]);
                // Goes through the scalar adapter for DATE, then casts the result to String; an
                // adapter that returns another type throws ClassCastException at this line.
                final String releaseDate = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
                final Boolean isUnique = reader.readBoolean($responseFields[6]);
                final Integer groupId = reader.readInt($responseFields[7]);
                // Arguments follow constructor order, which matches $responseFields order; a
                // missing __typename makes the constructor throw.
                return new QuoteDocument(__typename, documentId, documentType, documentName, proposalNumber, releaseDate, isUnique, groupId);
            }
        }
    }
}
