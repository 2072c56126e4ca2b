/*
 * Defines one GraphQL query that takes no variables and fetches a single quote with its items,
 * proposals, coverages, restrictions and regulatory data, then turns the JSON response into a tree
 * of value objects with final fields. The query class gives Apollo's request composer its query
 * text, identifier and name. For parsing it passes Apollo's response parser the mapper returned by
 * responseFieldMapper(). Parsing runs top-down: Data.Mapper reads the quote, Quote.Mapper reads
 * each item, and so on down to Limit and Reg51AnnualAmount. Each mapper reads fields through the
 * descriptors in its class's $responseFields array, and each marshaller() walks the same tree in
 * the same field order to write the data back. Each value class caches its toString and hashCode
 * after the first call.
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

import daltalor.graphql.api.type.PolicyType;
import daltalor.graphql.api.type.QuoteFractionType;
import daltalor.graphql.api.type.QuoteItemType;
import daltalor.graphql.api.type.QuoteProposalType;
import daltalor.graphql.api.type.QuoteStateType;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The data type and the wrapped type are both Data, and the variables type is the plain
 * Operation.Variables because the query declares no arguments. An instance keeps no per-request
 * state beyond the shared empty variables, so one instance can be built once and used for many
 * requests.
 */
public final class QuotesRequestsQuery implements Query<QuotesRequestsQuery.Data, QuotesRequestsQuery.Data, Operation.Variables> {
  /**
   * Returned by operationId() and read by OperationRequestBodyComposer through this object when a
   * request body is built. The value is stored as a literal and is not computed from
   * QUERY_DOCUMENT here, so editing the query text leaves it unchanged.
   */
  public static final String OPERATION_ID = "0925df78402d3faaa3a0f29c6d1e07011ffbc2a577368121e1e7eecfa78901e8";
  
  /**
   * Holds the full selection and passes through QueryDocumentMinifier.minify once, at class load,
   * so every request reuses the compacted text. Each field listed here needs a matching descriptor
   * in the $responseFields array of the class that maps that nesting level, and a field that a
   * mapper reads but that is absent from this text will not appear in the response. __typename is
   * selected at every object level below the root, which is why each nested class keeps a non-null
   * __typename.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query QuotesRequests {\n"
        + "  quote {\n"
        + "    __typename\n"
        + "    state\n"
        + "    quoteItems {\n"
        + "      __typename\n"
        + "      type\n"
        + "      typeTitle\n"
        + "      title\n"
        + "      subtitle\n"
        + "      commercialType\n"
        + "      substitutedPublicId\n"
        + "      substitutedPolicyId\n"
        + "      policyExpirationDate\n"
        + "      descriptionDetails {\n"
        + "        __typename\n"
        + "        title\n"
        + "        value\n"
        + "      }\n"
        + "      proposals {\n"
        + "        __typename\n"
        + "        id\n"
        + "        type\n"
        + "        title\n"
        + "        amount\n"
        + "        amountCurrency\n"
        + "        coverPercentage\n"
        + "        fractionType\n"
        + "        fractionAmount\n"
        + "        fractionAmountCurrency\n"
        + "        proposalNumber\n"
        + "        proposalExpirationDate\n"
        + "        policyStartDate\n"
        + "        policyEndDate\n"
        + "        lastUpdateDate\n"
        + "        alertMessage\n"
        + "        source\n"
        + "        issueDate\n"
        + "        proposalEndValidDate\n"
        + "        productId\n"
        + "        productName\n"
        + "        productVersion\n"
        + "        companyId\n"
        + "        ndg\n"
        + "        flaggedOnDaol\n"
        + "        periodicity\n"
        + "        periodicityName\n"
        + "        modalAmount\n"
        + "        assetsData {\n"
        + "          __typename\n"
        + "          assetType\n"
        + "          assetValue\n"
        + "          assetDetail\n"
        + "          assetCode\n"
        + "          assetDescription\n"
        + "        }\n"
        + "        titles {\n"
        + "          __typename\n"
        + "          titleId\n"
        + "          subTypeLoad\n"
        + "          amountValue\n"
        + "        }\n"
        + "        coverages {\n"
        + "          __typename\n"
        + "          categoryId\n"
        + "          categoryName\n"
        + "          id\n"
        + "          name\n"
        + "          imageUrl\n"
        + "          amount\n"
        + "          amountCurrency\n"
        + "          details {\n"
        + "            __typename\n"
        + "            description\n"
        + "          }\n"
        + "          singleCoveragePremiumValue\n"
        + "          singleCoveragePercentage\n"
        + "          restrictions {\n"
        + "            __typename\n"
        + "            value\n"
        + "            unitCode\n"
        + "            description\n"
        + "            type\n"
        + "            priority\n"
        + "            unitCode\n"
        + "            shortDescription\n"
        + "            label\n"
        + "            restrictionCode\n"
        + "            residualValue\n"
        + "            residualIsAlert\n"
        + "          }\n"
        + "          restrictionsByRestrictionCode {\n"
        + "            __typename\n"
        + "            restrictionCode\n"
        + "            shortDescription\n"
        + "            limits {\n"
        + "              __typename\n"
        + "              type\n"
        + "              label\n"
        + "              description\n"
        + "              value\n"
        + "              unitCode\n"
        + "            }\n"
        + "          }\n"
        + "          isClearLanguage\n"
        + "        }\n"
        + "        retryPayment\n"
        + "        attemptedPaymentDate\n"
        + "        publicId\n"
        + "        accountManagerId\n"
        + "        regulatories {\n"
        + "          __typename\n"
        + "          isReg51\n"
        + "          reg51BaseContractId\n"
        + "          reg51AnnualAmount {\n"
        + "            __typename\n"
        + "            value\n"
        + "            currencyCode\n"
        + "          }\n"
        + "        }\n"
        + "        branch\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Fixed name returned by name(). It matches the operation name written after the query keyword
   * in QUERY_DOCUMENT. As a static constant it is shared by every instance of this query.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "QuotesRequests";
    }
  };

  /**
   * The query text declares no variables, so the library's shared empty variables object is held
   * here and variables() returns it unchanged.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override @NotNull
  public String operationId() {
    return OPERATION_ID;
  }

  @Override @NotNull
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override @NotNull
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override @NotNull
  public Operation.Variables variables() {
    return variables;
  }

  /**
   * Creates a fresh Data.Mapper on each call. Building it also builds the whole chain of nested
   * mappers (Quote, QuoteItem, Proposal, Coverage and those below), and one such tree serves one
   * parse. The parser drives it by handing in a reader positioned on the response's data object.
   */
  @Override @NotNull
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * No conversion is needed because the query's data type and its exposed type are the same class,
   * so the parsed Data is returned as it is.
   */
  @Override @NotNull
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * Uses the caller's scalar adapters with the two flags fixed to the values taken by the
   * three-argument overload below: false for autoPersistQueries and true for withQueryDocument.
   * The body is therefore composed without automatic persisting and with the query text included.
   */
  @Override @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Every parse overload ends here. SimpleOperationResponseParser reads the buffered response and
   * builds a Response whose data comes from responseFieldMapper(). An IOException raised while
   * reading the source reaches the caller unchanged.
   */
  @Override @NotNull
  public Response<Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Same flags as the one-argument overload but with ScalarTypeAdapters.DEFAULT. Every descriptor
   * in this query is a string, double, boolean, object or list field, with no custom scalar types,
   * so the defaults cover everything the mappers read.
   */
  @Override @NotNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The general form that both other composeRequestBody overloads call with fixed flags. Here the
   * caller chooses whether automatic persisting is requested and whether the query text goes into
   * the body.
   */
  @Override @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  /**
   * Parses with the default scalar adapters by delegating to the two-argument source form.
   */
  @Override @NotNull
  public Response<Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override @NotNull
  public Response<Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The ByteString is written into a new okio Buffer so that byte input takes the same
    // BufferedSource path as stream input. The buffer is local to this call.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Chains to the ByteString form with the default adapters. That form wraps the bytes in a Buffer
   * and reaches the source-based parser.
   */
  @Override @NotNull
  public Response<Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The way callers outside the package obtain a Builder, since Builder's constructor is
   * package-private. The query class itself still has the implicit public no-argument constructor.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds no settings because the query takes no variables. It exists only to hand out new query
   * instances.
   */
  public static final class Builder {
    Builder() {
    }

    /**
     * Returns a new query on each call. There is nothing in the builder to copy into it.
     */
    public QuotesRequestsQuery build() {
      return new QuotesRequestsQuery();
    }
  }

  /**
   * Leaf type under Regulatory that holds an amount and its currency code as read from the
   * response. It has no nested objects, so its mapper and marshaller deal only with scalars.
   */
  public static class Reg51AnnualAmount {
    /**
     * Descriptors in the exact order the marshaller writes them and the mapper reads them by
     * index. Each gives the response name, the field name, no arguments, whether the field may be
     * null, and no conditions. Only __typename is declared non-optional, which matches the single
     * null check in the constructor.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("currencyCode", "currencyCode", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final Double value;

    @Nullable
    final String currencyCode;

    /**
     * Lazily built text for toString(), where null means it has not been built yet. All its inputs
     * are final fields, so two threads that build it at the same time produce equal strings and
     * either result may be kept.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode has been written. Because both fields are volatile, a thread that
     * reads true here also sees the stored hash. Swapping the two writes in hashCode() would let
     * another thread read the default zero.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Reg51AnnualAmount(@NotNull String __typename, @Nullable Double value,
        @Nullable String currencyCode) {
      // Rejects a null __typename with the given message. A response without __typename therefore
      // fails here, which matters because equals and hashCode call methods on this field without a
      // null test.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.value = value;
      this.currencyCode = currencyCode;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    /**
     * Annual amount
     */
    public @Nullable Double getValue() {
      return this.value;
    }

    /**
     * Currency code for the annualAmount
     */
    public @Nullable String getCurrencyCode() {
      return this.currencyCode;
    }

    /**
     * Returns a new marshaller on each call. It writes the three fields through the given
     * ResponseWriter in descriptor order, and a null value or currencyCode is passed to the writer
     * as it is.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], value);
          writer.writeString($responseFields[2], currencyCode);
        }
      };
    }

    @Override
    public String toString() {
      // Builds and caches the text on the first call, and later calls return the same string. Null
      // fields appear as the word null through string concatenation.
      if ($toString == null) {
        $toString = "Reg51AnnualAmount{"
          + "__typename=" + __typename + ", "
          + "value=" + value + ", "
          + "currencyCode=" + currencyCode
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Only another Reg51AnnualAmount can be equal. Each optional field counts as equal when both
      // sides are null or when equals holds. Because value is compared with Double.equals, NaN
      // equals NaN and 0.0 differs from -0.0, unlike the == operator.
      if (o instanceof Reg51AnnualAmount) {
        Reg51AnnualAmount that = (Reg51AnnualAmount) o;
        return this.__typename.equals(that.__typename)
         && (this.value == null ? that.value == null : this.value.equals(that.value))
         && (this.currencyCode == null ? that.currencyCode == null : this.currencyCode.equals(that.currencyCode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The hash starts at 1, then for each field multiplies by 1000003 and XORs in the field's
        // hash, using 0 for null, with int overflow wrapping silently. Worked case with value and
        // currencyCode both null: the result is ((1000003 ^ t) * 1000003) * 1000003 in wrapping
        // arithmetic, where t is the hash of __typename.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (currencyCode == null) ? 0 : currencyCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no state, so one instance can map any number of objects. Regulatory.Mapper keeps a
     * single instance and reuses it for every entry.
     */
    public static final class Mapper implements ResponseFieldMapper<Reg51AnnualAmount> {
      @Override
      public Reg51AnnualAmount map(ResponseReader reader) {
        // The three reads fill the constructor arguments in descriptor order. If the reader
        // returns a null __typename, the constructor rejects it.
        final String __typename = reader.readString($responseFields[0]);
        final Double value = reader.readDouble($responseFields[1]);
        final String currencyCode = reader.readString($responseFields[2]);
        return new Reg51AnnualAmount(__typename, value, currencyCode);
      }
    }
  }

