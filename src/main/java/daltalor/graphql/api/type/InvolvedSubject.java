/*
 * Pairs a role string with a nested InvolvedSubjectData and serializes both as a GraphQL input
 * object. Callers set the two optional fields through Builder, and marshaller() writes only the
 * defined ones. The nested object is written through its own marshaller, so its field rules apply
 * inside.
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

public final class InvolvedSubject implements InputType {
  private final Input<String> subjectRole;

  /**
   * Holds the nested subject object; absent means it is not sent, and defined with null sends an
   * explicit null object.
   */
  private final Input<InvolvedSubjectData> involvedSubject;

  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  InvolvedSubject(Input<String> subjectRole, Input<InvolvedSubjectData> involvedSubject) {
    this.subjectRole = subjectRole;
    this.involvedSubject = involvedSubject;
  }

  @Nullable
  public String subjectRole() {
    return this.subjectRole.value;
  }

  @Nullable
  public InvolvedSubjectData involvedSubject() {
    return this.involvedSubject.value;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(final InputFieldWriter writer) throws IOException {
        if (InvolvedSubject.this.subjectRole.defined) 
          writer.writeString("subjectRole", (String)InvolvedSubject.this.subjectRole.value);
        // For a non-null value, the marshaller of the nested InvolvedSubjectData is handed to
        // writeObject, and that marshaller emits the inner fields; a defined null is written as a
        // null object.
        if (InvolvedSubject.this.involvedSubject.defined) 
          writer.writeObject("involvedSubject", InvolvedSubject.this.involvedSubject.value != null ? ((InvolvedSubjectData)InvolvedSubject.this.involvedSubject.value).marshaller() : null);
      }
    };
  }

  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof InvolvedSubject) {
      InvolvedSubject that = (InvolvedSubject)o;
      return (this.subjectRole.equals(that.subjectRole) && this.involvedSubject
        .equals(that.involvedSubject));
    } 
    return false;
  }

  /**
   * Uses the same multiply-by-1000003-then-XOR scheme over the two wrappers in order, caching the
   * result as described for the other input types.
   */
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.subjectRole.hashCode();
      h *= 1000003;
      h ^= this.involvedSubject.hashCode();
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Input<String> subjectRole = Input.absent();


    private Input<InvolvedSubjectData> involvedSubject = Input.absent();


    Builder() {
    }


    /**
     * Passing null here makes subjectRole defined-null, not absent; use
     * subjectRoleInput(Input.absent()) to omit it again.
     */
    public Builder subjectRole(@Nullable String subjectRole) {
      this.subjectRole = Input.fromNullable(subjectRole);
      return this;
    }


    public Builder subjectRoleInput(@NotNull Input<String> subjectRole) {
      this.subjectRole = (Input<String>)Utils.<Input<String>>checkNotNull(subjectRole, "subjectRole == null");
      return this;
    }


    public Builder involvedSubject(@Nullable InvolvedSubjectData involvedSubject) {
      this.involvedSubject = Input.fromNullable(involvedSubject);
      return this;
    }


    public Builder involvedSubjectInput(@NotNull Input<InvolvedSubjectData> involvedSubject) {
      this.involvedSubject = (Input<InvolvedSubjectData>)Utils.<Input<InvolvedSubjectData>>checkNotNull(involvedSubject, "involvedSubject == null");
      return this;
    }

    public InvolvedSubject build() {
      return new InvolvedSubject(this.subjectRole, this.involvedSubject);
    }
  }
}
