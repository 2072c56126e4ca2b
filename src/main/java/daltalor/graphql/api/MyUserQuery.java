/*
 * Defines the GraphQL query "myUser", which takes no variables, and a tree of immutable value
 * classes that mirrors its selection set: Data holds User, which holds Promotion and Profile, and
 * these lead down to Promocode, Company, Area, DacDocument, Authorisations, Ndg, SystemInfo and
 * PartyCore with its Person, Contacts, Privacy and References. The client composes the request
 * body from QUERY_DOCUMENT, then parse hands the response to a fresh Data.Mapper. Each Mapper
 * reads its object's fields through that class's static $responseFields table and passes nested
 * objects and list items to a child Mapper it holds. Every value class can be written back by
 * marshaller() using the same table indexes as its Mapper, so the two must stay in step.
 * Enum-valued fields travel as strings, converted with safeValueOf on read and rawValue on write;
 * every object requires a non-null __typename and caches its hash code and string form on first
 * use.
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

import daltalor.graphql.api.type.AreaPayload;
import daltalor.graphql.api.type.AreaVerb;
import daltalor.graphql.api.type.AreaWhat;
import daltalor.graphql.api.type.AuthLevel;
import daltalor.graphql.api.type.ComingSoonPromoType;
import daltalor.graphql.api.type.CompanyType;
import daltalor.graphql.api.type.CustomType;
import daltalor.graphql.api.type.Feature;
import daltalor.graphql.api.type.IdDocument;
import daltalor.graphql.api.type.LegalType;
import daltalor.graphql.api.type.NdgStyle;
import daltalor.graphql.api.type.PromotionStatus;
import daltalor.graphql.api.type.PromotionType;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data is both the response data type and the wrapped data type, and the variables type is the
 * plain Operation.Variables, because the document declares no arguments. Apart from the constant
 * empty variables, an instance holds no state, so one instance can be reused for any number of
 * requests and parses.
 */
@SuppressWarnings("all")
public final class MyUserQuery implements Query<MyUserQuery.Data, MyUserQuery.Data, Operation.Variables> {
  /**
   * Opaque fixed identifier returned by operationId(); the request composer receives this query
   * object and can read it from there. Nothing in this class derives it from QUERY_DOCUMENT or
   * checks it against the document, so keeping the two consistent is outside this code.
   */
  public static final String OPERATION_ID = "f9e5518623fd2650d1a1c9a94eaa13532ae2df7949beadf237966ccc25d4bc07";

  /**
   * Minified once, when the class loads, into the single string that queryDocument() returns; the
   * newlines and indentation here only aid reading. Each object selection asks for __typename
   * because every value class below treats it as a required field and rejects null in its
   * constructor, so a selection without it would make parsing fail. The field names here must
   * match the response names in the $responseFields tables, since the readers look values up by
   * those names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query myUser {\n"
        + "  user {\n"
        + "    __typename\n"
        + "    personId\n"
        + "    userId\n"
        + "    type\n"
        + "    fullName\n"
        + "    givenName\n"
        + "    surName\n"
        + "    roles\n"
        + "    type\n"
        + "    promotions {\n"
        + "      __typename\n"
        + "      type\n"
        + "      comingSoonPromo\n"
        + "      promocodes {\n"
        + "        __typename\n"
        + "        url\n"
        + "        startDate\n"
        + "        endDate\n"
        + "        isValid\n"
        + "        identifier\n"
        + "        status\n"
        + "      }\n"
        + "    }\n"
        + "    profile {\n"
        + "      __typename\n"
        + "      legalType\n"
        + "      idDocument\n"
        + "      companies {\n"
        + "        __typename\n"
        + "        companyType\n"
        + "        ndgStyle\n"
        + "      }\n"
        + "      features\n"
        + "      areas {\n"
        + "        __typename\n"
        + "        what\n"
        + "        verb\n"
        + "        payload\n"
        + "      }\n"
        + "      dacDocuments {\n"
        + "        __typename\n"
        + "        id\n"
        + "        productName\n"
        + "        documentType\n"
        + "        date\n"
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
        + "      ndgs {\n"
        + "        __typename\n"
        + "        legalEntity\n"
        + "        ndg\n"
        + "      }\n"
        + "      systemInfo {\n"
        + "        __typename\n"
        + "        ccirPartyId\n"
        + "        isPassVita\n"
        + "      }\n"
        + "      partyCore {\n"
        + "        __typename\n"
        + "        lastUpdateDatetime\n"
        + "        type\n"
        + "        person {\n"
        + "          __typename\n"
        + "          nif\n"
        + "          name\n"
        + "          surname\n"
        + "          birthDate\n"
        + "          birthPlace\n"
        + "          birthProvince\n"
        + "          gender\n"
        + "        }\n"
        + "        contacts {\n"
        + "          __typename\n"
        + "          email {\n"
        + "            __typename\n"
        + "            email\n"
        + "            status\n"
        + "            source\n"
        + "          }\n"
        + "          telephone {\n"
        + "            __typename\n"
        + "            telephoneNumber\n"
        + "            type\n"
        + "            status\n"
        + "            source\n"
        + "          }\n"
        + "          postalAddress {\n"
        + "            __typename\n"
        + "            address {\n"
        + "              __typename\n"
        + "              streetName\n"
        + "              postalCode\n"
        + "              town\n"
        + "              province\n"
        + "              country\n"
        + "            }\n"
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
        + "          mailDigitalPrivacy\n"
        + "          operativeCertifiedPrivacy\n"
        + "          promotionalCertifiedPrivacy\n"
        + "          marketResearchCertifiedPrivacy\n"
        + "          thirdPartiesCertifiedPrivacy\n"
        + "          remoteCommunicationCertifiedPrivacy\n"
        + "          graphometricSignatureCertifiedPrivacy\n"
        + "          cookieCertifiedPrivacy\n"
        + "          mailDigitalCertifiedPrivacy\n"
        + "        }\n"
        + "        references {\n"
        + "          __typename\n"
        + "          policies\n"
        + "          partyRoles\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
    );

  /**
   * Shared, stateless name object returned by name(); its value matches the operation name written
   * in QUERY_DOCUMENT, so the two change together.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "myUser";
    }
  };

  /**
   * Always the library's empty variables, since the query takes no arguments; variables() returns
   * this same object, so a composed body carries no variable values.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Composes a body without persisted-query data (false) and with the full document text (true);
    // the adapters are passed through, but with no variables there are no values for them to
    // encode.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the JSON from the source, maps the "data" object with the mapper returned
    // by responseFieldMapper(), and wraps the result in a Response; an IOException from the source
    // is passed on to the caller.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Same result as the adapter overload, using ScalarTypeAdapters.DEFAULT instead of
    // caller-supplied adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer, which is a BufferedSource, so the source-based
    // overload does all the parsing; the buffer is local and is consumed by that call.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The only overload that lets the caller choose both flags; for example, autoPersistQueries
    // true with withQueryDocument false asks the composer to leave the document text out of the
    // body.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull final BufferedSource source) throws IOException {
    // Parses with ScalarTypeAdapters.DEFAULT, so the DATE custom values in Promocode are decoded
    // by whatever adapter DEFAULT holds for that type.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull final ByteString byteString) throws IOException {
    // Convenience path: wraps the bytes via the ByteString overload and then uses the default
    // adapters, so it ends in the same parser call as the other parse methods.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    // Builder has no settings, so builder().build() yields the same kind of object as the implicit
    // public constructor; it is kept so callers can use the builder style.
    return new Builder();
  }

  @Override
  public OperationName name() {
    // Returns the shared constant rather than a new object, so every instance reports the same
    // name.
    return OPERATION_NAME;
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
    // Identity, because Data is both the parsed data type and the wrapped type in the Query
    // signature; nothing is copied or converted.
    return data;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new Data.Mapper each call; its field initializers create User.Mapper, which in turn
    // creates the mappers for Promotion, Profile and their children, so one call builds the whole
    // mapper tree used by a single parse.
    return new Data.Mapper();
  }

  @Override
  public Variables variables() {
    // Returns the constant empty variables held in the field above.
    return variables;
  }

  /**
   * Holds no fields; its package-private constructor means code outside this package gets one only
   * through builder().
   */
  public static final class Builder {
    Builder() {
    }

    public MyUserQuery build() {
      // Each call returns a new query; since the query holds no state, separate instances behave
      // the same.
      return new MyUserQuery();
    }
  }

  /**
   * Root of the parsed result: a single optional User read from the top-level "user" field.
   */
  public static class Data implements Operation.Data {
    /**
     * Turns the top-level data object into a Data; it keeps one User.Mapper for its lifetime,
     * which is reused for every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final User.Mapper userFieldMapper = new User.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the "user" entry from the response; the ObjectReader receives a reader positioned
        // inside the user object and hands it to the shared User.Mapper.
        final User user = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<User>() {
          @Override
          public User read(ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        });
        // The field is declared optional, so a null user reaches the constructor as null, which
        // Data accepts.
        return new Data(user);
      }
    }

    /**
     * Index 0 here is the index used by both the mapper and the marshaller. The null argument
     * means "user" is requested with no arguments, and the empty condition list means no skip or
     * include directive applies to it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("user", "user", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries no user.
     */
    @Nullable
    final User user;

    /**
     * Cache for toString(); transient keeps it out of Java serialization and volatile makes a
     * filled value visible to other threads.
     */
    private volatile transient String $toString;

    /**
     * Cached hash code; it is written before $hashCodeMemoized is set, so a thread that sees the
     * flag true also sees this value through the volatile ordering.
     */
    private volatile transient int $hashCode;

    /**
     * Separate flag because zero is a valid hash code and could not mark "not yet computed" by
     * itself.
     */
    private volatile transient boolean $hashCodeMemoized;

    /**
     * Unlike the nested classes, Data has no required field, so the constructor does no null
     * check.
     */
    public Data(@Nullable User user) {
      this.user = user;
    }

