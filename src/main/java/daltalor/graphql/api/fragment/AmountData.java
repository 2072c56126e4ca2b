/*
 * Holds an amount as read from a GraphQL Amount object: a required typename, an optional numeric
 * value and an optional currency code. The Mapper reads the three fields in $responseFields order,
 * the marshaller writes them back in that same order, and equals, hashCode and toString cover all
 * three, with the last two cached after first use.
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

public class AmountData implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment AmountData on Amount {\n"
      + "  __typename\n"
      + "  value\n"
      + "  currencyCode\n"
      + "}";

  /**
   * The index order here is shared by the Mapper and the marshaller. Only __typename is
   * non-nullable (false); value and currencyCode may be null.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("currencyCode", "currencyCode", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final @NotNull String __typename;

  /**
   * Boxed, so a missing amount stays null rather than 0.0. Comparison goes through Double.equals,
   * so NaN equals NaN and 0.0 differs from -0.0.
   */
  final @Nullable Double value;

  /**
   * Kept as the raw string the server sent; nothing here checks its format.
   */
  final @Nullable String currencyCode;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public AmountData(@NotNull String __typename, @Nullable Double value, @Nullable String currencyCode) {
    // Only __typename is checked. A null value or currencyCode is accepted and kept as null.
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

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // A null value is passed through as null instead of being turned into zero.
        writer.writeDouble($responseFields[1], value);
        writer.writeString($responseFields[2], currencyCode);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "AmountData{"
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
    if (o instanceof AmountData) {
      AmountData that = (AmountData) o;
      return this.__typename.equals(that.__typename)
       && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
       && ((this.currencyCode == null) ? (that.currencyCode == null) : this.currencyCode.equals(that.currencyCode));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing in its hash, with 0 for
    // null, so the result depends on field order. It is computed once, which works because every
    // field is final.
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

  public static final class Mapper implements ResponseFieldMapper<AmountData> {
    @Override
    public AmountData map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // Returns null when the value is absent or null, which the constructor accepts.
      final Double value = reader.readDouble($responseFields[1]);
      final String currencyCode = reader.readString($responseFields[2]);

      return new AmountData(__typename, value, currencyCode);
    }
  }
}
