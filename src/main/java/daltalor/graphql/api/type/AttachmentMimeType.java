package daltalor.graphql.api.type;

/**
 * Attachment format
 */
public enum AttachmentMimeType {
  /**
   * Joint Photographic Experts Group
   */
  JPEG("JPEG"),
  /**
   * Portable Document Format
   */
  PDF("PDF"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  AttachmentMimeType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Exact match on the raw value. Null or unrecognised strings, such as a format added later on
   * the server, map to $UNKNOWN instead of throwing.
   */
  public static AttachmentMimeType safeValueOf(String rawValue) {
    for (AttachmentMimeType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
