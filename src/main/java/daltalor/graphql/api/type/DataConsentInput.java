/*
 * Holds a request input with one required string, ndg, and eleven optional fields, and writes it
 * out through an InputFieldWriter. The Builder collects values, starting every optional field as
 * an absent Input, and build() checks ndg before calling the package-private constructor. The
 * object is immutable afterwards. marshaller() writes ndg every time and each optional field only
 * when its Input is defined, so a field never set is left out, while one set to null is written as
 * null. equals and hashCode work on the Input wrappers, and the hash is cached after the first
 * call.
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

/**
 * parametri richiesti per la richiesta 
 */
public final class DataConsentInput implements InputType {
  /**
   * Each Input field records both a value and whether it was set at all; the value can be null
   * even when the field is defined.
   */
  private final Input<String> type;

  private final Input<Telephone> telephone;

  private final Input<String> telemContact;

  /**
   * The only field without an Input wrapper; build() rejects null here, so the marshaller can
   * write it without a check.
   */
  private final @NotNull String ndg;

  private final Input<Boolean> promotionalPrivacy;

  private final Input<Boolean> thirdPartiesPrivacy;

  private final Input<Boolean> marketResearchPrivacy;

  private final Input<Boolean> graphometricSignaturePrivacy;

  private final Input<Boolean> remoteCommunicationPrivacy;

  private final Input<Boolean> cookiePrivacy;

  private final Input<Boolean> operativePrivacy;

  private final Input<Boolean> mailDigitalPrivacy;

  /**
   * Cache for hashCode(); transient keeps it out of Java serialization, and volatile makes a value
   * written by one thread visible to the others.
   */
  private transient volatile int hashCode;

  /**
   * Becomes true only after the hash has been stored, so a thread that reads true also reads the
   * computed hash.
   */
  private transient volatile boolean hashCodeMemoized;

  /**
   * Package-private, so outside the package instances come only from Builder.build(); the
   * constructor stores the wrappers as given and validates nothing itself.
   */
  DataConsentInput(Input<String> type, Input<Telephone> telephone,
      Input<String> telemContact, @NotNull String ndg, Input<Boolean> promotionalPrivacy,
      Input<Boolean> thirdPartiesPrivacy, Input<Boolean> marketResearchPrivacy,
      Input<Boolean> graphometricSignaturePrivacy, Input<Boolean> remoteCommunicationPrivacy,
      Input<Boolean> cookiePrivacy, Input<Boolean> operativePrivacy,
      Input<Boolean> mailDigitalPrivacy) {
    this.type = type;
    this.telephone = telephone;
    this.telemContact = telemContact;
    this.ndg = ndg;
    this.promotionalPrivacy = promotionalPrivacy;
    this.thirdPartiesPrivacy = thirdPartiesPrivacy;
    this.marketResearchPrivacy = marketResearchPrivacy;
    this.graphometricSignaturePrivacy = graphometricSignaturePrivacy;
    this.remoteCommunicationPrivacy = remoteCommunicationPrivacy;
    this.cookiePrivacy = cookiePrivacy;
    this.operativePrivacy = operativePrivacy;
    this.mailDigitalPrivacy = mailDigitalPrivacy;
  }

  /**
   * Optional getters return the wrapped value, which is null both when the field was never set and
   * when it was set to null; only the Input itself tells the two cases apart.
   */
  public @Nullable String type() {
    return this.type.value;
  }

  public @Nullable Telephone telephone() {
    return this.telephone.value;
  }

  public @Nullable String telemContact() {
    return this.telemContact.value;
  }

  public @NotNull String ndg() {
    return this.ndg;
  }

  public @Nullable Boolean promotionalPrivacy() {
    return this.promotionalPrivacy.value;
  }

  public @Nullable Boolean thirdPartiesPrivacy() {
    return this.thirdPartiesPrivacy.value;
  }

  public @Nullable Boolean marketResearchPrivacy() {
    return this.marketResearchPrivacy.value;
  }

  public @Nullable Boolean graphometricSignaturePrivacy() {
    return this.graphometricSignaturePrivacy.value;
  }

