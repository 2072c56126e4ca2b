/*
 * Holds one coverage beneficiary's name and benefit percentage from the CoverageBeneficiaryData
 * fragment and converts it to and from a GraphQL response. Mapper reads the three fields by
 * position in $responseFields and constructs an immutable instance. marshaller() writes them back
 * using the same positions, so both directions share the array's order. toString and hashCode are
 * computed lazily and cached in volatile fields.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CoverageBeneficiaryData implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION =
      "fragment CoverageBeneficiaryData on CoverageBeneficiary {\n" +
      "  __typename\n" +
      "  beneficiaryName\n" +
      "  coverageBenefitPercentage\n" +
      "}";

  /**
   * Index 0 is the required __typename (optional flag false). beneficiaryName and the percentage
   * are optional, and the percentage is read and written as a double value.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("beneficiaryName", "beneficiaryName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("coverageBenefitPercentage", "coverageBenefitPercentage", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  @NotNull
  final String __typename;

  @Nullable
  final String beneficiaryName;

  /**
   * The field is boxed rather than a primitive double, so an absent percentage stays null instead
   * of becoming 0.0.
   */
  @Nullable
  final Double coverageBenefitPercentage;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * This flag marks the hash as computed, so a real hash of 0 is cached rather than recomputed on
   * every call.
   */
  private transient volatile boolean $hashCodeMemoized;

  public CoverageBeneficiaryData(@NotNull String __typename, @Nullable String beneficiaryName,
      @Nullable Double coverageBenefitPercentage) {
    // Only __typename is checked, so a null value fails construction; the other two fields are
    // stored as given.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.beneficiaryName = beneficiaryName;
    this.coverageBenefitPercentage = coverageBenefitPercentage;
  }

  @NotNull
  public String get__typename() {
    return this.__typename;
  }

  @Nullable
  public String getBeneficiaryName() {
    return this.beneficiaryName;
  }

  @Nullable
  public Double getCoverageBenefitPercentage() {
    return this.coverageBenefitPercentage;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], CoverageBeneficiaryData.this.__typename);
        writer.writeString($responseFields[1], CoverageBeneficiaryData.this.beneficiaryName);
        // writeDouble receives the boxed value, which may be null.
        writer.writeDouble($responseFields[2], CoverageBeneficiaryData.this.coverageBenefitPercentage);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "CoverageBeneficiaryData{"
        + "__typename=" + __typename + ", "
        + "beneficiaryName=" + beneficiaryName + ", "
        + "coverageBenefitPercentage=" + coverageBenefitPercentage
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoverageBeneficiaryData) {
      CoverageBeneficiaryData that = (CoverageBeneficiaryData) o;
      // Double.equals compares bit patterns, so two NaN percentages count as equal while 0.0 and
      // -0.0 do not.
      return this.__typename.equals(that.__typename)
       && (this.beneficiaryName == null ? that.beneficiaryName == null : this.beneficiaryName.equals(that.beneficiaryName))
       && (this.coverageBenefitPercentage == null ? that.coverageBenefitPercentage == null : this.coverageBenefitPercentage.equals(that.coverageBenefitPercentage));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      // Example: with a null beneficiaryName and a null percentage, both XOR steps add 0, so h
      // ends as (1000003 ^ __typename.hashCode()) * 1000003 * 1000003 in wrapping int arithmetic.
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (beneficiaryName == null) ? 0 : beneficiaryName.hashCode();
      h *= 1000003;
      h ^= (coverageBenefitPercentage == null) ? 0 : coverageBenefitPercentage.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<CoverageBeneficiaryData> {
    @Override
    public CoverageBeneficiaryData map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String beneficiaryName = reader.readString($responseFields[1]);
      // readDouble yields a boxed Double, and the constructor stores it without checking.
      final Double coverageBenefitPercentage = reader.readDouble($responseFields[2]);
      return new CoverageBeneficiaryData(__typename, beneficiaryName, coverageBenefitPercentage);
    }
  }
}
