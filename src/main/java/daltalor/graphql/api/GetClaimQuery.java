/*
 * Defines the GetClaim query, which fetches one claim by its string claimId and decodes it through
 * the ClaimData fragment. The constructor checks claimId and stores it in Variables, which supply
 * both the variable map and the input marshaller for the request body. Parsing runs through
 * Apollo's parser into Data.Mapper and then Claim.Mapper, which reads __typename itself and passes
 * the same reader on to Fragments.Mapper and from there to ClaimData's mapper. Marshalling
 * retraces that path, and every response class is immutable, with lazily cached toString and
 * hashCode.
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

import daltalor.graphql.api.fragment.ClaimData;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetClaimQuery implements Query<GetClaimQuery.Data, GetClaimQuery.Data, GetClaimQuery.Variables> {
  /**
   * Constant identifier for this operation, handed out unchanged by operationId().
   */
  public static final String OPERATION_ID = "cb85b87921c65127c1965f517e60537d519123df834b4f0149e4ecb5ffb8e698";

  /**
   * Besides ClaimData, the document defines ClaimProcess, ClaimEvent and ClaimProcessStep:
   * ClaimData spreads the first two, and ClaimProcess spreads the third. GraphQL requires a
   * definition for every fragment a document spreads. $claimId is declared String!, so a value is
   * required.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetClaim($claimId: String!) {\n"
        + "  claim(claimId: $claimId) {\n"
        + "    __typename\n"
        + "    ...ClaimData\n"
        + "  }\n"
        + "}\n"
        + "fragment ClaimData on Claim {\n"
        + "  __typename\n"
        + "  id\n"
        + "  claimNumber\n"
        + "  policyMatched {\n"
        + "    __typename\n"
        + "    policyId\n"
        + "    insuredRealPropertyResume {\n"
        + "      __typename\n"
        + "      unstructuredGeographicalAddress\n"
        + "    }\n"
        + "    insuredVehicle {\n"
        + "      __typename\n"
        + "      make\n"
        + "      model\n"
        + "      registration {\n"
        + "        __typename\n"
        + "        id\n"
        + "      }\n"
        + "    }\n"
        + "    policyDetail {\n"
        + "      __typename\n"
        + "      commercialTypes {\n"
        + "        __typename\n"
        + "        code\n"
        + "      }\n"
        + "      insurers {\n"
        + "        __typename\n"
        + "        party {\n"
        + "          __typename\n"
        + "          codeName\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "  policyId\n"
        + "  commercialTypeCodes\n"
        + "  closureDate\n"
        + "  openIndicator\n"
        + "  lossTypeName\n"
        + "  lossNotificationDate\n"
        + "  lossDate\n"
        + "  claimDetail {\n"
        + "    __typename\n"
        + "    lossDate\n"
        + "    lossDescription\n"
        + "    processes {\n"
        + "      __typename\n"
        + "      ...ClaimProcess\n"
        + "    }\n"
        + "    events {\n"
        + "      __typename\n"
        + "      ...ClaimEvent\n"
        + "    }\n"
        + "    isCaiGenerabileEnabled\n"
        + "    uploadDocumentsEnabled\n"
        + "    isBookingBodyShopsEnabled\n"
        + "  }\n"
        + "}\n"
        + "fragment ClaimProcess on ClaimProcess {\n"
        + "  __typename\n"
        + "  code\n"
        + "  name\n"
        + "  steps {\n"
        + "    __typename\n"
        + "    ...ClaimProcessStep\n"
        + "  }\n"
        + "}\n"
        + "fragment ClaimEvent on ClaimEvent {\n"
        + "  __typename\n"
        + "  stepCode\n"
        + "  date\n"
        + "  descriptionLines\n"
        + "}\n"
        + "fragment ClaimProcessStep on ClaimProcessStep {\n"
        + "  __typename\n"
        + "  code\n"
        + "  name\n"
        + "  statusCode\n"
        + "  descriptionLines\n"
        + "}"
  );

  /**
   * Returned by name(). It agrees with the operation name GetClaim in the document.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetClaim";
    }
  };

  /**
   * Set once, by the constructor, so every request composed from this instance uses the same
   * claimId.
   */
  private final GetClaimQuery.Variables variables;

  /**
   * Null is rejected here, so Variables never holds a null claimId. An empty string is not checked
   * and is passed on as it is.
   */
  public GetClaimQuery(@NotNull String claimId) {
    Utils.checkNotNull(claimId, "claimId == null");
    variables = new GetClaimQuery.Variables(claimId);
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
  public GetClaimQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetClaimQuery.Data> responseFieldMapper() {
    // The parser calls this to obtain the mapper that reads the data object into Data.
    return new GetClaimQuery.Data.Mapper();
  }

  @Override
  public GetClaimQuery.Data wrapData(GetClaimQuery.Data data) {
    // Returns its input unchanged, because both the parsed type and the wrapped type are Data.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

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
    // The two flags choose persisted-query mode and whether the document text is included. The
    // other two overloads fix them at false and true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<GetClaimQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload lands here, either with the default adapters or with its bytes first
    // copied into a Buffer.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<GetClaimQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<GetClaimQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<GetClaimQuery.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Null until claimId() is called, and that setter does not check its argument. build() is
     * where a null is caught, with the message "claimId == null".
     */
    private @NotNull String claimId;

    Builder() {
    }

    public Builder claimId(@NotNull String claimId) {
      this.claimId = claimId;
      return this;
    }

    /**
     * Builds a fresh query from the current value. The Builder can be reused after claimId is
     * changed.
     */
    public GetClaimQuery build() {
      Utils.checkNotNull(claimId, "claimId == null");
      return new GetClaimQuery(claimId);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Ordered map holding the single claimId entry. It is transient, so default Java serialization
     * leaves it out, and it is exposed only through a read-only view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String claimId;

    /**
     * Only the query constructor calls this, and only after its null check.
     */
    Variables(@NotNull String claimId) {
      this.claimId = claimId;
      this.valueMap.put("claimId", claimId);
    }

    public @NotNull String claimId() {
      return claimId;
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
          // Sends claimId as a plain string under the same name the document declares as $claimId.
          writer.writeString("claimId", claimId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single entry for the claim field. Its claimId argument is bound to the $claimId variable,
     * and the true flag lets the field be null. Both the Mapper and the marshaller use index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("claim", "claim", new UnmodifiableMapBuilder<String, Object>(1)
          .put("claimId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "claimId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response's claim field is null.
     */
    final @Nullable Claim claim;

    /**
     * Lazily filled caches. Because the source fields are final, a race between threads can only
     * compute the same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Claim claim) {
      this.claim = claim;
    }

    public @Nullable Claim getClaim() {
      return this.claim;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing claim is written with a null marshaller. A present claim writes itself
          // through the Claim marshaller.
          writer.writeObject($responseFields[0], claim != null ? claim.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
        + "claim=" + claim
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
        return ((this.claim == null) ? (that.claim == null) : this.claim.equals(that.claim));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Cached after the first call. h starts at 1, is multiplied by 1000003 and is XORed with the
      // claim's hash, so a null claim gives 1000003. The hash is stored before the flag is set, so
      // a thread that sees the flag also sees the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (claim == null) ? 0 : claim.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Claim.Mapper claimFieldMapper = new Claim.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The inner reader runs on the claim object. Its result, which may be null, becomes the
        // claim held by Data.
        final Claim claim = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Claim>() {
          @Override
          public Claim read(ResponseReader reader) {
            return claimFieldMapper.map(reader);
          }
        });

        return new Data(claim);
      }
    }
  }

  public static class Claim {
    /**
     * The only field Claim reads itself is the required __typename. All ClaimData fields are read
     * from this same object by Fragments.Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * The ClaimData view of this same object, not a child object. It is required to be non-null.
     */
    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Claim(@NotNull String __typename, @NotNull Fragments fragments) {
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
          // __typename goes first, then the fragment writes its own fields into the same writer,
          // so the claim stays one flat object.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Claim{"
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
      if (o instanceof Claim) {
        Claim that = (Claim) o;
        // Both fields are non-null by construction, so they are compared without null checks.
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

    public static final class Mapper implements ResponseFieldMapper<Claim> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Claim map(ResponseReader reader) {
        // __typename is read from the claim object first. The same reader is then passed to the
        // fragment mapper, which reads the ClaimData fields from that object.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);

        return new Claim(__typename, fragments);
      }
    }

    public static class Fragments {
      /**
       * Typed view of the claim through the ClaimData fragment. The constructor rejects null.
       */
      final @NotNull ClaimData claimData;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull ClaimData claimData) {
        this.claimData = Utils.checkNotNull(claimData, "claimData == null");
      }

      public @NotNull ClaimData getClaimData() {
        return this.claimData;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment's fields are written through writeFragment into the enclosing claim
            // object, without a key of their own.
            writer.writeFragment(claimData.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
          + "claimData=" + claimData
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
          return this.claimData.equals(that.claimData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= claimData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Descriptor for the fragment read below, keyed on __typename, with no conditions.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Created once and reused on every map call of this Fragments.Mapper.
         */
        final ClaimData.Mapper claimDataFieldMapper = new ClaimData.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // A null from readFragment is rejected by the Fragments constructor, so a Claim is only
          // built when ClaimData was read.
          final ClaimData claimData = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ClaimData>() {
            @Override
            public ClaimData read(ResponseReader reader) {
              return claimDataFieldMapper.map(reader);
            }
          });

          return new Fragments(claimData);
        }
      }
    }
  }
}
