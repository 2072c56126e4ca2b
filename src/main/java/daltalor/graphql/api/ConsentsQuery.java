/*
 * Defines a GraphQL query with no variables that fetches the current user, their profile and the
 * consent and privacy data under it, then turns the response into nested value objects with final
 * fields. A request starts from builder().build(). That instance supplies the fixed operation id,
 * the minified query text and the name to OperationRequestBodyComposer when the request body is
 * built. The response comes back through parse(), where SimpleOperationResponseParser uses
 * responseFieldMapper(). Data.Mapper reads user, User.Mapper reads profile, and Profile.Mapper
 * reads the ndgs list, systemInfo, authorisations and partyCore; PartyCore.Mapper in turn reads
 * contacts with their telephones and the privacy list. Each nested class pairs a $responseFields
 * table with a Mapper that reads those fields and a marshaller() that writes the same fields back
 * in the same order.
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

import daltalor.graphql.api.type.AuthLevel;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Запрос на получение информации по согласиям пользователя
 */
public final class ConsentsQuery implements Query<ConsentsQuery.Data, ConsentsQuery.Data, Operation.Variables> {
  /**
   * Fixed identifier returned by operationId(). Because it is a static constant, every instance of
   * the query reports the same value, and it reaches OperationRequestBodyComposer only through
   * this instance when a request body is composed.
   */
  public static final String OPERATION_ID = "97033b6fd052cfdfe455ee13a37681f07c006ae9de6008ab6468bbfab6011df6";

  /**
   * Minified once, when the class loads. Its selection set must stay in step with the
   * $responseFields tables of the nested classes: each object level asks for __typename, which
   * every nested Mapper reads as its first field. A field added here without a matching table
   * entry is never read, and a table entry with no field here has no data in the response to read.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query Consents {\n"
        + "  user {\n"
        + "    __typename\n"
        + "    type\n"
        + "    userId\n"
        + "    profile {\n"
        + "      __typename\n"
        + "      ndgs {\n"
        + "        __typename\n"
        + "        legalEntity\n"
        + "      }\n"
        + "      systemInfo {\n"
        + "        __typename\n"
        + "        isPassVita\n"
        + "      }\n"
        + "      authorisations {\n"
        + "        __typename\n"
        + "        telephone\n"
        + "        telemContact\n"
        + "        promotionalPrivacy\n"
        + "        thirdPartiesPrivacy\n"
        + "        marketResearchPrivacy\n"
        + "        graphometricSignaturePrivacy\n"
        + "        cookiePrivacy\n"
        + "        remoteCommunicationPrivacy\n"
        + "      }\n"
        + "      partyCore {\n"
        + "        __typename\n"
        + "        contacts {\n"
        + "          __typename\n"
        + "          telephone {\n"
        + "            __typename\n"
        + "            telephoneNumber\n"
        + "            type\n"
        + "          }\n"
        + "        }\n"
        + "        privacy {\n"
        + "          __typename\n"
        + "          legalEntity\n"
        + "          lastUpdateDate\n"
        + "          operativePrivacy\n"
        + "          promotionalPrivacy\n"
        + "          marketResearchPrivacy\n"
        + "          thirdPartiesPrivacy\n"
        + "          remoteCommunicationPrivacy\n"
        + "          graphometricSignaturePrivacy\n"
        + "          cookiePrivacy\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Anonymous OperationName whose name is the constant "Consents", the same name that follows the
   * query keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "Consents";
    }
  };

  /**
   * The query document declares no arguments, so every instance holds the shared EMPTY_VARIABLES
   * object, and variables() returns it unchanged.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  /**
   * Returns the shared constant, so the result does not depend on the instance.
   */
  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Both the data type and the wrapped type of this Query are ConsentsQuery.Data, so the parsed
   * data is returned as is, with no extra wrapping.
   */
  @Override
  public ConsentsQuery.Data wrapData(ConsentsQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  /**
   * Each call builds a new Data.Mapper. That mapper creates its User.Mapper once, and so on down
   * the tree, so one parse reuses one set of mappers, while separate calls never share mapper
   * instances.
   */
  @Override
  public ResponseFieldMapper<ConsentsQuery.Data> responseFieldMapper() {
    return new ConsentsQuery.Data.Mapper();
  }

  /**
   * Uses the caller's scalar adapters. autoPersistQueries is fixed at false and withQueryDocument
   * at true, so this body always carries the full query text.
   */
  @Override
  public @NotNull ByteString composeRequestBody(
    @NotNull ScalarTypeAdapters scalarTypeAdapters
  ) {
    return OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      scalarTypeAdapters
    );
  }

