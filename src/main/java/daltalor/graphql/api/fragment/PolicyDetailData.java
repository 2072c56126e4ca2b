/*
 * Holds one policy-detail result as a tree of objects with final fields, and converts it to and
 * from the Apollo response reader and writer. Reading starts at Mapper.map, which pulls each field
 * in the order of the class's $responseFields table, hands nested objects and list items to child
 * mappers, and finally calls the constructor. Writing goes the other way through marshaller(),
 * which emits the same fields against the same table entries and passes nested values to their own
 * marshallers. Every type requires a non-null __typename; equals and hashCode cover all fields,
 * and toString and hashCode cache their result after the first call.
 */
package daltalor.graphql.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseField.Condition;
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
 * Top-level value of the fragment. Instances come either from Mapper.map while a response is
 * parsed or from the public constructor, and marshaller() turns one back into response fields, so
 * a read followed by a write reproduces the same field values.
 */
public class PolicyDetailData implements GraphqlFragment {
  /**
   * GraphQL text of the fragment that operations include in their documents. Its selections decide
   * what the server sends. Each selected field needs a matching entry in a $responseFields table,
   * plus reading and writing code in this class; a selection without them is requested but never
   * stored, and a table entry without a selection reads an absent field.
   */
  public static final String FRAGMENT_DEFINITION = "fragment PolicyDetailData on PolicyDetail {\n  __typename\n  outstandingLoan {\n    __typename\n    outstandingAmount {\n      __typename\n      value\n      currencyCode\n      dateTime\n    }\n  }\n  commercialTypes {\n    __typename\n    code\n    name\n  }\n  description\n  imageId\n  outstandingLoan {\n    __typename\n    outstandingAmount {\n      __typename\n      value\n      currencyCode\n      dateTime\n    }\n  }\n  periodicity {\n    __typename\n    name\n    code\n  }\n  modalAmount {\n    __typename\n    value\n    currencyCode\n  }\n  redemption {\n    __typename\n    redeemable\n    eligibility\n    iban\n    ibanHolder\n    redemptionValue\n    partialThresholdValue\n    comingSoon\n    stateHistory {\n      __typename\n      requestId\n      externalRequestId\n      operationCode\n      statusCode\n      status\n      requestDate\n      updateDate\n      amount\n    }\n  }\n  isAdditionalPayments\n  insuredVehicle {\n    __typename\n    make\n    drivingLicenceExpDate\n    roadworthinessExpDate\n    model\n    owners {\n      __typename\n      party {\n        __typename\n        fullName\n      }\n    }\n    registration {\n      __typename\n      id\n      typeName\n      typeCode\n      startDate\n    }\n  }\n  savingsAccountDetail {\n    __typename\n    investedFundsPercentage\n    allocationByInvestmentVehicles {\n      __typename\n      investmentVehicle {\n        __typename\n        name\n        id\n      }\n      investmentVehicleUnitAmount {\n        __typename\n        value\n        currencyCode\n      }\n      investmentVehicleUnitsCount\n      amount {\n        __typename\n        value\n        currencyCode\n      }\n      percentage\n    }\n    netAmountPercentage\n    totalPaymentsAmountPercentage\n    netAmount {\n      __typename\n      value\n      currencyCode\n    }\n    totalPaymentsAmount {\n      __typename\n      value\n      currencyCode\n    }\n  }\n  insurers {\n    __typename\n    party {\n      __typename\n      fullName\n      codeName\n    }\n  }\n  insureds {\n    __typename\n    person {\n      __typename\n      type\n      fullName\n    }\n  }\n  holders {\n    __typename\n    party {\n      __typename\n      type\n      fullName\n    }\n  }\n  dataUpdatedOn\n  nextInstallmentPeriodicity {\n    __typename\n    name\n  }\n  nextInstallmentAmount {\n    __typename\n    value\n    currencyCode\n  }\n}";

  /**
   * Field descriptors for the top-level selections. marshal and Mapper.map address them by
   * position, so index 0 is __typename, 4 is imageId and 16 is nextInstallmentAmount. Inserting or
   * reordering entries shifts every later index and must be mirrored in both methods. The fourth
   * argument marks a field optional; only __typename passes false here, so it alone is treated as
   * required.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
    ResponseField.forObject("outstandingLoan", "outstandingLoan", null, true, Collections.<Condition>emptyList()),
    ResponseField.forList("commercialTypes", "commercialTypes", null, true, Collections.<Condition>emptyList()),
    ResponseField.forString("description", "description", null, true, Collections.<Condition>emptyList()),
    ResponseField.forString("imageId", "imageId", null, true, Collections.<Condition>emptyList()),
    ResponseField.forObject("periodicity", "periodicity", null, true, Collections.<Condition>emptyList()),
    ResponseField.forObject("modalAmount", "modalAmount", null, true, Collections.<Condition>emptyList()),
    ResponseField.forObject("redemption", "redemption", null, true, Collections.<Condition>emptyList()),
    ResponseField.forBoolean("isAdditionalPayments", "isAdditionalPayments", null, true, Collections.<Condition>emptyList()),
    ResponseField.forObject("insuredVehicle", "insuredVehicle", null, true, Collections.<Condition>emptyList()),
    ResponseField.forObject("savingsAccountDetail", "savingsAccountDetail", null, true, Collections.<Condition>emptyList()),
    ResponseField.forList("insurers", "insurers", null, true, Collections.<Condition>emptyList()),
    ResponseField.forList("insureds", "insureds", null, true, Collections.<Condition>emptyList()),
    ResponseField.forList("holders", "holders", null, true, Collections.<Condition>emptyList()),
    ResponseField.forString("dataUpdatedOn", "dataUpdatedOn", null, true, Collections.<Condition>emptyList()),
    ResponseField.forObject("nextInstallmentPeriodicity", "nextInstallmentPeriodicity", null, true, Collections.<Condition>emptyList()),
    ResponseField.forObject("nextInstallmentAmount", "nextInstallmentAmount", null, true, Collections.<Condition>emptyList())
  };

  /**
   * Never null: the constructor rejects a missing value, which is why equals and hashCode use it
   * without a null check.
   */
  final @NotNull String __typename;

  /**
   * Null when the response carries no loan object; otherwise built by OutstandingLoan.Mapper from
   * the nested reader.
   */
  final @Nullable OutstandingLoan outstandingLoan;

  /**
   * Null and an empty list are different states. equals treats null as matching only null, so an
   * absent field never equals a present but empty list, and the marshaller writes them differently
   * too.
   */
  final @Nullable List<CommercialType> commercialTypes;

  /**
   * Plain text taken from the response with no trimming or length check.
   */
  final @Nullable String description;

  /**
   * Kept as the ProductImage type rather than the raw string. The Mapper converts the wire string
   * on read, and the marshaller writes rawValue() back, so the string form only exists at the
   * edges.
   */
  final @Nullable daltalor.graphql.api.type.ProductImage imageId;

  /**
   * Carries both name and code, unlike nextInstallmentPeriodicity, which is a separate class with
   * only a name.
   */
  final @Nullable Periodicity periodicity;

  /**
   * Value with currency code; a distinct class from the other amount types even though the fields
   * match.
   */
  final @Nullable ModalAmount modalAmount;

  /**
   * Root of the redemption subtree, which holds its own enum fields and a history list.
   */
  final @Nullable Redemption redemption;

  /**
   * Boxed so that an absent value stays null instead of turning into false; callers that unbox it
   * directly get a NullPointerException on null.
   */
  final @Nullable Boolean isAdditionalPayments;

  /**
   * Root of the vehicle subtree with its owners list and registration.
   */
  final @Nullable InsuredVehicle insuredVehicle;

  /**
   * Root of the savings subtree, which holds the allocation list and two amount objects.
   */
  final @Nullable SavingsAccountDetail savingsAccountDetail;

  /**
   * Each element wraps a Party1, read through Insurer.Mapper.
   */
  final @Nullable List<Insurer> insurers;

  /**
   * Each element wraps a Person, read through Insured.Mapper.
   */
  final @Nullable List<Insured> insureds;

  /**
   * Each element wraps a Party2, read through Holder.Mapper.
   */
  final @Nullable List<Holder> holders;

  /**
   * Kept exactly as the response string; nothing here parses it as a date, so comparisons are
   * plain text comparisons.
   */
  final @Nullable String dataUpdatedOn;

  /**
   * Name only; a different class from periodicity, so the two never compare equal.
   */
  final @Nullable NextInstallmentPeriodicity nextInstallmentPeriodicity;

  /**
   * Last field in table order, at index 16.
   */
  final @Nullable NextInstallmentAmount nextInstallmentAmount;

  /**
   * Takes every field in $responseFields order. Mapper.map is the main caller and passes the
   * values it has just read in this same order, so any new parameter has to be slotted in at the
   * matching position in both places.
   */
  public PolicyDetailData(@NotNull String __typename, @Nullable OutstandingLoan outstandingLoan,
      @Nullable List<CommercialType> commercialTypes, @Nullable String description,
      @Nullable daltalor.graphql.api.type.ProductImage imageId, @Nullable Periodicity periodicity,
      @Nullable ModalAmount modalAmount, @Nullable Redemption redemption,
      @Nullable Boolean isAdditionalPayments, @Nullable InsuredVehicle insuredVehicle,
      @Nullable SavingsAccountDetail savingsAccountDetail, @Nullable List<Insurer> insurers,
      @Nullable List<Insured> insureds, @Nullable List<Holder> holders,
      @Nullable String dataUpdatedOn, @Nullable NextInstallmentPeriodicity nextInstallmentPeriodicity,
      @Nullable NextInstallmentAmount nextInstallmentAmount) {
    // The only argument checked: Utils.checkNotNull fails with the given message when __typename
    // is null, so a response lacking it cannot produce an instance.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.outstandingLoan = outstandingLoan;
    this.commercialTypes = commercialTypes;
    this.description = description;
    this.imageId = imageId;
    this.periodicity = periodicity;
    this.modalAmount = modalAmount;
    this.redemption = redemption;
    this.isAdditionalPayments = isAdditionalPayments;
    this.insuredVehicle = insuredVehicle;
    this.savingsAccountDetail = savingsAccountDetail;
    // Lists are stored as the references given. The cached toString and hashCode reflect their
    // contents at first use, so callers should not change these lists after construction.
    this.insurers = insurers;
    this.insureds = insureds;
    this.holders = holders;
    this.dataUpdatedOn = dataUpdatedOn;
    this.nextInstallmentPeriodicity = nextInstallmentPeriodicity;
    this.nextInstallmentAmount = nextInstallmentAmount;
  }

  /**
   * Returns the value checked in the constructor, so it is never null.
   */
  public @NotNull String get__typename() {
    return this.__typename;
  }

  /**
   * Null when the response had no loan; no empty placeholder object is made.
   */
  public @Nullable OutstandingLoan getOutstandingLoan() {
    return this.outstandingLoan;
  }

  /**
   * Returns the stored list itself; changing its contents would leave the cached hash and string
   * out of step with the data.
   */
  public @Nullable List<CommercialType> getCommercialTypes() {
    return this.commercialTypes;
  }

  public @Nullable String getDescription() {
    return this.description;
  }

  /**
   * Returns null when the response had no imageId; a non-null result is whatever value the lookup
   * produced from the wire string.
   */
  public @Nullable daltalor.graphql.api.type.ProductImage getImageId() {
    return this.imageId;
  }

  public @Nullable Periodicity getPeriodicity() {
    return this.periodicity;
  }

  public @Nullable ModalAmount getModalAmount() {
    return this.modalAmount;
  }

  public @Nullable Redemption getRedemption() {
    return this.redemption;
  }

  /**
   * Returns the boxed value as stored, so three states reach the caller: TRUE, FALSE and null for
   * an absent field.
   */
  public @Nullable Boolean getIsAdditionalPayments() {
    return this.isAdditionalPayments;
  }

