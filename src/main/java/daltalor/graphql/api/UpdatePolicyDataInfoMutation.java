/*
 * Describes a GraphQL mutation that sends a PolicyDataInput as $data to updateCustomerPolicy and
 * reads back one nullable Boolean. The constructor, or the Builder, wraps the input in Variables,
 * whose marshaller writes it into the body built by composeRequestBody. parse passes the response
 * to SimpleOperationResponseParser, which uses Data.Mapper to read the single flag. Data is
 * immutable once built and caches its toString and hashCode.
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

import daltalor.graphql.api.type.PolicyDataInput;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdatePolicyDataInfoMutation implements Mutation<UpdatePolicyDataInfoMutation.Data, UpdatePolicyDataInfoMutation.Data, UpdatePolicyDataInfoMutation.Variables> {
  /**
   * Returned by operationId(); as a constant, it is the same for every instance.
   */
  public static final String OPERATION_ID = "f5b143dee0f51216f71c167deccd2a7a1ae4c133191dbcfd32d793782fc51290";

  /**
   * The selection is a single scalar field with no sub-fields, which is why Data.Mapper reads only
   * one Boolean.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdatePolicyDataInfo($data: PolicyDataInput!) {\n"
        + "  updateCustomerPolicy(data: $data)\n"
        + "}"
  );

  /**
   * Shared instance returned by name(); its string matches the operation name declared in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdatePolicyDataInfo";
    }
  };

  private final UpdatePolicyDataInfoMutation.Variables variables;

  public UpdatePolicyDataInfoMutation(@NotNull PolicyDataInput data) {
    // A null input is rejected here, so it fails before any request body is composed.
    Utils.checkNotNull(data, "data == null");
    variables = new UpdatePolicyDataInfoMutation.Variables(data);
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
  public UpdatePolicyDataInfoMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdatePolicyDataInfoMutation.Data> responseFieldMapper() {
    // A new, stateless mapper on each call.
    return new UpdatePolicyDataInfoMutation.Data.Mapper();
  }

  @Override
  public UpdatePolicyDataInfoMutation.Data wrapData(UpdatePolicyDataInfoMutation.Data data) {
    // Data serves as both the raw and the wrapped result, so nothing is wrapped.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public @NotNull ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Default body: no automatic persisted-query flag, and the full query document is included.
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
  public @NotNull Response<UpdatePolicyDataInfoMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // All four parse overloads end here; the ByteString forms first copy the bytes into a Buffer,
    // and the forms without adapters pass DEFAULT.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<UpdatePolicyDataInfoMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<UpdatePolicyDataInfoMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<UpdatePolicyDataInfoMutation.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * data(...) may be called more than once; the last value given is the one built.
   */
  public static final class Builder {
    private @NotNull PolicyDataInput data;

    Builder() {
    }

    public Builder data(@NotNull PolicyDataInput data) {
      this.data = data;
      return this;
    }

    public UpdatePolicyDataInfoMutation build() {
      // Catches a build() made without any data(...) call, since the field starts out null.
      Utils.checkNotNull(data, "data == null");
      return new UpdatePolicyDataInfoMutation(data);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Transient and ordered by insertion; callers only get an unmodifiable view, so the map always
     * holds exactly the one data entry.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull PolicyDataInput data;

    Variables(@NotNull PolicyDataInput data) {
      this.data = data;
      // The key has to match the $data variable name in QUERY_DOCUMENT.
      this.valueMap.put("data", data);
    }

    public @NotNull PolicyDataInput data() {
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
          // PolicyDataInput's own marshaller writes the fields nested under the name data.
          writer.writeObject("data", data.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A nullable Boolean field (true marks it optional) whose data argument is bound to the $data
     * variable. The Mapper and the marshaller both use index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("updateCustomerPolicy", "updateCustomerPolicy", new UnmodifiableMapBuilder<String, Object>(1)
          .put("data", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "data")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Boxed, so three states survive parsing: true, false, and null when the server returns null.
     */
    final @Nullable Boolean updateCustomerPolicy;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Boolean updateCustomerPolicy) {
      this.updateCustomerPolicy = updateCustomerPolicy;
    }

    public @Nullable Boolean getUpdateCustomerPolicy() {
      return this.updateCustomerPolicy;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // writeBoolean is given the boxed value, so a null result is written back as null rather
          // than false.
          writer.writeBoolean($responseFields[0], updateCustomerPolicy);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
        + "updateCustomerPolicy=" + updateCustomerPolicy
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
        // Null-safe: equal when both values are null or when Boolean.equals holds.
        return ((this.updateCustomerPolicy == null) ? (that.updateCustomerPolicy == null) : this.updateCustomerPolicy.equals(that.updateCustomerPolicy));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked values: Boolean.TRUE hashes to 1231, so h = 1000003 ^ 1231 = 1001100; FALSE (1237)
      // gives 1001110, and null gives 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateCustomerPolicy == null) ? 0 : updateCustomerPolicy.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // Yields null when the field is null in the response.
        final Boolean updateCustomerPolicy = reader.readBoolean($responseFields[0]);

        return new Data(updateCustomerPolicy);
      }
    }
  }
}
