/*
 * Defines a GraphQL query with no variables that fetches the current user's documents and turns
 * the JSON reply into immutable nested objects. The outer class gives Apollo's request composer
 * the minified query text, its identifier and its name, and gives the response parser a
 * Data.Mapper. Parsing runs top-down: Data.Mapper reads "user", User.Mapper reads "__typename" and
 * the "documents" list, and Document.Mapper reads its own "__typename" before Fragments.Mapper
 * reads the DocumentsAccountData fragment from the same reader. Marshalling walks the same tree in
 * the same field order. Each value class caches its toString and hashCode after the first call.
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

import daltalor.graphql.api.fragment.DocumentsAccountData;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements Query with Data as both the raw and the wrapped result type, so wrapData passes its
 * argument straight through. Its only instance field is the shared empty variables object, so one
 * instance can be reused for many requests.
 */
public final class MyDocumentsQuery implements Query<MyDocumentsQuery.Data, MyDocumentsQuery.Data, Operation.Variables> {
  /**
   * Returned unchanged by operationId(); the request composer reads it from this object together
   * with QUERY_DOCUMENT, so the two belong to the same operation.
   */
  public static final String OPERATION_ID = "a06016bc00bc7be5f70dd0ccbd3089727bf96e80e4dd065775f02e5151a40ae6";

  /**
   * Minified once, when the class initialises. The DocumentsAccountData definition is in the same
   * string because the selection spreads that fragment, and a GraphQL document must define every
   * fragment it spreads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query MyDocuments {\n"
        + "  user {\n"
        + "    __typename\n"
        + "    documents {\n"
        + "      __typename\n"
        + "      ...DocumentsAccountData\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment DocumentsAccountData on Document {\n"
        + "  __typename\n"
        + "  id\n"
        + "  typeName\n"
        + "  viewedIndicator\n"
        + "  policyId\n"
        + "  publicId\n"
        + "  commercialTypeCodes\n"
        + "  type\n"
        + "}"
  );

  /**
   * Reports "MyDocuments", which is the name that follows the query keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "MyDocuments";
    }
  };

  /**
   * The query declares no variables, so variables() returns the library's shared EMPTY_VARIABLES
   * for every instance.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  /**
   * Each call creates a new Data.Mapper. That mapper builds its User.Mapper once and reuses it for
   * every user object it maps.
   */
  @Override
  public ResponseFieldMapper<MyDocumentsQuery.Data> responseFieldMapper() {
    return new MyDocumentsQuery.Data.Mapper();
  }

  @Override
  public MyDocumentsQuery.Data wrapData(MyDocumentsQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Turns auto-persisted queries off and sends the full document, using the caller's scalar
   * adapters. The no-argument overload below does the same with ScalarTypeAdapters.DEFAULT.
   */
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
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Every parse overload ends here. SimpleOperationResponseParser receives this operation, and its
   * responseFieldMapper() supplies the Data.Mapper that shapes the result.
   */
  @Override
  public @NotNull Response<MyDocumentsQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<MyDocumentsQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<MyDocumentsQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer so that the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<MyDocumentsQuery.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Builder's constructor is package-private, so callers outside this package get a Builder from
   * here. There is nothing to set before build(), because the query has no variables.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    Builder() {
    }

    /**
     * Returns a new query on each call; the builder holds no state to carry over.
     */
    public MyDocumentsQuery build() {
      return new MyDocumentsQuery();
    }
  }