  /**
   * Same as the adapter overload but with ScalarTypeAdapters.DEFAULT. Every field here is declared
   * with forString, forBoolean, forObject or forList, and AuthLevel values travel as strings, so
   * no custom scalar adapter is required for this query.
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

  /**
   * The only overload that lets the caller choose both flags. It passes them through unchanged, so
   * the caller decides whether the persisted-query form is used and whether the query text is
   * included.
   */
  @Override
  public @NotNull ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(
      this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
    );
  }

  /**
   * Every other parse overload ends here. Passing this gives SimpleOperationResponseParser the
   * operation, and through it responseFieldMapper() and wrapData(), which it needs to build the
   * Response<Data>.
   */
  @Override
  public @NotNull Response<ConsentsQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(
      source,
      this,
      scalarTypeAdapters
    );
  }

  /**
   * Delegates with the default adapters, which are enough for the field types this query reads.
   */
  @Override
  public @NotNull Response<ConsentsQuery.Data> parse(@NotNull BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Delegates to the ByteString overload with default adapters, which then wraps the bytes for the
   * source-based parser.
   */
  @Override
  public @NotNull Response<ConsentsQuery.Data> parse(@NotNull ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Converts in-memory bytes into a source so that the parse path is the same whether data arrives
   * as bytes or as a stream.
   */
  @Override
  public @NotNull Response<ConsentsQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // An okio Buffer is itself a BufferedSource, so writing the ByteString into a fresh Buffer is
    // enough to reuse the source-based overload with the given adapters.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Entry point for creating the query from outside the package, since Builder's constructor is
   * package-private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds no fields because the query has no variables to collect; it exists so callers build this
   * query the same way as other operations.
   */
  public static final class Builder {
    Builder() {
    }

    /**
     * Returns a new instance on each call. Instances carry no per-request state beyond the shared
     * constants, so reusing one instance gives the same result.
     */
    public ConsentsQuery build() {
      return new ConsentsQuery();
    }
  }

  /**
   * Value object for profile.systemInfo, carrying __typename and one optional Boolean.
   */
  public static class SystemInfo {
    /**
     * Index 0 is __typename, declared with optional set to false, and index 1 is isPassVita,
     * declared optional. The marshaller and Mapper refer to these entries by index, so reordering
     * the array means updating both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forBoolean("isPassVita", "isPassVita", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final Boolean isPassVita;

    /**
     * Cached result of toString(). It is transient so it stays out of any serialized form, and
     * volatile so a value written by one thread is visible to others. Two threads may both build
     * it at once, but they build equal strings, so either write is fine.
     */
    private transient volatile String $toString;

    /**
     * The hash is stored separately from the flag below because 0 can be a real hash value and so
     * cannot mean "not yet computed".
     */
    private transient volatile int $hashCode;

    /**
     * Written after $hashCode. Both fields are volatile, so a thread that reads true here also
     * sees the hash that was stored before it.
     */
    private transient volatile boolean $hashCodeMemoized;

    public SystemInfo(@NotNull String __typename, @Nullable Boolean isPassVita) {
      // Rejects a null __typename with the given message, so equals() and hashCode() can call
      // methods on it without a null check; isPassVita may stay null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isPassVita = isPassVita;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable Boolean getIsPassVita() {
      return this.isPassVita;
    }

    /**
     * Each call returns a new marshaller bound to this instance. It writes the two fields in table
     * order, with isPassVita written as null when it is absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], SystemInfo.this.__typename);
          writer.writeBoolean($responseFields[1], SystemInfo.this.isPassVita);
        }
      };
    }

    @Override
    public String toString() {
      // Computed on first use only. All fields are final, so the cached text stays correct for the
      // life of the object.
      if ($toString == null) {
        $toString = "SystemInfo{"
          + "__typename=" + __typename + ", "
          + "isPassVita=" + isPassVita
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // A null argument fails instanceof, so null falls through to false without a separate check.
      if (o instanceof SystemInfo) {
        SystemInfo that = (SystemInfo) o;
        // __typename is known to be non-null from the constructor, so it is compared directly,
        // while isPassVita counts two nulls as equal and a null against a value as unequal.
        return this.__typename.equals(that.__typename)
         && ((this.isPassVita == null) ? (that.isPassVita == null) : this.isPassVita.equals(that.isPassVita));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, then for each field in table order multiplies by 1000003 and XORs in the
      // field's hash, letting int overflow wrap. The same fields as equals() are used, so equal
      // objects hash alike. A null isPassVita contributes 0, while Boolean.TRUE contributes 1231.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (isPassVita == null) ? 0 : this.isPassVita.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SystemInfo> {
      @Override
      public SystemInfo map(ResponseReader reader) {
        // Reads fields in the same order as the table. A missing isPassVita stays null, and a null
        // __typename would be rejected by the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean isPassVita = reader.readBoolean($responseFields[1]);
        return new SystemInfo(__typename, isPassVita);
      }
    }
  }

  /**
   * Value object for the root user field: two optional strings and an optional nested Profile,
   * plus the required __typename.
   */
  public static class User {
    /**
     * Only __typename is required. profile is declared with forObject, so its contents come from
     * Profile.Mapper on read and from Profile's own marshaller on write.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.emptyList()),
      ResponseField.forString("userId", "userId", null, true, Collections.emptyList()),
      ResponseField.forObject("profile", "profile", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String type;

    @Nullable
    final String userId;

    @Nullable
    final Profile profile;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; type, userId and profile are stored as given, and any of them
     * may be null.
     */
    public User(@NotNull String __typename, @Nullable String type, @Nullable String userId,
        @Nullable Profile profile) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.userId = userId;
      this.profile = profile;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getType() {
      return this.type;
    }

    public @Nullable String getUserId() {
      return this.userId;
    }

    public @Nullable Profile getProfile() {
      return this.profile;
    }

    /**
     * Writes the three strings directly, then the nested profile through its own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], User.this.__typename);
          writer.writeString($responseFields[1], User.this.type);
          writer.writeString($responseFields[2], User.this.userId);
          // When profile is null, null is passed in place of a marshaller, so no nested fields are
          // written for it.
          writer.writeObject($responseFields[3], User.this.profile != null ? User.this.profile.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Nested profile text comes from Profile.toString(), which is itself cached, so the whole
        // tree is built at most once per object.
        $toString = "User{"
          + "__typename=" + __typename + ", "
          + "type=" + type + ", "
          + "userId=" + userId + ", "
          + "profile=" + profile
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
        // Equality is deep: it reaches Profile.equals() and from there every nested type, so two
        // users are equal only if their whole subtree matches.
        return this.__typename.equals(that.__typename)
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.userId == null) ? (that.userId == null) : this.userId.equals(that.userId))
         && ((this.profile == null) ? (that.profile == null) : this.profile.equals(that.profile));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as the other types. profile contributes Profile.hashCode(), so the first call
      // also computes and caches the hashes of the whole profile subtree.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= (userId == null) ? 0 : this.userId.hashCode();
        h *= 1000003;
        h ^= (profile == null) ? 0 : this.profile.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<User> {
      /**
       * Created once per User.Mapper and reused for every profile this mapper reads.
       */
      final Profile.Mapper profileFieldMapper = new Profile.Mapper();

      @Override
      public User map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String type = reader.readString($responseFields[1]);
        final String userId = reader.readString($responseFields[2]);
        // readObject calls the callback with a reader for the nested profile object, which hands
        // it to profileFieldMapper; the returned value is stored as the profile.
        final Profile profile = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Profile>() {
          @Override
          public Profile read(ResponseReader reader) {
            return profileFieldMapper.map(reader);
          }
        });
        return new User(__typename, type, userId, profile);
      }
    }
  }

  /**
   * Central node of the response tree, holding the ndgs list and the systemInfo, authorisations
   * and partyCore objects under one profile.
   */
  public static class Profile {
    /**
     * Index 1 is a list field and indices 2 to 4 are object fields. These indices are used by both
     * marshaller() and Mapper.map(), so they must stay aligned with the array order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("ndgs", "ndgs", null, true, Collections.emptyList()),
      ResponseField.forObject("systemInfo", "systemInfo", null, true, Collections.emptyList()),
      ResponseField.forObject("authorisations", "authorisations", null, true, Collections.emptyList()),
      ResponseField.forObject("partyCore", "partyCore", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final List<Ndg> ndgs;

    @Nullable
    final SystemInfo systemInfo;

    @Nullable
    final Authorisations authorisations;

    @Nullable
    final PartyCore partyCore;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The ndgs list is stored by reference without a copy. Changing it after construction would
     * make the cached toString() and hashCode() disagree with the current contents.
     */
    public Profile(@NotNull String __typename, @Nullable List<Ndg> ndgs,
        @Nullable SystemInfo systemInfo, @Nullable Authorisations authorisations,
        @Nullable PartyCore partyCore) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.ndgs = ndgs;
      this.systemInfo = systemInfo;
      this.authorisations = authorisations;
      this.partyCore = partyCore;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable List<Ndg> getNdgs() {
      return this.ndgs;
    }

    public @Nullable SystemInfo getSystemInfo() {
      return this.systemInfo;
    }

    public @Nullable Authorisations getAuthorisations() {
      return this.authorisations;
    }

    public @Nullable PartyCore getPartyCore() {
      return this.partyCore;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Profile.this.__typename);
          // The ListWriter receives the raw List, so each element is cast to Ndg before its own
          // marshaller writes it as a list item.
          writer.writeList($responseFields[1], Profile.this.ndgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object items_Item : items) {
                listItemWriter.writeObject(((Ndg)items_Item).marshaller());
              }
            }
          });
          // Each of the three nested objects is written through its own marshaller, or as null
          // when that field is absent.
          writer.writeObject($responseFields[2], Profile.this.systemInfo != null ? Profile.this.systemInfo.marshaller() : null);
          writer.writeObject($responseFields[3], Profile.this.authorisations != null ? Profile.this.authorisations.marshaller() : null);
          writer.writeObject($responseFields[4], Profile.this.partyCore != null ? Profile.this.partyCore.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // List text comes from the list's own toString(), which lists each Ndg through
        // Ndg.toString().
        $toString = "Profile{"
          + "__typename=" + __typename + ", "
          + "ndgs=" + ndgs + ", "
          + "systemInfo=" + systemInfo + ", "
          + "authorisations=" + authorisations + ", "
          + "partyCore=" + partyCore
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Profile) {
        Profile that = (Profile) o;
        // For ndgs, list equals() compares elements in order with Ndg.equals(), so the same
        // entries in a different order make two profiles unequal.
        return this.__typename.equals(that.__typename)
         && ((this.ndgs == null) ? (that.ndgs == null) : this.ndgs.equals(that.ndgs))
         && ((this.systemInfo == null) ? (that.systemInfo == null) : this.systemInfo.equals(that.systemInfo))
         && ((this.authorisations == null) ? (that.authorisations == null) : this.authorisations.equals(that.authorisations))
         && ((this.partyCore == null) ? (that.partyCore == null) : this.partyCore.equals(that.partyCore));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds in __typename, ndgs, systemInfo, authorisations and partyCore in table order. The
      // list hash depends on element order, which keeps it consistent with equals().
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (ndgs == null) ? 0 : this.ndgs.hashCode();
        h *= 1000003;
        h ^= (systemInfo == null) ? 0 : this.systemInfo.hashCode();
        h *= 1000003;
        h ^= (authorisations == null) ? 0 : this.authorisations.hashCode();
        h *= 1000003;
        h ^= (partyCore == null) ? 0 : this.partyCore.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Profile> {
      /**
       * One child mapper is created for each nested type, once per Profile.Mapper, and reused for
       * every item and object that this mapper reads.
       */
      final Ndg.Mapper ndgFieldMapper = new Ndg.Mapper();

      final SystemInfo.Mapper systemInfoFieldMapper = new SystemInfo.Mapper();

      final Authorisations.Mapper authorisationsFieldMapper = new Authorisations.Mapper();

      final PartyCore.Mapper partyCoreFieldMapper = new PartyCore.Mapper();

      @Override
      public Profile map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reading a list takes two callbacks: the ListReader is called once per element, and
        // inside it readObject gives an element reader to ndgFieldMapper.
        final List<Ndg> ndgs = reader.readList($responseFields[1], new ResponseReader.ListReader<Ndg>() {
          @Override
          public Ndg read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Ndg>() {
              @Override
              public Ndg read(ResponseReader reader) {
                return ndgFieldMapper.map(reader);
              }
            });
          }
        });
        // The three object fields are read after the list and in table order, each through its
        // matching child mapper.
        final SystemInfo systemInfo = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<SystemInfo>() {
          @Override
          public SystemInfo read(ResponseReader reader) {
            return systemInfoFieldMapper.map(reader);
          }
        });
        final Authorisations authorisations = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Authorisations>() {
          @Override
          public Authorisations read(ResponseReader reader) {
            return authorisationsFieldMapper.map(reader);
          }
        });
        final PartyCore partyCore = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<PartyCore>() {
          @Override
          public PartyCore read(ResponseReader reader) {
            return partyCoreFieldMapper.map(reader);
          }
        });
        // __typename is checked by the constructor; every other argument may be null when the
        // response leaves it out.
        return new Profile(__typename, ndgs, systemInfo, authorisations, partyCore);
      }
    }
  }

  /**
   * Groups the contacts object and the privacy list under profile.partyCore.
   */
  public static class PartyCore {
    /**
     * Unlike Profile, this table mixes an object field at index 1 with a list field at index 2.
     * The marshaller and Mapper must call writeObject/readObject and writeList/readList at the
     * matching indices.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("contacts", "contacts", null, true, Collections.emptyList()),
      ResponseField.forList("privacy", "privacy", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final Contacts contacts;

    @Nullable
    final List<Privacy> privacy;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * privacy is stored by reference, so the same rule about not changing the list after
     * construction applies as for Profile.ndgs.
     */
    public PartyCore(@NotNull String __typename, @Nullable Contacts contacts,
        @Nullable List<Privacy> privacy) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.contacts = contacts;
      this.privacy = privacy;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable Contacts getContacts() {
      return this.contacts;
    }

    public @Nullable List<Privacy> getPrivacy() {
      return this.privacy;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], PartyCore.this.__typename);
          writer.writeObject($responseFields[1], PartyCore.this.contacts != null ? PartyCore.this.contacts.marshaller() : null);
          // Casts each raw element to Privacy and writes it as one list item through that entry's
          // marshaller.
          writer.writeList($responseFields[2], PartyCore.this.privacy, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object items_Item : items) {
                listItemWriter.writeObject(((Privacy)items_Item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PartyCore{"
          + "__typename=" + __typename + ", "
          + "contacts=" + contacts + ", "
          + "privacy=" + privacy
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PartyCore) {
        PartyCore that = (PartyCore) o;
        return this.__typename.equals(that.__typename)
         && ((this.contacts == null) ? (that.contacts == null) : this.contacts.equals(that.contacts))
         && ((this.privacy == null) ? (that.privacy == null) : this.privacy.equals(that.privacy));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Combines __typename, contacts and privacy; the list hash depends on both the entries and
      // their order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (contacts == null) ? 0 : this.contacts.hashCode();
        h *= 1000003;
        h ^= (privacy == null) ? 0 : this.privacy.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PartyCore> {
      /**
       * Both child mappers are created once per PartyCore.Mapper and reused across reads.
       */
      final Contacts.Mapper contactsFieldMapper = new Contacts.Mapper();

      final Privacy.Mapper privacyFieldMapper = new Privacy.Mapper();

      @Override
      public PartyCore map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // contacts is read before privacy, following table order, with contactsFieldMapper
        // building the nested Telephone list.
        final Contacts contacts = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Contacts>() {
          @Override
          public Contacts read(ResponseReader reader) {
            return contactsFieldMapper.map(reader);
          }
        });
        // Each privacy entry is read through privacyFieldMapper, producing one Privacy per list
        // element in response order.
        final List<Privacy> privacy = reader.readList($responseFields[2], new ResponseReader.ListReader<Privacy>() {
          @Override
          public Privacy read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Privacy>() {
              @Override
              public Privacy read(ResponseReader reader) {
                return privacyFieldMapper.map(reader);
              }
            });
          }
        });
        return new PartyCore(__typename, contacts, privacy);
      }
    }
  }

  /**
   * Holds one optional AuthLevel per consent channel; in the response these are enum values sent
   * as strings.
   */
  public static class Authorisations {
    /**
     * The enum fields are declared with forString because they travel as raw strings. Conversion
     * to AuthLevel happens in Mapper.map(), and the reverse happens in marshaller() through
     * rawValue().
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("telephone", "telephone", null, true, Collections.emptyList()),
      ResponseField.forString("telemContact", "telemContact", null, true, Collections.emptyList()),
      ResponseField.forString("promotionalPrivacy", "promotionalPrivacy", null, true, Collections.emptyList()),
      ResponseField.forString("thirdPartiesPrivacy", "thirdPartiesPrivacy", null, true, Collections.emptyList()),
      ResponseField.forString("marketResearchPrivacy", "marketResearchPrivacy", null, true, Collections.emptyList()),
      ResponseField.forString("graphometricSignaturePrivacy", "graphometricSignaturePrivacy", null, true, Collections.emptyList()),
      ResponseField.forString("cookiePrivacy", "cookiePrivacy", null, true, Collections.emptyList()),
      ResponseField.forString("remoteCommunicationPrivacy", "remoteCommunicationPrivacy", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final AuthLevel telephone;

    @Nullable
    final AuthLevel telemContact;

    @Nullable
    final AuthLevel promotionalPrivacy;

    @Nullable
    final AuthLevel thirdPartiesPrivacy;

    @Nullable
    final AuthLevel marketResearchPrivacy;

    @Nullable
    final AuthLevel graphometricSignaturePrivacy;

    @Nullable
    final AuthLevel cookiePrivacy;

    @Nullable
    final AuthLevel remoteCommunicationPrivacy;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * All eight AuthLevel arguments are stored unchanged, and any of them may be null; only
     * __typename is checked.
     */
    public Authorisations(@NotNull String __typename, @Nullable AuthLevel telephone,
        @Nullable AuthLevel telemContact, @Nullable AuthLevel promotionalPrivacy,
        @Nullable AuthLevel thirdPartiesPrivacy, @Nullable AuthLevel marketResearchPrivacy,
        @Nullable AuthLevel graphometricSignaturePrivacy, @Nullable AuthLevel cookiePrivacy,
        @Nullable AuthLevel remoteCommunicationPrivacy) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.telephone = telephone;
      this.telemContact = telemContact;
      this.promotionalPrivacy = promotionalPrivacy;
      this.thirdPartiesPrivacy = thirdPartiesPrivacy;
      this.marketResearchPrivacy = marketResearchPrivacy;
      this.graphometricSignaturePrivacy = graphometricSignaturePrivacy;
      this.cookiePrivacy = cookiePrivacy;
      this.remoteCommunicationPrivacy = remoteCommunicationPrivacy;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable AuthLevel getTelephone() {
      return this.telephone;
    }

    public @Nullable AuthLevel getTelemContact() {
      return this.telemContact;
    }

    public @Nullable AuthLevel getPromotionalPrivacy() {
      return this.promotionalPrivacy;
    }

    public @Nullable AuthLevel getThirdPartiesPrivacy() {
      return this.thirdPartiesPrivacy;
    }

    public @Nullable AuthLevel getMarketResearchPrivacy() {
      return this.marketResearchPrivacy;
    }

    public @Nullable AuthLevel getGraphometricSignaturePrivacy() {
      return this.graphometricSignaturePrivacy;
    }

    public @Nullable AuthLevel getCookiePrivacy() {
      return this.cookiePrivacy;
    }

    public @Nullable AuthLevel getRemoteCommunicationPrivacy() {
      return this.remoteCommunicationPrivacy;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Authorisations.this.__typename);
          // Writes the string from rawValue() for each set level and null otherwise, the reverse
          // of the conversion in Mapper.map().
          writer.writeString($responseFields[1], Authorisations.this.telephone != null ? Authorisations.this.telephone.rawValue() : null);
          writer.writeString($responseFields[2], Authorisations.this.telemContact != null ? Authorisations.this.telemContact.rawValue() : null);
          writer.writeString($responseFields[3], Authorisations.this.promotionalPrivacy != null ? Authorisations.this.promotionalPrivacy.rawValue() : null);
          writer.writeString($responseFields[4], Authorisations.this.thirdPartiesPrivacy != null ? Authorisations.this.thirdPartiesPrivacy.rawValue() : null);
          writer.writeString($responseFields[5], Authorisations.this.marketResearchPrivacy != null ? Authorisations.this.marketResearchPrivacy.rawValue() : null);
          writer.writeString($responseFields[6], Authorisations.this.graphometricSignaturePrivacy != null ? Authorisations.this.graphometricSignaturePrivacy.rawValue() : null);
          writer.writeString($responseFields[7], Authorisations.this.cookiePrivacy != null ? Authorisations.this.cookiePrivacy.rawValue() : null);
          writer.writeString($responseFields[8], Authorisations.this.remoteCommunicationPrivacy != null ? Authorisations.this.remoteCommunicationPrivacy.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Authorisations{"
          + "__typename=" + __typename + ", "
          + "telephone=" + telephone + ", "
          + "telemContact=" + telemContact + ", "
          + "promotionalPrivacy=" + promotionalPrivacy + ", "
          + "thirdPartiesPrivacy=" + thirdPartiesPrivacy + ", "
          + "marketResearchPrivacy=" + marketResearchPrivacy + ", "
          + "graphometricSignaturePrivacy=" + graphometricSignaturePrivacy + ", "
          + "cookiePrivacy=" + cookiePrivacy + ", "
          + "remoteCommunicationPrivacy=" + remoteCommunicationPrivacy
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Authorisations) {
        Authorisations that = (Authorisations) o;
        // AuthLevel values are compared with equals(), with two nulls counting as equal for each
        // of the eight fields.
        return this.__typename.equals(that.__typename)
         && ((this.telephone == null) ? (that.telephone == null) : this.telephone.equals(that.telephone))
         && ((this.telemContact == null) ? (that.telemContact == null) : this.telemContact.equals(that.telemContact))
         && ((this.promotionalPrivacy == null) ? (that.promotionalPrivacy == null) : this.promotionalPrivacy.equals(that.promotionalPrivacy))
         && ((this.thirdPartiesPrivacy == null) ? (that.thirdPartiesPrivacy == null) : this.thirdPartiesPrivacy.equals(that.thirdPartiesPrivacy))
         && ((this.marketResearchPrivacy == null) ? (that.marketResearchPrivacy == null) : this.marketResearchPrivacy.equals(that.marketResearchPrivacy))
         && ((this.graphometricSignaturePrivacy == null) ? (that.graphometricSignaturePrivacy == null) : this.graphometricSignaturePrivacy.equals(that.graphometricSignaturePrivacy))
         && ((this.cookiePrivacy == null) ? (that.cookiePrivacy == null) : this.cookiePrivacy.equals(that.cookiePrivacy))
         && ((this.remoteCommunicationPrivacy == null) ? (that.remoteCommunicationPrivacy == null) : this.remoteCommunicationPrivacy.equals(that.remoteCommunicationPrivacy));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds in nine values in table order; each null level contributes 0 at its position.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (telephone == null) ? 0 : this.telephone.hashCode();
        h *= 1000003;
        h ^= (telemContact == null) ? 0 : this.telemContact.hashCode();
        h *= 1000003;
        h ^= (promotionalPrivacy == null) ? 0 : this.promotionalPrivacy.hashCode();
        h *= 1000003;
        h ^= (thirdPartiesPrivacy == null) ? 0 : this.thirdPartiesPrivacy.hashCode();
        h *= 1000003;
        h ^= (marketResearchPrivacy == null) ? 0 : this.marketResearchPrivacy.hashCode();
        h *= 1000003;
        h ^= (graphometricSignaturePrivacy == null) ? 0 : this.graphometricSignaturePrivacy.hashCode();
        h *= 1000003;
        h ^= (cookiePrivacy == null) ? 0 : this.cookiePrivacy.hashCode();
        h *= 1000003;
        h ^= (remoteCommunicationPrivacy == null) ? 0 : this.remoteCommunicationPrivacy.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Authorisations> {
      @Override
      public Authorisations map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each enum field follows the same three steps: read the raw string, leave null as null,
        // and otherwise convert it through AuthLevel.safeValueOf. A null string is never passed to
        // safeValueOf.
        final AuthLevel telephone;
        final String telephoneString = reader.readString($responseFields[1]);
        telephone = telephoneString != null ? AuthLevel.safeValueOf(telephoneString) : null;
        final AuthLevel telemContact;
        final String telemContactString = reader.readString($responseFields[2]);
        telemContact = telemContactString != null ? AuthLevel.safeValueOf(telemContactString) : null;
        final AuthLevel promotionalPrivacy;
        final String promotionalPrivacyString = reader.readString($responseFields[3]);
        promotionalPrivacy = promotionalPrivacyString != null ? AuthLevel.safeValueOf(promotionalPrivacyString) : null;
        final AuthLevel thirdPartiesPrivacy;
        final String thirdPartiesPrivacyString = reader.readString($responseFields[4]);
        thirdPartiesPrivacy = thirdPartiesPrivacyString != null ? AuthLevel.safeValueOf(thirdPartiesPrivacyString) : null;
        final AuthLevel marketResearchPrivacy;
        final String marketResearchPrivacyString = reader.readString($responseFields[5]);
        marketResearchPrivacy = marketResearchPrivacyString != null ? AuthLevel.safeValueOf(marketResearchPrivacyString) : null;
        final AuthLevel graphometricSignaturePrivacy;
        final String graphometricSignaturePrivacyString = reader.readString($responseFields[6]);
        graphometricSignaturePrivacy = graphometricSignaturePrivacyString != null ? AuthLevel.safeValueOf(graphometricSignaturePrivacyString) : null;
        final AuthLevel cookiePrivacy;
        final String cookiePrivacyString = reader.readString($responseFields[7]);
        cookiePrivacy = cookiePrivacyString != null ? AuthLevel.safeValueOf(cookiePrivacyString) : null;
        final AuthLevel remoteCommunicationPrivacy;
        final String remoteCommunicationPrivacyString = reader.readString($responseFields[8]);
        remoteCommunicationPrivacy = remoteCommunicationPrivacyString != null ? AuthLevel.safeValueOf(remoteCommunicationPrivacyString) : null;
        // Arguments follow the table order, which is also the constructor's parameter order;
        // swapping two here would silently store levels under the wrong field.
        return new Authorisations(__typename, telephone, telemContact, promotionalPrivacy, thirdPartiesPrivacy, marketResearchPrivacy, graphometricSignaturePrivacy, cookiePrivacy, remoteCommunicationPrivacy);
      }
    }
  }

  /**
   * Holds the list of telephones under partyCore.contacts.
   */
  public static class Contacts {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("telephone", "telephone", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final List<Telephone> telephone;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * telephone is stored by reference and may be null, meaning the response gave no telephone
     * list.
     */
    public Contacts(@NotNull String __typename, @Nullable List<Telephone> telephone) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.telephone = telephone;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable List<Telephone> getTelephone() {
      return this.telephone;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Contacts.this.__typename);
          // Casts each raw element to Telephone and writes it as one list item through its own
          // marshaller.
          writer.writeList($responseFields[1], Contacts.this.telephone, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object items_Item : items) {
                listItemWriter.writeObject(((Telephone)items_Item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Contacts{"
          + "__typename=" + __typename + ", "
          + "telephone=" + telephone
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Contacts) {
        Contacts that = (Contacts) o;
        return this.__typename.equals(that.__typename)
         && ((this.telephone == null) ? (that.telephone == null) : this.telephone.equals(that.telephone));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Combines __typename and the telephone list. Two Contacts with the same numbers in a
      // different order hash and compare differently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (telephone == null) ? 0 : this.telephone.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Contacts> {
      /**
       * Created once per Contacts.Mapper and reused for every Telephone item in the list.
       */
      final Telephone.Mapper telephoneFieldMapper = new Telephone.Mapper();

      @Override
      public Contacts map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // One Telephone is read per list element through the nested readObject callback, keeping
        // the response order.
        final List<Telephone> telephone = reader.readList($responseFields[1], new ResponseReader.ListReader<Telephone>() {
          @Override
          public Telephone read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Telephone>() {
              @Override
              public Telephone read(ResponseReader reader) {
                return telephoneFieldMapper.map(reader);
              }
            });
          }
        });
        return new Contacts(__typename, telephone);
      }
    }
  }

  /**
   * Leaf value object for one entry of contacts.telephone.
   */
  public static class Telephone {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("telephoneNumber", "telephoneNumber", null, true, Collections.emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Номер телефона
     */
    @Nullable
    final String telephoneNumber;

    /**
     * Kept as a plain string, unlike the AuthLevel fields in Authorisations; no conversion is
     * applied when reading or writing.
     */
    @Nullable
    final String type;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Telephone(@NotNull String __typename, @Nullable String telephoneNumber,
        @Nullable String type) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.telephoneNumber = telephoneNumber;
      this.type = type;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    /**
     * Номер телефона
     */
    public @Nullable String getTelephoneNumber() {
      return this.telephoneNumber;
    }

    public @Nullable String getType() {
      return this.type;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes all three strings directly, since no field here is nested or converted.
          writer.writeString($responseFields[0], Telephone.this.__typename);
          writer.writeString($responseFields[1], Telephone.this.telephoneNumber);
          writer.writeString($responseFields[2], Telephone.this.type);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Telephone{"
          + "__typename=" + __typename + ", "
          + "telephoneNumber=" + telephoneNumber + ", "
          + "type=" + type
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Telephone) {
        Telephone that = (Telephone) o;
        return this.__typename.equals(that.__typename)
         && ((this.telephoneNumber == null) ? (that.telephoneNumber == null) : this.telephoneNumber.equals(that.telephoneNumber))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds in __typename, telephoneNumber and type in table order; a null field contributes 0
      // at its position.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (telephoneNumber == null) ? 0 : this.telephoneNumber.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : this.type.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Telephone> {
      @Override
      public Telephone map(ResponseReader reader) {
        // Reads the three strings in table order; only a null __typename is rejected, by the
        // constructor.
        final String __typename = reader.readString($responseFields[0]);
        final String telephoneNumber = reader.readString($responseFields[1]);
        final String type = reader.readString($responseFields[2]);
        return new Telephone(__typename, telephoneNumber, type);
      }
    }
  }

  /**
   * Leaf value object for one element of partyCore.privacy. It carries a legalEntity string, a
   * lastUpdateDate string and seven optional Booleans.
   */
  public static class Privacy {
    /**
     * Indices 0 to 2 are strings and 3 to 9 are Booleans. The Boolean order here differs from the
     * field order in Authorisations, so entries must be matched by index within this class only.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("legalEntity", "legalEntity", null, true, Collections.emptyList()),
      ResponseField.forString("lastUpdateDate", "lastUpdateDate", null, true, Collections.emptyList()),
      ResponseField.forBoolean("operativePrivacy", "operativePrivacy", null, true, Collections.emptyList()),
      ResponseField.forBoolean("promotionalPrivacy", "promotionalPrivacy", null, true, Collections.emptyList()),
      ResponseField.forBoolean("marketResearchPrivacy", "marketResearchPrivacy", null, true, Collections.emptyList()),
      ResponseField.forBoolean("thirdPartiesPrivacy", "thirdPartiesPrivacy", null, true, Collections.emptyList()),
      ResponseField.forBoolean("remoteCommunicationPrivacy", "remoteCommunicationPrivacy", null, true, Collections.emptyList()),
      ResponseField.forBoolean("graphometricSignaturePrivacy", "graphometricSignaturePrivacy", null, true, Collections.emptyList()),
      ResponseField.forBoolean("cookiePrivacy", "cookiePrivacy", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String legalEntity;

    /**
     * Kept as the raw string from the response, with no date parsing.
     */
    @Nullable
    final String lastUpdateDate;

    @Nullable
    final Boolean operativePrivacy;

    @Nullable
    final Boolean promotionalPrivacy;

    @Nullable
    final Boolean marketResearchPrivacy;

    @Nullable
    final Boolean thirdPartiesPrivacy;

    @Nullable
    final Boolean remoteCommunicationPrivacy;

    @Nullable
    final Boolean graphometricSignaturePrivacy;

    @Nullable
    final Boolean cookiePrivacy;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Parameter order follows the table (operative, promotional, marketResearch, thirdParties,
     * remoteCommunication, graphometricSignature, cookie), which differs from the order in
     * QUERY_DOCUMENT. Callers must follow the parameter order.
     */
    public Privacy(@NotNull String __typename, @Nullable String legalEntity,
        @Nullable String lastUpdateDate, @Nullable Boolean operativePrivacy,
        @Nullable Boolean promotionalPrivacy, @Nullable Boolean marketResearchPrivacy,
        @Nullable Boolean thirdPartiesPrivacy, @Nullable Boolean remoteCommunicationPrivacy,
        @Nullable Boolean graphometricSignaturePrivacy, @Nullable Boolean cookiePrivacy) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.legalEntity = legalEntity;
      this.lastUpdateDate = lastUpdateDate;
      this.operativePrivacy = operativePrivacy;
      this.promotionalPrivacy = promotionalPrivacy;
      this.marketResearchPrivacy = marketResearchPrivacy;
      this.thirdPartiesPrivacy = thirdPartiesPrivacy;
      this.remoteCommunicationPrivacy = remoteCommunicationPrivacy;
      this.graphometricSignaturePrivacy = graphometricSignaturePrivacy;
      this.cookiePrivacy = cookiePrivacy;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getLegalEntity() {
      return this.legalEntity;
    }

    public @Nullable String getLastUpdateDate() {
      return this.lastUpdateDate;
    }

    public @Nullable Boolean getOperativePrivacy() {
      return this.operativePrivacy;
    }

    /**
     * Согласие на обработку персональных данных (рекламные цели)
     */
    public @Nullable Boolean getPromotionalPrivacy() {
      return this.promotionalPrivacy;
    }

    /**
     * Согласие на участие в исследованиях
     */
    public @Nullable Boolean getMarketResearchPrivacy() {
      return this.marketResearchPrivacy;
    }

    public @Nullable Boolean getThirdPartiesPrivacy() {
      return this.thirdPartiesPrivacy;
    }

    /**
     * Согласие на обработку персональных данных для целей дистанционного обслуживания
     */
    public @Nullable Boolean getRemoteCommunicationPrivacy() {
      return this.remoteCommunicationPrivacy;
    }

    public @Nullable Boolean getGraphometricSignaturePrivacy() {
      return this.graphometricSignaturePrivacy;
    }

    public @Nullable Boolean getCookiePrivacy() {
      return this.cookiePrivacy;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the two strings first, then each Boolean by its table index; a null Boolean is
          // written as null.
          writer.writeString($responseFields[0], Privacy.this.__typename);
          writer.writeString($responseFields[1], Privacy.this.legalEntity);
          writer.writeString($responseFields[2], Privacy.this.lastUpdateDate);
          writer.writeBoolean($responseFields[3], Privacy.this.operativePrivacy);
          writer.writeBoolean($responseFields[4], Privacy.this.promotionalPrivacy);
          writer.writeBoolean($responseFields[5], Privacy.this.marketResearchPrivacy);
          writer.writeBoolean($responseFields[6], Privacy.this.thirdPartiesPrivacy);
          writer.writeBoolean($responseFields[7], Privacy.this.remoteCommunicationPrivacy);
          writer.writeBoolean($responseFields[8], Privacy.this.graphometricSignaturePrivacy);
          writer.writeBoolean($responseFields[9], Privacy.this.cookiePrivacy);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Privacy{"
          + "__typename=" + __typename + ", "
          + "legalEntity=" + legalEntity + ", "
          + "lastUpdateDate=" + lastUpdateDate + ", "
          + "operativePrivacy=" + operativePrivacy + ", "
          + "promotionalPrivacy=" + promotionalPrivacy + ", "
          + "marketResearchPrivacy=" + marketResearchPrivacy + ", "
          + "thirdPartiesPrivacy=" + thirdPartiesPrivacy + ", "
          + "remoteCommunicationPrivacy=" + remoteCommunicationPrivacy + ", "
          + "graphometricSignaturePrivacy=" + graphometricSignaturePrivacy + ", "
          + "cookiePrivacy=" + cookiePrivacy
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Privacy) {
        Privacy that = (Privacy) o;
        // All ten fields take part, with two nulls counting as equal, so two entries for the same
        // legalEntity but different dates are unequal.
        return this.__typename.equals(that.__typename)
         && ((this.legalEntity == null) ? (that.legalEntity == null) : this.legalEntity.equals(that.legalEntity))
         && ((this.lastUpdateDate == null) ? (that.lastUpdateDate == null) : this.lastUpdateDate.equals(that.lastUpdateDate))
         && ((this.operativePrivacy == null) ? (that.operativePrivacy == null) : this.operativePrivacy.equals(that.operativePrivacy))
         && ((this.promotionalPrivacy == null) ? (that.promotionalPrivacy == null) : this.promotionalPrivacy.equals(that.promotionalPrivacy))
         && ((this.marketResearchPrivacy == null) ? (that.marketResearchPrivacy == null) : this.marketResearchPrivacy.equals(that.marketResearchPrivacy))
         && ((this.thirdPartiesPrivacy == null) ? (that.thirdPartiesPrivacy == null) : this.thirdPartiesPrivacy.equals(that.thirdPartiesPrivacy))
         && ((this.remoteCommunicationPrivacy == null) ? (that.remoteCommunicationPrivacy == null) : this.remoteCommunicationPrivacy.equals(that.remoteCommunicationPrivacy))
         && ((this.graphometricSignaturePrivacy == null) ? (that.graphometricSignaturePrivacy == null) : this.graphometricSignaturePrivacy.equals(that.graphometricSignaturePrivacy))
         && ((this.cookiePrivacy == null) ? (that.cookiePrivacy == null) : this.cookiePrivacy.equals(that.cookiePrivacy));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Ten rounds of multiply-and-XOR in table order. For example, a Boolean.FALSE field
      // contributes 1237 at its step, while null contributes 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (legalEntity == null) ? 0 : this.legalEntity.hashCode();
        h *= 1000003;
        h ^= (lastUpdateDate == null) ? 0 : this.lastUpdateDate.hashCode();
        h *= 1000003;
        h ^= (operativePrivacy == null) ? 0 : this.operativePrivacy.hashCode();
        h *= 1000003;
        h ^= (promotionalPrivacy == null) ? 0 : this.promotionalPrivacy.hashCode();
        h *= 1000003;
        h ^= (marketResearchPrivacy == null) ? 0 : this.marketResearchPrivacy.hashCode();
        h *= 1000003;
        h ^= (thirdPartiesPrivacy == null) ? 0 : this.thirdPartiesPrivacy.hashCode();
        h *= 1000003;
        h ^= (remoteCommunicationPrivacy == null) ? 0 : this.remoteCommunicationPrivacy.hashCode();
        h *= 1000003;
        h ^= (graphometricSignaturePrivacy == null) ? 0 : this.graphometricSignaturePrivacy.hashCode();
        h *= 1000003;
        h ^= (cookiePrivacy == null) ? 0 : this.cookiePrivacy.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Privacy> {
      @Override
      public Privacy map(ResponseReader reader) {
        // Each Boolean read may come back null when the field is absent, and is stored as null
        // rather than defaulting to false.
        final String __typename = reader.readString($responseFields[0]);
        final String legalEntity = reader.readString($responseFields[1]);
        final String lastUpdateDate = reader.readString($responseFields[2]);
        final Boolean operativePrivacy = reader.readBoolean($responseFields[3]);
        final Boolean promotionalPrivacy = reader.readBoolean($responseFields[4]);
        final Boolean marketResearchPrivacy = reader.readBoolean($responseFields[5]);
        final Boolean thirdPartiesPrivacy = reader.readBoolean($responseFields[6]);
        final Boolean remoteCommunicationPrivacy = reader.readBoolean($responseFields[7]);
        final Boolean graphometricSignaturePrivacy = reader.readBoolean($responseFields[8]);
        final Boolean cookiePrivacy = reader.readBoolean($responseFields[9]);
        return new Privacy(__typename, legalEntity, lastUpdateDate, operativePrivacy, promotionalPrivacy, marketResearchPrivacy, thirdPartiesPrivacy, remoteCommunicationPrivacy, graphometricSignaturePrivacy, cookiePrivacy);
      }
    }
  }

  /**
   * Leaf value object for one element of profile.ndgs, holding only a legalEntity string.
   */
  public static class Ndg {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("legalEntity", "legalEntity", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String legalEntity;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Ndg(@NotNull String __typename, @Nullable String legalEntity) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.legalEntity = legalEntity;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getLegalEntity() {
      return this.legalEntity;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Ndg.this.__typename);
          writer.writeString($responseFields[1], Ndg.this.legalEntity);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Ndg{"
          + "__typename=" + __typename + ", "
          + "legalEntity=" + legalEntity
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Ndg) {
        Ndg that = (Ndg) o;
        // Compared by __typename and legalEntity only, so two entries with the same legalEntity
        // are equal and hash alike.
        return this.__typename.equals(that.__typename)
         && ((this.legalEntity == null) ? (that.legalEntity == null) : this.legalEntity.equals(that.legalEntity));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null legalEntity the last step XORs in 0, so the result is (1000003 ^ typenameHash)
      // * 1000003, wrapped to int.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (legalEntity == null) ? 0 : this.legalEntity.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Ndg> {
      @Override
      public Ndg map(ResponseReader reader) {
        // Reads the two strings in table order and builds the entry.
        final String __typename = reader.readString($responseFields[0]);
        final String legalEntity = reader.readString($responseFields[1]);
        return new Ndg(__typename, legalEntity);
      }
    }
  }

  /**
   * Root of the result, and the type returned by wrapData() and held in the parsed Response.
   */
  public static class Data implements Operation.Data {
    /**
     * The root table has no __typename entry, unlike every nested type, because it lists only the
     * top-level user field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("user", "user", null, true, Collections.emptyList())
    };

    @Nullable
    final User user;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * No null check: a response without a user still yields a Data whose getUser() returns null.
     */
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
          // Writes user through its marshaller, which in turn writes the whole nested tree, or
          // writes null when user is absent.
          writer.writeObject($responseFields[0], Data.this.user != null ? Data.this.user.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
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
        // No __typename to compare at the root, so equality depends only on the user subtree, and
        // two Data objects with null users are equal.
        return ((this.user == null) ? (that.user == null) : this.user.equals(that.user));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For example, with user null: h = 1 * 1000003 = 1000003, then 1000003 ^ 0 stays 1000003, so
      // every empty Data hashes to 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (user == null) ? 0 : this.user.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper. Because responseFieldMapper() builds a new Data.Mapper on
       * each call, this whole chain of child mappers is built fresh for each call.
       */
      final User.Mapper userFieldMapper = new User.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The top of the read path: the callback hands the user object's reader to
        // userFieldMapper, which descends through Profile.Mapper into every nested mapper.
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
}