    @Nullable
    public User getUser() {
      // Returns the stored reference; the object is read-only through its getters.
      return this.user;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      // The marshaller writes the same single field that the mapper reads, so a parsed Data can be
      // written back in the response shape.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When user is null, null is written instead of calling marshaller() on it, which would
          // throw.
          writer.writeObject($responseFields[0], user != null ? user.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call only; two threads calling at once may both build it, but the text is
      // the same, so the race costs only repeated work.
      if ($toString == null) {
        // Includes the whole nested tree through User.toString(); with no user the result is
        // Data{user=null}.
        $toString = "Data{"
        + "user=" + user
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // Shortcut when comparing the object with itself.
      if (o == this) {
        return true;
      }
      // instanceof also rejects null, so equals(null) is false.
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe comparison: two Data objects without a user are equal, and otherwise
        // User.equals decides, comparing the whole tree.
        return ((this.user == null) ? (that.user == null) : this.user.equals(that.user));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is computed once and reused; it stays correct only while the nested lists are not
      // changed after construction, since the constructors keep the references they receive.
      if (!$hashCodeMemoized) {
        // 1000003 is the seed and the multiplier used by every hashCode in this file.
        int h = 1000003;
        // Worked example: with no user, h = 1000003 ^ 0 = 1000003, so every user-less Data hashes
        // to 1000003, which matches equals treating them as equal.
        h ^= (user == null) ? 0 : user.hashCode();
        // The hash is stored before the flag is set, so a reader that sees the flag true also sees
        // this value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  /**
   * The signed-in user record: six optional strings, a list of role strings, a list of Promotion
   * objects and an optional Profile, plus the required __typename.
   */
  public static class User {
    /**
     * Holds one mapper for each nested object type, created when this mapper is created and reused
     * for every list item and every call.
     */
    public static final class Mapper implements ResponseFieldMapper<User> {
      /**
       * Reused across all promotions in a list; Promotion.Mapper keeps only a final child mapper
       * and no per-call state, so reuse carries nothing from one item to the next.
       */
      final Promotion.Mapper promotionFieldMapper = new Promotion.Mapper();

      final Profile.Mapper profileFieldMapper = new Profile.Mapper();

      /**
       * Reads each field through the entry at the same index that marshaller() writes, so changing
       * the table order means changing both methods.
       */
      @Override
      public User map(ResponseReader reader) {
        // Required field; if the response omits it, the null reaches the constructor and
        // checkNotNull fails with "__typename == null".
        final String __typename = reader.readString($responseFields[0]);
        final String personId = reader.readString($responseFields[1]);
        final String userId = reader.readString($responseFields[2]);
        final String type = reader.readString($responseFields[3]);
        final String fullName = reader.readString($responseFields[4]);
        final String givenName = reader.readString($responseFields[5]);
        final String surName = reader.readString($responseFields[6]);
        // Called once per element of the roles array; each element is read as a plain string, so
        // the list keeps the server's order and duplicates.
        final List<String> roles = reader.readList($responseFields[7], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        // Each promotions element is an object: the ListReader opens it with readObject and the
        // shared Promotion.Mapper builds the value, so an empty array gives an empty list.
        final List<Promotion> promotions = reader.readList($responseFields[8], new ResponseReader.ListReader<Promotion>() {
          @Override
          public Promotion read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Promotion>() {
              @Override
              public Promotion read(ResponseReader reader) {
                return promotionFieldMapper.map(reader);
              }
            });
          }
        });
        // The profile object is mapped by the Profile mapper, which fans out to seven further
        // child mappers.
        final Profile profile = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<Profile>() {
          @Override
          public Profile read(ResponseReader reader) {
            return profileFieldMapper.map(reader);
          }
        });
        // The six scalar fields are all String, so putting arguments in the wrong order would
        // still compile; the order here must match the constructor parameters one by one.
        return new User(__typename, personId, userId, type, fullName, givenName, surName, roles, promotions, profile);
      }
    }

    /**
     * Ten entries: index 0 is the required __typename (optional flag false) and indexes 1 to 9 are
     * optional; roles and promotions use forList and profile uses forObject to match how they are
     * read.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("personId", "personId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("userId", "userId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullName", "fullName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("givenName", "givenName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("surName", "surName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("roles", "roles", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("promotions", "promotions", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("profile", "profile", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Never null once constructed; equals and hashCode use it without null checks because of that.
     */
    @NotNull
    final String __typename;

    @Nullable
    final String personId;

    @Nullable
    final String userId;

    @Nullable
    final String type;

    @Nullable
    final String fullName;

    @Nullable
    final String givenName;

    @Nullable
    final String surName;

    /**
     * Null when the response has no roles field, which differs from an empty list from an empty
     * array.
     */
    @Nullable
    final List<String> roles;

    @Nullable
    final List<Promotion> promotions;

    @Nullable
    final Profile profile;

    /**
     * Same caching scheme as Data: transient and volatile, filled on the first toString() call.
     */
    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    /**
     * Only __typename is required; every other argument may be null, and lists are stored as the
     * references passed in, without a copy.
     */
    public User(@NotNull String __typename, @Nullable String personId, @Nullable String userId,
        @Nullable String type, @Nullable String fullName, @Nullable String givenName,
        @Nullable String surName, @Nullable List<String> roles,
        @Nullable List<Promotion> promotions, @Nullable Profile profile) {
      // Utils.checkNotNull throws a NullPointerException carrying the given message when the value
      // is null, so the object is never built without a type name.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.personId = personId;
      this.userId = userId;
      this.type = type;
      this.fullName = fullName;
      this.givenName = givenName;
      this.surName = surName;
      this.roles = roles;
      this.promotions = promotions;
      this.profile = profile;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public String getPersonId() {
      return this.personId;
    }

    @Nullable
    public String getUserId() {
      return this.userId;
    }

    @Nullable
    public String getType() {
      return this.type;
    }

    @Nullable
    public String getFullName() {
      return this.fullName;
    }

    @Nullable
    public String getGivenName() {
      return this.givenName;
    }

    @Nullable
    public String getSurName() {
      return this.surName;
    }

    @Nullable
    public List<String> getRoles() {
      return this.roles;
    }

    @Nullable
    public List<Promotion> getPromotions() {
      return this.promotions;
    }

    @Nullable
    public Profile getProfile() {
      return this.profile;
    }

    public ResponseFieldMarshaller marshaller() {
      // The marshaller reads the fields when marshal runs; since they are final, that is the same
      // data the object was built with.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in the same index order the mapper reads, so each value lands under the same
          // response name it came from.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], personId);
          writer.writeString($responseFields[2], userId);
          writer.writeString($responseFields[3], type);
          writer.writeString($responseFields[4], fullName);
          writer.writeString($responseFields[5], givenName);
          writer.writeString($responseFields[6], surName);
          // The callback gets the roles list and writes each element as a string; an element that
          // is not a String would throw ClassCastException.
          writer.writeList($responseFields[7], roles, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object aList : list) {
                listItemWriter.writeString((String) aList);
              }
            }
          });
          // Each promotion writes itself through its own marshaller; a null element in the list
          // would fail on the marshaller() call.
          writer.writeList($responseFields[8], promotions, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object aList : list) {
                listItemWriter.writeObject(((Promotion) aList).marshaller());
              }
            }
          });
          // Null guard matches Data: a missing profile is written as null rather than
          // dereferenced.
          writer.writeObject($responseFields[9], profile != null ? profile.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The first call also builds and caches the string for every nested object, since string
      // concatenation calls their toString(), down to the Address level.
      if ($toString == null) {
        $toString = "User{"
        + "__typename=" + __typename + ", "
        + "personId=" + personId + ", "
        + "userId=" + userId + ", "
        + "type=" + type + ", "
        + "fullName=" + fullName + ", "
        + "givenName=" + givenName + ", "
        + "surName=" + surName + ", "
        + "roles=" + roles + ", "
        + "promotions=" + promotions + ", "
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
        // Deep comparison: List.equals compares elements in order with their own equals, so two
        // Users parsed from the same JSON compare equal, while the same promotions in another
        // order do not.
        return this.__typename.equals(that.__typename)
         && ((this.personId == null) ? (that.personId == null) : this.personId.equals(that.personId))
         && ((this.userId == null) ? (that.userId == null) : this.userId.equals(that.userId))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.fullName == null) ? (that.fullName == null) : this.fullName.equals(that.fullName))
         && ((this.givenName == null) ? (that.givenName == null) : this.givenName.equals(that.givenName))
         && ((this.surName == null) ? (that.surName == null) : this.surName.equals(that.surName))
         && ((this.roles == null) ? (that.roles == null) : this.roles.equals(that.roles))
         && ((this.promotions == null) ? (that.promotions == null) : this.promotions.equals(that.promotions))
         && ((this.profile == null) ? (that.profile == null) : this.profile.equals(that.profile));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once over all ten fields; nested hash codes for the lists and profile are
      // computed and cached in those objects as a side effect.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        // __typename needs no null check because the constructor rejected null.
        h ^= __typename.hashCode();
        // Each step multiplies before mixing in the next field, so field order matters: swapping
        // two values usually changes the hash. Overflow wraps silently in int arithmetic, which is
        // intended.
        h *= 1000003;
        // A null field contributes 0; XOR with 0 leaves h unchanged, so the null only shows up
        // through the following multiplication.
        h ^= (personId == null) ? 0 : personId.hashCode();
        h *= 1000003;
        h ^= (userId == null) ? 0 : userId.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (fullName == null) ? 0 : fullName.hashCode();
        h *= 1000003;
        h ^= (givenName == null) ? 0 : givenName.hashCode();
        h *= 1000003;
        h ^= (surName == null) ? 0 : surName.hashCode();
        h *= 1000003;
        h ^= (roles == null) ? 0 : roles.hashCode();
        h *= 1000003;
        h ^= (promotions == null) ? 0 : promotions.hashCode();
        h *= 1000003;
        h ^= (profile == null) ? 0 : profile.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  /**
   * One promotion entry: its type and its coming-soon value are both required enums, and the list
   * of promocodes is optional.
   */
  public static class Promotion {
    /**
     * Holds the Promocode mapper and reuses it for every code in the list.
     */
    public static final class Mapper implements ResponseFieldMapper<Promotion> {
      final Promocode.Mapper promocodeFieldMapper = new Promocode.Mapper();