  public @Nullable InsuredVehicle getInsuredVehicle() {
    return this.insuredVehicle;
  }

  public @Nullable SavingsAccountDetail getSavingsAccountDetail() {
    return this.savingsAccountDetail;
  }

  /**
   * Same rule as the other list getters: the list is shared with this object and must stay
   * unchanged.
   */
  public @Nullable List<Insurer> getInsurers() {
    return this.insurers;
  }

  public @Nullable List<Insured> getInsureds() {
    return this.insureds;
  }

  public @Nullable List<Holder> getHolders() {
    return this.holders;
  }

  public @Nullable String getDataUpdatedOn() {
    return this.dataUpdatedOn;
  }

  public @Nullable NextInstallmentPeriodicity getNextInstallmentPeriodicity() {
    return this.nextInstallmentPeriodicity;
  }

  public @Nullable NextInstallmentAmount getNextInstallmentAmount() {
    return this.nextInstallmentAmount;
  }

  /**
   * Builds a new marshaller on each call that captures this instance's fields; nothing is written
   * until the writer invokes marshal. Fields are emitted in table order and nested objects through
   * their own marshallers, so one call writes the whole tree below this object.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Inside this anonymous class $responseFields still names the outer table, because the
        // nested types' tables are only in scope within their own classes.
        writer.writeString($responseFields[0], __typename);
        // Passes null rather than a marshaller when the loan is absent, so the writer records an
        // explicit null for the field instead of calling into a missing object.
        writer.writeObject($responseFields[1], outstandingLoan != null ? outstandingLoan.marshaller() : null);
        // The list writer is a callback: the writer supplies the items and a per-item writer, and
        // each element is written as an object through its own marshaller.
        writer.writeList($responseFields[2], commercialTypes, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // items arrives as a raw List, so each element is cast to CommercialType before its
            // marshaller is taken; the cast matches because the field is typed
            // List<CommercialType>.
            for (Object item : items) {
              listItemWriter.writeObject(((CommercialType) item).marshaller());
            }
          }
        });
        writer.writeString($responseFields[3], description);
        // Converts the stored value back to the string form the response used; a null imageId is
        // written as null.
        writer.writeString($responseFields[4], imageId != null ? imageId.rawValue() : null);
        // Index 5; the nested marshaller writes name and code under the periodicity object.
        writer.writeObject($responseFields[5], periodicity != null ? periodicity.marshaller() : null);
        writer.writeObject($responseFields[6], modalAmount != null ? modalAmount.marshaller() : null);
        writer.writeObject($responseFields[7], redemption != null ? redemption.marshaller() : null);
        // Takes the boxed value as is, so an absent flag is written as null rather than false.
        writer.writeBoolean($responseFields[8], isAdditionalPayments);
        writer.writeObject($responseFields[9], insuredVehicle != null ? insuredVehicle.marshaller() : null);
        // The savings marshaller writes its allocation list and two amount objects in turn, so
        // this one call covers the deepest part of the tree.
        writer.writeObject($responseFields[10], savingsAccountDetail != null ? savingsAccountDetail.marshaller() : null);
        // Same per-item pattern as commercialTypes, here for Insurer elements at index 11.
        writer.writeList($responseFields[11], insurers, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(((Insurer) item).marshaller());
            }
          }
        });
        // Insured elements at index 12; each writes its nested person.
        writer.writeList($responseFields[12], insureds, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(((Insured) item).marshaller());
            }
          }
        });
        // Holder elements at index 13; each writes its party through Party2's marshaller.
        writer.writeList($responseFields[13], holders, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(((Holder) item).marshaller());
            }
          }
        });
        // Written back verbatim as the string that was read.
        writer.writeString($responseFields[14], dataUpdatedOn);
        // Index 15, the name-only periodicity.
        writer.writeObject($responseFields[15], nextInstallmentPeriodicity != null ? nextInstallmentPeriodicity.marshaller() : null);
        // Index 16, the final entry; after it every table position has been written once.
        writer.writeObject($responseFields[16], nextInstallmentAmount != null ? nextInstallmentAmount.marshaller() : null);
      }
    };
  }

  /**
   * Cached toString result; transient keeps it out of serialized state and volatile makes a value
   * set by one thread visible to others.
   */
  private transient volatile String $toString;

  /**
   * Cached hash, valid only when $hashCodeMemoized is true.
   */
  private transient volatile int $hashCode;

  /**
   * Separate flag because zero is a legal hash value and cannot serve as the not-yet-computed
   * marker; without it an object hashing to 0 would recompute on every call.
   */
  private transient volatile boolean $hashCodeMemoized;

  @Override
  public String toString() {
    // Lazy build: two threads may both see null and build the string, but both build the same text
    // from final fields, so whichever write lands last is equivalent.
    if ($toString == null) {
      // Nested objects and lists are rendered by their own toString, so the cached text covers the
      // whole tree; null fields print as the word null through string concatenation.
      $toString = "PolicyDetailData{"
        + "__typename=" + __typename + ", "
        + "outstandingLoan=" + outstandingLoan + ", "
        + "commercialTypes=" + commercialTypes + ", "
        + "description=" + description + ", "
        + "imageId=" + imageId + ", "
        + "periodicity=" + periodicity + ", "
        + "modalAmount=" + modalAmount + ", "
        + "redemption=" + redemption + ", "
        + "isAdditionalPayments=" + isAdditionalPayments + ", "
        + "insuredVehicle=" + insuredVehicle + ", "
        + "savingsAccountDetail=" + savingsAccountDetail + ", "
        + "insurers=" + insurers + ", "
        + "insureds=" + insureds + ", "
        + "holders=" + holders + ", "
        + "dataUpdatedOn=" + dataUpdatedOn + ", "
        + "nextInstallmentPeriodicity=" + nextInstallmentPeriodicity + ", "
        + "nextInstallmentAmount=" + nextInstallmentAmount
        + "}";
    }
    // Later calls return this same String instance without rebuilding.
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut that skips the field-by-field walk.
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) falls through to false without a separate
    // check.
    if (o instanceof PolicyDetailData) {
      PolicyDetailData that = (PolicyDetailData) o;
      // Compares all 17 fields with short-circuit &&, stopping at the first difference. Each
      // nullable field matches only if both sides are null or equals holds; lists compare element
      // by element in order, so [a, b] and [b, a] differ, and nested values recurse into their own
      // equals.
      return this.__typename.equals(that.__typename)
       && (this.outstandingLoan == null ? that.outstandingLoan == null : this.outstandingLoan.equals(that.outstandingLoan))
       && (this.commercialTypes == null ? that.commercialTypes == null : this.commercialTypes.equals(that.commercialTypes))
       && (this.description == null ? that.description == null : this.description.equals(that.description))
       && (this.imageId == null ? that.imageId == null : this.imageId.equals(that.imageId))
       && (this.periodicity == null ? that.periodicity == null : this.periodicity.equals(that.periodicity))
       && (this.modalAmount == null ? that.modalAmount == null : this.modalAmount.equals(that.modalAmount))
       && (this.redemption == null ? that.redemption == null : this.redemption.equals(that.redemption))
       && (this.isAdditionalPayments == null ? that.isAdditionalPayments == null : this.isAdditionalPayments.equals(that.isAdditionalPayments))
       && (this.insuredVehicle == null ? that.insuredVehicle == null : this.insuredVehicle.equals(that.insuredVehicle))
       && (this.savingsAccountDetail == null ? that.savingsAccountDetail == null : this.savingsAccountDetail.equals(that.savingsAccountDetail))
       && (this.insurers == null ? that.insurers == null : this.insurers.equals(that.insurers))
       && (this.insureds == null ? that.insureds == null : this.insureds.equals(that.insureds))
       && (this.holders == null ? that.holders == null : this.holders.equals(that.holders))
       && (this.dataUpdatedOn == null ? that.dataUpdatedOn == null : this.dataUpdatedOn.equals(that.dataUpdatedOn))
       && (this.nextInstallmentPeriodicity == null ? that.nextInstallmentPeriodicity == null : this.nextInstallmentPeriodicity.equals(that.nextInstallmentPeriodicity))
       && (this.nextInstallmentAmount == null ? that.nextInstallmentAmount == null : this.nextInstallmentAmount.equals(that.nextInstallmentAmount));
    }
    // Any object that is not a PolicyDetailData is unequal.
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is computed once; later calls return the cached value.
    if (!$hashCodeMemoized) {
      // Each field step multiplies by 1000003 and XORs in the field hash, with null contributing
      // 0, so field order matters and int overflow simply wraps. Equal objects hash equal because
      // the same fields feed both this and equals.
      int h = 1;
      h *= 1000003;
      // __typename is hashed without a null guard, relying on the constructor's check.
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (outstandingLoan == null) ? 0 : outstandingLoan.hashCode();
      h *= 1000003;
      h ^= (commercialTypes == null) ? 0 : commercialTypes.hashCode();
      h *= 1000003;
      h ^= (description == null) ? 0 : description.hashCode();
      h *= 1000003;
      h ^= (imageId == null) ? 0 : imageId.hashCode();
      h *= 1000003;
      h ^= (periodicity == null) ? 0 : periodicity.hashCode();
      h *= 1000003;
      h ^= (modalAmount == null) ? 0 : modalAmount.hashCode();
      h *= 1000003;
      h ^= (redemption == null) ? 0 : redemption.hashCode();
      h *= 1000003;
      // Boolean.TRUE hashes to 1231 and FALSE to 1237, while null contributes 0, so the three
      // states of the flag give three different contributions.
      h ^= (isAdditionalPayments == null) ? 0 : isAdditionalPayments.hashCode();
      h *= 1000003;
      h ^= (insuredVehicle == null) ? 0 : insuredVehicle.hashCode();
      h *= 1000003;
      h ^= (savingsAccountDetail == null) ? 0 : savingsAccountDetail.hashCode();
      h *= 1000003;
      // List.hashCode combines element hashes in order, matching the order-sensitive list equality
      // above.
      h ^= (insurers == null) ? 0 : insurers.hashCode();
      h *= 1000003;
      h ^= (insureds == null) ? 0 : insureds.hashCode();
      h *= 1000003;
      h ^= (holders == null) ? 0 : holders.hashCode();
      h *= 1000003;
      h ^= (dataUpdatedOn == null) ? 0 : dataUpdatedOn.hashCode();
      h *= 1000003;
      h ^= (nextInstallmentPeriodicity == null) ? 0 : nextInstallmentPeriodicity.hashCode();
      h *= 1000003;
      // Last field; no multiply follows it, so the final XOR is the result.
      h ^= (nextInstallmentAmount == null) ? 0 : nextInstallmentAmount.hashCode();
      // The hash is stored before the flag is set; since both are volatile, a thread that reads
      // the flag as true also sees the stored hash, never the default 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    // Returns the cached hash, whether computed in this call or an earlier one.
    return $hashCode;
  }

  /**
   * Turns a ResponseReader positioned on this fragment into a PolicyDetailData. It owns one child
   * mapper per nested type, created with the Mapper and reused for every object and list item,
   * which works because the child mappers keep no state between calls.
   */
  public static final class Mapper implements ResponseFieldMapper<PolicyDetailData> {
    /**
     * Child mappers, one per nested object or list element type; each is invoked from a callback
     * in map.
     */
    final OutstandingLoan.Mapper outstandingLoanFieldMapper = new OutstandingLoan.Mapper();

    final CommercialType.Mapper commercialTypeFieldMapper = new CommercialType.Mapper();

    final Periodicity.Mapper periodicityFieldMapper = new Periodicity.Mapper();

    final ModalAmount.Mapper modalAmountFieldMapper = new ModalAmount.Mapper();

    /**
     * Redemption.Mapper brings its own StateHistory.Mapper, so one outer Mapper reuses a single
     * chain of child mappers for the whole tree.
     */
    final Redemption.Mapper redemptionFieldMapper = new Redemption.Mapper();