  /**
   * Regulatory entry of a proposal. Unlike the pure leaf types it nests one optional object,
   * Reg51AnnualAmount, which it reads and writes through that type's own mapper and marshaller.
   */
  public static class Regulatory {
    /**
     * The fourth descriptor is an object field. The mapper reads it with readObject and the
     * marshaller writes it with writeObject, both at index 3, and that index must stay aligned in
     * both places.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isReg51", "isReg51", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("reg51BaseContractId", "reg51BaseContractId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("reg51AnnualAmount", "reg51AnnualAmount", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final Boolean isReg51;

    @Nullable
    final String reg51BaseContractId;

    /**
     * Null when the response carries no amount object. The marshaller, equals and hashCode each
     * test for null before calling anything on it.
     */
    @Nullable
    final Reg51AnnualAmount reg51AnnualAmount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Regulatory(@NotNull String __typename, @Nullable Boolean isReg51,
        @Nullable String reg51BaseContractId, @Nullable Reg51AnnualAmount reg51AnnualAmount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isReg51 = isReg51;
      this.reg51BaseContractId = reg51BaseContractId;
      this.reg51AnnualAmount = reg51AnnualAmount;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    /**
     * Is the contract subject to Reg 51?
     */
    public @Nullable Boolean getIsReg51() {
      return this.isReg51;
    }

    /**
     * Reference contract
     */
    public @Nullable String getReg51BaseContractId() {
      return this.reg51BaseContractId;
    }

    public @Nullable Reg51AnnualAmount getReg51AnnualAmount() {
      return this.reg51AnnualAmount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], isReg51);
          writer.writeString($responseFields[2], reg51BaseContractId);
          // The nested object is written by handing over its own marshaller. When the field is
          // null, null is passed instead and no marshaller is created.
          writer.writeObject($responseFields[3], reg51AnnualAmount != null ? reg51AnnualAmount.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The nested amount is printed through its own cached toString, so the first call here may
        // also build that text.
        $toString = "Regulatory{"
          + "__typename=" + __typename + ", "
          + "isReg51=" + isReg51 + ", "
          + "reg51BaseContractId=" + reg51BaseContractId + ", "
          + "reg51AnnualAmount=" + reg51AnnualAmount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Regulatory) {
        Regulatory that = (Regulatory) o;
        return this.__typename.equals(that.__typename)
         && (this.isReg51 == null ? that.isReg51 == null : this.isReg51.equals(that.isReg51))
         && (this.reg51BaseContractId == null ? that.reg51BaseContractId == null : this.reg51BaseContractId.equals(that.reg51BaseContractId))
         && (this.reg51AnnualAmount == null ? that.reg51AnnualAmount == null : this.reg51AnnualAmount.equals(that.reg51AnnualAmount));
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
        // Boolean.hashCode gives 1231 for true and 1237 for false, so isReg51 contributes one of
        // those two values, or 0 when it is null.
        h ^= (isReg51 == null) ? 0 : isReg51.hashCode();
        h *= 1000003;
        h ^= (reg51BaseContractId == null) ? 0 : reg51BaseContractId.hashCode();
        h *= 1000003;
        h ^= (reg51AnnualAmount == null) ? 0 : reg51AnnualAmount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Regulatory> {
      /**
       * Created once with each Regulatory.Mapper and reused for every entry. The child mapper
       * holds no fields, so reusing it carries no data from one entry to the next.
       */
      final Reg51AnnualAmount.Mapper reg51AnnualAmountFieldMapper = new Reg51AnnualAmount.Mapper();

      @Override
      public Regulatory map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Boolean isReg51 = reader.readBoolean($responseFields[1]);
        final String reg51BaseContractId = reader.readString($responseFields[2]);
        // readObject gives the ObjectReader a reader positioned on the nested object's fields. The
        // ObjectReader passes that reader straight to the shared child mapper and adds no logic of
        // its own.
        final Reg51AnnualAmount reg51AnnualAmount = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Reg51AnnualAmount>() {
          @Override
          public Reg51AnnualAmount read(ResponseReader reader) {
            return reg51AnnualAmountFieldMapper.map(reader);
          }
        });
        return new Regulatory(__typename, isReg51, reg51BaseContractId, reg51AnnualAmount);
      }
    }
  }

  /**
   * Leaf entry of a RestrictionsByRestrictionCode limits list. It is read and written field by
   * field and has no nested objects.
   */
  public static class Limit {
    /**
     * Five optional scalars follow the required __typename. The order here is the index order used
     * by the marshaller and the mapper, so a new field must be added at the same position in all
     * three places.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("label", "label", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("unitCode", "unitCode", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Internal type
     */
    @NotNull
    final String __typename;

    /**
     * Type o restriction
     */
    @Nullable
    final String type;

    @Nullable
    final String label;

    /**
     * Restriction description
     */
    @Nullable
    final String description;

    /**
     * Limit value
     */
    @Nullable
    final Double value;

    /**
     * Limit unit code
     */
    @Nullable
    final String unitCode;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores the arguments as given. Only __typename is checked for null, and the other five may
     * be null as their descriptors allow.
     */
    public Limit(@NotNull String __typename, @Nullable String type, @Nullable String label,
        @Nullable String description, @Nullable Double value, @Nullable String unitCode) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.label = label;
      this.description = description;
      this.value = value;
      this.unitCode = unitCode;
    }

    /**
     * Internal type
     */
    public @NotNull String get__typename() {
      return this.__typename;
    }

    /**
     * Type o restriction
     */
    public @Nullable String getType() {
      return this.type;
    }

    public @Nullable String getLabel() {
      return this.label;
    }

    /**
     * Restriction description
     */
    public @Nullable String getDescription() {
      return this.description;
    }

    /**
     * Limit value
     */
    public @Nullable Double getValue() {
      return this.value;
    }

    /**
     * Limit unit code
     */
    public @Nullable String getUnitCode() {
      return this.unitCode;
    }

    /**
     * Writes the six fields in descriptor order, using writeDouble only for value and writeString
     * for the rest. The writer method must match each descriptor's type.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], type);
          writer.writeString($responseFields[2], label);
          writer.writeString($responseFields[3], description);
          writer.writeDouble($responseFields[4], value);
          writer.writeString($responseFields[5], unitCode);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Limit{"
          + "__typename=" + __typename + ", "
          + "type=" + type + ", "
          + "label=" + label + ", "
          + "description=" + description + ", "
          + "value=" + value + ", "
          + "unitCode=" + unitCode
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Limit) {
        Limit that = (Limit) o;
        // Compares the fields one by one, treating two nulls as equal. value is compared with
        // Double.equals. The chain of && stops at the first field that differs.
        return this.__typename.equals(that.__typename)
         && (this.type == null ? that.type == null : this.type.equals(that.type))
         && (this.label == null ? that.label == null : this.label.equals(that.label))
         && (this.description == null ? that.description == null : this.description.equals(that.description))
         && (this.value == null ? that.value == null : this.value.equals(that.value))
         && (this.unitCode == null ? that.unitCode == null : this.unitCode.equals(that.unitCode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-and-XOR scheme as the other types, over six fields. Worked case
      // with all five optional fields null: every step after the first XOR only multiplies, so the
      // result is (1000003 ^ t) multiplied five more times by 1000003 with int wraparound, where t
      // is the hash of __typename.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (label == null) ? 0 : label.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (unitCode == null) ? 0 : unitCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless mapper that RestrictionsByRestrictionCode.Mapper shares across every element of a
     * limits list.
     */
    public static final class Mapper implements ResponseFieldMapper<Limit> {
      @Override
      public Limit map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String type = reader.readString($responseFields[1]);
        final String label = reader.readString($responseFields[2]);
        final String description = reader.readString($responseFields[3]);
        final Double value = reader.readDouble($responseFields[4]);
        final String unitCode = reader.readString($responseFields[5]);
        return new Limit(__typename, type, label, description, value, unitCode);
      }
    }
  }

  /**
   * Groups limits under one restriction code. Its limits list is read and written element by
   * element through Limit's mapper and marshaller.
   */
  public static class RestrictionsByRestrictionCode {
    /**
     * The last descriptor is a list field. The mapper reads it with readList and the marshaller
     * writes it with writeList, both at index 3.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("restrictionCode", "restrictionCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shortDescription", "shortDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("limits", "limits", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String restrictionCode;

    @Nullable
    final String shortDescription;

    /**
     * Limits details
     */
    @Nullable
    final List<Limit> limits;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The list reference is stored as given. The cached hashCode and toString therefore reflect
     * the list contents at their first call, and a caller that changes the list afterwards leaves
     * those caches out of step with equals.
     */
    public RestrictionsByRestrictionCode(@NotNull String __typename,
        @Nullable String restrictionCode, @Nullable String shortDescription,
        @Nullable List<Limit> limits) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.restrictionCode = restrictionCode;
      this.shortDescription = shortDescription;
      this.limits = limits;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getRestrictionCode() {
      return this.restrictionCode;
    }

    public @Nullable String getShortDescription() {
      return this.shortDescription;
    }

    /**
     * Limits details
     */
    public @Nullable List<Limit> getLimits() {
      return this.limits;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], restrictionCode);
          writer.writeString($responseFields[2], shortDescription);
          // writeList takes the list and a ListWriter that the writer calls back. The callback
          // writes each element as an object through that element's own marshaller.
          writer.writeList($responseFields[3], limits, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Items arrive untyped, so each one is cast to Limit, which matches the element type
              // the field declares.
              for (Object item : items) {
                listItemWriter.writeObject(((Limit) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RestrictionsByRestrictionCode{"
          + "__typename=" + __typename + ", "
          + "restrictionCode=" + restrictionCode + ", "
          + "shortDescription=" + shortDescription + ", "
          + "limits=" + limits
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RestrictionsByRestrictionCode) {
        RestrictionsByRestrictionCode that = (RestrictionsByRestrictionCode) o;
        return this.__typename.equals(that.__typename)
         && (this.restrictionCode == null ? that.restrictionCode == null : this.restrictionCode.equals(that.restrictionCode))
         && (this.shortDescription == null ? that.shortDescription == null : this.shortDescription.equals(that.shortDescription))
         && (this.limits == null ? that.limits == null : this.limits.equals(that.limits));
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
        h ^= (restrictionCode == null) ? 0 : restrictionCode.hashCode();
        h *= 1000003;
        h ^= (shortDescription == null) ? 0 : shortDescription.hashCode();
        h *= 1000003;
        // List.hashCode combines element hashes in order, so the same limits in a different order
        // usually hash differently. This agrees with List.equals, which is also order-sensitive.
        h ^= (limits == null) ? 0 : limits.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RestrictionsByRestrictionCode> {
      /**
       * One Limit mapper per parent mapper, reused for every list element.
       */
      final Limit.Mapper limitFieldMapper = new Limit.Mapper();

      @Override
      public RestrictionsByRestrictionCode map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String restrictionCode = reader.readString($responseFields[1]);
        final String shortDescription = reader.readString($responseFields[2]);
        // readList calls the ListReader once per element. Each call goes through readObject so the
        // Limit mapper sees a reader positioned on that element's fields. The resulting list keeps
        // the order of the response.
        final List<Limit> limits = reader.readList($responseFields[3], new ResponseReader.ListReader<Limit>() {
          @Override
          public Limit read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Limit>() {
              @Override
              public Limit read(ResponseReader reader) {
                return limitFieldMapper.map(reader);
              }
            });
          }
        });
        return new RestrictionsByRestrictionCode(__typename, restrictionCode, shortDescription, limits);
      }
    }
  }

  /**
   * Restrictions
   */
  public static class Restriction {
    /**
     * Eleven descriptors for a flat restriction entry: three Double fields, one Boolean and seven
     * strings, all optional except __typename. The marshaller and the mapper use indices 0 to 10
     * in this same order.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("unitCode", "unitCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("priority", "priority", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shortDescription", "shortDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("label", "label", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("restrictionCode", "restrictionCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("residualValue", "residualValue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("residualIsAlert", "residualIsAlert", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final Double value;

    @Nullable
    final String unitCode;

    @Nullable
    final String description;

    @Nullable
    final String type;

    @Nullable
    final Double priority;

    @Nullable
    final String shortDescription;

    @Nullable
    final String label;

    @Nullable
    final String restrictionCode;

    @Nullable
    final Double residualValue;

    @Nullable
    final Boolean residualIsAlert;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked for null. The ten optional values are kept as passed, including
     * null.
     */
    public Restriction(@NotNull String __typename, @Nullable Double value,
        @Nullable String unitCode, @Nullable String description, @Nullable String type,
        @Nullable Double priority, @Nullable String shortDescription, @Nullable String label,
        @Nullable String restrictionCode, @Nullable Double residualValue,
        @Nullable Boolean residualIsAlert) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.value = value;
      this.unitCode = unitCode;
      this.description = description;
      this.type = type;
      this.priority = priority;
      this.shortDescription = shortDescription;
      this.label = label;
      this.restrictionCode = restrictionCode;
      this.residualValue = residualValue;
      this.residualIsAlert = residualIsAlert;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable Double getValue() {
      return this.value;
    }

    public @Nullable String getUnitCode() {
      return this.unitCode;
    }

    public @Nullable String getDescription() {
      return this.description;
    }

    public @Nullable String getType() {
      return this.type;
    }

    public @Nullable Double getPriority() {
      return this.priority;
    }

    public @Nullable String getShortDescription() {
      return this.shortDescription;
    }

    public @Nullable String getLabel() {
      return this.label;
    }

    public @Nullable String getRestrictionCode() {
      return this.restrictionCode;
    }

    public @Nullable Double getResidualValue() {
      return this.residualValue;
    }

    public @Nullable Boolean getResidualIsAlert() {
      return this.residualIsAlert;
    }

    /**
     * Writes the eleven fields in descriptor order, choosing writeDouble, writeBoolean or
     * writeString to match each descriptor's type. Writing a field with the wrong method for its
     * descriptor would still compile, so the pairing has to be kept by hand.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], value);
          writer.writeString($responseFields[2], unitCode);
          writer.writeString($responseFields[3], description);
          writer.writeString($responseFields[4], type);
          writer.writeDouble($responseFields[5], priority);
          writer.writeString($responseFields[6], shortDescription);
          writer.writeString($responseFields[7], label);
          writer.writeString($responseFields[8], restrictionCode);
          writer.writeDouble($responseFields[9], residualValue);
          writer.writeBoolean($responseFields[10], residualIsAlert);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The cached text lists all eleven fields in descriptor order, with null shown as the word
        // null.
        $toString = "Restriction{"
          + "__typename=" + __typename + ", "
          + "value=" + value + ", "
          + "unitCode=" + unitCode + ", "
          + "description=" + description + ", "
          + "type=" + type + ", "
          + "priority=" + priority + ", "
          + "shortDescription=" + shortDescription + ", "
          + "label=" + label + ", "
          + "restrictionCode=" + restrictionCode + ", "
          + "residualValue=" + residualValue + ", "
          + "residualIsAlert=" + residualIsAlert
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Restriction) {
        Restriction that = (Restriction) o;
        // Eleven null-aware comparisons joined with &&, so the first field that differs ends the
        // check. priority and residualValue are Doubles and are compared with Double.equals.
        return this.__typename.equals(that.__typename)
         && (this.value == null ? that.value == null : this.value.equals(that.value))
         && (this.unitCode == null ? that.unitCode == null : this.unitCode.equals(that.unitCode))
         && (this.description == null ? that.description == null : this.description.equals(that.description))
         && (this.type == null ? that.type == null : this.type.equals(that.type))
         && (this.priority == null ? that.priority == null : this.priority.equals(that.priority))
         && (this.shortDescription == null ? that.shortDescription == null : this.shortDescription.equals(that.shortDescription))
         && (this.label == null ? that.label == null : this.label.equals(that.label))
         && (this.restrictionCode == null ? that.restrictionCode == null : this.restrictionCode.equals(that.restrictionCode))
         && (this.residualValue == null ? that.residualValue == null : this.residualValue.equals(that.residualValue))
         && (this.residualIsAlert == null ? that.residualIsAlert == null : this.residualIsAlert.equals(that.residualIsAlert));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The result depends on field order as well as on values. Swapping the values of two fields,
      // such as label and shortDescription, generally changes the hash because each XOR is
      // followed by a multiplication.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (unitCode == null) ? 0 : unitCode.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (priority == null) ? 0 : priority.hashCode();
        h *= 1000003;
        h ^= (shortDescription == null) ? 0 : shortDescription.hashCode();
        h *= 1000003;
        h ^= (label == null) ? 0 : label.hashCode();
        h *= 1000003;
        h ^= (restrictionCode == null) ? 0 : restrictionCode.hashCode();
        h *= 1000003;
        h ^= (residualValue == null) ? 0 : residualValue.hashCode();
        h *= 1000003;
        h ^= (residualIsAlert == null) ? 0 : residualIsAlert.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless mapper that Coverage.Mapper reuses for each element of the restrictions list. It
     * reads the eleven fields by index and passes them positionally to the constructor, whose
     * parameters follow the descriptor order.
     */
    public static final class Mapper implements ResponseFieldMapper<Restriction> {
      @Override
      public Restriction map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double value = reader.readDouble($responseFields[1]);
        final String unitCode = reader.readString($responseFields[2]);
        final String description = reader.readString($responseFields[3]);
        final String type = reader.readString($responseFields[4]);
        final Double priority = reader.readDouble($responseFields[5]);
        final String shortDescription = reader.readString($responseFields[6]);
        final String label = reader.readString($responseFields[7]);
        final String restrictionCode = reader.readString($responseFields[8]);
        final Double residualValue = reader.readDouble($responseFields[9]);
        final Boolean residualIsAlert = reader.readBoolean($responseFields[10]);
        return new Restriction(__typename, value, unitCode, description, type, priority, shortDescription, label, restrictionCode, residualValue, residualIsAlert);
      }
    }
  }

  /**
   * Smallest value type in the tree: one optional description plus __typename. Coverage holds a
   * list of these.
   */
  public static class Detail {
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Coverages details description
     */
    @Nullable
    final String description;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename must be non-null, while description may be null.
     */
    public Detail(@NotNull String __typename, @Nullable String description) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.description = description;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    /**
     * Coverages details description
     */
    public @Nullable String getDescription() {
      return this.description;
    }

    public ResponseFieldMarshaller marshaller() {
      // Writes __typename and then description, the only two descriptors this type has.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], description);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Detail{"
          + "__typename=" + __typename + ", "
          + "description=" + description
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Detail) {
        Detail that = (Detail) o;
        return this.__typename.equals(that.__typename)
         && (this.description == null ? that.description == null : this.description.equals(that.description));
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
        // Worked case with a null description: the hash is (1000003 ^ t) * 1000003 with int
        // wraparound, where t is the hash of __typename.
        h ^= (description == null) ? 0 : description.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless mapper. Coverage.Mapper keeps one and reuses it for each element of details.
     */
    public static final class Mapper implements ResponseFieldMapper<Detail> {
      @Override
      public Detail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String description = reader.readString($responseFields[1]);
        return new Detail(__typename, description);
      }
    }
  }

  /**
   * Coverages details
   */
  public static class Coverage {
    /**
     * Fourteen descriptors for a coverage, including three nested lists (details, restrictions,
     * restrictionsByRestrictionCode) alongside the scalars. Apart from __typename, isClearLanguage
     * is the only non-optional field, which is why it is held in a primitive boolean.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("categoryId", "categoryId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("categoryName", "categoryName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("imageUrl", "imageUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("amount", "amount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("amountCurrency", "amountCurrency", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("details", "details", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("singleCoveragePremiumValue", "singleCoveragePremiumValue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("singleCoveragePercentage", "singleCoveragePercentage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("restrictions", "restrictions", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("restrictionsByRestrictionCode", "restrictionsByRestrictionCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isClearLanguage", "isClearLanguage", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String categoryId;

    @Nullable
    final String categoryName;

    @Nullable
    final String id;

    @Nullable
    final String name;

    @Nullable
    final String imageUrl;

    @Nullable
    final Double amount;

    @Nullable
    final String amountCurrency;

    @Nullable
    final List<Detail> details;

    @Nullable
    final Double singleCoveragePremiumValue;

    @Nullable
    final Double singleCoveragePercentage;

    @Nullable
    final List<Restriction> restrictions;

    @Nullable
    final List<RestrictionsByRestrictionCode> restrictionsByRestrictionCode;

    /**
     * Primitive, so unlike the other fields it cannot be null. equals compares it with ==, and
     * hashCode boxes it to take Boolean's hash.
     */
    final boolean isClearLanguage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The three list references are stored without copying. They must not be changed after
     * construction if the cached hashCode and toString are to stay in step with equals.
     */
    public Coverage(@NotNull String __typename, @Nullable String categoryId,
        @Nullable String categoryName, @Nullable String id, @Nullable String name,
        @Nullable String imageUrl, @Nullable Double amount, @Nullable String amountCurrency,
        @Nullable List<Detail> details, @Nullable Double singleCoveragePremiumValue,
        @Nullable Double singleCoveragePercentage, @Nullable List<Restriction> restrictions,
        @Nullable List<RestrictionsByRestrictionCode> restrictionsByRestrictionCode,
        boolean isClearLanguage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.categoryId = categoryId;
      this.categoryName = categoryName;
      this.id = id;
      this.name = name;
      this.imageUrl = imageUrl;
      this.amount = amount;
      this.amountCurrency = amountCurrency;
      this.details = details;
      this.singleCoveragePremiumValue = singleCoveragePremiumValue;
      this.singleCoveragePercentage = singleCoveragePercentage;
      this.restrictions = restrictions;
      this.restrictionsByRestrictionCode = restrictionsByRestrictionCode;
      this.isClearLanguage = isClearLanguage;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getCategoryId() {
      return this.categoryId;
    }

    public @Nullable String getCategoryName() {
      return this.categoryName;
    }

    public @Nullable String getId() {
      return this.id;
    }

    public @Nullable String getName() {
      return this.name;
    }

    public @Nullable String getImageUrl() {
      return this.imageUrl;
    }

    public @Nullable Double getAmount() {
      return this.amount;
    }

    public @Nullable String getAmountCurrency() {
      return this.amountCurrency;
    }

    public @Nullable List<Detail> getDetails() {
      return this.details;
    }

    public @Nullable Double getSingleCoveragePremiumValue() {
      return this.singleCoveragePremiumValue;
    }

    public @Nullable Double getSingleCoveragePercentage() {
      return this.singleCoveragePercentage;
    }

    public @Nullable List<Restriction> getRestrictions() {
      return this.restrictions;
    }

    public @Nullable List<RestrictionsByRestrictionCode> getRestrictionsByRestrictionCode() {
      return this.restrictionsByRestrictionCode;
    }

    public boolean isClearLanguage() {
      return this.isClearLanguage;
    }

    /**
     * Writes the fields in descriptor order. Each of the three lists goes through writeList with a
     * callback that writes every element through its own type's marshaller, so the output nests
     * the same way as the query's selection.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], categoryId);
          writer.writeString($responseFields[2], categoryName);
          writer.writeString($responseFields[3], id);
          writer.writeString($responseFields[4], name);
          writer.writeString($responseFields[5], imageUrl);
          writer.writeDouble($responseFields[6], amount);
          writer.writeString($responseFields[7], amountCurrency);
          // The details list is written at index 8, between amountCurrency and
          // singleCoveragePremiumValue, as the descriptor array orders them.
          writer.writeList($responseFields[8], details, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Detail) item).marshaller());
              }
            }
          });
          writer.writeDouble($responseFields[9], singleCoveragePremiumValue);
          writer.writeDouble($responseFields[10], singleCoveragePercentage);
          writer.writeList($responseFields[11], restrictions, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Restriction) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[12], restrictionsByRestrictionCode, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((RestrictionsByRestrictionCode) item).marshaller());
              }
            }
          });
          // The primitive is boxed automatically to the Boolean that writeBoolean takes.
          writer.writeBoolean($responseFields[13], isClearLanguage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Coverage{"
          + "__typename=" + __typename + ", "
          + "categoryId=" + categoryId + ", "
          + "categoryName=" + categoryName + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "imageUrl=" + imageUrl + ", "
          + "amount=" + amount + ", "
          + "amountCurrency=" + amountCurrency + ", "
          + "details=" + details + ", "
          + "singleCoveragePremiumValue=" + singleCoveragePremiumValue + ", "
          + "singleCoveragePercentage=" + singleCoveragePercentage + ", "
          + "restrictions=" + restrictions + ", "
          + "restrictionsByRestrictionCode=" + restrictionsByRestrictionCode + ", "
          + "isClearLanguage=" + isClearLanguage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Coverage) {
        Coverage that = (Coverage) o;
        // Compares all fourteen fields. The lists are compared with List.equals, which calls
        // equals on each nested Detail, Restriction or RestrictionsByRestrictionCode, so the whole
        // subtree takes part in equality.
        return this.__typename.equals(that.__typename)
         && (this.categoryId == null ? that.categoryId == null : this.categoryId.equals(that.categoryId))
         && (this.categoryName == null ? that.categoryName == null : this.categoryName.equals(that.categoryName))
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && (this.imageUrl == null ? that.imageUrl == null : this.imageUrl.equals(that.imageUrl))
         && (this.amount == null ? that.amount == null : this.amount.equals(that.amount))
         && (this.amountCurrency == null ? that.amountCurrency == null : this.amountCurrency.equals(that.amountCurrency))
         && (this.details == null ? that.details == null : this.details.equals(that.details))
         && (this.singleCoveragePremiumValue == null ? that.singleCoveragePremiumValue == null : this.singleCoveragePremiumValue.equals(that.singleCoveragePremiumValue))
         && (this.singleCoveragePercentage == null ? that.singleCoveragePercentage == null : this.singleCoveragePercentage.equals(that.singleCoveragePercentage))
         && (this.restrictions == null ? that.restrictions == null : this.restrictions.equals(that.restrictions))
         && (this.restrictionsByRestrictionCode == null ? that.restrictionsByRestrictionCode == null : this.restrictionsByRestrictionCode.equals(that.restrictionsByRestrictionCode))
         && this.isClearLanguage == that.isClearLanguage;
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
        h ^= (categoryId == null) ? 0 : categoryId.hashCode();
        h *= 1000003;
        h ^= (categoryName == null) ? 0 : categoryName.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
        h *= 1000003;
        h ^= (amount == null) ? 0 : amount.hashCode();
        h *= 1000003;
        h ^= (amountCurrency == null) ? 0 : amountCurrency.hashCode();
        h *= 1000003;
        h ^= (details == null) ? 0 : details.hashCode();
        h *= 1000003;
        h ^= (singleCoveragePremiumValue == null) ? 0 : singleCoveragePremiumValue.hashCode();
        h *= 1000003;
        h ^= (singleCoveragePercentage == null) ? 0 : singleCoveragePercentage.hashCode();
        h *= 1000003;
        h ^= (restrictions == null) ? 0 : restrictions.hashCode();
        h *= 1000003;
        h ^= (restrictionsByRestrictionCode == null) ? 0 : restrictionsByRestrictionCode.hashCode();
        h *= 1000003;
        // Boxing gives the primitive the same hash a Boolean field would have: 1231 for true and
        // 1237 for false. Unlike the nullable fields, it never contributes 0.
        h ^= Boolean.valueOf(isClearLanguage).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper for each nested list's element type. All three are created with this mapper
     * and reused for every coverage it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<Coverage> {
      final Detail.Mapper detailFieldMapper = new Detail.Mapper();

      final Restriction.Mapper restrictionFieldMapper = new Restriction.Mapper();

      final RestrictionsByRestrictionCode.Mapper restrictionsByRestrictionCodeFieldMapper = new RestrictionsByRestrictionCode.Mapper();

      @Override
      public Coverage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String categoryId = reader.readString($responseFields[1]);
        final String categoryName = reader.readString($responseFields[2]);
        final String id = reader.readString($responseFields[3]);
        final String name = reader.readString($responseFields[4]);
        final String imageUrl = reader.readString($responseFields[5]);
        final Double amount = reader.readDouble($responseFields[6]);
        final String amountCurrency = reader.readString($responseFields[7]);
        // Each element of details is mapped through readObject and the shared Detail mapper, and
        // the list keeps the response order. The restrictions and restrictionsByRestrictionCode
        // lists below follow the same pattern with their own mappers.
        final List<Detail> details = reader.readList($responseFields[8], new ResponseReader.ListReader<Detail>() {
          @Override
          public Detail read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Detail>() {
              @Override
              public Detail read(ResponseReader reader) {
                return detailFieldMapper.map(reader);
              }
            });
          }
        });
        final Double singleCoveragePremiumValue = reader.readDouble($responseFields[9]);
        final Double singleCoveragePercentage = reader.readDouble($responseFields[10]);
        final List<Restriction> restrictions = reader.readList($responseFields[11], new ResponseReader.ListReader<Restriction>() {
          @Override
          public Restriction read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Restriction>() {
              @Override
              public Restriction read(ResponseReader reader) {
                return restrictionFieldMapper.map(reader);
              }
            });
          }
        });
        final List<RestrictionsByRestrictionCode> restrictionsByRestrictionCode = reader.readList($responseFields[12], new ResponseReader.ListReader<RestrictionsByRestrictionCode>() {
          @Override
          public RestrictionsByRestrictionCode read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<RestrictionsByRestrictionCode>() {
              @Override
              public RestrictionsByRestrictionCode read(ResponseReader reader) {
                return restrictionsByRestrictionCodeFieldMapper.map(reader);
              }
            });
          }
        });
        // readBoolean returns a Boolean, which is unboxed into the primitive here. The descriptor
        // marks this field non-optional.
        final boolean isClearLanguage = reader.readBoolean($responseFields[13]);
        // Arguments are passed positionally in descriptor order, and the constructor's parameters
        // follow that same order. Several neighbouring parameters share a type (String, Double or
        // List), so a swap would still compile.
        return new Coverage(__typename, categoryId, categoryName, id, name, imageUrl, amount, amountCurrency, details, singleCoveragePremiumValue, singleCoveragePercentage, restrictions, restrictionsByRestrictionCode, isClearLanguage);
      }
    }
  }

  /**
   * Entry of a proposal's titles list with an id, a sub type and an amount. It has no nested
   * objects.
   */
  public static class Title {
    /**
     * Four descriptors. amountValue is read and written as a Double, and the other three are
     * strings.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("titleId", "titleId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subTypeLoad", "subTypeLoad", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("amountValue", "amountValue", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Internal type
     */
    @NotNull
    final String __typename;

    /**
     * Title id
     */
    @Nullable
    final String titleId;

    /**
     * Title subtypeload
     */
    @Nullable
    final String subTypeLoad;

    /**
     * Subtype value
     */
    @Nullable
    final Double amountValue;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked for null. The id, sub type and amount may each be null.
     */
    public Title(@NotNull String __typename, @Nullable String titleId, @Nullable String subTypeLoad,
        @Nullable Double amountValue) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.titleId = titleId;
      this.subTypeLoad = subTypeLoad;
      this.amountValue = amountValue;
    }

    /**
     * Internal type
     */
    public @NotNull String get__typename() {
      return this.__typename;
    }

    /**
     * Title id
     */
    public @Nullable String getTitleId() {
      return this.titleId;
    }

    /**
     * Title subtypeload
     */
    public @Nullable String getSubTypeLoad() {
      return this.subTypeLoad;
    }

    /**
     * Subtype value
     */
    public @Nullable Double getAmountValue() {
      return this.amountValue;
    }

    /**
     * Writes __typename, titleId, subTypeLoad and amountValue in descriptor order, passing nulls
     * to the writer unchanged.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], titleId);
          writer.writeString($responseFields[2], subTypeLoad);
          writer.writeDouble($responseFields[3], amountValue);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Title{"
          + "__typename=" + __typename + ", "
          + "titleId=" + titleId + ", "
          + "subTypeLoad=" + subTypeLoad + ", "
          + "amountValue=" + amountValue
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Title) {
        Title that = (Title) o;
        // Null-aware comparison of the four fields. amountValue is compared with Double.equals.
        return this.__typename.equals(that.__typename)
         && (this.titleId == null ? that.titleId == null : this.titleId.equals(that.titleId))
         && (this.subTypeLoad == null ? that.subTypeLoad == null : this.subTypeLoad.equals(that.subTypeLoad))
         && (this.amountValue == null ? that.amountValue == null : this.amountValue.equals(that.amountValue));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked case with all three optional fields null: the hash is (1000003 ^ t) multiplied
      // three more times by 1000003 with int wraparound, where t is the hash of __typename.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (titleId == null) ? 0 : titleId.hashCode();
        h *= 1000003;
        h ^= (subTypeLoad == null) ? 0 : subTypeLoad.hashCode();
        h *= 1000003;
        h ^= (amountValue == null) ? 0 : amountValue.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless mapper that Proposal.Mapper reuses for every element of a proposal's titles list.
     */
    public static final class Mapper implements ResponseFieldMapper<Title> {
      @Override
      public Title map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String titleId = reader.readString($responseFields[1]);
        final String subTypeLoad = reader.readString($responseFields[2]);
        final Double amountValue = reader.readDouble($responseFields[3]);
        return new Title(__typename, titleId, subTypeLoad, amountValue);
      }
    }
  }

  /**
   * Asset entry of a proposal, made only of strings. assetValue is also read and written as a
   * string, not as a number.
   */
  public static class AssetsDatum {
    /**
     * All six descriptors are string fields, and __typename is the only one declared non-optional.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("assetType", "assetType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("assetValue", "assetValue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("assetDetail", "assetDetail", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("assetCode", "assetCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("assetDescription", "assetDescription", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String assetType;

    @Nullable
    final String assetValue;

    @Nullable
    final String assetDetail;

    @Nullable
    final String assetCode;

    @Nullable
    final String assetDescription;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores the six values. Any of the five asset fields may be null.
     */
    public AssetsDatum(@NotNull String __typename, @Nullable String assetType,
        @Nullable String assetValue, @Nullable String assetDetail, @Nullable String assetCode,
        @Nullable String assetDescription) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.assetType = assetType;
      this.assetValue = assetValue;
      this.assetDetail = assetDetail;
      this.assetCode = assetCode;
      this.assetDescription = assetDescription;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getAssetType() {
      return this.assetType;
    }

    public @Nullable String getAssetValue() {
      return this.assetValue;
    }

    public @Nullable String getAssetDetail() {
      return this.assetDetail;
    }

    public @Nullable String getAssetCode() {
      return this.assetCode;
    }

    public @Nullable String getAssetDescription() {
      return this.assetDescription;
    }

    /**
     * Writes the six strings in descriptor order through writeString.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], assetType);
          writer.writeString($responseFields[2], assetValue);
          writer.writeString($responseFields[3], assetDetail);
          writer.writeString($responseFields[4], assetCode);
          writer.writeString($responseFields[5], assetDescription);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AssetsDatum{"
          + "__typename=" + __typename + ", "
          + "assetType=" + assetType + ", "
          + "assetValue=" + assetValue + ", "
          + "assetDetail=" + assetDetail + ", "
          + "assetCode=" + assetCode + ", "
          + "assetDescription=" + assetDescription
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AssetsDatum) {
        AssetsDatum that = (AssetsDatum) o;
        // Strings are compared by content with String.equals, and two nulls count as equal.
        return this.__typename.equals(that.__typename)
         && (this.assetType == null ? that.assetType == null : this.assetType.equals(that.assetType))
         && (this.assetValue == null ? that.assetValue == null : this.assetValue.equals(that.assetValue))
         && (this.assetDetail == null ? that.assetDetail == null : this.assetDetail.equals(that.assetDetail))
         && (this.assetCode == null ? that.assetCode == null : this.assetCode.equals(that.assetCode))
         && (this.assetDescription == null ? that.assetDescription == null : this.assetDescription.equals(that.assetDescription));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked case with all five asset fields null: the hash is (1000003 ^ t) multiplied five
      // more times by 1000003 with int wraparound, where t is the hash of __typename.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (assetType == null) ? 0 : assetType.hashCode();
        h *= 1000003;
        h ^= (assetValue == null) ? 0 : assetValue.hashCode();
        h *= 1000003;
        h ^= (assetDetail == null) ? 0 : assetDetail.hashCode();
        h *= 1000003;
        h ^= (assetCode == null) ? 0 : assetCode.hashCode();
        h *= 1000003;
        h ^= (assetDescription == null) ? 0 : assetDescription.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless mapper. Proposal.Mapper keeps one and reuses it across the assetsData list.
     */
    public static final class Mapper implements ResponseFieldMapper<AssetsDatum> {
      @Override
      public AssetsDatum map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String assetType = reader.readString($responseFields[1]);
        final String assetValue = reader.readString($responseFields[2]);
        final String assetDetail = reader.readString($responseFields[3]);
        final String assetCode = reader.readString($responseFields[4]);
        final String assetDescription = reader.readString($responseFields[5]);
        return new AssetsDatum(__typename, assetType, assetValue, assetDetail, assetCode, assetDescription);
      }
    }
  }

  /**
   * Largest type in the tree: one proposal of a quote item, with thirty-seven fields. Two of them
   * hold converted type values and four are nested lists (assets, titles, coverages,
   * regulatories). Dates, and a few amounts such as modalAmount, arrive as strings and are kept as
   * strings.
   */
  public static class Proposal {
    /**
     * Thirty-seven descriptors indexed 0 to 36. The marshaller and the mapper both address fields
     * by these indices, so inserting a field in the middle shifts every later index in both
     * places. type and fractionType are declared as string descriptors and converted separately.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("amount", "amount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("amountCurrency", "amountCurrency", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("coverPercentage", "coverPercentage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fractionType", "fractionType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("fractionAmount", "fractionAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fractionAmountCurrency", "fractionAmountCurrency", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("proposalNumber", "proposalNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("proposalExpirationDate", "proposalExpirationDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("policyStartDate", "policyStartDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("policyEndDate", "policyEndDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastUpdateDate", "lastUpdateDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("alertMessage", "alertMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("source", "source", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("issueDate", "issueDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("proposalEndValidDate", "proposalEndValidDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productId", "productId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productName", "productName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productVersion", "productVersion", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("companyId", "companyId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ndg", "ndg", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("flaggedOnDaol", "flaggedOnDaol", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("periodicity", "periodicity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("periodicityName", "periodicityName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("modalAmount", "modalAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("assetsData", "assetsData", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("titles", "titles", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("coverages", "coverages", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("retryPayment", "retryPayment", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("attemptedPaymentDate", "attemptedPaymentDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("publicId", "publicId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("accountManagerId", "accountManagerId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("regulatories", "regulatories", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("branch", "branch", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String id;

    /**
     * Held as a QuoteProposalType even though the wire value is a string. The mapper converts it
     * with QuoteProposalType.safeValueOf, and the marshaller converts it back with rawValue().
     */
    @Nullable
    final QuoteProposalType type;

    @Nullable
    final String title;

    @Nullable
    final Double amount;

    @Nullable
    final String amountCurrency;

    @Nullable
    final Double coverPercentage;

    /**
     * Same string-to-type handling as type, using QuoteFractionType.
     */
    @Nullable
    final QuoteFractionType fractionType;

    @Nullable
    final Double fractionAmount;

    @Nullable
    final String fractionAmountCurrency;

    @Nullable
    final String proposalNumber;

    @Nullable
    final String proposalExpirationDate;

    @Nullable
    final String policyStartDate;

    @Nullable
    final String policyEndDate;

    @Nullable
    final String lastUpdateDate;

    @Nullable
    final String alertMessage;

    @Nullable
    final String source;

    @Nullable
    final String issueDate;

    @Nullable
    final String proposalEndValidDate;

    @Nullable
    final String productId;

    @Nullable
    final String productName;

    @Nullable
    final String productVersion;

    @Nullable
    final String companyId;

    @Nullable
    final String ndg;

    @Nullable
    final String flaggedOnDaol;

    @Nullable
    final String periodicity;

    @Nullable
    final String periodicityName;

    /**
     * Kept as a string, unlike amount and fractionAmount, which are Doubles. Its descriptor is a
     * string field.
     */
    @Nullable
    final String modalAmount;

    /**
     * Asset data
     */
    @Nullable
    final List<AssetsDatum> assetsData;

    /**
     * additional assets
     */
    @Nullable
    final List<Title> titles;

    /**
     * Coverages details
     */
    @Nullable
    final List<Coverage> coverages;

    @Nullable
    final Boolean retryPayment;

    @Nullable
    final String attemptedPaymentDate;

    @Nullable
    final String publicId;

    @Nullable
    final String accountManagerId;

    /**
     * Regulatory Informations
     */
    @Nullable
    final List<Regulatory> regulatories;

    /**
     * Company branch
     */
    @Nullable
    final String branch;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores all thirty-seven values as given. Only __typename is checked for null, and the four
     * list references are kept without copying.
     */
    public Proposal(@NotNull String __typename, @Nullable String id,
        @Nullable QuoteProposalType type, @Nullable String title, @Nullable Double amount,
        @Nullable String amountCurrency, @Nullable Double coverPercentage,
        @Nullable QuoteFractionType fractionType, @Nullable Double fractionAmount,
        @Nullable String fractionAmountCurrency, @Nullable String proposalNumber,
        @Nullable String proposalExpirationDate, @Nullable String policyStartDate,
        @Nullable String policyEndDate, @Nullable String lastUpdateDate,
        @Nullable String alertMessage, @Nullable String source, @Nullable String issueDate,
        @Nullable String proposalEndValidDate, @Nullable String productId,
        @Nullable String productName, @Nullable String productVersion,
        @Nullable String companyId, @Nullable String ndg, @Nullable String flaggedOnDaol,
        @Nullable String periodicity, @Nullable String periodicityName,
        @Nullable String modalAmount, @Nullable List<AssetsDatum> assetsData,
        @Nullable List<Title> titles, @Nullable List<Coverage> coverages,
        @Nullable Boolean retryPayment, @Nullable String attemptedPaymentDate,
        @Nullable String publicId, @Nullable String accountManagerId,
        @Nullable List<Regulatory> regulatories, @Nullable String branch) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.type = type;
      this.title = title;
      this.amount = amount;
      this.amountCurrency = amountCurrency;
      this.coverPercentage = coverPercentage;
      this.fractionType = fractionType;
      this.fractionAmount = fractionAmount;
      this.fractionAmountCurrency = fractionAmountCurrency;
      this.proposalNumber = proposalNumber;
      this.proposalExpirationDate = proposalExpirationDate;
      this.policyStartDate = policyStartDate;
      this.policyEndDate = policyEndDate;
      this.lastUpdateDate = lastUpdateDate;
      this.alertMessage = alertMessage;
      this.source = source;
      this.issueDate = issueDate;
      this.proposalEndValidDate = proposalEndValidDate;
      this.productId = productId;
      this.productName = productName;
      this.productVersion = productVersion;
      this.companyId = companyId;
      this.ndg = ndg;
      this.flaggedOnDaol = flaggedOnDaol;
      this.periodicity = periodicity;
      this.periodicityName = periodicityName;
      this.modalAmount = modalAmount;
      this.assetsData = assetsData;
      this.titles = titles;
      this.coverages = coverages;
      this.retryPayment = retryPayment;
      this.attemptedPaymentDate = attemptedPaymentDate;
      this.publicId = publicId;
      this.accountManagerId = accountManagerId;
      this.regulatories = regulatories;
      this.branch = branch;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getId() {
      return this.id;
    }

    public @Nullable QuoteProposalType getType() {
      return this.type;
    }

    public @Nullable String getTitle() {
      return this.title;
    }

    public @Nullable Double getAmount() {
      return this.amount;
    }

    public @Nullable String getAmountCurrency() {
      return this.amountCurrency;
    }

    public @Nullable Double getCoverPercentage() {
      return this.coverPercentage;
    }

    public @Nullable QuoteFractionType getFractionType() {
      return this.fractionType;
    }

    public @Nullable Double getFractionAmount() {
      return this.fractionAmount;
    }

    public @Nullable String getFractionAmountCurrency() {
      return this.fractionAmountCurrency;
    }

    public @Nullable String getProposalNumber() {
      return this.proposalNumber;
    }

    public @Nullable String getProposalExpirationDate() {
      return this.proposalExpirationDate;
    }

    public @Nullable String getPolicyStartDate() {
      return this.policyStartDate;
    }

    public @Nullable String getPolicyEndDate() {
      return this.policyEndDate;
    }

    public @Nullable String getLastUpdateDate() {
      return this.lastUpdateDate;
    }

    public @Nullable String getAlertMessage() {
      return this.alertMessage;
    }

    public @Nullable String getSource() {
      return this.source;
    }

    public @Nullable String getIssueDate() {
      return this.issueDate;
    }

    public @Nullable String getProposalEndValidDate() {
      return this.proposalEndValidDate;
    }

    public @Nullable String getProductId() {
      return this.productId;
    }

    public @Nullable String getProductName() {
      return this.productName;
    }

    public @Nullable String getProductVersion() {
      return this.productVersion;
    }

    public @Nullable String getCompanyId() {
      return this.companyId;
    }

    public @Nullable String getNdg() {
      return this.ndg;
    }

    public @Nullable String getFlaggedOnDaol() {
      return this.flaggedOnDaol;
    }

    public @Nullable String getPeriodicity() {
      return this.periodicity;
    }

    public @Nullable String getPeriodicityName() {
      return this.periodicityName;
    }

    public @Nullable String getModalAmount() {
      return this.modalAmount;
    }

    /**
     * Asset data
     */
    public @Nullable List<AssetsDatum> getAssetsData() {
      return this.assetsData;
    }

    /**
     * additional assets
     */
    public @Nullable List<Title> getTitles() {
      return this.titles;
    }

    /**
     * Coverages details
     */
    public @Nullable List<Coverage> getCoverages() {
      return this.coverages;
    }

    public @Nullable Boolean getRetryPayment() {
      return this.retryPayment;
    }

    public @Nullable String getAttemptedPaymentDate() {
      return this.attemptedPaymentDate;
    }

    public @Nullable String getPublicId() {
      return this.publicId;
    }

    public @Nullable String getAccountManagerId() {
      return this.accountManagerId;
    }

    /**
     * Regulatory Informations
     */
    public @Nullable List<Regulatory> getRegulatories() {
      return this.regulatories;
    }

    /**
     * Company branch
     */
    public @Nullable String getBranch() {
      return this.branch;
    }

    /**
     * Writes the fields in descriptor order. The two converted types go back to their raw strings,
     * and the four lists are written through their elements' marshallers.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          // A null type is written as a null string instead of calling rawValue() on it.
          writer.writeString($responseFields[2], type != null ? type.rawValue() : null);
          writer.writeString($responseFields[3], title);
          writer.writeDouble($responseFields[4], amount);
          writer.writeString($responseFields[5], amountCurrency);
          writer.writeDouble($responseFields[6], coverPercentage);
          // Same null guard as type. fractionType goes out as its raw string, or as null.
          writer.writeString($responseFields[7], fractionType != null ? fractionType.rawValue() : null);
          writer.writeDouble($responseFields[8], fractionAmount);
          writer.writeString($responseFields[9], fractionAmountCurrency);
          writer.writeString($responseFields[10], proposalNumber);
          writer.writeString($responseFields[11], proposalExpirationDate);
          writer.writeString($responseFields[12], policyStartDate);
          writer.writeString($responseFields[13], policyEndDate);
          writer.writeString($responseFields[14], lastUpdateDate);
          writer.writeString($responseFields[15], alertMessage);
          writer.writeString($responseFields[16], source);
          writer.writeString($responseFields[17], issueDate);
          writer.writeString($responseFields[18], proposalEndValidDate);
          writer.writeString($responseFields[19], productId);
          writer.writeString($responseFields[20], productName);
          writer.writeString($responseFields[21], productVersion);
          writer.writeString($responseFields[22], companyId);
          writer.writeString($responseFields[23], ndg);
          writer.writeString($responseFields[24], flaggedOnDaol);
          writer.writeString($responseFields[25], periodicity);
          writer.writeString($responseFields[26], periodicityName);
          writer.writeString($responseFields[27], modalAmount);
          // Each element is cast to its declared type and written through its own marshaller. The
          // same pattern repeats below for titles, coverages and regulatories.
          writer.writeList($responseFields[28], assetsData, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((AssetsDatum) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[29], titles, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Title) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[30], coverages, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Coverage) item).marshaller());
              }
            }
          });
          writer.writeBoolean($responseFields[31], retryPayment);
          writer.writeString($responseFields[32], attemptedPaymentDate);
          writer.writeString($responseFields[33], publicId);
          writer.writeString($responseFields[34], accountManagerId);
          writer.writeList($responseFields[35], regulatories, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Regulatory) item).marshaller());
              }
            }
          });
          writer.writeString($responseFields[36], branch);
        }
      };
    }

    /**
     * The cached text includes every nested list, printed through List.toString and each element's
     * own cached toString. For a proposal with many coverages, the first call can build many
     * strings.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Proposal{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "type=" + type + ", "
          + "title=" + title + ", "
          + "amount=" + amount + ", "
          + "amountCurrency=" + amountCurrency + ", "
          + "coverPercentage=" + coverPercentage + ", "
          + "fractionType=" + fractionType + ", "
          + "fractionAmount=" + fractionAmount + ", "
          + "fractionAmountCurrency=" + fractionAmountCurrency + ", "
          + "proposalNumber=" + proposalNumber + ", "
          + "proposalExpirationDate=" + proposalExpirationDate + ", "
          + "policyStartDate=" + policyStartDate + ", "
          + "policyEndDate=" + policyEndDate + ", "
          + "lastUpdateDate=" + lastUpdateDate + ", "
          + "alertMessage=" + alertMessage + ", "
          + "source=" + source + ", "
          + "issueDate=" + issueDate + ", "
          + "proposalEndValidDate=" + proposalEndValidDate + ", "
          + "productId=" + productId + ", "
          + "productName=" + productName + ", "
          + "productVersion=" + productVersion + ", "
          + "companyId=" + companyId + ", "
          + "ndg=" + ndg + ", "
          + "flaggedOnDaol=" + flaggedOnDaol + ", "
          + "periodicity=" + periodicity + ", "
          + "periodicityName=" + periodicityName + ", "
          + "modalAmount=" + modalAmount + ", "
          + "assetsData=" + assetsData + ", "
          + "titles=" + titles + ", "
          + "coverages=" + coverages + ", "
          + "retryPayment=" + retryPayment + ", "
          + "attemptedPaymentDate=" + attemptedPaymentDate + ", "
          + "publicId=" + publicId + ", "
          + "accountManagerId=" + accountManagerId + ", "
          + "regulatories=" + regulatories + ", "
          + "branch=" + branch
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Proposal) {
        Proposal that = (Proposal) o;
        // Compares all thirty-seven fields in declaration order. The two converted type fields are
        // compared with their equals. The nested lists are compared element by element, so
        // coverages bring in their restrictions and limits as well.
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.type == null ? that.type == null : this.type.equals(that.type))
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.amount == null ? that.amount == null : this.amount.equals(that.amount))
         && (this.amountCurrency == null ? that.amountCurrency == null : this.amountCurrency.equals(that.amountCurrency))
         && (this.coverPercentage == null ? that.coverPercentage == null : this.coverPercentage.equals(that.coverPercentage))
         && (this.fractionType == null ? that.fractionType == null : this.fractionType.equals(that.fractionType))
         && (this.fractionAmount == null ? that.fractionAmount == null : this.fractionAmount.equals(that.fractionAmount))
         && (this.fractionAmountCurrency == null ? that.fractionAmountCurrency == null : this.fractionAmountCurrency.equals(that.fractionAmountCurrency))
         && (this.proposalNumber == null ? that.proposalNumber == null : this.proposalNumber.equals(that.proposalNumber))
         && (this.proposalExpirationDate == null ? that.proposalExpirationDate == null : this.proposalExpirationDate.equals(that.proposalExpirationDate))
         && (this.policyStartDate == null ? that.policyStartDate == null : this.policyStartDate.equals(that.policyStartDate))
         && (this.policyEndDate == null ? that.policyEndDate == null : this.policyEndDate.equals(that.policyEndDate))
         && (this.lastUpdateDate == null ? that.lastUpdateDate == null : this.lastUpdateDate.equals(that.lastUpdateDate))
         && (this.alertMessage == null ? that.alertMessage == null : this.alertMessage.equals(that.alertMessage))
         && (this.source == null ? that.source == null : this.source.equals(that.source))
         && (this.issueDate == null ? that.issueDate == null : this.issueDate.equals(that.issueDate))
         && (this.proposalEndValidDate == null ? that.proposalEndValidDate == null : this.proposalEndValidDate.equals(that.proposalEndValidDate))
         && (this.productId == null ? that.productId == null : this.productId.equals(that.productId))
         && (this.productName == null ? that.productName == null : this.productName.equals(that.productName))
         && (this.productVersion == null ? that.productVersion == null : this.productVersion.equals(that.productVersion))
         && (this.companyId == null ? that.companyId == null : this.companyId.equals(that.companyId))
         && (this.ndg == null ? that.ndg == null : this.ndg.equals(that.ndg))
         && (this.flaggedOnDaol == null ? that.flaggedOnDaol == null : this.flaggedOnDaol.equals(that.flaggedOnDaol))
         && (this.periodicity == null ? that.periodicity == null : this.periodicity.equals(that.periodicity))
         && (this.periodicityName == null ? that.periodicityName == null : this.periodicityName.equals(that.periodicityName))
         && (this.modalAmount == null ? that.modalAmount == null : this.modalAmount.equals(that.modalAmount))
         && (this.assetsData == null ? that.assetsData == null : this.assetsData.equals(that.assetsData))
         && (this.titles == null ? that.titles == null : this.titles.equals(that.titles))
         && (this.coverages == null ? that.coverages == null : this.coverages.equals(that.coverages))
         && (this.retryPayment == null ? that.retryPayment == null : this.retryPayment.equals(that.retryPayment))
         && (this.attemptedPaymentDate == null ? that.attemptedPaymentDate == null : this.attemptedPaymentDate.equals(that.attemptedPaymentDate))
         && (this.publicId == null ? that.publicId == null : this.publicId.equals(that.publicId))
         && (this.accountManagerId == null ? that.accountManagerId == null : this.accountManagerId.equals(that.accountManagerId))
         && (this.regulatories == null ? that.regulatories == null : this.regulatories.equals(that.regulatories))
         && (this.branch == null ? that.branch == null : this.branch.equals(that.branch));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Applies the multiply-and-XOR step thirty-seven times. The two converted type fields
      // contribute whatever hashCode their types define, and each list contributes List.hashCode
      // over its elements' own cached hashes.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (amount == null) ? 0 : amount.hashCode();
        h *= 1000003;
        h ^= (amountCurrency == null) ? 0 : amountCurrency.hashCode();
        h *= 1000003;
        h ^= (coverPercentage == null) ? 0 : coverPercentage.hashCode();
        h *= 1000003;
        h ^= (fractionType == null) ? 0 : fractionType.hashCode();
        h *= 1000003;
        h ^= (fractionAmount == null) ? 0 : fractionAmount.hashCode();
        h *= 1000003;
        h ^= (fractionAmountCurrency == null) ? 0 : fractionAmountCurrency.hashCode();
        h *= 1000003;
        h ^= (proposalNumber == null) ? 0 : proposalNumber.hashCode();
        h *= 1000003;
        h ^= (proposalExpirationDate == null) ? 0 : proposalExpirationDate.hashCode();
        h *= 1000003;
        h ^= (policyStartDate == null) ? 0 : policyStartDate.hashCode();
        h *= 1000003;
        h ^= (policyEndDate == null) ? 0 : policyEndDate.hashCode();
        h *= 1000003;
        h ^= (lastUpdateDate == null) ? 0 : lastUpdateDate.hashCode();
        h *= 1000003;
        h ^= (alertMessage == null) ? 0 : alertMessage.hashCode();
        h *= 1000003;
        h ^= (source == null) ? 0 : source.hashCode();
        h *= 1000003;
        h ^= (issueDate == null) ? 0 : issueDate.hashCode();
        h *= 1000003;
        h ^= (proposalEndValidDate == null) ? 0 : proposalEndValidDate.hashCode();
        h *= 1000003;
        h ^= (productId == null) ? 0 : productId.hashCode();
        h *= 1000003;
        h ^= (productName == null) ? 0 : productName.hashCode();
        h *= 1000003;
        h ^= (productVersion == null) ? 0 : productVersion.hashCode();
        h *= 1000003;
        h ^= (companyId == null) ? 0 : companyId.hashCode();
        h *= 1000003;
        h ^= (ndg == null) ? 0 : ndg.hashCode();
        h *= 1000003;
        h ^= (flaggedOnDaol == null) ? 0 : flaggedOnDaol.hashCode();
        h *= 1000003;
        h ^= (periodicity == null) ? 0 : periodicity.hashCode();
        h *= 1000003;
        h ^= (periodicityName == null) ? 0 : periodicityName.hashCode();
        h *= 1000003;
        h ^= (modalAmount == null) ? 0 : modalAmount.hashCode();
        h *= 1000003;
        h ^= (assetsData == null) ? 0 : assetsData.hashCode();
        h *= 1000003;
        h ^= (titles == null) ? 0 : titles.hashCode();
        h *= 1000003;
        h ^= (coverages == null) ? 0 : coverages.hashCode();
        h *= 1000003;
        h ^= (retryPayment == null) ? 0 : retryPayment.hashCode();
        h *= 1000003;
        h ^= (attemptedPaymentDate == null) ? 0 : attemptedPaymentDate.hashCode();
        h *= 1000003;
        h ^= (publicId == null) ? 0 : publicId.hashCode();
        h *= 1000003;
        h ^= (accountManagerId == null) ? 0 : accountManagerId.hashCode();
        h *= 1000003;
        h ^= (regulatories == null) ? 0 : regulatories.hashCode();
        h *= 1000003;
        h ^= (branch == null) ? 0 : branch.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Owns one mapper for each nested list element type. All four are stateless and reused for
     * every proposal this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Proposal> {
      final AssetsDatum.Mapper assetsDatumFieldMapper = new AssetsDatum.Mapper();

      final Title.Mapper titleFieldMapper = new Title.Mapper();

      final Coverage.Mapper coverageFieldMapper = new Coverage.Mapper();

      final Regulatory.Mapper regulatoryFieldMapper = new Regulatory.Mapper();

      @Override
      public Proposal map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        // Declared final and assigned exactly once in each branch. A null raw string skips
        // conversion and yields null.
        final QuoteProposalType type;
        String typeValue = reader.readString($responseFields[2]);
        if (typeValue != null) {
          // The raw string from the response goes through QuoteProposalType.safeValueOf to become
          // the stored value.
          type = QuoteProposalType.safeValueOf(typeValue);
        } else {
          type = null;
        }
        final String title = reader.readString($responseFields[3]);
        final Double amount = reader.readDouble($responseFields[4]);
        final String amountCurrency = reader.readString($responseFields[5]);
        final Double coverPercentage = reader.readDouble($responseFields[6]);
        // Same two-step read as type: the raw string is read first and converted with
        // QuoteFractionType.safeValueOf only when it is not null.
        final QuoteFractionType fractionType;
        String fractionTypeValue = reader.readString($responseFields[7]);
        if (fractionTypeValue != null) {
          fractionType = QuoteFractionType.safeValueOf(fractionTypeValue);
        } else {
          fractionType = null;
        }
        final Double fractionAmount = reader.readDouble($responseFields[8]);
        final String fractionAmountCurrency = reader.readString($responseFields[9]);
        final String proposalNumber = reader.readString($responseFields[10]);
        final String proposalExpirationDate = reader.readString($responseFields[11]);
        final String policyStartDate = reader.readString($responseFields[12]);
        final String policyEndDate = reader.readString($responseFields[13]);
        final String lastUpdateDate = reader.readString($responseFields[14]);
        final String alertMessage = reader.readString($responseFields[15]);
        final String source = reader.readString($responseFields[16]);
        final String issueDate = reader.readString($responseFields[17]);
        final String proposalEndValidDate = reader.readString($responseFields[18]);
        final String productId = reader.readString($responseFields[19]);
        final String productName = reader.readString($responseFields[20]);
        final String productVersion = reader.readString($responseFields[21]);
        final String companyId = reader.readString($responseFields[22]);
        final String ndg = reader.readString($responseFields[23]);
        final String flaggedOnDaol = reader.readString($responseFields[24]);
        final String periodicity = reader.readString($responseFields[25]);
        final String periodicityName = reader.readString($responseFields[26]);
        final String modalAmount = reader.readString($responseFields[27]);
        // Each of the four list reads follows one pattern: readList walks the elements, readObject
        // positions a reader on each one, and the shared child mapper builds it. Coverages go
        // deepest, down to Limit.
        final List<AssetsDatum> assetsData = reader.readList($responseFields[28], new ResponseReader.ListReader<AssetsDatum>() {
          @Override
          public AssetsDatum read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<AssetsDatum>() {
              @Override
              public AssetsDatum read(ResponseReader reader) {
                return assetsDatumFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Title> titles = reader.readList($responseFields[29], new ResponseReader.ListReader<Title>() {
          @Override
          public Title read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Title>() {
              @Override
              public Title read(ResponseReader reader) {
                return titleFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Coverage> coverages = reader.readList($responseFields[30], new ResponseReader.ListReader<Coverage>() {
          @Override
          public Coverage read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Coverage>() {
              @Override
              public Coverage read(ResponseReader reader) {
                return coverageFieldMapper.map(reader);
              }
            });
          }
        });
        final Boolean retryPayment = reader.readBoolean($responseFields[31]);
        final String attemptedPaymentDate = reader.readString($responseFields[32]);
        final String publicId = reader.readString($responseFields[33]);
        final String accountManagerId = reader.readString($responseFields[34]);
        final List<Regulatory> regulatories = reader.readList($responseFields[35], new ResponseReader.ListReader<Regulatory>() {
          @Override
          public Regulatory read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Regulatory>() {
              @Override
              public Regulatory read(ResponseReader reader) {
                return regulatoryFieldMapper.map(reader);
              }
            });
          }
        });
        final String branch = reader.readString($responseFields[36]);
        // Thirty-seven arguments passed positionally. Many neighbouring parameters are Strings, so
        // a swap would compile without complaint, and the order must track $responseFields
        // exactly.
        return new Proposal(__typename, id, type, title, amount, amountCurrency, coverPercentage, fractionType, fractionAmount, fractionAmountCurrency, proposalNumber, proposalExpirationDate, policyStartDate, policyEndDate, lastUpdateDate, alertMessage, source, issueDate, proposalEndValidDate, productId, productName, productVersion, companyId, ndg, flaggedOnDaol, periodicity, periodicityName, modalAmount, assetsData, titles, coverages, retryPayment, attemptedPaymentDate, publicId, accountManagerId, regulatories, branch);
      }
    }
  }

  /**
   * Description details
   */
  public static class DescriptionDetail {
    /**
     * A title and value pair, both optional strings, read and written in that order after
     * __typename.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String title;

    @Nullable
    final String value;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked for null. title and value may be null.
     */
    public DescriptionDetail(@NotNull String __typename, @Nullable String title,
        @Nullable String value) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.value = value;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getTitle() {
      return this.title;
    }

    public @Nullable String getValue() {
      return this.value;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          writer.writeString($responseFields[2], value);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DescriptionDetail{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "value=" + value
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DescriptionDetail) {
        DescriptionDetail that = (DescriptionDetail) o;
        return this.__typename.equals(that.__typename)
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.value == null ? that.value == null : this.value.equals(that.value));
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
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless mapper. QuoteItem.Mapper reuses one instance for the descriptionDetails list.
     */
    public static final class Mapper implements ResponseFieldMapper<DescriptionDetail> {
      @Override
      public DescriptionDetail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final String value = reader.readString($responseFields[2]);
        return new DescriptionDetail(__typename, title, value);
      }
    }
  }

  /**
   * One item of the quote. It holds its type, its texts, a required commercial type and two nested
   * lists: description details and proposals.
   */
  public static class QuoteItem {
    /**
     * Eleven descriptors. Apart from __typename, commercialType is declared non-optional, and it
     * is the only other field the constructor checks for null.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("typeTitle", "typeTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("commercialType", "commercialType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("substitutedPublicId", "substitutedPublicId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("substitutedPolicyId", "substitutedPolicyId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("policyExpirationDate", "policyExpirationDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("descriptionDetails", "descriptionDetails", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("proposals", "proposals", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final QuoteItemType type;

    @Nullable
    final String typeTitle;

    @Nullable
    final String title;

    @Nullable
    final String subtitle;

    /**
     * Required. The constructor rejects null, equals and hashCode call it without a null test, and
     * the marshaller calls rawValue() on it directly.
     */
    @NotNull
    final PolicyType commercialType;

    @Nullable
    final String substitutedPublicId;

    @Nullable
    final String substitutedPolicyId;

    @Nullable
    final String policyExpirationDate;

    /**
     * Description details
     */
    @Nullable
    final List<DescriptionDetail> descriptionDetails;

    @Nullable
    final List<Proposal> proposals;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Two null checks run, first __typename and then commercialType. The lists are stored as
     * given.
     */
    public QuoteItem(@NotNull String __typename, @Nullable QuoteItemType type,
        @Nullable String typeTitle, @Nullable String title, @Nullable String subtitle,
        @NotNull PolicyType commercialType, @Nullable String substitutedPublicId,
        @Nullable String substitutedPolicyId, @Nullable String policyExpirationDate,
        @Nullable List<DescriptionDetail> descriptionDetails,
        @Nullable List<Proposal> proposals) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.typeTitle = typeTitle;
      this.title = title;
      this.subtitle = subtitle;
      // When the response carries no commercialType, the mapper passes null here and this check
      // rejects it, so the whole item fails to map.
      this.commercialType = Utils.checkNotNull(commercialType, "commercialType == null");
      this.substitutedPublicId = substitutedPublicId;
      this.substitutedPolicyId = substitutedPolicyId;
      this.policyExpirationDate = policyExpirationDate;
      this.descriptionDetails = descriptionDetails;
      this.proposals = proposals;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable QuoteItemType getType() {
      return this.type;
    }

    public @Nullable String getTypeTitle() {
      return this.typeTitle;
    }

    public @Nullable String getTitle() {
      return this.title;
    }

    public @Nullable String getSubtitle() {
      return this.subtitle;
    }

    public @NotNull PolicyType getCommercialType() {
      return this.commercialType;
    }

    public @Nullable String getSubstitutedPublicId() {
      return this.substitutedPublicId;
    }

    public @Nullable String getSubstitutedPolicyId() {
      return this.substitutedPolicyId;
    }

    public @Nullable String getPolicyExpirationDate() {
      return this.policyExpirationDate;
    }

    /**
     * Description details
     */
    public @Nullable List<DescriptionDetail> getDescriptionDetails() {
      return this.descriptionDetails;
    }

    public @Nullable List<Proposal> getProposals() {
      return this.proposals;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The optional type is converted to its raw string only when present. commercialType,
          // two writes below, is converted without a guard because the constructor ensures it is
          // set.
          writer.writeString($responseFields[1], type != null ? type.rawValue() : null);
          writer.writeString($responseFields[2], typeTitle);
          writer.writeString($responseFields[3], title);
          writer.writeString($responseFields[4], subtitle);
          writer.writeString($responseFields[5], commercialType.rawValue());
          writer.writeString($responseFields[6], substitutedPublicId);
          writer.writeString($responseFields[7], substitutedPolicyId);
          writer.writeString($responseFields[8], policyExpirationDate);
          writer.writeList($responseFields[9], descriptionDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((DescriptionDetail) item).marshaller());
              }
            }
          });
          // Proposals are written last, after descriptionDetails, at descriptor indices 9 and 10
          // in that order.
          writer.writeList($responseFields[10], proposals, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Proposal) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "QuoteItem{"
          + "__typename=" + __typename + ", "
          + "type=" + type + ", "
          + "typeTitle=" + typeTitle + ", "
          + "title=" + title + ", "
          + "subtitle=" + subtitle + ", "
          + "commercialType=" + commercialType + ", "
          + "substitutedPublicId=" + substitutedPublicId + ", "
          + "substitutedPolicyId=" + substitutedPolicyId + ", "
          + "policyExpirationDate=" + policyExpirationDate + ", "
          + "descriptionDetails=" + descriptionDetails + ", "
          + "proposals=" + proposals
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QuoteItem) {
        QuoteItem that = (QuoteItem) o;
        // Null-aware comparison for every field except commercialType, which is compared directly
        // because the constructor guarantees it is present.
        return this.__typename.equals(that.__typename)
         && (this.type == null ? that.type == null : this.type.equals(that.type))
         && (this.typeTitle == null ? that.typeTitle == null : this.typeTitle.equals(that.typeTitle))
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.subtitle == null ? that.subtitle == null : this.subtitle.equals(that.subtitle))
         && this.commercialType.equals(that.commercialType)
         && (this.substitutedPublicId == null ? that.substitutedPublicId == null : this.substitutedPublicId.equals(that.substitutedPublicId))
         && (this.substitutedPolicyId == null ? that.substitutedPolicyId == null : this.substitutedPolicyId.equals(that.substitutedPolicyId))
         && (this.policyExpirationDate == null ? that.policyExpirationDate == null : this.policyExpirationDate.equals(that.policyExpirationDate))
         && (this.descriptionDetails == null ? that.descriptionDetails == null : this.descriptionDetails.equals(that.descriptionDetails))
         && (this.proposals == null ? that.proposals == null : this.proposals.equals(that.proposals));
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
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (typeTitle == null) ? 0 : typeTitle.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (subtitle == null) ? 0 : subtitle.hashCode();
        h *= 1000003;
        // No null branch here, in line with the constructor's guarantee that commercialType is
        // set.
        h ^= commercialType.hashCode();
        h *= 1000003;
        h ^= (substitutedPublicId == null) ? 0 : substitutedPublicId.hashCode();
        h *= 1000003;
        h ^= (substitutedPolicyId == null) ? 0 : substitutedPolicyId.hashCode();
        h *= 1000003;
        h ^= (policyExpirationDate == null) ? 0 : policyExpirationDate.hashCode();
        h *= 1000003;
        h ^= (descriptionDetails == null) ? 0 : descriptionDetails.hashCode();
        h *= 1000003;
        h ^= (proposals == null) ? 0 : proposals.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Owns the DescriptionDetail and Proposal mappers. The Proposal mapper in turn owns the
     * mappers below it, so creating this one builds most of the mapper tree.
     */
    public static final class Mapper implements ResponseFieldMapper<QuoteItem> {
      final DescriptionDetail.Mapper descriptionDetailFieldMapper = new DescriptionDetail.Mapper();

      final Proposal.Mapper proposalFieldMapper = new Proposal.Mapper();

      @Override
      public QuoteItem map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final QuoteItemType type;
        String typeValue = reader.readString($responseFields[1]);
        if (typeValue != null) {
          type = QuoteItemType.safeValueOf(typeValue);
        } else {
          type = null;
        }
        final String typeTitle = reader.readString($responseFields[2]);
        final String title = reader.readString($responseFields[3]);
        final String subtitle = reader.readString($responseFields[4]);
        // Read as a raw string and converted with PolicyType.safeValueOf. A null raw value leaves
        // it null, which the constructor then rejects.
        final PolicyType commercialType;
        String commercialTypeValue = reader.readString($responseFields[5]);
        if (commercialTypeValue != null) {
          commercialType = PolicyType.safeValueOf(commercialTypeValue);
        } else {
          commercialType = null;
        }
        final String substitutedPublicId = reader.readString($responseFields[6]);
        final String substitutedPolicyId = reader.readString($responseFields[7]);
        final String policyExpirationDate = reader.readString($responseFields[8]);
        final List<DescriptionDetail> descriptionDetails = reader.readList($responseFields[9], new ResponseReader.ListReader<DescriptionDetail>() {
          @Override
          public DescriptionDetail read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<DescriptionDetail>() {
              @Override
              public DescriptionDetail read(ResponseReader reader) {
                return descriptionDetailFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Proposal> proposals = reader.readList($responseFields[10], new ResponseReader.ListReader<Proposal>() {
          @Override
          public Proposal read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Proposal>() {
              @Override
              public Proposal read(ResponseReader reader) {
                return proposalFieldMapper.map(reader);
              }
            });
          }
        });
        // Positional arguments in descriptor order. type and commercialType have already been
        // converted from their raw strings.
        return new QuoteItem(__typename, type, typeTitle, title, subtitle, commercialType, substitutedPublicId, substitutedPolicyId, policyExpirationDate, descriptionDetails, proposals);
      }
    }
  }

  /**
   * The quote itself: a state plus the list of its items. It is the single object under Data.
   */
  public static class Quote {
    /**
     * Three descriptors: the required __typename, the state as a string that is converted to
     * QuoteStateType, and the quoteItems list.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("state", "state", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("quoteItems", "quoteItems", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Internal type
     */
    @NotNull
    final String __typename;

    /**
     * Converted from its raw string by the mapper and back with rawValue() by the marshaller. It
     * is null when the response has no state.
     */
    @Nullable
    final QuoteStateType state;

    @Nullable
    final List<QuoteItem> quoteItems;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked for null. state and the item list may be null, and the list is
     * stored as given.
     */
    public Quote(@NotNull String __typename, @Nullable QuoteStateType state,
        @Nullable List<QuoteItem> quoteItems) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.state = state;
      this.quoteItems = quoteItems;
    }

    /**
     * Internal type
     */
    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable QuoteStateType getState() {
      return this.state;
    }

    public @Nullable List<QuoteItem> getQuoteItems() {
      return this.quoteItems;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the raw string of state, or null when state is absent.
          writer.writeString($responseFields[1], state != null ? state.rawValue() : null);
          writer.writeList($responseFields[2], quoteItems, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((QuoteItem) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Quote{"
          + "__typename=" + __typename + ", "
          + "state=" + state + ", "
          + "quoteItems=" + quoteItems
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
        return this.__typename.equals(that.__typename)
         && (this.state == null ? that.state == null : this.state.equals(that.state))
         && (this.quoteItems == null ? that.quoteItems == null : this.quoteItems.equals(that.quoteItems));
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
        // Contributes the hashCode that QuoteStateType defines, or 0 when state is null.
        h ^= (state == null) ? 0 : state.hashCode();
        h *= 1000003;
        h ^= (quoteItems == null) ? 0 : quoteItems.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Top of the per-object mapper chain under Data. It owns the QuoteItem mapper, which is reused
     * for every item.
     */
    public static final class Mapper implements ResponseFieldMapper<Quote> {
      final QuoteItem.Mapper quoteItemFieldMapper = new QuoteItem.Mapper();

      @Override
      public Quote map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final QuoteStateType state;
        // The raw state string is read before the items list, following descriptor order, and is
        // converted only when a value is present.
        String stateValue = reader.readString($responseFields[1]);
        if (stateValue != null) {
          state = QuoteStateType.safeValueOf(stateValue);
        } else {
          state = null;
        }
        // Each item is mapped through readObject and the shared QuoteItem mapper, which in turn
        // maps its details and proposals. The whole subtree below the quote is built in this one
        // call.
        final List<QuoteItem> quoteItems = reader.readList($responseFields[2], new ResponseReader.ListReader<QuoteItem>() {
          @Override
          public QuoteItem read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<QuoteItem>() {
              @Override
              public QuoteItem read(ResponseReader reader) {
                return quoteItemFieldMapper.map(reader);
              }
            });
          }
        });
        return new Quote(__typename, state, quoteItems);
      }
    }
  }

  /**
   * Root of the parsed response and the value this query exposes. It holds only the optional
   * quote. Unlike the nested types it has no __typename field, because the query text does not
   * select one at the root.
   */
  public static class Data implements Operation.Data {
    /**
     * Single descriptor for the quote object. It is declared optional, so a response with a null
     * quote yields a Data whose quote is null.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forObject("quote", "quote", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final Quote quote;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * No null check, because a null quote is a valid state for the root.
     */
    public Data(@Nullable Quote quote) {
      this.quote = quote;
    }

    public @Nullable Quote getQuote() {
      return this.quote;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      // Returns a new marshaller on each call. Writing the response back starts from this object.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writing recurses from here: the quote's marshaller writes its items, each item writes
          // its details and proposals, and so on down to the leaf types.
          writer.writeObject($responseFields[0], quote != null ? quote.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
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
        // Equal exactly when both quotes are null or the quotes are equal. That comparison
        // recurses through the whole tree, so comparing two large responses can visit every nested
        // object before it returns true.
        return (this.quote == null ? that.quote == null : this.quote.equals(that.quote));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked case with a null quote: the hash is 1 * 1000003 ^ 0, that is 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (quote == null) ? 0 : quote.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * This is the mapper responseFieldMapper() returns. Each new instance builds its own Quote
     * mapper and every mapper below it.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Quote.Mapper quoteFieldMapper = new Quote.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the quote object through the shared Quote mapper. The ObjectReader only passes the
        // reader along and adds no logic of its own.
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
}
