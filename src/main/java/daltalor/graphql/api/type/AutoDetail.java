/*
 * Holds one immutable set of auto-claim fields as a GraphQL input object and serializes it through
 * Apollo's InputFieldWriter. Each field is wrapped in an Input. Its defined flag decides whether
 * the field is written at all, and its value may still be null; the accessors expose only that
 * value. Instances come from the nested Builder. The Builder starts some fields absent and others
 * as defined defaults, lets callers replace them with plain values or whole Input wrappers, and
 * passes all thirty-seven to the package-private constructor in build(). marshaller() reads the
 * final fields when it runs and hands nested objects and list items to their own marshallers,
 * while equals and hashCode compare and mix the wrappers themselves and cache the hash after its
 * first use.
 */
package daltalor.graphql.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Auto detail Info.
 */
public final class AutoDetail implements InputType {
  /**
   * Every field holds an Input wrapper rather than a bare value, so "absent, not sent" and
   * "defined but null, sent as null" stay distinct. When built through Builder no field is itself
   * null, because every builder default and setter yields a non-null wrapper. The accessors and
   * the marshaller rely on that when they read .value and .defined without a null check.
   */
  private final Input<Authority> authority;

  /**
   * Both Baremes fields share one type, so swapping them in the constructor call would still
   * compile; each is marshalled as a nested object through its own marshaller().
   */
  private final Input<Baremes> baremesCounterparty;

  private final Input<Baremes> baremesHolder;

  private final Input<String> claimCategory;

  private final Input<String> contractorName;

  private final Input<String> contractorSurname;

  private final Input<String> counterpartFullname;

  private final Input<String> counterpartInsuranceCompany;

  private final Input<String> counterpartPlate;

  private final Input<String> dynamicEvent;

  private final Input<String> eventCategoryDesc;

  private final Input<String> eventCategoryId;

  /**
   * The flag fields wrap boxed Booleans, so besides true and false a defined flag may carry null,
   * which is passed to writeBoolean unchanged.
   */
  private final Input<Boolean> flagCosts;

  private final Input<Boolean> flagCountepartCAI;

  private final Input<Boolean> flagCounterpartInjury;

  private final Input<Boolean> flagCounterpartPlateIsItalian;

  private final Input<Boolean> flagCounterpartVehicleDamage;

  private final Input<Boolean> flagCounterpartVehicleIdentificated;

  private final Input<Boolean> flagDriverInjury;

  private final Input<Boolean> flagDriverIsContractor;

  private final Input<Boolean> flagFirstAid;

  private final Input<Boolean> flagOthersDamaged;

  private final Input<Boolean> flagOthersVehiclesDamanged;

  private final Input<Boolean> flagOwnerIsDriver;

  private final Input<Boolean> flagRecovery;

  private final Input<Boolean> flagTransportedInjury;

  private final Input<Boolean> flagUserReason;

  private final Input<Boolean> flagVehiclesCollision;

  private final Input<Boolean> flagWitnessPresence;

  private final Input<String> iban;

  private final Input<String> injuredCounterpartParties;

  private final Input<String> injuredParties;

  private final Input<String> lossTypeDesc;

  private final Input<String> lossTypeId;

  private final Input<String> lossTypeSubcategory;

  /**
   * The two list fields may hold null items; the marshaller writes a null entry for each such item
   * instead of skipping it.
   */
  private final Input<List<OtherLoss>> otherLoss;

  private final Input<List<VehicleData>> vehicleData;

  /**
   * Cached result of hashCode(); it means something only once $hashCodeMemoized is true, and until
   * then it holds the default 0.
   */
  private volatile transient int $hashCode;

  /**
   * Becomes true only after $hashCode has been stored; both fields are volatile, so a thread that
   * reads true here also sees the stored hash.
   */
  private volatile transient boolean $hashCodeMemoized;

  /**
   * Package-private, so code outside the package builds instances through Builder. It stores the
   * wrappers as given, without null checks, matching each parameter to the field of the same name.
   * Adding a field means changing this parameter list, the assignments, marshaller(), equals,
   * hashCode and build() together.
   */
  AutoDetail(Input<Authority> authority, Input<Baremes> baremesCounterparty,
      Input<Baremes> baremesHolder, Input<String> claimCategory, Input<String> contractorName,
      Input<String> contractorSurname, Input<String> counterpartFullname,
      Input<String> counterpartInsuranceCompany, Input<String> counterpartPlate,
      Input<String> dynamicEvent, Input<String> eventCategoryDesc, Input<String> eventCategoryId,
      Input<Boolean> flagCosts, Input<Boolean> flagCountepartCAI,
      Input<Boolean> flagCounterpartInjury, Input<Boolean> flagCounterpartPlateIsItalian,
      Input<Boolean> flagCounterpartVehicleDamage,
      Input<Boolean> flagCounterpartVehicleIdentificated, Input<Boolean> flagDriverInjury,
      Input<Boolean> flagDriverIsContractor, Input<Boolean> flagFirstAid,
      Input<Boolean> flagOthersDamaged, Input<Boolean> flagOthersVehiclesDamanged,
      Input<Boolean> flagOwnerIsDriver, Input<Boolean> flagRecovery,
      Input<Boolean> flagTransportedInjury, Input<Boolean> flagUserReason,
      Input<Boolean> flagVehiclesCollision, Input<Boolean> flagWitnessPresence, Input<String> iban,
      Input<String> injuredCounterpartParties, Input<String> injuredParties,
      Input<String> lossTypeDesc, Input<String> lossTypeId, Input<String> lossTypeSubcategory,
      Input<List<OtherLoss>> otherLoss, Input<List<VehicleData>> vehicleData) {
    this.authority = authority;
    this.baremesCounterparty = baremesCounterparty;
    this.baremesHolder = baremesHolder;
    this.claimCategory = claimCategory;
    this.contractorName = contractorName;
    this.contractorSurname = contractorSurname;
    this.counterpartFullname = counterpartFullname;
    this.counterpartInsuranceCompany = counterpartInsuranceCompany;
    this.counterpartPlate = counterpartPlate;
    this.dynamicEvent = dynamicEvent;
    this.eventCategoryDesc = eventCategoryDesc;
    this.eventCategoryId = eventCategoryId;
    this.flagCosts = flagCosts;
    this.flagCountepartCAI = flagCountepartCAI;
    this.flagCounterpartInjury = flagCounterpartInjury;
    this.flagCounterpartPlateIsItalian = flagCounterpartPlateIsItalian;
    this.flagCounterpartVehicleDamage = flagCounterpartVehicleDamage;
    this.flagCounterpartVehicleIdentificated = flagCounterpartVehicleIdentificated;
    this.flagDriverInjury = flagDriverInjury;
    this.flagDriverIsContractor = flagDriverIsContractor;
    this.flagFirstAid = flagFirstAid;
    this.flagOthersDamaged = flagOthersDamaged;
    this.flagOthersVehiclesDamanged = flagOthersVehiclesDamanged;
    this.flagOwnerIsDriver = flagOwnerIsDriver;
    this.flagRecovery = flagRecovery;
    this.flagTransportedInjury = flagTransportedInjury;
    this.flagUserReason = flagUserReason;
    this.flagVehiclesCollision = flagVehiclesCollision;
    this.flagWitnessPresence = flagWitnessPresence;
    this.iban = iban;
    this.injuredCounterpartParties = injuredCounterpartParties;
    this.injuredParties = injuredParties;
    this.lossTypeDesc = lossTypeDesc;
    this.lossTypeId = lossTypeId;
    this.lossTypeSubcategory = lossTypeSubcategory;
    this.otherLoss = otherLoss;
    this.vehicleData = vehicleData;
  }