  /**
   * Consenso per le comunicazioni a distanza
   */
  public @Nullable Boolean remoteCommunicationPrivacy() {
    return this.remoteCommunicationPrivacy.value;
  }

  /**
   * Informativa sui Cookie
   */
  public @Nullable Boolean cookiePrivacy() {
    return this.cookiePrivacy.value;
  }

  public @Nullable Boolean operativePrivacy() {
    return this.operativePrivacy.value;
  }

  /**
   * Informativa Mailing
   */
  public @Nullable Boolean mailDigitalPrivacy() {
    return this.mailDigitalPrivacy.value;
  }

  /**
   * Each call returns a new marshaller that reads this object's final fields, so repeated calls
   * write the same output.
   */
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // An undefined field is omitted from the output altogether rather than written as null.
        if (type.defined) {
          writer.writeString("type", type.value);
        }
        if (telephone.defined) {
          // A defined but null telephone is written as a null object; otherwise the Telephone's
          // own marshaller writes its nested fields.
          writer.writeObject("telephone", telephone.value != null ? telephone.value.marshaller() : null);
        }
        if (telemContact.defined) {
          writer.writeString("telemContact", telemContact.value);
        }
        // Written unconditionally because build() guarantees ndg is non-null.
        writer.writeString("ndg", ndg);
        if (promotionalPrivacy.defined) {
          // writeBoolean receives the boxed value, which is null when the field was set explicitly
          // to null.
          writer.writeBoolean("promotionalPrivacy", promotionalPrivacy.value);
        }
        if (thirdPartiesPrivacy.defined) {
          writer.writeBoolean("thirdPartiesPrivacy", thirdPartiesPrivacy.value);
        }
        if (marketResearchPrivacy.defined) {
          writer.writeBoolean("marketResearchPrivacy", marketResearchPrivacy.value);
        }
        if (graphometricSignaturePrivacy.defined) {
          writer.writeBoolean("graphometricSignaturePrivacy", graphometricSignaturePrivacy.value);
        }
        if (remoteCommunicationPrivacy.defined) {
          writer.writeBoolean("remoteCommunicationPrivacy", remoteCommunicationPrivacy.value);
        }
        if (cookiePrivacy.defined) {
          writer.writeBoolean("cookiePrivacy", cookiePrivacy.value);
        }
        if (operativePrivacy.defined) {
          writer.writeBoolean("operativePrivacy", operativePrivacy.value);
        }
        if (mailDigitalPrivacy.defined) {
          writer.writeBoolean("mailDigitalPrivacy", mailDigitalPrivacy.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataConsentInput) {
      DataConsentInput that = (DataConsentInput) o;
      // Compares the Input wrappers rather than their unwrapped values, field by field, and stops
      // at the first mismatch; ndg uses plain String equality.
      return this.type.equals(that.type)
       && this.telephone.equals(that.telephone)
       && this.telemContact.equals(that.telemContact)
       && this.ndg.equals(that.ndg)
       && this.promotionalPrivacy.equals(that.promotionalPrivacy)
       && this.thirdPartiesPrivacy.equals(that.thirdPartiesPrivacy)
       && this.marketResearchPrivacy.equals(that.marketResearchPrivacy)
       && this.graphometricSignaturePrivacy.equals(that.graphometricSignaturePrivacy)
       && this.remoteCommunicationPrivacy.equals(that.remoteCommunicationPrivacy)
       && this.cookiePrivacy.equals(that.cookiePrivacy)
       && this.operativePrivacy.equals(that.operativePrivacy)
       && this.mailDigitalPrivacy.equals(that.mailDigitalPrivacy);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each step multiplies by 1000003 and XORs in the next field's hash in
    // declaration order, so reordering the steps changes the result; after the first field h is
    // 1000003 ^ type.hashCode(). Two threads may both compute it, but they get the same value.
    if (!hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= type.hashCode();
      h *= 1000003;
      h ^= telephone.hashCode();
      h *= 1000003;
      h ^= telemContact.hashCode();
      h *= 1000003;
      h ^= ndg.hashCode();
      h *= 1000003;
      h ^= promotionalPrivacy.hashCode();
      h *= 1000003;
      h ^= thirdPartiesPrivacy.hashCode();
      h *= 1000003;
      h ^= marketResearchPrivacy.hashCode();
      h *= 1000003;
      h ^= graphometricSignaturePrivacy.hashCode();
      h *= 1000003;
      h ^= remoteCommunicationPrivacy.hashCode();
      h *= 1000003;
      h ^= cookiePrivacy.hashCode();
      h *= 1000003;
      h ^= operativePrivacy.hashCode();
      h *= 1000003;
      h ^= mailDigitalPrivacy.hashCode();
      // The hash is stored before the flag is set, so no thread can see the flag set and still
      // read the old zero.
      hashCode = h;
      hashCodeMemoized = true;
    }
    return hashCode;
  }

  /**
   * Each call returns a fresh Builder with every optional field absent and ndg unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Optional fields start absent, so anything the caller never sets is left out by the
     * marshaller.
     */
    private Input<String> type = Input.absent();

    private Input<Telephone> telephone = Input.absent();

    private Input<String> telemContact = Input.absent();

    /**
     * Starts null and is checked only in build(), so the setters can be called in any order.
     */
    private @NotNull String ndg;

    private Input<Boolean> promotionalPrivacy = Input.absent();

    private Input<Boolean> thirdPartiesPrivacy = Input.absent();

    private Input<Boolean> marketResearchPrivacy = Input.absent();

    private Input<Boolean> graphometricSignaturePrivacy = Input.absent();

    private Input<Boolean> remoteCommunicationPrivacy = Input.absent();

    private Input<Boolean> cookiePrivacy = Input.absent();

    private Input<Boolean> operativePrivacy = Input.absent();

    private Input<Boolean> mailDigitalPrivacy = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the field defined even for a null argument, so type(null) writes an
     * explicit null, unlike never calling the setter.
     */
    public Builder type(@Nullable String type) {
      this.type = Input.fromNullable(type);
      return this;
    }

    /**
     * The Input variants take a ready-made wrapper, so a caller can pass Input.absent() to undo an
     * earlier set; a null wrapper is rejected at once.
     */
    public Builder typeInput(@NotNull Input<String> type) {
      this.type = Utils.checkNotNull(type, "type == null");
      return this;
    }

    public Builder telephone(@Nullable Telephone telephone) {
      this.telephone = Input.fromNullable(telephone);
      return this;
    }

    public Builder telephoneInput(@NotNull Input<Telephone> telephone) {
      this.telephone = Utils.checkNotNull(telephone, "telephone == null");
      return this;
    }

    public Builder telemContact(@Nullable String telemContact) {
      this.telemContact = Input.fromNullable(telemContact);
      return this;
    }

    public Builder telemContactInput(@NotNull Input<String> telemContact) {
      this.telemContact = Utils.checkNotNull(telemContact, "telemContact == null");
      return this;
    }

    /**
     * No null check here; a null ndg is reported only when build() runs.
     */
    public Builder ndg(@NotNull String ndg) {
      this.ndg = ndg;
      return this;
    }

    public Builder promotionalPrivacy(@Nullable Boolean promotionalPrivacy) {
      this.promotionalPrivacy = Input.fromNullable(promotionalPrivacy);
      return this;
    }

    public Builder promotionalPrivacyInput(@NotNull Input<Boolean> promotionalPrivacy) {
      this.promotionalPrivacy = Utils.checkNotNull(promotionalPrivacy, "promotionalPrivacy == null");
      return this;
    }

    public Builder thirdPartiesPrivacy(@Nullable Boolean thirdPartiesPrivacy) {
      this.thirdPartiesPrivacy = Input.fromNullable(thirdPartiesPrivacy);
      return this;
    }

    public Builder thirdPartiesPrivacyInput(@NotNull Input<Boolean> thirdPartiesPrivacy) {
      this.thirdPartiesPrivacy = Utils.checkNotNull(thirdPartiesPrivacy, "thirdPartiesPrivacy == null");
      return this;
    }

    public Builder marketResearchPrivacy(@Nullable Boolean marketResearchPrivacy) {
      this.marketResearchPrivacy = Input.fromNullable(marketResearchPrivacy);
      return this;
    }

    public Builder marketResearchPrivacyInput(@NotNull Input<Boolean> marketResearchPrivacy) {
      this.marketResearchPrivacy = Utils.checkNotNull(marketResearchPrivacy, "marketResearchPrivacy == null");
      return this;
    }

    public Builder graphometricSignaturePrivacy(@Nullable Boolean graphometricSignaturePrivacy) {
      this.graphometricSignaturePrivacy = Input.fromNullable(graphometricSignaturePrivacy);
      return this;
    }

    /**
     * Same pattern as the other Input setters: the wrapper is stored as given once it is known to
     * be non-null.
     */
    public Builder graphometricSignaturePrivacyInput(
        @NotNull Input<Boolean> graphometricSignaturePrivacy) {
      this.graphometricSignaturePrivacy = Utils.checkNotNull(graphometricSignaturePrivacy, "graphometricSignaturePrivacy == null");
      return this;
    }

    /**
     * Consenso per le comunicazioni a distanza
     */
    public Builder remoteCommunicationPrivacy(@Nullable Boolean remoteCommunicationPrivacy) {
      this.remoteCommunicationPrivacy = Input.fromNullable(remoteCommunicationPrivacy);
      return this;
    }

    /**
     * Consenso per le comunicazioni a distanza
     */
    public Builder remoteCommunicationPrivacyInput(
        @NotNull Input<Boolean> remoteCommunicationPrivacy) {
      this.remoteCommunicationPrivacy = Utils.checkNotNull(remoteCommunicationPrivacy, "remoteCommunicationPrivacy == null");
      return this;
    }

    /**
     * Informativa sui Cookie
     */
    public Builder cookiePrivacy(@Nullable Boolean cookiePrivacy) {
      this.cookiePrivacy = Input.fromNullable(cookiePrivacy);
      return this;
    }

    /**
     * Informativa sui Cookie
     */
    public Builder cookiePrivacyInput(@NotNull Input<Boolean> cookiePrivacy) {
      this.cookiePrivacy = Utils.checkNotNull(cookiePrivacy, "cookiePrivacy == null");
      return this;
    }

    public Builder operativePrivacy(@Nullable Boolean operativePrivacy) {
      this.operativePrivacy = Input.fromNullable(operativePrivacy);
      return this;
    }

    public Builder operativePrivacyInput(@NotNull Input<Boolean> operativePrivacy) {
      this.operativePrivacy = Utils.checkNotNull(operativePrivacy, "operativePrivacy == null");
      return this;
    }

    /**
     * Informativa Mailing
     */
    public Builder mailDigitalPrivacy(@Nullable Boolean mailDigitalPrivacy) {
      this.mailDigitalPrivacy = Input.fromNullable(mailDigitalPrivacy);
      return this;
    }

    /**
     * Informativa Mailing
     */
    public Builder mailDigitalPrivacyInput(@NotNull Input<Boolean> mailDigitalPrivacy) {
      this.mailDigitalPrivacy = Utils.checkNotNull(mailDigitalPrivacy, "mailDigitalPrivacy == null");
      return this;
    }

    /**
     * Only ndg needs validating, because every wrapper starts as Input.absent() and the Input
     * setters reject null. Later setter calls only reassign the Builder's own fields, so an
     * instance already built is left unchanged and the Builder can be reused.
     */
    public DataConsentInput build() {
      Utils.checkNotNull(ndg, "ndg == null");
      return new DataConsentInput(type, telephone, telemContact, ndg, promotionalPrivacy, thirdPartiesPrivacy, marketResearchPrivacy, graphometricSignaturePrivacy, remoteCommunicationPrivacy, cookiePrivacy, operativePrivacy, mailDigitalPrivacy);
    }
  }
}
