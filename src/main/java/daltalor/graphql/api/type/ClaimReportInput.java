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
 * Parametri richiesti per il messaggio di denuncia
 */
public final class ClaimReportInput implements InputType {
  /**
   * category, lossDate and lossLocation are required and always sent. reperibilityPlace is
   * optional and wrapped in Input, so "never set" can be told apart from an explicit null.
   */
  private final @NotNull String category;

  private final @NotNull String lossDate;

  private final @NotNull AddressInput lossLocation;

  private final Input<AddressInput> reperibilityPlace;

  /**
   * Cached hash. Two threads may both compute it, but they store the same value because every
   * field is final.
   */
  private transient volatile int hashCode;

  private transient volatile boolean hashCodeMemoized;

  /**
   * Package-private. Instances come from builder(), whose build() checks the three required fields
   * before calling this.
   */
  ClaimReportInput(@NotNull String category, @NotNull String lossDate,
      @NotNull AddressInput lossLocation, Input<AddressInput> reperibilityPlace) {
    this.category = category;
    this.lossDate = lossDate;
    this.lossLocation = lossLocation;
    this.reperibilityPlace = reperibilityPlace;
  }

  /**
   * Informazione sulla categoria della denuncia da inoltrare
   */
  public @NotNull String category() {
    return this.category;
  }

  /**
   * La data in cui si e' verificato l' evento denunciato
   */
  public @NotNull String lossDate() {
    return this.lossDate;
  }

  /**
   * indirizzo del luogo in cui si e' verificato l' evento denunciato
   */
  public @NotNull AddressInput lossLocation() {
    return this.lossLocation;
  }

  /**
   * indirizzo del luogo in cui l'assicurato e' reperibile per la lavorazione della pratica
   */
  public @Nullable AddressInput reperibilityPlace() {
    // Returns null both when the field was never set and when it was set to null. This getter
    // cannot tell the two apart.
    return this.reperibilityPlace.value;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("category", category);
        writer.writeString("lossDate", lossDate);
        writer.writeObject("lossLocation", lossLocation.marshaller());
        // An unset field is left out of the request entirely. A field set to null is written as an
        // explicit null.
        if (reperibilityPlace.defined) {
          writer.writeObject("reperibilityPlace", reperibilityPlace.value != null ? reperibilityPlace.value.marshaller() : null);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClaimReportInput) {
      ClaimReportInput that = (ClaimReportInput) o;
      // reperibilityPlace is compared as its Input wrapper, not as the unwrapped address.
      return this.category.equals(that.category)
       && this.lossDate.equals(that.lossDate)
       && this.lossLocation.equals(that.lossLocation)
       && this.reperibilityPlace.equals(that.reperibilityPlace);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiply-then-xor with 1000003, so field order changes the
    // result. After the first step h is 1000003 ^ category.hashCode(). int overflow simply wraps.
    if (!hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= category.hashCode();
      h *= 1000003;
      h ^= lossDate.hashCode();
      h *= 1000003;
      h ^= lossLocation.hashCode();
      h *= 1000003;
      h ^= reperibilityPlace.hashCode();
      hashCode = h;
      hashCodeMemoized = true;
    }
    return hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private @NotNull String category;

    private @NotNull String lossDate;

    private @NotNull AddressInput lossLocation;

    /**
     * Defaults to absent, so a builder that never sets it omits the field from the request.
     */
    private Input<AddressInput> reperibilityPlace = Input.absent();

    Builder() {
    }

    /**
     * Informazione sulla categoria della denuncia da inoltrare
     */
    public Builder category(@NotNull String category) {
      // No null check here. A missing required value fails only in build().
      this.category = category;
      return this;
    }

    /**
     * La data in cui si e' verificato l' evento denunciato
     */
    public Builder lossDate(@NotNull String lossDate) {
      this.lossDate = lossDate;
      return this;
    }

    /**
     * indirizzo del luogo in cui si e' verificato l' evento denunciato
     */
    public Builder lossLocation(@NotNull AddressInput lossLocation) {
      this.lossLocation = lossLocation;
      return this;
    }

    /**
     * indirizzo del luogo in cui l'assicurato e' reperibile per la lavorazione della pratica
     */
    public Builder reperibilityPlace(@Nullable AddressInput reperibilityPlace) {
      // Any call, even with null, marks the field as defined, so null is sent as an explicit null
      // rather than omitted.
      this.reperibilityPlace = Input.fromNullable(reperibilityPlace);
      return this;
    }

    /**
     * indirizzo del luogo in cui l'assicurato e' reperibile per la lavorazione della pratica
     */
    public Builder reperibilityPlaceInput(@NotNull Input<AddressInput> reperibilityPlace) {
      // The wrapper itself must not be null because the marshaller, equals and hashCode
      // dereference it.
      this.reperibilityPlace = Utils.checkNotNull(reperibilityPlace, "reperibilityPlace == null");
      return this;
    }

    public ClaimReportInput build() {
      // Throws for the first required field still unset, checked in this order.
      Utils.checkNotNull(category, "category == null");
      Utils.checkNotNull(lossDate, "lossDate == null");
      Utils.checkNotNull(lossLocation, "lossLocation == null");
      return new ClaimReportInput(category, lossDate, lossLocation, reperibilityPlace);
    }
  }
}