  /**
   * Returns only the wrapped value, so an absent field and one explicitly set to null both read as
   * null here; only the Input itself can tell the two apart.
   */
  @Nullable
  public Authority authority() {
    return this.authority.value;
  }

  @Nullable
  public Baremes baremesCounterparty() {
    return this.baremesCounterparty.value;
  }

  @Nullable
  public Baremes baremesHolder() {
    return this.baremesHolder.value;
  }

  @Nullable
  public String claimCategory() {
    return this.claimCategory.value;
  }

  @Nullable
  public String contractorName() {
    return this.contractorName.value;
  }

  @Nullable
  public String contractorSurname() {
    return this.contractorSurname.value;
  }

  /**
   * For a builder that never set this field, this returns an empty string rather than null,
   * because the builder seeds it with a defined empty value.
   */
  @Nullable
  public String counterpartFullname() {
    return this.counterpartFullname.value;
  }

  @Nullable
  public String counterpartInsuranceCompany() {
    return this.counterpartInsuranceCompany.value;
  }

  /**
   * Like counterpartFullname, this reads as an empty string rather than null when the builder
   * never replaced its default.
   */
  @Nullable
  public String counterpartPlate() {
    return this.counterpartPlate.value;
  }

  @Nullable
  public String dynamicEvent() {
    return this.dynamicEvent.value;
  }

  @Nullable
  public String eventCategoryDesc() {
    return this.eventCategoryDesc.value;
  }

  @Nullable
  public String eventCategoryId() {
    return this.eventCategoryId.value;
  }

  /**
   * Returns a boxed Boolean that may be null; unboxing it into a primitive without a check throws
   * NullPointerException when the field is absent or explicitly null.
   */
  @Nullable
  public Boolean flagCosts() {
    return this.flagCosts.value;
  }

  @Nullable
  public Boolean flagCountepartCAI() {
    return this.flagCountepartCAI.value;
  }

  @Nullable
  public Boolean flagCounterpartInjury() {
    return this.flagCounterpartInjury.value;
  }

  @Nullable
  public Boolean flagCounterpartPlateIsItalian() {
    // Reads true for an untouched builder, since this flag defaults to defined true rather than
    // false.
    return this.flagCounterpartPlateIsItalian.value;
  }

  @Nullable
  public Boolean flagCounterpartVehicleDamage() {
    return this.flagCounterpartVehicleDamage.value;
  }

  @Nullable
  public Boolean flagCounterpartVehicleIdentificated() {
    return this.flagCounterpartVehicleIdentificated.value;
  }

  @Nullable
  public Boolean flagDriverInjury() {
    // Unlike most flags, this returns null for an untouched builder, because its builder default
    // is absent.
    return this.flagDriverInjury.value;
  }

  @Nullable
  public Boolean flagDriverIsContractor() {
    return this.flagDriverIsContractor.value;
  }

  @Nullable
  public Boolean flagFirstAid() {
    return this.flagFirstAid.value;
  }

  @Nullable
  public Boolean flagOthersDamaged() {
    return this.flagOthersDamaged.value;
  }

  @Nullable
  public Boolean flagOthersVehiclesDamanged() {
    return this.flagOthersVehiclesDamanged.value;
  }

  @Nullable
  public Boolean flagOwnerIsDriver() {
    return this.flagOwnerIsDriver.value;
  }

  @Nullable
  public Boolean flagRecovery() {
    return this.flagRecovery.value;
  }

  @Nullable
  public Boolean flagTransportedInjury() {
    return this.flagTransportedInjury.value;
  }

  @Nullable
  public Boolean flagUserReason() {
    return this.flagUserReason.value;
  }

  @Nullable
  public Boolean flagVehiclesCollision() {
    return this.flagVehiclesCollision.value;
  }

  @Nullable
  public Boolean flagWitnessPresence() {
    return this.flagWitnessPresence.value;
  }

  @Nullable
  public String iban() {
    return this.iban.value;
  }

  @Nullable
  public String injuredCounterpartParties() {
    return this.injuredCounterpartParties.value;
  }

  @Nullable
  public String injuredParties() {
    return this.injuredParties.value;
  }

  @Nullable
  public String lossTypeDesc() {
    return this.lossTypeDesc.value;
  }

  @Nullable
  public String lossTypeId() {
    return this.lossTypeId.value;
  }

  @Nullable
  public String lossTypeSubcategory() {
    return this.lossTypeSubcategory.value;
  }

