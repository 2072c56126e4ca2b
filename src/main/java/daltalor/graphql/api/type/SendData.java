/*
 * Carries seven optional string fields (phones, email, name, surname, a consent flag and a person
 * id) and serves as the send part of SendClaimReportInput. Builder starts every wrapper absent.
 * The plain setters wrap values as defined, and the *Input setters take a wrapper directly. The
 * marshaller writes only defined fields, in declaration order, so an untouched builder yields an
 * object with no fields. equals compares the wrappers field by field, and hashCode is computed
 * once and then cached.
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

public final class SendData implements InputType {
  /**
   * Each field is an Input wrapper rather than a plain String, so unset and null can be told apart
   * when marshalling.
   */
  private final Input<String> mobilePhone;

  private final Input<String> email;

  private final Input<String> name;

  private final Input<String> surname;

  /**
   * Held as free text; nothing here limits the consent flag to particular values.
   */
  private final Input<String> flagDataConsent;

  private final Input<String> personId;

  private final Input<String> telephone;

  /**
   * Memoized hash, paired with the flag below; both are volatile so a value written by one thread
   * is visible to others.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private. build() passes the wrappers straight through without checks, since every
   * field is optional.
   */
  SendData(Input<String> mobilePhone, Input<String> email, Input<String> name,
      Input<String> surname, Input<String> flagDataConsent, Input<String> personId,
      Input<String> telephone) {
    this.mobilePhone = mobilePhone;
    this.email = email;
    this.name = name;
    this.surname = surname;
    this.flagDataConsent = flagDataConsent;
    this.personId = personId;
    this.telephone = telephone;
  }

  /**
   * Getters unwrap, so an absent field and an explicitly null one both return null.
   */
  public @Nullable String mobilePhone() {
    return this.mobilePhone.value;
  }

  public @Nullable String email() {
    return this.email.value;
  }

  public @Nullable String name() {
    return this.name.value;
  }

  public @Nullable String surname() {
    return this.surname.value;
  }

  public @Nullable String flagDataConsent() {
    return this.flagDataConsent.value;
  }

  public @Nullable String personId() {
    return this.personId.value;
  }

  public @Nullable String telephone() {
    return this.telephone.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Each field is written only when defined; a defined null goes to writeString with a null
        // value.
        if (mobilePhone.defined) {
          writer.writeString("mobilePhone", mobilePhone.value);
        }
        if (email.defined) {
          writer.writeString("email", email.value);
        }
        if (name.defined) {
          writer.writeString("name", name.value);
        }
        if (surname.defined) {
          writer.writeString("surname", surname.value);
        }
        if (flagDataConsent.defined) {
          writer.writeString("flagDataConsent", flagDataConsent.value);
        }
        if (personId.defined) {
          writer.writeString("personId", personId.value);
        }
        if (telephone.defined) {
          writer.writeString("telephone", telephone.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SendData) {
      SendData that = (SendData) o;
      // Compares the wrappers field by field. No field is null, since the builder defaults each to
      // absent and rejects null wrappers.
      return this.mobilePhone.equals(that.mobilePhone)
       && this.email.equals(that.email)
       && this.name.equals(that.name)
       && this.surname.equals(that.surname)
       && this.flagDataConsent.equals(that.flagDataConsent)
       && this.personId.equals(that.personId)
       && this.telephone.equals(that.telephone);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and then XOR-s the next field's hash, for all seven fields in order,
    // so reordering fields changes the hash; overflow wraps silently.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= mobilePhone.hashCode();
      h *= 1000003;
      h ^= email.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= surname.hashCode();
      h *= 1000003;
      h ^= flagDataConsent.hashCode();
      h *= 1000003;
      h ^= personId.hashCode();
      h *= 1000003;
      h ^= telephone.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Defaults to absent, so a field never set is left out of the marshalled output.
     */
    private Input<String> mobilePhone = Input.absent();

    private Input<String> email = Input.absent();

    private Input<String> name = Input.absent();

    private Input<String> surname = Input.absent();

    private Input<String> flagDataConsent = Input.absent();

    private Input<String> personId = Input.absent();

    private Input<String> telephone = Input.absent();

    Builder() {
    }

    public Builder mobilePhone(@Nullable String mobilePhone) {
      // fromNullable marks the wrapper defined even for null, so mobilePhone(null) sends an
      // explicit null instead of omitting the field.
      this.mobilePhone = Input.fromNullable(mobilePhone);
      return this;
    }

    public Builder email(@Nullable String email) {
      this.email = Input.fromNullable(email);
      return this;
    }

    public Builder name(@Nullable String name) {
      this.name = Input.fromNullable(name);
      return this;
    }

    public Builder surname(@Nullable String surname) {
      this.surname = Input.fromNullable(surname);
      return this;
    }

    public Builder flagDataConsent(@Nullable String flagDataConsent) {
      this.flagDataConsent = Input.fromNullable(flagDataConsent);
      return this;
    }

    public Builder personId(@Nullable String personId) {
      this.personId = Input.fromNullable(personId);
      return this;
    }

    public Builder telephone(@Nullable String telephone) {
      this.telephone = Input.fromNullable(telephone);
      return this;
    }

    /**
     * Takes a ready wrapper, for example Input.absent() to undo an earlier mobilePhone(...) call;
     * a null wrapper throws a NullPointerException.
     */
    public Builder mobilePhoneInput(@NotNull Input<String> mobilePhone) {
      this.mobilePhone = Utils.checkNotNull(mobilePhone, "mobilePhone == null");
      return this;
    }

    public Builder emailInput(@NotNull Input<String> email) {
      this.email = Utils.checkNotNull(email, "email == null");
      return this;
    }

    public Builder nameInput(@NotNull Input<String> name) {
      this.name = Utils.checkNotNull(name, "name == null");
      return this;
    }

    public Builder surnameInput(@NotNull Input<String> surname) {
      this.surname = Utils.checkNotNull(surname, "surname == null");
      return this;
    }

    public Builder flagDataConsentInput(@NotNull Input<String> flagDataConsent) {
      this.flagDataConsent = Utils.checkNotNull(flagDataConsent, "flagDataConsent == null");
      return this;
    }

    public Builder personIdInput(@NotNull Input<String> personId) {
      this.personId = Utils.checkNotNull(personId, "personId == null");
      return this;
    }

    public Builder telephoneInput(@NotNull Input<String> telephone) {
      this.telephone = Utils.checkNotNull(telephone, "telephone == null");
      return this;
    }

    /**
     * No validation: every field may be absent, so build() on a fresh builder is valid and yields
     * an object that marshals no fields.
     */
    public SendData build() {
      return new SendData(mobilePhone, email, name, surname, flagDataConsent, personId, telephone);
    }
  }
}
