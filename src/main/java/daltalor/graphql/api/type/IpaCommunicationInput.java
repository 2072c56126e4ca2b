/*
 * Holds the variables of a GraphQL input object made of one required telephone string and eleven
 * optional fields, and writes them out through Apollo's input marshalling. Each optional field is
 * kept as an Input wrapper, so the marshaller can tell a field left unset, which it omits, from
 * one set to null, which it sends as null. Outside this package, instances come only from Builder,
 * whose build step checks telephone before calling the package-private constructor. Equality and
 * hashing cover all twelve fields, and the hash is computed once and then cached in two transient
 * volatile fields.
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

public final class IpaCommunicationInput implements InputType {
  /**
   * Each Input field pairs a defined flag with a value; the getters below return only the value,
   * so a caller cannot tell an unset field from one set to null through them.
   */
  private final Input<String> mobilePhone;

  private final Input<String> recontactDate;

  private final Input<String> email;

  private final Input<String> timeSlot;

  private final Input<String> contractorName;

  private final Input<String> contractorSurname;

  private final Input<String> policyId;

  /**
   * Not wrapped in Input, so it has no unset state and marshal writes it on every call.
   */
  private final @NotNull String telephone;

  private final Input<String> sendReason;

  private final Input<String> plate;

  /**
   * Each element is a nested input object that marshal writes through that element's own
   * marshaller.
   */
  private final Input<List<DocumentInput>> documents;

  /**
   * Sent over the wire as the enum's rawValue string, not as its Java name.
   */
  private final Input<IPAOriginType> origin;

  /**
   * Cached result of hashCode; transient, so a deserialized copy starts with the flag false and
   * computes the hash again.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Stores the wrappers as given, with no null checks; when built through Builder none of the
   * Input fields is null, because each starts as Input.absent() and every setter either wraps its
   * value or rejects a null wrapper. The getters, marshal, equals and hashCode all dereference
   * these fields and depend on that.
   */
  IpaCommunicationInput(Input<String> mobilePhone, Input<String> recontactDate,
      Input<String> email, Input<String> timeSlot, Input<String> contractorName,
      Input<String> contractorSurname, Input<String> policyId, @NotNull String telephone,
      Input<String> sendReason, Input<String> plate, Input<List<DocumentInput>> documents,
      Input<IPAOriginType> origin) {
    this.mobilePhone = mobilePhone;
    this.recontactDate = recontactDate;
    this.email = email;
    this.timeSlot = timeSlot;
    this.contractorName = contractorName;
    this.contractorSurname = contractorSurname;
    this.policyId = policyId;
    this.telephone = telephone;
    this.sendReason = sendReason;
    this.plate = plate;
    this.documents = documents;
    this.origin = origin;
  }

  public @Nullable String mobilePhone() {
    return this.mobilePhone.value;
  }

  public @Nullable String recontactDate() {
    return this.recontactDate.value;
  }

  public @Nullable String email() {
    return this.email.value;
  }

  public @Nullable String timeSlot() {
    return this.timeSlot.value;
  }

  public @Nullable String contractorName() {
    return this.contractorName.value;
  }

  public @Nullable String contractorSurname() {
    return this.contractorSurname.value;
  }

  public @Nullable String policyId() {
    return this.policyId.value;
  }

  /**
   * Non-null whenever the object came from Builder, since build rejects a missing telephone.
   */
  public @NotNull String telephone() {
    return this.telephone;
  }

  public @Nullable String sendReason() {
    return this.sendReason.value;
  }

  public @Nullable String plate() {
    return this.plate.value;
  }

  public @Nullable List<DocumentInput> documents() {
    return this.documents.value;
  }

  public @Nullable IPAOriginType origin() {
    return this.origin.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // The returned marshaller reads this object's fields when marshal runs, not when marshaller()
    // is called, and writes them in declaration order, with telephone between policyId and
    // sendReason.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Same pattern for each optional field: if it was never set, no key is written at all; if
        // it was set, even to null, the key is written with that value. For example,
        // builder().email(null) makes email defined with a null value, so "email" is written as
        // null, while never calling email leaves the key out.
        if (IpaCommunicationInput.this.mobilePhone.defined) {
          writer.writeString("mobilePhone", IpaCommunicationInput.this.mobilePhone.value);
        }
        if (IpaCommunicationInput.this.recontactDate.defined) {
          writer.writeString("recontactDate", IpaCommunicationInput.this.recontactDate.value);
        }
        if (IpaCommunicationInput.this.email.defined) {
          writer.writeString("email", IpaCommunicationInput.this.email.value);
        }
        if (IpaCommunicationInput.this.timeSlot.defined) {
          writer.writeString("timeSlot", IpaCommunicationInput.this.timeSlot.value);
        }
        if (IpaCommunicationInput.this.contractorName.defined) {
          writer.writeString("contractorName", IpaCommunicationInput.this.contractorName.value);
        }
        if (IpaCommunicationInput.this.contractorSurname.defined) {
          writer.writeString("contractorSurname", IpaCommunicationInput.this.contractorSurname.value);
        }
        if (IpaCommunicationInput.this.policyId.defined) {
          writer.writeString("policyId", IpaCommunicationInput.this.policyId.value);
        }
        // Written without a defined check, because telephone is required and is always present
        // once build has passed.
        writer.writeString("telephone", IpaCommunicationInput.this.telephone);
        if (IpaCommunicationInput.this.sendReason.defined) {
          writer.writeString("sendReason", IpaCommunicationInput.this.sendReason.value);
        }
        if (IpaCommunicationInput.this.plate.defined) {
          writer.writeString("plate", IpaCommunicationInput.this.plate.value);
        }
        if (IpaCommunicationInput.this.documents.defined) {
          // A defined but null list is written as a null list by passing no ListWriter; a non-null
          // list gets a ListWriter that the writer calls to emit the items, so an empty list is
          // written as an empty list rather than as null.
          writer.writeList("documents", IpaCommunicationInput.this.documents.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (DocumentInput $item : IpaCommunicationInput.this.documents.value) {
                // A null element is written as a null object; any other element nests its own
                // fields through DocumentInput's marshaller.
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
        if (IpaCommunicationInput.this.origin.defined) {
          // A defined origin set to null is written as null; otherwise its rawValue string is
          // written.
          writer.writeString("origin", IpaCommunicationInput.this.origin.value != null ? IpaCommunicationInput.this.origin.value.rawValue() : null);
        }
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IpaCommunicationInput) {
      IpaCommunicationInput that = (IpaCommunicationInput) o;
      return this.mobilePhone.equals(that.mobilePhone)
       && this.recontactDate.equals(that.recontactDate)
       && this.email.equals(that.email)
       && this.timeSlot.equals(that.timeSlot)
       && this.contractorName.equals(that.contractorName)
       && this.contractorSurname.equals(that.contractorSurname)
       && this.policyId.equals(that.policyId)
       && this.telephone.equals(that.telephone)
       && this.sendReason.equals(that.sendReason)
       && this.plate.equals(that.plate)
       && this.documents.equals(that.documents)
       && this.origin.equals(that.origin);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Only the first call computes the hash. Because every field is final, threads that race here
    // compute the same value, and $hashCode is written before the volatile flag, so a thread that
    // sees the flag true also sees the stored hash.
    if (!$hashCodeMemoized) {
      // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in
      // that field's hash, letting int overflow wrap. With two fields a and b this gives ((1 *
      // 1000003) ^ a) * 1000003 ^ b, so the order of fields matters.
      int h = 1;
      h *= 1000003;
      h ^= mobilePhone.hashCode();
      h *= 1000003;
      h ^= recontactDate.hashCode();
      h *= 1000003;
      h ^= email.hashCode();
      h *= 1000003;
      h ^= timeSlot.hashCode();
      h *= 1000003;
      h ^= contractorName.hashCode();
      h *= 1000003;
      h ^= contractorSurname.hashCode();
      h *= 1000003;
      h ^= policyId.hashCode();
      h *= 1000003;
      h ^= telephone.hashCode();
      h *= 1000003;
      h ^= sendReason.hashCode();
      h *= 1000003;
      h ^= plate.hashCode();
      h *= 1000003;
      h ^= documents.hashCode();
      h *= 1000003;
      h ^= origin.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Mutable collector for the twelve fields; every optional field starts unset, and telephone
   * starts null and must be set before build.
   */
  public static final class Builder {
    private Input<String> mobilePhone = Input.absent();

    private Input<String> recontactDate = Input.absent();

    private Input<String> email = Input.absent();

    private Input<String> timeSlot = Input.absent();

    private Input<String> contractorName = Input.absent();

    private Input<String> contractorSurname = Input.absent();

    private Input<String> policyId = Input.absent();

    /**
     * No default, unlike the other fields; it stays null until the telephone setter is called.
     */
    private @NotNull String telephone;

    private Input<String> sendReason = Input.absent();

    private Input<String> plate = Input.absent();

    private Input<List<DocumentInput>> documents = Input.absent();

    private Input<IPAOriginType> origin = Input.absent();

    Builder() {
    }

    /**
     * The plain-value setters wrap the argument with Input.fromNullable, which marks the field as
     * set even when the argument is null, so passing null makes marshal send null rather than omit
     * the key. To make a field unset again, pass Input.absent() to the matching Input setter.
     */
    public Builder mobilePhone(@Nullable String mobilePhone) {
      this.mobilePhone = Input.fromNullable(mobilePhone);
      return this;
    }

    public Builder recontactDate(@Nullable String recontactDate) {
      this.recontactDate = Input.fromNullable(recontactDate);
      return this;
    }

    public Builder email(@Nullable String email) {
      this.email = Input.fromNullable(email);
      return this;
    }

    public Builder timeSlot(@Nullable String timeSlot) {
      this.timeSlot = Input.fromNullable(timeSlot);
      return this;
    }

    public Builder contractorName(@Nullable String contractorName) {
      this.contractorName = Input.fromNullable(contractorName);
      return this;
    }

    public Builder contractorSurname(@Nullable String contractorSurname) {
      this.contractorSurname = Input.fromNullable(contractorSurname);
      return this;
    }

    public Builder policyId(@Nullable String policyId) {
      this.policyId = Input.fromNullable(policyId);
      return this;
    }

    /**
     * Stores the value without checking it; a null telephone is caught only when build runs.
     */
    public Builder telephone(@NotNull String telephone) {
      this.telephone = telephone;
      return this;
    }

    public Builder sendReason(@Nullable String sendReason) {
      this.sendReason = Input.fromNullable(sendReason);
      return this;
    }

    public Builder plate(@Nullable String plate) {
      this.plate = Input.fromNullable(plate);
      return this;
    }

    public Builder documents(@Nullable List<DocumentInput> documents) {
      this.documents = Input.fromNullable(documents);
      return this;
    }

    public Builder origin(@Nullable IPAOriginType origin) {
      this.origin = Input.fromNullable(origin);
      return this;
    }

    /**
     * The Input setters take a ready-made wrapper, letting the caller choose between unset, null
     * and a value; a null wrapper is rejected at once with a NullPointerException naming the
     * field.
     */
    public Builder mobilePhoneInput(@NotNull Input<String> mobilePhone) {
      this.mobilePhone = Utils.checkNotNull(mobilePhone, "mobilePhone == null");
      return this;
    }

    public Builder recontactDateInput(@NotNull Input<String> recontactDate) {
      this.recontactDate = Utils.checkNotNull(recontactDate, "recontactDate == null");
      return this;
    }

    public Builder emailInput(@NotNull Input<String> email) {
      this.email = Utils.checkNotNull(email, "email == null");
      return this;
    }

    public Builder timeSlotInput(@NotNull Input<String> timeSlot) {
      this.timeSlot = Utils.checkNotNull(timeSlot, "timeSlot == null");
      return this;
    }

    public Builder contractorNameInput(@NotNull Input<String> contractorName) {
      this.contractorName = Utils.checkNotNull(contractorName, "contractorName == null");
      return this;
    }

    public Builder contractorSurnameInput(@NotNull Input<String> contractorSurname) {
      this.contractorSurname = Utils.checkNotNull(contractorSurname, "contractorSurname == null");
      return this;
    }

    public Builder policyIdInput(@NotNull Input<String> policyId) {
      this.policyId = Utils.checkNotNull(policyId, "policyId == null");
      return this;
    }

    public Builder sendReasonInput(@NotNull Input<String> sendReason) {
      this.sendReason = Utils.checkNotNull(sendReason, "sendReason == null");
      return this;
    }

    public Builder plateInput(@NotNull Input<String> plate) {
      this.plate = Utils.checkNotNull(plate, "plate == null");
      return this;
    }

    public Builder documentsInput(@NotNull Input<List<DocumentInput>> documents) {
      this.documents = Utils.checkNotNull(documents, "documents == null");
      return this;
    }

    public Builder originInput(@NotNull Input<IPAOriginType> origin) {
      this.origin = Utils.checkNotNull(origin, "origin == null");
      return this;
    }

    /**
     * Throws a NullPointerException with the message "telephone == null" if telephone was never
     * set or was set to null. The Builder is not reset, so calling build again gives a new object
     * from the current values.
     */
    public IpaCommunicationInput build() {
      Utils.checkNotNull(telephone, "telephone == null");
      return new IpaCommunicationInput(mobilePhone, recontactDate, email, timeSlot, contractorName, contractorSurname, policyId, telephone, sendReason, plate, documents, origin);
    }
  }
}