  /**
   * Root of the reply tree. Its only field is the optional user object, which stays null when the
   * reply has none.
   */
  public static class Data implements Operation.Data {
    /**
     * Field descriptors are addressed by position: map() and marshaller() both use index 0 for
     * user, so a new field must be added at the same index in both. The true argument marks user
     * as optional, matching the nullable field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("user", "user", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable User user;

    /**
     * This field, $hashCode and $hashCodeMemoized cache results on first use. They are transient
     * so they stay out of serialised form, and volatile so a value stored by one thread is visible
     * to others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable User user) {
      this.user = user;
    }

    public @Nullable User getUser() {
      return this.user;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null user is written as a null object rather than having marshaller() called on it.
          writer.writeObject($responseFields[0], user != null ? user.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Concurrent callers may each build the string. Because user is final, every build produces
      // the same text, so whichever write lands last stores identical content.
      if ($toString == null) {
        $toString = "Data{"
        + "user=" + user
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
        // Null-tolerant comparison: two Data objects whose users are both null are equal, while a
        // null user against a non-null one is not.
        return ((this.user == null) ? (that.user == null) : this.user.equals(that.user));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is stored before the flag is set, and both fields are volatile, so a thread that
      // sees the flag as true also sees the hash. With user null, h = 1 * 1000003 = 1000003, and
      // XOR with 0 leaves it at 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (user == null) ? 0 : user.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one User.Mapper for its whole lifetime and reuses it on every call to map.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final User.Mapper userFieldMapper = new User.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject takes the descriptor at index 0 and this callback. The callback receives a
        // reader for the user object and delegates to the shared User.Mapper.
        final User user = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<User>() {
          @Override
          public User read(ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        });

        return new Data(user);
      }
    }
  }

  /**
   * Nested user object: a required __typename and an optional list of Document entries.
   */
  public static class User {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("documents", "documents", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<Document> documents;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public User(@NotNull String __typename, @Nullable List<Document> documents) {
      // checkNotNull throws NullPointerException with the given message when __typename is null,
      // so a reply that lacks it fails here instead of producing a partial User.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.documents = documents;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable List<Document> getDocuments() {
      return this.documents;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each Document writes itself through its own marshaller, so this writer only iterates.
          // The cast is needed because ListWriter receives a raw List.
          writer.writeList($responseFields[1], documents, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Document $item : (List<Document>) items) {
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
        $toString = "User{"
        + "__typename=" + __typename + ", "
        + "documents=" + documents
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof User) {
        User that = (User) o;
        // __typename is compared directly because the constructor has already rejected null.
        // documents uses List.equals, so element order and each Document's equals decide the
        // result.
        return this.__typename.equals(that.__typename)
         && ((this.documents == null) ? (that.documents == null) : this.documents.equals(that.documents));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Each field is folded in after a multiply: h = ((1 * 1000003) ^ typenameHash) * 1000003 ^
        // documentsHash, using 0 when the list is null.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (documents == null) ? 0 : documents.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<User> {
      final Document.Mapper documentFieldMapper = new Document.Mapper();

      /**
       * Reads __typename first and then documents, following $responseFields order.
       */
      @Override
      public User map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ListReader runs once per element, opening each element as an object and passing its
        // reader to the shared Document.Mapper.
        final List<Document> documents = reader.readList($responseFields[1], new ResponseReader.ListReader<Document>() {
          @Override
          public Document read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Document>() {
              @Override
              public Document read(ResponseReader reader) {
                return documentFieldMapper.map(reader);
              }
            });
          }
        });

        return new User(__typename, documents);
      }
    }
  }

  /**
   * A document entry: __typename is read directly, and every other field is carried by the
   * DocumentsAccountData fragment held in fragments.
   */
  public static class Document {
    /**
     * Only __typename is listed. The fragment's fields are read and written through Fragments, not
     * through this array.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Document(@NotNull String __typename, @NotNull Fragments fragments) {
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
          writer.writeString($responseFields[0], __typename);
          // The fragment writes into the same writer, so its fields sit beside __typename in this
          // object rather than under a nested key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Document{"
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
      if (o instanceof Document) {
        Document that = (Document) o;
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

    public static final class Mapper implements ResponseFieldMapper<Document> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Document map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is passed on after __typename, so the fragment reads its fields from
        // this document's object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);

        return new Document(__typename, fragments);
      }
    }

    /**
     * Holds the fragments spread into Document. Here that is only DocumentsAccountData, which the
     * constructor requires to be non-null.
     */
    public static class Fragments {
      final @NotNull DocumentsAccountData documentsAccountData;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull DocumentsAccountData documentsAccountData) {
        this.documentsAccountData = Utils.checkNotNull(documentsAccountData, "documentsAccountData == null");
      }

      public @NotNull DocumentsAccountData getDocumentsAccountData() {
        return this.documentsAccountData;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(documentsAccountData.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
          + "documentsAccountData=" + documentsAccountData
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
          return this.documentsAccountData.equals(that.documentsAccountData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= documentsAccountData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Fragment descriptor keyed on __typename. readFragment uses it and passes the reader to
         * the callback, and the callback's result becomes the required fragment value.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final DocumentsAccountData.Mapper documentsAccountDataFieldMapper = new DocumentsAccountData.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final DocumentsAccountData documentsAccountData = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<DocumentsAccountData>() {
            @Override
            public DocumentsAccountData read(ResponseReader reader) {
              return documentsAccountDataFieldMapper.map(reader);
            }
          });

          return new Fragments(documentsAccountData);
        }
      }
    }
  }
}
