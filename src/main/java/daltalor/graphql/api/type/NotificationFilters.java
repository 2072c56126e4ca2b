/*
 * Holds the two optional fields of a GraphQL input object, a Boolean and a list of strings, and
 * writes them through Apollo's input marshalling. Each is kept as an Input wrapper, so a field
 * left unset is omitted and a field set to null is sent as null. Builder can set either field or
 * neither, build never rejects anything, and equality and the cached hash cover both wrappers.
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

public final class NotificationFilters implements InputType {
  /**
   * The getters return only the wrapped value, so through them an unset field and a field set to
   * null both read as null.
   */
  private final Input<Boolean> important;

  private final Input<List<String>> senderTypes;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  NotificationFilters(Input<Boolean> important, Input<List<String>> senderTypes) {
    this.important = important;
    this.senderTypes = senderTypes;
  }

  public @Nullable Boolean important() {
    return this.important.value;
  }

  public @Nullable List<String> senderTypes() {
    return this.senderTypes.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (NotificationFilters.this.important.defined) {
          // Reached also when the field was set to null, in which case a null Boolean is passed to
          // the writer.
          writer.writeBoolean("important", NotificationFilters.this.important.value);
        }
        if (NotificationFilters.this.senderTypes.defined) {
          // Three cases follow from this: an unset list writes no key, a null list writes the key
          // with a null list, and an empty list writes an empty list because the ListWriter then
          // emits no items.
          writer.writeList("senderTypes", NotificationFilters.this.senderTypes.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : NotificationFilters.this.senderTypes.value) {
                // Each string is passed to the writer as it is, including null elements.
                listItemWriter.writeString($item);
              }
            }
          } : null);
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
    if (o instanceof NotificationFilters) {
      NotificationFilters that = (NotificationFilters) o;
      return this.important.equals(that.important)
       && this.senderTypes.equals(that.senderTypes);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once; for these two fields it is ((1 * 1000003) ^ important's hash) * 1000003 ^
    // senderTypes' hash, with int overflow wrapping.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= important.hashCode();
      h *= 1000003;
      h ^= senderTypes.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Builder {
    private Input<Boolean> important = Input.absent();

    private Input<List<String>> senderTypes = Input.absent();

    Builder() {
    }

    /**
     * Wraps with Input.fromNullable, so passing null still marks the field as set and marshal then
     * sends null.
     */
    public Builder important(@Nullable Boolean important) {
      this.important = Input.fromNullable(important);
      return this;
    }

    public Builder senderTypes(@Nullable List<String> senderTypes) {
      this.senderTypes = Input.fromNullable(senderTypes);
      return this;
    }

    /**
     * Lets the caller pass Input.absent() to unset a field again; a null wrapper throws a
     * NullPointerException naming the field.
     */
    public Builder importantInput(@NotNull Input<Boolean> important) {
      this.important = Utils.checkNotNull(important, "important == null");
      return this;
    }

    public Builder senderTypesInput(@NotNull Input<List<String>> senderTypes) {
      this.senderTypes = Utils.checkNotNull(senderTypes, "senderTypes == null");
      return this;
    }

    /**
     * No field is required, so this always builds; a Builder with nothing set gives an object that
     * marshals no keys.
     */
    public NotificationFilters build() {
      return new NotificationFilters(important, senderTypes);
    }
  }
}
