/*
 * Carries the identifying and contact fields of a person or vehicle subject and serializes them as
 * a GraphQL input object, with the address nested as an AddressInput. Values are collected in a
 * Builder, frozen by build(), and written by marshaller(), which emits only fields whose Input
 * wrapper is defined. Unlike the other Builder fields, which start absent, personId and
 * birthPlaceDescription start as defined, so they are written even when no setter touches them.
 */
package daltalor.graphql.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InvolvedSubjectData implements InputType {
  /**
   * Each field is an Input wrapper, which keeps "not sent" separate from "sent as null" when the
   * object is marshalled.
   */
  private final Input<String> mobilePhone;

  private final Input<String> personId;

  private final Input<String> name;

  private final Input<String> surname;

  private final Input<String> birthPlace;

  private final Input<String> birthPlaceDescription;

  private final Input<String> birthDate;

  private final Input<AddressInput> address;

  private final Input<String> gender;

  private final Input<String> carPlate;

  /**
   * Cache flag for hashCode; transient, so a deserialized copy starts uncached and recomputes.
   */
  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  /**
   * Package-private and unchecked; Builder supplies a non-null wrapper for every field.
   */
  InvolvedSubjectData(Input<String> mobilePhone, Input<String> personId, Input<String> name, Input<String> surname,
      Input<String> birthPlace, Input<String> birthPlaceDescription, Input<String> birthDate, Input<AddressInput> address, Input<String> gender,
      Input<String> carPlate) {
    this.mobilePhone = mobilePhone;
    this.personId = personId;
    this.name = name;
    this.surname = surname;
    this.birthPlace = birthPlace;
    this.birthPlaceDescription = birthPlaceDescription;
    this.birthDate = birthDate;
    this.address = address;
    this.gender = gender;
    this.carPlate = carPlate;
  }

  @Nullable
  public String mobilePhone() {
    return this.mobilePhone.value;
  }

  @Nullable
  public String personId() {
    return this.personId.value;
  }

  @Nullable
  public String name() {
    return this.name.value;
  }

  @Nullable
  public String surname() {
    return this.surname.value;
  }

  @Nullable
  public String birthPlace() {
    return this.birthPlace.value;
  }

  @Nullable
  public String birthPlaceDescription() {
    return this.birthPlaceDescription.value;
  }

  @Nullable
  public String birthDate() {
    return this.birthDate.value;
  }

  @Nullable
  public AddressInput address() {
    return this.address.value;
  }

  @Nullable
  public String gender() {
    return this.gender.value;
  }

  @Nullable
  public String carPlate() {
    return this.carPlate.value;
  }

  /**
   * The writer receives fields in declaration order; absent fields are skipped, and defined fields
   * are written even when their value is null.
   */
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(final InputFieldWriter writer) throws IOException {
        if (InvolvedSubjectData.this.mobilePhone.defined) 
          writer.writeString("mobilePhone", (String)InvolvedSubjectData.this.mobilePhone.value);
        if (InvolvedSubjectData.this.personId.defined) 
          writer.writeString("personId", (String)InvolvedSubjectData.this.personId.value);
        if (InvolvedSubjectData.this.name.defined) 
          writer.writeString("name", (String)InvolvedSubjectData.this.name.value);
        if (InvolvedSubjectData.this.surname.defined) 
          writer.writeString("surname", (String)InvolvedSubjectData.this.surname.value);
        if (InvolvedSubjectData.this.birthPlace.defined) 
          writer.writeString("birthPlace", (String)InvolvedSubjectData.this.birthPlace.value);
        if (InvolvedSubjectData.this.birthPlaceDescription.defined) 
          writer.writeString("birthPlaceDescription", (String)InvolvedSubjectData.this.birthPlaceDescription.value);
        if (InvolvedSubjectData.this.birthDate.defined) 
          writer.writeString("birthDate", (String)InvolvedSubjectData.this.birthDate.value);
        // The address is nested: a non-null AddressInput contributes its own marshaller, so only
        // its defined fields appear inside; a defined null address is written as a null object.
        if (InvolvedSubjectData.this.address.defined) 
          writer.writeObject("address", InvolvedSubjectData.this.address.value != null ? ((AddressInput)InvolvedSubjectData.this.address.value).marshaller() : null);
        if (InvolvedSubjectData.this.gender.defined) 
          writer.writeString("gender", (String)InvolvedSubjectData.this.gender.value);
        if (InvolvedSubjectData.this.carPlate.defined) 
          writer.writeString("carPlate", (String)InvolvedSubjectData.this.carPlate.value);
      }
    };
  }

  /**
   * The comparison delegates to each of the ten wrappers' equals in turn, stopping at the first
   * mismatch; a non-instance or null argument gives false.
   */
  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof InvolvedSubjectData) {
      InvolvedSubjectData that = (InvolvedSubjectData)o;
      return (this.mobilePhone.equals(that.mobilePhone) && this.personId
        .equals(that.personId) && this.name
        .equals(that.name) && this.surname
        .equals(that.surname) && this.birthPlace
        .equals(that.birthPlace) && this.birthPlaceDescription
        .equals(that.birthPlaceDescription) && this.birthDate
        .equals(that.birthDate) && this.address
        .equals(that.address) && this.gender
        .equals(that.gender) && this.carPlate
        .equals(that.carPlate));
    } 
    return false;
  }

  /**
   * Folds the ten wrapper hashes in order, each step multiplying by 1000003 and then XOR-ing; int
   * overflow wraps silently, so the result may be negative.
   */
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.mobilePhone.hashCode();
      h *= 1000003;
      h ^= this.personId.hashCode();
      h *= 1000003;
      h ^= this.name.hashCode();
      h *= 1000003;
      h ^= this.surname.hashCode();
      h *= 1000003;
      h ^= this.birthPlace.hashCode();
      h *= 1000003;
      h ^= this.birthPlaceDescription.hashCode();
      h *= 1000003;
      h ^= this.birthDate.hashCode();
      h *= 1000003;
      h ^= this.address.hashCode();
      h *= 1000003;
      h ^= this.gender.hashCode();
      h *= 1000003;
      h ^= this.carPlate.hashCode();
      // Storing the hash before setting the volatile flag means any thread that reads the flag as
      // true also reads the finished value.
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable and reusable; each build() call copies the current wrapper references into a new
   * immutable instance.
   */
  public static final class Builder {
    private Input<String> mobilePhone = Input.absent();


    /**
     * Starts defined, not absent, so a built object sends personId even if personId() was never
     * called; only personIdInput(Input.absent()) removes it from the output.
     */
    private Input<String> personId = Input.fromNullable("");


    private Input<String> name = Input.absent();


    private Input<String> surname = Input.absent();


    private Input<String> birthPlace = Input.absent();


    /**
     * Also starts defined, so birthPlaceDescription is written unless it is replaced by an absent
     * wrapper through birthPlaceDescriptionInput.
     */
    private Input<String> birthPlaceDescription = Input.fromNullable("");


    private Input<String> birthDate = Input.absent();


    private Input<AddressInput> address = Input.absent();


    private Input<String> gender = Input.absent();


    private Input<String> carPlate = Input.absent();


    Builder() {
    }


    public Builder mobilePhone(@Nullable String mobilePhone) {
      this.mobilePhone = Input.fromNullable(mobilePhone);
      return this;
    }


    public Builder mobilePhoneInput(@NotNull Input<String> mobilePhone) {
      this.mobilePhone = (Input<String>)Utils.<Input<String>>checkNotNull(mobilePhone, "mobilePhone == null");
      return this;
    }


    /**
     * Replaces the default defined value; passing null leaves the field defined and sends an
     * explicit null instead of omitting it.
     */
    public Builder personId(@Nullable String personId) {
      this.personId = Input.fromNullable(personId);
      return this;
    }


    /**
     * Accepts any non-null wrapper, including Input.absent(), which is how the default for this
     * field is dropped; a null wrapper is rejected.
     */
    public Builder personIdInput(@NotNull Input<String> personId) {
      this.personId = (Input<String>)Utils.<Input<String>>checkNotNull(personId, "personId == null");
      return this;
    }


    public Builder name(@Nullable String name) {
      this.name = Input.fromNullable(name);
      return this;
    }


    public Builder nameInput(@NotNull Input<String> name) {
      this.name = (Input<String>)Utils.<Input<String>>checkNotNull(name, "name == null");
      return this;
    }


    public Builder surname(@Nullable String surname) {
      this.surname = Input.fromNullable(surname);
      return this;
    }


    public Builder surnameInput(@NotNull Input<String> surname) {
      this.surname = (Input<String>)Utils.<Input<String>>checkNotNull(surname, "surname == null");
      return this;
    }


    public Builder birthPlace(@Nullable String birthPlace) {
      this.birthPlace = Input.fromNullable(birthPlace);
      return this;
    }


    public Builder birthPlaceInput(@NotNull Input<String> birthPlace) {
      this.birthPlace = (Input<String>)Utils.<Input<String>>checkNotNull(birthPlace, "birthPlace == null");
      return this;
    }


    public Builder birthPlaceDescription(@Nullable String birthPlaceDescription) {
      this.birthPlaceDescription = Input.fromNullable(birthPlaceDescription);
      return this;
    }


    public Builder birthPlaceDescriptionInput(@NotNull Input<String> birthPlaceDescription) {
      this.birthPlaceDescription = (Input<String>)Utils.<Input<String>>checkNotNull(birthPlaceDescription, "birthPlaceDescription == null");
      return this;
    }


    public Builder birthDate(@Nullable String birthDate) {
      this.birthDate = Input.fromNullable(birthDate);
      return this;
    }


    public Builder birthDateInput(@NotNull Input<String> birthDate) {
      this.birthDate = (Input<String>)Utils.<Input<String>>checkNotNull(birthDate, "birthDate == null");
      return this;
    }


    /**
     * Only the reference to the AddressInput is stored in the wrapper; its own fields are
     * marshalled later, when the outer object is written.
     */
    public Builder address(@Nullable AddressInput address) {
      this.address = Input.fromNullable(address);
      return this;
    }


    public Builder addressInput(@NotNull Input<AddressInput> address) {
      this.address = (Input<AddressInput>)Utils.<Input<AddressInput>>checkNotNull(address, "address == null");
      return this;
    }


    public Builder gender(@Nullable String gender) {
      this.gender = Input.fromNullable(gender);
      return this;
    }


    public Builder genderInput(@NotNull Input<String> gender) {
      this.gender = (Input<String>)Utils.<Input<String>>checkNotNull(gender, "gender == null");
      return this;
    }


    public Builder carPlate(@Nullable String carPlate) {
      this.carPlate = Input.fromNullable(carPlate);
      return this;
    }


    public Builder carPlateInput(@NotNull Input<String> carPlate) {
      this.carPlate = (Input<String>)Utils.<Input<String>>checkNotNull(carPlate, "carPlate == null");
      return this;
    }

    /**
     * Each call yields a new instance from the current settings. personId and
     * birthPlaceDescription are included as defined unless they were explicitly replaced.
     */
    public InvolvedSubjectData build() {
      return new InvolvedSubjectData(this.mobilePhone, this.personId, this.name, this.surname, this.birthPlace, this.birthPlaceDescription, this.birthDate, this.address, this.gender, this.carPlate);
    }
  }
}
