/*
 * Immutable GraphQL input object for sending a claim report, assembled through Builder and
 * serialized by the marshaller. Two ids are required and checked in build(). The four other fields
 * are Input wrappers that tell "not set" apart from "set to null". The marshaller always writes
 * both ids, writes each optional field only when its wrapper is defined, and hands nested objects
 * to their own marshallers. equals and hashCode cover all six fields, and the hash is cached after
 * first use.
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

/**
 * The input to send a claim report
 */
public final class SendClaimReportInput implements InputType {
  private final @NotNull String reportId;

  private final @NotNull String categoryId;

  /**
   * Absent by default from the builder. A defined wrapper holding null is still written, as an
   * explicit null.
   */
  private final Input<List<DocumentInput>> documents;

  private final Input<AutoDetail> autoDetail;

  private final Input<InvolvedSubject> involvedSubject;

  private final Input<SendData> send;

  /**
   * Cache for hashCode(), paired with the flag below; both are volatile so a value written by one
   * thread is visible to others.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private: callers outside the package go through builder(), which checks that both ids
   * are set.
   */
  SendClaimReportInput(@NotNull String reportId, @NotNull String categoryId,
      Input<List<DocumentInput>> documents, Input<AutoDetail> autoDetail,
      Input<InvolvedSubject> involvedSubject, Input<SendData> send) {
    this.reportId = reportId;
    this.categoryId = categoryId;
    this.documents = documents;
    this.autoDetail = autoDetail;
    this.involvedSubject = involvedSubject;
    this.send = send;
  }

  /**
   * Id of the report to send
   */
  public @NotNull String reportId() {
    return this.reportId;
  }

  /**
   * Id of the category
   */
  public @NotNull String categoryId() {
    return this.categoryId;
  }

  /**
   * List of documents
   */
  public @Nullable List<DocumentInput> documents() {
    // Returns only the wrapped value, so an absent field and one explicitly set to null both read
    // as null here.
    return this.documents.value;
  }

  public @Nullable AutoDetail autoDetail() {
    return this.autoDetail.value;
  }

  public @Nullable InvolvedSubject involvedSubject() {
    return this.involvedSubject.value;
  }

  public @Nullable SendData send() {
    return this.send.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("reportId", reportId);
        writer.writeString("categoryId", categoryId);
        // Skipping undefined wrappers leaves the field out of the request entirely, which differs
        // from sending null.
        if (documents.defined) {
          writer.writeList("documents", 
            documents.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (DocumentInput $item : documents.value) {
                  listItemWriter.writeObject($item != null ? $item.marshaller() : null);
                }
              }
            } : null);
        }
        if (autoDetail.defined) {
          writer.writeObject("autoDetail", autoDetail.value != null ? autoDetail.value.marshaller() : null);
        }
        if (involvedSubject.defined) {
          writer.writeObject("involvedSubject", involvedSubject.value != null ? involvedSubject.value.marshaller() : null);
        }
        if (send.defined) {
          writer.writeObject("send", send.value != null ? send.value.marshaller() : null);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SendClaimReportInput) {
      SendClaimReportInput that = (SendClaimReportInput) o;
      // Compares the Input wrappers themselves. reportId and categoryId are dereferenced directly
      // because build() guarantees they are set.
      return this.reportId.equals(that.reportId)
       && this.categoryId.equals(that.categoryId)
       && this.documents.equals(that.documents)
       && this.autoDetail.equals(that.autoDetail)
       && this.involvedSubject.equals(that.involvedSubject)
       && this.send.equals(that.send);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in each field by multiplying by 1000003 and then XOR-ing its hash, so field order
    // matters and int overflow wraps. After the first step h is 1000003, before reportId's hash is
    // mixed in.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= reportId.hashCode();
      h *= 1000003;
      h ^= categoryId.hashCode();
      h *= 1000003;
      h ^= documents.hashCode();
      h *= 1000003;
      h ^= autoDetail.hashCode();
      h *= 1000003;
      h ^= involvedSubject.hashCode();
      h *= 1000003;
      h ^= send.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private @NotNull String reportId;

    private @NotNull String categoryId;

    /**
     * Optional fields start absent, so a setter left uncalled omits its field from the marshalled
     * output.
     */
    private Input<List<DocumentInput>> documents = Input.absent();

    private Input<AutoDetail> autoDetail = Input.absent();

    private Input<InvolvedSubject> involvedSubject = Input.absent();

    private Input<SendData> send = Input.absent();

    Builder() {
    }

    /**
     * Id of the report to send
     */
    public Builder reportId(@NotNull String reportId) {
      this.reportId = reportId;
      return this;
    }

    /**
     * Id of the category
     */
    public Builder categoryId(@NotNull String categoryId) {
      this.categoryId = categoryId;
      return this;
    }

    /**
     * List of documents
     */
    public Builder documents(@Nullable List<DocumentInput> documents) {
      // fromNullable marks the field defined even when documents is null, so passing null sends an
      // explicit null rather than omitting the field.
      this.documents = Input.fromNullable(documents);
      return this;
    }

    public Builder autoDetail(@Nullable AutoDetail autoDetail) {
      this.autoDetail = Input.fromNullable(autoDetail);
      return this;
    }

    public Builder involvedSubject(@Nullable InvolvedSubject involvedSubject) {
      this.involvedSubject = Input.fromNullable(involvedSubject);
      return this;
    }

    public Builder send(@Nullable SendData send) {
      this.send = Input.fromNullable(send);
      return this;
    }

    /**
     * List of documents
     */
    public Builder documentsInput(@NotNull Input<List<DocumentInput>> documents) {
      // The *Input variants take a ready wrapper, such as Input.absent() to reset a field. The
      // wrapper itself must not be null, or a NullPointerException is thrown.
      this.documents = Utils.checkNotNull(documents, "documents == null");
      return this;
    }

    public Builder autoDetailInput(@NotNull Input<AutoDetail> autoDetail) {
      this.autoDetail = Utils.checkNotNull(autoDetail, "autoDetail == null");
      return this;
    }

    public Builder involvedSubjectInput(@NotNull Input<InvolvedSubject> involvedSubject) {
      this.involvedSubject = Utils.checkNotNull(involvedSubject, "involvedSubject == null");
      return this;
    }

    public Builder sendInput(@NotNull Input<SendData> send) {
      this.send = Utils.checkNotNull(send, "send == null");
      return this;
    }

    public SendClaimReportInput build() {
      // Required ids are checked here, not in their setters, so a missing call surfaces as a
      // NullPointerException at build time.
      Utils.checkNotNull(reportId, "reportId == null");
      Utils.checkNotNull(categoryId, "categoryId == null");
      return new SendClaimReportInput(reportId, categoryId, documents, autoDetail, involvedSubject, send);
    }
  }
}
