/*
 * Describes a GraphQL query that sends one CheckIfClaimExistsInput as the variable $data and reads
 * back a single nullable boolean. The query object holds a Variables instance built from the
 * input. Apollo asks it for the document, the id and the variables to build a request body, then
 * hands the response to parse, which uses a fresh Data.Mapper to turn the checkIfClaimExists field
 * into a Data. Data caches its string form and hash code after the first call.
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

import daltalor.graphql.api.type.CheckIfClaimExistsInput;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CheckIfClaimExistsQuery implements Query<CheckIfClaimExistsQuery.Data, CheckIfClaimExistsQuery.Data, CheckIfClaimExistsQuery.Variables> {
  /**
   * Sent as the persisted-query identifier when composeRequestBody is asked to auto-persist
   * queries.
   */
  public static final String OPERATION_ID = "42700c9d8e6e14c59bdbe234993f1ce8ceaa264ca52ed369fefd3c11c8e5c3e6";

  /**
   * Minified once when the class loads; the field takes its argument from the $data variable and
   * returns a scalar, so no selection set follows.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query CheckIfClaimExists($data: CheckIfClaimExistsInput!) {\n"
        + "  checkIfClaimExists(data: $data)\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CheckIfClaimExists";
    }
  };

  private final CheckIfClaimExistsQuery.Variables variables;

  public CheckIfClaimExistsQuery(@NotNull CheckIfClaimExistsInput data) {
    // Rejects a null input before Variables is built, so variables() never holds null data.
    Utils.checkNotNull(data, "data == null");
    variables = new CheckIfClaimExistsQuery.Variables(data);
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
  public CheckIfClaimExistsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CheckIfClaimExistsQuery.Data> responseFieldMapper() {
    return new CheckIfClaimExistsQuery.Data.Mapper();
  }

  @Override
  public CheckIfClaimExistsQuery.Data wrapData(CheckIfClaimExistsQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public @NotNull ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Defaults to no persisted-query mode, with the full document included in the body.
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
  public @NotNull Response<CheckIfClaimExistsQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // SimpleOperationResponseParser reads the JSON and calls responseFieldMapper(), so each parse
    // gets its own Data.Mapper.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<CheckIfClaimExistsQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<CheckIfClaimExistsQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so both ByteString overloads end in the BufferedSource
    // parser.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<CheckIfClaimExistsQuery.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until data(...) is called; build() throws on null rather than making an empty
     * query.
     */
    private @NotNull CheckIfClaimExistsInput data;

    Builder() {
    }

    public Builder data(@NotNull CheckIfClaimExistsInput data) {
      this.data = data;
      return this;
    }

    public CheckIfClaimExistsQuery build() {
      Utils.checkNotNull(data, "data == null");
      return new CheckIfClaimExistsQuery(data);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered map from variable name to value. It is transient, so Java serialization
     * leaves it out, and valueMap() exposes it only as a read-only view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull CheckIfClaimExistsInput data;

    Variables(@NotNull CheckIfClaimExistsInput data) {
      this.data = data;
      this.valueMap.put("data", data);
    }

    public @NotNull CheckIfClaimExistsInput data() {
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
          // Writes the input under the name data, using the input type's own marshaller for its
          // fields.
          writer.writeObject("data", data.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the one response field: a boolean whose argument data refers to the variable
     * $data. It is marked optional, so a null value in the response is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("checkIfClaimExists", "checkIfClaimExists", new UnmodifiableMapBuilder<String, Object>(1)
          .put("data", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "data")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable Boolean checkIfClaimExists;

    /**
     * Cached toString result; being volatile, another thread sees either null or a finished
     * string.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set after $hashCode is written, so a thread that sees true also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Boolean checkIfClaimExists) {
      this.checkIfClaimExists = checkIfClaimExists;
    }

    public @Nullable Boolean getCheckIfClaimExists() {
      return this.checkIfClaimExists;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], checkIfClaimExists);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
        + "checkIfClaimExists=" + checkIfClaimExists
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
        // Null-safe comparison: two Data objects with a null result are equal.
        return ((this.checkIfClaimExists == null) ? (that.checkIfClaimExists == null) : this.checkIfClaimExists.equals(that.checkIfClaimExists));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The seed is 1 times 1000003, XORed with the Boolean hash. Null gives 1000003, true gives
        // 1000003 XOR 1231 = 1001100, and false gives 1000003 XOR 1237 = 1001110.
        int h = 1;
        h *= 1000003;
        h ^= (checkIfClaimExists == null) ? 0 : checkIfClaimExists.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // Null when the response carries null for the field, which the optional flag allows.
        final Boolean checkIfClaimExists = reader.readBoolean($responseFields[0]);

        return new Data(checkIfClaimExists);
      }
    }
  }
}
