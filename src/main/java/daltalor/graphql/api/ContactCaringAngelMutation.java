/*
 * Describes one GraphQL mutation. It sends a single CaringAngelDataInput as the $data variable and
 * reads back an object with a type name and two optional lists of strings, accepted and rejected.
 * The outer class holds the immutable Variables and gives the Apollo runtime the document,
 * identifier and name. The composeRequestBody overloads delegate to OperationRequestBodyComposer,
 * and every parse overload ends in SimpleOperationResponseParser. Parsing runs Data.Mapper, which
 * hands the nested object to ContactCaringAngel.Mapper. Each marshaller writes the same fields
 * back in the order of its $responseFields array.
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
import java.util.List;
import java.util.Map;

import daltalor.graphql.api.type.CaringAngelDataInput;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("all")
public final class ContactCaringAngelMutation implements Mutation<ContactCaringAngelMutation.Data, ContactCaringAngelMutation.Data, ContactCaringAngelMutation.Variables> {
  /**
   * Opaque identifier returned by operationId(); it is a separate constant from QUERY_DOCUMENT, so
   * editing the document text leaves it unchanged.
   */
  public static final String OPERATION_ID = "c911126ea5d821c7082ef85c0bb31fd9e52e48d1816c7e0f9c6ef122180bada5";

  /**
   * Minified once at class load. The selected fields must stay in step with the $responseFields
   * arrays, and the variable name $data must match the key that Variables writes.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation contactCaringAngel($data: CaringAngelDataInput!) {\n"
        + "  contactCaringAngel(data: $data) {\n"
        + "    __typename\n"
        + "    accepted\n"
        + "    rejected\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance returned by name(); its string equals the operation name declared in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "contactCaringAngel";
    }
  };

  /**
   * Set once in the constructor and never replaced, so every request body built from this instance
   * carries the same input.
   */
  private final ContactCaringAngelMutation.Variables variables;

  /**
   * Rejects a null input up front, so Variables and its marshaller can use data without null
   * checks.
   */
  public ContactCaringAngelMutation(@NotNull CaringAngelDataInput data) {
    Utils.checkNotNull(data, "data == null");
    variables = new ContactCaringAngelMutation.Variables(data);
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
  public ContactCaringAngelMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh Data.Mapper on each call, and each one creates its own nested
   * ContactCaringAngel.Mapper.
   */
  @Override
  public ResponseFieldMapper<ContactCaringAngelMutation.Data> responseFieldMapper() {
    return new ContactCaringAngelMutation.Data.Mapper();
  }

  /**
   * The parsed type and the wrapped type are the same here, so the value passes through unchanged.
   */
  @Override
  public ContactCaringAngelMutation.Data wrapData(ContactCaringAngelMutation.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Passes false and then true, the same fixed flags as the no-argument overload, but uses the
   * scalar adapters the caller supplies.
   */
  @Override
  public @NotNull ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      scalarTypeAdapters
    );
  }

  /**
   * Every other parse overload ends here; the parser reads the response body through
   * responseFieldMapper().
   */
  @Override
  public @NotNull Response<ContactCaringAngelMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Builds the same body as the adapter overload, fixed to ScalarTypeAdapters.DEFAULT.
   */
  @Override
  public @NotNull ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      ScalarTypeAdapters.DEFAULT
    );
  }

  @Override
  public @NotNull Response<ContactCaringAngelMutation.Data> parse(@NotNull BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The only overload that passes the caller's two flags straight through, instead of the fixed
   * false and true used above.
   */
  @Override
  public @NotNull ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(
      this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
    );
  }

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload can read them.
   */
  @Override
  public @NotNull Response<ContactCaringAngelMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<ContactCaringAngelMutation.Data> parse(@NotNull ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable, single-use helper. data stays null until data(...) is called, and build() rejects
   * that case through Utils.checkNotNull.
   */
  public static final class Builder {
    private @NotNull CaringAngelDataInput data;

    Builder() {
    }

    public Builder data(@NotNull CaringAngelDataInput data) {
      this.data = data;
      return this;
    }

    public ContactCaringAngelMutation build() {
      Utils.checkNotNull(data, "data == null");
      return new ContactCaringAngelMutation(data);
    }
  }

  /**
   * Immutable holder for the one input. The key "data" used in valueMap and in the marshaller must
   * equal the $data variable in QUERY_DOCUMENT.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, and transient keeps the map out of Java serialization
     * of Variables.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull CaringAngelDataInput data;

    Variables(@NotNull CaringAngelDataInput data) {
      this.data = data;
      this.valueMap.put("data", data);
    }

    public @NotNull CaringAngelDataInput data() {
      return data;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the input as a nested object by giving the writer the input type's own marshaller.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("data", data.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single entry for the contactCaringAngel field. Its argument map binds the field's data
     * argument to the operation variable named data. The true flag marks the field optional,
     * matching the nullable field below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("contactCaringAngel", "contactCaringAngel", new UnmodifiableMapBuilder<String, Object>(1)
        .put("data", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "data")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable ContactCaringAngelMutation.ContactCaringAngel contactCaringAngel;

    /**
     * Lazily cached toString and hashCode. volatile makes the cached values visible across
     * threads; a race only makes two threads compute the same value, because every input field is
     * final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable ContactCaringAngelMutation.ContactCaringAngel contactCaringAngel) {
      this.contactCaringAngel = contactCaringAngel;
    }

    public @Nullable ContactCaringAngelMutation.ContactCaringAngel getContactCaringAngel() {
      return this.contactCaringAngel;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null nested object is written as null, so its marshaller is never called.
          writer.writeObject($responseFields[0], contactCaringAngel != null ? contactCaringAngel.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "contactCaringAngel=" + contactCaringAngel
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ContactCaringAngelMutation.Data) {
        ContactCaringAngelMutation.Data that = (ContactCaringAngelMutation.Data) o;
        // Two Data values are equal when both nested objects are null or when
        // ContactCaringAngel.equals says they match.
        return ((this.contactCaringAngel == null) ? (that.contactCaringAngel == null) : this.contactCaringAngel.equals(that.contactCaringAngel));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null nested object, h = 1 * 1000003 ^ 0 = 1000003; otherwise the nested hash is
      // mixed in by XOR.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (contactCaringAngel == null) ? 0 : contactCaringAngel.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ContactCaringAngelMutation.Data> {
      final ContactCaringAngelMutation.ContactCaringAngel.Mapper contactCaringAngelFieldMapper = new ContactCaringAngelMutation.ContactCaringAngel.Mapper();

      @Override
      public ContactCaringAngelMutation.Data map(ResponseReader reader) {
        // Reuses the one field mapper created with this Mapper for the nested object.
        final ContactCaringAngelMutation.ContactCaringAngel contactCaringAngel = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ContactCaringAngelMutation.ContactCaringAngel>() {
          @Override
          public ContactCaringAngelMutation.ContactCaringAngel read(ResponseReader reader) {
            return contactCaringAngelFieldMapper.map(reader);
          }
        });
        return new ContactCaringAngelMutation.Data(contactCaringAngel);
      }
    }
  }

  public static class ContactCaringAngel {
    /**
     * Order matters: the mapper reads and the marshaller writes by index, with 0 for __typename, 1
     * for accepted and 2 for rejected. __typename is required (false), and both lists are optional
     * (true).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("accepted", "accepted", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("rejected", "rejected", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<String> accepted;

    final @Nullable List<String> rejected;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. accepted and rejected may be null and are stored as the
     * references passed in.
     */
    public ContactCaringAngel(@NotNull String __typename, @Nullable List<String> accepted,
        @Nullable List<String> rejected) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.accepted = accepted;
      this.rejected = rejected;
    }

    public @Nullable List<String> getAccepted() {
      return this.accepted;
    }

    public @Nullable List<String> getRejected() {
      return this.rejected;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes each list item by item as strings, casting the raw List to List<String> to
          // match the declared field type.
          writer.writeList($responseFields[1], accepted, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>)items) {
                listItemWriter.writeString($item);
              }
            }
          });
          writer.writeList($responseFields[2], rejected, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>)items) {
                listItemWriter.writeString($item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ContactCaringAngel{"
          + "__typename=" + __typename + ", "
          + "accepted=" + accepted + ", "
          + "rejected=" + rejected
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ContactCaringAngelMutation.ContactCaringAngel) {
        ContactCaringAngelMutation.ContactCaringAngel that = (ContactCaringAngelMutation.ContactCaringAngel) o;
        // __typename is compared directly because the constructor never lets it be null. The lists
        // use a null-safe List.equals, so element order counts.
        return this.__typename.equals(that.__typename)
         && ((this.accepted == null) ? (that.accepted == null) : this.accepted.equals(that.accepted))
         && ((this.rejected == null) ? (that.rejected == null) : this.rejected.equals(that.rejected));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field step multiplies by 1000003 and then XORs in that field's hash, so field order
        // affects the result and a null list contributes 0.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (accepted == null) ? 0 : accepted.hashCode();
        h *= 1000003;
        h ^= (rejected == null) ? 0 : rejected.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ContactCaringAngelMutation.ContactCaringAngel> {
      @Override
      public ContactCaringAngelMutation.ContactCaringAngel map(ResponseReader reader) {
        // Reads fields in $responseFields order. If readString yields null for __typename, the
        // constructor rejects it through Utils.checkNotNull.
        final String __typename = reader.readString($responseFields[0]);
        final List<String> accepted = reader.readList($responseFields[1], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final List<String> rejected = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        // Passes the lists on exactly as the reader produced them.
        return new ContactCaringAngelMutation.ContactCaringAngel(__typename, accepted, rejected);
      }
    }
  }
}
