/*
 * Defines the MyAgents GraphQL query for the Apollo client and the immutable value tree its
 * response is read into: Data holds an optional User, which holds a list of Agent, and each Agent
 * holds optional Party, ContactMethods and Subagent children with their own nested objects. On
 * parsing, the library calls responseFieldMapper, and Data.Mapper walks the response top-down,
 * each level's Mapper handing nested objects and lists to a child Mapper it holds. Each value
 * class lists its fields once in a static $responseFields array, and its Mapper and marshaller
 * both address fields by index into it. Value classes cache toString and hashCode after the first
 * call.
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

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A query with no variables whose data type and wrapped-data type are both Data. Every method
 * below returns a constant or delegates to an Apollo helper, so an instance carries no per-request
 * state.
 */
public final class MyAgentsQuery implements Query<MyAgentsQuery.Data, MyAgentsQuery.Data, Operation.Variables> {
  /**
   * Fixed identifier returned by operationId(). It is tied to this exact document, so it and
   * QUERY_DOCUMENT should be kept consistent whenever either changes.
   */
  public static final String OPERATION_ID = "960025dd2a70257d9f8b9c1221ca83001c4528a5f028ed88050beb2db3649285";

  /**
   * Selection text sent to the server, passed through the library minifier once when the class
   * loads. Every field named in a $responseFields array below must be selected here under the same
   * name and case, because the mappers look up response keys only by those names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query MyAgents {\n"
      + "  user {\n"
      + "    __typename\n"
      + "    agents {\n"
      + "      __typename\n"
      + "      id\n"
      + "      party {\n"
      + "        __typename\n"
      + "        type\n"
      + "        fullName\n"
      + "      }\n"
      + "      imageUri\n"
      + "      mainAdvisorIndicator\n"
      + "      contactMethods {\n"
      + "        __typename\n"
      + "        phoneContacts {\n"
      + "          __typename\n"
      + "          phoneType\n"
      + "          internationalFullNumber\n"
      + "          localNumber\n"
      + "        }\n"
      + "        inPersonContact {\n"
      + "          __typename\n"
      + "          geographicAddress {\n"
      + "            __typename\n"
      + "            streetAddress\n"
      + "            municipality\n"
      + "            postCode\n"
      + "          }\n"
      + "        }\n"
      + "        emailContact {\n"
      + "          __typename\n"
      + "          url\n"
      + "        }\n"
      + "        webPageContact {\n"
      + "          __typename\n"
      + "          URL\n"
      + "        }\n"
      + "      }\n"
      + "      subagent {\n"
      + "        __typename\n"
      + "        sRagioneSocialeNominativo_Intestatario\n"
      + "        baLogoImmagine_Nodo\n"
      + "        sEMail_Intestatario\n"
      + "        sTelefono_Intestatario\n"
      + "        indirizzo_Nodo {\n"
      + "          __typename\n"
      + "          sIndirizzo\n"
      + "          sLocalita\n"
      + "          sComune\n"
      + "          sCap\n"
      + "          sSiglaProvincia\n"
      + "          sNazione\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}"
  );

  /**
   * Name reported by name(); it matches the name written after the query keyword in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "MyAgents";
    }
  };

  /**
   * The operation declares no variables, so the library's shared empty variables object is used
   * and the Builder has no setters.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  @NotNull public String operationId() {
    return OPERATION_ID;
  }

  @Override
  @NotNull public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  @NotNull public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The data and wrapped-data type parameters are the same Data class, so wrapping is the identity
   * and returns its argument unchanged.
   */
  @Override
  @NotNull public MyAgentsQuery.Data wrapData(@NotNull MyAgentsQuery.Data data) {
    return data;
  }

  /**
   * Returns a fresh root mapper on each call; the parser uses it to turn the response's data
   * object into a Data tree.
   */
  @Override
  @NotNull public ResponseFieldMapper<MyAgentsQuery.Data> responseFieldMapper() {
    return new MyAgentsQuery.Data.Mapper();
  }

  @Override
  @NotNull public Operation.Variables variables() {
    return variables;
  }

  /**
   * Builds the request body through the library composer. autoPersistQueries chooses whether the
   * body asks for persisted-query handling, and withQueryDocument chooses whether the document
   * text from queryDocument() is included.
   */
  @Override
  @NotNull public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  /**
   * Shorthand that turns automatic persisted queries off and always includes the document text,
   * using the caller's scalar adapters.
   */
  @Override
  @NotNull public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Same as above with the library's default adapters. These are enough because every field in
   * this query is read as a String, a Boolean, an object or a list, with no custom scalar types.
   */
  @Override
  @NotNull public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * All other parse overloads end here. The library parser reads the response body from the source
   * and runs responseFieldMapper over its data object.
   */
  @Override
  @NotNull public Response<MyAgentsQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Default-adapter overload. It delegates to the two-argument form so that parsing happens in one
   * place.
   */
  @Override
  @NotNull public Response<MyAgentsQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Writes the bytes into an in-memory okio Buffer so the ByteString can be read as a
   * BufferedSource, then reuses the source-based parser.
   */
  @Override
  @NotNull public Response<MyAgentsQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Combines the ByteString path with the default adapters by delegating twice.
   */
  @Override
  @NotNull public Response<MyAgentsQuery.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Entry point for construction. The query takes no arguments, so the builder carries no
   * settings.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds no fields. Its constructor is package-private, so code outside the package can obtain
   * one only through builder().
   */
  public static final class Builder {
    Builder() {
    }

    /**
     * Each call returns a new instance; all instances behave identically because they share the
     * same constants.
     */
    @NotNull public MyAgentsQuery build() {
      return new MyAgentsQuery();
    }
  }

