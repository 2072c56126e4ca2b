/*
 * Holds one claim, as described by the GraphQL fragment text in FRAGMENT_DEFINITION, in a tree of
 * immutable nested value classes. Reading starts in ClaimData.Mapper.map. It pulls each top-level
 * field by its index in $responseFields and hands each nested object or list item to a per-type
 * Mapper that it keeps and reuses. Process and Event items pass the same reader on to fragment
 * mappers for ClaimProcess and ClaimEvent. Writing goes the other way: each class's marshaller
 * writes its fields through the same index table. Every class builds toString and hashCode lazily
 * and caches them in volatile fields.
 */
package daltalor.graphql.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable result of the ClaimData fragment. __typename is the only field the constructor
 * requires; every other top-level field may be null when the response leaves it out or sends null.
 */
public class ClaimData implements GraphqlFragment {
  /**
   * The GraphQL selection text for this fragment. Each nested selection block matches one nested
   * class here: policyMatched maps to PolicyMatched, insurers to Insurer, party to Party, and so
   * on. Each block also selects __typename, which every nested constructor requires to be
   * non-null. Changing a field here means changing the matching $responseFields entry,
   * constructor, marshaller and Mapper together, or reads and writes fall out of step with the
   * query.
   */
  public static final String FRAGMENT_DEFINITION = "fragment ClaimData on Claim {\n"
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
      + "}";

  /**
   * Field table shared by marshal and Mapper.map, which both address entries by position, so the
   * order here is a contract. Index 5 is commercialTypeCodes and index 11 is claimDetail. The
   * fourth argument of each factory is Apollo's optional flag, and only __typename at index 0
   * passes false. Inserting an entry shifts every later index used below.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("claimNumber", "claimNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("policyMatched", "policyMatched", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("policyId", "policyId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("commercialTypeCodes", "commercialTypeCodes", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("closureDate", "closureDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("openIndicator", "openIndicator", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lossTypeName", "lossTypeName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lossNotificationDate", "lossNotificationDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lossDate", "lossDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("claimDetail", "claimDetail", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Kept non-null by the constructor check, so equals and hashCode use it without a null test.
   */
  @NotNull
  final String __typename;

  @Nullable
  final String id;

  @Nullable
  final String claimNumber;

  @Nullable
  final PolicyMatched policyMatched;

  @Nullable
  final String policyId;

  /**
   * Stored as the exact list reference handed to the constructor. Changing its contents later
   * would leave the cached hash and string out of date.
   */
  @Nullable
  final List<String> commercialTypeCodes;

  @Nullable
  final String closureDate;

  @Nullable
  final String openIndicator;

  @Nullable
  final String lossTypeName;

  @Nullable
  final String lossNotificationDate;

  @Nullable
  final String lossDate;

  @Nullable
  final ClaimDetail claimDetail;

  /**
   * Cached result of toString. Null means it has not been built yet, and volatile lets a string
   * built on one thread be seen by others.
   */
  private transient volatile String $toString;

  /**
   * Cached hash. It is only valid once $hashCodeMemoized is true, because 0 is itself a possible
   * hash.
   */
  private transient volatile int $hashCode;