    final InsuredVehicle.Mapper insuredVehicleFieldMapper = new InsuredVehicle.Mapper();

    /**
     * SavingsAccountDetail.Mapper in turn holds mappers for allocations, net amount and total
     * payments.
     */
    final SavingsAccountDetail.Mapper savingsAccountDetailFieldMapper = new SavingsAccountDetail.Mapper();

    final Insurer.Mapper insurerFieldMapper = new Insurer.Mapper();

    final Insured.Mapper insuredFieldMapper = new Insured.Mapper();

    /**
     * One Holder.Mapper serves every element of the holders list.
     */
    final Holder.Mapper holderFieldMapper = new Holder.Mapper();

    final NextInstallmentPeriodicity.Mapper nextInstallmentPeriodicityFieldMapper = new NextInstallmentPeriodicity.Mapper();

    final NextInstallmentAmount.Mapper nextInstallmentAmountFieldMapper = new NextInstallmentAmount.Mapper();

    @Override
    public PolicyDetailData map(ResponseReader reader) {
      // Read first, matching index 0; the value goes to the constructor, which rejects null.
      final String __typename = reader.readString($responseFields[0]);
      // readObject hands the callback a reader for the nested object; the callback's reader
      // parameter shadows the outer one, so the child mapper reads the loan's fields, not this
      // fragment's.
      final OutstandingLoan outstandingLoan = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<OutstandingLoan>() {
        @Override
        public OutstandingLoan read(ResponseReader reader) {
          return outstandingLoanFieldMapper.map(reader);
        }
      });
      // Lists take two callbacks: the ListReader handles one element through a ListItemReader, and
      // its readObject passes a nested reader to the child mapper, so each element becomes one
      // CommercialType.
      final List<CommercialType> commercialTypes = reader.readList($responseFields[2], new ResponseReader.ListReader<CommercialType>() {
        @Override
        public CommercialType read(ResponseReader.ListItemReader reader) {
          // The item is read as an object because each list element is a selection set, not a
          // scalar.
          return reader.readObject(new ResponseReader.ObjectReader<CommercialType>() {
            @Override
            public CommercialType read(ResponseReader reader) {
              return commercialTypeFieldMapper.map(reader);
            }
          });
        }
      });
      // Index 3, a plain string.
      final String description = reader.readString($responseFields[3]);
      // Declared before its value so the conditional below can assign it exactly once.
      final daltalor.graphql.api.type.ProductImage imageId;
      // The value arrives as a plain string at index 4.
      String imageIdValue = reader.readString($responseFields[4]);
      // Only a non-null string is looked up; an absent field leaves imageId null instead of
      // passing null to the lookup.
      imageId = imageIdValue != null ? daltalor.graphql.api.type.ProductImage.safeValueOf(imageIdValue) : null;
      // Same object pattern for periodicity at index 5.
      final Periodicity periodicity = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Periodicity>() {
        @Override
        public Periodicity read(ResponseReader reader) {
          return periodicityFieldMapper.map(reader);
        }
      });
      final ModalAmount modalAmount = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<ModalAmount>() {
        @Override
        public ModalAmount read(ResponseReader reader) {
          return modalAmountFieldMapper.map(reader);
        }
      });
      // The redemption mapper converts its own two enum-typed fields and reads its history list
      // internally.
      final Redemption redemption = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Redemption>() {
        @Override
        public Redemption read(ResponseReader reader) {
          return redemptionFieldMapper.map(reader);
        }
      });
      // readBoolean yields a boxed Boolean, null when the field is absent.
      final Boolean isAdditionalPayments = reader.readBoolean($responseFields[8]);
      // The vehicle mapper reads owners and registration; a registration without an id makes this
      // read fail.
      final InsuredVehicle insuredVehicle = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<InsuredVehicle>() {
        @Override
        public InsuredVehicle read(ResponseReader reader) {
          return insuredVehicleFieldMapper.map(reader);
        }
      });
      // Savings data at index 10, with its own list and nested amounts below it.
      final SavingsAccountDetail savingsAccountDetail = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<SavingsAccountDetail>() {
        @Override
        public SavingsAccountDetail read(ResponseReader reader) {
          return savingsAccountDetailFieldMapper.map(reader);
        }
      });
      // Insurer list at index 11, each element mapped through insurerFieldMapper.
      final List<Insurer> insurers = reader.readList($responseFields[11], new ResponseReader.ListReader<Insurer>() {
        @Override
        public Insurer read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Insurer>() {
            @Override
            public Insurer read(ResponseReader reader) {
              return insurerFieldMapper.map(reader);
            }
          });
        }
      });
      // Insured list at index 12, each element mapped through insuredFieldMapper.
      final List<Insured> insureds = reader.readList($responseFields[12], new ResponseReader.ListReader<Insured>() {
        @Override
        public Insured read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Insured>() {
            @Override
            public Insured read(ResponseReader reader) {
              return insuredFieldMapper.map(reader);
            }
          });
        }
      });
      // Holder list at index 13, each element mapped through holderFieldMapper.
      final List<Holder> holders = reader.readList($responseFields[13], new ResponseReader.ListReader<Holder>() {
        @Override
        public Holder read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Holder>() {
            @Override
            public Holder read(ResponseReader reader) {
              return holderFieldMapper.map(reader);
            }
          });
        }
      });
      // Read at index 14 as a plain string with no parsing.
      final String dataUpdatedOn = reader.readString($responseFields[14]);
      // Index 15, mapped by the name-only periodicity mapper.
      final NextInstallmentPeriodicity nextInstallmentPeriodicity = reader.readObject($responseFields[15], new ResponseReader.ObjectReader<NextInstallmentPeriodicity>() {
        @Override
        public NextInstallmentPeriodicity read(ResponseReader reader) {
          return nextInstallmentPeriodicityFieldMapper.map(reader);
        }
      });
      // Index 16, the last read before construction.
      final NextInstallmentAmount nextInstallmentAmount = reader.readObject($responseFields[16], new ResponseReader.ObjectReader<NextInstallmentAmount>() {
        @Override
        public NextInstallmentAmount read(ResponseReader reader) {
          return nextInstallmentAmountFieldMapper.map(reader);
        }
      });
      // Arguments follow the constructor's parameter order. description and dataUpdatedOn are both
      // String, so swapping them would still compile; the order has to be checked by eye when
      // fields change.
      return new PolicyDetailData(__typename, outstandingLoan, commercialTypes, description, imageId, periodicity, modalAmount, redemption, isAdditionalPayments, insuredVehicle, savingsAccountDetail, insurers, insureds, holders, dataUpdatedOn, nextInstallmentPeriodicity, nextInstallmentAmount);
    }
  }

  /**
   * Amount of the next instalment as a Double value with a currency code string; no arithmetic or
   * rounding happens here, and the pair is only read, compared, printed and written back.
   */
  public static class NextInstallmentAmount {
    /**
     * This table shadows the outer one inside this class: index 0 is __typename, 1 the value read
     * as a double, 2 the currency code.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("currencyCode", "currencyCode", null, true, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Compared with Double.equals, which compares bit patterns: 0.0 and -0.0 are unequal and NaN
     * equals NaN, unlike the == operator.
     */
    final @Nullable Double value;

    final @Nullable String currencyCode;

    public NextInstallmentAmount(@NotNull String __typename, @Nullable Double value,
        @Nullable String currencyCode) {
      // Rejects a null __typename just as the outer constructor does.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.value = value;
      this.currencyCode = currencyCode;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable Double getValue() {
      return this.value;
    }

    public @Nullable String getCurrencyCode() {
      return this.currencyCode;
    }

    /**
     * Writes the three fields in table order; writeDouble accepts the boxed value, so an absent
     * amount is written as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the boxed Double; its position at index 1 must match the reader's readDouble.
          writer.writeDouble($responseFields[1], value);
          writer.writeString($responseFields[2], currencyCode);
        }
      };
    }

    /**
     * Same caching trio as the outer class, private to this type.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @Override
    public String toString() {
      // Example: __typename T, value 12.5 and a null currency give
      // NextInstallmentAmount{__typename=T, value=12.5, currencyCode=null}.
      if ($toString == null) {
        $toString = "NextInstallmentAmount{"
          + "__typename=" + __typename + ", "
          + "value=" + value + ", "
          + "currencyCode=" + currencyCode
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Only the exact same class qualifies; an Amount or ModalAmount with identical fields is
      // unequal.
      if (o instanceof NextInstallmentAmount) {
        NextInstallmentAmount that = (NextInstallmentAmount) o;
        return this.__typename.equals(that.__typename)
         && (this.value == null ? that.value == null : this.value.equals(that.value))
         && (this.currencyCode == null ? that.currencyCode == null : this.currencyCode.equals(that.currencyCode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-and-XOR scheme as the outer class over three fields; Double.hashCode folds
      // the value's bits, so 0.0 and -0.0 hash differently, consistent with equals.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (currencyCode == null) ? 0 : currencyCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three fields in table order and builds the value in one step.
     */
    public static final class Mapper implements ResponseFieldMapper<NextInstallmentAmount> {
      @Override
      public NextInstallmentAmount map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Null when the response has no value; no default of zero is substituted.
        final Double value = reader.readDouble($responseFields[1]);
        final String currencyCode = reader.readString($responseFields[2]);
        return new NextInstallmentAmount(__typename, value, currencyCode);
      }
    }
  }

  /**
   * Holds only a name; unlike Periodicity it has no code. Because equals checks this exact class,
   * a NextInstallmentPeriodicity never equals a Periodicity even when the names match.
   */
  public static class NextInstallmentPeriodicity {
    /**
     * Two entries: __typename at 0 and name at 1.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Free text from the response; not converted to any enum here.
     */
    final @Nullable String name;

    public NextInstallmentPeriodicity(@NotNull String __typename, @Nullable String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getName() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
        }
      };
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @Override
    public String toString() {
      // Example: __typename T and name Monthly render as NextInstallmentPeriodicity{__typename=T,
      // name=Monthly}; a null name renders as name=null.
      if ($toString == null) {
        $toString = "NextInstallmentPeriodicity{"
          + "__typename=" + __typename + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // The cast is reached only after instanceof succeeds, so it cannot fail.
      if (o instanceof NextInstallmentPeriodicity) {
        NextInstallmentPeriodicity that = (NextInstallmentPeriodicity) o;
        return this.__typename.equals(that.__typename)
         && (this.name == null ? that.name == null : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example with a __typename hash of 5 and a null name: 1 times 1000003 is 1000003;
        // XOR 5 gives 1000006; times 1000003 is 1000009000018, which wraps to -718379950 in int
        // arithmetic; XOR 0 for the null name leaves -718379950.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename and name in table order; no child mappers are needed.
     */
    public static final class Mapper implements ResponseFieldMapper<NextInstallmentPeriodicity> {
      @Override
      public NextInstallmentPeriodicity map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new NextInstallmentPeriodicity(__typename, name);
      }
    }
  }

  /**
   * Party shape used under holders: a type string and a full name. Person has the same fields but
   * is a separate class, and equals rejects other classes, so matching values from the two paths
   * are never equal.
   */
  public static class Party2 {
    /**
     * type is read as a string here, not converted to an enum.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("fullName", "fullName", null, true, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String type;

    final @Nullable String fullName;

    /**
     * Only __typename is checked; type and fullName may be null.
     */
    public Party2(@NotNull String __typename, @Nullable String type, @Nullable String fullName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.fullName = fullName;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getType() {
      return this.type;
    }

    public @Nullable String getFullName() {
      return this.fullName;
    }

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

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Party2{"
          + "__typename=" + __typename + ", "
          + "type=" + type + ", "
          + "fullName=" + fullName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Same-class check before any field comparison.
      if (o instanceof Party2) {
        Party2 that = (Party2) o;
        // All three fields must match; two parties with the same name but a different or missing
        // type are unequal.
        return this.__typename.equals(that.__typename)
         && (this.type == null ? that.type == null : this.type.equals(that.type))
         && (this.fullName == null ? that.fullName == null : this.fullName.equals(that.fullName));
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
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (fullName == null) ? 0 : fullName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Flat reader with no child mappers, since every field is a string.
     */
    public static final class Mapper implements ResponseFieldMapper<Party2> {
      @Override
      public Party2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String type = reader.readString($responseFields[1]);
        final String fullName = reader.readString($responseFields[2]);
        return new Party2(__typename, type, fullName);
      }
    }
  }

  /**
   * One entry of the holders list, wrapping __typename and an optional Party2.
   */
  public static class Holder {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forObject("party", "party", null, true, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Null when the response gives the holder no party; the marshaller then writes null.
     */
    final @Nullable Party2 party;

    public Holder(@NotNull String __typename, @Nullable Party2 party) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.party = party;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable Party2 getParty() {
      return this.party;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Passes the nested party to Party2's marshaller, or null when absent.
          writer.writeObject($responseFields[1], party != null ? party.marshaller() : null);
        }
      };
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Holder{"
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
      if (o instanceof Holder) {
        Holder that = (Holder) o;
        // Equality recurses into Party2.equals, so two holders are equal only when their parties
        // match field by field.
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
     * Reads one holder. party2FieldMapper is created once per Holder.Mapper, and the outer Mapper
     * keeps a single Holder.Mapper, so the same Party2.Mapper serves every holder in the list.
     */
    public static final class Mapper implements ResponseFieldMapper<Holder> {
      final Party2.Mapper party2FieldMapper = new Party2.Mapper();

      @Override
      public Holder map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The callback receives a reader scoped to the party object; the child mapper reads type
        // and fullName from it.
        final Party2 party = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Party2>() {
          @Override
          public Party2 read(ResponseReader reader) {
            return party2FieldMapper.map(reader);
          }
        });
        return new Holder(__typename, party);
      }
    }
  }

  /**
   * Person under each insured: type and full name as strings.
   */
  public static class Person {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("fullName", "fullName", null, true, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String type;

    final @Nullable String fullName;

    /**
     * Only __typename is validated; both other fields accept null.
     */
    public Person(@NotNull String __typename, @Nullable String type, @Nullable String fullName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.fullName = fullName;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getType() {
      return this.type;
    }

    public @Nullable String getFullName() {
      return this.fullName;
    }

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

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Person{"
          + "__typename=" + __typename + ", "
          + "type=" + type + ", "
          + "fullName=" + fullName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof Person: a Party2 with identical fields is not equal to this object.
      if (o instanceof Person) {
        Person that = (Person) o;
        return this.__typename.equals(that.__typename)
         && (this.type == null ? that.type == null : this.type.equals(that.type))
         && (this.fullName == null ? that.fullName == null : this.fullName.equals(that.fullName));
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
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (fullName == null) ? 0 : fullName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Three string reads and one constructor call.
     */
    public static final class Mapper implements ResponseFieldMapper<Person> {
      @Override
      public Person map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String type = reader.readString($responseFields[1]);
        final String fullName = reader.readString($responseFields[2]);
        return new Person(__typename, type, fullName);
      }
    }
  }

  /**
   * Entry of the insureds list, wrapping __typename and an optional Person.
   */
  public static class Insured {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forObject("person", "person", null, true, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Person person;

    public Insured(@NotNull String __typename, @Nullable Person person) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.person = person;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable Person getPerson() {
      return this.person;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null person writes an explicit null; otherwise Person's marshaller writes type and
          // fullName.
          writer.writeObject($responseFields[1], person != null ? person.marshaller() : null);
        }
      };
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Insured{"
          + "__typename=" + __typename + ", "
          + "person=" + person
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Insured) {
        Insured that = (Insured) o;
        return this.__typename.equals(that.__typename)
         && (this.person == null ? that.person == null : this.person.equals(that.person));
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
        // A null person contributes 0, so an insured without a person hashes on __typename alone
        // after two multiply steps.
        h ^= (person == null) ? 0 : person.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One Person.Mapper per Insured.Mapper, shared by every insured in the list.
     */
    public static final class Mapper implements ResponseFieldMapper<Insured> {
      final Person.Mapper personFieldMapper = new Person.Mapper();

      @Override
      public Insured map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Person person = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Person>() {
          @Override
          public Person read(ResponseReader reader) {
            return personFieldMapper.map(reader);
          }
        });
        return new Insured(__typename, person);
      }
    }
  }

  /**
   * Party shape under insurers: full name plus a code name, with no type field, which sets it
   * apart from Party2 and Person.
   */
  public static class Party1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("fullName", "fullName", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("codeName", "codeName", null, true, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String fullName;

    /**
     * Plain string; no lookup or validation happens here.
     */
    final @Nullable String codeName;

    public Party1(@NotNull String __typename, @Nullable String fullName,
        @Nullable String codeName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fullName = fullName;
      this.codeName = codeName;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getFullName() {
      return this.fullName;
    }

    public @Nullable String getCodeName() {
      return this.codeName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], fullName);
          writer.writeString($responseFields[2], codeName);
        }
      };
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Party1{"
          + "__typename=" + __typename + ", "
          + "fullName=" + fullName + ", "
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
      if (o instanceof Party1) {
        Party1 that = (Party1) o;
        // Equal only when __typename, fullName and codeName all match, the last two compared
        // null-safely.
        return this.__typename.equals(that.__typename)
         && (this.fullName == null ? that.fullName == null : this.fullName.equals(that.fullName))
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
        h ^= (fullName == null) ? 0 : fullName.hashCode();
        h *= 1000003;
        h ^= (codeName == null) ? 0 : codeName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads fullName before codeName, matching indexes 1 and 2.
     */
    public static final class Mapper implements ResponseFieldMapper<Party1> {
      @Override
      public Party1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String fullName = reader.readString($responseFields[1]);
        final String codeName = reader.readString($responseFields[2]);
        return new Party1(__typename, fullName, codeName);
      }
    }
  }

  /**
   * Entry of the insurers list, wrapping __typename and an optional Party1.
   */
  public static class Insurer {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forObject("party", "party", null, true, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Party1 party;

    public Insurer(@NotNull String __typename, @Nullable Party1 party) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.party = party;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable Party1 getParty() {
      return this.party;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the party through Party1's marshaller, or null when absent.
          writer.writeObject($responseFields[1], party != null ? party.marshaller() : null);
        }
      };
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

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
     * Reads __typename, then the party object through party1FieldMapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Insurer> {
      final Party1.Mapper party1FieldMapper = new Party1.Mapper();

      @Override
      public Insurer map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Party1 party = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Party1>() {
          @Override
          public Party1 read(ResponseReader reader) {
            return party1FieldMapper.map(reader);
          }
        });
        return new Insurer(__typename, party);
      }
    }
  }

  /**
   * Total payments of the savings account as a value and currency code. Same fields as NetAmount
   * and Amount, but each is its own class, so values from different positions never compare equal
   * even with identical numbers.
   */
  public static class TotalPaymentsAmount {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("currencyCode", "currencyCode", null, true, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Nullable Double, read with readDouble and written with writeDouble.
     */
    final @Nullable Double value;

    final @Nullable String currencyCode;

    public TotalPaymentsAmount(@NotNull String __typename, @Nullable Double value,
        @Nullable String currencyCode) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.value = value;
      this.currencyCode = currencyCode;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable Double getValue() {
      return this.value;
    }

    public @Nullable String getCurrencyCode() {
      return this.currencyCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], value);
          writer.writeString($responseFields[2], currencyCode);
        }
      };
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TotalPaymentsAmount{"
          + "__typename=" + __typename + ", "
          + "value=" + value + ", "
          + "currencyCode=" + currencyCode
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Rejects every other amount class, even those with the same three fields.
      if (o instanceof TotalPaymentsAmount) {
        TotalPaymentsAmount that = (TotalPaymentsAmount) o;
        // Example: values 100.0 and 100.0 match through Double.equals; 100.0 against a null value
        // does not, because null only matches null.
        return this.__typename.equals(that.__typename)
         && (this.value == null ? that.value == null : this.value.equals(that.value))
         && (this.currencyCode == null ? that.currencyCode == null : this.currencyCode.equals(that.currencyCode));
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
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (currencyCode == null) ? 0 : currencyCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds the amount from the three table entries in order.
     */
    public static final class Mapper implements ResponseFieldMapper<TotalPaymentsAmount> {
      @Override
      public TotalPaymentsAmount map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double value = reader.readDouble($responseFields[1]);
        final String currencyCode = reader.readString($responseFields[2]);
        return new TotalPaymentsAmount(__typename, value, currencyCode);
      }
    }
  }

  /**
   * Net amount of the savings account as a value plus currency code.
   */
  public static class NetAmount {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("currencyCode", "currencyCode", null, true, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Stored as read with no rounding, so printing and comparing use the exact double from the
     * response.
     */
    final @Nullable Double value;

    final @Nullable String currencyCode;

    public NetAmount(@NotNull String __typename, @Nullable Double value,
        @Nullable String currencyCode) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.value = value;
      this.currencyCode = currencyCode;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable Double getValue() {
      return this.value;
    }

    public @Nullable String getCurrencyCode() {
      return this.currencyCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], value);
          writer.writeString($responseFields[2], currencyCode);
        }
      };
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "NetAmount{"
          + "__typename=" + __typename + ", "
          + "value=" + value + ", "
          + "currencyCode=" + currencyCode
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NetAmount) {
        NetAmount that = (NetAmount) o;
        return this.__typename.equals(that.__typename)
         && (this.value == null ? that.value == null : this.value.equals(that.value))
         && (this.currencyCode == null ? that.currencyCode == null : this.currencyCode.equals(that.currencyCode));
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
        // A null value contributes 0, the same as a Double whose hash happens to be 0.
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (currencyCode == null) ? 0 : currencyCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads index 0 to 2 and constructs; no nested objects are involved.
     */
    public static final class Mapper implements ResponseFieldMapper<NetAmount> {
      @Override
      public NetAmount map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double value = reader.readDouble($responseFields[1]);
        final String currencyCode = reader.readString($responseFields[2]);
        return new NetAmount(__typename, value, currencyCode);
      }
    }
  }

  /**
   * Amount held in one investment allocation, as a value and currency code.
   */
  public static class Amount {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("currencyCode", "currencyCode", null, true, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Double value;

    final @Nullable String currencyCode;

    public Amount(@NotNull String __typename, @Nullable Double value,
        @Nullable String currencyCode) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.value = value;
      this.currencyCode = currencyCode;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    /**
     * Null when the response omits the value; unboxing it directly would throw.
     */
    public @Nullable Double getValue() {
      return this.value;
    }

    public @Nullable String getCurrencyCode() {
      return this.currencyCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], value);
          writer.writeString($responseFields[2], currencyCode);
        }
      };
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Amount{"
          + "__typename=" + __typename + ", "
          + "value=" + value + ", "
          + "currencyCode=" + currencyCode
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Amount) {
        Amount that = (Amount) o;
        return this.__typename.equals(that.__typename)
         && (this.value == null ? that.value == null : this.value.equals(that.value))
         && (this.currencyCode == null ? that.currencyCode == null : this.currencyCode.equals(that.currencyCode));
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
        // Double.hashCode mixes the high and low halves of the value's bits, consistent with the
        // Double.equals used above.
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (currencyCode == null) ? 0 : currencyCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Flat reader for the allocation's amount object.
     */
    public static final class Mapper implements ResponseFieldMapper<Amount> {
      @Override
      public Amount map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double value = reader.readDouble($responseFields[1]);
        final String currencyCode = reader.readString($responseFields[2]);
        return new Amount(__typename, value, currencyCode);
      }
    }
  }

  /**
   * Price per unit of an investment vehicle, stored as a value and currency code; nothing here
   * combines it with the unit count.
   */
  public static class InvestmentVehicleUnitAmount {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("currencyCode", "currencyCode", null, true, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Double value;

    final @Nullable String currencyCode;

    public InvestmentVehicleUnitAmount(@NotNull String __typename, @Nullable Double value,
        @Nullable String currencyCode) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.value = value;
      this.currencyCode = currencyCode;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable Double getValue() {
      return this.value;
    }

    public @Nullable String getCurrencyCode() {
      return this.currencyCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The per-unit value at index 1, written as a double.
          writer.writeDouble($responseFields[1], value);
          writer.writeString($responseFields[2], currencyCode);
        }
      };
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "InvestmentVehicleUnitAmount{"
          + "__typename=" + __typename + ", "
          + "value=" + value + ", "
          + "currencyCode=" + currencyCode
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof InvestmentVehicleUnitAmount) {
        InvestmentVehicleUnitAmount that = (InvestmentVehicleUnitAmount) o;
        return this.__typename.equals(that.__typename)
         && (this.value == null ? that.value == null : this.value.equals(that.value))
         && (this.currencyCode == null ? that.currencyCode == null : this.currencyCode.equals(that.currencyCode));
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
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (currencyCode == null) ? 0 : currencyCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the unit amount's three fields in table order.
     */
    public static final class Mapper implements ResponseFieldMapper<InvestmentVehicleUnitAmount> {
      @Override
      public InvestmentVehicleUnitAmount map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double value = reader.readDouble($responseFields[1]);
        final String currencyCode = reader.readString($responseFields[2]);
        return new InvestmentVehicleUnitAmount(__typename, value, currencyCode);
      }
    }
  }

  /**
   * Identifies an investment vehicle by name and id, both optional strings here, unlike
   * Registration where id is required.
   */
  public static class InvestmentVehicle {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String name;

    /**
     * Optional here: the table marks it optional and the constructor accepts null.
     */
    final @Nullable String id;

    public InvestmentVehicle(@NotNull String __typename, @Nullable String name,
        @Nullable String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.id = id;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getName() {
      return this.name;
    }

    public @Nullable String getId() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], id);
        }
      };
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "InvestmentVehicle{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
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
      if (o instanceof InvestmentVehicle) {
        InvestmentVehicle that = (InvestmentVehicle) o;
        // Equality needs name and id to match; two vehicles with the same id but different names
        // are unequal.
        return this.__typename.equals(that.__typename)
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && (this.id == null ? that.id == null : this.id.equals(that.id));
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
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads name before id, matching the table order.
     */
    public static final class Mapper implements ResponseFieldMapper<InvestmentVehicle> {
      @Override
      public InvestmentVehicle map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String id = reader.readString($responseFields[2]);
        return new InvestmentVehicle(__typename, name, id);
      }
    }
  }

  /**
   * One allocation line of the savings account: the vehicle, its unit price, the number of units,
   * the resulting amount and a percentage. Three parts are nested objects and two are doubles, so
   * the reader and writer alternate object and scalar calls.
   */
  public static class AllocationByInvestmentVehicle {
    /**
     * Order matters: index 3 is the units count, a double between two objects, and marshal and map
     * both rely on it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forObject("investmentVehicle", "investmentVehicle", null, true, Collections.<Condition>emptyList()),
      ResponseField.forObject("investmentVehicleUnitAmount", "investmentVehicleUnitAmount", null, true, Collections.<Condition>emptyList()),
      ResponseField.forDouble("investmentVehicleUnitsCount", "investmentVehicleUnitsCount", null, true, Collections.<Condition>emptyList()),
      ResponseField.forObject("amount", "amount", null, true, Collections.<Condition>emptyList()),
      ResponseField.forDouble("percentage", "percentage", null, true, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable InvestmentVehicle investmentVehicle;

    final @Nullable InvestmentVehicleUnitAmount investmentVehicleUnitAmount;

    /**
     * Double rather than an integer type, so fractional unit counts are kept.
     */
    final @Nullable Double investmentVehicleUnitsCount;

    final @Nullable Amount amount;

    /**
     * Kept as the response number; nothing here checks a range or that the percentages of all
     * allocations add up.
     */
    final @Nullable Double percentage;

    public AllocationByInvestmentVehicle(@NotNull String __typename,
        @Nullable InvestmentVehicle investmentVehicle,
        @Nullable InvestmentVehicleUnitAmount investmentVehicleUnitAmount,
        @Nullable Double investmentVehicleUnitsCount, @Nullable Amount amount,
        @Nullable Double percentage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.investmentVehicle = investmentVehicle;
      this.investmentVehicleUnitAmount = investmentVehicleUnitAmount;
      this.investmentVehicleUnitsCount = investmentVehicleUnitsCount;
      this.amount = amount;
      this.percentage = percentage;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable InvestmentVehicle getInvestmentVehicle() {
      return this.investmentVehicle;
    }

    public @Nullable InvestmentVehicleUnitAmount getInvestmentVehicleUnitAmount() {
      return this.investmentVehicleUnitAmount;
    }

    public @Nullable Double getInvestmentVehicleUnitsCount() {
      return this.investmentVehicleUnitsCount;
    }

    public @Nullable Amount getAmount() {
      return this.amount;
    }

    public @Nullable Double getPercentage() {
      return this.percentage;
    }

    /**
     * Writes six entries in table order, alternating object marshallers and doubles.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], investmentVehicle != null ? investmentVehicle.marshaller() : null);
          writer.writeObject($responseFields[2], investmentVehicleUnitAmount != null ? investmentVehicleUnitAmount.marshaller() : null);
          // Units count at index 3 goes between the two object writes.
          writer.writeDouble($responseFields[3], investmentVehicleUnitsCount);
          writer.writeObject($responseFields[4], amount != null ? amount.marshaller() : null);
          writer.writeDouble($responseFields[5], percentage);
        }
      };
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AllocationByInvestmentVehicle{"
          + "__typename=" + __typename + ", "
          + "investmentVehicle=" + investmentVehicle + ", "
          + "investmentVehicleUnitAmount=" + investmentVehicleUnitAmount + ", "
          + "investmentVehicleUnitsCount=" + investmentVehicleUnitsCount + ", "
          + "amount=" + amount + ", "
          + "percentage=" + percentage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AllocationByInvestmentVehicle) {
        AllocationByInvestmentVehicle that = (AllocationByInvestmentVehicle) o;
        // Six-way comparison; nested objects recurse into their own equals and the doubles use
        // Double.equals.
        return this.__typename.equals(that.__typename)
         && (this.investmentVehicle == null ? that.investmentVehicle == null : this.investmentVehicle.equals(that.investmentVehicle))
         && (this.investmentVehicleUnitAmount == null ? that.investmentVehicleUnitAmount == null : this.investmentVehicleUnitAmount.equals(that.investmentVehicleUnitAmount))
         && (this.investmentVehicleUnitsCount == null ? that.investmentVehicleUnitsCount == null : this.investmentVehicleUnitsCount.equals(that.investmentVehicleUnitsCount))
         && (this.amount == null ? that.amount == null : this.amount.equals(that.amount))
         && (this.percentage == null ? that.percentage == null : this.percentage.equals(that.percentage));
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
        h ^= (investmentVehicle == null) ? 0 : investmentVehicle.hashCode();
        h *= 1000003;
        h ^= (investmentVehicleUnitAmount == null) ? 0 : investmentVehicleUnitAmount.hashCode();
        h *= 1000003;
        h ^= (investmentVehicleUnitsCount == null) ? 0 : investmentVehicleUnitsCount.hashCode();
        h *= 1000003;
        h ^= (amount == null) ? 0 : amount.hashCode();
        h *= 1000003;
        h ^= (percentage == null) ? 0 : percentage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds three child mappers, one each for the vehicle, unit amount and amount objects, reused
     * across every allocation in the list.
     */
    public static final class Mapper implements ResponseFieldMapper<AllocationByInvestmentVehicle> {
      final InvestmentVehicle.Mapper investmentVehicleFieldMapper = new InvestmentVehicle.Mapper();

      final InvestmentVehicleUnitAmount.Mapper investmentVehicleUnitAmountFieldMapper = new InvestmentVehicleUnitAmount.Mapper();

      final Amount.Mapper amountFieldMapper = new Amount.Mapper();

      @Override
      public AllocationByInvestmentVehicle map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final InvestmentVehicle investmentVehicle = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<InvestmentVehicle>() {
          @Override
          public InvestmentVehicle read(ResponseReader reader) {
            return investmentVehicleFieldMapper.map(reader);
          }
        });
        final InvestmentVehicleUnitAmount investmentVehicleUnitAmount = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<InvestmentVehicleUnitAmount>() {
          @Override
          public InvestmentVehicleUnitAmount read(ResponseReader reader) {
            return investmentVehicleUnitAmountFieldMapper.map(reader);
          }
        });
        // Scalar read between two object reads, at index 3.
        final Double investmentVehicleUnitsCount = reader.readDouble($responseFields[3]);
        final Amount amount = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Amount>() {
          @Override
          public Amount read(ResponseReader reader) {
            return amountFieldMapper.map(reader);
          }
        });
        final Double percentage = reader.readDouble($responseFields[5]);
        // Constructor order: vehicle, unit amount, units count, amount, percentage; the two Double
        // arguments sit in different positions, and swapping them would still compile.
        return new AllocationByInvestmentVehicle(__typename, investmentVehicle, investmentVehicleUnitAmount, investmentVehicleUnitsCount, amount, percentage);
      }
    }
  }

  /**
   * Savings side of the policy: overall percentages, the list of allocations and the net and
   * total-payment amounts. map reads one list and two nested objects through its three child
   * mappers.
   */
  public static class SavingsAccountDetail {
    /**
     * Seven entries; the list sits at index 2 between two doubles.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forDouble("investedFundsPercentage", "investedFundsPercentage", null, true, Collections.<Condition>emptyList()),
      ResponseField.forList("allocationByInvestmentVehicles", "allocationByInvestmentVehicles", null, true, Collections.<Condition>emptyList()),
      ResponseField.forDouble("netAmountPercentage", "netAmountPercentage", null, true, Collections.<Condition>emptyList()),
      ResponseField.forDouble("totalPaymentsAmountPercentage", "totalPaymentsAmountPercentage", null, true, Collections.<Condition>emptyList()),
      ResponseField.forObject("netAmount", "netAmount", null, true, Collections.<Condition>emptyList()),
      ResponseField.forObject("totalPaymentsAmount", "totalPaymentsAmount", null, true, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Double investedFundsPercentage;

    /**
     * Null when absent, and possibly empty when present; equals keeps the two states apart.
     */
    final @Nullable List<AllocationByInvestmentVehicle> allocationByInvestmentVehicles;

    final @Nullable Double netAmountPercentage;

    final @Nullable Double totalPaymentsAmountPercentage;

    final @Nullable NetAmount netAmount;

    final @Nullable TotalPaymentsAmount totalPaymentsAmount;

    public SavingsAccountDetail(@NotNull String __typename, @Nullable Double investedFundsPercentage,
        @Nullable List<AllocationByInvestmentVehicle> allocationByInvestmentVehicles,
        @Nullable Double netAmountPercentage, @Nullable Double totalPaymentsAmountPercentage,
        @Nullable NetAmount netAmount, @Nullable TotalPaymentsAmount totalPaymentsAmount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.investedFundsPercentage = investedFundsPercentage;
      this.allocationByInvestmentVehicles = allocationByInvestmentVehicles;
      this.netAmountPercentage = netAmountPercentage;
      this.totalPaymentsAmountPercentage = totalPaymentsAmountPercentage;
      this.netAmount = netAmount;
      this.totalPaymentsAmount = totalPaymentsAmount;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable Double getInvestedFundsPercentage() {
      return this.investedFundsPercentage;
    }

    public @Nullable List<AllocationByInvestmentVehicle> getAllocationByInvestmentVehicles() {
      return this.allocationByInvestmentVehicles;
    }

    public @Nullable Double getNetAmountPercentage() {
      return this.netAmountPercentage;
    }

    public @Nullable Double getTotalPaymentsAmountPercentage() {
      return this.totalPaymentsAmountPercentage;
    }

    public @Nullable NetAmount getNetAmount() {
      return this.netAmount;
    }

    public @Nullable TotalPaymentsAmount getTotalPaymentsAmount() {
      return this.totalPaymentsAmount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], investedFundsPercentage);
          // Each allocation is written through its own marshaller, which in turn writes its three
          // nested objects.
          writer.writeList($responseFields[2], allocationByInvestmentVehicles, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((AllocationByInvestmentVehicle) item).marshaller());
              }
            }
          });
          writer.writeDouble($responseFields[3], netAmountPercentage);
          writer.writeDouble($responseFields[4], totalPaymentsAmountPercentage);
          writer.writeObject($responseFields[5], netAmount != null ? netAmount.marshaller() : null);
          writer.writeObject($responseFields[6], totalPaymentsAmount != null ? totalPaymentsAmount.marshaller() : null);
        }
      };
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SavingsAccountDetail{"
          + "__typename=" + __typename + ", "
          + "investedFundsPercentage=" + investedFundsPercentage + ", "
          + "allocationByInvestmentVehicles=" + allocationByInvestmentVehicles + ", "
          + "netAmountPercentage=" + netAmountPercentage + ", "
          + "totalPaymentsAmountPercentage=" + totalPaymentsAmountPercentage + ", "
          + "netAmount=" + netAmount + ", "
          + "totalPaymentsAmount=" + totalPaymentsAmount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SavingsAccountDetail) {
        SavingsAccountDetail that = (SavingsAccountDetail) o;
        return this.__typename.equals(that.__typename)
         && (this.investedFundsPercentage == null ? that.investedFundsPercentage == null : this.investedFundsPercentage.equals(that.investedFundsPercentage))
         && (this.allocationByInvestmentVehicles == null ? that.allocationByInvestmentVehicles == null : this.allocationByInvestmentVehicles.equals(that.allocationByInvestmentVehicles))
         && (this.netAmountPercentage == null ? that.netAmountPercentage == null : this.netAmountPercentage.equals(that.netAmountPercentage))
         && (this.totalPaymentsAmountPercentage == null ? that.totalPaymentsAmountPercentage == null : this.totalPaymentsAmountPercentage.equals(that.totalPaymentsAmountPercentage))
         && (this.netAmount == null ? that.netAmount == null : this.netAmount.equals(that.netAmount))
         && (this.totalPaymentsAmount == null ? that.totalPaymentsAmount == null : this.totalPaymentsAmount.equals(that.totalPaymentsAmount));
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
        h ^= (investedFundsPercentage == null) ? 0 : investedFundsPercentage.hashCode();
        h *= 1000003;
        // The list hash depends on element order and on each allocation's own hash.
        h ^= (allocationByInvestmentVehicles == null) ? 0 : allocationByInvestmentVehicles.hashCode();
        h *= 1000003;
        h ^= (netAmountPercentage == null) ? 0 : netAmountPercentage.hashCode();
        h *= 1000003;
        h ^= (totalPaymentsAmountPercentage == null) ? 0 : totalPaymentsAmountPercentage.hashCode();
        h *= 1000003;
        h ^= (netAmount == null) ? 0 : netAmount.hashCode();
        h *= 1000003;
        h ^= (totalPaymentsAmount == null) ? 0 : totalPaymentsAmount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Three child mappers, one per nested type, reused for every allocation and for the two
     * amounts.
     */
    public static final class Mapper implements ResponseFieldMapper<SavingsAccountDetail> {
      final AllocationByInvestmentVehicle.Mapper allocationByInvestmentVehicleFieldMapper = new AllocationByInvestmentVehicle.Mapper();

      final NetAmount.Mapper netAmountFieldMapper = new NetAmount.Mapper();

      final TotalPaymentsAmount.Mapper totalPaymentsAmountFieldMapper = new TotalPaymentsAmount.Mapper();

      @Override
      public SavingsAccountDetail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double investedFundsPercentage = reader.readDouble($responseFields[1]);
        // Each list element is read as an object and mapped to one AllocationByInvestmentVehicle.
        final List<AllocationByInvestmentVehicle> allocationByInvestmentVehicles = reader.readList($responseFields[2], new ResponseReader.ListReader<AllocationByInvestmentVehicle>() {
          @Override
          public AllocationByInvestmentVehicle read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<AllocationByInvestmentVehicle>() {
              @Override
              public AllocationByInvestmentVehicle read(ResponseReader reader) {
                return allocationByInvestmentVehicleFieldMapper.map(reader);
              }
            });
          }
        });
        final Double netAmountPercentage = reader.readDouble($responseFields[3]);
        final Double totalPaymentsAmountPercentage = reader.readDouble($responseFields[4]);
        final NetAmount netAmount = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<NetAmount>() {
          @Override
          public NetAmount read(ResponseReader reader) {
            return netAmountFieldMapper.map(reader);
          }
        });
        final TotalPaymentsAmount totalPaymentsAmount = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<TotalPaymentsAmount>() {
          @Override
          public TotalPaymentsAmount read(ResponseReader reader) {
            return totalPaymentsAmountFieldMapper.map(reader);
          }
        });
        // Arguments in table order; the three Double percentages are easy to swap unnoticed since
        // the compiler accepts any order among them.
        return new SavingsAccountDetail(__typename, investedFundsPercentage, allocationByInvestmentVehicles, netAmountPercentage, totalPaymentsAmountPercentage, netAmount, totalPaymentsAmount);
      }
    }
  }

  /**
   * Vehicle registration with a required id and optional type name, type code and start date.
   */
  public static class Registration {
    /**
     * Unlike the other tables, two entries are marked required: __typename and id.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("id", "id", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("typeName", "typeName", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("typeCode", "typeCode", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("startDate", "startDate", null, true, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Required: the constructor rejects null, so every Registration has an id.
     */
    final @NotNull String id;

    final @Nullable String typeName;

    final @Nullable String typeCode;

    final @Nullable String startDate;

    public Registration(@NotNull String __typename, @NotNull String id, @Nullable String typeName,
        @Nullable String typeCode, @Nullable String startDate) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A registration object in the response without an id fails here with the message id ==
      // null, and the exception propagates out of Registration.Mapper.map and the mappers that
      // called it.
      this.id = Utils.checkNotNull(id, "id == null");
      this.typeName = typeName;
      this.typeCode = typeCode;
      // startDate stays a string; no date parsing happens.
      this.startDate = startDate;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @NotNull String getId() {
      return this.id;
    }

    public @Nullable String getTypeName() {
      return this.typeName;
    }

    public @Nullable String getTypeCode() {
      return this.typeCode;
    }

    public @Nullable String getStartDate() {
      return this.startDate;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeString($responseFields[2], typeName);
          writer.writeString($responseFields[3], typeCode);
          writer.writeString($responseFields[4], startDate);
        }
      };
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Registration{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "typeName=" + typeName + ", "
          + "typeCode=" + typeCode + ", "
          + "startDate=" + startDate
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
        // id is compared without a null check, which the constructor's check makes valid.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.typeName == null ? that.typeName == null : this.typeName.equals(that.typeName))
         && (this.typeCode == null ? that.typeCode == null : this.typeCode.equals(that.typeCode))
         && (this.startDate == null ? that.startDate == null : this.startDate.equals(that.startDate));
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
        // Hashed directly, again relying on the constructor's check.
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (typeName == null) ? 0 : typeName.hashCode();
        h *= 1000003;
        h ^= (typeCode == null) ? 0 : typeCode.hashCode();
        h *= 1000003;
        h ^= (startDate == null) ? 0 : startDate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads five strings in table order; a null id reaches the constructor and is rejected there.
     */
    public static final class Mapper implements ResponseFieldMapper<Registration> {
      @Override
      public Registration map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String typeName = reader.readString($responseFields[2]);
        final String typeCode = reader.readString($responseFields[3]);
        final String startDate = reader.readString($responseFields[4]);
        return new Registration(__typename, id, typeName, typeCode, startDate);
      }
    }
  }

  /**
   * Smallest party shape, full name only, used under vehicle owners.
   */
  public static class Party {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("fullName", "fullName", null, true, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String fullName;

    public Party(@NotNull String __typename, @Nullable String fullName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fullName = fullName;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getFullName() {
      return this.fullName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], fullName);
        }
      };
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Party{"
          + "__typename=" + __typename + ", "
          + "fullName=" + fullName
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
        // Two fields decide equality: __typename and fullName.
        return this.__typename.equals(that.__typename)
         && (this.fullName == null ? that.fullName == null : this.fullName.equals(that.fullName));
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
        h ^= (fullName == null) ? 0 : fullName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two strings and constructs.
     */
    public static final class Mapper implements ResponseFieldMapper<Party> {
      @Override
      public Party map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String fullName = reader.readString($responseFields[1]);
        return new Party(__typename, fullName);
      }
    }
  }

  /**
   * Entry of a vehicle's owners list, wrapping __typename and an optional Party.
   */
  public static class Owner {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forObject("party", "party", null, true, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Party party;

    public Owner(@NotNull String __typename, @Nullable Party party) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.party = party;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable Party getParty() {
      return this.party;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the party through Party's marshaller, or null when absent.
          writer.writeObject($responseFields[1], party != null ? party.marshaller() : null);
        }
      };
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Owner{"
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
      if (o instanceof Owner) {
        Owner that = (Owner) o;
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
     * Party.Mapper is shared by all owners of the vehicle.
     */
    public static final class Mapper implements ResponseFieldMapper<Owner> {
      final Party.Mapper partyFieldMapper = new Party.Mapper();

      @Override
      public Owner map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Party party = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Party>() {
          @Override
          public Party read(ResponseReader reader) {
            return partyFieldMapper.map(reader);
          }
        });
        return new Owner(__typename, party);
      }
    }
  }

  /**
   * Insured vehicle: make, model, two expiry dates as strings, an owners list and a registration.
   * map reads the scalar strings first and then the list and object through two child mappers.
   */
  public static class InsuredVehicle {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("make", "make", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("drivingLicenceExpDate", "drivingLicenceExpDate", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("roadworthinessExpDate", "roadworthinessExpDate", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("model", "model", null, true, Collections.<Condition>emptyList()),
      ResponseField.forList("owners", "owners", null, true, Collections.<Condition>emptyList()),
      ResponseField.forObject("registration", "registration", null, true, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String make;

    /**
     * Expiry dates are kept as the response strings; nothing here orders or compares them as
     * dates.
     */
    final @Nullable String drivingLicenceExpDate;

    final @Nullable String roadworthinessExpDate;

    final @Nullable String model;

    /**
     * Null versus empty is preserved, as for the other lists.
     */
    final @Nullable List<Owner> owners;

    final @Nullable Registration registration;

    public InsuredVehicle(@NotNull String __typename, @Nullable String make,
        @Nullable String drivingLicenceExpDate, @Nullable String roadworthinessExpDate,
        @Nullable String model, @Nullable List<Owner> owners,
        @Nullable Registration registration) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.make = make;
      this.drivingLicenceExpDate = drivingLicenceExpDate;
      this.roadworthinessExpDate = roadworthinessExpDate;
      this.model = model;
      this.owners = owners;
      this.registration = registration;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getMake() {
      return this.make;
    }

    public @Nullable String getDrivingLicenceExpDate() {
      return this.drivingLicenceExpDate;
    }

    public @Nullable String getRoadworthinessExpDate() {
      return this.roadworthinessExpDate;
    }

    public @Nullable String getModel() {
      return this.model;
    }

    public @Nullable List<Owner> getOwners() {
      return this.owners;
    }

    public @Nullable Registration getRegistration() {
      return this.registration;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], make);
          writer.writeString($responseFields[2], drivingLicenceExpDate);
          writer.writeString($responseFields[3], roadworthinessExpDate);
          writer.writeString($responseFields[4], model);
          // Owners are written one by one through Owner's marshaller, each of which writes its
          // party.
          writer.writeList($responseFields[5], owners, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Owner) item).marshaller());
              }
            }
          });
          // Registration goes last at index 6; its marshaller also writes the required id.
          writer.writeObject($responseFields[6], registration != null ? registration.marshaller() : null);
        }
      };
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "InsuredVehicle{"
          + "__typename=" + __typename + ", "
          + "make=" + make + ", "
          + "drivingLicenceExpDate=" + drivingLicenceExpDate + ", "
          + "roadworthinessExpDate=" + roadworthinessExpDate + ", "
          + "model=" + model + ", "
          + "owners=" + owners + ", "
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
        // Seven-way comparison; owners must match in order and the registration recurses into its
        // own equals.
        return this.__typename.equals(that.__typename)
         && (this.make == null ? that.make == null : this.make.equals(that.make))
         && (this.drivingLicenceExpDate == null ? that.drivingLicenceExpDate == null : this.drivingLicenceExpDate.equals(that.drivingLicenceExpDate))
         && (this.roadworthinessExpDate == null ? that.roadworthinessExpDate == null : this.roadworthinessExpDate.equals(that.roadworthinessExpDate))
         && (this.model == null ? that.model == null : this.model.equals(that.model))
         && (this.owners == null ? that.owners == null : this.owners.equals(that.owners))
         && (this.registration == null ? that.registration == null : this.registration.equals(that.registration));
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
        h ^= (make == null) ? 0 : make.hashCode();
        h *= 1000003;
        h ^= (drivingLicenceExpDate == null) ? 0 : drivingLicenceExpDate.hashCode();
        h *= 1000003;
        h ^= (roadworthinessExpDate == null) ? 0 : roadworthinessExpDate.hashCode();
        h *= 1000003;
        h ^= (model == null) ? 0 : model.hashCode();
        h *= 1000003;
        h ^= (owners == null) ? 0 : owners.hashCode();
        h *= 1000003;
        h ^= (registration == null) ? 0 : registration.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<InsuredVehicle> {
      final Owner.Mapper ownerFieldMapper = new Owner.Mapper();

      final Registration.Mapper registrationFieldMapper = new Registration.Mapper();

      @Override
      public InsuredVehicle map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String make = reader.readString($responseFields[1]);
        final String drivingLicenceExpDate = reader.readString($responseFields[2]);
        final String roadworthinessExpDate = reader.readString($responseFields[3]);
        final String model = reader.readString($responseFields[4]);
        // Each owner item is read as an object and handed to ownerFieldMapper.
        final List<Owner> owners = reader.readList($responseFields[5], new ResponseReader.ListReader<Owner>() {
          @Override
          public Owner read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Owner>() {
              @Override
              public Owner read(ResponseReader reader) {
                return ownerFieldMapper.map(reader);
              }
            });
          }
        });
        final Registration registration = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Registration>() {
          @Override
          public Registration read(ResponseReader reader) {
            return registrationFieldMapper.map(reader);
          }
        });
        // Four string arguments in a row; the compiler cannot catch two of them being swapped.
        return new InsuredVehicle(__typename, make, drivingLicenceExpDate, roadworthinessExpDate, model, owners, registration);
      }
    }
  }

  /**
   * One step in a redemption's history: request ids, operation and status codes, dates and an
   * amount, all as strings.
   */
  public static class StateHistory {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("requestId", "requestId", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("externalRequestId", "externalRequestId", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("operationCode", "operationCode", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("statusCode", "statusCode", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("status", "status", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("requestDate", "requestDate", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("updateDate", "updateDate", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("amount", "amount", null, true, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String requestId;

    final @Nullable String externalRequestId;

    final @Nullable String operationCode;

    final @Nullable String statusCode;

    final @Nullable String status;

    final @Nullable String requestDate;

    final @Nullable String updateDate;

    /**
     * Unlike the other amounts, this one is a String, so equality is textual: 10 and 10.0 are
     * different values here.
     */
    final @Nullable String amount;

    public StateHistory(@NotNull String __typename, @Nullable String requestId,
        @Nullable String externalRequestId, @Nullable String operationCode,
        @Nullable String statusCode, @Nullable String status, @Nullable String requestDate,
        @Nullable String updateDate, @Nullable String amount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.requestId = requestId;
      this.externalRequestId = externalRequestId;
      this.operationCode = operationCode;
      this.statusCode = statusCode;
      this.status = status;
      this.requestDate = requestDate;
      this.updateDate = updateDate;
      this.amount = amount;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getRequestId() {
      return this.requestId;
    }

    public @Nullable String getExternalRequestId() {
      return this.externalRequestId;
    }

    public @Nullable String getOperationCode() {
      return this.operationCode;
    }

    public @Nullable String getStatusCode() {
      return this.statusCode;
    }

    public @Nullable String getStatus() {
      return this.status;
    }

    public @Nullable String getRequestDate() {
      return this.requestDate;
    }

    public @Nullable String getUpdateDate() {
      return this.updateDate;
    }

    public @Nullable String getAmount() {
      return this.amount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], requestId);
          writer.writeString($responseFields[2], externalRequestId);
          writer.writeString($responseFields[3], operationCode);
          writer.writeString($responseFields[4], statusCode);
          writer.writeString($responseFields[5], status);
          writer.writeString($responseFields[6], requestDate);
          writer.writeString($responseFields[7], updateDate);
          // Amount written as a string at index 8, matching how it was read.
          writer.writeString($responseFields[8], amount);
        }
      };
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "StateHistory{"
          + "__typename=" + __typename + ", "
          + "requestId=" + requestId + ", "
          + "externalRequestId=" + externalRequestId + ", "
          + "operationCode=" + operationCode + ", "
          + "statusCode=" + statusCode + ", "
          + "status=" + status + ", "
          + "requestDate=" + requestDate + ", "
          + "updateDate=" + updateDate + ", "
          + "amount=" + amount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof StateHistory) {
        StateHistory that = (StateHistory) o;
        // Nine fields compared; request ids, status and dates all have to match for two entries to
        // be equal.
        return this.__typename.equals(that.__typename)
         && (this.requestId == null ? that.requestId == null : this.requestId.equals(that.requestId))
         && (this.externalRequestId == null ? that.externalRequestId == null : this.externalRequestId.equals(that.externalRequestId))
         && (this.operationCode == null ? that.operationCode == null : this.operationCode.equals(that.operationCode))
         && (this.statusCode == null ? that.statusCode == null : this.statusCode.equals(that.statusCode))
         && (this.status == null ? that.status == null : this.status.equals(that.status))
         && (this.requestDate == null ? that.requestDate == null : this.requestDate.equals(that.requestDate))
         && (this.updateDate == null ? that.updateDate == null : this.updateDate.equals(that.updateDate))
         && (this.amount == null ? that.amount == null : this.amount.equals(that.amount));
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
        h ^= (requestId == null) ? 0 : requestId.hashCode();
        h *= 1000003;
        h ^= (externalRequestId == null) ? 0 : externalRequestId.hashCode();
        h *= 1000003;
        h ^= (operationCode == null) ? 0 : operationCode.hashCode();
        h *= 1000003;
        h ^= (statusCode == null) ? 0 : statusCode.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        h *= 1000003;
        h ^= (requestDate == null) ? 0 : requestDate.hashCode();
        h *= 1000003;
        h ^= (updateDate == null) ? 0 : updateDate.hashCode();
        h *= 1000003;
        h ^= (amount == null) ? 0 : amount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Nine sequential string reads, then one constructor call in the same order.
     */
    public static final class Mapper implements ResponseFieldMapper<StateHistory> {
      @Override
      public StateHistory map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String requestId = reader.readString($responseFields[1]);
        final String externalRequestId = reader.readString($responseFields[2]);
        final String operationCode = reader.readString($responseFields[3]);
        final String statusCode = reader.readString($responseFields[4]);
        final String status = reader.readString($responseFields[5]);
        final String requestDate = reader.readString($responseFields[6]);
        final String updateDate = reader.readString($responseFields[7]);
        final String amount = reader.readString($responseFields[8]);
        return new StateHistory(__typename, requestId, externalRequestId, operationCode, statusCode, status, requestDate, updateDate, amount);
      }
    }
  }

  /**
   * Redemption state of the policy: two enum-typed fields, several strings and a history list. map
   * converts the two enum strings and reads the history through StateHistory.Mapper.
   */
  public static class Redemption {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("redeemable", "redeemable", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("eligibility", "eligibility", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("iban", "iban", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("ibanHolder", "ibanHolder", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("redemptionValue", "redemptionValue", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("partialThresholdValue", "partialThresholdValue", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("comingSoon", "comingSoon", null, true, Collections.<Condition>emptyList()),
      ResponseField.forList("stateHistory", "stateHistory", null, true, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Stored as ReedemType; the table entry at index 1 reads it as a string first.
     */
    final @Nullable daltalor.graphql.api.type.ReedemType redeemable;

    final @Nullable String eligibility;

    final @Nullable String iban;

    final @Nullable String ibanHolder;

    /**
     * Value kept as a string, unlike the Double amounts elsewhere.
     */
    final @Nullable String redemptionValue;

    final @Nullable String partialThresholdValue;

    /**
     * Converted from its string the same way as redeemable, at index 7.
     */
    final @Nullable daltalor.graphql.api.type.ComingSoonType comingSoon;

    final @Nullable List<StateHistory> stateHistory;

    public Redemption(@NotNull String __typename, @Nullable daltalor.graphql.api.type.ReedemType redeemable,
        @Nullable String eligibility, @Nullable String iban, @Nullable String ibanHolder,
        @Nullable String redemptionValue, @Nullable String partialThresholdValue,
        @Nullable daltalor.graphql.api.type.ComingSoonType comingSoon,
        @Nullable List<StateHistory> stateHistory) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.redeemable = redeemable;
      this.eligibility = eligibility;
      this.iban = iban;
      this.ibanHolder = ibanHolder;
      this.redemptionValue = redemptionValue;
      this.partialThresholdValue = partialThresholdValue;
      this.comingSoon = comingSoon;
      this.stateHistory = stateHistory;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable daltalor.graphql.api.type.ReedemType getRedeemable() {
      return this.redeemable;
    }

    public @Nullable String getEligibility() {
      return this.eligibility;
    }

    public @Nullable String getIban() {
      return this.iban;
    }

    public @Nullable String getIbanHolder() {
      return this.ibanHolder;
    }

    public @Nullable String getRedemptionValue() {
      return this.redemptionValue;
    }

    public @Nullable String getPartialThresholdValue() {
      return this.partialThresholdValue;
    }

    public @Nullable daltalor.graphql.api.type.ComingSoonType getComingSoon() {
      return this.comingSoon;
    }

    public @Nullable List<StateHistory> getStateHistory() {
      return this.stateHistory;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Back to its raw string; null stays null.
          writer.writeString($responseFields[1], redeemable != null ? redeemable.rawValue() : null);
          writer.writeString($responseFields[2], eligibility);
          writer.writeString($responseFields[3], iban);
          writer.writeString($responseFields[4], ibanHolder);
          writer.writeString($responseFields[5], redemptionValue);
          writer.writeString($responseFields[6], partialThresholdValue);
          writer.writeString($responseFields[7], comingSoon != null ? comingSoon.rawValue() : null);
          // History entries are written in list order, each through StateHistory's marshaller.
          writer.writeList($responseFields[8], stateHistory, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((StateHistory) item).marshaller());
              }
            }
          });
        }
      };
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Redemption{"
          + "__typename=" + __typename + ", "
          + "redeemable=" + redeemable + ", "
          + "eligibility=" + eligibility + ", "
          + "iban=" + iban + ", "
          + "ibanHolder=" + ibanHolder + ", "
          + "redemptionValue=" + redemptionValue + ", "
          + "partialThresholdValue=" + partialThresholdValue + ", "
          + "comingSoon=" + comingSoon + ", "
          + "stateHistory=" + stateHistory
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Redemption) {
        Redemption that = (Redemption) o;
        // Enum-typed fields use their own equals; the history list must match entry by entry in
        // order.
        return this.__typename.equals(that.__typename)
         && (this.redeemable == null ? that.redeemable == null : this.redeemable.equals(that.redeemable))
         && (this.eligibility == null ? that.eligibility == null : this.eligibility.equals(that.eligibility))
         && (this.iban == null ? that.iban == null : this.iban.equals(that.iban))
         && (this.ibanHolder == null ? that.ibanHolder == null : this.ibanHolder.equals(that.ibanHolder))
         && (this.redemptionValue == null ? that.redemptionValue == null : this.redemptionValue.equals(that.redemptionValue))
         && (this.partialThresholdValue == null ? that.partialThresholdValue == null : this.partialThresholdValue.equals(that.partialThresholdValue))
         && (this.comingSoon == null ? that.comingSoon == null : this.comingSoon.equals(that.comingSoon))
         && (this.stateHistory == null ? that.stateHistory == null : this.stateHistory.equals(that.stateHistory));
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
        h ^= (redeemable == null) ? 0 : redeemable.hashCode();
        h *= 1000003;
        h ^= (eligibility == null) ? 0 : eligibility.hashCode();
        h *= 1000003;
        h ^= (iban == null) ? 0 : iban.hashCode();
        h *= 1000003;
        h ^= (ibanHolder == null) ? 0 : ibanHolder.hashCode();
        h *= 1000003;
        h ^= (redemptionValue == null) ? 0 : redemptionValue.hashCode();
        h *= 1000003;
        h ^= (partialThresholdValue == null) ? 0 : partialThresholdValue.hashCode();
        h *= 1000003;
        h ^= (comingSoon == null) ? 0 : comingSoon.hashCode();
        h *= 1000003;
        h ^= (stateHistory == null) ? 0 : stateHistory.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Redemption> {
      final StateHistory.Mapper stateHistoryFieldMapper = new StateHistory.Mapper();

      @Override
      public Redemption map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Declared first and assigned once from the conditional below.
        final daltalor.graphql.api.type.ReedemType redeemable;
        String redeemableValue = reader.readString($responseFields[1]);
        // Looked up only when the response string is present; otherwise redeemable stays null.
        redeemable = redeemableValue != null ? daltalor.graphql.api.type.ReedemType.safeValueOf(redeemableValue) : null;
        final String eligibility = reader.readString($responseFields[2]);
        final String iban = reader.readString($responseFields[3]);
        final String ibanHolder = reader.readString($responseFields[4]);
        final String redemptionValue = reader.readString($responseFields[5]);
        final String partialThresholdValue = reader.readString($responseFields[6]);
        final daltalor.graphql.api.type.ComingSoonType comingSoon;
        String comingSoonValue = reader.readString($responseFields[7]);
        // Same pattern for comingSoon at index 7.
        comingSoon = comingSoonValue != null ? daltalor.graphql.api.type.ComingSoonType.safeValueOf(comingSoonValue) : null;
        final List<StateHistory> stateHistory = reader.readList($responseFields[8], new ResponseReader.ListReader<StateHistory>() {
          @Override
          public StateHistory read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<StateHistory>() {
              @Override
              public StateHistory read(ResponseReader reader) {
                return stateHistoryFieldMapper.map(reader);
              }
            });
          }
        });
        // Arguments in table order, with the two converted values in their slots.
        return new Redemption(__typename, redeemable, eligibility, iban, ibanHolder, redemptionValue, partialThresholdValue, comingSoon, stateHistory);
      }
    }
  }

  /**
   * Value and currency code selected as modalAmount; a distinct class from the other amount types.
   */
  public static class ModalAmount {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("currencyCode", "currencyCode", null, true, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Double value;

    final @Nullable String currencyCode;

    public ModalAmount(@NotNull String __typename, @Nullable Double value,
        @Nullable String currencyCode) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.value = value;
      this.currencyCode = currencyCode;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable Double getValue() {
      return this.value;
    }

    public @Nullable String getCurrencyCode() {
      return this.currencyCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The value at index 1 is written as a double, null when absent.
          writer.writeDouble($responseFields[1], value);
          writer.writeString($responseFields[2], currencyCode);
        }
      };
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ModalAmount{"
          + "__typename=" + __typename + ", "
          + "value=" + value + ", "
          + "currencyCode=" + currencyCode
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ModalAmount) {
        ModalAmount that = (ModalAmount) o;
        return this.__typename.equals(that.__typename)
         && (this.value == null ? that.value == null : this.value.equals(that.value))
         && (this.currencyCode == null ? that.currencyCode == null : this.currencyCode.equals(that.currencyCode));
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
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (currencyCode == null) ? 0 : currencyCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three fields in table order.
     */
    public static final class Mapper implements ResponseFieldMapper<ModalAmount> {
      @Override
      public ModalAmount map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double value = reader.readDouble($responseFields[1]);
        final String currencyCode = reader.readString($responseFields[2]);
        return new ModalAmount(__typename, value, currencyCode);
      }
    }
  }

  /**
   * Periodicity with both name and code; NextInstallmentPeriodicity carries only the name.
   */
  public static class Periodicity {
    /**
     * name comes before code here, while CommercialType lists code first; each table follows its
     * own selection order in the fragment text.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("code", "code", null, true, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String name;

    final @Nullable String code;

    public Periodicity(@NotNull String __typename, @Nullable String name, @Nullable String code) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.code = code;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getName() {
      return this.name;
    }

    public @Nullable String getCode() {
      return this.code;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], code);
        }
      };
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Periodicity{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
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
      if (o instanceof Periodicity) {
        Periodicity that = (Periodicity) o;
        // Both name and code must match along with __typename.
        return this.__typename.equals(that.__typename)
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && (this.code == null ? that.code == null : this.code.equals(that.code));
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
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (code == null) ? 0 : code.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads name, then code, matching indexes 1 and 2.
     */
    public static final class Mapper implements ResponseFieldMapper<Periodicity> {
      @Override
      public Periodicity map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String code = reader.readString($responseFields[2]);
        return new Periodicity(__typename, name, code);
      }
    }
  }

  /**
   * One element of the commercialTypes list: a code and a name.
   */
  public static class CommercialType {
    /**
     * code at index 1 and name at 2, the reverse of Periodicity.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("code", "code", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String code;

    final @Nullable String name;

    public CommercialType(@NotNull String __typename, @Nullable String code, @Nullable String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = code;
      this.name = name;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getCode() {
      return this.code;
    }

    public @Nullable String getName() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes code before name, the same order map reads them.
          writer.writeString($responseFields[1], code);
          writer.writeString($responseFields[2], name);
        }
      };
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CommercialType{"
          + "__typename=" + __typename + ", "
          + "code=" + code + ", "
          + "name=" + name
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
        return this.__typename.equals(that.__typename)
         && (this.code == null ? that.code == null : this.code.equals(that.code))
         && (this.name == null ? that.name == null : this.name.equals(that.name));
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
        h ^= (code == null) ? 0 : code.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Constructor order is code then name; both are String, so a swap would compile.
     */
    public static final class Mapper implements ResponseFieldMapper<CommercialType> {
      @Override
      public CommercialType map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String code = reader.readString($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new CommercialType(__typename, code, name);
      }
    }
  }

  /**
   * Amount still outstanding on the loan: value, currency code and a date-time string, one field
   * more than the other amount types.
   */
  public static class OutstandingAmount {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("currencyCode", "currencyCode", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("dateTime", "dateTime", null, true, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Double value;

    final @Nullable String currencyCode;

    /**
     * Stored as text; no time zone or format handling happens here.
     */
    final @Nullable String dateTime;

    public OutstandingAmount(@NotNull String __typename, @Nullable Double value,
        @Nullable String currencyCode, @Nullable String dateTime) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.value = value;
      this.currencyCode = currencyCode;
      this.dateTime = dateTime;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable Double getValue() {
      return this.value;
    }

    public @Nullable String getCurrencyCode() {
      return this.currencyCode;
    }

    public @Nullable String getDateTime() {
      return this.dateTime;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], value);
          writer.writeString($responseFields[2], currencyCode);
          // The date-time goes last at index 3.
          writer.writeString($responseFields[3], dateTime);
        }
      };
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OutstandingAmount{"
          + "__typename=" + __typename + ", "
          + "value=" + value + ", "
          + "currencyCode=" + currencyCode + ", "
          + "dateTime=" + dateTime
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OutstandingAmount) {
        OutstandingAmount that = (OutstandingAmount) o;
        // Four fields compared; the same value at a different dateTime is unequal.
        return this.__typename.equals(that.__typename)
         && (this.value == null ? that.value == null : this.value.equals(that.value))
         && (this.currencyCode == null ? that.currencyCode == null : this.currencyCode.equals(that.currencyCode))
         && (this.dateTime == null ? that.dateTime == null : this.dateTime.equals(that.dateTime));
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
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (currencyCode == null) ? 0 : currencyCode.hashCode();
        h *= 1000003;
        h ^= (dateTime == null) ? 0 : dateTime.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads four fields in table order.
     */
    public static final class Mapper implements ResponseFieldMapper<OutstandingAmount> {
      @Override
      public OutstandingAmount map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double value = reader.readDouble($responseFields[1]);
        final String currencyCode = reader.readString($responseFields[2]);
        final String dateTime = reader.readString($responseFields[3]);
        return new OutstandingAmount(__typename, value, currencyCode, dateTime);
      }
    }
  }

  /**
   * Wrapper holding the outstanding amount of a loan.
   */
  public static class OutstandingLoan {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forObject("outstandingAmount", "outstandingAmount", null, true, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable OutstandingAmount outstandingAmount;

    public OutstandingLoan(@NotNull String __typename,
        @Nullable OutstandingAmount outstandingAmount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.outstandingAmount = outstandingAmount;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable OutstandingAmount getOutstandingAmount() {
      return this.outstandingAmount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the amount through its own marshaller, or null when absent.
          writer.writeObject($responseFields[1], outstandingAmount != null ? outstandingAmount.marshaller() : null);
        }
      };
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OutstandingLoan{"
          + "__typename=" + __typename + ", "
          + "outstandingAmount=" + outstandingAmount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OutstandingLoan) {
        OutstandingLoan that = (OutstandingLoan) o;
        return this.__typename.equals(that.__typename)
         && (this.outstandingAmount == null ? that.outstandingAmount == null : this.outstandingAmount.equals(that.outstandingAmount));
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
        h ^= (outstandingAmount == null) ? 0 : outstandingAmount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename, then the amount object; OutstandingAmount.Mapper is created once per
     * OutstandingLoan.Mapper, and the outer Mapper holds one of those.
     */
    public static final class Mapper implements ResponseFieldMapper<OutstandingLoan> {
      final OutstandingAmount.Mapper outstandingAmountFieldMapper = new OutstandingAmount.Mapper();

      @Override
      public OutstandingLoan map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final OutstandingAmount outstandingAmount = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<OutstandingAmount>() {
          @Override
          public OutstandingAmount read(ResponseReader reader) {
            return outstandingAmountFieldMapper.map(reader);
          }
        });
        // Constructs the wrapper; the outer Mapper then passes it on as the outstandingLoan
        // argument.
        return new OutstandingLoan(__typename, outstandingAmount);
      }
    }
  }
}
