/*
 * Describes a GraphQL mutation that sends one IpaCommunicationInput as the variable $data and gets
 * back a single nullable boolean. The mutation object keeps a Variables built from the input,
 * which Apollo reads together with the document and id to compose the request body. The response
 * goes through parse, where a new Data.Mapper reads the createIpaCommunication field into a Data
 * that caches its string form and hash code.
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

import daltalor.graphql.api.type.IpaCommunicationInput;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CreateIpaCommunicationMutation implements Mutation<CreateIpaCommunicationMutation.Data, CreateIpaCommunicationMutation.Data, CreateIpaCommunicationMutation.Variables> {
  /**
   * Identifier sent instead of the document text when composeRequestBody is called with automatic
   * persisted queries on.
   */
  public static final String OPERATION_ID = "b1edcb24af97d8c2cd6b0054ad70849ecad94432b80d95e37ac77fa8dcdd65f0";

  /**
   * Minified once when the class loads; the field returns a scalar, so no selection set follows
   * it.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CreateIpaCommunication($data: IpaCommunicationInput!) {\n"
        + "  createIpaCommunication(data: $data)\n"
        + "}"
  );

  /**
   * Name matching the operation declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateIpaCommunication";
    }
  };

  private final CreateIpaCommunicationMutation.Variables variables;

  public CreateIpaCommunicationMutation(@NotNull IpaCommunicationInput data) {
    // A null input is rejected before Variables is made, so variables() always carries an input.
    Utils.checkNotNull(data, "data == null");
    variables = new CreateIpaCommunicationMutation.Variables(data);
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
  public CreateIpaCommunicationMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateIpaCommunicationMutation.Data> responseFieldMapper() {
    return new CreateIpaCommunicationMutation.Data.Mapper();
  }

  @Override
  public CreateIpaCommunicationMutation.Data wrapData(CreateIpaCommunicationMutation.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public @NotNull ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Persisted-query mode is off and the full document is included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public @NotNull ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Used when the caller picks persisted-query mode and document inclusion itself.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<CreateIpaCommunicationMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser calls responseFieldMapper(), so every parse gets a fresh Data.Mapper.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<CreateIpaCommunicationMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<CreateIpaCommunicationMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the ByteString overloads share the BufferedSource
    // parser.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<CreateIpaCommunicationMutation.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Null until data(...) is set; build() then throws with the message data == null.
     */
    private @NotNull IpaCommunicationInput data;

    Builder() {
    }

    public Builder data(@NotNull IpaCommunicationInput data) {
      this.data = data;
      return this;
    }

    public CreateIpaCommunicationMutation build() {
      Utils.checkNotNull(data, "data == null");
      return new CreateIpaCommunicationMutation(data);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered and transient, so Java serialization skips it; valueMap() hands out only a
     * read-only view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull IpaCommunicationInput data;

    Variables(@NotNull IpaCommunicationInput data) {
      this.data = data;
      this.valueMap.put("data", data);
    }

    public @NotNull IpaCommunicationInput data() {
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
          // Writes the input object under the name data through the input type's own marshaller.
          writer.writeObject("data", data.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One boolean field whose argument data refers to the variable $data. It is optional, so null
     * in the response is accepted and kept.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("createIpaCommunication", "createIpaCommunication", new UnmodifiableMapBuilder<String, Object>(1)
          .put("data", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "data")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable Boolean createIpaCommunication;

    /**
     * Cached toString; being volatile, another thread sees null or a finished string, and at worst
     * rebuilds it.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set after $hashCode, so whoever reads true also reads the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Boolean createIpaCommunication) {
      this.createIpaCommunication = createIpaCommunication;
    }

    public @Nullable Boolean getCreateIpaCommunication() {
      return this.createIpaCommunication;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes the Boolean through, null included.
          writer.writeBoolean($responseFields[0], createIpaCommunication);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
        + "createIpaCommunication=" + createIpaCommunication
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
        // Null-safe: two results that are both null compare equal.
        return ((this.createIpaCommunication == null) ? (that.createIpaCommunication == null) : this.createIpaCommunication.equals(that.createIpaCommunication));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With the seed 1 times 1000003, this yields 1000003 for null, 1001100 for true (XOR 1231)
        // and 1001110 for false (XOR 1237).
        h ^= (createIpaCommunication == null) ? 0 : createIpaCommunication.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // Null when the response holds null for the field, as the optional flag allows.
        final Boolean createIpaCommunication = reader.readBoolean($responseFields[0]);

        return new Data(createIpaCommunication);
      }
    }
  }
}