  /**
   * Separate flag, so that an object whose real hash is 0 is not recomputed on every call.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Stores each argument as given, with no copying of lists or nested objects. Only __typename is
   * checked; all other arguments may be null.
   */
  public ClaimData(@NotNull String __typename, @Nullable String id, @Nullable String claimNumber,
      @Nullable PolicyMatched policyMatched, @Nullable String policyId,
      @Nullable List<String> commercialTypeCodes, @Nullable String closureDate,
      @Nullable String openIndicator, @Nullable String lossTypeName,
      @Nullable String lossNotificationDate, @Nullable String lossDate,
      @Nullable ClaimDetail claimDetail) {
    // Utils.checkNotNull fails with the message "__typename == null" when the reader or a caller
    // supplies no type name, so a ClaimData never exists without one.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = id;
    this.claimNumber = claimNumber;
    this.policyMatched = policyMatched;
    this.policyId = policyId;
    this.commercialTypeCodes = commercialTypeCodes;
    this.closureDate = closureDate;
    this.openIndicator = openIndicator;
    this.lossTypeName = lossTypeName;
    this.lossNotificationDate = lossNotificationDate;
    this.lossDate = lossDate;
    this.claimDetail = claimDetail;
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
  public String getClaimNumber() {
    return this.claimNumber;
  }

  @Nullable
  public PolicyMatched getPolicyMatched() {
    return this.policyMatched;
  }

  @Nullable
  public String getPolicyId() {
    return this.policyId;
  }

  /**
   * Returns the stored list itself, not a copy. Callers that change it also change this object's
   * equality and make its cached hash stale.
   */
  @Nullable
  public List<String> getCommercialTypeCodes() {
    return this.commercialTypeCodes;
  }

  @Nullable
  public String getClosureDate() {
    return this.closureDate;
  }

  @Nullable
  public String getOpenIndicator() {
    return this.openIndicator;
  }

  @Nullable
  public String getLossTypeName() {
    return this.lossTypeName;
  }

  @Nullable
  public String getLossNotificationDate() {
    return this.lossNotificationDate;
  }

  @Nullable
  public String getLossDate() {
    return this.lossDate;
  }

  @Nullable
  public ClaimDetail getClaimDetail() {
    return this.claimDetail;
  }

  /**
   * Builds a new marshaller on each call. It captures this instance's final fields and writes them
   * in $responseFields order, so the output mirrors what Mapper.map reads.
   */
  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], id);
        writer.writeString($responseFields[2], claimNumber);
        // A null policyMatched is written as a null marshaller, and only a present value is asked
        // for its own marshaller.
        writer.writeObject($responseFields[3], policyMatched != null ? policyMatched.marshaller() : null);
        writer.writeString($responseFields[4], policyId);
        // The ListWriter gets the list back as a raw List and casts it to strings. It writes the
        // items in list order, one writeString per element.
        writer.writeList($responseFields[5], commercialTypeCodes, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (String commercialTypeCodes : ((List<String>) items)) {
              listItemWriter.writeString(commercialTypeCodes);
            }
          }
        });
        writer.writeString($responseFields[6], closureDate);
        writer.writeString($responseFields[7], openIndicator);
        writer.writeString($responseFields[8], lossTypeName);
        writer.writeString($responseFields[9], lossNotificationDate);
        writer.writeString($responseFields[10], lossDate);
        // Handled like policyMatched: claimDetail supplies its own marshaller only when present,
        // and that marshaller writes the nested lists and flags.
        writer.writeObject($responseFields[11], claimDetail != null ? claimDetail.marshaller() : null);
      }
    };
  }

  /**
   * Built once on first call and then served from $toString. Two threads may both build it at the
   * same moment, but both produce the same text from final fields. Nested values print through
   * their own cached toString.
   */
  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "ClaimData{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "claimNumber=" + claimNumber + ", "
        + "policyMatched=" + policyMatched + ", "
        + "policyId=" + policyId + ", "
        + "commercialTypeCodes=" + commercialTypeCodes + ", "
        + "closureDate=" + closureDate + ", "
        + "openIndicator=" + openIndicator + ", "
        + "lossTypeName=" + lossTypeName + ", "
        + "lossNotificationDate=" + lossNotificationDate + ", "
        + "lossDate=" + lossDate + ", "
        + "claimDetail=" + claimDetail
        + "}";
    }
    return $toString;
  }

  /**
   * Structural equality over all twelve fields. The identity check answers fast for the same
   * object, and instanceof rejects null and other types. Nullable fields count as equal when both
   * sides are null. Nested objects and lists compare through their own equals, so two separately
   * read claims with identical data are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClaimData) {
      ClaimData that = (ClaimData) o;
      // __typename is compared directly, because the constructor guarantees it is non-null on both
      // sides.
      return this.__typename.equals(that.__typename)
       && (this.id == null ? that.id == null : this.id.equals(that.id))
       && (this.claimNumber == null ? that.claimNumber == null : this.claimNumber.equals(that.claimNumber))
       && (this.policyMatched == null ? that.policyMatched == null : this.policyMatched.equals(that.policyMatched))
       && (this.policyId == null ? that.policyId == null : this.policyId.equals(that.policyId))
       && (this.commercialTypeCodes == null ? that.commercialTypeCodes == null : this.commercialTypeCodes.equals(that.commercialTypeCodes))
       && (this.closureDate == null ? that.closureDate == null : this.closureDate.equals(that.closureDate))
       && (this.openIndicator == null ? that.openIndicator == null : this.openIndicator.equals(that.openIndicator))
       && (this.lossTypeName == null ? that.lossTypeName == null : this.lossTypeName.equals(that.lossTypeName))
       && (this.lossNotificationDate == null ? that.lossNotificationDate == null : this.lossNotificationDate.equals(that.lossNotificationDate))
       && (this.lossDate == null ? that.lossDate == null : this.lossDate.equals(that.lossDate))
       && (this.claimDetail == null ? that.claimDetail == null : this.claimDetail.equals(that.claimDetail));
    }
    return false;
  }

  /**
   * Computed once and cached. Each step multiplies h by 1000003 and then XORs in one field's hash,
   * with 0 for a null field. Int overflow is expected: the second multiply turns 1000003 into
   * 1000006000009, which wraps to -721379959.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      // The multiply before each XOR makes position matter, so swapping the values of two fields
      // normally changes the hash.
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (id == null) ? 0 : id.hashCode();
      h *= 1000003;
      h ^= (claimNumber == null) ? 0 : claimNumber.hashCode();
      h *= 1000003;
      h ^= (policyMatched == null) ? 0 : policyMatched.hashCode();
      h *= 1000003;
      h ^= (policyId == null) ? 0 : policyId.hashCode();
      h *= 1000003;
      h ^= (commercialTypeCodes == null) ? 0 : commercialTypeCodes.hashCode();
      h *= 1000003;
      h ^= (closureDate == null) ? 0 : closureDate.hashCode();
      h *= 1000003;
      h ^= (openIndicator == null) ? 0 : openIndicator.hashCode();
      h *= 1000003;
      h ^= (lossTypeName == null) ? 0 : lossTypeName.hashCode();
      h *= 1000003;
      h ^= (lossNotificationDate == null) ? 0 : lossNotificationDate.hashCode();
      h *= 1000003;
      h ^= (lossDate == null) ? 0 : lossDate.hashCode();
      h *= 1000003;
      h ^= (claimDetail == null) ? 0 : claimDetail.hashCode();
      // The value is stored before the volatile flag is set. A thread that sees the flag as true
      // therefore also sees the finished hash rather than a stale 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * The policy that the claim is matched to. Unlike the top-level policyId, its policyId is
   * required, and the constructor rejects null for it.
   */
  public static class PolicyMatched {
    /**
     * Indices 0 and 1 are non-optional, while the three nested objects at 2 to 4 are optional. The
     * marshaller and Mapper below address them by these positions.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("policyId", "policyId", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("insuredRealPropertyResume", "insuredRealPropertyResume", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("insuredVehicle", "insuredVehicle", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("policyDetail", "policyDetail", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String policyId;

    @Nullable
    final InsuredRealPropertyResume insuredRealPropertyResume;

    @Nullable
    final InsuredVehicle insuredVehicle;

    @Nullable
    final PolicyDetail policyDetail;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PolicyMatched(@NotNull String __typename, @NotNull String policyId,
        @Nullable InsuredRealPropertyResume insuredRealPropertyResume,
        @Nullable InsuredVehicle insuredVehicle, @Nullable PolicyDetail policyDetail) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Rejects a missing policyId with the message "policyId == null". Because of this, equals
      // and hashCode later use it without a null test.
      this.policyId = Utils.checkNotNull(policyId, "policyId == null");
      this.insuredRealPropertyResume = insuredRealPropertyResume;
      this.insuredVehicle = insuredVehicle;
      this.policyDetail = policyDetail;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @NotNull
    public String getPolicyId() {
      return this.policyId;
    }

    @Nullable
    public InsuredRealPropertyResume getInsuredRealPropertyResume() {
      return this.insuredRealPropertyResume;
    }

    @Nullable
    public InsuredVehicle getInsuredVehicle() {
      return this.insuredVehicle;
    }

    @Nullable
    public PolicyDetail getPolicyDetail() {
      return this.policyDetail;
    }

    /**
     * Writes the type name and policy id first, then the three nested objects, each through its
     * own marshaller or as null when absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], policyId);
          writer.writeObject($responseFields[2], insuredRealPropertyResume != null ? insuredRealPropertyResume.marshaller() : null);
          writer.writeObject($responseFields[3], insuredVehicle != null ? insuredVehicle.marshaller() : null);
          writer.writeObject($responseFields[4], policyDetail != null ? policyDetail.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PolicyMatched{"
          + "__typename=" + __typename + ", "
          + "policyId=" + policyId + ", "
          + "insuredRealPropertyResume=" + insuredRealPropertyResume + ", "
          + "insuredVehicle=" + insuredVehicle + ", "
          + "policyDetail=" + policyDetail
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PolicyMatched) {
        PolicyMatched that = (PolicyMatched) o;
        // __typename and policyId are both compared directly, since neither can be null. The three
        // nested objects fall back to null-safe comparison.
        return this.__typename.equals(that.__typename)
         && this.policyId.equals(that.policyId)
         && (this.insuredRealPropertyResume == null ? that.insuredRealPropertyResume == null : this.insuredRealPropertyResume.equals(that.insuredRealPropertyResume))
         && (this.insuredVehicle == null ? that.insuredVehicle == null : this.insuredVehicle.equals(that.insuredVehicle))
         && (this.policyDetail == null ? that.policyDetail == null : this.policyDetail.equals(that.policyDetail));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-then-XOR scheme as the outer class, over five fields. Here policyId always
      // adds a real hash, because it can never be null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= policyId.hashCode();
        h *= 1000003;
        h ^= (insuredRealPropertyResume == null) ? 0 : insuredRealPropertyResume.hashCode();
        h *= 1000003;
        h ^= (insuredVehicle == null) ? 0 : insuredVehicle.hashCode();
        h *= 1000003;
        h ^= (policyDetail == null) ? 0 : policyDetail.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one PolicyMatched. It creates its three child mappers once, when the mapper itself is
     * created, and reuses them for every object it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<PolicyMatched> {
      final InsuredRealPropertyResume.Mapper insuredRealPropertyResumeFieldMapper = new InsuredRealPropertyResume.Mapper();

      final InsuredVehicle.Mapper insuredVehicleFieldMapper = new InsuredVehicle.Mapper();

      final PolicyDetail.Mapper policyDetailFieldMapper = new PolicyDetail.Mapper();

      @Override
      public PolicyMatched map(ResponseReader reader) {
        // The type name and policy id are read first. If the reader returns null for either one,
        // the constructor at the end fails rather than building a partial object.
        final String __typename = reader.readString($responseFields[0]);
        final String policyId = reader.readString($responseFields[1]);
        // The anonymous ObjectReader passes the nested response object for
        // insuredRealPropertyResume to the shared child mapper, which reads only that object's two
        // fields.
        final InsuredRealPropertyResume insuredRealPropertyResume = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<InsuredRealPropertyResume>() {
          @Override
          public InsuredRealPropertyResume read(ResponseReader reader) {
            return insuredRealPropertyResumeFieldMapper.map(reader);
          }
        });
        // Vehicle data goes through InsuredVehicle.Mapper, which in turn reads the nested
        // registration.
        final InsuredVehicle insuredVehicle = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<InsuredVehicle>() {
          @Override
          public InsuredVehicle read(ResponseReader reader) {
            return insuredVehicleFieldMapper.map(reader);
          }
        });
        // PolicyDetail.Mapper reads the two lists of commercial types and insurers inside this
        // object.
        final PolicyDetail policyDetail = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<PolicyDetail>() {
          @Override
          public PolicyDetail read(ResponseReader reader) {
            return policyDetailFieldMapper.map(reader);
          }
        });
        // The arguments follow the constructor's parameter order. policyId sits in second place,
        // where it is checked for null.
        return new PolicyMatched(__typename, policyId, insuredRealPropertyResume, insuredVehicle, policyDetail);
      }
    }
  }

  /**
   * Property data for the matched policy: a type name plus one optional free-text address string.
   */
  public static class InsuredRealPropertyResume {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("unstructuredGeographicalAddress", "unstructuredGeographicalAddress", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String unstructuredGeographicalAddress;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the type name is checked; a null address is stored as is.
     */
    public InsuredRealPropertyResume(@NotNull String __typename,
        @Nullable String unstructuredGeographicalAddress) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.unstructuredGeographicalAddress = unstructuredGeographicalAddress;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public String getUnstructuredGeographicalAddress() {
      return this.unstructuredGeographicalAddress;
    }

    /**
     * Writes two plain strings, so this marshaller has no nested marshallers to build.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], unstructuredGeographicalAddress);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached like the other toString methods. A null address prints as the text "null".
        $toString = "InsuredRealPropertyResume{"
          + "__typename=" + __typename + ", "
          + "unstructuredGeographicalAddress=" + unstructuredGeographicalAddress
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof InsuredRealPropertyResume) {
        InsuredRealPropertyResume that = (InsuredRealPropertyResume) o;
        // The address is compared null-safely, so two resumes that both lack an address are equal.
        return this.__typename.equals(that.__typename)
         && (this.unstructuredGeographicalAddress == null ? that.unstructuredGeographicalAddress == null : this.unstructuredGeographicalAddress.equals(that.unstructuredGeographicalAddress));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null address the last XOR adds 0, so the hash is (1000003 ^ typeNameHash) *
        // 1000003, wrapped to int.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (unstructuredGeographicalAddress == null) ? 0 : unstructuredGeographicalAddress.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Has no state and no child mappers. It reads index 0 and then index 1 of this class's field
     * table.
     */
    public static final class Mapper implements ResponseFieldMapper<InsuredRealPropertyResume> {
      @Override
      public InsuredRealPropertyResume map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String unstructuredGeographicalAddress = reader.readString($responseFields[1]);
        return new InsuredRealPropertyResume(__typename, unstructuredGeographicalAddress);
      }
    }
  }

  /**
   * Vehicle insured by the matched policy. Make and model are optional strings, and registration
   * is an optional nested object.
   */
  public static class InsuredVehicle {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("make", "make", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("model", "model", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("registration", "registration", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String make;

    @Nullable
    final String model;

    @Nullable
    final Registration registration;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores the registration reference without checking it; only the type name must be present.
     */
    public InsuredVehicle(@NotNull String __typename, @Nullable String make, @Nullable String model,
        @Nullable Registration registration) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.make = make;
      this.model = model;
      this.registration = registration;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public String getMake() {
      return this.make;
    }

    @Nullable
    public String getModel() {
      return this.model;
    }

    @Nullable
    public Registration getRegistration() {
      return this.registration;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], make);
          writer.writeString($responseFields[2], model);
          // The nested registration is written only when present; a null value is passed on as a
          // null marshaller.
          writer.writeObject($responseFields[3], registration != null ? registration.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "InsuredVehicle{"
          + "__typename=" + __typename + ", "
          + "make=" + make + ", "
          + "model=" + model + ", "
          + "registration=" + registration
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof InsuredVehicle) {
        InsuredVehicle that = (InsuredVehicle) o;
        // Registration equality is delegated to Registration.equals, which compares both of its
        // required fields.
        return this.__typename.equals(that.__typename)
         && (this.make == null ? that.make == null : this.make.equals(that.make))
         && (this.model == null ? that.model == null : this.model.equals(that.model))
         && (this.registration == null ? that.registration == null : this.registration.equals(that.registration));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Four fields are combined in declaration order. The registration contributes its own
        // cached hash, or 0 when it is missing.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (make == null) ? 0 : make.hashCode();
        h *= 1000003;
        h ^= (model == null) ? 0 : model.hashCode();
        h *= 1000003;
        h ^= (registration == null) ? 0 : registration.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one Registration.Mapper and reuses it for every vehicle it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<InsuredVehicle> {
      final Registration.Mapper registrationFieldMapper = new Registration.Mapper();

      @Override
      public InsuredVehicle map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String make = reader.readString($responseFields[1]);
        final String model = reader.readString($responseFields[2]);
        // Only this ObjectReader reaches the registration mapper; make and model are read directly
        // as strings at indices 1 and 2.
        final Registration registration = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Registration>() {
          @Override
          public Registration read(ResponseReader reader) {
            return registrationFieldMapper.map(reader);
          }
        });
        return new InsuredVehicle(__typename, make, model, registration);
      }
    }
  }

  /**
   * Registration of the insured vehicle. Both of its fields are required, and the constructor
   * rejects null for either.
   */
  public static class Registration {
    /**
     * Both entries pass false as the optional flag, unlike most fields in this file.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("id", "id", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename is checked before id. If both are null, the failure message names __typename.
     */
    public Registration(@NotNull String __typename, @NotNull String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @NotNull
    public String getId() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Registration{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Registration) {
        Registration that = (Registration) o;
        // Neither field can be null after construction, so both are compared directly.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Neither term is guarded by a null test here. A Registration with a null field cannot be
        // built, so hashing it cannot fail.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads index 0 and then index 1, and relies on the constructor to refuse a missing id.
     */
    public static final class Mapper implements ResponseFieldMapper<Registration> {
      @Override
      public Registration map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        return new Registration(__typename, id);
      }
    }
  }

  /**
   * Details of the matched policy, holding two optional lists of nested objects: commercial types
   * and insurers.
   */
  public static class PolicyDetail {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("commercialTypes", "commercialTypes", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("insurers", "insurers", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final List<CommercialType> commercialTypes;

    @Nullable
    final List<Insurer> insurers;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both list references are stored as given. Their later contents drive equals, hashCode and
     * toString.
     */
    public PolicyDetail(@NotNull String __typename, @Nullable List<CommercialType> commercialTypes,
        @Nullable List<Insurer> insurers) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.commercialTypes = commercialTypes;
      this.insurers = insurers;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public List<CommercialType> getCommercialTypes() {
      return this.commercialTypes;
    }

    @Nullable
    public List<Insurer> getInsurers() {
      return this.insurers;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each CommercialType element is written as a nested object through its own marshaller.
          // Elements must be non-null, because marshaller() is called on every one of them.
          writer.writeList($responseFields[1], commercialTypes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (CommercialType commercialTypes : ((List<CommercialType>) items)) {
                listItemWriter.writeObject(commercialTypes.marshaller());
              }
            }
          });
          // Insurers are written the same way as commercial types, and each insurer then writes
          // its nested party.
          writer.writeList($responseFields[2], insurers, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Insurer insurers : ((List<Insurer>) items)) {
                listItemWriter.writeObject(insurers.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PolicyDetail{"
          + "__typename=" + __typename + ", "
          + "commercialTypes=" + commercialTypes + ", "
          + "insurers=" + insurers
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PolicyDetail) {
        PolicyDetail that = (PolicyDetail) o;
        // List.equals compares elements pairwise in order. Two details that hold the same insurers
        // in a different order are therefore unequal.
        return this.__typename.equals(that.__typename)
         && (this.commercialTypes == null ? that.commercialTypes == null : this.commercialTypes.equals(that.commercialTypes))
         && (this.insurers == null ? that.insurers == null : this.insurers.equals(that.insurers));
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
        // List.hashCode depends on element order and on each element's own hash. A null list
        // contributes 0.
        h ^= (commercialTypes == null) ? 0 : commercialTypes.hashCode();
        h *= 1000003;
        h ^= (insurers == null) ? 0 : insurers.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one element mapper per list type. Each one is reused for every item in its list.
     */
    public static final class Mapper implements ResponseFieldMapper<PolicyDetail> {
      final CommercialType.Mapper commercialTypeFieldMapper = new CommercialType.Mapper();

      final Insurer.Mapper insurerFieldMapper = new Insurer.Mapper();

      @Override
      public PolicyDetail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // For each list entry, the ListReader asks the item reader for a nested object and maps it
        // with the shared CommercialType.Mapper.
        final List<CommercialType> commercialTypes = reader.readList($responseFields[1], new ResponseReader.ListReader<CommercialType>() {
          @Override
          public CommercialType read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<CommercialType>() {
              @Override
              public CommercialType read(ResponseReader reader) {
                return commercialTypeFieldMapper.map(reader);
              }
            });
          }
        });
        // Insurer items take the same two-level path: list item, then object, then Insurer.Mapper,
        // which goes on to read the party.
        final List<Insurer> insurers = reader.readList($responseFields[2], new ResponseReader.ListReader<Insurer>() {
          @Override
          public Insurer read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Insurer>() {
              @Override
              public Insurer read(ResponseReader reader) {
                return insurerFieldMapper.map(reader);
              }
            });
          }
        });
        return new PolicyDetail(__typename, commercialTypes, insurers);
      }
    }
  }

  /**
   * One commercial type of the policy, carrying an optional code string.
   */
  public static class CommercialType {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("code", "code", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String code;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores the code unchecked, so a null code is kept as null.
     */
    public CommercialType(@NotNull String __typename, @Nullable String code) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = code;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public String getCode() {
      return this.code;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], code);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CommercialType{"
          + "__typename=" + __typename + ", "
          + "code=" + code
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CommercialType) {
        CommercialType that = (CommercialType) o;
        // The code is compared null-safely; the type name is compared directly.
        return this.__typename.equals(that.__typename)
         && (this.code == null ? that.code == null : this.code.equals(that.code));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: a type whose code is null hashes to (1000003 ^ typeNameHash) * 1000003, because
        // the last XOR with 0 changes nothing.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (code == null) ? 0 : code.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * A stateless mapper for a two-field object, reading the type name and then the code.
     */
    public static final class Mapper implements ResponseFieldMapper<CommercialType> {
      @Override
      public CommercialType map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String code = reader.readString($responseFields[1]);
        return new CommercialType(__typename, code);
      }
    }
  }

  /**
   * One insurer of the policy, which only wraps an optional nested party.
   */
  public static class Insurer {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("party", "party", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final Party party;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Insurer(@NotNull String __typename, @Nullable Party party) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.party = party;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public Party getParty() {
      return this.party;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The party is written through its own marshaller only when present.
          writer.writeObject($responseFields[1], party != null ? party.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Insurer{"
          + "__typename=" + __typename + ", "
          + "party=" + party
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Insurer) {
        Insurer that = (Insurer) o;
        // Two insurers are equal when their type names match and their parties are equal or both
        // null.
        return this.__typename.equals(that.__typename)
         && (this.party == null ? that.party == null : this.party.equals(that.party));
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
        h ^= (party == null) ? 0 : party.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one Party.Mapper and reuses it for every insurer read from the list.
     */
    public static final class Mapper implements ResponseFieldMapper<Insurer> {
      final Party.Mapper partyFieldMapper = new Party.Mapper();

      @Override
      public Insurer map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Party party = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Party>() {
          @Override
          public Party read(ResponseReader reader) {
            return partyFieldMapper.map(reader);
          }
        });
        return new Insurer(__typename, party);
      }
    }
  }

  /**
   * The party behind an insurer, carrying an optional code name.
   */
  public static class Party {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("codeName", "codeName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String codeName;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the type name is checked; a null codeName is allowed.
     */
    public Party(@NotNull String __typename, @Nullable String codeName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.codeName = codeName;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public String getCodeName() {
      return this.codeName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], codeName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Party{"
          + "__typename=" + __typename + ", "
          + "codeName=" + codeName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Party) {
        Party that = (Party) o;
        // The code name is compared null-safely, so parties that both lack one are equal.
        return this.__typename.equals(that.__typename)
         && (this.codeName == null ? that.codeName == null : this.codeName.equals(that.codeName));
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
        h ^= (codeName == null) ? 0 : codeName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * A leaf mapper: it reads two strings and has no nested mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<Party> {
      @Override
      public Party map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String codeName = reader.readString($responseFields[1]);
        return new Party(__typename, codeName);
      }
    }
  }

  /**
   * Detail block of the claim. It holds its own optional lossDate, read separately from the
   * top-level lossDate, two lists of fragment-backed items and three optional Boolean flags.
   */
  public static class ClaimDetail {
    /**
     * Indices 3 and 4 are lists read item by item, and indices 5 to 7 are read with readBoolean.
     * Every entry after the type name is optional.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("lossDate", "lossDate", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("lossDescription", "lossDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("processes", "processes", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("events", "events", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("isCaiGenerabileEnabled", "isCaiGenerabileEnabled", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("uploadDocumentsEnabled", "uploadDocumentsEnabled", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("isBookingBodyShopsEnabled", "isBookingBodyShopsEnabled", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String lossDate;

    @Nullable
    final String lossDescription;

    @Nullable
    final List<Process> processes;

    @Nullable
    final List<Event> events;

    /**
     * Boxed Boolean, so an absent flag stays null and is told apart from false. The same holds for
     * the other two flags.
     */
    @Nullable
    final Boolean isCaiGenerabileEnabled;

    @Nullable
    final Boolean uploadDocumentsEnabled;

    @Nullable
    final Boolean isBookingBodyShopsEnabled;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores all seven optional values unchecked. Callers must pass the three flags in the order
     * declared here, since they share the same type.
     */
    public ClaimDetail(@NotNull String __typename, @Nullable String lossDate,
        @Nullable String lossDescription, @Nullable List<Process> processes,
        @Nullable List<Event> events, @Nullable Boolean isCaiGenerabileEnabled,
        @Nullable Boolean uploadDocumentsEnabled, @Nullable Boolean isBookingBodyShopsEnabled) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.lossDate = lossDate;
      this.lossDescription = lossDescription;
      this.processes = processes;
      this.events = events;
      this.isCaiGenerabileEnabled = isCaiGenerabileEnabled;
      this.uploadDocumentsEnabled = uploadDocumentsEnabled;
      this.isBookingBodyShopsEnabled = isBookingBodyShopsEnabled;
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @Nullable
    public String getLossDate() {
      return this.lossDate;
    }

    @Nullable
    public String getLossDescription() {
      return this.lossDescription;
    }

    @Nullable
    public List<Process> getProcesses() {
      return this.processes;
    }

    @Nullable
    public List<Event> getEvents() {
      return this.events;
    }

    @Nullable
    public Boolean getIsCaiGenerabileEnabled() {
      return this.isCaiGenerabileEnabled;
    }

    @Nullable
    public Boolean getUploadDocumentsEnabled() {
      return this.uploadDocumentsEnabled;
    }

    @Nullable
    public Boolean getIsBookingBodyShopsEnabled() {
      return this.isBookingBodyShopsEnabled;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], lossDate);
          writer.writeString($responseFields[2], lossDescription);
          // Each Process writes its type name and fragment data through its own marshaller. The
          // items must be non-null for the marshaller() call to succeed.
          writer.writeList($responseFields[3], processes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Process processes : ((List<Process>) items)) {
                listItemWriter.writeObject(processes.marshaller());
              }
            }
          });
          // Events are written item by item in list order, in the same way as processes.
          writer.writeList($responseFields[4], events, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Event events : ((List<Event>) items)) {
                listItemWriter.writeObject(events.marshaller());
              }
            }
          });
          // The three flags are written at indices 5, 6 and 7. Swapping two of these lines would
          // attach values to the wrong field names.
          writer.writeBoolean($responseFields[5], isCaiGenerabileEnabled);
          writer.writeBoolean($responseFields[6], uploadDocumentsEnabled);
          writer.writeBoolean($responseFields[7], isBookingBodyShopsEnabled);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ClaimDetail{"
          + "__typename=" + __typename + ", "
          + "lossDate=" + lossDate + ", "
          + "lossDescription=" + lossDescription + ", "
          + "processes=" + processes + ", "
          + "events=" + events + ", "
          + "isCaiGenerabileEnabled=" + isCaiGenerabileEnabled + ", "
          + "uploadDocumentsEnabled=" + uploadDocumentsEnabled + ", "
          + "isBookingBodyShopsEnabled=" + isBookingBodyShopsEnabled
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ClaimDetail) {
        ClaimDetail that = (ClaimDetail) o;
        // Boolean.equals compares values, so two details with a flag set to true on both sides
        // match, while null matches only null.
        return this.__typename.equals(that.__typename)
         && (this.lossDate == null ? that.lossDate == null : this.lossDate.equals(that.lossDate))
         && (this.lossDescription == null ? that.lossDescription == null : this.lossDescription.equals(that.lossDescription))
         && (this.processes == null ? that.processes == null : this.processes.equals(that.processes))
         && (this.events == null ? that.events == null : this.events.equals(that.events))
         && (this.isCaiGenerabileEnabled == null ? that.isCaiGenerabileEnabled == null : this.isCaiGenerabileEnabled.equals(that.isCaiGenerabileEnabled))
         && (this.uploadDocumentsEnabled == null ? that.uploadDocumentsEnabled == null : this.uploadDocumentsEnabled.equals(that.uploadDocumentsEnabled))
         && (this.isBookingBodyShopsEnabled == null ? that.isBookingBodyShopsEnabled == null : this.isBookingBodyShopsEnabled.equals(that.isBookingBodyShopsEnabled));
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
        h ^= (lossDate == null) ? 0 : lossDate.hashCode();
        h *= 1000003;
        h ^= (lossDescription == null) ? 0 : lossDescription.hashCode();
        h *= 1000003;
        h ^= (processes == null) ? 0 : processes.hashCode();
        h *= 1000003;
        h ^= (events == null) ? 0 : events.hashCode();
        h *= 1000003;
        // Boolean.hashCode is 1231 for true and 1237 for false. A null flag adds 0, so each flag
        // state gives a different term.
        h ^= (isCaiGenerabileEnabled == null) ? 0 : isCaiGenerabileEnabled.hashCode();
        h *= 1000003;
        h ^= (uploadDocumentsEnabled == null) ? 0 : uploadDocumentsEnabled.hashCode();
        h *= 1000003;
        h ^= (isBookingBodyShopsEnabled == null) ? 0 : isBookingBodyShopsEnabled.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one Process.Mapper and one Event.Mapper for the two lists, reused across all items.
     */
    public static final class Mapper implements ResponseFieldMapper<ClaimDetail> {
      final Process.Mapper processFieldMapper = new Process.Mapper();

      final Event.Mapper eventFieldMapper = new Event.Mapper();

      @Override
      public ClaimDetail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String lossDate = reader.readString($responseFields[1]);
        final String lossDescription = reader.readString($responseFields[2]);
        // For each item, the list reader opens a nested object and hands it to Process.Mapper,
        // which reads the type name and then the ClaimProcess fragment.
        final List<Process> processes = reader.readList($responseFields[3], new ResponseReader.ListReader<Process>() {
          @Override
          public Process read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Process>() {
              @Override
              public Process read(ResponseReader reader) {
                return processFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Event> events = reader.readList($responseFields[4], new ResponseReader.ListReader<Event>() {
          @Override
          public Event read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Event>() {
              @Override
              public Event read(ResponseReader reader) {
                return eventFieldMapper.map(reader);
              }
            });
          }
        });
        // Flags are read after both lists, at indices 5 to 7. A missing flag becomes null, which
        // the constructor accepts.
        final Boolean isCaiGenerabileEnabled = reader.readBoolean($responseFields[5]);
        final Boolean uploadDocumentsEnabled = reader.readBoolean($responseFields[6]);
        final Boolean isBookingBodyShopsEnabled = reader.readBoolean($responseFields[7]);
        return new ClaimDetail(__typename, lossDate, lossDescription, processes, events, isCaiGenerabileEnabled, uploadDocumentsEnabled, isBookingBodyShopsEnabled);
      }
    }
  }

  /**
   * One entry of ClaimDetail's processes list. It carries its type name, and a Fragments holder
   * with the ClaimProcess fragment data read from the same response object.
   */
  public static class Process {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Required: the constructor rejects null, so equals and hashCode call into it directly.
     */
    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both the type name and the fragments holder must be present, and each failure names the
     * argument that was missing.
     */
    public Process(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @NotNull
    public Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment holder writes into this same writer rather than into a nested object. Its
          // fields therefore land beside __typename, matching the spread inside the processes
          // block of the definition.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Process{"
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
      if (o instanceof Process) {
        Process that = (Process) o;
        // Equality reaches the ClaimProcess data through Fragments.equals.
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

    /**
     * Holds the fragment data spread into a Process. Here that is exactly one ClaimProcess, which
     * is required.
     */
    public static class Fragments {
      @NotNull
      final ClaimProcess claimProcess;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull ClaimProcess claimProcess) {
        this.claimProcess = Utils.checkNotNull(claimProcess, "claimProcess == null");
      }

      @NotNull
      public ClaimProcess getClaimProcess() {
        return this.claimProcess;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the ClaimProcess fields into the writer's current object
            // instead of nesting them under a key.
            writer.writeFragment(claimProcess.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "claimProcess=" + claimProcess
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
          return this.claimProcess.equals(that.claimProcess);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // Single-term hash: 1000003 XORed with the ClaimProcess hash.
          h ^= claimProcess.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Reads the spread fragment. Its one table entry is an Apollo fragment field keyed on
       * __typename.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ClaimProcess.Mapper claimProcessFieldMapper = new ClaimProcess.Mapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // readFragment hands the reader for the current object to ClaimProcess.Mapper. A null
          // result would be rejected by the Fragments constructor with "claimProcess == null".
          ClaimProcess claimProcess = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ClaimProcess>() {
            @Override
            public ClaimProcess read(ResponseReader reader) {
              return claimProcessFieldMapper.map(reader);
            }
          });
          return new Fragments(claimProcess);
        }
      }
    }

    /**
     * Reads the type name, then passes the same reader, not a nested one, to the fragments mapper,
     * because the spread fields sit on the same response object.
     */
    public static final class Mapper implements ResponseFieldMapper<Process> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Process map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Process(__typename, fragments);
      }
    }
  }

  /**
   * One entry of ClaimDetail's events list. It has the same shape as Process, but holds ClaimEvent
   * fragment data.
   */
  public static class Event {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Event(@NotNull String __typename, @NotNull Fragments fragments) {
      // Both checks run in declaration order, so a null type name is reported before a null
      // fragments holder.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @NotNull
    public Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // As with processes, the event's fragment fields are written at the same level as its
          // type name.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Event{"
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
      if (o instanceof Event) {
        Event that = (Event) o;
        // Compares the type name and then the ClaimEvent data held in the fragments.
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

    /**
     * Fragment holder for an Event. It holds one required ClaimEvent.
     */
    public static class Fragments {
      @NotNull
      final ClaimEvent claimEvent;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull ClaimEvent claimEvent) {
        this.claimEvent = Utils.checkNotNull(claimEvent, "claimEvent == null");
      }

      @NotNull
      public ClaimEvent getClaimEvent() {
        return this.claimEvent;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The ClaimEvent marshaller writes its own fields into the current object through
            // writeFragment.
            writer.writeFragment(claimEvent.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "claimEvent=" + claimEvent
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
          return this.claimEvent.equals(that.claimEvent);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= claimEvent.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Mirrors the Process fragment mapper, but builds a ClaimEvent with ClaimEvent.Mapper.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ClaimEvent.Mapper claimEventFieldMapper = new ClaimEvent.Mapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // The ClaimEvent is read from the event's own response object. A null result stops
          // construction in the Fragments constructor.
          ClaimEvent claimEvent = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ClaimEvent>() {
            @Override
            public ClaimEvent read(ResponseReader reader) {
              return claimEventFieldMapper.map(reader);
            }
          });
          return new Fragments(claimEvent);
        }
      }
    }

    /**
     * Reads an Event's type name and then its ClaimEvent fragment from the same reader.
     */
    public static final class Mapper implements ResponseFieldMapper<Event> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Event map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Event(__typename, fragments);
      }
    }
  }

  /**
   * Entry point for reading a ClaimData. Its two child mappers handle policyMatched and
   * claimDetail, and their own child mappers reach every other nested class in this file.
   */
  public static final class Mapper implements ResponseFieldMapper<ClaimData> {
    final PolicyMatched.Mapper policyMatchedFieldMapper = new PolicyMatched.Mapper();

    final ClaimDetail.Mapper claimDetailFieldMapper = new ClaimDetail.Mapper();

    @Override
    public ClaimData map(ResponseReader reader) {
      // Fields are read in table order from 0 to 11, matching the order the marshaller writes
      // them.
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readString($responseFields[1]);
      final String claimNumber = reader.readString($responseFields[2]);
      // The nested policy object is read only through this ObjectReader, which hands it to the
      // kept PolicyMatched.Mapper.
      final PolicyMatched policyMatched = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<PolicyMatched>() {
        @Override
        public PolicyMatched read(ResponseReader reader) {
          return policyMatchedFieldMapper.map(reader);
        }
      });
      final String policyId = reader.readString($responseFields[4]);
      // Each list item is read as a plain string, so commercialTypeCodes holds strings, not
      // objects.
      final List<String> commercialTypeCodes = reader.readList($responseFields[5], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      final String closureDate = reader.readString($responseFields[6]);
      final String openIndicator = reader.readString($responseFields[7]);
      final String lossTypeName = reader.readString($responseFields[8]);
      final String lossNotificationDate = reader.readString($responseFields[9]);
      final String lossDate = reader.readString($responseFields[10]);
      final ClaimDetail claimDetail = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<ClaimDetail>() {
        @Override
        public ClaimDetail read(ResponseReader reader) {
          return claimDetailFieldMapper.map(reader);
        }
      });
      // Several neighbouring parameters are all Strings, so passing closureDate and lossDate in
      // swapped positions would still compile. The argument order must follow the constructor
      // exactly.
      return new ClaimData(__typename, id, claimNumber, policyMatched, policyId, commercialTypeCodes, closureDate, openIndicator, lossTypeName, lossNotificationDate, lossDate, claimDetail);
    }
  }
}