  /**
   * Builds a new marshaller on each call; its marshal method reads this instance's fields when the
   * writer invokes it. It emits one entry per defined field, in declaration order, and skips
   * absent fields entirely so the writer never sees them.
   */
  @NotNull
  @SuppressWarnings("Duplicates")
  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(
          final InputFieldWriter writer) throws IOException {
        // A defined nested object is handed over as its own marshaller(); a defined null value is
        // passed as a null marshaller, so the field is still written rather than omitted.
        if (authority.defined) {

          writer.writeObject("authority", authority.value != null ? authority.value.marshaller() : null);
        }
        if (baremesCounterparty.defined) {

          writer.writeObject("baremesCounterparty", baremesCounterparty.value != null ? baremesCounterparty.value.marshaller() : null);
        }
        if (baremesHolder.defined) {

          writer.writeObject("baremesHolder", baremesHolder.value != null ? baremesHolder.value.marshaller() : null);
        }
        // String fields pass their value straight to writeString, null included; only the defined
        // check decides whether the key appears.
        if (claimCategory.defined) {

          writer.writeString("claimCategory", claimCategory.value);
        }
        if (contractorName.defined) {

          writer.writeString("contractorName", contractorName.value);
        }
        if (contractorSurname.defined) {

          writer.writeString("contractorSurname", contractorSurname.value);
        }
        if (counterpartFullname.defined) {

          writer.writeString("counterpartFullname", counterpartFullname.value);
        }
        if (counterpartInsuranceCompany.defined) {

          writer.writeString("counterpartInsuranceCompany", counterpartInsuranceCompany.value);
        }
        if (counterpartPlate.defined) {

          writer.writeString("counterpartPlate", counterpartPlate.value);
        }
        if (dynamicEvent.defined) {

          writer.writeString("dynamicEvent", dynamicEvent.value);
        }
        if (eventCategoryDesc.defined) {

          writer.writeString("eventCategoryDesc", eventCategoryDesc.value);
        }
        if (eventCategoryId.defined) {

          writer.writeString("eventCategoryId", eventCategoryId.value);
        }
        // Boolean fields pass the boxed value, which may be null, to writeBoolean; nothing is
        // unboxed here, so a null flag causes no exception at this point.
        if (flagCosts.defined) {

          writer.writeBoolean("flagCosts", flagCosts.value);
        }
        if (flagCountepartCAI.defined) {

          writer.writeBoolean("flagCountepartCAI", flagCountepartCAI.value);
        }
        if (flagCounterpartInjury.defined) {

          writer.writeBoolean("flagCounterpartInjury", flagCounterpartInjury.value);
        }
        if (flagCounterpartPlateIsItalian.defined) {

          writer.writeBoolean("flagCounterpartPlateIsItalian", flagCounterpartPlateIsItalian.value);
        }
        if (flagCounterpartVehicleDamage.defined) {

          writer.writeBoolean("flagCounterpartVehicleDamage", flagCounterpartVehicleDamage.value);
        }
        if (flagCounterpartVehicleIdentificated.defined) {

          writer.writeBoolean("flagCounterpartVehicleIdentificated", flagCounterpartVehicleIdentificated.value);
        }
        if (flagDriverInjury.defined) {

          writer.writeBoolean("flagDriverInjury", flagDriverInjury.value);
        }
        if (flagDriverIsContractor.defined) {

          writer.writeBoolean("flagDriverIsContractor", flagDriverIsContractor.value);
        }
        if (flagFirstAid.defined) {

          writer.writeBoolean("flagFirstAid", flagFirstAid.value);
        }
        if (flagOthersDamaged.defined) {

          writer.writeBoolean("flagOthersDamaged", flagOthersDamaged.value);
        }
        if (flagOthersVehiclesDamanged.defined) {

          writer.writeBoolean("flagOthersVehiclesDamanged", flagOthersVehiclesDamanged.value);
        }
        if (flagOwnerIsDriver.defined) {

          writer.writeBoolean("flagOwnerIsDriver", flagOwnerIsDriver.value);
        }
        if (flagRecovery.defined) {

          writer.writeBoolean("flagRecovery", flagRecovery.value);
        }
        if (flagTransportedInjury.defined) {

          writer.writeBoolean("flagTransportedInjury", flagTransportedInjury.value);
        }
        if (flagUserReason.defined) {

          writer.writeBoolean("flagUserReason", flagUserReason.value);
        }
        if (flagVehiclesCollision.defined) {

          writer.writeBoolean("flagVehiclesCollision", flagVehiclesCollision.value);
        }
        if (flagWitnessPresence.defined) {

          writer.writeBoolean("flagWitnessPresence", flagWitnessPresence.value);
        }
        // The iban string is written exactly as stored; no format or length check happens anywhere
        // in this type.
        if (iban.defined) {

          writer.writeString("iban", iban.value);
        }
        if (injuredCounterpartParties.defined) {

          writer.writeString("injuredCounterpartParties", injuredCounterpartParties.value);
        }
        if (injuredParties.defined) {

          writer.writeString("injuredParties", injuredParties.value);
        }
        if (lossTypeDesc.defined) {

          writer.writeString("lossTypeDesc", lossTypeDesc.value);
        }
        if (lossTypeId.defined) {

          writer.writeString("lossTypeId", lossTypeId.value);
        }
        if (lossTypeSubcategory.defined) {

          writer.writeString("lossTypeSubcategory", lossTypeSubcategory.value);
        }
        // A defined null list is written as a null ListWriter. Otherwise the ListWriter is a
        // callback the writer invokes later, so the list is iterated when write is called, not
        // when marshal creates the callback.
        if (otherLoss.defined) {

          // For a list [a, null, b] the callback writes three items: a's marshaller, null, then
          // b's marshaller; an empty list writes zero items but still writes the field.
          writer.writeList("otherLoss", otherLoss.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(final InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // The surrounding null check has already passed for this same wrapper, so the loop
              // does not guard against a null list itself.
              for (final OtherLoss $item : otherLoss.value) {

                // Each item, a null one included, produces exactly one list entry, so the written
                // list keeps the original length and order.
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
        // Same pattern as otherLoss: skip when absent, a null ListWriter for a defined null,
        // otherwise one entry per item with null items kept.
        if (vehicleData.defined) {

          writer.writeList("vehicleData", vehicleData.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(final InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (final VehicleData $item : vehicleData.value) {

                // Null vehicle items become null entries; non-null ones are written through their
                // own marshaller().
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
      }
    };
  }

  /**
   * Read like the scalar accessors: null here means either an absent list or a defined null list,
   * and an empty list is returned as such.
   */
  @Nullable
  public List<OtherLoss> otherLoss() {
    return this.otherLoss.value;
  }

  @Nullable
  public List<VehicleData> vehicleData() {
    return this.vehicleData.value;
  }

  /**
   * Compares all thirty-seven Input wrappers with their own equals, so two instances are equal
   * exactly when each corresponding pair of wrappers is. Because the class is final, only
   * AutoDetail instances pass the instanceof test.
   */
  @Override
  public boolean equals(Object o) {
    // Identity short-circuit skips the field-by-field walk when an instance is compared with
    // itself.
    if (o == this) {
      return true;
    }
    if (o instanceof AutoDetail) {
      AutoDetail that = (AutoDetail) o;
      // Stops at the first unequal pair. The fields are compared in the same order hashCode mixes
      // them, which keeps the two methods easy to change together.
      return this.authority.equals(that.authority)
       && this.baremesCounterparty.equals(that.baremesCounterparty)
       && this.baremesHolder.equals(that.baremesHolder)
       && this.claimCategory.equals(that.claimCategory)
       && this.contractorName.equals(that.contractorName)
       && this.contractorSurname.equals(that.contractorSurname)
       && this.counterpartFullname.equals(that.counterpartFullname)
       && this.counterpartInsuranceCompany.equals(that.counterpartInsuranceCompany)
       && this.counterpartPlate.equals(that.counterpartPlate)
       && this.dynamicEvent.equals(that.dynamicEvent)
       && this.eventCategoryDesc.equals(that.eventCategoryDesc)
       && this.eventCategoryId.equals(that.eventCategoryId)
       && this.flagCosts.equals(that.flagCosts)
       && this.flagCountepartCAI.equals(that.flagCountepartCAI)
       && this.flagCounterpartInjury.equals(that.flagCounterpartInjury)
       && this.flagCounterpartPlateIsItalian.equals(that.flagCounterpartPlateIsItalian)
       && this.flagCounterpartVehicleDamage.equals(that.flagCounterpartVehicleDamage)
       && this.flagCounterpartVehicleIdentificated.equals(that.flagCounterpartVehicleIdentificated)
       && this.flagDriverInjury.equals(that.flagDriverInjury)
       && this.flagDriverIsContractor.equals(that.flagDriverIsContractor)
       && this.flagFirstAid.equals(that.flagFirstAid)
       && this.flagOthersDamaged.equals(that.flagOthersDamaged)
       && this.flagOthersVehiclesDamanged.equals(that.flagOthersVehiclesDamanged)
       && this.flagOwnerIsDriver.equals(that.flagOwnerIsDriver)
       && this.flagRecovery.equals(that.flagRecovery)
       && this.flagTransportedInjury.equals(that.flagTransportedInjury)
       && this.flagUserReason.equals(that.flagUserReason)
       && this.flagVehiclesCollision.equals(that.flagVehiclesCollision)
       && this.flagWitnessPresence.equals(that.flagWitnessPresence)
       && this.iban.equals(that.iban)
       && this.injuredCounterpartParties.equals(that.injuredCounterpartParties)
       && this.injuredParties.equals(that.injuredParties)
       && this.lossTypeDesc.equals(that.lossTypeDesc)
       && this.lossTypeId.equals(that.lossTypeId)
       && this.lossTypeSubcategory.equals(that.lossTypeSubcategory)
       && this.otherLoss.equals(that.otherLoss)
       && this.vehicleData.equals(that.vehicleData);
    }
    // Reached for null and for every argument that is not an AutoDetail.
    return false;
  }

  /**
   * Computes the hash on the first call and returns the cached value afterwards. Two threads
   * racing through the first call each compute the same value for unchanged contents and store it.
   * Contents changed inside a mutable value, such as a list, after the first call are not
   * reflected in later results.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Mixes the fields by starting at 1, then for each field multiplying by 1000003 and XOR-ing
      // in that field's hash. Example: h = 1 becomes 1000003 after the first multiply, then
      // 1000003 ^ authority.hashCode(). int multiplication wraps silently on overflow, and the
      // result depends on field order.
      int h = 1;
      h *= 1000003;
      h ^= authority.hashCode();
      h *= 1000003;
      h ^= baremesCounterparty.hashCode();
      h *= 1000003;
      h ^= baremesHolder.hashCode();
      h *= 1000003;
      h ^= claimCategory.hashCode();
      h *= 1000003;
      h ^= contractorName.hashCode();
      h *= 1000003;
      h ^= contractorSurname.hashCode();
      h *= 1000003;
      h ^= counterpartFullname.hashCode();
      h *= 1000003;
      h ^= counterpartInsuranceCompany.hashCode();
      h *= 1000003;
      h ^= counterpartPlate.hashCode();
      h *= 1000003;
      h ^= dynamicEvent.hashCode();
      h *= 1000003;
      h ^= eventCategoryDesc.hashCode();
      h *= 1000003;
      h ^= eventCategoryId.hashCode();
      h *= 1000003;
      h ^= flagCosts.hashCode();
      h *= 1000003;
      h ^= flagCountepartCAI.hashCode();
      h *= 1000003;
      h ^= flagCounterpartInjury.hashCode();
      h *= 1000003;
      h ^= flagCounterpartPlateIsItalian.hashCode();
      h *= 1000003;
      h ^= flagCounterpartVehicleDamage.hashCode();
      h *= 1000003;
      h ^= flagCounterpartVehicleIdentificated.hashCode();
      h *= 1000003;
      h ^= flagDriverInjury.hashCode();
      h *= 1000003;
      h ^= flagDriverIsContractor.hashCode();
      h *= 1000003;
      h ^= flagFirstAid.hashCode();
      h *= 1000003;
      h ^= flagOthersDamaged.hashCode();
      h *= 1000003;
      h ^= flagOthersVehiclesDamanged.hashCode();
      h *= 1000003;
      h ^= flagOwnerIsDriver.hashCode();
      h *= 1000003;
      h ^= flagRecovery.hashCode();
      h *= 1000003;
      h ^= flagTransportedInjury.hashCode();
      h *= 1000003;
      h ^= flagUserReason.hashCode();
      h *= 1000003;
      h ^= flagVehiclesCollision.hashCode();
      h *= 1000003;
      h ^= flagWitnessPresence.hashCode();
      h *= 1000003;
      h ^= iban.hashCode();
      h *= 1000003;
      h ^= injuredCounterpartParties.hashCode();
      h *= 1000003;
      h ^= injuredParties.hashCode();
      h *= 1000003;
      h ^= lossTypeDesc.hashCode();
      h *= 1000003;
      h ^= lossTypeId.hashCode();
      h *= 1000003;
      h ^= lossTypeSubcategory.hashCode();
      h *= 1000003;
      h ^= otherLoss.hashCode();
      h *= 1000003;
      h ^= vehicleData.hashCode();
      // The hash is stored before the flag is raised; with the two writes reversed, another thread
      // could see the flag true while $hashCode still held 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Each call returns a new Builder with the defaults below, so separate callers never share
   * builder state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable, unsynchronized collector of Input wrappers whose setters return this for chaining.
   * build() may be called more than once, each time producing a new AutoDetail from the current
   * settings.
   */
  public static final class Builder {
    /**
     * An absent default means the field is left out of the marshalled output unless a setter
     * replaces it.
     */
    private Input<Authority> authority = Input.absent();

    private Input<Baremes> baremesCounterparty = Input.absent();

    private Input<Baremes> baremesHolder = Input.absent();

    private Input<String> claimCategory = Input.absent();

    private Input<String> contractorName = Input.absent();

    private Input<String> contractorSurname = Input.absent();

    /**
     * Unlike its neighbours, this starts as a defined empty string, so it is written even when
     * never set; counterpartFullnameInput(Input.absent()) leaves it out instead.
     */
    private Input<String> counterpartFullname = Input.fromNullable("");

    private Input<String> counterpartInsuranceCompany = Input.absent();

    /**
     * Also starts as a defined empty string, so an untouched builder still sends this field; use
     * the Input setter with an absent wrapper to drop it.
     */
    private Input<String> counterpartPlate = Input.fromNullable("");

    private Input<String> dynamicEvent = Input.absent();

    private Input<String> eventCategoryDesc = Input.absent();

    private Input<String> eventCategoryId = Input.absent();

    /**
     * Twelve of the seventeen flags start defined as false, so every built instance sends them
     * unless a setter replaces the wrapper.
     */
    private Input<Boolean> flagCosts = Input.fromNullable(false);

    private Input<Boolean> flagCountepartCAI = Input.fromNullable(false);

    private Input<Boolean> flagCounterpartInjury = Input.fromNullable(false);

    /**
     * One of four flags that default to defined true; the others are flagDriverIsContractor,
     * flagOwnerIsDriver and flagUserReason.
     */
    private Input<Boolean> flagCounterpartPlateIsItalian = Input.fromNullable(true);

    private Input<Boolean> flagCounterpartVehicleDamage = Input.fromNullable(false);

    private Input<Boolean> flagCounterpartVehicleIdentificated = Input.fromNullable(false);

    /**
     * The only flag that starts absent, so by default it is omitted from the marshalled output.
     */
    private Input<Boolean> flagDriverInjury = Input.absent();

    private Input<Boolean> flagDriverIsContractor = Input.fromNullable(true);

    private Input<Boolean> flagFirstAid = Input.fromNullable(false);

    private Input<Boolean> flagOthersDamaged = Input.fromNullable(false);

    private Input<Boolean> flagOthersVehiclesDamanged = Input.fromNullable(false);

    private Input<Boolean> flagOwnerIsDriver = Input.fromNullable(true);

    private Input<Boolean> flagRecovery = Input.fromNullable(false);

    private Input<Boolean> flagTransportedInjury = Input.fromNullable(false);

    private Input<Boolean> flagUserReason = Input.fromNullable(true);

    private Input<Boolean> flagVehiclesCollision = Input.fromNullable(false);

    private Input<Boolean> flagWitnessPresence = Input.fromNullable(false);

    private Input<String> iban = Input.absent();

    private Input<String> injuredCounterpartParties = Input.absent();

    private Input<String> injuredParties = Input.absent();

    private Input<String> lossTypeDesc = Input.absent();

    private Input<String> lossTypeId = Input.absent();

    private Input<String> lossTypeSubcategory = Input.absent();

    /**
     * Both lists start absent. Passing an empty list to the setter makes the field defined, and it
     * is then written as an empty list, which differs from leaving it out.
     */
    private Input<List<OtherLoss>> otherLoss = Input.absent();

    private Input<List<VehicleData>> vehicleData = Input.absent();

    /**
     * Package-private; outside the package, builders come from AutoDetail.builder().
     */
    Builder() {
    }

    /**
     * Each plain-value setter wraps its argument with Input.fromNullable, which marks the field
     * defined even for null. Passing null therefore sends an explicit null rather than omitting
     * the field.
     */
    public Builder authority(@Nullable Authority authority) {
      this.authority = Input.<Authority>fromNullable(authority);
      return this;
    }

    /**
     * Each Input setter stores the given wrapper as is, so callers can pass Input.absent() to drop
     * a field or Input.optional to omit it only when null. A null wrapper is rejected by
     * checkNotNull with the message shown.
     */
    public Builder authorityInput(@NotNull Input<Authority> authority) {
      this.authority = Utils.<Input<Authority>>checkNotNull(authority, "authority == null");
      return this;
    }

    public Builder baremesCounterparty(@Nullable Baremes baremesCounterparty) {
      this.baremesCounterparty = Input.<Baremes>fromNullable(baremesCounterparty);
      return this;
    }

    public Builder baremesCounterpartyInput(@NotNull Input<Baremes> baremesCounterparty) {
      this.baremesCounterparty = Utils.<Input<Baremes>>checkNotNull(baremesCounterparty, "baremesCounterparty == null");
      return this;
    }

    public Builder baremesHolder(@Nullable Baremes baremesHolder) {
      this.baremesHolder = Input.<Baremes>fromNullable(baremesHolder);
      return this;
    }

    public Builder baremesHolderInput(@NotNull Input<Baremes> baremesHolder) {
      this.baremesHolder = Utils.<Input<Baremes>>checkNotNull(baremesHolder, "baremesHolder == null");
      return this;
    }

    public Builder claimCategory(@Nullable String claimCategory) {
      this.claimCategory = Input.<String>fromNullable(claimCategory);
      return this;
    }

    public Builder claimCategoryInput(@NotNull Input<String> claimCategory) {
      this.claimCategory = Utils.<Input<String>>checkNotNull(claimCategory, "claimCategory == null");
      return this;
    }

    public Builder contractorName(@Nullable String contractorName) {
      this.contractorName = Input.<String>fromNullable(contractorName);
      return this;
    }

    public Builder contractorNameInput(@NotNull Input<String> contractorName) {
      this.contractorName = Utils.<Input<String>>checkNotNull(contractorName, "contractorName == null");
      return this;
    }

    public Builder contractorSurname(@Nullable String contractorSurname) {
      this.contractorSurname = Input.<String>fromNullable(contractorSurname);
      return this;
    }

    public Builder contractorSurnameInput(@NotNull Input<String> contractorSurname) {
      this.contractorSurname = Utils.<Input<String>>checkNotNull(contractorSurname, "contractorSurname == null");
      return this;
    }

    /**
     * Replaces the empty-string default; passing null here yields a defined null, not an absent
     * field.
     */
    public Builder counterpartFullname(@Nullable String counterpartFullname) {
      this.counterpartFullname = Input.<String>fromNullable(counterpartFullname);
      return this;
    }

    public Builder counterpartFullnameInput(@NotNull Input<String> counterpartFullname) {
      this.counterpartFullname = Utils.<Input<String>>checkNotNull(counterpartFullname, "counterpartFullname == null");
      return this;
    }

    public Builder counterpartInsuranceCompany(@Nullable String counterpartInsuranceCompany) {
      this.counterpartInsuranceCompany = Input.<String>fromNullable(counterpartInsuranceCompany);
      return this;
    }

    public Builder counterpartInsuranceCompanyInput(
        @NotNull Input<String> counterpartInsuranceCompany) {
      this.counterpartInsuranceCompany = Utils.<Input<String>>checkNotNull(counterpartInsuranceCompany, "counterpartInsuranceCompany == null");
      return this;
    }

    /**
     * Overwrites the defined empty-string default; null is sent as an explicit null.
     */
    public Builder counterpartPlate(@Nullable String counterpartPlate) {
      this.counterpartPlate = Input.<String>fromNullable(counterpartPlate);
      return this;
    }

    public Builder counterpartPlateInput(@NotNull Input<String> counterpartPlate) {
      this.counterpartPlate = Utils.<Input<String>>checkNotNull(counterpartPlate, "counterpartPlate == null");
      return this;
    }

    public Builder dynamicEvent(@Nullable String dynamicEvent) {
      this.dynamicEvent = Input.<String>fromNullable(dynamicEvent);
      return this;
    }

    public Builder dynamicEventInput(@NotNull Input<String> dynamicEvent) {
      this.dynamicEvent = Utils.<Input<String>>checkNotNull(dynamicEvent, "dynamicEvent == null");
      return this;
    }

    public Builder eventCategoryDesc(@Nullable String eventCategoryDesc) {
      this.eventCategoryDesc = Input.<String>fromNullable(eventCategoryDesc);
      return this;
    }

    public Builder eventCategoryDescInput(@NotNull Input<String> eventCategoryDesc) {
      this.eventCategoryDesc = Utils.<Input<String>>checkNotNull(eventCategoryDesc, "eventCategoryDesc == null");
      return this;
    }

    public Builder eventCategoryId(@Nullable String eventCategoryId) {
      this.eventCategoryId = Input.<String>fromNullable(eventCategoryId);
      return this;
    }

    public Builder eventCategoryIdInput(@NotNull Input<String> eventCategoryId) {
      this.eventCategoryId = Utils.<Input<String>>checkNotNull(eventCategoryId, "eventCategoryId == null");
      return this;
    }

    /**
     * Boolean setters take a boxed value so null can be sent explicitly; either way the false
     * default is replaced by a defined wrapper.
     */
    public Builder flagCosts(@Nullable Boolean flagCosts) {
      this.flagCosts = Input.<Boolean>fromNullable(flagCosts);
      return this;
    }

    public Builder flagCostsInput(@NotNull Input<Boolean> flagCosts) {
      this.flagCosts = Utils.<Input<Boolean>>checkNotNull(flagCosts, "flagCosts == null");
      return this;
    }

    public Builder flagCountepartCAI(@Nullable Boolean flagCountepartCAI) {
      this.flagCountepartCAI = Input.<Boolean>fromNullable(flagCountepartCAI);
      return this;
    }

    public Builder flagCountepartCAIInput(@NotNull Input<Boolean> flagCountepartCAI) {
      this.flagCountepartCAI = Utils.<Input<Boolean>>checkNotNull(flagCountepartCAI, "flagCountepartCAI == null");
      return this;
    }

    public Builder flagCounterpartInjury(@Nullable Boolean flagCounterpartInjury) {
      this.flagCounterpartInjury = Input.<Boolean>fromNullable(flagCounterpartInjury);
      return this;
    }

    public Builder flagCounterpartInjuryInput(@NotNull Input<Boolean> flagCounterpartInjury) {
      this.flagCounterpartInjury = Utils.<Input<Boolean>>checkNotNull(flagCounterpartInjury, "flagCounterpartInjury == null");
      return this;
    }

    /**
     * Overrides the true default; to leave the flag out entirely, pass Input.absent() to the Input
     * variant instead.
     */
    public Builder flagCounterpartPlateIsItalian(@Nullable Boolean flagCounterpartPlateIsItalian) {
      this.flagCounterpartPlateIsItalian = Input.<Boolean>fromNullable(flagCounterpartPlateIsItalian);
      return this;
    }

    public Builder flagCounterpartPlateIsItalianInput(
        @NotNull Input<Boolean> flagCounterpartPlateIsItalian) {
      this.flagCounterpartPlateIsItalian = Utils.<Input<Boolean>>checkNotNull(flagCounterpartPlateIsItalian, "flagCounterpartPlateIsItalian == null");
      return this;
    }

    public Builder flagCounterpartVehicleDamage(@Nullable Boolean flagCounterpartVehicleDamage) {
      this.flagCounterpartVehicleDamage = Input.<Boolean>fromNullable(flagCounterpartVehicleDamage);
      return this;
    }

    public Builder flagCounterpartVehicleDamageInput(
        @NotNull Input<Boolean> flagCounterpartVehicleDamage) {
      this.flagCounterpartVehicleDamage = Utils.<Input<Boolean>>checkNotNull(flagCounterpartVehicleDamage, "flagCounterpartVehicleDamage == null");
      return this;
    }

    public Builder flagCounterpartVehicleIdentificated(
        @Nullable Boolean flagCounterpartVehicleIdentificated) {
      this.flagCounterpartVehicleIdentificated = Input.<Boolean>fromNullable(flagCounterpartVehicleIdentificated);
      return this;
    }

    public Builder flagCounterpartVehicleIdentificatedInput(
        @NotNull Input<Boolean> flagCounterpartVehicleIdentificated) {
      this.flagCounterpartVehicleIdentificated = Utils.<Input<Boolean>>checkNotNull(flagCounterpartVehicleIdentificated, "flagCounterpartVehicleIdentificated == null");
      return this;
    }

    /**
     * Calling this, even with null, turns the field from absent into defined, so it starts
     * appearing in the output.
     */
    public Builder flagDriverInjury(@Nullable Boolean flagDriverInjury) {
      this.flagDriverInjury = Input.<Boolean>fromNullable(flagDriverInjury);
      return this;
    }

    public Builder flagDriverInjuryInput(@NotNull Input<Boolean> flagDriverInjury) {
      this.flagDriverInjury = Utils.<Input<Boolean>>checkNotNull(flagDriverInjury, "flagDriverInjury == null");
      return this;
    }

    /**
     * Replaces the defined-true default; passing null sends an explicit null instead of true.
     */
    public Builder flagDriverIsContractor(@Nullable Boolean flagDriverIsContractor) {
      this.flagDriverIsContractor = Input.<Boolean>fromNullable(flagDriverIsContractor);
      return this;
    }

    public Builder flagDriverIsContractorInput(@NotNull Input<Boolean> flagDriverIsContractor) {
      this.flagDriverIsContractor = Utils.<Input<Boolean>>checkNotNull(flagDriverIsContractor, "flagDriverIsContractor == null");
      return this;
    }

    public Builder flagFirstAid(@Nullable Boolean flagFirstAid) {
      this.flagFirstAid = Input.<Boolean>fromNullable(flagFirstAid);
      return this;
    }

    public Builder flagFirstAidInput(@NotNull Input<Boolean> flagFirstAid) {
      this.flagFirstAid = Utils.<Input<Boolean>>checkNotNull(flagFirstAid, "flagFirstAid == null");
      return this;
    }

    public Builder flagOthersDamaged(@Nullable Boolean flagOthersDamaged) {
      this.flagOthersDamaged = Input.<Boolean>fromNullable(flagOthersDamaged);
      return this;
    }

    public Builder flagOthersDamagedInput(@NotNull Input<Boolean> flagOthersDamaged) {
      this.flagOthersDamaged = Utils.<Input<Boolean>>checkNotNull(flagOthersDamaged, "flagOthersDamaged == null");
      return this;
    }

    public Builder flagOthersVehiclesDamanged(@Nullable Boolean flagOthersVehiclesDamanged) {
      this.flagOthersVehiclesDamanged = Input.<Boolean>fromNullable(flagOthersVehiclesDamanged);
      return this;
    }

    public Builder flagOthersVehiclesDamangedInput(
        @NotNull Input<Boolean> flagOthersVehiclesDamanged) {
      this.flagOthersVehiclesDamanged = Utils.<Input<Boolean>>checkNotNull(flagOthersVehiclesDamanged, "flagOthersVehiclesDamanged == null");
      return this;
    }

    public Builder flagOwnerIsDriver(@Nullable Boolean flagOwnerIsDriver) {
      this.flagOwnerIsDriver = Input.<Boolean>fromNullable(flagOwnerIsDriver);
      return this;
    }

    public Builder flagOwnerIsDriverInput(@NotNull Input<Boolean> flagOwnerIsDriver) {
      this.flagOwnerIsDriver = Utils.<Input<Boolean>>checkNotNull(flagOwnerIsDriver, "flagOwnerIsDriver == null");
      return this;
    }

    public Builder flagRecovery(@Nullable Boolean flagRecovery) {
      this.flagRecovery = Input.<Boolean>fromNullable(flagRecovery);
      return this;
    }

    public Builder flagRecoveryInput(@NotNull Input<Boolean> flagRecovery) {
      this.flagRecovery = Utils.<Input<Boolean>>checkNotNull(flagRecovery, "flagRecovery == null");
      return this;
    }

    public Builder flagTransportedInjury(@Nullable Boolean flagTransportedInjury) {
      this.flagTransportedInjury = Input.<Boolean>fromNullable(flagTransportedInjury);
      return this;
    }

    public Builder flagTransportedInjuryInput(@NotNull Input<Boolean> flagTransportedInjury) {
      this.flagTransportedInjury = Utils.<Input<Boolean>>checkNotNull(flagTransportedInjury, "flagTransportedInjury == null");
      return this;
    }

    public Builder flagUserReason(@Nullable Boolean flagUserReason) {
      this.flagUserReason = Input.<Boolean>fromNullable(flagUserReason);
      return this;
    }

    public Builder flagUserReasonInput(@NotNull Input<Boolean> flagUserReason) {
      this.flagUserReason = Utils.<Input<Boolean>>checkNotNull(flagUserReason, "flagUserReason == null");
      return this;
    }

    public Builder flagVehiclesCollision(@Nullable Boolean flagVehiclesCollision) {
      this.flagVehiclesCollision = Input.<Boolean>fromNullable(flagVehiclesCollision);
      return this;
    }

    public Builder flagVehiclesCollisionInput(@NotNull Input<Boolean> flagVehiclesCollision) {
      this.flagVehiclesCollision = Utils.<Input<Boolean>>checkNotNull(flagVehiclesCollision, "flagVehiclesCollision == null");
      return this;
    }

    public Builder flagWitnessPresence(@Nullable Boolean flagWitnessPresence) {
      this.flagWitnessPresence = Input.<Boolean>fromNullable(flagWitnessPresence);
      return this;
    }

    public Builder flagWitnessPresenceInput(@NotNull Input<Boolean> flagWitnessPresence) {
      this.flagWitnessPresence = Utils.<Input<Boolean>>checkNotNull(flagWitnessPresence, "flagWitnessPresence == null");
      return this;
    }

    public Builder iban(@Nullable String iban) {
      this.iban = Input.<String>fromNullable(iban);
      return this;
    }

    public Builder ibanInput(@NotNull Input<String> iban) {
      this.iban = Utils.<Input<String>>checkNotNull(iban, "iban == null");
      return this;
    }

    public Builder injuredCounterpartParties(@Nullable String injuredCounterpartParties) {
      this.injuredCounterpartParties = Input.<String>fromNullable(injuredCounterpartParties);
      return this;
    }

    public Builder injuredCounterpartPartiesInput(
        @NotNull Input<String> injuredCounterpartParties) {
      this.injuredCounterpartParties = Utils.<Input<String>>checkNotNull(injuredCounterpartParties, "injuredCounterpartParties == null");
      return this;
    }

    public Builder injuredParties(@Nullable String injuredParties) {
      this.injuredParties = Input.<String>fromNullable(injuredParties);
      return this;
    }

    public Builder injuredPartiesInput(@NotNull Input<String> injuredParties) {
      this.injuredParties = Utils.<Input<String>>checkNotNull(injuredParties, "injuredParties == null");
      return this;
    }

    public Builder lossTypeDesc(@Nullable String lossTypeDesc) {
      this.lossTypeDesc = Input.<String>fromNullable(lossTypeDesc);
      return this;
    }

    public Builder lossTypeDescInput(@NotNull Input<String> lossTypeDesc) {
      this.lossTypeDesc = Utils.<Input<String>>checkNotNull(lossTypeDesc, "lossTypeDesc == null");
      return this;
    }

    public Builder lossTypeId(@Nullable String lossTypeId) {
      this.lossTypeId = Input.<String>fromNullable(lossTypeId);
      return this;
    }

    public Builder lossTypeIdInput(@NotNull Input<String> lossTypeId) {
      this.lossTypeId = Utils.<Input<String>>checkNotNull(lossTypeId, "lossTypeId == null");
      return this;
    }

    public Builder lossTypeSubcategory(@Nullable String lossTypeSubcategory) {
      this.lossTypeSubcategory = Input.<String>fromNullable(lossTypeSubcategory);
      return this;
    }

    public Builder lossTypeSubcategoryInput(@NotNull Input<String> lossTypeSubcategory) {
      this.lossTypeSubcategory = Utils.<Input<String>>checkNotNull(lossTypeSubcategory, "lossTypeSubcategory == null");
      return this;
    }

    /**
     * Wraps the list as defined, a null list included; its items are read only when a marshaller's
     * list callback runs.
     */
    public Builder otherLoss(@Nullable List<OtherLoss> otherLoss) {
      this.otherLoss = Input.<List<OtherLoss>>fromNullable(otherLoss);
      return this;
    }

    /**
     * Lets callers pass an absent wrapper to restore the default of omitting the list; a null
     * wrapper is rejected by checkNotNull.
     */
    public Builder otherLossInput(@NotNull Input<List<OtherLoss>> otherLoss) {
      this.otherLoss = Utils.<Input<List<OtherLoss>>>checkNotNull(otherLoss, "otherLoss == null");
      return this;
    }

    public Builder vehicleData(@Nullable List<VehicleData> vehicleData) {
      this.vehicleData = Input.<List<VehicleData>>fromNullable(vehicleData);
      return this;
    }

    public Builder vehicleDataInput(@NotNull Input<List<VehicleData>> vehicleData) {
      this.vehicleData = Utils.<Input<List<VehicleData>>>checkNotNull(vehicleData, "vehicleData == null");
      return this;
    }

    /**
     * Passes the current wrappers to the constructor by position, so this argument order must
     * match its parameter list exactly; many neighbouring parameters share a type, and a swap
     * would still compile. Later setter calls replace the builder's wrappers rather than altering
     * those already handed over, so instances built earlier keep their wrappers.
     */
    public AutoDetail build() {
      return new AutoDetail(authority, baremesCounterparty, baremesHolder, claimCategory, contractorName, contractorSurname, counterpartFullname, counterpartInsuranceCompany, counterpartPlate, dynamicEvent, eventCategoryDesc, eventCategoryId, flagCosts, flagCountepartCAI, flagCounterpartInjury, flagCounterpartPlateIsItalian, flagCounterpartVehicleDamage, flagCounterpartVehicleIdentificated, flagDriverInjury, flagDriverIsContractor, flagFirstAid, flagOthersDamaged, flagOthersVehiclesDamanged, flagOwnerIsDriver, flagRecovery, flagTransportedInjury, flagUserReason, flagVehiclesCollision, flagWitnessPresence, iban, injuredCounterpartParties, injuredParties, lossTypeDesc, lossTypeId, lossTypeSubcategory, otherLoss, vehicleData);
    }
  }
}
