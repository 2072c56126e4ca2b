/*
 * Packs six string arguments for a GraphQL request: three required ones (report id, loss type id,
 * base warranty code) and three optional ones (benefit id, category id, involved vehicles) wrapped
 * in Input. The Builder gathers them, build rejects a missing required value, and the marshaller
 * writes the fields in declaration order. It skips any optional field whose wrapper is undefined.
 * Equality and the cached hash cover all six fields, with the optional ones compared as wrappers
 * rather than bare values.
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

public final class ClaimReportDamageInput implements InputType {
  /**
   * Report id
   */
  @NotNull
  private final String reportId;

  /**
   * Loss type
   */
  @NotNull
  private final String lossTypeId;

  /**
   * Benefit id
   */
  private final Input<String> benefitId;

  /**
   * Category id
   */
  private final Input<String> categoryId;

  /**
   * Base Warranty Code
   */
  @NotNull
  private final String baseWarrantyCode;

  /**
   * Involved Vehicles
   */
  private final Input<String> involvedVehicles;

  /**
   * Holds the memoized hash; only meaningful once the flag below is true.
   */
  private transient volatile int $hashCode;

  /**
   * Set after the hash is stored; being volatile, it publishes the stored value to other threads
   * that read the flag.
   */
  private transient volatile boolean $hashCodeMemoized;

  ClaimReportDamageInput(@NotNull String reportId, @NotNull String lossTypeId,
      Input<String> benefitId, Input<String> categoryId, @NotNull String baseWarrantyCode,
      Input<String> involvedVehicles) {
    this.reportId = reportId;
    this.lossTypeId = lossTypeId;
    this.benefitId = benefitId;
    this.categoryId = categoryId;
    this.baseWarrantyCode = baseWarrantyCode;
    this.involvedVehicles = involvedVehicles;
  }

  /**
   * Report id
   */
  @NotNull
  public String reportId() {
    return this.reportId;
  }

  /**
   * Loss type
   */
  @NotNull
  public String lossTypeId() {
    return this.lossTypeId;
  }

  /**
   * Benefit id
   */
  @Nullable
  public String benefitId() {
    // Null here can mean either unset or explicitly set to null; only marshalling treats the two
    // differently.
    return this.benefitId.value;
  }

  /**
   * Category id
   */
  @Nullable
  public String categoryId() {
    return this.categoryId.value;
  }

  /**
   * Base Warranty Code
   */
  @NotNull
  public String baseWarrantyCode() {
    return this.baseWarrantyCode;
  }

  /**
   * Involved Vehicles
   */
  @Nullable
  public String involvedVehicles() {
    return this.involvedVehicles.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Required fields are written unconditionally, since build has already checked that they
        // are non-null.
        writer.writeString("reportId", reportId);
        writer.writeString("lossTypeId", lossTypeId);
        if (benefitId.defined) {
          writer.writeString("benefitId", benefitId.value);
        }
        if (categoryId.defined) {
          writer.writeString("categoryId", categoryId.value);
        }
        // Required, so it is written on every call even though it sits between two optional
        // fields.
        writer.writeString("baseWarrantyCode", baseWarrantyCode);
        // For example, a builder that called involvedVehicles(null) writes involvedVehicles as
        // null, while one that never called it omits the key.
        if (involvedVehicles.defined) {
          writer.writeString("involvedVehicles", involvedVehicles.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClaimReportDamageInput) {
      ClaimReportDamageInput that = (ClaimReportDamageInput) o;
      // Required strings are compared with String.equals, and optional ones through their Input
      // wrappers' own equals.
      return this.reportId.equals(that.reportId)
       && this.lossTypeId.equals(that.lossTypeId)
       && this.benefitId.equals(that.benefitId)
       && this.categoryId.equals(that.categoryId)
       && this.baseWarrantyCode.equals(that.baseWarrantyCode)
       && this.involvedVehicles.equals(that.involvedVehicles);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Starts at 1 and, for each of the six fields, multiplies by 1000003 and then XORs in its
      // hash; int overflow simply wraps.
      int h = 1;
      h *= 1000003;
      h ^= reportId.hashCode();
      h *= 1000003;
      h ^= lossTypeId.hashCode();
      h *= 1000003;
      h ^= benefitId.hashCode();
      h *= 1000003;
      h ^= categoryId.hashCode();
      h *= 1000003;
      h ^= baseWarrantyCode.hashCode();
      h *= 1000003;
      h ^= involvedVehicles.hashCode();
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
     * Report id
     */
    @NotNull
    private String reportId;

    /**
     * Loss type
     */
    @NotNull
    private String lossTypeId;

    /**
     * Benefit id
     */
    private Input<String> benefitId = Input.absent();

    /**
     * Category id
     */
    private Input<String> categoryId = Input.absent();

    /**
     * Base Warranty Code
     */
    @NotNull
    private String baseWarrantyCode;

    /**
     * Involved Vehicles
     */
    private Input<String> involvedVehicles = Input.absent();

    Builder() {
    }

    /**
     * Report id
     */
    public Builder reportId(@NotNull String reportId) {
      this.reportId = reportId;
      return this;
    }

    /**
     * Loss type
     */
    public Builder lossTypeId(@NotNull String lossTypeId) {
      this.lossTypeId = lossTypeId;
      return this;
    }

    /**
     * Benefit id
     */
    public Builder benefitId(@Nullable String benefitId) {
      // fromNullable marks the field defined even when given null, so benefitId(null) sends an
      // explicit null instead of omitting it.
      this.benefitId = Input.fromNullable(benefitId);
      return this;
    }

    /**
     * Benefit id
     */
    public Builder benefitIdInput(@NotNull Input<String> benefitId) {
      // Lets a caller pass Input.absent() to clear an earlier value; passing a null wrapper throws
      // at once.
      this.benefitId = Utils.checkNotNull(benefitId, "benefitId == null");
      return this;
    }

    /**
     * Category id
     */
    public Builder categoryId(@Nullable String categoryId) {
      this.categoryId = Input.fromNullable(categoryId);
      return this;
    }

    /**
     * Category id
     */
    public Builder categoryIdInput(@NotNull Input<String> categoryId) {
      this.categoryId = Utils.checkNotNull(categoryId, "categoryId == null");
      return this;
    }

    /**
     * Base Warranty Code
     */
    public Builder baseWarrantyCode(@NotNull String baseWarrantyCode) {
      this.baseWarrantyCode = baseWarrantyCode;
      return this;
    }

    /**
     * Involved Vehicles
     */
    public Builder involvedVehicles(@Nullable String involvedVehicles) {
      this.involvedVehicles = Input.fromNullable(involvedVehicles);
      return this;
    }

    /**
     * Involved Vehicles
     */
    public Builder involvedVehiclesInput(@NotNull Input<String> involvedVehicles) {
      this.involvedVehicles = Utils.checkNotNull(involvedVehicles, "involvedVehicles == null");
      return this;
    }

    public ClaimReportDamageInput build() {
      // Required values are checked in this order, so a fully empty builder fails with reportId ==
      // null first.
      Utils.checkNotNull(reportId, "reportId == null");
      Utils.checkNotNull(lossTypeId, "lossTypeId == null");
      Utils.checkNotNull(baseWarrantyCode, "baseWarrantyCode == null");
      // Optional wrappers are passed unchanged, so an untouched one stays absent and is left out
      // when marshalled.
      return new ClaimReportDamageInput(reportId, lossTypeId, benefitId, categoryId, baseWarrantyCode, involvedVehicles);
    }
  }
}