  /**
   * Root of the response tree. It holds only the top-level user selection, which may be null
   * because its field entry is marked optional.
   */
  public static class Data implements Operation.Data {
    /**
     * Single entry: index 0 is the optional user object, and marshaller and Mapper both reach it
     * by that index.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("user", "user", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carried no user object; every other part of the tree hangs below this
     * reference.
     */
    @Nullable final User user;

    /**
     * Cached toString text. It stays null until the first call and is then reused, because the
     * referenced fields are final.
     */
    private volatile String $toString;

    /**
     * Cached hash value. It is meaningful only once $hashCodeMemoized has been set.
     */
    private volatile int $hashCode;

    /**
     * A separate flag is used so that a computed hash of 0 still counts as cached and is not
     * recomputed on every call.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable User user) {
      this.user = user;
    }

    @Nullable public User getUser() {
      return this.user;
    }

    /**
     * Writes the user field back through the writer. When user is absent it passes null instead of
     * a child marshaller, so nothing is dereferenced.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], user != null ? user.marshaller() : null);
        }
      };
    }

    /**
     * Built on the first call and then returned from the cache. The nested part comes from
     * User.toString, which recurses through the whole tree.
     */
    @Override public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "user=" + user
          + "}";
      }
      return $toString;
    }

    /**
     * Two Data objects are equal when both users are null, or when User.equals holds, which in
     * turn compares the entire nested tree.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return (this.user == null) ? (that.user == null) : this.user.equals(that.user);
      }
      return false;
    }

    /**
     * Every class here uses this hash scheme: start at 1, then for each field multiply by 1000003
     * and xor in that field's hash, using 0 for null. The result is cached together with the flag.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With user null this xors 0, so the cached hash is exactly 1 × 1000003 = 1000003. In
        // deeper classes the int products wrap on overflow, as Java defines.
        h ^= (user == null) ? 0 : user.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Root mapper driven by the library parser. It keeps one User.Mapper and reuses it for the
     * nested user object.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused each time this mapper reads a user object.
       */
      final User.Mapper userFieldMapper = new User.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader only connects the reader's nested-object callback to
        // User.Mapper; the reader it receives is scoped to the user object.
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
   * Holds the user's required __typename and its optional agents list, in response order.
   */
  public static class User {
    /**
     * Index 0 is the required __typename string and index 1 is the optional agents list.
     * marshaller and Mapper depend on these exact positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("agents", "agents", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required: the constructor rejects null, matching the non-optional entry at index 0.
     */
    @NotNull final String __typename;

    /**
     * Null when the response carried no agents list; otherwise it holds one Agent per array
     * element.
     */
    @Nullable final List<Agent> agents;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public User(@NotNull String __typename,
        @Nullable List<Agent> agents) {
      // Throws with the given message if __typename is null. This lets equals and hashCode call
      // methods on it without a null check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.agents = agents;
    }

    @NotNull public String get__typename() {
      return this.__typename;
    }

    @Nullable public List<Agent> getAgents() {
      return this.agents;
    }

    /**
     * Writes __typename and then the agents list. The ListWriter is called back to emit the
     * elements.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], agents, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Each agent is written as a nested object through its own marshaller, one level
              // below the list.
              for (Agent agent : (List<Agent>) items) {
                listItemWriter.writeObject(agent.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Built once, then reused. The agents part uses the list's own toString, which calls
     * Agent.toString for each element.
     */
    @Override public String toString() {
      if ($toString == null) {
        $toString = "User{"
          + "__typename=" + __typename + ", "
          + "agents=" + agents
          + "}";
      }
      return $toString;
    }

    /**
     * __typename is compared directly because the constructor guarantees it is non-null. agents
     * uses a null-aware check, and list equality compares Agent objects pairwise in order.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof User) {
        User that = (User) o;
        return this.__typename.equals(that.__typename)
          && (this.agents == null ? that.agents == null : this.agents.equals(that.agents));
      }
      return false;
    }

    /**
     * Two rounds of the shared scheme. For __typename hash t and null agents, h = ((1 × 1000003) ^
     * t) × 1000003 ^ 0, in wrapping int arithmetic.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (agents == null) ? 0 : agents.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one User. It owns a single Agent.Mapper that is reused for every element of the agents
     * list.
     */
    public static final class Mapper implements ResponseFieldMapper<User> {
      final Agent.Mapper agentFieldMapper = new Agent.Mapper();

      @Override
      public User map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList calls this ListReader once per array element. Each element is read as a nested
        // object and handed to the shared Agent.Mapper.
        final List<Agent> agents = reader.readList($responseFields[1], new ResponseReader.ListReader<Agent>() {
          @Override
          public Agent read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Agent>() {
              @Override
              public Agent read(ResponseReader reader) {
                return agentFieldMapper.map(reader);
              }
            });
          }
        });
        // If the reader yields a null __typename, construction fails here rather than producing a
        // User without one.
        return new User(__typename, agents);
      }
    }
  }

  /**
   * One entry in the user's agents list: required __typename and id, plus optional party,
   * imageUri, mainAdvisorIndicator, contactMethods and subagent.
   */
  public static class Agent {
    /**
     * Seven entries in a fixed order. Indexes 0 and 1 are the required strings, index 4 is read
     * and written as a Boolean, and indexes 2, 5 and 6 are nested objects with their own mappers.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("party", "party", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("imageUri", "imageUri", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("mainAdvisorIndicator", "mainAdvisorIndicator", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("contactMethods", "contactMethods", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("subagent", "subagent", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    /**
     * Required like __typename; a null id makes the constructor throw.
     */
    @NotNull final String id;

    @Nullable final Party party;

    @Nullable final String imageUri;

    /**
     * Boxed so that a null in the response stays null instead of becoming false.
     */
    @Nullable final Boolean mainAdvisorIndicator;

    @Nullable final ContactMethods contactMethods;

    @Nullable final Subagent subagent;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Agent(@NotNull String __typename, @NotNull String id, @Nullable Party party,
        @Nullable String imageUri, @Nullable Boolean mainAdvisorIndicator,
        @Nullable ContactMethods contactMethods, @Nullable Subagent subagent) {
      // Only __typename and id are checked; every other argument may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.party = party;
      this.imageUri = imageUri;
      this.mainAdvisorIndicator = mainAdvisorIndicator;
      this.contactMethods = contactMethods;
      this.subagent = subagent;
    }

    @NotNull public String get__typename() {
      return this.__typename;
    }

    @NotNull public String getId() {
      return this.id;
    }

    @Nullable public Party getParty() {
      return this.party;
    }

    @Nullable public String getImageUri() {
      return this.imageUri;
    }

    @Nullable public Boolean getMainAdvisorIndicator() {
      return this.mainAdvisorIndicator;
    }

    @Nullable public ContactMethods getContactMethods() {
      return this.contactMethods;
    }

    @Nullable public Subagent getSubagent() {
      return this.subagent;
    }

    /**
     * Writes all seven fields in table order. Nested objects go through their own marshallers, or
     * through null when the child is absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeObject($responseFields[2], party != null ? party.marshaller() : null);
          writer.writeString($responseFields[3], imageUri);
          // The boxed flag is handed over as is, so a null value reaches the writer as null.
          writer.writeBoolean($responseFields[4], mainAdvisorIndicator);
          writer.writeObject($responseFields[5], contactMethods != null ? contactMethods.marshaller() : null);
          writer.writeObject($responseFields[6], subagent != null ? subagent.marshaller() : null);
        }
      };
    }

    @Override public String toString() {
      if ($toString == null) {
        $toString = "Agent{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "party=" + party + ", "
          + "imageUri=" + imageUri + ", "
          + "mainAdvisorIndicator=" + mainAdvisorIndicator + ", "
          + "contactMethods=" + contactMethods + ", "
          + "subagent=" + subagent
          + "}";
      }
      return $toString;
    }

    /**
     * Required fields are compared with equals directly. For optional ones, two nulls count as
     * equal and a single null as unequal. Nested objects compare recursively through their own
     * equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Agent) {
        Agent that = (Agent) o;
        return this.__typename.equals(that.__typename)
          && this.id.equals(that.id)
          && (this.party == null ? that.party == null : this.party.equals(that.party))
          && (this.imageUri == null ? that.imageUri == null : this.imageUri.equals(that.imageUri))
          && (this.mainAdvisorIndicator == null ? that.mainAdvisorIndicator == null : this.mainAdvisorIndicator.equals(that.mainAdvisorIndicator))
          && (this.contactMethods == null ? that.contactMethods == null : this.contactMethods.equals(that.contactMethods))
          && (this.subagent == null ? that.subagent == null : this.subagent.equals(that.subagent));
      }
      return false;
    }

    /**
     * Seven rounds, one per field in declaration order. A Boolean contributes Boolean.hashCode,
     * which is 1231 for true and 1237 for false, and a null contributes 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (party == null) ? 0 : party.hashCode();
        h *= 1000003;
        h ^= (imageUri == null) ? 0 : imageUri.hashCode();
        h *= 1000003;
        h ^= (mainAdvisorIndicator == null) ? 0 : mainAdvisorIndicator.hashCode();
        h *= 1000003;
        h ^= (contactMethods == null) ? 0 : contactMethods.hashCode();
        h *= 1000003;
        h ^= (subagent == null) ? 0 : subagent.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one agent. It holds one mapper per nested object type and reuses them for every agent,
     * since User.Mapper keeps a single Agent.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Agent> {
      final Party.Mapper partyFieldMapper = new Party.Mapper();

      final ContactMethods.Mapper contactMethodsFieldMapper = new ContactMethods.Mapper();

      final Subagent.Mapper subagentFieldMapper = new Subagent.Mapper();

      @Override
      public Agent map(ResponseReader reader) {
        // Scalars are read directly by their table entries. Each nested object gets an
        // ObjectReader that forwards the scoped reader to the matching child mapper.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final Party party = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Party>() {
          @Override
          public Party read(ResponseReader reader) {
            return partyFieldMapper.map(reader);
          }
        });
        final String imageUri = reader.readString($responseFields[3]);
        // readBoolean returns a boxed value, which is null when the response has none.
        final Boolean mainAdvisorIndicator = reader.readBoolean($responseFields[4]);
        final ContactMethods contactMethods = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<ContactMethods>() {
          @Override
          public ContactMethods read(ResponseReader reader) {
            return contactMethodsFieldMapper.map(reader);
          }
        });
        final Subagent subagent = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Subagent>() {
          @Override
          public Subagent read(ResponseReader reader) {
            return subagentFieldMapper.map(reader);
          }
        });
        // Arguments follow the constructor's parameter order, which is the same as the table
        // order.
        return new Agent(__typename, id, party, imageUri, mainAdvisorIndicator, contactMethods, subagent);
      }
    }
  }

  /**
   * Party details for an agent: required __typename with optional type and fullName strings.
   */
  public static class Party {
    /**
     * Three string entries; only __typename at index 0 is non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullName", "fullName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final String type;

    @Nullable final String fullName;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; type and fullName may each be null.
     */
    public Party(@NotNull String __typename, @Nullable String type, @Nullable String fullName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.fullName = fullName;
    }

    @NotNull public String get__typename() {
      return this.__typename;
    }

    @Nullable public String getType() {
      return this.type;
    }

    @Nullable public String getFullName() {
      return this.fullName;
    }

    /**
     * Writes the three strings by table index; null values go to the writer unchanged.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], type);
          writer.writeString($responseFields[2], fullName);
        }
      };
    }

    @Override public String toString() {
      if ($toString == null) {
        $toString = "Party{"
          + "__typename=" + __typename + ", "
          + "type=" + type + ", "
          + "fullName=" + fullName
          + "}";
      }
      return $toString;
    }

    /**
     * Null-aware on type and fullName, direct on __typename.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Party) {
        Party that = (Party) o;
        return this.__typename.equals(that.__typename)
          && (this.type == null ? that.type == null : this.type.equals(that.type))
          && (this.fullName == null ? that.fullName == null : this.fullName.equals(that.fullName));
      }
      return false;
    }

    /**
     * With type and fullName both null, the last two xors add 0. The result is ((1000003 ^ t) ×
     * 1000003) × 1000003, where t is the __typename hash.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (fullName == null) ? 0 : fullName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Leaf mapper: Party has no nested objects, so it reads three strings and builds the value
     * directly. It keeps no state and can be reused.
     */
    public static final class Mapper implements ResponseFieldMapper<Party> {
      @Override
      public Party map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String type = reader.readString($responseFields[1]);
        final String fullName = reader.readString($responseFields[2]);
        return new Party(__typename, type, fullName);
      }
    }
  }

  /**
   * Groups an agent's contact channels: a list of phone contacts and single optional in-person,
   * email and web-page objects.
   */
  public static class ContactMethods {
    /**
     * Index 1 is a list field and indexes 2 to 4 are object fields. marshaller and Mapper rely on
     * these exact positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("phoneContacts", "phoneContacts", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("inPersonContact", "inPersonContact", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("emailContact", "emailContact", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("webPageContact", "webPageContact", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    /**
     * Null when the list is absent; otherwise it holds one PhoneContact per array element, in
     * order.
     */
    @Nullable final List<PhoneContact> phoneContacts;

    @Nullable final InPersonContact inPersonContact;

    @Nullable final EmailContact emailContact;

    @Nullable final WebPageContact webPageContact;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; any of the four channels may be null independently.
     */
    public ContactMethods(@NotNull String __typename, @Nullable List<PhoneContact> phoneContacts,
        @Nullable InPersonContact inPersonContact, @Nullable EmailContact emailContact,
        @Nullable WebPageContact webPageContact) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.phoneContacts = phoneContacts;
      this.inPersonContact = inPersonContact;
      this.emailContact = emailContact;
      this.webPageContact = webPageContact;
    }

    @NotNull public String get__typename() {
      return this.__typename;
    }

    @Nullable public List<PhoneContact> getPhoneContacts() {
      return this.phoneContacts;
    }

    @Nullable public InPersonContact getInPersonContact() {
      return this.inPersonContact;
    }

    @Nullable public EmailContact getEmailContact() {
      return this.emailContact;
    }

    @Nullable public WebPageContact getWebPageContact() {
      return this.webPageContact;
    }

    /**
     * Writes __typename, then the phone list, then the three single objects, in table order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], phoneContacts, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Each phone contact writes itself as a list element through its own marshaller.
              for (PhoneContact phoneContact : (List<PhoneContact>) items) {
                listItemWriter.writeObject(phoneContact.marshaller());
              }
            }
          });
          // Absent children are written with null instead of a marshaller, so no method is called
          // on a null child.
          writer.writeObject($responseFields[2], inPersonContact != null ? inPersonContact.marshaller() : null);
          writer.writeObject($responseFields[3], emailContact != null ? emailContact.marshaller() : null);
          writer.writeObject($responseFields[4], webPageContact != null ? webPageContact.marshaller() : null);
        }
      };
    }

    @Override public String toString() {
      if ($toString == null) {
        $toString = "ContactMethods{"
          + "__typename=" + __typename + ", "
          + "phoneContacts=" + phoneContacts + ", "
          + "inPersonContact=" + inPersonContact + ", "
          + "emailContact=" + emailContact + ", "
          + "webPageContact=" + webPageContact
          + "}";
      }
      return $toString;
    }

    /**
     * List comparison is ordered, so the same phone contacts in a different order make two
     * ContactMethods unequal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ContactMethods) {
        ContactMethods that = (ContactMethods) o;
        return this.__typename.equals(that.__typename)
          && (this.phoneContacts == null ? that.phoneContacts == null : this.phoneContacts.equals(that.phoneContacts))
          && (this.inPersonContact == null ? that.inPersonContact == null : this.inPersonContact.equals(that.inPersonContact))
          && (this.emailContact == null ? that.emailContact == null : this.emailContact.equals(that.emailContact))
          && (this.webPageContact == null ? that.webPageContact == null : this.webPageContact.equals(that.webPageContact));
      }
      return false;
    }

    /**
     * List.hashCode is also order-dependent, which keeps the hash consistent with equals.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (phoneContacts == null) ? 0 : phoneContacts.hashCode();
        h *= 1000003;
        h ^= (inPersonContact == null) ? 0 : inPersonContact.hashCode();
        h *= 1000003;
        h ^= (emailContact == null) ? 0 : emailContact.hashCode();
        h *= 1000003;
        h ^= (webPageContact == null) ? 0 : webPageContact.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper per child type; all four are reused for every ContactMethods this instance
     * reads.
     */
    public static final class Mapper implements ResponseFieldMapper<ContactMethods> {
      final PhoneContact.Mapper phoneContactFieldMapper = new PhoneContact.Mapper();

      final InPersonContact.Mapper inPersonContactFieldMapper = new InPersonContact.Mapper();

      final EmailContact.Mapper emailContactFieldMapper = new EmailContact.Mapper();

      final WebPageContact.Mapper webPageContactFieldMapper = new WebPageContact.Mapper();

      @Override
      public ContactMethods map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each array element is read as a nested object by the shared PhoneContact.Mapper.
        final List<PhoneContact> phoneContacts = reader.readList($responseFields[1], new ResponseReader.ListReader<PhoneContact>() {
          @Override
          public PhoneContact read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<PhoneContact>() {
              @Override
              public PhoneContact read(ResponseReader reader) {
                return phoneContactFieldMapper.map(reader);
              }
            });
          }
        });
        // The three single-object fields use the same forwarding pattern, each to its own child
        // mapper.
        final InPersonContact inPersonContact = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<InPersonContact>() {
          @Override
          public InPersonContact read(ResponseReader reader) {
            return inPersonContactFieldMapper.map(reader);
          }
        });
        final EmailContact emailContact = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<EmailContact>() {
          @Override
          public EmailContact read(ResponseReader reader) {
            return emailContactFieldMapper.map(reader);
          }
        });
        final WebPageContact webPageContact = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<WebPageContact>() {
          @Override
          public WebPageContact read(ResponseReader reader) {
            return webPageContactFieldMapper.map(reader);
          }
        });
        // Values are passed in constructor order, which matches the table.
        return new ContactMethods(__typename, phoneContacts, inPersonContact, emailContact, webPageContact);
      }
    }
  }

  /**
   * One phone entry: required __typename and three optional strings, phoneType,
   * internationalFullNumber and localNumber.
   */
  public static class PhoneContact {
    /**
     * All four entries are strings; only index 0 is required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phoneType", "phoneType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("internationalFullNumber", "internationalFullNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("localNumber", "localNumber", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final String phoneType;

    @Nullable final String internationalFullNumber;

    @Nullable final String localNumber;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; the three number-related fields may each be null.
     */
    public PhoneContact(@NotNull String __typename, @Nullable String phoneType,
        @Nullable String internationalFullNumber, @Nullable String localNumber) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.phoneType = phoneType;
      this.internationalFullNumber = internationalFullNumber;
      this.localNumber = localNumber;
    }

    @NotNull public String get__typename() {
      return this.__typename;
    }

    @Nullable public String getPhoneType() {
      return this.phoneType;
    }

    @Nullable public String getInternationalFullNumber() {
      return this.internationalFullNumber;
    }

    @Nullable public String getLocalNumber() {
      return this.localNumber;
    }

    /**
     * Writes the four strings by index, with nulls passed through.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], phoneType);
          writer.writeString($responseFields[2], internationalFullNumber);
          writer.writeString($responseFields[3], localNumber);
        }
      };
    }

    @Override public String toString() {
      if ($toString == null) {
        $toString = "PhoneContact{"
          + "__typename=" + __typename + ", "
          + "phoneType=" + phoneType + ", "
          + "internationalFullNumber=" + internationalFullNumber + ", "
          + "localNumber=" + localNumber
          + "}";
      }
      return $toString;
    }

    /**
     * Null-aware comparison of the three optional strings, direct comparison of __typename.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PhoneContact) {
        PhoneContact that = (PhoneContact) o;
        return this.__typename.equals(that.__typename)
          && (this.phoneType == null ? that.phoneType == null : this.phoneType.equals(that.phoneType))
          && (this.internationalFullNumber == null ? that.internationalFullNumber == null : this.internationalFullNumber.equals(that.internationalFullNumber))
          && (this.localNumber == null ? that.localNumber == null : this.localNumber.equals(that.localNumber));
      }
      return false;
    }

    /**
     * h is multiplied by 1000003 before each xor. As a result, the same string in phoneType or in
     * localNumber lands at a different position and usually gives a different hash.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (phoneType == null) ? 0 : phoneType.hashCode();
        h *= 1000003;
        h ^= (internationalFullNumber == null) ? 0 : internationalFullNumber.hashCode();
        h *= 1000003;
        h ^= (localNumber == null) ? 0 : localNumber.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Leaf mapper with no nested objects; it reads four strings in table order.
     */
    public static final class Mapper implements ResponseFieldMapper<PhoneContact> {
      @Override
      public PhoneContact map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String phoneType = reader.readString($responseFields[1]);
        final String internationalFullNumber = reader.readString($responseFields[2]);
        final String localNumber = reader.readString($responseFields[3]);
        return new PhoneContact(__typename, phoneType, internationalFullNumber, localNumber);
      }
    }
  }

  /**
   * Wraps an optional GeographicAddress under a required __typename.
   */
  public static class InPersonContact {
    /**
     * Index 0 is the required string and index 1 is the nested address object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("geographicAddress", "geographicAddress", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final GeographicAddress geographicAddress;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * The address may be null; only __typename is checked.
     */
    public InPersonContact(@NotNull String __typename,
        @Nullable GeographicAddress geographicAddress) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.geographicAddress = geographicAddress;
    }

    @NotNull public String get__typename() {
      return this.__typename;
    }

    @Nullable public GeographicAddress getGeographicAddress() {
      return this.geographicAddress;
    }

    /**
     * Passes null to writeObject when there is no address, so no child marshaller is created.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], geographicAddress != null ? geographicAddress.marshaller() : null);
        }
      };
    }

    @Override public String toString() {
      if ($toString == null) {
        $toString = "InPersonContact{"
          + "__typename=" + __typename + ", "
          + "geographicAddress=" + geographicAddress
          + "}";
      }
      return $toString;
    }

    /**
     * Equality recurses into GeographicAddress.equals when both addresses are present.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof InPersonContact) {
        InPersonContact that = (InPersonContact) o;
        return this.__typename.equals(that.__typename)
          && (this.geographicAddress == null ? that.geographicAddress == null : this.geographicAddress.equals(that.geographicAddress));
      }
      return false;
    }

    /**
     * Two rounds; a null address contributes 0, giving (1000003 ^ t) × 1000003, where t is the
     * __typename hash.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (geographicAddress == null) ? 0 : geographicAddress.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds a GeographicAddress.Mapper for the single nested address and reuses it across reads.
     */
    public static final class Mapper implements ResponseFieldMapper<InPersonContact> {
      final GeographicAddress.Mapper geographicAddressFieldMapper = new GeographicAddress.Mapper();

      @Override
      public InPersonContact map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Forwards the scoped reader to the address mapper.
        final GeographicAddress geographicAddress = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<GeographicAddress>() {
          @Override
          public GeographicAddress read(ResponseReader reader) {
            return geographicAddressFieldMapper.map(reader);
          }
        });
        return new InPersonContact(__typename, geographicAddress);
      }
    }
  }

  /**
   * Postal address with required __typename and optional streetAddress, municipality and postCode
   * strings; it has no children.
   */
  public static class GeographicAddress {
    /**
     * Four string entries; only index 0 is non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("streetAddress", "streetAddress", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("municipality", "municipality", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("postCode", "postCode", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final String streetAddress;

    @Nullable final String municipality;

    @Nullable final String postCode;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; each address part may be null on its own.
     */
    public GeographicAddress(@NotNull String __typename, @Nullable String streetAddress,
        @Nullable String municipality, @Nullable String postCode) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.streetAddress = streetAddress;
      this.municipality = municipality;
      this.postCode = postCode;
    }

    @NotNull public String get__typename() {
      return this.__typename;
    }

    @Nullable public String getStreetAddress() {
      return this.streetAddress;
    }

    @Nullable public String getMunicipality() {
      return this.municipality;
    }

    @Nullable public String getPostCode() {
      return this.postCode;
    }

    /**
     * Writes the four strings by index.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], streetAddress);
          writer.writeString($responseFields[2], municipality);
          writer.writeString($responseFields[3], postCode);
        }
      };
    }

    @Override public String toString() {
      if ($toString == null) {
        $toString = "GeographicAddress{"
          + "__typename=" + __typename + ", "
          + "streetAddress=" + streetAddress + ", "
          + "municipality=" + municipality + ", "
          + "postCode=" + postCode
          + "}";
      }
      return $toString;
    }

    /**
     * All three optional parts must match, with two nulls counting as equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GeographicAddress) {
        GeographicAddress that = (GeographicAddress) o;
        return this.__typename.equals(that.__typename)
          && (this.streetAddress == null ? that.streetAddress == null : this.streetAddress.equals(that.streetAddress))
          && (this.municipality == null ? that.municipality == null : this.municipality.equals(that.municipality))
          && (this.postCode == null ? that.postCode == null : this.postCode.equals(that.postCode));
      }
      return false;
    }

    /**
     * Four rounds in field order; null parts contribute 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (streetAddress == null) ? 0 : streetAddress.hashCode();
        h *= 1000003;
        h ^= (municipality == null) ? 0 : municipality.hashCode();
        h *= 1000003;
        h ^= (postCode == null) ? 0 : postCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Leaf mapper: reads four strings and builds the address.
     */
    public static final class Mapper implements ResponseFieldMapper<GeographicAddress> {
      @Override
      public GeographicAddress map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String streetAddress = reader.readString($responseFields[1]);
        final String municipality = reader.readString($responseFields[2]);
        final String postCode = reader.readString($responseFields[3]);
        return new GeographicAddress(__typename, streetAddress, municipality, postCode);
      }
    }
  }

  /**
   * Email channel holding the optional url string.
   */
  public static class EmailContact {
    /**
     * The response name url is lowercase here, unlike URL in WebPageContact. Each table must use
     * exactly the name selected in QUERY_DOCUMENT.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final String url;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; url may be null.
     */
    public EmailContact(@NotNull String __typename, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = url;
    }

    @NotNull public String get__typename() {
      return this.__typename;
    }

    @Nullable public String getUrl() {
      return this.url;
    }

    /**
     * Writes __typename, then url.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
        }
      };
    }

    @Override public String toString() {
      if ($toString == null) {
        $toString = "EmailContact{"
          + "__typename=" + __typename + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    /**
     * Equal when __typename matches and both url values are null or equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EmailContact) {
        EmailContact that = (EmailContact) o;
        return this.__typename.equals(that.__typename)
          && (this.url == null ? that.url == null : this.url.equals(that.url));
      }
      return false;
    }

    /**
     * For a null url, h = (1000003 ^ t) × 1000003, with t the __typename hash, because xoring 0
     * leaves the product unchanged.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Leaf mapper reading two strings.
     */
    public static final class Mapper implements ResponseFieldMapper<EmailContact> {
      @Override
      public EmailContact map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        return new EmailContact(__typename, url);
      }
    }
  }

  /**
   * Web-page channel holding the optional URL string.
   */
  public static class WebPageContact {
    /**
     * This field is selected and read as uppercase URL. Changing its case in only one place would
     * make the mapper look for a key the response does not contain.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("URL", "URL", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final String URL;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; URL may be null.
     */
    public WebPageContact(@NotNull String __typename, @Nullable String URL) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.URL = URL;
    }

    @NotNull public String get__typename() {
      return this.__typename;
    }

    @Nullable public String getURL() {
      return this.URL;
    }

    /**
     * Writes __typename, then URL.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], URL);
        }
      };
    }

    @Override public String toString() {
      if ($toString == null) {
        $toString = "WebPageContact{"
          + "__typename=" + __typename + ", "
          + "URL=" + URL
          + "}";
      }
      return $toString;
    }

    /**
     * Equal when __typename matches and both URL values are null or equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof WebPageContact) {
        WebPageContact that = (WebPageContact) o;
        return this.__typename.equals(that.__typename)
          && (this.URL == null ? that.URL == null : this.URL.equals(that.URL));
      }
      return false;
    }

    /**
     * Two rounds; a null URL contributes 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (URL == null) ? 0 : URL.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Leaf mapper reading two strings.
     */
    public static final class Mapper implements ResponseFieldMapper<WebPageContact> {
      @Override
      public WebPageContact map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String URL = reader.readString($responseFields[1]);
        return new WebPageContact(__typename, URL);
      }
    }
  }

  /**
   * Subagent entry: required __typename, four optional strings and an optional nested
   * Indirizzo_Nodo object.
   */
  public static class Subagent {
    /**
     * Indexes 1 to 4 are strings, including baLogoImmagine_Nodo, which is read and written as a
     * plain String. Index 5 is the nested object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sRagioneSocialeNominativo_Intestatario", "sRagioneSocialeNominativo_Intestatario", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("baLogoImmagine_Nodo", "baLogoImmagine_Nodo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sEMail_Intestatario", "sEMail_Intestatario", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sTelefono_Intestatario", "sTelefono_Intestatario", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("indirizzo_Nodo", "indirizzo_Nodo", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final String sRagioneSocialeNominativo_Intestatario;

    @Nullable final String baLogoImmagine_Nodo;

    @Nullable final String sEMail_Intestatario;

    @Nullable final String sTelefono_Intestatario;

    @Nullable final Indirizzo_Nodo indirizzo_Nodo;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; the other five arguments may be null.
     */
    public Subagent(@NotNull String __typename,
        @Nullable String sRagioneSocialeNominativo_Intestatario,
        @Nullable String baLogoImmagine_Nodo, @Nullable String sEMail_Intestatario,
        @Nullable String sTelefono_Intestatario, @Nullable Indirizzo_Nodo indirizzo_Nodo) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.sRagioneSocialeNominativo_Intestatario = sRagioneSocialeNominativo_Intestatario;
      this.baLogoImmagine_Nodo = baLogoImmagine_Nodo;
      this.sEMail_Intestatario = sEMail_Intestatario;
      this.sTelefono_Intestatario = sTelefono_Intestatario;
      this.indirizzo_Nodo = indirizzo_Nodo;
    }

    @NotNull public String get__typename() {
      return this.__typename;
    }

    @Nullable public String getSRagioneSocialeNominativo_Intestatario() {
      return this.sRagioneSocialeNominativo_Intestatario;
    }

    @Nullable public String getBaLogoImmagine_Nodo() {
      return this.baLogoImmagine_Nodo;
    }

    @Nullable public String getSEMail_Intestatario() {
      return this.sEMail_Intestatario;
    }

    @Nullable public String getSTelefono_Intestatario() {
      return this.sTelefono_Intestatario;
    }

    @Nullable public Indirizzo_Nodo getIndirizzo_Nodo() {
      return this.indirizzo_Nodo;
    }

    /**
     * Writes the five strings, then the nested object through its marshaller, or null when it is
     * absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], sRagioneSocialeNominativo_Intestatario);
          writer.writeString($responseFields[2], baLogoImmagine_Nodo);
          writer.writeString($responseFields[3], sEMail_Intestatario);
          writer.writeString($responseFields[4], sTelefono_Intestatario);
          writer.writeObject($responseFields[5], indirizzo_Nodo != null ? indirizzo_Nodo.marshaller() : null);
        }
      };
    }

    @Override public String toString() {
      if ($toString == null) {
        $toString = "Subagent{"
          + "__typename=" + __typename + ", "
          + "sRagioneSocialeNominativo_Intestatario=" + sRagioneSocialeNominativo_Intestatario + ", "
          + "baLogoImmagine_Nodo=" + baLogoImmagine_Nodo + ", "
          + "sEMail_Intestatario=" + sEMail_Intestatario + ", "
          + "sTelefono_Intestatario=" + sTelefono_Intestatario + ", "
          + "indirizzo_Nodo=" + indirizzo_Nodo
          + "}";
      }
      return $toString;
    }

    /**
     * Null-aware comparison of the five optional fields, recursing into Indirizzo_Nodo.equals for
     * the last one.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Subagent) {
        Subagent that = (Subagent) o;
        return this.__typename.equals(that.__typename)
          && (this.sRagioneSocialeNominativo_Intestatario == null ? that.sRagioneSocialeNominativo_Intestatario == null : this.sRagioneSocialeNominativo_Intestatario.equals(that.sRagioneSocialeNominativo_Intestatario))
          && (this.baLogoImmagine_Nodo == null ? that.baLogoImmagine_Nodo == null : this.baLogoImmagine_Nodo.equals(that.baLogoImmagine_Nodo))
          && (this.sEMail_Intestatario == null ? that.sEMail_Intestatario == null : this.sEMail_Intestatario.equals(that.sEMail_Intestatario))
          && (this.sTelefono_Intestatario == null ? that.sTelefono_Intestatario == null : this.sTelefono_Intestatario.equals(that.sTelefono_Intestatario))
          && (this.indirizzo_Nodo == null ? that.indirizzo_Nodo == null : this.indirizzo_Nodo.equals(that.indirizzo_Nodo));
      }
      return false;
    }

    /**
     * Six rounds in field order; the nested object's own cached hash is folded in last.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (sRagioneSocialeNominativo_Intestatario == null) ? 0 : sRagioneSocialeNominativo_Intestatario.hashCode();
        h *= 1000003;
        h ^= (baLogoImmagine_Nodo == null) ? 0 : baLogoImmagine_Nodo.hashCode();
        h *= 1000003;
        h ^= (sEMail_Intestatario == null) ? 0 : sEMail_Intestatario.hashCode();
        h *= 1000003;
        h ^= (sTelefono_Intestatario == null) ? 0 : sTelefono_Intestatario.hashCode();
        h *= 1000003;
        h ^= (indirizzo_Nodo == null) ? 0 : indirizzo_Nodo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one Indirizzo_Nodo.Mapper, reused for every subagent this instance reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Subagent> {
      final Indirizzo_Nodo.Mapper indirizzo_NodoFieldMapper = new Indirizzo_Nodo.Mapper();

      @Override
      public Subagent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String sRagioneSocialeNominativo_Intestatario = reader.readString($responseFields[1]);
        final String baLogoImmagine_Nodo = reader.readString($responseFields[2]);
        final String sEMail_Intestatario = reader.readString($responseFields[3]);
        final String sTelefono_Intestatario = reader.readString($responseFields[4]);
        // Forwards the scoped reader to the nested mapper.
        final Indirizzo_Nodo indirizzo_Nodo = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Indirizzo_Nodo>() {
          @Override
          public Indirizzo_Nodo read(ResponseReader reader) {
            return indirizzo_NodoFieldMapper.map(reader);
          }
        });
        // Arguments follow constructor order, which matches the table.
        return new Subagent(__typename, sRagioneSocialeNominativo_Intestatario,
            baLogoImmagine_Nodo, sEMail_Intestatario, sTelefono_Intestatario, indirizzo_Nodo);
      }
    }
  }

  /**
   * Deepest object in the tree: required __typename and six optional strings. It has no children,
   * so its Mapper reads only strings.
   */
  public static class Indirizzo_Nodo {
    /**
     * Seven string entries; only index 0 is required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sIndirizzo", "sIndirizzo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sLocalita", "sLocalita", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sComune", "sComune", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sCap", "sCap", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sSiglaProvincia", "sSiglaProvincia", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sNazione", "sNazione", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @Nullable final String sIndirizzo;

    @Nullable final String sLocalita;

    @Nullable final String sComune;

    @Nullable final String sCap;

    @Nullable final String sSiglaProvincia;

    @Nullable final String sNazione;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; each of the six strings may be null.
     */
    public Indirizzo_Nodo(@NotNull String __typename, @Nullable String sIndirizzo,
        @Nullable String sLocalita, @Nullable String sComune, @Nullable String sCap,
        @Nullable String sSiglaProvincia, @Nullable String sNazione) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.sIndirizzo = sIndirizzo;
      this.sLocalita = sLocalita;
      this.sComune = sComune;
      this.sCap = sCap;
      this.sSiglaProvincia = sSiglaProvincia;
      this.sNazione = sNazione;
    }

    @NotNull public String get__typename() {
      return this.__typename;
    }

    @Nullable public String getSIndirizzo() {
      return this.sIndirizzo;
    }

    @Nullable public String getSLocalita() {
      return this.sLocalita;
    }

    @Nullable public String getSComune() {
      return this.sComune;
    }

    @Nullable public String getSCap() {
      return this.sCap;
    }

    @Nullable public String getSSiglaProvincia() {
      return this.sSiglaProvincia;
    }

    @Nullable public String getSNazione() {
      return this.sNazione;
    }

    /**
     * Writes all seven strings by index, with nulls passed through.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], sIndirizzo);
          writer.writeString($responseFields[2], sLocalita);
          writer.writeString($responseFields[3], sComune);
          writer.writeString($responseFields[4], sCap);
          writer.writeString($responseFields[5], sSiglaProvincia);
          writer.writeString($responseFields[6], sNazione);
        }
      };
    }

    @Override public String toString() {
      if ($toString == null) {
        $toString = "Indirizzo_Nodo{"
          + "__typename=" + __typename + ", "
          + "sIndirizzo=" + sIndirizzo + ", "
          + "sLocalita=" + sLocalita + ", "
          + "sComune=" + sComune + ", "
          + "sCap=" + sCap + ", "
          + "sSiglaProvincia=" + sSiglaProvincia + ", "
          + "sNazione=" + sNazione
          + "}";
      }
      return $toString;
    }

    /**
     * All six optional strings must match, with two nulls counting as equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Indirizzo_Nodo) {
        Indirizzo_Nodo that = (Indirizzo_Nodo) o;
        return this.__typename.equals(that.__typename)
          && (this.sIndirizzo == null ? that.sIndirizzo == null : this.sIndirizzo.equals(that.sIndirizzo))
          && (this.sLocalita == null ? that.sLocalita == null : this.sLocalita.equals(that.sLocalita))
          && (this.sComune == null ? that.sComune == null : this.sComune.equals(that.sComune))
          && (this.sCap == null ? that.sCap == null : this.sCap.equals(that.sCap))
          && (this.sSiglaProvincia == null ? that.sSiglaProvincia == null : this.sSiglaProvincia.equals(that.sSiglaProvincia))
          && (this.sNazione == null ? that.sNazione == null : this.sNazione.equals(that.sNazione));
      }
      return false;
    }

    /**
     * Seven rounds in field order; with all six optional strings null, only the __typename hash
     * affects the result.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (sIndirizzo == null) ? 0 : sIndirizzo.hashCode();
        h *= 1000003;
        h ^= (sLocalita == null) ? 0 : sLocalita.hashCode();
        h *= 1000003;
        h ^= (sComune == null) ? 0 : sComune.hashCode();
        h *= 1000003;
        h ^= (sCap == null) ? 0 : sCap.hashCode();
        h *= 1000003;
        h ^= (sSiglaProvincia == null) ? 0 : sSiglaProvincia.hashCode();
        h *= 1000003;
        h ^= (sNazione == null) ? 0 : sNazione.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Leaf mapper: reads seven strings in table order and builds the value.
     */
    public static final class Mapper implements ResponseFieldMapper<Indirizzo_Nodo> {
      @Override
      public Indirizzo_Nodo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String sIndirizzo = reader.readString($responseFields[1]);
        final String sLocalita = reader.readString($responseFields[2]);
        final String sComune = reader.readString($responseFields[3]);
        final String sCap = reader.readString($responseFields[4]);
        final String sSiglaProvincia = reader.readString($responseFields[5]);
        final String sNazione = reader.readString($responseFields[6]);
        return new Indirizzo_Nodo(__typename, sIndirizzo, sLocalita, sComune, sCap, sSiglaProvincia, sNazione);
      }
    }
  }
}