      @Override
      public Promotion map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Read as a plain string first, because the value arrives as a JSON string and is
        // converted to the enum in the next step.
        final String typeStr = reader.readString($responseFields[1]);
        // A null string gives a null type here, which the constructor then rejects with "type ==
        // null"; a non-null string goes through PromotionType.safeValueOf.
        final PromotionType type = typeStr != null ? PromotionType.safeValueOf(typeStr) : null;
        final String comingSoonPromoStr = reader.readString($responseFields[2]);
        // Same conversion pattern for the coming-soon field, so a null value here also fails in
        // the constructor, with "comingSoonPromo == null".
        final ComingSoonPromoType comingSoonPromo = comingSoonPromoStr != null ? ComingSoonPromoType.safeValueOf(comingSoonPromoStr) : null;
        // Each promocodes element is read as an object with the shared Promocode mapper; a null
        // array gives a null list, which the constructor accepts.
        final List<Promocode> promocodes = reader.readList($responseFields[3], new ResponseReader.ListReader<Promocode>() {
          @Override
          public Promocode read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Promocode>() {
              @Override
              public Promocode read(ResponseReader reader) {
                return promocodeFieldMapper.map(reader);
              }
            });
          }
        });
        // The argument order here must match the constructor: __typename, type, comingSoonPromo,
        // promocodes.
        return new Promotion(__typename, type, comingSoonPromo, promocodes);
      }
    }

    /**
     * type and comingSoonPromo are marked non-optional (false) even though they are read with
     * forString, since the enum values travel as strings; only __typename shares that flag.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("comingSoonPromo", "comingSoonPromo", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("promocodes", "promocodes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Guaranteed non-null by the constructor, which is why marshaller() calls rawValue() on it
     * without a guard.
     */
    @NotNull
    final PromotionType type;

    @NotNull
    final ComingSoonPromoType comingSoonPromo;

    @Nullable
    final List<Promocode> promocodes;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    /**
     * Three required arguments, checked in order, so when both __typename and type are null the
     * exception names __typename.
     */
    public Promotion(@NotNull String __typename, @NotNull PromotionType type,
        @NotNull ComingSoonPromoType comingSoonPromo,
        @Nullable List<Promocode> promocodes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Same NullPointerException mechanism as for __typename, with message "type == null".
      this.type = Utils.checkNotNull(type, "type == null");
      // Closes the last required field; after this line the object holds only non-null required
      // values.
      this.comingSoonPromo = Utils.checkNotNull(comingSoonPromo, "comingSoonPromo == null");
      this.promocodes = promocodes;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @NotNull
    public PromotionType getType() {
      return this.type;
    }

    @NotNull
    public ComingSoonPromoType getComingSoonPromo() {
      return this.comingSoonPromo;
    }

    @Nullable
    public List<Promocode> getPromocodes() {
      return this.promocodes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // No null guard, unlike the enum writes in Profile or Area, because the constructor
          // ensures type is set; rawValue() turns the enum back into the string the server sent.
          writer.writeString($responseFields[1], type.rawValue());
          // Same reasoning as for type: comingSoonPromo cannot be null here.
          writer.writeString($responseFields[2], comingSoonPromo.rawValue());
          // Writes each promocode through its own marshaller; a null element in the list would
          // fail on the marshaller() call.
          writer.writeList($responseFields[3], promocodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object aList : list) {
                listItemWriter.writeObject(((Promocode) aList).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Enum fields print through their own toString(), so the string shows the enum form rather
        // than the raw server value.
        $toString = "Promotion{"
        + "__typename=" + __typename + ", "
        + "type=" + type + ", "
        + "comingSoonPromo=" + comingSoonPromo + ", "
        + "promocodes=" + promocodes
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Promotion) {
        Promotion that = (Promotion) o;
        // type and comingSoonPromo are compared directly because both are non-null; only
        // promocodes needs the null-safe form.
        return this.__typename.equals(that.__typename)
         && this.type.equals(that.type)
         && this.comingSoonPromo.equals(that.comingSoonPromo)
         && ((this.promocodes == null) ? (that.promocodes == null) : this.promocodes.equals(that.promocodes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four fields go into the hash; with promocodes null the last step XORs 0, so h is left as
      // it was after the multiply.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= comingSoonPromo.hashCode();
        h *= 1000003;
        h ^= (promocodes == null) ? 0 : promocodes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  /**
   * One promotional code: optional url, identifier and validity flag, two dates decoded through
   * the DATE custom scalar, and a required status enum.
   */
  public static class Promocode {
    /**
     * Has no child mappers because every field is a scalar or an enum.
     */
    public static final class Mapper implements ResponseFieldMapper<Promocode> {

      @Override
      public Promocode map(ResponseReader reader) {
        // Required field; a missing value fails in the constructor, as in the other classes.
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        // readCustomType decodes with the adapter registered for CustomType.DATE in the adapters
        // given to parse; the result is assigned to String, so an adapter that yields another type
        // causes a ClassCastException here.
        final String startDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        // Same decoding as startDate; the two dates are read independently, so either can be null.
        final String endDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        // Boxed Boolean keeps three states: true, false, or null when the field is absent or null.
        final Boolean isValid = reader.readBoolean($responseFields[4]);
        final String identifier = reader.readString($responseFields[5]);
        final String statusStr = reader.readString($responseFields[6]);
        // status is required, so a null string becomes a null enum here and the constructor then
        // fails with "status == null".
        final PromotionStatus status = statusStr != null ? PromotionStatus.safeValueOf(statusStr) : null;
        // The argument order must match the constructor; url, startDate, endDate and identifier
        // are all String, so a swap would still compile.
        return new Promocode(__typename, url, startDate, endDate, isValid, identifier, status);
      }
    }

    /**
     * Seven entries; the dates use forCustomType with CustomType.DATE, which is why map and
     * marshal cast those entries to ResponseField.CustomTypeField. status is the one required
     * field besides __typename.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("startDate", "startDate", null, true, CustomType.DATE, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("endDate", "endDate", null, true, CustomType.DATE, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isValid", "isValid", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("identifier", "identifier", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String url;

    /**
     * Stored as the String the DATE adapter returned, not as a date type, so any date handling is
     * up to the caller.
     */
    @Nullable
    final String startDate;

    @Nullable
    final String endDate;

    @Nullable
    final Boolean isValid;

    @Nullable
    final String identifier;

    /**
     * Non-null by construction, so marshaller() calls rawValue() on it without a guard.
     */
    @NotNull
    final PromotionStatus status;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    /**
     * Two required arguments, __typename and status; the other five may be null.
     */
    public Promocode(@NotNull String __typename, @Nullable String url,
        @Nullable String startDate, @Nullable String endDate,
        @Nullable Boolean isValid, @Nullable String identifier,
        @NotNull PromotionStatus status) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = url;
      this.startDate = startDate;
      this.endDate = endDate;
      this.isValid = isValid;
      this.identifier = identifier;
      // Checked after __typename, so with both missing the exception names __typename.
      this.status = Utils.checkNotNull(status, "status == null");
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public String getUrl() {
      return this.url;
    }

    @Nullable
    public String getStartDate() {
      return this.startDate;
    }

    @Nullable
    public String getEndDate() {
      return this.endDate;
    }

    @Nullable
    public Boolean getIsValid() {
      return this.isValid;
    }

    @Nullable
    public String getIdentifier() {
      return this.identifier;
    }

    @NotNull
    public PromotionStatus getStatus() {
      return this.status;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
          // The cast gives writeCustom the CustomTypeField it needs to find the DATE adapter for
          // writing; the cast holds because the table builds index 2 with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], startDate);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], endDate);
          // A null isValid is written as a null value rather than as false.
          writer.writeBoolean($responseFields[4], isValid);
          writer.writeString($responseFields[5], identifier);
          // Writes the enum back as its raw string, the same form the mapper reads.
          writer.writeString($responseFields[6], status.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Dates print as the stored strings, exactly as the adapter produced them.
        $toString = "Promocode{"
        + "__typename=" + __typename + ", "
        + "url=" + url + ", "
        + "startDate=" + startDate + ", "
        + "endDate=" + endDate + ", "
        + "isValid=" + isValid + ", "
        + "identifier=" + identifier + ", "
        + "status=" + status
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Promocode) {
        Promocode that = (Promocode) o;
        // status is compared directly because it is never null; every other optional field uses
        // the null-safe form.
        return this.__typename.equals(that.__typename)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.startDate == null) ? (that.startDate == null) : this.startDate.equals(that.startDate))
         && ((this.endDate == null) ? (that.endDate == null) : this.endDate.equals(that.endDate))
         && ((this.isValid == null) ? (that.isValid == null) : this.isValid.equals(that.isValid))
         && ((this.identifier == null) ? (that.identifier == null) : this.identifier.equals(that.identifier))
         && this.status.equals(that.status);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Seven fields in table order; a Promocode with only __typename and status set has null
      // contributing 0 for each of the five optional steps.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (startDate == null) ? 0 : startDate.hashCode();
        h *= 1000003;
        h ^= (endDate == null) ? 0 : endDate.hashCode();
        h *= 1000003;
        h ^= (isValid == null) ? 0 : isValid.hashCode();
        h *= 1000003;
        h ^= (identifier == null) ? 0 : identifier.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  /**
   * The user's profile: two optional enums, optional lists of companies, features, areas,
   * documents and ndgs, and three optional nested objects.
   */
  public static class Profile {
    /**
     * Holds seven child mappers, one per nested object type, all created once with this mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Profile> {
      final Company.Mapper companyFieldMapper = new Company.Mapper();

      final Area.Mapper areaFieldMapper = new Area.Mapper();

      final DacDocument.Mapper dacDocumentFieldMapper = new DacDocument.Mapper();

      final Authorisations.Mapper authorisationsFieldMapper = new Authorisations.Mapper();

      final Ndg.Mapper ndgFieldMapper = new Ndg.Mapper();

      final SystemInfo.Mapper systemInfoFieldMapper = new SystemInfo.Mapper();

      final PartyCore.Mapper partyCoreFieldMapper = new PartyCore.Mapper();

      /**
       * Reads the eleven fields in table order; each nested object or list element is handed to
       * the matching child mapper.
       */
      @Override
      public Profile map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String legalTypeStr = reader.readString($responseFields[1]);
        // A null legalType string stays null, since the field is optional; otherwise
        // LegalType.safeValueOf converts it.
        final LegalType legalType = legalTypeStr != null ? LegalType.safeValueOf(legalTypeStr) : null;
        final String idDocumentStr = reader.readString($responseFields[2]);
        // Same optional conversion for the id document type.
        final IdDocument idDocument = idDocumentStr != null ? IdDocument.safeValueOf(idDocumentStr) : null;
        // Each company element is mapped by the shared Company mapper; an empty array gives an
        // empty list.
        final List<Company> companies = reader.readList($responseFields[3], new ResponseReader.ListReader<Company>() {
          @Override
          public Company read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Company>() {
              @Override
              public Company read(ResponseReader reader) {
                return companyFieldMapper.map(reader);
              }
            });
          }
        });
        // Features arrive as an array of strings rather than objects; each item goes straight to
        // Feature.safeValueOf, with no per-item null check of the kind the single enum fields
        // above have.
        final List<Feature> features = reader.readList($responseFields[4], new ResponseReader.ListReader<Feature>() {
          @Override
          public Feature read(ResponseReader.ListItemReader listItemReader) {
            return Feature.safeValueOf(listItemReader.readString());
          }
        });
        // Each area element is an object mapped by the Area mapper, which converts its three enum
        // strings.
        final List<Area> areas = reader.readList($responseFields[5], new ResponseReader.ListReader<Area>() {
          @Override
          public Area read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Area>() {
              @Override
              public Area read(ResponseReader reader) {
                return areaFieldMapper.map(reader);
              }
            });
          }
        });
        // Each document element is mapped by the DacDocument mapper; all its fields are plain
        // strings.
        final List<DacDocument> dacDocuments = reader.readList($responseFields[6], new ResponseReader.ListReader<DacDocument>() {
          @Override
          public DacDocument read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<DacDocument>() {
              @Override
              public DacDocument read(ResponseReader reader) {
                return dacDocumentFieldMapper.map(reader);
              }
            });
          }
        });
        // A single object, not a list; a null value in the response leaves authorisations null.
        final Authorisations authorisations = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Authorisations>() {
          @Override
          public Authorisations read(ResponseReader reader) {
            return authorisationsFieldMapper.map(reader);
          }
        });
        // Each ndgs element is mapped by the Ndg mapper into a pair of strings.
        final List<Ndg> ndgs = reader.readList($responseFields[8], new ResponseReader.ListReader<Ndg>() {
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
        // Single optional object carrying a string and a boolean.
        final SystemInfo systemInfo = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<SystemInfo>() {
          @Override
          public SystemInfo read(ResponseReader reader) {
            return systemInfoFieldMapper.map(reader);
          }
        });
        // The deepest branch: PartyCore holds Person, Contacts, the Privacy list and References.
        final PartyCore partyCore = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<PartyCore>() {
          @Override
          public PartyCore read(ResponseReader reader) {
            return partyCoreFieldMapper.map(reader);
          }
        });
        // Argument order must match the constructor's eleven parameters; the five list arguments
        // differ in element type only through generics, so a swap among them would still compile.
        return new Profile(__typename, legalType, idDocument, companies, features, areas, dacDocuments, authorisations, ndgs, systemInfo, partyCore);
      }
    }

    /**
     * Eleven entries, only __typename required; lists use forList and the three single objects use
     * forObject, matching how map reads them.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("legalType", "legalType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("idDocument", "idDocument", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("companies", "companies", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("features", "features", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("areas", "areas", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("dacDocuments", "dacDocuments", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("authorisations", "authorisations", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("ndgs", "ndgs", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("systemInfo", "systemInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("partyCore", "partyCore", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Null when the response omits it or sends null.
     */
    @Nullable
    final LegalType legalType;

    @Nullable
    final IdDocument idDocument;

    @Nullable
    final List<Company> companies;

    /**
     * Elements are Feature values, not objects; marshaller() writes each one back with rawValue().
     */
    @Nullable
    final List<Feature> features;

    @Nullable
    final List<Area> areas;

    @Nullable
    final List<DacDocument> dacDocuments;

    @Nullable
    final Authorisations authorisations;

    @Nullable
    final List<Ndg> ndgs;

    @Nullable
    final SystemInfo systemInfo;

    @Nullable
    final PartyCore partyCore;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; all ten other arguments are stored as given, lists without a
     * copy.
     */
    public Profile(@NotNull String __typename, @Nullable LegalType legalType,
        @Nullable IdDocument idDocument, @Nullable List<Company> companies,
        @Nullable List<Feature> features, @Nullable List<Area> areas,
        @Nullable List<DacDocument> dacDocuments, @Nullable Authorisations authorisations,
        @Nullable List<Ndg> ndgs, @Nullable SystemInfo systemInfo,
        @Nullable PartyCore partyCore) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.legalType = legalType;
      this.idDocument = idDocument;
      this.companies = companies;
      this.features = features;
      this.areas = areas;
      this.dacDocuments = dacDocuments;
      this.authorisations = authorisations;
      this.ndgs = ndgs;
      this.systemInfo = systemInfo;
      this.partyCore = partyCore;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public LegalType getLegalType() {
      return this.legalType;
    }

    @Nullable
    public IdDocument getIdDocument() {
      return this.idDocument;
    }

    @Nullable
    public List<Company> getCompanies() {
      return this.companies;
    }

    @Nullable
    public List<Feature> getFeatures() {
      return this.features;
    }

    @Nullable
    public List<Area> getAreas() {
      return this.areas;
    }

    @Nullable
    public List<DacDocument> getDacDocuments() {
      return this.dacDocuments;
    }

    @Nullable
    public Authorisations getAuthorisations() {
      return this.authorisations;
    }

    @Nullable
    public List<Ndg> getNdgs() {
      return this.ndgs;
    }

    @Nullable
    public SystemInfo getSystemInfo() {
      return this.systemInfo;
    }

    @Nullable
    public PartyCore getPartyCore() {
      return this.partyCore;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Optional enum, so it is null-guarded before rawValue(), unlike the required enums in
          // Promotion.
          writer.writeString($responseFields[1], legalType != null ? legalType.rawValue() : null);
          writer.writeString($responseFields[2], idDocument != null ? idDocument.rawValue() : null);
          writer.writeList($responseFields[3], companies, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object aList : list) {
                listItemWriter.writeObject(((Company) aList).marshaller());
              }
            }
          });
          // Writes each feature as its raw string, the reverse of the read in map; a null element
          // would fail on rawValue().
          writer.writeList($responseFields[4], features, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object aList : list) {
                listItemWriter.writeString(((Feature) aList).rawValue());
              }
            }
          });
          writer.writeList($responseFields[5], areas, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object aList : list) {
                listItemWriter.writeObject(((Area) aList).marshaller());
              }
            }
          });
          writer.writeList($responseFields[6], dacDocuments, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object aList : list) {
                listItemWriter.writeObject(((DacDocument) aList).marshaller());
              }
            }
          });
          // Single object written through its marshaller, or null when absent.
          writer.writeObject($responseFields[7], authorisations != null ? authorisations.marshaller() : null);
          writer.writeList($responseFields[8], ndgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object aList : list) {
                listItemWriter.writeObject(((Ndg) aList).marshaller());
              }
            }
          });
          // The two remaining single objects use the same null-guarded pattern.
          writer.writeObject($responseFields[9], systemInfo != null ? systemInfo.marshaller() : null);
          writer.writeObject($responseFields[10], partyCore != null ? partyCore.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The first call builds and caches the strings of every nested object in the profile.
        $toString = "Profile{"
        + "__typename=" + __typename + ", "
        + "legalType=" + legalType + ", "
        + "idDocument=" + idDocument + ", "
        + "companies=" + companies + ", "
        + "features=" + features + ", "
        + "areas=" + areas + ", "
        + "dacDocuments=" + dacDocuments + ", "
        + "authorisations=" + authorisations + ", "
        + "ndgs=" + ndgs + ", "
        + "systemInfo=" + systemInfo + ", "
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
        // Compares all eleven fields; list fields compare element by element in order, so the same
        // companies in another order are not equal.
        return this.__typename.equals(that.__typename)
         && ((this.legalType == null) ? (that.legalType == null) : this.legalType.equals(that.legalType))
         && ((this.idDocument == null) ? (that.idDocument == null) : this.idDocument.equals(that.idDocument))
         && ((this.companies == null) ? (that.companies == null) : this.companies.equals(that.companies))
         && ((this.features == null) ? (that.features == null) : this.features.equals(that.features))
         && ((this.areas == null) ? (that.areas == null) : this.areas.equals(that.areas))
         && ((this.dacDocuments == null) ? (that.dacDocuments == null) : this.dacDocuments.equals(that.dacDocuments))
         && ((this.authorisations == null) ? (that.authorisations == null) : this.authorisations.equals(that.authorisations))
         && ((this.ndgs == null) ? (that.ndgs == null) : this.ndgs.equals(that.ndgs))
         && ((this.systemInfo == null) ? (that.systemInfo == null) : this.systemInfo.equals(that.systemInfo))
         && ((this.partyCore == null) ? (that.partyCore == null) : this.partyCore.equals(that.partyCore));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Eleven-field hash; the seed is mixed with __typename and then multiplied ten times, once
      // before each later field.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (legalType == null) ? 0 : legalType.hashCode();
        h *= 1000003;
        h ^= (idDocument == null) ? 0 : idDocument.hashCode();
        h *= 1000003;
        h ^= (companies == null) ? 0 : companies.hashCode();
        h *= 1000003;
        h ^= (features == null) ? 0 : features.hashCode();
        h *= 1000003;
        h ^= (areas == null) ? 0 : areas.hashCode();
        h *= 1000003;
        h ^= (dacDocuments == null) ? 0 : dacDocuments.hashCode();
        h *= 1000003;
        h ^= (authorisations == null) ? 0 : authorisations.hashCode();
        h *= 1000003;
        h ^= (ndgs == null) ? 0 : ndgs.hashCode();
        h *= 1000003;
        h ^= (systemInfo == null) ? 0 : systemInfo.hashCode();
        h *= 1000003;
        h ^= (partyCore == null) ? 0 : partyCore.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  /**
   * Party data under the profile: a type string, a last-update timestamp kept as a string, and the
   * nested person, contacts, privacy list and references.
   */
  public static class PartyCore {
    /**
     * Four child mappers, created once and reused.
     */
    public static final class Mapper implements ResponseFieldMapper<PartyCore> {
      final Person.Mapper personFieldMapper = new Person.Mapper();

      final Contacts.Mapper contactsFieldMapper = new Contacts.Mapper();

      final Privacy.Mapper privacyFieldMapper = new Privacy.Mapper();

      final References.Mapper referencesFieldMapper = new References.Mapper();

      /**
       * Reads seven fields in table order.
       */
      @Override
      public PartyCore map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Read as a plain string rather than a custom scalar, so no adapter is involved and the
        // text is kept as the server sent it.
        final String lastUpdateDatetime = reader.readString($responseFields[1]);
        final String type = reader.readString($responseFields[2]);
        final Person person = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Person>() {
          @Override
          public Person read(ResponseReader reader) {
            return personFieldMapper.map(reader);
          }
        });
        final Contacts contacts = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Contacts>() {
          @Override
          public Contacts read(ResponseReader reader) {
            return contactsFieldMapper.map(reader);
          }
        });
        // privacy is a list, unlike the single objects around it; each element is mapped by the
        // Privacy mapper.
        final List<Privacy> privacy = reader.readList($responseFields[5], new ResponseReader.ListReader<Privacy>() {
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
        final References references = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<References>() {
          @Override
          public References read(ResponseReader reader) {
            return referencesFieldMapper.map(reader);
          }
        });
        // Argument order must match the constructor; lastUpdateDatetime and type are both String,
        // so swapping them would still compile.
        return new PartyCore(__typename, lastUpdateDatetime, type, person, contacts, privacy, references);
      }
    }

    /**
     * Seven entries; privacy uses forList while person, contacts and references use forObject.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastUpdateDatetime", "lastUpdateDatetime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("person", "person", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("contacts", "contacts", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("privacy", "privacy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("references", "references", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String lastUpdateDatetime;

    @Nullable
    final String type;

    @Nullable
    final Person person;

    @Nullable
    final Contacts contacts;

    @Nullable
    final List<Privacy> privacy;

    @Nullable
    final References references;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    /**
     * Only __typename is required; the other six may be null.
     */
    public PartyCore(@NotNull String __typename, @Nullable String lastUpdateDatetime,
        @Nullable String type, @Nullable Person person,
        @Nullable Contacts contacts, @Nullable List<Privacy> privacy,
        @Nullable References references) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.lastUpdateDatetime = lastUpdateDatetime;
      this.type = type;
      this.person = person;
      this.contacts = contacts;
      this.privacy = privacy;
      this.references = references;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public String getLastUpdateDatetime() {
      return this.lastUpdateDatetime;
    }

    @Nullable
    public String getType() {
      return this.type;
    }

    @Nullable
    public Person getPerson() {
      return this.person;
    }

    @Nullable
    public Contacts getContacts() {
      return this.contacts;
    }

    @Nullable
    public List<Privacy> getPrivacy() {
      return this.privacy;
    }

    @Nullable
    public References getReferences() {
      return this.references;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], lastUpdateDatetime);
          writer.writeString($responseFields[2], type);
          writer.writeObject($responseFields[3], person != null ? person.marshaller() : null);
          writer.writeObject($responseFields[4], contacts != null ? contacts.marshaller() : null);
          // Each privacy entry writes itself through its own marshaller; a null element would fail
          // on the marshaller() call.
          writer.writeList($responseFields[5], privacy, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object aList : list) {
                listItemWriter.writeObject(((Privacy) aList).marshaller());
              }
            }
          });
          writer.writeObject($responseFields[6], references != null ? references.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PartyCore{"
        + "__typename=" + __typename + ", "
        + "lastUpdateDatetime=" + lastUpdateDatetime + ", "
        + "type=" + type + ", "
        + "person=" + person + ", "
        + "contacts=" + contacts + ", "
        + "privacy=" + privacy + ", "
        + "references=" + references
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
        // Deep comparison through Person, Contacts, each Privacy and References.
        return this.__typename.equals(that.__typename)
         && ((this.lastUpdateDatetime == null) ? (that.lastUpdateDatetime == null) : this.lastUpdateDatetime.equals(that.lastUpdateDatetime))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.person == null) ? (that.person == null) : this.person.equals(that.person))
         && ((this.contacts == null) ? (that.contacts == null) : this.contacts.equals(that.contacts))
         && ((this.privacy == null) ? (that.privacy == null) : this.privacy.equals(that.privacy))
         && ((this.references == null) ? (that.references == null) : this.references.equals(that.references));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Seven-field hash; the nested objects' hash codes are computed and cached first.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (lastUpdateDatetime == null) ? 0 : lastUpdateDatetime.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (person == null) ? 0 : person.hashCode();
        h *= 1000003;
        h ^= (contacts == null) ? 0 : contacts.hashCode();
        h *= 1000003;
        h ^= (privacy == null) ? 0 : privacy.hashCode();
        h *= 1000003;
        h ^= (references == null) ? 0 : references.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  /**
   * One area entry built from three optional enums.
   */
  public static class Area {
    public static final class Mapper implements ResponseFieldMapper<Area> {

      /**
       * No child mappers; each of the three values is a string converted to its enum.
       */
      @Override
      public Area map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String whatStr = reader.readString($responseFields[1]);
        // Null-safe conversion: only a non-null string goes through AreaWhat.safeValueOf.
        final AreaWhat what = whatStr != null ? AreaWhat.safeValueOf(whatStr) : null;
        final String verbStr = reader.readString($responseFields[2]);
        // Same pattern for the verb.
        final AreaVerb verb = verbStr != null ? AreaVerb.safeValueOf(verbStr) : null;
        final String payloadStr = reader.readString($responseFields[3]);
        // Same pattern for the payload.
        final AreaPayload payload = payloadStr != null ? AreaPayload.safeValueOf(payloadStr) : null;
        return new Area(__typename, what, verb, payload);
      }
    }

    /**
     * Four entries, all strings on the wire; the enum types appear only in the Java fields.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("what", "what", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("verb", "verb", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("payload", "payload", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final AreaWhat what;

    @Nullable
    final AreaVerb verb;

    @Nullable
    final AreaPayload payload;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; any of the three enums may be null.
     */
    public Area(@NotNull String __typename, @Nullable AreaWhat what,
        @Nullable AreaVerb verb, @Nullable AreaPayload payload) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.what = what;
      this.verb = verb;
      this.payload = payload;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public AreaWhat getWhat() {
      return this.what;
    }

    @Nullable
    public AreaVerb getVerb() {
      return this.verb;
    }

    @Nullable
    public AreaPayload getPayload() {
      return this.payload;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each optional enum is null-guarded before rawValue(), so a missing value is written
          // back as null.
          writer.writeString($responseFields[1], what != null ? what.rawValue() : null);
          writer.writeString($responseFields[2], verb != null ? verb.rawValue() : null);
          writer.writeString($responseFields[3], payload != null ? payload.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Area{"
        + "__typename=" + __typename + ", "
        + "what=" + what + ", "
        + "verb=" + verb + ", "
        + "payload=" + payload
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Area) {
        Area that = (Area) o;
        // Enum fields compare with equals; null only equals null.
        return this.__typename.equals(that.__typename)
         && ((this.what == null) ? (that.what == null) : this.what.equals(that.what))
         && ((this.verb == null) ? (that.verb == null) : this.verb.equals(that.verb))
         && ((this.payload == null) ? (that.payload == null) : this.payload.equals(that.payload));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four steps; for an Area with all three enums null, only the __typename term and three
      // multiplications shape the hash.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (what == null) ? 0 : what.hashCode();
        h *= 1000003;
        h ^= (verb == null) ? 0 : verb.hashCode();
        h *= 1000003;
        h ^= (payload == null) ? 0 : payload.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  /**
   * A document entry kept entirely as strings, including its date.
   */
  public static class DacDocument {
    public static final class Mapper implements ResponseFieldMapper<DacDocument> {

      @Override
      public DacDocument map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String productName = reader.readString($responseFields[2]);
        final String documentType = reader.readString($responseFields[3]);
        // The date is read with readString, not as a custom scalar, so unlike Promocode's dates no
        // adapter is applied.
        final String date = reader.readString($responseFields[4]);
        // id, productName, documentType and date are all String, so the argument order must be
        // kept by hand; a swap would compile.
        return new DacDocument(__typename, id, productName, documentType, date);
      }
    }

    /**
     * Five entries, only __typename required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productName", "productName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("documentType", "documentType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String id;

    @Nullable
    final String productName;

    @Nullable
    final String documentType;

    @Nullable
    final String date;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    /**
     * Only __typename is checked.
     */
    public DacDocument(@NotNull String __typename, @Nullable String id,
        @Nullable String productName, @Nullable String documentType,
        @Nullable String date) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.productName = productName;
      this.documentType = documentType;
      this.date = date;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public String getId() {
      return this.id;
    }

    @Nullable
    public String getProductName() {
      return this.productName;
    }

    @Nullable
    public String getDocumentType() {
      return this.documentType;
    }

    @Nullable
    public String getDate() {
      return this.date;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeString($responseFields[2], productName);
          writer.writeString($responseFields[3], documentType);
          writer.writeString($responseFields[4], date);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DacDocument{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "productName=" + productName + ", "
        + "documentType=" + documentType + ", "
        + "date=" + date
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DacDocument) {
        DacDocument that = (DacDocument) o;
        // All five fields are strings; comparison is exact and case-sensitive through
        // String.equals.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.productName == null) ? (that.productName == null) : this.productName.equals(that.productName))
         && ((this.documentType == null) ? (that.documentType == null) : this.documentType.equals(that.documentType))
         && ((this.date == null) ? (that.date == null) : this.date.equals(that.date));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Five-field hash, with nulls contributing 0.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (productName == null) ? 0 : productName.hashCode();
        h *= 1000003;
        h ^= (documentType == null) ? 0 : documentType.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  /**
   * Eight authorisation values, each an optional AuthLevel enum carried as a string.
   */
  public static class Authorisations {
    public static final class Mapper implements ResponseFieldMapper<Authorisations> {

      /**
       * Every non-null string goes through AuthLevel.safeValueOf; a null string stays null.
       */
      @Override
      public Authorisations map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String telephoneStr = reader.readString($responseFields[1]);
        // Typical step: telephoneStr is null when the field is missing, so telephone is null too
        // and no conversion is tried.
        final AuthLevel telephone = telephoneStr != null ? AuthLevel.safeValueOf(telephoneStr) : null;
        final String telemContactStr = reader.readString($responseFields[2]);
        final AuthLevel telemContact = telemContactStr != null ? AuthLevel.safeValueOf(telemContactStr) : null;
        final String promotionalPrivacyStr = reader.readString($responseFields[3]);
        final AuthLevel promotionalPrivacy = promotionalPrivacyStr != null ? AuthLevel.safeValueOf(promotionalPrivacyStr) : null;
        final String thirdPartiesPrivacyStr = reader.readString($responseFields[4]);
        final AuthLevel thirdPartiesPrivacy = thirdPartiesPrivacyStr != null ? AuthLevel.safeValueOf(thirdPartiesPrivacyStr) : null;
        final String marketResearchPrivacyStr = reader.readString($responseFields[5]);
        final AuthLevel marketResearchPrivacy = marketResearchPrivacyStr != null ? AuthLevel.safeValueOf(marketResearchPrivacyStr) : null;
        final String graphometricSignaturePrivacyStr = reader.readString($responseFields[6]);
        final AuthLevel graphometricSignaturePrivacy = graphometricSignaturePrivacyStr != null ? AuthLevel.safeValueOf(graphometricSignaturePrivacyStr) : null;
        final String cookiePrivacyStr = reader.readString($responseFields[7]);
        final AuthLevel cookiePrivacy = cookiePrivacyStr != null ? AuthLevel.safeValueOf(cookiePrivacyStr) : null;
        final String remoteCommunicationPrivacyStr = reader.readString($responseFields[8]);
        final AuthLevel remoteCommunicationPrivacy = remoteCommunicationPrivacyStr != null ? AuthLevel.safeValueOf(remoteCommunicationPrivacyStr) : null;
        // All eight values share the AuthLevel type, so the argument order is the only thing that
        // keeps each value under its own field; a swap would compile.
        return new Authorisations(__typename, telephone, telemContact, promotionalPrivacy, thirdPartiesPrivacy, marketResearchPrivacy, graphometricSignaturePrivacy, cookiePrivacy, remoteCommunicationPrivacy);
      }
    }

    /**
     * Nine entries, only __typename required; the eight AuthLevel values are read and written as
     * strings.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("telephone", "telephone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("telemContact", "telemContact", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("promotionalPrivacy", "promotionalPrivacy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("thirdPartiesPrivacy", "thirdPartiesPrivacy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("marketResearchPrivacy", "marketResearchPrivacy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("graphometricSignaturePrivacy", "graphometricSignaturePrivacy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cookiePrivacy", "cookiePrivacy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("remoteCommunicationPrivacy", "remoteCommunicationPrivacy", null, true, Collections.<ResponseField.Condition>emptyList())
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

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; all eight enum arguments may be null.
     */
    public Authorisations(@NotNull String __typename, @Nullable AuthLevel telephone,
        @Nullable AuthLevel telemContact, @Nullable AuthLevel promotionalPrivacy,
        @Nullable AuthLevel thirdPartiesPrivacy,
        @Nullable AuthLevel marketResearchPrivacy,
        @Nullable AuthLevel graphometricSignaturePrivacy,
        @Nullable AuthLevel cookiePrivacy,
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

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public AuthLevel getTelephone() {
      return this.telephone;
    }

    @Nullable
    public AuthLevel getTelemContact() {
      return this.telemContact;
    }

    @Nullable
    public AuthLevel getPromotionalPrivacy() {
      return this.promotionalPrivacy;
    }

    @Nullable
    public AuthLevel getThirdPartiesPrivacy() {
      return this.thirdPartiesPrivacy;
    }

    @Nullable
    public AuthLevel getMarketResearchPrivacy() {
      return this.marketResearchPrivacy;
    }

    @Nullable
    public AuthLevel getGraphometricSignaturePrivacy() {
      return this.graphometricSignaturePrivacy;
    }

    @Nullable
    public AuthLevel getCookiePrivacy() {
      return this.cookiePrivacy;
    }

    @Nullable
    public AuthLevel getRemoteCommunicationPrivacy() {
      return this.remoteCommunicationPrivacy;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each value is null-guarded before rawValue(), so absent values are written back as
          // null.
          writer.writeString($responseFields[1], telephone != null ? telephone.rawValue() : null);
          writer.writeString($responseFields[2], telemContact != null ? telemContact.rawValue() : null);
          writer.writeString($responseFields[3], promotionalPrivacy != null ? promotionalPrivacy.rawValue() : null);
          writer.writeString($responseFields[4], thirdPartiesPrivacy != null ? thirdPartiesPrivacy.rawValue() : null);
          writer.writeString($responseFields[5], marketResearchPrivacy != null ? marketResearchPrivacy.rawValue() : null);
          writer.writeString($responseFields[6], graphometricSignaturePrivacy != null ? graphometricSignaturePrivacy.rawValue() : null);
          writer.writeString($responseFields[7], cookiePrivacy != null ? cookiePrivacy.rawValue() : null);
          writer.writeString($responseFields[8], remoteCommunicationPrivacy != null ? remoteCommunicationPrivacy.rawValue() : null);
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
        // Compares all nine fields; two objects with the same values in different fields are not
        // equal, because each field is compared only with its own counterpart.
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
      // Nine-field hash; because each field is mixed in at its own step, moving a value to another
      // field usually changes the hash.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (telephone == null) ? 0 : telephone.hashCode();
        h *= 1000003;
        h ^= (telemContact == null) ? 0 : telemContact.hashCode();
        h *= 1000003;
        h ^= (promotionalPrivacy == null) ? 0 : promotionalPrivacy.hashCode();
        h *= 1000003;
        h ^= (thirdPartiesPrivacy == null) ? 0 : thirdPartiesPrivacy.hashCode();
        h *= 1000003;
        h ^= (marketResearchPrivacy == null) ? 0 : marketResearchPrivacy.hashCode();
        h *= 1000003;
        h ^= (graphometricSignaturePrivacy == null) ? 0 : graphometricSignaturePrivacy.hashCode();
        h *= 1000003;
        h ^= (cookiePrivacy == null) ? 0 : cookiePrivacy.hashCode();
        h *= 1000003;
        h ^= (remoteCommunicationPrivacy == null) ? 0 : remoteCommunicationPrivacy.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  /**
   * A pair of optional strings, legalEntity and ndg, plus the required __typename.
   */
  public static class Ndg {
    public static final class Mapper implements ResponseFieldMapper<Ndg> {

      @Override
      public Ndg map(ResponseReader reader) {
        // Three plain string reads; no conversion.
        final String __typename = reader.readString($responseFields[0]);
        final String legalEntity = reader.readString($responseFields[1]);
        final String ndg = reader.readString($responseFields[2]);
        // Both optional fields are String, so swapping them here would compile.
        return new Ndg(__typename, legalEntity, ndg);
      }
    }

    /**
     * Three entries, only __typename required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("legalEntity", "legalEntity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ndg", "ndg", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String legalEntity;

    @Nullable
    final String ndg;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    /**
     * Only __typename is checked.
     */
    public Ndg(@NotNull String __typename, @Nullable String legalEntity,
        @Nullable String ndg) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.legalEntity = legalEntity;
      this.ndg = ndg;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public String getLegalEntity() {
      return this.legalEntity;
    }

    @Nullable
    public String getNdg() {
      return this.ndg;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], legalEntity);
          writer.writeString($responseFields[2], ndg);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // For example, an object with both optional fields null prints as Ndg{__typename=<type>,
        // legalEntity=null, ndg=null}.
        $toString = "Ndg{"
        + "__typename=" + __typename + ", "
        + "legalEntity=" + legalEntity + ", "
        + "ndg=" + ndg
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
        return this.__typename.equals(that.__typename)
         && ((this.legalEntity == null) ? (that.legalEntity == null) : this.legalEntity.equals(that.legalEntity))
         && ((this.ndg == null) ? (that.ndg == null) : this.ndg.equals(that.ndg));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three-field hash: ((1000003 ^ t) * 1000003 ^ a) * 1000003 ^ b, where t, a and b are the
      // field hashes and a null counts as 0.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (legalEntity == null) ? 0 : legalEntity.hashCode();
        h *= 1000003;
        h ^= (ndg == null) ? 0 : ndg.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  /**
   * An optional string identifier and an optional boolean flag.
   */
  public static class SystemInfo {
    public static final class Mapper implements ResponseFieldMapper<SystemInfo> {

      @Override
      public SystemInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String ccirPartyId = reader.readString($responseFields[1]);
        // Boxed Boolean: null when absent, otherwise the parsed true or false.
        final Boolean isPassVita = reader.readBoolean($responseFields[2]);
        return new SystemInfo(__typename, ccirPartyId, isPassVita);
      }
    }

    /**
     * Three entries; isPassVita uses forBoolean so readBoolean and writeBoolean match it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ccirPartyId", "ccirPartyId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPassVita", "isPassVita", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String ccirPartyId;

    @Nullable
    final Boolean isPassVita;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    /**
     * Only __typename is checked.
     */
    public SystemInfo(@NotNull String __typename, @Nullable String ccirPartyId,
        @Nullable Boolean isPassVita) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.ccirPartyId = ccirPartyId;
      this.isPassVita = isPassVita;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public String getCcirPartyId() {
      return this.ccirPartyId;
    }

    @Nullable
    public Boolean getIsPassVita() {
      return this.isPassVita;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], ccirPartyId);
          // A null flag is written as null, not as false.
          writer.writeBoolean($responseFields[2], isPassVita);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SystemInfo{"
        + "__typename=" + __typename + ", "
        + "ccirPartyId=" + ccirPartyId + ", "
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
      if (o instanceof SystemInfo) {
        SystemInfo that = (SystemInfo) o;
        // Boolean.equals compares by value, so separately parsed flags with the same value are
        // equal.
        return this.__typename.equals(that.__typename)
         && ((this.ccirPartyId == null) ? (that.ccirPartyId == null) : this.ccirPartyId.equals(that.ccirPartyId))
         && ((this.isPassVita == null) ? (that.isPassVita == null) : this.isPassVita.equals(that.isPassVita));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Boolean.hashCode gives fixed values for true and false, so the hash depends only on the
      // values read.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (ccirPartyId == null) ? 0 : ccirPartyId.hashCode();
        h *= 1000003;
        h ^= (isPassVita == null) ? 0 : isPassVita.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  /**
   * Wrapper around one optional Address; Contacts holds a list of these.
   */
  public static class PostalAddress {
    /**
     * Holds the Address mapper for the nested object.
     */
    public static final class Mapper implements ResponseFieldMapper<PostalAddress> {
      final Address.Mapper addressFieldMapper = new Address.Mapper();

      @Override
      public PostalAddress map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // A null address in the response leaves address null, which the constructor accepts.
        final Address address = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Address>() {
          @Override
          public Address read(ResponseReader reader) {
            return addressFieldMapper.map(reader);
          }
        });
        return new PostalAddress(__typename, address);
      }
    }

    /**
     * Two entries: the required __typename and the optional address object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("address", "address", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final Address address;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    /**
     * Only __typename is checked.
     */
    public PostalAddress(@NotNull String __typename, @Nullable Address address) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.address = address;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public Address getAddress() {
      return this.address;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Null-guarded like the other single nested objects.
          writer.writeObject($responseFields[1], address != null ? address.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PostalAddress{"
        + "__typename=" + __typename + ", "
        + "address=" + address
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PostalAddress) {
        PostalAddress that = (PostalAddress) o;
        // Two wrappers are equal when their type names match and their addresses are both null or
        // equal field by field.
        return this.__typename.equals(that.__typename)
         && ((this.address == null) ? (that.address == null) : this.address.equals(that.address));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // Two-field hash, with the Address hash cached in the Address object.
        h ^= (address == null) ? 0 : address.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  /**
   * A telephone entry: number, type, status and source, all optional plain strings with no enum
   * conversion.
   */
  public static class Telephone {
    public static final class Mapper implements ResponseFieldMapper<Telephone> {

      /**
       * Five plain string reads; type and status stay raw strings here, unlike the enum fields
       * elsewhere.
       */
      @Override
      public Telephone map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String telephoneNumber = reader.readString($responseFields[1]);
        final String type = reader.readString($responseFields[2]);
        final String status = reader.readString($responseFields[3]);
        final String source = reader.readString($responseFields[4]);
        // Four String arguments follow __typename, so the order must match the constructor by
        // hand.
        return new Telephone(__typename, telephoneNumber, type, status, source);
      }
    }

    /**
     * Five entries, only __typename required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("telephoneNumber", "telephoneNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("source", "source", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String telephoneNumber;

    @Nullable
    final String type;

    @Nullable
    final String status;

    @Nullable
    final String source;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    /**
     * Only __typename is checked.
     */
    public Telephone(@NotNull String __typename, @Nullable String telephoneNumber,
        @Nullable String type, @Nullable String status, @Nullable String source) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.telephoneNumber = telephoneNumber;
      this.type = type;
      this.status = status;
      this.source = source;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public String getTelephoneNumber() {
      return this.telephoneNumber;
    }

    @Nullable
    public String getType() {
      return this.type;
    }

    @Nullable
    public String getStatus() {
      return this.status;
    }

    @Nullable
    public String getSource() {
      return this.source;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], telephoneNumber);
          writer.writeString($responseFields[2], type);
          writer.writeString($responseFields[3], status);
          writer.writeString($responseFields[4], source);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Telephone{"
        + "__typename=" + __typename + ", "
        + "telephoneNumber=" + telephoneNumber + ", "
        + "type=" + type + ", "
        + "status=" + status + ", "
        + "source=" + source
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
        // Exact string comparison for each of the four optional fields.
        return this.__typename.equals(that.__typename)
         && ((this.telephoneNumber == null) ? (that.telephoneNumber == null) : this.telephoneNumber.equals(that.telephoneNumber))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
         && ((this.source == null) ? (that.source == null) : this.source.equals(that.source));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Five-field hash.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (telephoneNumber == null) ? 0 : telephoneNumber.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        h *= 1000003;
        h ^= (source == null) ? 0 : source.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  /**
   * Two optional lists of strings.
   */
  public static class References {
    public static final class Mapper implements ResponseFieldMapper<References> {

      @Override
      public References map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each policies element is read as a string; the list keeps server order and duplicates.
        final List<String> policies = reader.readList($responseFields[1], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        // Same list read for partyRoles.
        final List<String> partyRoles = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        // Both lists are List<String>, so swapping them would compile; the order here must match
        // the constructor.
        return new References(__typename, policies, partyRoles);
      }
    }

    /**
     * Three entries; both lists use forList.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("policies", "policies", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("partyRoles", "partyRoles", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final List<String> policies;

    @Nullable
    final List<String> partyRoles;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; the lists are stored as the references passed in.
     */
    public References(@NotNull String __typename, @Nullable List<String> policies,
        @Nullable List<String> partyRoles) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.policies = policies;
      this.partyRoles = partyRoles;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public List<String> getPolicies() {
      return this.policies;
    }

    @Nullable
    public List<String> getPartyRoles() {
      return this.partyRoles;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each policy is cast to String and written; a non-String element would throw
          // ClassCastException.
          writer.writeList($responseFields[1], policies, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object aList : list) {
                listItemWriter.writeString((String) aList);
              }
            }
          });
          // Same cast and write for partyRoles.
          writer.writeList($responseFields[2], partyRoles, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object aList : list) {
                listItemWriter.writeString((String) aList);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "References{"
        + "__typename=" + __typename + ", "
        + "policies=" + policies + ", "
        + "partyRoles=" + partyRoles
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof References) {
        References that = (References) o;
        // List.equals compares in order, so the same roles in a different order are not equal.
        return this.__typename.equals(that.__typename)
         && ((this.policies == null) ? (that.policies == null) : this.policies.equals(that.policies))
         && ((this.partyRoles == null) ? (that.partyRoles == null) : this.partyRoles.equals(that.partyRoles));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // List.hashCode depends on element order, matching equals.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (policies == null) ? 0 : policies.hashCode();
        h *= 1000003;
        h ^= (partyRoles == null) ? 0 : partyRoles.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  /**
   * An e-mail entry with its address, status and source, all optional strings.
   */
  public static class Email {
    public static final class Mapper implements ResponseFieldMapper<Email> {

      @Override
      public Email map(ResponseReader reader) {
        // Four plain string reads; no conversion.
        final String __typename = reader.readString($responseFields[0]);
        final String email = reader.readString($responseFields[1]);
        final String status = reader.readString($responseFields[2]);
        final String source = reader.readString($responseFields[3]);
        // The three optional fields are String, so the order must match the constructor.
        return new Email(__typename, email, status, source);
      }
    }

    /**
     * Four entries, only __typename required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("email", "email", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("source", "source", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String email;

    @Nullable
    final String status;

    @Nullable
    final String source;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    /**
     * Only __typename is checked.
     */
    public Email(@NotNull String __typename, @Nullable String email,
        @Nullable String status, @Nullable String source) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.email = email;
      this.status = status;
      this.source = source;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public String getEmail() {
      return this.email;
    }

    @Nullable
    public String getStatus() {
      return this.status;
    }

    @Nullable
    public String getSource() {
      return this.source;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], email);
          writer.writeString($responseFields[2], status);
          writer.writeString($responseFields[3], source);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Email{"
        + "__typename=" + __typename + ", "
        + "email=" + email + ", "
        + "status=" + status + ", "
        + "source=" + source
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Email) {
        Email that = (Email) o;
        // Exact, case-sensitive comparison of each string.
        return this.__typename.equals(that.__typename)
         && ((this.email == null) ? (that.email == null) : this.email.equals(that.email))
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
         && ((this.source == null) ? (that.source == null) : this.source.equals(that.source));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four-field hash.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (email == null) ? 0 : email.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        h *= 1000003;
        h ^= (source == null) ? 0 : source.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  /**
   * Contact data grouped as three optional lists: e-mails, telephones and postal addresses.
   */
  public static class Contacts {
    /**
     * Three child mappers, each reused for every element of its list.
     */
    public static final class Mapper implements ResponseFieldMapper<Contacts> {
      final Email.Mapper emailFieldMapper = new Email.Mapper();

      final Telephone.Mapper telephoneFieldMapper = new Telephone.Mapper();

      final PostalAddress.Mapper postalAddressFieldMapper = new PostalAddress.Mapper();

      @Override
      public Contacts map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each email element is an object mapped by the Email mapper; an empty array gives an
        // empty list.
        final List<Email> email = reader.readList($responseFields[1], new ResponseReader.ListReader<Email>() {
          @Override
          public Email read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Email>() {
              @Override
              public Email read(ResponseReader reader) {
                return emailFieldMapper.map(reader);
              }
            });
          }
        });
        // Each telephone element is mapped by the Telephone mapper.
        final List<Telephone> telephone = reader.readList($responseFields[2], new ResponseReader.ListReader<Telephone>() {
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
        // Each postalAddress element is a wrapper object whose Address is mapped one level deeper.
        final List<PostalAddress> postalAddress = reader.readList($responseFields[3], new ResponseReader.ListReader<PostalAddress>() {
          @Override
          public PostalAddress read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<PostalAddress>() {
              @Override
              public PostalAddress read(ResponseReader reader) {
                return postalAddressFieldMapper.map(reader);
              }
            });
          }
        });
        // The three lists have different element types, so a wrong order here would not compile.
        return new Contacts(__typename, email, telephone, postalAddress);
      }
    }

    /**
     * Four entries; all three collections use forList.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("email", "email", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("telephone", "telephone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("postalAddress", "postalAddress", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final List<Email> email;

    @Nullable
    final List<Telephone> telephone;

    @Nullable
    final List<PostalAddress> postalAddress;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    /**
     * Only __typename is checked.
     */
    public Contacts(@NotNull String __typename, @Nullable List<Email> email,
        @Nullable List<Telephone> telephone,
        @Nullable List<PostalAddress> postalAddress) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.email = email;
      this.telephone = telephone;
      this.postalAddress = postalAddress;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public List<Email> getEmail() {
      return this.email;
    }

    @Nullable
    public List<Telephone> getTelephone() {
      return this.telephone;
    }

    @Nullable
    public List<PostalAddress> getPostalAddress() {
      return this.postalAddress;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each e-mail writes itself through its own marshaller; a null element would fail on the
          // marshaller() call.
          writer.writeList($responseFields[1], email, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object aList : list) {
                listItemWriter.writeObject(((Email) aList).marshaller());
              }
            }
          });
          // Same per-element write for telephones.
          writer.writeList($responseFields[2], telephone, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object aList : list) {
                listItemWriter.writeObject(((Telephone) aList).marshaller());
              }
            }
          });
          // Same per-element write for postal addresses, which in turn write their Address.
          writer.writeList($responseFields[3], postalAddress, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object aList : list) {
                listItemWriter.writeObject(((PostalAddress) aList).marshaller());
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
        + "email=" + email + ", "
        + "telephone=" + telephone + ", "
        + "postalAddress=" + postalAddress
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
        // The lists compare element by element in order.
        return this.__typename.equals(that.__typename)
         && ((this.email == null) ? (that.email == null) : this.email.equals(that.email))
         && ((this.telephone == null) ? (that.telephone == null) : this.telephone.equals(that.telephone))
         && ((this.postalAddress == null) ? (that.postalAddress == null) : this.postalAddress.equals(that.postalAddress));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four-field hash, with the element hashes cached in each element.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (email == null) ? 0 : email.hashCode();
        h *= 1000003;
        h ^= (telephone == null) ? 0 : telephone.hashCode();
        h *= 1000003;
        h ^= (postalAddress == null) ? 0 : postalAddress.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  /**
   * A postal address made of five optional strings.
   */
  public static class Address {
    public static final class Mapper implements ResponseFieldMapper<Address> {

      @Override
      public Address map(ResponseReader reader) {
        // Six plain string reads in table order.
        final String __typename = reader.readString($responseFields[0]);
        final String streetName = reader.readString($responseFields[1]);
        final String postalCode = reader.readString($responseFields[2]);
        final String town = reader.readString($responseFields[3]);
        final String province = reader.readString($responseFields[4]);
        final String country = reader.readString($responseFields[5]);
        // All five optional fields are String, so a swap would compile; the order must match the
        // constructor.
        return new Address(__typename, streetName, postalCode, town, province, country);
      }
    }

    /**
     * Six entries, only __typename required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("streetName", "streetName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("postalCode", "postalCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("town", "town", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("province", "province", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("country", "country", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String streetName;

    @Nullable
    final String postalCode;

    @Nullable
    final String town;

    @Nullable
    final String province;

    @Nullable
    final String country;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    /**
     * Only __typename is checked.
     */
    public Address(@NotNull String __typename, @Nullable String streetName,
        @Nullable String postalCode, @Nullable String town, @Nullable String province,
        @Nullable String country) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.streetName = streetName;
      this.postalCode = postalCode;
      this.town = town;
      this.province = province;
      this.country = country;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public String getStreetName() {
      return this.streetName;
    }

    @Nullable
    public String getPostalCode() {
      return this.postalCode;
    }

    @Nullable
    public String getTown() {
      return this.town;
    }

    @Nullable
    public String getProvince() {
      return this.province;
    }

    @Nullable
    public String getCountry() {
      return this.country;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], streetName);
          writer.writeString($responseFields[2], postalCode);
          writer.writeString($responseFields[3], town);
          writer.writeString($responseFields[4], province);
          writer.writeString($responseFields[5], country);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Address{"
        + "__typename=" + __typename + ", "
        + "streetName=" + streetName + ", "
        + "postalCode=" + postalCode + ", "
        + "town=" + town + ", "
        + "province=" + province + ", "
        + "country=" + country
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Address) {
        Address that = (Address) o;
        // Exact string comparison for each part of the address.
        return this.__typename.equals(that.__typename)
         && ((this.streetName == null) ? (that.streetName == null) : this.streetName.equals(that.streetName))
         && ((this.postalCode == null) ? (that.postalCode == null) : this.postalCode.equals(that.postalCode))
         && ((this.town == null) ? (that.town == null) : this.town.equals(that.town))
         && ((this.province == null) ? (that.province == null) : this.province.equals(that.province))
         && ((this.country == null) ? (that.country == null) : this.country.equals(that.country));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Six-field hash.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (streetName == null) ? 0 : streetName.hashCode();
        h *= 1000003;
        h ^= (postalCode == null) ? 0 : postalCode.hashCode();
        h *= 1000003;
        h ^= (town == null) ? 0 : town.hashCode();
        h *= 1000003;
        h ^= (province == null) ? 0 : province.hashCode();
        h *= 1000003;
        h ^= (country == null) ? 0 : country.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  /**
   * Personal data: an identifier string, name, surname, birth details and gender, all optional
   * plain strings.
   */
  public static class Person {
    public static final class Mapper implements ResponseFieldMapper<Person> {

      @Override
      public Person map(ResponseReader reader) {
        // Eight plain string reads in table order.
        final String __typename = reader.readString($responseFields[0]);
        final String nif = reader.readString($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String surname = reader.readString($responseFields[3]);
        // The birth date is a plain string, not a custom scalar, so no adapter is applied to it.
        final String birthDate = reader.readString($responseFields[4]);
        final String birthPlace = reader.readString($responseFields[5]);
        final String birthProvince = reader.readString($responseFields[6]);
        final String gender = reader.readString($responseFields[7]);
        // Seven String arguments after __typename; the order must be kept by hand because a swap
        // would compile.
        return new Person(__typename, nif, name, surname, birthDate, birthPlace, birthProvince, gender);
      }
    }

    /**
     * Eight entries, only __typename required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nif", "nif", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("surname", "surname", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("birthDate", "birthDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("birthPlace", "birthPlace", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("birthProvince", "birthProvince", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("gender", "gender", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String nif;

    @Nullable
    final String name;

    @Nullable
    final String surname;

    @Nullable
    final String birthDate;

    @Nullable
    final String birthPlace;

    @Nullable
    final String birthProvince;

    @Nullable
    final String gender;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    /**
     * Only __typename is checked.
     */
    public Person(@NotNull String __typename, @Nullable String nif, @Nullable String name,
        @Nullable String surname, @Nullable String birthDate, @Nullable String birthPlace,
        @Nullable String birthProvince, @Nullable String gender) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.nif = nif;
      this.name = name;
      this.surname = surname;
      this.birthDate = birthDate;
      this.birthPlace = birthPlace;
      this.birthProvince = birthProvince;
      this.gender = gender;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public String getNif() {
      return this.nif;
    }

    @Nullable
    public String getName() {
      return this.name;
    }

    @Nullable
    public String getSurname() {
      return this.surname;
    }

    @Nullable
    public String getBirthDate() {
      return this.birthDate;
    }

    @Nullable
    public String getBirthPlace() {
      return this.birthPlace;
    }

    @Nullable
    public String getBirthProvince() {
      return this.birthProvince;
    }

    @Nullable
    public String getGender() {
      return this.gender;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], nif);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], surname);
          writer.writeString($responseFields[4], birthDate);
          writer.writeString($responseFields[5], birthPlace);
          writer.writeString($responseFields[6], birthProvince);
          writer.writeString($responseFields[7], gender);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The string includes every personal field in clear text, and it is built whenever an
        // enclosing object's toString() runs.
        $toString = "Person{"
        + "__typename=" + __typename + ", "
        + "nif=" + nif + ", "
        + "name=" + name + ", "
        + "surname=" + surname + ", "
        + "birthDate=" + birthDate + ", "
        + "birthPlace=" + birthPlace + ", "
        + "birthProvince=" + birthProvince + ", "
        + "gender=" + gender
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Person) {
        Person that = (Person) o;
        // Exact comparison of all eight strings.
        return this.__typename.equals(that.__typename)
         && ((this.nif == null) ? (that.nif == null) : this.nif.equals(that.nif))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.surname == null) ? (that.surname == null) : this.surname.equals(that.surname))
         && ((this.birthDate == null) ? (that.birthDate == null) : this.birthDate.equals(that.birthDate))
         && ((this.birthPlace == null) ? (that.birthPlace == null) : this.birthPlace.equals(that.birthPlace))
         && ((this.birthProvince == null) ? (that.birthProvince == null) : this.birthProvince.equals(that.birthProvince))
         && ((this.gender == null) ? (that.gender == null) : this.gender.equals(that.gender));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Eight-field hash.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (nif == null) ? 0 : nif.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (surname == null) ? 0 : surname.hashCode();
        h *= 1000003;
        h ^= (birthDate == null) ? 0 : birthDate.hashCode();
        h *= 1000003;
        h ^= (birthPlace == null) ? 0 : birthPlace.hashCode();
        h *= 1000003;
        h ^= (birthProvince == null) ? 0 : birthProvince.hashCode();
        h *= 1000003;
        h ^= (gender == null) ? 0 : gender.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  /**
   * One privacy record: a legal entity string, a last-update date kept as a string, and sixteen
   * optional Boolean flags, eight plain and eight certified.
   */
  public static class Privacy {
    public static final class Mapper implements ResponseFieldMapper<Privacy> {

      /**
       * Reads nineteen fields strictly by index; the same indexes are used in marshaller().
       */
      @Override
      public Privacy map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String legalEntity = reader.readString($responseFields[1]);
        final String lastUpdateDate = reader.readString($responseFields[2]);
        // From index 3 on, every field is a boxed Boolean, so each can be true, false or null.
        final Boolean operativePrivacy = reader.readBoolean($responseFields[3]);
        final Boolean promotionalPrivacy = reader.readBoolean($responseFields[4]);
        final Boolean marketResearchPrivacy = reader.readBoolean($responseFields[5]);
        final Boolean thirdPartiesPrivacy = reader.readBoolean($responseFields[6]);
        final Boolean remoteCommunicationPrivacy = reader.readBoolean($responseFields[7]);
        final Boolean graphometricSignaturePrivacy = reader.readBoolean($responseFields[8]);
        final Boolean cookiePrivacy = reader.readBoolean($responseFields[9]);
        final Boolean mailDigitalPrivacy = reader.readBoolean($responseFields[10]);
        // From index 11 on, the certified flags repeat the eight plain flags in the same order.
        final Boolean operativeCertifiedPrivacy = reader.readBoolean($responseFields[11]);
        final Boolean promotionalCertifiedPrivacy = reader.readBoolean($responseFields[12]);
        final Boolean marketResearchCertifiedPrivacy = reader.readBoolean($responseFields[13]);
        final Boolean thirdPartiesCertifiedPrivacy = reader.readBoolean($responseFields[14]);
        final Boolean remoteCommunicationCertifiedPrivacy = reader.readBoolean($responseFields[15]);
        final Boolean graphometricSignatureCertifiedPrivacy = reader.readBoolean($responseFields[16]);
        final Boolean cookieCertifiedPrivacy = reader.readBoolean($responseFields[17]);
        final Boolean mailDigitalCertifiedPrivacy = reader.readBoolean($responseFields[18]);
        // Sixteen consecutive Boolean arguments: a misordered argument would compile and move a
        // flag under another field, so this order must match the constructor exactly.
        return new Privacy(__typename, legalEntity, lastUpdateDate, operativePrivacy, promotionalPrivacy, marketResearchPrivacy, thirdPartiesPrivacy, remoteCommunicationPrivacy, graphometricSignaturePrivacy, cookiePrivacy, mailDigitalPrivacy, operativeCertifiedPrivacy, promotionalCertifiedPrivacy, marketResearchCertifiedPrivacy, thirdPartiesCertifiedPrivacy, remoteCommunicationCertifiedPrivacy, graphometricSignatureCertifiedPrivacy, cookieCertifiedPrivacy, mailDigitalCertifiedPrivacy);
      }
    }

    /**
     * Nineteen entries: two optional strings, then sixteen optional booleans built with
     * forBoolean.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("legalEntity", "legalEntity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastUpdateDate", "lastUpdateDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("operativePrivacy", "operativePrivacy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("promotionalPrivacy", "promotionalPrivacy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("marketResearchPrivacy", "marketResearchPrivacy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("thirdPartiesPrivacy", "thirdPartiesPrivacy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("remoteCommunicationPrivacy", "remoteCommunicationPrivacy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("graphometricSignaturePrivacy", "graphometricSignaturePrivacy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("cookiePrivacy", "cookiePrivacy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("mailDigitalPrivacy", "mailDigitalPrivacy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("operativeCertifiedPrivacy", "operativeCertifiedPrivacy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("promotionalCertifiedPrivacy", "promotionalCertifiedPrivacy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("marketResearchCertifiedPrivacy", "marketResearchCertifiedPrivacy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("thirdPartiesCertifiedPrivacy", "thirdPartiesCertifiedPrivacy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("remoteCommunicationCertifiedPrivacy", "remoteCommunicationCertifiedPrivacy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("graphometricSignatureCertifiedPrivacy", "graphometricSignatureCertifiedPrivacy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("cookieCertifiedPrivacy", "cookieCertifiedPrivacy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("mailDigitalCertifiedPrivacy", "mailDigitalCertifiedPrivacy", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String legalEntity;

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

    @Nullable
    final Boolean mailDigitalPrivacy;

    @Nullable
    final Boolean operativeCertifiedPrivacy;

    @Nullable
    final Boolean promotionalCertifiedPrivacy;

    @Nullable
    final Boolean marketResearchCertifiedPrivacy;

    @Nullable
    final Boolean thirdPartiesCertifiedPrivacy;

    @Nullable
    final Boolean remoteCommunicationCertifiedPrivacy;

    @Nullable
    final Boolean graphometricSignatureCertifiedPrivacy;

    @Nullable
    final Boolean cookieCertifiedPrivacy;

    @Nullable
    final Boolean mailDigitalCertifiedPrivacy;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; all eighteen other arguments may be null.
     */
    public Privacy(@NotNull String __typename, @Nullable String legalEntity,
        @Nullable String lastUpdateDate, @Nullable Boolean operativePrivacy,
        @Nullable Boolean promotionalPrivacy, @Nullable Boolean marketResearchPrivacy,
        @Nullable Boolean thirdPartiesPrivacy, @Nullable Boolean remoteCommunicationPrivacy,
        @Nullable Boolean graphometricSignaturePrivacy, @Nullable Boolean cookiePrivacy,
        @Nullable Boolean mailDigitalPrivacy,
        @Nullable Boolean operativeCertifiedPrivacy,
        @Nullable Boolean promotionalCertifiedPrivacy,
        @Nullable Boolean marketResearchCertifiedPrivacy,
        @Nullable Boolean thirdPartiesCertifiedPrivacy,
        @Nullable Boolean remoteCommunicationCertifiedPrivacy,
        @Nullable Boolean graphometricSignatureCertifiedPrivacy,
        @Nullable Boolean cookieCertifiedPrivacy, @Nullable Boolean mailDigitalCertifiedPrivacy) {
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
      this.mailDigitalPrivacy = mailDigitalPrivacy;
      this.operativeCertifiedPrivacy = operativeCertifiedPrivacy;
      this.promotionalCertifiedPrivacy = promotionalCertifiedPrivacy;
      this.marketResearchCertifiedPrivacy = marketResearchCertifiedPrivacy;
      this.thirdPartiesCertifiedPrivacy = thirdPartiesCertifiedPrivacy;
      this.remoteCommunicationCertifiedPrivacy = remoteCommunicationCertifiedPrivacy;
      this.graphometricSignatureCertifiedPrivacy = graphometricSignatureCertifiedPrivacy;
      this.cookieCertifiedPrivacy = cookieCertifiedPrivacy;
      this.mailDigitalCertifiedPrivacy = mailDigitalCertifiedPrivacy;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public String getLegalEntity() {
      return this.legalEntity;
    }

    @Nullable
    public String getLastUpdateDate() {
      return this.lastUpdateDate;
    }

    @Nullable
    public Boolean getOperativePrivacy() {
      return this.operativePrivacy;
    }

    @Nullable
    public Boolean getPromotionalPrivacy() {
      return this.promotionalPrivacy;
    }

    @Nullable
    public Boolean getMarketResearchPrivacy() {
      return this.marketResearchPrivacy;
    }

    @Nullable
    public Boolean getThirdPartiesPrivacy() {
      return this.thirdPartiesPrivacy;
    }

    @Nullable
    public Boolean getRemoteCommunicationPrivacy() {
      return this.remoteCommunicationPrivacy;
    }

    @Nullable
    public Boolean getGraphometricSignaturePrivacy() {
      return this.graphometricSignaturePrivacy;
    }

    @Nullable
    public Boolean getCookiePrivacy() {
      return this.cookiePrivacy;
    }

    @Nullable
    public Boolean getMailDigitalPrivacy() {
      return this.mailDigitalPrivacy;
    }

    @Nullable
    public Boolean getOperativeCertifiedPrivacy() {
      return this.operativeCertifiedPrivacy;
    }

    @Nullable
    public Boolean getPromotionalCertifiedPrivacy() {
      return this.promotionalCertifiedPrivacy;
    }

    @Nullable
    public Boolean getMarketResearchCertifiedPrivacy() {
      return this.marketResearchCertifiedPrivacy;
    }

    @Nullable
    public Boolean getThirdPartiesCertifiedPrivacy() {
      return this.thirdPartiesCertifiedPrivacy;
    }

    @Nullable
    public Boolean getRemoteCommunicationCertifiedPrivacy() {
      return this.remoteCommunicationCertifiedPrivacy;
    }

    @Nullable
    public Boolean getGraphometricSignatureCertifiedPrivacy() {
      return this.graphometricSignatureCertifiedPrivacy;
    }

    @Nullable
    public Boolean getCookieCertifiedPrivacy() {
      return this.cookieCertifiedPrivacy;
    }

    @Nullable
    public Boolean getMailDigitalCertifiedPrivacy() {
      return this.mailDigitalCertifiedPrivacy;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], legalEntity);
          writer.writeString($responseFields[2], lastUpdateDate);
          // Booleans are written in the same index order they were read; null values are written
          // as null.
          writer.writeBoolean($responseFields[3], operativePrivacy);
          writer.writeBoolean($responseFields[4], promotionalPrivacy);
          writer.writeBoolean($responseFields[5], marketResearchPrivacy);
          writer.writeBoolean($responseFields[6], thirdPartiesPrivacy);
          writer.writeBoolean($responseFields[7], remoteCommunicationPrivacy);
          writer.writeBoolean($responseFields[8], graphometricSignaturePrivacy);
          writer.writeBoolean($responseFields[9], cookiePrivacy);
          writer.writeBoolean($responseFields[10], mailDigitalPrivacy);
          // The certified flags follow at indexes 11 to 18, matching the mapper.
          writer.writeBoolean($responseFields[11], operativeCertifiedPrivacy);
          writer.writeBoolean($responseFields[12], promotionalCertifiedPrivacy);
          writer.writeBoolean($responseFields[13], marketResearchCertifiedPrivacy);
          writer.writeBoolean($responseFields[14], thirdPartiesCertifiedPrivacy);
          writer.writeBoolean($responseFields[15], remoteCommunicationCertifiedPrivacy);
          writer.writeBoolean($responseFields[16], graphometricSignatureCertifiedPrivacy);
          writer.writeBoolean($responseFields[17], cookieCertifiedPrivacy);
          writer.writeBoolean($responseFields[18], mailDigitalCertifiedPrivacy);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The string lists all nineteen fields in table order.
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
        + "cookiePrivacy=" + cookiePrivacy + ", "
        + "mailDigitalPrivacy=" + mailDigitalPrivacy + ", "
        + "operativeCertifiedPrivacy=" + operativeCertifiedPrivacy + ", "
        + "promotionalCertifiedPrivacy=" + promotionalCertifiedPrivacy + ", "
        + "marketResearchCertifiedPrivacy=" + marketResearchCertifiedPrivacy + ", "
        + "thirdPartiesCertifiedPrivacy=" + thirdPartiesCertifiedPrivacy + ", "
        + "remoteCommunicationCertifiedPrivacy=" + remoteCommunicationCertifiedPrivacy + ", "
        + "graphometricSignatureCertifiedPrivacy=" + graphometricSignatureCertifiedPrivacy + ", "
        + "cookieCertifiedPrivacy=" + cookieCertifiedPrivacy + ", "
        + "mailDigitalCertifiedPrivacy=" + mailDigitalCertifiedPrivacy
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
        // Each flag is compared only with the same flag on the other record, with null equal only
        // to null.
        return this.__typename.equals(that.__typename)
         && ((this.legalEntity == null) ? (that.legalEntity == null) : this.legalEntity.equals(that.legalEntity))
         && ((this.lastUpdateDate == null) ? (that.lastUpdateDate == null) : this.lastUpdateDate.equals(that.lastUpdateDate))
         && ((this.operativePrivacy == null) ? (that.operativePrivacy == null) : this.operativePrivacy.equals(that.operativePrivacy))
         && ((this.promotionalPrivacy == null) ? (that.promotionalPrivacy == null) : this.promotionalPrivacy.equals(that.promotionalPrivacy))
         && ((this.marketResearchPrivacy == null) ? (that.marketResearchPrivacy == null) : this.marketResearchPrivacy.equals(that.marketResearchPrivacy))
         && ((this.thirdPartiesPrivacy == null) ? (that.thirdPartiesPrivacy == null) : this.thirdPartiesPrivacy.equals(that.thirdPartiesPrivacy))
         && ((this.remoteCommunicationPrivacy == null) ? (that.remoteCommunicationPrivacy == null) : this.remoteCommunicationPrivacy.equals(that.remoteCommunicationPrivacy))
         && ((this.graphometricSignaturePrivacy == null) ? (that.graphometricSignaturePrivacy == null) : this.graphometricSignaturePrivacy.equals(that.graphometricSignaturePrivacy))
         && ((this.cookiePrivacy == null) ? (that.cookiePrivacy == null) : this.cookiePrivacy.equals(that.cookiePrivacy))
         && ((this.mailDigitalPrivacy == null) ? (that.mailDigitalPrivacy == null) : this.mailDigitalPrivacy.equals(that.mailDigitalPrivacy))
         && ((this.operativeCertifiedPrivacy == null) ? (that.operativeCertifiedPrivacy == null) : this.operativeCertifiedPrivacy.equals(that.operativeCertifiedPrivacy))
         && ((this.promotionalCertifiedPrivacy == null) ? (that.promotionalCertifiedPrivacy == null) : this.promotionalCertifiedPrivacy.equals(that.promotionalCertifiedPrivacy))
         && ((this.marketResearchCertifiedPrivacy == null) ? (that.marketResearchCertifiedPrivacy == null) : this.marketResearchCertifiedPrivacy.equals(that.marketResearchCertifiedPrivacy))
         && ((this.thirdPartiesCertifiedPrivacy == null) ? (that.thirdPartiesCertifiedPrivacy == null) : this.thirdPartiesCertifiedPrivacy.equals(that.thirdPartiesCertifiedPrivacy))
         && ((this.remoteCommunicationCertifiedPrivacy == null) ? (that.remoteCommunicationCertifiedPrivacy == null) : this.remoteCommunicationCertifiedPrivacy.equals(that.remoteCommunicationCertifiedPrivacy))
         && ((this.graphometricSignatureCertifiedPrivacy == null) ? (that.graphometricSignatureCertifiedPrivacy == null) : this.graphometricSignatureCertifiedPrivacy.equals(that.graphometricSignatureCertifiedPrivacy))
         && ((this.cookieCertifiedPrivacy == null) ? (that.cookieCertifiedPrivacy == null) : this.cookieCertifiedPrivacy.equals(that.cookieCertifiedPrivacy))
         && ((this.mailDigitalCertifiedPrivacy == null) ? (that.mailDigitalCertifiedPrivacy == null) : this.mailDigitalCertifiedPrivacy.equals(that.mailDigitalCertifiedPrivacy));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Nineteen-field hash, so the seed is mixed with __typename and then multiplied eighteen
      // times, once before each later field.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (legalEntity == null) ? 0 : legalEntity.hashCode();
        h *= 1000003;
        h ^= (lastUpdateDate == null) ? 0 : lastUpdateDate.hashCode();
        h *= 1000003;
        h ^= (operativePrivacy == null) ? 0 : operativePrivacy.hashCode();
        h *= 1000003;
        h ^= (promotionalPrivacy == null) ? 0 : promotionalPrivacy.hashCode();
        h *= 1000003;
        h ^= (marketResearchPrivacy == null) ? 0 : marketResearchPrivacy.hashCode();
        h *= 1000003;
        h ^= (thirdPartiesPrivacy == null) ? 0 : thirdPartiesPrivacy.hashCode();
        h *= 1000003;
        h ^= (remoteCommunicationPrivacy == null) ? 0 : remoteCommunicationPrivacy.hashCode();
        h *= 1000003;
        h ^= (graphometricSignaturePrivacy == null) ? 0 : graphometricSignaturePrivacy.hashCode();
        h *= 1000003;
        h ^= (cookiePrivacy == null) ? 0 : cookiePrivacy.hashCode();
        h *= 1000003;
        h ^= (mailDigitalPrivacy == null) ? 0 : mailDigitalPrivacy.hashCode();
        h *= 1000003;
        h ^= (operativeCertifiedPrivacy == null) ? 0 : operativeCertifiedPrivacy.hashCode();
        h *= 1000003;
        h ^= (promotionalCertifiedPrivacy == null) ? 0 : promotionalCertifiedPrivacy.hashCode();
        h *= 1000003;
        h ^= (marketResearchCertifiedPrivacy == null) ? 0 : marketResearchCertifiedPrivacy.hashCode();
        h *= 1000003;
        h ^= (thirdPartiesCertifiedPrivacy == null) ? 0 : thirdPartiesCertifiedPrivacy.hashCode();
        h *= 1000003;
        h ^= (remoteCommunicationCertifiedPrivacy == null) ? 0 : remoteCommunicationCertifiedPrivacy.hashCode();
        h *= 1000003;
        h ^= (graphometricSignatureCertifiedPrivacy == null) ? 0 : graphometricSignatureCertifiedPrivacy.hashCode();
        h *= 1000003;
        h ^= (cookieCertifiedPrivacy == null) ? 0 : cookieCertifiedPrivacy.hashCode();
        h *= 1000003;
        h ^= (mailDigitalCertifiedPrivacy == null) ? 0 : mailDigitalCertifiedPrivacy.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  /**
   * One company entry made of two optional enums.
   */
  public static class Company {
    public static final class Mapper implements ResponseFieldMapper<Company> {

      /**
       * Both values are strings converted to enums only when non-null.
       */
      @Override
      public Company map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String companyTypeStr = reader.readString($responseFields[1]);
        // A null companyType string stays null; otherwise CompanyType.safeValueOf converts it.
        final CompanyType companyType = companyTypeStr != null ? CompanyType.safeValueOf(companyTypeStr) : null;
        final String ndgStyleStr = reader.readString($responseFields[2]);
        // Same null-safe conversion for the style field.
        final NdgStyle ndgStyle = ndgStyleStr != null ? NdgStyle.safeValueOf(ndgStyleStr) : null;
        // The two enums have different types, so a wrong order would not compile.
        return new Company(__typename, companyType, ndgStyle);
      }
    }

    /**
     * Three entries, all strings on the wire.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("companyType", "companyType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ndgStyle", "ndgStyle", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final CompanyType companyType;

    @Nullable
    final NdgStyle ndgStyle;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    /**
     * Only __typename is checked.
     */
    public Company(@NotNull String __typename, @Nullable CompanyType companyType,
        @Nullable NdgStyle ndgStyle) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.companyType = companyType;
      this.ndgStyle = ndgStyle;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public CompanyType getCompanyType() {
      return this.companyType;
    }

    @Nullable
    public NdgStyle getNdgStyle() {
      return this.ndgStyle;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each optional enum is null-guarded before rawValue().
          writer.writeString($responseFields[1], companyType != null ? companyType.rawValue() : null);
          writer.writeString($responseFields[2], ndgStyle != null ? ndgStyle.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Company{"
        + "__typename=" + __typename + ", "
        + "companyType=" + companyType + ", "
        + "ndgStyle=" + ndgStyle
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Company) {
        Company that = (Company) o;
        // Enum fields compare with equals; null only equals null.
        return this.__typename.equals(that.__typename)
         && ((this.companyType == null) ? (that.companyType == null) : this.companyType.equals(that.companyType))
         && ((this.ndgStyle == null) ? (that.ndgStyle == null) : this.ndgStyle.equals(that.ndgStyle));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three-field hash, with null enums contributing 0.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (companyType == null) ? 0 : companyType.hashCode();
        h *= 1000003;
        h ^= (ndgStyle == null) ? 0 : ndgStyle.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }
}
