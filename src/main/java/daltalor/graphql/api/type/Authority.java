/*
 * Holds an immutable GraphQL input for an authority record: four optional strings and two optional
 * Boolean flags, each kept in an Input wrapper. The Builder starts every field absent, so build()
 * never fails, and a field reaches the payload only after a setter is called. The marshaller walks
 * the fields in declaration order and writes each defined one, strings with writeString and flags
 * with writeBoolean. Equality and the cached hash cover all six wrappers.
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

public final class Authority implements InputType {
  /**
   * Input wrappers keep "not set" apart from "set to null". The getters below turn both into null,
   * but the marshaller treats them differently.
   */
  private final Input<String> authorityId;

  private final Input<String> authorityDesc;

  private final Input<String> zoneHeadquarters;

  private final Input<String> reportDate;

  private final Input<Boolean> authoritiesDenunciationFlag;

  private final Input<Boolean> authoritiesInterventionFlag;

  private volatile transient boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  Authority(Input<String> authorityId, Input<String> authorityDesc,
      Input<String> zoneHeadquarters, Input<String> reportDate,
      Input<Boolean> authoritiesDenunciationFlag, Input<Boolean> authoritiesInterventionFlag) {
    this.authorityId = authorityId;
    this.authorityDesc = authorityDesc;
    this.zoneHeadquarters = zoneHeadquarters;
    this.reportDate = reportDate;
    this.authoritiesDenunciationFlag = authoritiesDenunciationFlag;
    this.authoritiesInterventionFlag = authoritiesInterventionFlag;
  }

  public @Nullable String authorityId() {
    return this.authorityId.value;
  }

  public @Nullable String authorityDesc() {
    return this.authorityDesc.value;
  }

  public @Nullable String zoneHeadquarters() {
    return this.zoneHeadquarters.value;
  }

  public @Nullable String reportDate() {
    return this.reportDate.value;
  }

  /**
   * Returns a boxed Boolean, so callers must handle null before unboxing.
   */
  public @Nullable Boolean authoritiesDenunciationFlag() {
    return this.authoritiesDenunciationFlag.value;
  }

  public @Nullable Boolean authoritiesInterventionFlag() {
    return this.authoritiesInterventionFlag.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // Each call creates a new marshaller that reads this instance's final fields, so it writes the
    // same fields every time.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (authorityId.defined) {
          writer.writeString("authorityId", authorityId.value);
        }
        if (authorityDesc.defined) {
          writer.writeString("authorityDesc", authorityDesc.value);
        }
        if (zoneHeadquarters.defined) {
          writer.writeString("zoneHeadquarters", zoneHeadquarters.value);
        }
        if (reportDate.defined) {
          writer.writeString("reportDate", reportDate.value);
        }
        if (authoritiesDenunciationFlag.defined) {
          // writeBoolean receives the boxed value, which is null when the flag was set to null
          // through its setter.
          writer.writeBoolean("authoritiesDenunciationFlag", authoritiesDenunciationFlag.value);
        }
        if (authoritiesInterventionFlag.defined) {
          writer.writeBoolean("authoritiesInterventionFlag", authoritiesInterventionFlag.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Authority) {
      Authority that = (Authority) o;
      // Delegates to each wrapper's equals, field by field, and stops at the first mismatch.
      return this.authorityId.equals(that.authorityId)
       && this.authorityDesc.equals(that.authorityDesc)
       && this.zoneHeadquarters.equals(that.zoneHeadquarters)
       && this.reportDate.equals(that.reportDate)
       && this.authoritiesDenunciationFlag.equals(that.authoritiesDenunciationFlag)
       && this.authoritiesInterventionFlag.equals(that.authoritiesInterventionFlag);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each of the six rounds multiplies by 1000003 and XORs one field's hash. The result is stored
    // once and reused on later calls.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= authorityId.hashCode();
      h *= 1000003;
      h ^= authorityDesc.hashCode();
      h *= 1000003;
      h ^= zoneHeadquarters.hashCode();
      h *= 1000003;
      h ^= reportDate.hashCode();
      h *= 1000003;
      h ^= authoritiesDenunciationFlag.hashCode();
      h *= 1000003;
      h ^= authoritiesInterventionFlag.hashCode();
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
     * With absent defaults, an unset field is left out of the payload rather than sent as null.
     */
    private Input<String> authorityId = Input.absent();

    private Input<String> authorityDesc = Input.absent();

    private Input<String> zoneHeadquarters = Input.absent();

    private Input<String> reportDate = Input.absent();

    private Input<Boolean> authoritiesDenunciationFlag = Input.absent();

    private Input<Boolean> authoritiesInterventionFlag = Input.absent();

    Builder() {
    }

    /**
     * Passing null here gives a defined Input with a null value, which the marshaller writes as an
     * explicit null instead of omitting it.
     */
    public Builder authorityId(@Nullable String authorityId) {
      this.authorityId = Input.fromNullable(authorityId);
      return this;
    }

    /**
     * Lets a caller pass Input.absent() to clear a field that was already set. A null wrapper is
     * rejected with the given message.
     */
    public Builder authorityIdInput(@NotNull Input<String> authorityId) {
      this.authorityId = Utils.checkNotNull(authorityId, "authorityId == null");
      return this;
    }

    public Builder authorityDesc(@Nullable String authorityDesc) {
      this.authorityDesc = Input.fromNullable(authorityDesc);
      return this;
    }

    public Builder authorityDescInput(@NotNull Input<String> authorityDesc) {
      this.authorityDesc = Utils.checkNotNull(authorityDesc, "authorityDesc == null");
      return this;
    }

    public Builder zoneHeadquarters(@Nullable String zoneHeadquarters) {
      this.zoneHeadquarters = Input.fromNullable(zoneHeadquarters);
      return this;
    }

    public Builder zoneHeadquartersInput(@NotNull Input<String> zoneHeadquarters) {
      this.zoneHeadquarters = Utils.checkNotNull(zoneHeadquarters, "zoneHeadquarters == null");
      return this;
    }

    public Builder reportDate(@Nullable String reportDate) {
      this.reportDate = Input.fromNullable(reportDate);
      return this;
    }

    public Builder reportDateInput(@NotNull Input<String> reportDate) {
      this.reportDate = Utils.checkNotNull(reportDate, "reportDate == null");
      return this;
    }

    /**
     * The Boolean setters follow the same rule: null becomes an explicit null flag, while a flag
     * that is never set is omitted.
     */
    public Builder authoritiesDenunciationFlag(@Nullable Boolean authoritiesDenunciationFlag) {
      this.authoritiesDenunciationFlag = Input.fromNullable(authoritiesDenunciationFlag);
      return this;
    }

    public Builder authoritiesDenunciationFlagInput(@NotNull Input<Boolean> authoritiesDenunciationFlag) {
      this.authoritiesDenunciationFlag = Utils.checkNotNull(authoritiesDenunciationFlag, "authoritiesDenunciationFlag == null");
      return this;
    }

    public Builder authoritiesInterventionFlag(@Nullable Boolean authoritiesInterventionFlag) {
      this.authoritiesInterventionFlag = Input.fromNullable(authoritiesInterventionFlag);
      return this;
    }

    public Builder authoritiesInterventionFlagInput(@NotNull Input<Boolean> authoritiesInterventionFlag) {
      this.authoritiesInterventionFlag = Utils.checkNotNull(authoritiesInterventionFlag, "authoritiesInterventionFlag == null");
      return this;
    }

    /**
     * No checks are needed, because every field is optional and always holds a non-null wrapper.
     */
    public Authority build() {
      return new Authority(authorityId, authorityDesc, zoneHeadquarters, reportDate, authoritiesDenunciationFlag, authoritiesInterventionFlag);
    }
  }
}
